/*
 * Maps custom layout attributes onto plain views and the app's scan and label widgets, mostly by
 * installing listeners or loading content whenever binding sets a value. The adapters share no
 * state. The click throttle keeps its timestamps in an array captured by each view's listener, so
 * every bound view is throttled on its own.
 */
package com.jalsania.erpwms.data.bindadapter

import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.view.textString
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ui.widget.BarcodeScanView
import com.jalsania.erpwms.ui.widget.LabelBarcodeScanView
import com.jalsania.erpwms.ui.widget.LabelLeftRightView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.JvmStatic

/**
 * @function: 统一处理DataBinding逻辑控件
 */
object CustomBindAdapter {

    /**
     * 防重复点击
     */
    @BindingAdapter(value = ["noRepeatClick"], requireAll = true)
    @JvmStatic
    fun setOnClick(view: View, clickListener: () -> Unit) {
        // A new array is created on each binding call and captured by the listener. Slot 0 holds
        // the previous click time and slot 1 the latest.
        val mHits = LongArray(2)
        view.setOnClickListener {
            System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
            mHits[mHits.size - 1] = SystemClock.uptimeMillis()
            // Example: clicks at 1000 and 1300 ms. On the second click slot 0 is 1000, which is
            // not below 800, so the handler is skipped. Blocked clicks still record their time, so
            // taps under 500 ms apart keep being blocked.
            if (mHits[0] < SystemClock.uptimeMillis() - 500) {
                clickListener.invoke()
            }
            // Tracking runs on every click, throttled or not.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 扫码监听
     */
    @BindingAdapter(value = ["onScanListener"], requireAll = true)
    @JvmStatic
    fun onScanListener(view: View, clickListener: (barCode: String) -> Unit) {
        // Views of any other type are left without a listener.
        if (view is BarcodeScanView) {
            (view as BarcodeScanView).setScanListener(clickListener)
        } else if (view is LabelBarcodeScanView) {
            (view as LabelBarcodeScanView).setScanListener(clickListener)
        }
    }

    /**
     * 展示图片
     */
    @BindingAdapter(value = ["imageUrl"], requireAll = true)
    @JvmStatic
    fun imageUrl(view: ImageView, url: String) {
        // Uses the application context, so the request follows the app lifecycle rather than the
        // screen's. The default image shows while loading and the error image on failure, then the
        // result cross-fades in over 500 ms.
        Glide.with(view.context.applicationContext)
            .load(url)
            .error(R.mipmap.img_error)
            .placeholder(R.mipmap.img_default)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(view)
    }

    /**
     * 展示图片,圆形
     */
    @BindingAdapter(value = ["circleImageUrl"], requireAll = true)
    @JvmStatic
    fun circleImageUrl(view: ImageView, url: String) {
        // Same as imageUrl, but the bitmap is cropped to a circle.
        Glide.with(view.context.applicationContext)
            .load(url)
            .error(R.mipmap.img_error)
            .placeholder(R.mipmap.img_default)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(view)
    }

    @BindingAdapter(value = ["showPwd"], requireAll = true)
    @JvmStatic
    fun showPwd(view: EditText, isShow: Boolean) {
        if (isShow) {
            view.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            view.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Puts the cursor after the last character once the input type has changed.
        view.setSelection(view.textString().length)
    }

    @BindingAdapter("labelRightText")
    @JvmStatic
    fun labelRightText(view: LabelLeftRightView?, labelRightText: String? = "") {
        // Null or empty text leaves the label as it was instead of clearing it.
        if (!TextUtils.isEmpty(labelRightText) && view != null) {
            view.setLabelRightText(labelRightText)
        }
    }


    /**
     * 监听多选框选择
     */
    @BindingAdapter(value = ["checkChange"], requireAll = true)
    @JvmStatic
    fun checkChange(checkbox: CheckBox, listener: CompoundButton.OnCheckedChangeListener) {
        checkbox.setOnCheckedChangeListener(listener)
    }

    /**
     * @param view Any TextView
     * @param text text to set
     */
    @BindingAdapter("text")
    @JvmStatic
    fun textText(view: TextView, text: StringObservableField) {
        // Shows the field's current value; the view changes only when binding calls this again.
        view.text = text.get()
    }

    /**
     * 文字变动交由观察者处理
     */
    @BindingAdapter("afterTextChanged")
    @JvmStatic
    fun EditText.afterTextChanged(action: (String) -> Unit) {
        val editText = this
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the whole text on every change as it happens, not after the edit. Null
                // text arrives as the string "null".
                action.invoke("$s")
            }

        })


    }

}
