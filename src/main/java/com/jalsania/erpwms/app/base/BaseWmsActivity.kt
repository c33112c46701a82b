/*
 * Shared base for the warehouse screens: it colours the window bars, shows one loading popup that
 * a main-thread handler closes after ten seconds, types hardware scanner results into the focused
 * field, and routes permission and activity results to one-shot listeners keyed by request code.
 * Scanning is opt-in. A subclass calls initScanner, and onDestroy unregisters the receiver only if
 * that call happened. Fragments reach the loading popup indirectly: LoadingState events posted on
 * EventBus are handled by loadingSate, but only between onStart and onStop.
 */
package com.jalsania.erpwms.app.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.SparseArray
import android.view.KeyEvent
import android.widget.EditText

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle

import com.galvevo.base.permission.PermissionListCheckUtil
import com.galvevo.core.Cxt
import com.galvevo.core.tools.CompatUtils
import com.galvevo.core.tools.MMKVUtils
import com.galvevo.core.tools.StatusBarUtil
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.jalsania.common.base.activity.BaseVmDbActivity
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.event.postOneOff
import com.jalsania.erpwms.app.eventViewModel
import com.jalsania.erpwms.data.model.bean.LoadingState
import com.jalsania.erpwms.ktx.defaultTheme
import com.jalsania.erpwms.scan.ScannerConfig
import com.jalsania.erpwms.ui.widget.LoadingPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Subclasses supply the view model and data binding types. The permission callback interfaces are
 * implemented here so EasyPermissions can report its results back to this activity.
 */
abstract class BaseWmsActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>(),
    EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * 加载图，消失时长
     */
    private val dismissTime = 10000L

    /**
     * 正在加载还是消失的标记，true 正在显示
     */
    private var isShowing = false

    /**
     * 加载提示用的dialog
     */
    private var loadingDialog: BasePopupView? = null

    /**
     * 加载提示dialog的消失时间计时
     */
    private var handler: MyHandler? = null

    /**
     * 扫码监听是否以注册的标记返回用于判断是否需要清除监听
     */
    private var scannerFlag = false

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Cxt.getColor(R.color.c_1a1a1a)
        StatusBarUtil.setWindowStatusBarColor(this, R.color.white)
        StatusBarUtil.setStatusBarLightMode(window)
        // The handler is built once per instance and holds the activity weakly. Its callback is
        // what closes the loading popup when the delayed message sent by showLoading arrives.
        if (this.handler == null) {
            this.handler = MyHandler(this)
        }
        this.handler?.doFinishCallback {
            dismissLoading()
        }

        defaultTheme()
    }

    /**
     * 初始化扫码监听
     */
    protected fun initScanner() {
        val mFilter = IntentFilter()
        mFilter.addAction("com.android.server.scannerservice.broadcast") //扫描结果接受的广播
        // Int.MAX_VALUE places this receiver ahead of other receivers for the same action wherever
        // broadcast priority is applied.
        mFilter.priority = Int.MAX_VALUE
        ScannerConfig.initReceiver(this)//设置扫描接受的参数
        registerReceiver(scanReceiver, mFilter)//注册扫描接受广播
        // Recorded so that onDestroy unregisters only a receiver that was registered;
        // unregistering one that never was throws IllegalArgumentException.
        scannerFlag = true
        // The scanned text fills the focused field and an Enter press follows, which the scan widgets
        // take as a scan; no release, as its default moves the focus off the field for the next scan.
        // Only a resumed screen takes it: camera results, posted while the capture screen is on
        // top, reach their field through the scan widget's own callback.
        eventViewModel.scanEvent.observe(this) { event ->
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@observe
            // Scans land only in an EditText; if focus is on another kind of view or on nothing,
            // the code is dropped.
            val field = window.decorView.findFocus() as? EditText ?: return@observe
            event.get()?.let { code ->
                field.setText(code)
                field.setSelection(field.length())
                field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            }
        }
    }

    /**
     * 监听扫码结果
     */
    private val scanReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("CheckResult")
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "com.android.server.scannerservice.broadcast") {//扫描结果接受的广播
                val result: String? = intent.getStringExtra("scannerdata")
                // A missing extra is posted as an empty string rather than null, so the event
                // always carries text.
                eventViewModel.scanEvent.postOneOff(result ?: "")
                LogUtils.e("scanReceiver", result)

            }
        }
    }

    /**
     * 处理按键事件
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A hardware key press has a nonzero scan code, while a KeyEvent built in code, such as
        // the Enter sent after a scan, has zero. Enter reaches super either way, so this branch
        // only keeps scanner Enter keys out of the Back check below.
        if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.scanCode != 0) {//手持
            return super.dispatchKeyEvent(event)
        } else if (event.keyCode == KeyEvent.KEYCODE_BACK && event.scanCode != 0 && onBackClick()) {//手持扫码
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    open fun onEnterClick() {}

    /**
     * By default every Back key passes through; subclasses return true to take it over.
     */
    open fun onBackClick(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
        if (scannerFlag) {
            unregisterReceiver(scanReceiver)
        }
        // Drops a pending dismiss message so the ten-second timer cannot fire after the activity
        // is gone.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun showLoading(message: String) {
        // The popup is built on the main thread. Calls from other threads are posted there through
        // runOnUiThread and run the same steps.
        if (ThreadUtils.isMainThread()) {
            if (isShowing) {
                isShowing = false
                return
            }
            // A popup is built only when none exists, so a second call while one is up neither
            // stacks popups nor restarts the timer. Example: shown at 0 s and called again at 3 s,
            // the popup is still closed by the message sent at 0 s, at 10 s.
            if (loadingDialog == null) {
                val xpop = XPopup.Builder(this)
                    .shadowBgColor(Color.parseColor("#00000000"))
                    .hasBlurBg(false)
                    .hasShadowBg(false)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .customHostLifecycle(lifecycle)
                    .isLightStatusBar(true)
                    .asCustom(LoadingPopup(this))
                loadingDialog = xpop?.apply {
                    show()
                }
                handler?.apply {
                    // MyHandler does not check the message code; any message it receives runs the
                    // dismiss callback.
                    sendEmptyMessageDelayed(1, dismissTime)
                }
            }
        } else {
            runOnUiThread {
                if (isShowing) {
                    isShowing = false
                    return@runOnUiThread
                }
                if (loadingDialog == null) {
                    val xpop = XPopup.Builder(this)
                        .shadowBgColor(Color.parseColor("#00000000"))
                        .hasBlurBg(false)
                        .hasShadowBg(false)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .customHostLifecycle(lifecycle)
                        .isLightStatusBar(true)
                        .asCustom(LoadingPopup(this))
                    loadingDialog = xpop?.apply {
                        show()
                    }
                    handler?.apply {
                        sendEmptyMessageDelayed(1, dismissTime)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * 加载框消失
     */
    override fun dismissLoading() {
        loadingDialog?.dismiss()
        // Clearing the reference lets the next showLoading build a new popup, since the old one is
        // destroyed when it is dismissed.
        loadingDialog = null
        isShowing = false
    }

    /**
     * 处理权限返回
     */
    override fun onRequestPermissionsResult(

        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * 当权限被授予的时候执行
     */
    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        // Granted results are passed on as a single flag, computed by
        // PermissionListCheckUtil.isAllPermissionGranted from the request code and the granted
        // list.
        dispatcherPermissionReqResult(requestCode, PermissionListCheckUtil.isAllPermissionGranted(requestCode, list))
    }

    /**
     * 当权限被拒绝的时候执行
     */
    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        dispatcherPermissionReqResult(requestCode, false)
    }

    fun onAppSettingsDialogResult(resultCode: Int) {
    }

    /**
     * 屏幕返回的结果
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with request code 16061 are handed to onAppSettingsDialogResult before the
        // registered listeners run.
        if (requestCode == 16061) {//申请跳转，在这里回调
            onAppSettingsDialogResult(resultCode)
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes registered through addOnActivityResultListener are dispatched;
        // results for any other code are ignored here.
        if (onAResultLisSArray.indexOfKey(requestCode) != -1) {
            onResultListener(requestCode, resultCode, data)
        }
    }

    /**
     * 分发验证结果
     */
    private fun onResultListener(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each listener is one-shot. To receive a later result, the same request code must be
        // registered again.
        onAResultLisSArray[requestCode].onActivityResult(requestCode, resultCode, data)
        //保证把元素从集合中释放了
        onAResultLisSArray.remove(requestCode)
    }

    /**
     * 分发或回调请求的权限
     */
    private fun dispatcherPermissionReqResult(resString: Int, isSuccess: Boolean) {
        // The lookup uses a null default, so a request code with no listener does nothing. The
        // entry is then removed, so each listener is called at most once.
        permListenerSparseArray[resString, null]?.superPermission(isSuccess)
        permListenerSparseArray.remove(resString)
    }

    /**
     * 请求权限的回调监听
     */
    var permListenerSparseArray: SparseArray<CheckPermListener> = SparseArray()

    /**
     * 权限请求结果监听
     */
    interface CheckPermListener {
        /**
         * 当权限被允许的时候
         * @param isSuccess true , 权限被允许或所有权限被允许、否则false
         */
        fun superPermission(isSuccess: Boolean)
    }

    /**
     * 把申请的权限和回调绑定
     * @param reqCode 请求码也是返回码
     * @param listener 对结果的监听，如果有如果该权限已经授权会直接返回true，否则显示申请结果回调
     * @param perms 申请的权限们
     */
    fun checkPermissionOnlyOnce(key: String?, listener: CheckPermListener?, reqCode: Int, vararg perms: String) {
        // If the permissions are already granted, the listener gets true at once, without being
        // registered and without the stored flag being touched.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            listener?.superPermission(true)
        } else if (!MMKVUtils.getBoolean(key, false)) {//不存在则跳转到核对
            // The flag is stored under key in MMKV before the request is made. Later calls with
            // the same key skip the prompt and answer false, unless the permissions have been
            // granted in the meantime.
            MMKVUtils.putBoolean(key, true)
            // Registered under reqCode so that onPermissionsGranted or onPermissionsDenied can
            // find it when EasyPermissions reports this request.
            permListenerSparseArray.put(reqCode, listener)
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    reqCode,
                    *perms
                ).build()
            );
            EasyPermissions.requestPermissions(
                this,
                StringUtils.getStr(this, R.string.wms_please_perimary),
                reqCode,
                *perms
            )//申请特殊权限
        } else {
            listener!!.superPermission(false)
        }
    }

    /**
     * 添加返回监听
     */
    private val onAResultLisSArray: SparseArray<OnActivityResultListener> = SparseArray()

    /**
     * 设置屏幕返回监听
     * @param requestCode 请求码
     * @param onActivityResultListener 返回的监听
     */
    fun addOnActivityResultListener(requestCode: Int, onActivityResultListener: OnActivityResultListener?) {
        if (onAResultLisSArray.indexOfKey(requestCode) > 0) {
            throw RuntimeException("at activity requescode not is same ")
        }
        onAResultLisSArray.put(requestCode, onActivityResultListener)
    }

    /**
     * 屏幕回调请求
     */
    interface OnActivityResultListener {
        /**
         * 回调的时候
         * @param requestCode 请求码
         * @param resultCode 返回码
         * @param data 返回的数据
         */
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API 26 (Android 8.0), an orientation request from a translucent or floating activity
        // can throw. When CompatUtils reports such a window, the request is skipped.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && CompatUtils.isTranslucentOrFloating(this)) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so LoadingState events posted while the
        // activity is stopped are not delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {

    }

    /**
     * Runs on the main thread, so fragments may post LoadingState from any thread. A show state
     * calls showLoading with no argument, and a hide state goes through dismissLoading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadingSate(state: LoadingState) {
        if (state.isShow) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    companion object {

        /**
         * 处理加载倒计时时间
         */
        class MyHandler(homeFragment: Activity) : Handler(Looper.getMainLooper()) {
            //使用弱引用持有
            private val activityWeakReference: WeakReference<Activity?>
            /**
             * Set from onCreate. Until then it is null, and messages do nothing.
             */
            private var doFinishCallback: (() -> Unit)? = null
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // If the activity has already been garbage-collected, the callback is skipped.
                val activity = activityWeakReference.get()
                if (activity != null && activityWeakReference.get() != null) {
                    doFinishCallback?.invoke()
                }
            }

            //通过这个方法设置弱引用的消失时回调
            fun doFinishCallback(doFinishCallback: () -> Unit) {
                this.doFinishCallback = doFinishCallback
            }

            init {
                // The weak reference keeps pending delayed messages from holding the activity in
                // memory.
                activityWeakReference = WeakReference(homeFragment)
            }
        }
    }
}
