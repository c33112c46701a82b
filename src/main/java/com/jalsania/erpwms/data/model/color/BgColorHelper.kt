/*
 * Shared background presets built once on first access: the blue presets pass one color to both
 * color slots, while the white presets pair white with grey or blue.
 */
package com.jalsania.erpwms.data.model.color

import android.graphics.Color
import com.jalsania.common.ext.view.BackgroundSet
import com.jalsania.erpwms.app.ext.getDp

object BgColorHelper {
    private val blueColor = Color.parseColor("#005BF5")
    private val darkBlueColor = Color.parseColor("#0748B8")

    val lightBlue = BackgroundSet(blueColor, blueColor, 0, getDp(4))
    val darkBlue = BackgroundSet(darkBlueColor, darkBlueColor, 0, getDp(4))

    val whiteGreyBorder = BackgroundSet(Color.rgb(255, 255, 255), Color.parseColor("#D9DBDE"), 2, 4)
    val whiteBlueBorder = BackgroundSet(Color.rgb(255, 255, 255), blueColor, getDp(2), 4)
}
