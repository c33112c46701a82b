/*
 * Adds debounced click listeners to BaseQuickAdapter and TextWatcher helpers for EditTexts in
 * recycled rows. The click helpers keep top-level timestamps, so one interval is shared by every
 * adapter using the same helper. The watcher helpers keep the current TextWatcher in the
 * EditText's tag and remove it before attaching another, so a rebound row never stacks listeners.
 */
@file:JvmName("AdapterExtKt")

package com.jalsania.erpwms.app.ext

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

//最后一次点击的时间
var adapterLastClickTime = 0L

fun BaseQuickAdapter<*, *>.setNbOnItemClickListener(
    interval: Long = 1000L,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
        val nowTime = System.currentTimeMillis()
        // With interval 1000, a click at 5000 ms runs, one at 5600 is dropped, and one at 6000
        // runs; a zero timestamp means no click has run yet.
        if (adapterLastClickTime == 0L || nowTime - adapterLastClickTime >= interval) {
            adapterLastClickTime = nowTime
            action(adapter, view, position)
        }
    }
}

//最后一次点击的时间
var adapterChildLastClickTime = 0L

/**
 * Uses its own timestamp, so item clicks and child clicks do not block each other.
 */
fun BaseQuickAdapter<*, *>.setNbOnItemChildClickListener(
    interval: Long = 1000L,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
        val nowTime = System.currentTimeMillis()
        if (adapterChildLastClickTime == 0L || nowTime - adapterChildLastClickTime >= interval) {
            adapterChildLastClickTime = nowTime
            action(adapter, view, position)
        }
    }
}

/**
 * Binds a decimal-input watcher to the EditText with viewId, replacing any earlier watcher kept in
 * its tag, and reports the normalised text to afterTextChanged.
 */
fun BaseViewHolder.addTextChangedListener(viewId: Int,    // id
                                          afterTextChanged: (text: String) -> Unit // 返回监听的文本变化
): BaseViewHolder {
    val etEditText = (getView(viewId) as EditText)
    if (etEditText.tag is TextWatcher) {
        etEditText.removeTextChangedListener(etEditText.tag as TextWatcher)
    }
    //添加监听
    val watcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            // The watcher detaches itself before editing, so editable.replace does not call
            // afterTextChanged again recursively; it is re-attached at the end.
            if (etEditText.tag is TextWatcher) {
                etEditText.removeTextChangedListener(etEditText.tag as TextWatcher) //移除监听
            }
            var s = editable.toString()
            // pos counts the digits after the point, e.g. "12.34567" gives 7 - 2 = 5.
            if (s.contains(".")) {
                //有小数点的字符串，获得小数点后的位数
                val pos = (s.length - 1) - s.indexOf(".")
                //设置长度控制
                val maxLength = Int.MAX_VALUE //定义最大长度
                // 避免整数溢出
                val start = if (maxLength > Int.MAX_VALUE - 4) Int.MAX_VALUE else maxLength + 3 + 1//控制字符串长度
                // maxLength is Int.MAX_VALUE, so start is Int.MAX_VALUE too and this filter sets
                // no practical limit.
                if (maxLength > 0) {
                    etEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(start))
                }
                // Past three decimals, text is cut at the point's index plus four: "12.34567"
                // becomes "12.345".
                if (pos > 3) {//超出小数限制
                    s = s.substring(0, s.indexOf(".") + 3 + 1) //截取字符串
                    editable.replace(0, editable.length, s.trim { it <= ' ' })
                }
            } else {
                //没有小数点的字符串，对长度进行控制
                val maxLength = Int.MAX_VALUE //定义最大长度
                if (maxLength > 0) {
                    etEditText.filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(if (maxLength == Int.MAX_VALUE) maxLength else maxLength + 1)
                    )
                    if (s.length > maxLength) {
                        s = s.substring(0, maxLength)
                        editable.replace(0, editable.length, s.trim { it <= ' ' })
                    }
                }
            }
            // A lone "." becomes "0.".
            if (s.trim { it <= ' ' } == ".") {//（.前面没有0）自动补0
                s = "0$s"
                editable.replace(0, editable.length, s.trim { it <= ' ' })
            }
            // Any text starting with 0 whose second character is not a point is replaced by "0"
            // entirely: "007" and "05" both become "0", while "0.5" is kept.
            if (s.startsWith("0")) {//防止出现001和003,去掉两个0的，留0
                if (s.trim { it <= ' ' }.length > 1) {
                    val c = s.substring(1, 2)
                    if (c != ".") {
                        s = "0"
                        editable.replace(0, editable.length, "0")
                    }
                }
            }

            // Re-attaching and storing in the tag lets the next bind find and remove this watcher.
            etEditText.addTextChangedListener(this)
            etEditText.tag = this//关联监听的内容

            afterTextChanged.invoke(s)
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }
    etEditText.addTextChangedListener(watcher)
    etEditText.tag = watcher//关联监听的内容
    return this
}

/**
 * Same tag-based replacement, but with a caller-supplied watcher and no input normalisation; the
 * tag is overwritten, so it cannot hold other data for this view.
 */
fun BaseViewHolder.addTextChangedListener(viewId: Int, textWatcher: TextWatcher): BaseViewHolder {
    // 1, 取出 editText 控件。
    val view = getView<EditText>(viewId)
    // 2, 需要从中移除之前的 TextWatcher 监听器。
    if (view.tag is TextWatcher){
        view.removeTextChangedListener(view.tag as TextWatcher)
    }
    // 3，添加该 item 控件的新监听器。
    view.addTextChangedListener(textWatcher)
    // 4，先缓存下这个监听器，用于后面添加时的移除旧监听器的操作。
    view.tag = textWatcher
    return this
}

// 可以继续把他封装成 BaseViewHolder 的扩展函数，在更灵活为某个 item 控件添加监听器
fun EditText.addTextChangedListenerToRecyclerView(textWatcher: TextWatcher): EditText{
    // 1, 需要从中移除之前的 TextWatcher 监听器。
    if (tag is TextWatcher){
        // Same replace-then-cache pattern applied directly to an EditText, which is returned for
        // chaining.
        removeTextChangedListener(tag as TextWatcher)
    }
    // 2，添加该 item 控件的新监听器。
    addTextChangedListener(textWatcher)
    // 3，先缓存下这个监听器，用于后面添加时的移除旧监听器的操作。
    tag = textWatcher
    return this
}
