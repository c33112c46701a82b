/*
 * Shows a centered confirm dialog with a title, a body, cancel and confirm buttons, and an
 * optional checkbox. Callers build it with newInstance, which stores the texts in the arguments
 * bundle, then chain setters that only store fields. initView and initListener later read those
 * fields and the arguments to fill the bound views and wire the clicks. Confirming passes the body
 * text as displayed (plus the checkbox state to the two-argument callback) and then dismisses,
 * unless auto-dismiss is off. The dismiss callback fires from onDismiss, before the base class
 * handling.
 */
package com.jalsania.erpwms.ui.widget

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.galvevo.core.Cxt
import com.jalsania.common.ext.util.clickNoRepeat
import com.jalsania.common.ext.view.BackgroundSet
import com.jalsania.common.ext.view.setBackgroundExt
import com.jalsania.common.ext.view.setDialogGravity
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.dp
import com.jalsania.erpwms.app.ext.getColorExt
import com.jalsania.erpwms.databinding.FragmentConfirmDialogLayoutBinding

/**
 * Des: 确认弹出框
 */
class ConfirmDialogFragment :
    BaseDialogFragment<FragmentConfirmDialogLayoutBinding>() {

    private var listener:((String) -> Unit)? = null
    private var cancelListener:(() -> Unit)? = null
    private var listenerDismissCall:(() -> Unit)? = null

    private var title = ""
    private var textText = ""
    private var leftText = StringUtils.getStr(this,R.string.wms_cancel)
    private var rightText = StringUtils.getStr(this,R.string.wms_confirm)
    private var rightTextColor = ContextCompat.getColor(Cxt.get(), R.color.white)
    private var hasCustomConfirmColor = false
    private var rightTextType = 0
    private var isAutoDismiss = true
    private var isShowCancel = true

    private var extraCheckEnabled = false
    private var extraCheckLabel = ""
    private var extraCheckDefaultChecked = false

    private var textTextSpan: SpannableString? = null

    override fun onStart() {
        super.onStart()
        setDialogGravity(Gravity.CENTER)
    }

    override fun initView() {
        // Any arguments bundle overrides the field defaults, and a missing or null key gives an
        // empty string. For example, newInstance(title, leftText = null) leaves the cancel button
        // with no text.
        arguments?.let {
            title = it.getString(TITLE) ?: ""
            textText = it.getString(HINT_TEXT) ?: ""
            leftText = it.getString(LEFT_TEXT) ?: ""
            rightText = it.getString(RIGHT_TEXT) ?: ""
        }
        bind?.run {
            tvCancel.text = leftText
            tvConfirm.text = rightText
            // A span set through setBodySpannableString takes precedence over the plain body text
            // from the arguments.
            tvBody.text = textTextSpan ?: textText
            tvTitle.text = title
            if (extraCheckEnabled) {
                cbExtra.visibility = View.VISIBLE
                cbExtra.text = extraCheckLabel
                cbExtra.isChecked = extraCheckDefaultChecked
            } else {
                cbExtra.visibility = View.GONE
            }
            with(clBg) {
                setBackgroundExt(
                    BackgroundSet(
                        color = getColorExt(R.color.white),
                        corners = 14.dp
                    )
                )
            }
            // The theme type is applied first, so a color from setConfirmColor, when set,
            // overrides its text color.
            tvConfirm.setColorTheme(rightTextType)
            if (hasCustomConfirmColor)
                tvConfirm.setTextColor(rightTextColor)

            // 布局完成后按实际行数固定正文高度
            tvBody.post {
                // lineCount is 0 until the TextView has laid out, so it is read inside post rather
                // than directly here.
                tvBody.setLines(tvBody.lineCount)
            }

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs for any dismissal that reaches onDismiss, including the auto-dismiss after a
        // button click.
        listenerDismissCall?.invoke()
        super.onDismiss(dialog)
    }


    override fun initListener() {
        bind?.run {
            if (isShowCancel)
                tvCancel.visibility = View.VISIBLE
            else
                tvCancel.visibility = View.GONE

            // The cancel callback fires even when auto-dismiss is off, and the dialog then stays
            // open.
            tvCancel.clickNoRepeat {
                cancelListener?.invoke()
                if (isAutoDismiss)
                    dismiss()
            }
            tvConfirm.clickNoRepeat {
                // The body is read back from the view, so a spannable body arrives as its plain
                // string, and a missing binding gives "".
                val textStr = getTextStr()
                val checked = bind?.cbExtra?.isChecked ?: false
                // The two-argument callback runs before the single-argument one, and both fire
                // when both are set.
                confirmWithCheckListener?.invoke(textStr, checked)
                listener?.invoke(textStr)
                if (isAutoDismiss)
                    dismiss()
            }
        }
    }

    /**
     * 设置 取消按钮是否展示
     */
    fun isShowCancel(isShowCancel: Boolean): ConfirmDialogFragment {
        this.isShowCancel = isShowCancel
        return this
    }

    /**
     * 点击之后是否关闭对话框
     */
    fun isAutoDismiss(isDis: Boolean): ConfirmDialogFragment {
        isAutoDismiss = isDis
        return this
    }

    fun setConfirmListener(listener: (String) -> Unit): ConfirmDialogFragment {
        this.listener = listener
        return this
    }

    fun setCancelListener(listener: () -> Unit): ConfirmDialogFragment {
        this.cancelListener = listener
        return this
    }

    fun setDismissListener(listener: () -> Unit): ConfirmDialogFragment {
        this.listenerDismissCall = listener
        return this
    }

    /**
     * This expects a resolved color int, not a resource id, because the value goes straight to
     * setTextColor.
     */
    fun setConfirmColor(color: Int): ConfirmDialogFragment {
        this.rightTextColor = color
        this.hasCustomConfirmColor = true
        return this
    }

    fun setConfirmColorType(type: Int): ConfirmDialogFragment {
        this.rightTextType = type
        return this
    }

    /**
     * 启用额外的 checkbox 选项
     *
     * @param label checkbox 显示的文本
     * @param defaultChecked 默认是否勾选
     */
    fun enableExtraCheck(label: String, defaultChecked: Boolean = false): ConfirmDialogFragment {
        this.extraCheckEnabled = true
        this.extraCheckLabel = label
        this.extraCheckDefaultChecked = defaultChecked
        return this
    }

    /**
     * 设置带 checkbox 状态的确认监听器
     * 回调参数: (bodyText, isChecked)
     */
    fun setConfirmWithCheckListener(listener: (String, Boolean) -> Unit): ConfirmDialogFragment {
        this.confirmWithCheckListener = listener
        return this
    }

    fun setBodySpannableString(textTextSpan: SpannableString): ConfirmDialogFragment {
        this.textTextSpan = textTextSpan
        return this
    }

    private fun getTextStr(): String = bind?.run {
        tvBody.text?.toString() ?: ""
    } ?: ""

    override fun initData() {}

    override fun onDestroy() {
        super.onDestroy()
        // Only the single-argument confirm callback reference is cleared here.
        listener = null
    }

    /**
     * Set by setConfirmWithCheckListener. It receives the body text and the checkbox state, which
     * is false when the binding is gone.
     */
    private var confirmWithCheckListener: ((String, Boolean) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(
            title: String,
            text: String = "",
            leftText: String? = StringUtils.getStr(R.string.wms_cancel),
            rightText: String = StringUtils.getStr(R.string.wms_confirm),
            confirmText: String = rightText): ConfirmDialogFragment {
            return ConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(HINT_TEXT, text)
                    putString(LEFT_TEXT, leftText)
                    // RIGHT_TEXT is stored from confirmText, which defaults to rightText, so
                    // rightText only matters when confirmText is omitted.
                    putString(RIGHT_TEXT, confirmText)
                }
            }
        }
    }
}
