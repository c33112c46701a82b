/*
 * Drives the login screen by binding a click proxy and the state view model to the layout,
 * submitting credentials to the request view model and reacting to its login result. ProxyClick
 * handles focus highlighting, password masking, tab switching, field clearing and submission,
 * while createObserver routes loginResult, field background colors and loading-dialog events to
 * the views. The isCiphered flag is shared by ProxyClick's init and showPass to track whether the
 * password is masked. A successful login caches the session, reports to appViewModel and moves on
 * to SelectWhActivity.
 */
package com.jalsania.erpwms.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import com.galvevo.core.tools.InputMethodUtils
import com.jalsania.common.ext.view.setBackgroundExt
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.appViewModel
import com.jalsania.erpwms.app.base.BaseWmsActivity
import com.jalsania.erpwms.app.content.AppContent
import com.jalsania.erpwms.app.ext.hideSoftKeyboard
import com.jalsania.erpwms.app.ext.requestFocusCommand
import com.jalsania.erpwms.app.ext.showToastOnly
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.bindadapter.BindingCommand
import com.jalsania.erpwms.data.bindadapter.BindingConsumer
import com.jalsania.erpwms.databinding.ActivityLoginBinding
import com.jalsania.erpwms.ktx.defaultTheme
import com.jalsania.erpwms.viewmodel.request.RequestLoginRegisterViewModel
import com.jalsania.erpwms.viewmodel.state.LoginViewModel

class LoginActivity : BaseWmsActivity<LoginViewModel, ActivityLoginBinding>() {
    /**
     * True while the password is shown as asterisks; it starts true to match the masking that
     * ProxyClick's init installs.
     */
    private var isCiphered = true
    private val requestLoginRegisterViewModel: RequestLoginRegisterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        defaultTheme()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.run {
            viewmodel = mViewModel
            click = ProxyClick()
        }
        appViewModel.iniSensors(this)
    }

    override fun layoutId(): Int = R.layout.activity_login

    override fun createObserver() {
        requestLoginRegisterViewModel.run {
            //登录结果回调
            loginResult.observe(this@LoginActivity) {
                // Code 1 is success, -8 shows a fixed locked-account message, and any other code
                // shows the message returned with the result.
                when (it.code) {
                    1 -> {
                        //开启登录状态
                        CacheUtil.setIsLogin(true)
                        // Login flags and info are cached before sensorsLogin and navigation run.
                        CacheUtil.setFirst(true)
                        CacheUtil.setLoginInfo(it)
                        appViewModel.sensorsLogin()
                        appViewModel.registerProperties()
                        val intent = Intent(this@LoginActivity, SelectWhActivity::class.java)
                        intent.putExtra("isJumpToMain", true)
                        startActivity(intent)
                        // Finishing removes the login screen so back navigation from
                        // SelectWhActivity does not return here.
                        finish()
                    }
                    // account locked
                    -8 -> {
                        val msg = getString(R.string.wms_account_locked)
                        msg.showToastOnly()
                    }
                    else -> it.msg.showToastOnly()
                }
            }
        }
        // Color observers are attached only if initView has already set the binding's view model;
        // otherwise this block is skipped.
        mDatabind.viewmodel?.run {
            userColorLive.observe(this@LoginActivity, {
                mDatabind.ll1.setBackgroundExt(it)
            })
            passColorLive.observe(this@LoginActivity, {
                mDatabind.ll2.setBackgroundExt(it)
            })
            domainColorLive.observe(this@LoginActivity, {
                mDatabind.ll3.setBackgroundExt(it)
            })
            // Called after the three observers are attached, so any colors it posts reach ll1, ll2
            // and ll3.
            buildDefBg(this@LoginActivity)
        }
        requestLoginRegisterViewModel.loadingChange.apply {
            // The loading dialog follows the request view model's show and dismiss events.
            showDialog.observeInActivity(this@LoginActivity, { showLoading(it) })
            dismissDialog.observeInActivity(this@LoginActivity, { dismissLoading() })
        }
    }

    /**
     * Masks the password by reporting '*' for every index while keeping the real length, so "abc"
     * displays as "***" and cursor positions still line up.
     */
    class AsteriskPasswordTransformationMethod : PasswordTransformationMethod() {
        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            return PasswordCharSequence(source)
        }

        inner class PasswordCharSequence(private val mSource: CharSequence) : CharSequence {
            override val length: Int
                get() = mSource.length

            override fun get(index: Int): Char = '*'

            /**
             * Unlike get, subSequence returns the real characters, not asterisks.
             */
            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = mSource.subSequence(startIndex, endIndex)
        }
    }

    inner class ProxyClick {

        /**
         * Any text change re-evaluates whether the form can be submitted.
         */
        val textChange: BindingCommand<String> = BindingCommand(BindingConsumer { mViewModel.canSubmit() })

        /**
         * Gaining focus highlights only the username field; losing focus just records the flag.
         */
        val userChange: BindingCommand<Boolean> = BindingCommand(BindingConsumer {
            if (it) {
                mViewModel.run { changeColor(this@LoginActivity, true, false) }
            }
            mViewModel.userFocus.set(it)
        })

        val passCommand: BindingCommand<Boolean> = BindingCommand(BindingConsumer {
            if (it) {
                mViewModel.run { changeColor(this@LoginActivity, false, true) }
            }
            mViewModel.passFocus.set(it)
        })

        val domainCommand: BindingCommand<Boolean> = BindingCommand(BindingConsumer {
            if (it) {
                // The fourth argument selects the domain field for highlighting.
                mViewModel.run { changeColor(this@LoginActivity, false, false, true) }
            }
            mViewModel.urlFocus.set(it)
        })

        /**
         * Runs when initView builds ProxyClick, so the password starts masked with the closed-eye
         * icon, matching isCiphered.
         */
        init {
            mDatabind.ivShowPass.setImageResource(R.mipmap.ic_preview_close)
            mDatabind.etPassword.transformationMethod = AsteriskPasswordTransformationMethod()
        }

        fun showPass() {
            if (isCiphered) {
                mDatabind.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mDatabind.ivShowPass.setImageResource(R.mipmap.ic_preview_open)
                isCiphered = false
            } else {
                mDatabind.etPassword.transformationMethod = AsteriskPasswordTransformationMethod()
                mDatabind.ivShowPass.setImageResource(R.mipmap.ic_preview_close)
                isCiphered = true
            }
            // Changing the transformation method can move the cursor, so it is put back at the
            // end, e.g. selection 6 for a 6-character password.
            mDatabind.etPassword.text?.let { mDatabind.etPassword.setSelection(it.length) }
            InputMethodUtils.closeSoftKeyboard(this@LoginActivity)
        }

        fun tabClick(isLeft: Boolean) {
            // The left tab hides the single view and clears the URL, so no domain is sent from it.
            mViewModel.isSingleVisible.set(!isLeft)
            if (isLeft) {
                mViewModel.url.set("")
            }
        }

        /**
         * Index 1 clears username, 2 password, 3 URL, each then refocused; any other index only
         * hides the keyboard.
         */
        fun clearData(index: Int) {
            when (index) {
                1 -> {
                    mViewModel.username.set("")
                    mDatabind.etUsername.requestFocus()
                }
                2 -> {
                    mViewModel.password.set("")
                    mDatabind.etPassword.requestFocus()
                }
                3 -> {
                    mViewModel.url.set("")
                    mDatabind.etUrl.requestFocus()
                }
            }
            hideSoftKeyboard(this@LoginActivity)
        }

        /**
         * 登陆
         */
        fun login() {
            // Both fields lose focus before validation, which also ends their focus highlighting.
            mDatabind.etUsername.requestFocusCommand(false)
            mDatabind.etPassword.requestFocusCommand(false)
            // Login proceeds only when username and password are non-empty; the URL may be empty
            // and is stored as the domain before the request starts.
            if (mViewModel.username.get().isNotEmpty() && mViewModel.password.get().isNotEmpty()) {
                AppContent.setDoMainName(mViewModel.url.get())
                // Passing false for both fields resets the highlight before the request.
                mViewModel.changeColor(this@LoginActivity, false, false)
                requestLoginRegisterViewModel.doLogin(mViewModel.username.get(), mViewModel.password.get())
            }
        }
    }
}
