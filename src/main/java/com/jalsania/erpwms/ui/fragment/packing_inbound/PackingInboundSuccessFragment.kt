/*
 * Builds the packing-inbound success screen in code with the layout DSL: a white title bar, a
 * divider, a success icon and message, an optional list of box codes and two buttons that leave
 * the screen. The box codes come from the fragment arguments under ORDER_LIST. Both buttons only
 * pop the navigation back stack, so the screen uses no view model and loads no data.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import android.view.Gravity
import android.widget.LinearLayout
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.app.ext.*

const val ORDER_LIST = "order_list"
/**
 * @Description 打包入库成功界面
 */
class PackingInboundSuccessFragment:BaseFragment<BaseViewModel>() {
    /**
     * Read once, on first access from getLayout. Missing arguments or a missing ORDER_LIST entry
     * both give an empty list, so the Compose list below is skipped rather than drawn empty.
     */
    private val boxCodeList by lazy {
        arguments?.let {
            it.getStringArrayList(ORDER_LIST)
        } ?: emptyList()
    }
    /**
     * The -1 and -2 passed to size equal Android's MATCH_PARENT and WRAP_CONTENT values. The root
     * stacks the children vertically and centres them horizontally.
     */
    override fun getLayout() = linearLayout {
        size(-1,-1)
        orientation = LinearLayout.VERTICAL
        background("#F5F6F9")
        gravity(Gravity.CENTER_HORIZONTAL)
        //title
        val h = 48.dp
        relativeLayout {
            size(-1,h)
            background("#FFFFFF")
            textView {
                size(-2,-2)
                gravity(Gravity.CENTER_VERTICAL)
                inLayout(Gravity.CENTER) {
                    color("#0C0E17")
                    font(20.dp, 1)
                    setText(R.string.wms_packing_inbound)
                }
            }
        }
        //divider
        val h1 = 1.dp
        view {
            size(-1,h1)
            background("#E9EEF7")
        }
        //success pic
        val w = 100.dp
        val h2 = 100.dp
        imageView {
            size(w,h2)
            margin(50.dp)
            setImageResource(R.mipmap.icon_success)
        }
        //成功提示文字
        textView {
            size(-2,-2)
            gravity(Gravity.CENTER_VERTICAL)
            margin(20.dp)
            color("#000000")
            font(20.dp)
            setText(R.string.packing_success)
        }
        if(boxCodeList.isNotEmpty()){
            ComposeView {
                BoxCodeListView(boxCodeList)
            }
        }
        //继续点货
        val h3 = 48.dp
        textView {
            size(-1,h3)
            gravity(Gravity.CENTER_VERTICAL)
            margin(20.dp, 16.dp)
            background("#005BF5", radius = 4.dp)
            color("#FFFFFF")
            font(18.dp)
            gravity(Gravity.CENTER)
            setText(R.string.continue_packing)
            onClick {
                // With inclusive false, the packing inbound destination stays on the stack and
                // becomes current, and every screen above it, this one included, is removed.
                nav().popBackStack(R.id.packingInboundFragment, false)
            }
        }
        //返回首页
        val h4 = 48.dp
        textView {
            size(-1,h4)
            gravity(Gravity.CENTER_VERTICAL)
            margin(0, 20.dp, 16.dp, 16.dp)
            background("#FFFFFF", radius = 4.dp)
            color("#000000")
            font(18.dp)
            gravity(Gravity.CENTER)
            setText(R.string.back_to_home)
            onClick {
                // This is the same kind of pop, but it goes back to the navigation_main
                // destination.
                nav().popBackStack(R.id.navigation_main, false)
            }
        }
    }

    /**
     * There is nothing to load, because the screen only shows the arguments it received.
     */
    override fun initData() {
    }

}
