/*
 * Builds a LabelBarcodeScanView2 from a Context and can be passed wherever a (Context) ->
 * LabelBarcodeScanView2 is expected. Each call applies the hint, label and auto-clear setting. It
 * then connects the scan callback and the optional text-change callback, and fixes the label
 * width.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import android.content.Context
import com.jalsania.erpwms.ui.widget.LabelBarcodeScanView2

/**
 * 包含：标签、画扫描枪内容、扫描信息提示、扫描结果传递、输入结果功能多功能扫描布局
 * @property hint 扫描区域的提示
 * @property label 扫描区域的标签
 * @property autoClear 扫描结果后是否自动清空扫描区域内容
 * @property textChangeCall 文本框变化时回调接口
 * @property scanCall 输入扫描结果时回调接口
 */
class LabelBarcodeScanViewFactory(
    private val hint: String,
    private val label: String,
    private val autoClear: Boolean,
    private val textChangeCall: ((String) -> Unit)?,
    private val scanCall: (String) -> Unit
) : (Context) -> LabelBarcodeScanView2 {

    override fun invoke(it: Context): LabelBarcodeScanView2 {
        // A new view is created on every call, so separate invocations never share listeners or
        // text.
        val scanView = LabelBarcodeScanView2(it)
        scanView.setEditTextHint(hint)
        scanView.setLabelText(label)
        scanView.isAutoClearText(autoClear)

        //监听扫描或输入，并回调
        scanView.setScanListener { scanCall(it) }

        //监听文本框变化事件，并回调
        textChangeCall?.let { it1 ->
            scanView.textChangeCallback(it1)
        }

        //设置标签宽度
        scanView.setLabelTextWidth(57)
        return scanView
    }
}
