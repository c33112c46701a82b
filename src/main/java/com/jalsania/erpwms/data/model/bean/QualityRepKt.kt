/*
 * Maps a QualityItem onto a PoiSpecPack through positional constructor arguments.
 */
@file:JvmName("QualityRepKt")

package com.jalsania.erpwms.data.model.bean

fun QualityItem.toPoiSpecPack() =
    PoiSpecPack(ppsId, specTitle, cgBoxLength, cgBoxWidth, cgBoxHeight, cgBoxWeight, quantityPerCase, casesNum)
