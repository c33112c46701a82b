/*
 * A second set of builders and bindings for building views in code. The capitalised ViewGroup
 * builders go through addChild from DslEtx, so the view is attached to its parent before init
 * runs, except under a RecyclerView. The Fragment builder returns a detached root. The
 * LifecycleOwner functions take the view as an argument and forward to the view-receiver binding.
 * The free functions at the end are argument forms of ObservableData's own checks and list edits.
 */
package com.jalsania.erpwms.app.ext

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalsania.erpwms.ui.widget.BarcodeScanView
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView

/**
 * 代码布局 DSL 的另一种写法：构建器只带 init，尺寸在 init 里用 _size(matchParent, wrapContent) 设置；
 * 以及把生命周期与 View 作为普通参数传入的绑定函数 setVisible(view, observable) { ... } 等。
 */

const val matchParent = ViewGroup.LayoutParams.MATCH_PARENT

const val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT

/* ---------------- 只带 init 的构建器 ---------------- */

fun Fragment.LinearLayout(init: LinearLayout.() -> Unit): LinearLayout {
    // Not added to any parent; the caller decides where the returned root goes.
    val layout = LinearLayout(requireContext())
    layout.init()
    return layout
}

fun ViewGroup.LinearLayout(init: LinearLayout.() -> Unit): LinearLayout = addChild(LinearLayout(context), init)

fun ViewGroup.RelativeLayout(init: RelativeLayout.() -> Unit): RelativeLayout = addChild(RelativeLayout(context), init)

fun ViewGroup.FrameLayout(init: FrameLayout.() -> Unit): FrameLayout = addChild(FrameLayout(context), init)

fun ViewGroup.NestedScrollView(init: NestedScrollView.() -> Unit): NestedScrollView =
    addChild(NestedScrollView(context), init)

fun ViewGroup.TextView(init: TextView.() -> Unit): TextView = addChild(TextView(context), init)

fun ViewGroup.EllipsizeClickTextView(init: EllipsizeClickTextView.() -> Unit): EllipsizeClickTextView =
    addChild(EllipsizeClickTextView(context), init)

fun ViewGroup.ImageView(init: ImageView.() -> Unit): ImageView = addChild(ImageView(context), init)

fun ViewGroup.View(init: View.() -> Unit): View = addChild(View(context), init)

fun ViewGroup.Switch(init: Switch.() -> Unit): Switch = addChild(Switch(context), init)

/**
 * T 需有只带 Context 的公开构造函数。
 */
inline fun <reified T : View> ViewGroup.add(init: T.() -> Unit): T {
    // Reflection looks up the public constructor that takes only a Context, and a class without
    // one throws NoSuchMethodException. For example, add<EditText> { } builds an EditText and
    // attaches it like the named builders.
    val view = T::class.java.getConstructor(android.content.Context::class.java).newInstance(context) as T
    return addChild(view, init)
}

/**
 * 列表：竖向 LinearLayoutManager，先加入父布局并设置尺寸，再执行 init（setData、Item 等）。
 */
fun <T> ViewGroup.ListLayout(width: Int, height: Int, init: ListLayout<T>.() -> Unit): ListLayout<T> {
    // Added with addView directly rather than through addChild, then sized, then configured. By
    // the time init runs, the size and the parent's layout params are in place.
    val list = ListLayout<T>(context)
    list.layoutManager = LinearLayoutManager(context)
    addView(list)
    list._size(width, height)
    list.init()
    return list
}

/* ---------------- 生命周期作为接收者、View 作为参数的绑定 ---------------- */

fun LifecycleOwner.setVisible(view: View, observable: ObservableData<Boolean>) {
    // with(this) keeps this LifecycleOwner in scope while the view-receiver form is called; the
    // wrappers below do the same.
    with(this) { view.setVisible(observable) }
}

fun <T> LifecycleOwner.setVisible(view: View, observable: ObservableData<T>, block: (T) -> Boolean) {
    with(this) { view.setVisible(observable, block) }
}

fun LifecycleOwner.setSelected(view: View, observable: ObservableData<Boolean>) {
    with(this) { view.setSelected(observable) }
}

fun <T> LifecycleOwner.setSelected(view: View, observable: ObservableData<T>, block: (T) -> Boolean) {
    with(this) { view.setSelected(observable, block) }
}

fun <T> LifecycleOwner.setDisabled(view: View, observable: ObservableData<T>, block: (T) -> Boolean) {
    with(this) { view.setDisabled(observable, block) }
}

fun LifecycleOwner.setText(view: TextView, observable: ObservableData<String>) {
    with(this) { view.setText(observable) }
}

/** 输入框为双向绑定（见 EditText.setText(observable)）。 */
fun LifecycleOwner.setText(view: EditText, observable: ObservableData<String>) {
    // An EditText argument selects this overload over the TextView one, as the more specific type,
    // so the two-way form is used.
    with(this) { view.setText(observable) }
}

fun <T> LifecycleOwner.setText(view: TextView, observable: ObservableData<T>, block: (T) -> String) {
    with(this) { view.setText(observable, block) }
}

fun LifecycleOwner.setTextEtx(view: BarcodeScanView, observable: ObservableData<String>) {
    with(this) { view.setTextEtx(observable) }
}

/**
 * Takes a Fragment rather than any LifecycleOwner. url maps each observed value to the address to
 * load.
 */
fun <T> Fragment.setUrl(
    view: ImageView,
    observable: ObservableData<T>,
    url: (T) -> String,
    error: Int = -1,
    corner: Int = 0
) {
    with(this) { view.setUrl(observable, url, error, corner) }
}

/* ---------------- ObservableData 判空的参数写法 ---------------- */

fun isEmpty(observable: ObservableData<String>): Boolean = observable.isEmpty()

fun isNotEmpty(observable: ObservableData<String>): Boolean = observable.isNotEmpty()

fun <T> ListIsEmpty(observable: ObservableData<MutableList<T>>): Boolean = observable.ListIsEmpty()

fun <T> ListIsNotEmpty(observable: ObservableData<MutableList<T>>): Boolean = observable.ListIsNotEmpty()

/**
 * add and clear change the list held by observable through its own methods.
 */
fun <T> add(observable: ObservableData<MutableList<T>>, data: T) = observable.add(data)

fun <T> clear(observable: ObservableData<MutableList<T>>) = observable.clear()

/**
 * 内边距，可用 left / right 指定左右。
 */
fun View.padding(
    top: Int = 0,
    bottom: Int = 0,
    start: Int = 0,
    end: Int = 0,
    left: Int = start,
    right: Int = end
) {
    // left defaults to start and right to end, so padding(start = 8, left = 4) gives 4 on the
    // left. Top, bottom, left and right are then passed on as the four values.
    padding(top, bottom, left, right)
}

/**
 * Sized form of the builder, handing creation to EllipsizeClickText.
 */
fun ViewGroup.EllipsizeClickTextView(
    width: Int,
    height: Int,
    init: EllipsizeClickTextView.() -> Unit = {}
): EllipsizeClickTextView = EllipsizeClickText(width, height, init)

/**
 * Plain url form of setUrl, with no observable involved.
 */
fun Fragment.setUrl(view: ImageView, url: String, error: Int = -1, corner: Int = 0) {
    with(this) { view.setUrl(url, error, corner) }
}
