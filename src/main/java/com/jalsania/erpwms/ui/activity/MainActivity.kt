/*
 * Hosts the navigation graph and takes over the system back press. Inner destinations are popped,
 * three specific fragments receive an OnBackEvent on EventBus instead, and the main destination
 * needs two presses within 2000 ms to finish. initView installs the back callback, the scanner and
 * a local broadcast receiver for VersionUpdateService.TAG, then asks aboutViewModel for a version
 * check. createObserver shows a VersionManagerFragment when an update is needed and hands it to
 * that receiver. onDestroy unregisters the receiver, and enter clicks closer than 200 ms are
 * dropped before a one-off enter event is posted.
 */
package com.jalsania.erpwms.ui.activity

import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import com.blankj.utilcode.util.LogUtils
import com.gyf.barlibrary.ImmersionBar
import com.jalsania.common.base.appContext
import com.jalsania.common.ext.parseState
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsActivity
import com.jalsania.erpwms.app.event.postOneOffEvent
import com.jalsania.erpwms.app.eventViewModel
import com.jalsania.erpwms.app.ext.showToastOnly
import com.jalsania.erpwms.app.receiver.UpDateBroadcastReceiver
import com.jalsania.erpwms.app.service.VersionUpdateService
import com.jalsania.erpwms.data.model.bean.OnBackEvent
import com.jalsania.erpwms.databinding.ActivityMainBinding
import com.jalsania.erpwms.ktx.defaultTheme
import com.jalsania.erpwms.ui.widget.version.VersionManagerFragment
import com.jalsania.erpwms.viewmodel.state.AboutViewModel
import com.jalsania.erpwms.viewmodel.state.MainViewModel
import org.greenrobot.eventbus.EventBus

class MainActivity : BaseWmsActivity<MainViewModel, ActivityMainBinding>(){

    /**
     * Time of the last back press on the main destination; starting at 0 means the first press
     * always shows the toast.
     */
    private var exitTime = 0L
    /**
     * Set only when a version result needs an update; the observer then passes it to the receiver.
     */
    var versionDialog: VersionManagerFragment? = null

    private val aboutViewModel: AboutViewModel by viewModels()
    /**
     * Created in initReceiver and set back to null in onDestroyReceiver.
     */
    var upLoadBroadcastReceiver : UpDateBroadcastReceiver? = null
    private var localBroadcastManager: LocalBroadcastManager? = null

    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Bound to this activity's lifecycle and enabled from the start, so it replaces the
        // default back behaviour.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController = Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)
                // A null destination falls through to the exit branch, the same as the main
                // destination.
                if (navController.currentDestination != null && navController.currentDestination?.id != R.id.navigation_main ) {
                    if (navController.currentDestination!!
                            .id != R.id.adjustBoxFragment
                        && navController.currentDestination!!
                            .id != R.id.packingFragment
                        && navController.currentDestination!!
                            .id != R.id.receiptDetailFragment) {
                        navController.popBackStack()
                    } else {
                        // These three screens are not popped here; the press is posted as
                        // OnBackEvent so their EventBus subscribers decide what to do.
                        EventBus.getDefault().post(OnBackEvent())
                        LogUtils.e("拦截")
                    }
                } else {
                    // Example: exitTime 0 and a press at 10000 shows the toast and stores 10000; a
                    // press at 11500 (gap 1500) finishes; a press at 12500 (gap 2500) shows the
                    // toast again.
                    if (System.currentTimeMillis() - exitTime > 2000) {
                        showToastOnly(
                            StringUtils.getStr(
                                this@MainActivity,
                                R.string.wms_tryagain_exit
                            )
                        )
                        exitTime = System.currentTimeMillis()
                    } else {
                        finish()
                    }
                }
            }
        })
        initScanner()
        // The receiver is created before checkVersion, so the observer finds it non-null when the
        // result arrives.
        initReceiver()
        aboutViewModel.checkVersion()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        defaultTheme()
    }

    override fun createObserver() {
        aboutViewModel.versionLiveData.observe(this, Observer { resultState ->
            parseState(resultState, {//业务成功回调
                dismissLoading()
                try {
                    // Results that need no update leave versionDialog at its previous value, which
                    // starts as null.
                    if (it.isNeedUpdate) {
                        versionDialog = VersionManagerFragment.newInstance(it)
                        versionDialog?.show(
                            supportFragmentManager,
                            this@MainActivity::class.java.name
                        )
                    }
                    // Passing the dialog to the receiver links it to update broadcasts; this is
                    // skipped if either one is null.
                    if (versionDialog != null) {
                        if (upLoadBroadcastReceiver != null) {
                            upLoadBroadcastReceiver?.setVersionDialog(versionDialog!!)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }, {//业务失败回调

            })
        })
    }

    /**
     * Time of the last accepted enter click; 0 means no click has been accepted yet.
     */
    private var lastClickTime = 0L
    override fun onEnterClick() {
        val currentTimeMillis = System.currentTimeMillis()

        // 时间间隔小于200毫秒时，忽略快速点击
        val isFastClick = (currentTimeMillis - lastClickTime) < 200

        // Example: last accepted at 1000, a click at 1150 (gap 150) is ignored and lastClickTime
        // stays 1000; a click at 1250 is accepted.
        if (isFastClick && lastClickTime != 0L) return

        lastClickTime = currentTimeMillis

        // Posted with an empty payload on the shared eventViewModel for whichever screen listens.
        eventViewModel.enterEvent.postOneOffEvent("")
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy()
        onDestroyReceiver()
    }

    /**
     * 初始化版本更新广播
     */
    private fun initReceiver() {
        //新建本地广播接收服务
        localBroadcastManager = LocalBroadcastManager.getInstance(appContext)
        // Matches only intents whose action equals VersionUpdateService.TAG.
        val intentFilter = IntentFilter()
        intentFilter.addAction(VersionUpdateService.TAG)

        upLoadBroadcastReceiver = UpDateBroadcastReceiver()
        // Registered on the app-context LocalBroadcastManager, so only in-process broadcasts
        // arrive; onDestroyReceiver must undo this.
        localBroadcastManager?.registerReceiver(upLoadBroadcastReceiver!!, intentFilter)
    }

    /**
     * 取消注册
     */
    private fun onDestroyReceiver() {
        //取消版本更新广播
        if (upLoadBroadcastReceiver != null) {
            // Uses the same manager instance that registered it; both references are cleared
            // afterwards, so a repeat call does nothing.
            localBroadcastManager?.unregisterReceiver(upLoadBroadcastReceiver!!)
        }

        upLoadBroadcastReceiver = null
        localBroadcastManager = null
    }
}
