/*
 * Settings screen showing the signed-in user, the warehouse, the language and the app version,
 * with actions to change warehouse or language, open the about page and log out. lazyLoadData
 * fills the static labels from the cache, the current locale and the app version, then requests
 * user info. The userLiveData observer set in createObserver writes the returned names, mobile and
 * avatar into the view model. A true value on loginSuccess clears the data and replaces this
 * screen's activity with LoginActivity.
 */
package com.jalsania.erpwms.ui.fragment.setting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.AppUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.ext.parseState
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.common.util.startActivity
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.appViewModel
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.setImageUrl
import com.jalsania.erpwms.app.ext.showToastOnly
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.app.util.LanguageHelper
import com.jalsania.erpwms.app.util.LanguageType
import com.jalsania.erpwms.databinding.FragmentSettingBinding
import com.jalsania.erpwms.ui.activity.LoginActivity
import com.jalsania.erpwms.ui.activity.SelectWhActivity
import com.jalsania.erpwms.ui.activity.SwitchLanguageActivity
import com.jalsania.erpwms.viewmodel.state.SettingViewModel

class SettingFragment : BaseWmsFragment<SettingViewModel, FragmentSettingBinding>() {

    override fun layoutId(): Int  = R.layout.fragment_setting

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.app = appViewModel
        mDatabind.click = ProxyClick()

        mDatabind.language.isVisibleRightArrow(true)
    }

    override fun createObserver() {
        mViewModel.userLiveData.observe(this, Observer {
            parseState(it, {
                // headName joins both names, so username u1 and realName R display as u1(R).
                mViewModel.userName.set(it.username.setDefVal())
                mViewModel.realname.set(it.realName.setDefVal())
                mViewModel.headName.set(it.username.setDefVal() + "(" + it.realName.setDefVal() + ")")
                mViewModel.mobile.set(it.mobile)

               // A null or empty avatar falls back to the bundled default head image.
               if(!TextUtils.isEmpty(it.avatar)){
                   mDatabind.ivHead.setImageUrl(it.avatar)
               }else{
                   mDatabind.ivHead.setImageUrl(R.mipmap.ic_user_head)
               }

            })
        })
        mViewModel.loginSuccess.observe(this, Observer {
            // Only a true value acts; clearAllData runs before LoginActivity starts, and finishing
            // the activity keeps back navigation from returning here.
            if (it!!) {
                getString(R.string.wms_successfully_logged).showToastOnly()
                mViewModel.clearAllData()
                startActivity<LoginActivity>()
                activity?.finish()

            }
        })

    }

    //懒加载的时候调此方法
    override fun lazyLoadData() {
        // The default head is shown at once and is replaced by the avatar once user info arrives.
        mDatabind.ivHead.setImageUrl(R.mipmap.ic_user_head)
        mViewModel.whName.set(CacheUtil.getWhNameCache())
        val language = LanguageHelper.getLanguageLocale().language
        // Language codes compare case-insensitively; zh, es and ru each get a fixed label, and any
        // other code falls back to English.
        if ("zh".equals(language, true)) {
            mViewModel.language.set("\u7b80\u4f53\u4e2d\u6587")
        } else if ("es".equals(language, true)) {
            mViewModel.language.set("Espa\u00f1ol")
        } else if ("ru".equals(language, true)) {
            mViewModel.language.set("P\u0443\u0441\u0441\u043a\u0438\u0439")
        } else {
            mViewModel.language.set("English")
        }
        // The chosen label is copied into the language row's right-side text.
        mDatabind.language.setRightText(mViewModel.language.get())
        mViewModel.systemSetting.set("")
        // A version name of 2.1.0, for example, is shown as V2.1.0.
        mViewModel.about.set("V" + AppUtils.getAppVersionName())


        //获取用户信息
        mViewModel.getUserInfo()
    }


    inner class ProxyClick {


        //仓库设置
        fun pickWareHouse() {
            // With no attached activity the safe call skips the launch, so the tap does nothing.
            activity?.startActivity(Intent(activity, SelectWhActivity::class.java))
        }

        /**
         * 关于
         */
        fun about() {
            nav().navigateAction(R.id.action_settingFragment_to_aboutFragment)
        }

        /**
         * 点击语言切换
         */
        fun selectLanguage() {
            startActivity<SwitchLanguageActivity>()
        }

        /**
         * 点击返回按钮
         */
        fun clickBack() {
            nav().navigateUp()
        }

        /**
         * 退出登录
         */
        fun exitLogin() {
            // The language choice is switched to LanguageType.Auto before loginOut is requested.
            LanguageHelper.switchLanguage(LanguageType.Auto)
            mViewModel.loginOut()
        }
    }
}
