/*
 * A Material TabLayout subclass that, from every constructor, lowers the minimum tab width used in
 * scrollable mode by writing the superclass's private scrollableTabMinWidth field through
 * reflection.
 */
package com.galvevo.core.widegt

import android.content.Context
import android.util.AttributeSet
import com.galvevo.core.tools.PhoneUtils
import com.google.android.material.tabs.TabLayout

class MinSpacingTabLayout : TabLayout {

    constructor(context: Context) : super(context) {
        initMinWidth()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initMinWidth()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initMinWidth()
    }

    /**
     * 通过反射修改系统私有成员{scrollableTabMinWidth}
     * 可滚动布局模式下tab的最小宽度
     */
    private fun initMinWidth() {
        try {
            val field =
                TabLayout::class.java.getDeclaredField("scrollableTabMinWidth")
            field.isAccessible = true
            // 设置最小宽度为 PhoneUtils.dp2px(1F)
            field.set(this, PhoneUtils.dp2px(1F))
        } catch (e: Exception) {
            // A missing field or a refused write ends up here, where it is only printed, so
            // construction still succeeds and the library's own minimum width stays in place.
            e.printStackTrace()
        }
    }
}
