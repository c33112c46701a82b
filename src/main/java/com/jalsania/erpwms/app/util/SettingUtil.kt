/*
 * Reads and writes the app's theme colour and list settings, and builds colour state lists and
 * recolours view backgrounds. The theme colour is kept in MmkvHelper under "color". listMode uses
 * a separate MMKV store with the ID "app", and the request-top flag comes from the default
 * SharedPreferences, so these settings sit in three different stores. The state-list builders and
 * selector recolouring take their colours either from getColor or from the caller.
 */
package com.jalsania.erpwms.app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.preference.PreferenceManager
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.jalsania.erpwms.R
import com.tencent.mmkv.MMKV
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.math.roundToInt

object SettingUtil {
    fun getColor(context: Context): Int {
        val helper = MmkvHelper.instance
        val defColor = ContextCompat.getColor(context, R.color.bg_blue_theme)
        val color = helper.getInt("color", defColor)
        // A stored colour that is not fully opaque is replaced by the default. For example,
        // 0x80FF0000 (alpha 128) gives bg_blue_theme, while 0xFFFF0000 and 0 are returned as
        // stored.
        return if (color != 0 && Color.alpha(color) != 255) {
            defColor
        } else color
    }

    fun getMaxSize(fontSize: Float, otherWidth: Float): Int {
        // Subtracts otherWidth from the screen height, not the width, then does integer division
        // by the text size in pixels. For example, 1920 px minus 100dp (300 px at density 3)
        // divided by 16sp (48 px) gives 33.
        return (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(otherWidth)) / SizeUtils.sp2px(fontSize)
    }

    fun setColor(context: Context, color: Int) {
        val helper = MmkvHelper.instance
        helper?.putInt("color", color)
    }

    /** 列表展示模式 **/
    var listMode: Int
        get() {
            val app = MMKV.mmkvWithID("app")
            // Defaults to mode 2 when nothing has been saved.
            return app.decodeInt("mode", 2)
        }
        set(mode) {
            val app = MMKV.mmkvWithID("app")
            app.encode("mode", mode)
        }

    fun getRequestTop(context: Context): Boolean {
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Defaults to true when the preference was never set.
        return defaultSharedPreferences.getBoolean("top", true)
    }

    fun getColorStateList(context: Context): ColorStateList {
        val colors = intArrayOf(
            getColor(context),
            ContextCompat.getColor(context, R.color.gray_400)
        )
        // ColorStateList uses the first state set that matches, and the empty set matches any
        // state. It therefore has to come last: checked views get the theme colour and all others
        // get gray_400.
        val states = arrayOfNulls<IntArray>(2)
        states[0] = intArrayOf(android.R.attr.state_checked, android.R.attr.state_checked)
        states[1] = intArrayOf()
        return ColorStateList(states, colors)
    }

    fun getColorStateList(color: Int): ColorStateList {
        val colors = intArrayOf(
            color, ContextCompat.getColor(
                Utils.getApp(), R.color.gray_400
            )
        )
        val states = arrayOfNulls<IntArray>(2)
        states[0] = intArrayOf(android.R.attr.state_checked, android.R.attr.state_checked)
        states[1] = intArrayOf()
        return ColorStateList(states, colors)
    }

    fun getOneColorStateList(context: Context): ColorStateList {
        val colors = intArrayOf(getColor(context))
        val states = arrayOfNulls<IntArray>(1)
        // A single empty state set applies this one colour in every state.
        states[0] = intArrayOf()
        return ColorStateList(states, colors)
    }

    fun getOneColorStateList(color: Int): ColorStateList {
        val colors = intArrayOf(color)
        val states = arrayOfNulls<IntArray>(1)
        states[0] = intArrayOf()
        return ColorStateList(states, colors)
    }

    fun setShapColor(view: View, color: Int) {
        // Throws ClassCastException if the background is not a GradientDrawable, for example a
        // plain colour or a bitmap.
        val drawable = view.background as GradientDrawable
        drawable.setColor(color)
    }

    fun setShapColor(view: View, color: IntArray, orientation: GradientDrawable.Orientation) {
        val drawable = view.background as GradientDrawable
        drawable.orientation = orientation
        drawable.colors = color
    }

    fun setSelectorColor(view: View, yesColor: Int, noColor: Int) {
        val selector = view.background as StateListDrawable
        try {
            // These StateListDrawable methods are looked up by reflection. If a lookup or call
            // fails, it is caught and printed and no further items are recoloured.
            val getStateCount: Method = StateListDrawable::class.java.getDeclaredMethod("getStateCount")
            val getStateSet: Method = StateListDrawable::class.java.getDeclaredMethod("getStateSet", Int::class.java)
            val getStateDrawable: Method =
                StateListDrawable::class.java.getDeclaredMethod("getStateDrawable", Int::class.java)
            val count: Int = getStateCount.invoke(selector) as Int      //如果没有状态，这里长度就是 0
            for (j in 0 until count) {
                val stateSet = getStateSet.invoke(selector, j) as IntArray
                // The item with no states, the default entry, gets yesColor. Each item with any
                // states gets noColor, and the inner loop sets that same colour once per state
                // entry.
                if (stateSet.isEmpty()) {
                    // A state item that is not a GradientDrawable throws ClassCastException, which
                    // none of the catches below handle.
                    var drawable: GradientDrawable = getStateDrawable.invoke(selector, j) as GradientDrawable
                    drawable.setColor(yesColor)
                } else {
                    for (i in stateSet.indices) {
                        var drawable: GradientDrawable = getStateDrawable.invoke(selector, j) as GradientDrawable
                        drawable.setColor(noColor)
                    }
                }
            }
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    fun translucentColor(color: Int): Int {
        // Halves only the alpha, rounding to nearest, so 255 becomes 128 and the RGB channels stay
        // unchanged.
        return Color.argb(
            (Color.alpha(color) * 0.5f).roundToInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }
}
