/*
 * Shows the result screen for a failed shelving or warehouse transfer, built in code with layout
 * builder helpers and one Compose section. The error bean and two flags are read lazily from the
 * fragment arguments on first use. The flags choose the title, the main button's text, and whether
 * that button pops one or two back-stack entries. A second button returns to the main destination.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import android.graphics.Typeface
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
import com.jalsania.erpwms.app.ext.dp
import com.jalsania.erpwms.app.ext.font
import com.jalsania.erpwms.app.ext.getDp
import com.jalsania.erpwms.app.ext.gravity
import com.jalsania.erpwms.app.ext.imageView
import com.jalsania.erpwms.app.ext.inLayout
import com.jalsania.erpwms.app.ext.linear
import com.jalsania.erpwms.app.ext.margin
import com.jalsania.erpwms.app.ext.onClick
import com.jalsania.erpwms.app.ext.relative
import com.jalsania.erpwms.app.ext.textView
import com.jalsania.erpwms.app.ext.view
import com.jalsania.erpwms.data.model.bean.ErrorOpBean

class ShelvesOrTransferFailFragment : BaseFragment<BaseViewModel>() {
    /**
     * Callers must store an ErrorOpBean under ERROR_DATA, because the cast to a non-null type
     * throws if the value is absent; initData reads it first.
     */
    private val errorData: ErrorOpBean by lazy {
        arguments?.getSerializable(ERROR_DATA) as ErrorOpBean
    }

    /**
     * Falls back to false when there are no arguments, so the screen then shows the shelving
     * wording.
     */
    private val isTransfer: Boolean by lazy {
        arguments?.getBoolean(IS_TRANSFER) ?: false
    }

    //是否需要返回到盘点页面
    private val isPopTowPage: Boolean by lazy {
        // Read from the IS_SINGLE key; when true, the main button pops two entries instead of one.
        arguments?.getBoolean(IS_SINGLE) ?: false
    }

    override fun initData() {
        LogUtils.d("errorData:$errorData")
    }


    override fun getLayout() = linear {
        _size(-1, -1)
        orientation = LinearLayout.VERTICAL
        background("#F5F6F9")
        gravity(Gravity.CENTER_HORIZONTAL)
        relative {
            _size(-1, 48.dp)
            background("#FFFFFF")
            textView {
                _size(-2, -2)
                gravity(Gravity.CENTER_VERTICAL)
                inLayout(Gravity.CENTER) {
                    color("#0C0E17")
                    font(20.dp, Typeface.BOLD)
                    setText(if (isTransfer) R.string.warehouse_transfer else R.string.wms_shelves)
                }
            }
        }
        view {
            _size(-1, 1.dp)
            background("#E9EEF7")
        }
        imageView {
            _size(100.dp, 100.dp)
            margin(50.dp)
            setImageResource(R.mipmap.icon_error)
        }
        textView {
            _size(-2, -2)
            gravity(Gravity.CENTER_VERTICAL)
            margin(12.dp)
            color("#000000")
            font(20.dp)
            setText(R.string.wms_fail_prompt)
        }
        // The Compose error list is added only when there are errors, so an empty list leaves no
        // blank block.
        if (errorData.errorList.isNotEmpty()) {
            ComposeView {
                ErrorOpView(isTransfer, this@ShelvesOrTransferFailFragment.errorData)
            }
        }
        textView {
            _size(-1, 48.dp)
            gravity(Gravity.CENTER_VERTICAL)
            margin(20.dp, 16.dp)
            background("#005BF5", radius = 4.dp)
            color("#FFFFFF")
            font(18.dp)
            gravity(Gravity.CENTER)
            // isPopTowPage is checked first, so with both flags true the button shows the
            // return-to-inventory text.
            setText(
                if (isPopTowPage) R.string.wms_return_inv else if (isTransfer) R.string.continue_transfer else R.string.wms_continue_shelves
            )
            onClick {
                if (isPopTowPage) {
                    //返回两次到盘点页面
                    nav().popBackStack()
                    nav().popBackStack()
                } else {
                    //返回上一页
                    nav().popBackStack()
                }
            }
        }

        textView {
            _size(-1, 48.dp)
            gravity(Gravity.CENTER_VERTICAL)
            margin(0, 20.dp, 16.dp, 16.dp)
            background("#FFFFFF", radius = 4.dp)
            color("#000000")
            font(18.dp)
            gravity(Gravity.CENTER)
            setText(R.string.back_to_home)
            onClick {
                //返回到首页
                nav().popBackStack(R.id.navigation_main, false)
            }
        }
    }
}
