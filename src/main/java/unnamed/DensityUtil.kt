/*
 * Screen-size and dp-to-px helpers that all read one DisplayMetrics. dip2px adds 0.5 before
 * truncating, so 1.5 dp at density 2.625 gives 3.9375 + 0.5, which becomes 4 px.
 */
package unnamed

import android.content.Context
import android.content.res.Resources

/**
 * 屏幕尺寸与 dp/px 换算。context 为空时用系统资源的屏幕参数。
 */
object DensityUtil {

    private fun metrics(context: Context?) = (context?.resources ?: Resources.getSystem()).displayMetrics

    /** 屏幕宽度（px） */
    fun getScreenWidth(context: Context?): Int = metrics(context).widthPixels

    /** 屏幕高度（px） */
    fun getScreenHeight(context: Context?): Int = metrics(context).heightPixels

    /** dp → px（四舍五入） */
    fun dip2px(context: Context?, dpValue: Float): Int = (dpValue * metrics(context).density + 0.5f).toInt()
}
