/*
 * A closed set of three singleton skeleton kinds, so when-expressions over it can be exhaustive.
 */
package com.jalsania.erpwms.ui.composeui

sealed class SkeletonType {
    object Default : SkeletonType()
    object Table : SkeletonType()
    object ChartsTale : SkeletonType()
}
