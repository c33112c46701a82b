/*
 * Top-level binding adapters written as extension functions and exposed to Java under the
 * CustomBindAdapterKt class name. Two of them set a view's visibility from a Boolean. The rest
 * pass toolbar settings such as the titles and click enablement through to MyToolbar.
 */
@file:JvmName("CustomBindAdapterKt")

package com.jalsania.erpwms.data.bindadapter

import android.view.View
import androidx.databinding.BindingAdapter
import com.jalsania.erpwms.ui.widget.MyToolbar

/**
 * @function:  View是否显示
 */
@BindingAdapter(value = ["visibleOrGone"], requireAll = true)
fun View.setVisibleOrGone(show: Boolean) {
    // GONE removes the view from layout, while the visible adapter uses INVISIBLE, which keeps its
    // space.
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * @function:  布局是否显示
 */
@BindingAdapter(value = ["visible"], requireAll = true)
fun View.setVisible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.INVISIBLE
}


/**
 * @function:  自定义toolbar
 */
@BindingAdapter(value = ["titleText"], requireAll = true)
fun MyToolbar.titleText(titleText: String) {
    setTitle(titleText)
}

/**
 * @function:  自定义toolbar
 */
@BindingAdapter(value = ["rightTitle"], requireAll = true)
fun MyToolbar.rightTitle(titleText: String) {
    setRightTitle(titleText)
}

/**
 * @function:  自定义toolbar
 */
@BindingAdapter(value = ["isShowRightTitle"], requireAll = true)
fun MyToolbar.isShowRightTitle(isShow: Boolean) {
    isShowRightTitle(isShow)
}

/**
 * @function: 自定义toolbar
 */
@BindingAdapter(value = ["isEnableClick"], requireAll = true)
fun MyToolbar.isEnableClick(isEnabled: Boolean) {
    isEnableClick(isEnabled)
}
