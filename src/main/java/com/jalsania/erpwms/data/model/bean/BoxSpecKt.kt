/*
 * Maps a BoxSpec onto a PoiSpecPack, carrying box sizes but not package sizes or gross weight.
 */
package com.jalsania.erpwms.data.model.bean

fun BoxSpec.toPoiSpecPack(casesNum: Int = 0, remainingQuantity: Int = 0) = PoiSpecPack(
    this.ppsId,
    this.specTitle,
    this.cgBoxLength,
    this.cgBoxWidth,
    this.cgBoxHeight,
    this.cgBoxWeight,
    this.cgBoxPcs,
    casesNum,
    remainingQuantity = remainingQuantity
)
