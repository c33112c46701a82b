/*
 * Shows the result screen of a failed transfer or box-shelving step: a title bar, error icon,
 * prompt, an optional Compose error list and two buttons. Three arguments, read lazily from the
 * Bundle on first use, choose the title, the continue label and how many back-stack entries the
 * continue button pops. The home button leaves the stack at navigation_main.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import android.view.Gravity
import android.widget.LinearLayout
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.app.ext.ComposeView
import com.jalsania.erpwms.app.ext._size
import com.jalsania.erpwms.app.ext.background
import com.jalsania.erpwms.app.ext.color
import com.jalsania.erpwms.app.ext.font
import com.jalsania.erpwms.app.ext.getDp
import com.jalsania.erpwms.app.ext.gravity
import com.jalsania.erpwms.app.ext.imageView
import com.jalsania.erpwms.app.ext.inLayout
import com.jalsania.erpwms.app.ext.linearLayout
import com.jalsania.erpwms.app.ext.margin
import com.jalsania.erpwms.app.ext.onClick
import com.jalsania.erpwms.app.ext.relativeLayout
import com.jalsania.erpwms.app.ext.textView
import com.jalsania.erpwms.app.ext.view
import com.jalsania.erpwms.data.model.bean.ErrorBean
import com.jalsania.erpwms.ui.widget.ErrorView

class FailBoxFragment : BaseFragment<BaseViewModel>() {
    /**
     * Callers must put an ErrorBean under ERROR_DATA; if the arguments or that entry are missing,
     * the non-null cast throws on first access.
     */
    private val errorData by lazy { arguments?.getSerializable(ERROR_DATA) as ErrorBean }
    /**
     * Bundle.getBoolean returns false for an absent key, so the true default only applies when
     * there are no arguments at all.
     */
    private val isTransfer by lazy { arguments?.getBoolean(IS_TRANSFER) ?: true }
    //是否直接返回两页
    private val isPopTowPage by lazy { arguments?.getBoolean(IS_SINGLE) ?: false }

    override fun initData() {
        // Logging is the first access here, so a missing ErrorBean fails at this line.
        LogUtils.d("errorData:$errorData")
    }


    override fun getLayout() = linearLayout {
        _size(-1, -1)
        orientation = LinearLayout.VERTICAL
        background("#F5F6F9")
        gravity(Gravity.CENTER_HORIZONTAL)
        val topHeight = getDp(48)
        relativeLayout {
            _size(-1, topHeight)
            background("#FFFFFF")
            textView {
                _size(-2, -2)
                gravity(Gravity.CENTER_VERTICAL)
                inLayout(17) {
                    color("#0C0E17")
                    font(getDp(20), 1)
                    // The title follows isTransfer alone, not the two-page flag.
                    setText(if (isTransfer) R.string.warehouse_transfer else R.string.wms_shelves_box)
                }
            }
        }
        val lineWidth = getDp(1)
        view {
            _size(-1, lineWidth)
            background("#E9EEF7")
        }
        val ivWidth = getDp(100)
        val ivHeight = getDp(100)
        imageView {
            _size(ivWidth, ivHeight)
            margin(getDp(50))
            setImageResource(R.mipmap.icon_error)
        }
        textView {
            _size(-2, -2)
            gravity(Gravity.CENTER_VERTICAL)
            margin(getDp(12))
            color("#000000")
            font(getDp(20))
            setText(R.string.wms_fail_prompt)
        }
        // With an empty errorList only the icon and prompt are shown, with no Compose list.
        if (errorData.errorList.isNotEmpty()) { //异常列表
            ComposeView {
                ErrorView(isTransfer, errorData)
            }
        }
        // The two-page flag is checked first, so it wins over isTransfer; for example, both true
        // gives wms_return_inv.
        val continueTxt = when {
            isPopTowPage -> R.string.wms_return_inv
            isTransfer -> R.string.continue_transfer
            else -> R.string.wms_continue_shelves
        }

        val buttonHeight = getDp(48)
        textView {
            _size(-1, buttonHeight)
            gravity(Gravity.CENTER_VERTICAL)
            margin(getDp(20), getDp(16))
            background("#005BF5", radiusDp = getDp(4))
            color("#FFFFFF")
            font(getDp(18))
            gravity(Gravity.CENTER)
            setText(continueTxt)
            onClick {
                // Each popBackStack removes one entry, so two calls skip the page beneath this one
                // as well.
                if (isPopTowPage) {
                    nav().popBackStack()
                    nav().popBackStack()
                } else nav().popBackStack()
            }
        }

        textView {
            _size(-1, buttonHeight)
            gravity(Gravity.CENTER_VERTICAL)
            margin(0, getDp(20), getDp(16), getDp(16))
            background("#FFFFFF", radiusDp = getDp(4))
            color("#000000")
            font(getDp(18))
            gravity(Gravity.CENTER)
            setText(R.string.back_to_home)
            // Pops every destination above navigation_main and keeps navigation_main itself
            // (inclusive is false), whatever path led here.
            onClick { nav().popBackStack(R.id.navigation_main, false) }
        }
    }
}
