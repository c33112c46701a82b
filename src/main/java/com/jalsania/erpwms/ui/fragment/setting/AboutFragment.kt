/*
 * Shows the about screen: initView binds the view model and a ProxyClick instance into the
 * layout's vm and click variables, and makes the toolbar back action pop the navigation stack.
 * ProxyClick's aboutVersion decides whether to warn first, and jumpToUpdate then opens the update
 * log page through an ACTION_VIEW intent.
 */
package com.jalsania.erpwms.ui.fragment.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.databinding.FragmentAboutBinding
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.viewmodel.state.AboutViewModel

class AboutFragment : BaseWmsFragment<AboutViewModel, FragmentAboutBinding>() {
    var versionName = StringObservableField("")
    var realname = StringObservableField()

    override fun layoutId(): Int = R.layout.fragment_about

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()
        mDatabind.versionUpdate.clickBackCall {
        }
        mDatabind.toolbar.clickBackCall {
            nav().popBackStack()
        }
    }

    override fun createObserver() {

    }


    override fun lazyLoadData() {


    }

    inner class ProxyClick {
        // 关于版本
        fun aboutVersion() {
            // The check runs on a fixed version literal; only if that literal contains _beta is a
            // confirm dialog shown, and in that case the page opens only from the dialog's confirm
            // listener.
            if ("1.3.0".contains("_beta")) {
                ConfirmDialogFragment.newInstance(
                        "\u63d0\u793a",
                        "\u8bf7\u6ce8\u610f\uff1a\u8be5\u7248\u672c\u4e3a\u5185\u6d4b\u7248\u672c\uff0c\u66f4\u65b0\u4e3b\u7ebf\u7248\u672c\u53ef\u80fd\u6ca1\u6709\u5185\u6d4b\u529f\u80fd\u3002"
                )
                        .setConfirmListener {
                            jumpToUpdate()
                        }
                        .show(childFragmentManager, "AboutFragment")
            } else {
                jumpToUpdate()
            }
        }

        fun jumpToUpdate() {
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // view intent; the catch turns any exception into a toast of its message, and shows
            // nothing when the message is null.
            try {
                // 用浏览器打开更新日志页面
                val uri = Uri.parse("https://app-page.jalsania.com/updateLogs.html")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: Exception) {
                e.message?.toast()
            }
        }
    }
}
