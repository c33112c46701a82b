/*
 * Lower-case layout builders and parameter-alias helpers for building views in code, all resting
 * on addChild. Root builders on a Fragment return a detached layout; ViewGroup builders attach
 * first and configure second. The alias functions only translate their many parameter names into
 * one call of the basic form. addChild is @PublishedApi so that public inline functions such as
 * add<T> can call it from other modules.
 */
package com.jalsania.erpwms.app.ext

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * 代码布局 DSL（小写构建器）：
 * - 在 Fragment 上调用：创建页面根布局（尚未加入父布局）；
 * - 在 ViewGroup 上调用：创建子 View 并先加入该父布局，再执行 init（margin、inLayout 依赖父布局参数）；
 * - 在 RecyclerView（列表条目工厂）上调用：只创建条目 View，由列表的适配器负责加入。
 * 尺寸在 init 里用 _size 设置。
 */
@PublishedApi
internal inline fun <V : View> ViewGroup.addChild(view: V, init: V.() -> Unit): V {
    // Under a RecyclerView the view is configured and returned without being added, so init sees
    // no layout params from the list.
    if (this is RecyclerView) {
        // 列表的子 View 由适配器管理
        view.init()
        return view
    }
    // addView without params makes the parent create its own default LayoutParams type, so init
    // can then set margins or weights of that type.
    addView(view)
    view.init()
    return view
}

/* ---------------- 根布局（Fragment） ---------------- */

fun Fragment.linearLayout(context: Context? = this.context, init: LinearLayout.() -> Unit): LinearLayout {
    // A null context, which is the default when the Fragment is detached, falls to requireContext,
    // and that throws IllegalStateException.
    val layout = LinearLayout(context ?: requireContext())
    layout.init()
    return layout
}

fun Fragment.linear(init: LinearLayout.() -> Unit): LinearLayout = linearLayout(context, init)

fun Fragment.relativeLayout(context: Context? = this.context, init: RelativeLayout.() -> Unit): RelativeLayout {
    val layout = RelativeLayout(context ?: requireContext())
    layout.init()
    return layout
}

fun Fragment.relative(init: RelativeLayout.() -> Unit): RelativeLayout = relativeLayout(context, init)

/**
 * 页面根布局：竖向/横向由 init 里的 orientation 决定。
 */
fun Fragment.LinearLayout(width: Int, height: Int, init: LinearLayout.() -> Unit): LinearLayout {
    // Sized before init, so init can still change the size.
    val layout = LinearLayout(requireContext())
    layout._size(width, height)
    layout.init()
    return layout
}

/* ---------------- 子 View（ViewGroup） ---------------- */

fun ViewGroup.linearLayout(init: LinearLayout.() -> Unit): LinearLayout = addChild(LinearLayout(context), init)

fun ViewGroup.linear(init: LinearLayout.() -> Unit): LinearLayout = linearLayout(init)

fun ViewGroup.relativeLayout(init: RelativeLayout.() -> Unit): RelativeLayout = addChild(RelativeLayout(context), init)

fun ViewGroup.relative(init: RelativeLayout.() -> Unit): RelativeLayout = relativeLayout(init)

fun ViewGroup.textView(init: TextView.() -> Unit): TextView = addChild(TextView(context), init)

fun ViewGroup.imageView(init: ImageView.() -> Unit): ImageView = addChild(ImageView(context), init)

fun ViewGroup.view(init: View.() -> Unit): View = addChild(View(context), init)

fun ViewGroup.switch(init: Switch.() -> Unit): Switch = addChild(Switch(context), init)

/**
 * 在 init 里设置宽高，同 _size（-1 MATCH_PARENT，-2 WRAP_CONTENT，其余为像素）。
 */
fun View.size(width: Int, height: Int) = _size(width, height)

/**
 * 子布局：先加入父布局再设置尺寸（横向父布局中 WEIGHT_x 生效）。
 */
fun ViewGroup.LinearLayout(width: Int, height: Int, init: LinearLayout.() -> Unit): LinearLayout =
    addChild(LinearLayout(context)) {
        // _size runs inside the addChild lambda, so it runs after addView, with the parent's
        // LayoutParams in place; init runs next and may override it.
        _size(width, height)
        init()
    }

/* ---------------- 背景、边距、边框的其他参数写法 ---------------- */

/**
 * 背景色（可带各状态颜色与圆角）；圆角参数可写作 corner / radius / radiusDp / cornerRadius（像素），
 * 禁用色可写作 disabled / disable。
 */
fun View.background(
    normal: String,
    pressed: String = normal,
    selected: String = normal,
    checked: String = normal,
    disabled: String = normal,
    corner: Int = 0,
    disable: String = disabled,
    radius: Int = corner,
    radiusDp: Int = radius,
    cornerRadius: Int = radiusDp,
    pressColor: String = pressed,
    selectedColor: String = selected,
    checkedColor: String = checked,
    disabledColor: String = disable
) {
    // Each alias defaults to the one before it, and the last in the chain is used: corner, radius,
    // radiusDp, cornerRadius. For example, background("#FFFFFF", corner = 4, radius = 8) passes 8.
    // The chains pressed to pressColor and disabled through disable to disabledColor work the same
    // way.
    background(normal, pressColor, selectedColor, checkedColor, disabledColor, cornerRadius)
}

/**
 * 外边距，可用 left / right 指定左右。
 */
fun View.margin(
    top: Int = 0,
    bottom: Int = 0,
    start: Int = 0,
    end: Int = 0,
    left: Int = start,
    right: Int = end
) {
    // Same left and right fallback as padding: margin(end = 6, right = 2) uses 2 on the right.
    margin(top, bottom, left, right)
}

/**
 * 边框，线宽可写作 size 或 width。
 */
fun View.border(normal: String, focused: String = normal, size: Int = 1, corner: Int = 0, width: Int = size, radius: Int = corner) {
    // width wins over size and radius over corner: border("#CCCCCC", size = 2, width = 3) passes
    // width 3.
    border(normal, focused, width, radius)
}

/* ---------------- 显式传入生命周期的绑定 ---------------- */

fun LifecycleOwner.setChecked(switch: Switch, observable: ObservableData<Boolean>) {
    // Forwards with this LifecycleOwner in scope, like the bindings in DslBindEtx.
    with(this) { switch.setChecked(observable) }
}

fun LifecycleOwner.setDisabled(view: View, observable: ObservableData<Boolean>) {
    with(this) { view.setDisabled(observable) }
}
