/*
 * Camera barcode scanning screen built on Huawei Scan Kit's RemoteView. startCapture asks for
 * camera and storage permission, stores the caller's callback in the companion field, and starts
 * this activity with the title and continuous-scan flag as extras once all permissions are
 * granted. initView builds the RemoteView with a centred scan box, sets up the overlay label and
 * flashlight button, and sends the first decoded value of each result to that stored callback.
 * Unless continuous scanning is on, the screen closes after the first result. The shared callback
 * is cleared in onDestroy.
 */
package com.jalsania.erpwms.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.huawei.hms.hmsscankit.RemoteView
import com.jalsania.common.base.activity.BaseVmVbActivity
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.util.clickNoRepeat
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toastOptError
import com.jalsania.erpwms.databinding.ActivityCustomCaptureBinding
import com.lxj.xpopup.XPopup

class CustomCaptureActivity : BaseVmVbActivity<BaseViewModel, ActivityCustomCaptureBinding>() {
    private var remoteView: RemoteView? = null
    private val keyTitle: String by lazy {
        intent.getStringExtra("key_title") ?: ""
    }
    /**
     * The lazy value wraps whatever remoteView holds at first access, so it must first be read
     * after initScanView has assigned remoteView, as in the onCreate call below.
     */
    private val remoteViewManager by lazy { RemoteViewManager(remoteView) }

    private var isContinuousScan = false

    override fun initView(savedInstanceState: Bundle?) {
        initScanView(savedInstanceState)
        // The flag is read after initScanView, but it is only used when a scan result arrives.
        isContinuousScan = intent.getBooleanExtra("key_continuous_scan", false)
        mViewBind.apply {

            ivBack.clickNoRepeat {
                onBackPressed()
            }

            viewfinderView.apply {
                labelText = keyTitle
                setLabelTextColor(ColorUtils.getColor(R.color.white))
                // sp2px returns an Int, so multiplying by 1.0f turns it into the Float that
                // labelTextSize takes.
                labelTextSize = SizeUtils.sp2px(17f) * 1.0f
            }

            ivFlashlight.clickNoRepeat {
                remoteView?.switchLight()
            }
        }
    }

    override fun createObserver() {
    }

    /**
     * 初始化扫码界面
     */
    private fun initScanView(savedInstanceState: Bundle?) {
        val dm = resources.displayMetrics
        val density = dm.density
        val mScreenWidth = dm.widthPixels
        val mScreenHeight = dm.heightPixels
        // SCAN_FRAME_SIZE is in dp, so it is scaled by density. For example, density 3 gives a
        // half size of 450 px; on a 1080x1920 screen the box is left 90, right 990, top 510,
        // bottom 1410.
        val halfScanSize = SCAN_FRAME_SIZE * density / 2
        val rect = Rect()
        rect.left = (mScreenWidth / 2 - halfScanSize).toInt()
        rect.right = (mScreenWidth / 2 + halfScanSize).toInt()
        rect.top = (mScreenHeight / 2 - halfScanSize).toInt()
        rect.bottom = (mScreenHeight / 2 + halfScanSize).toInt()

        // 8191: 识别所有码制
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect)
            .setFormat(8191).build()
        // Only the first entry of the result array is used. A null or empty array, a null first
        // entry, or an empty original value is ignored and leaves the scanner running.
        remoteView?.setOnResultCallback {
            if (it?.isNotEmpty() == true) {
                if (it[0] != null && !TextUtils.isEmpty(it[0].originalValue)) {
                    onScanResultCallback(it[0].originalValue)
                }
            }
        }
        remoteViewManager.onCreate(this, savedInstanceState)

        // 为视图绑定到Activity
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        mViewBind.previewView.addView(remoteView, params)
    }

    /**
     * 扫码结果回调方法
     *
     * @param text 扫码结果
     */
    private fun onScanResultCallback(text: String?) {
        // A null text skips the listener, but the screen still closes when scanning is not
        // continuous.
        text?.let {
            onResultListener?.invoke(it)
        }
        // The screen closes after the first delivered result unless isContinuousScan is set.
        if (!isContinuousScan) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener lives in the companion, so it is cleared here. A later scan then needs
        // startCapture again to register a new one.
        onResultListener = null
    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    companion object {
        /**
         * One callback is shared by all instances, so a new startCapture call replaces any
         * callback that is still pending.
         */
        var onResultListener: ((result: String) -> Unit)? = null
        fun startCapture(
            context: Context,
            key_title: String = "",
            key_continuous_scan: Boolean = false,
            onResultListener: (result: String) -> Unit
        ) {

            XXPermissions.with(context)
                .permission(Permission.CAMERA)
                .permission(Permission.Group.STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        // all is false when only some of the requested permissions were granted;
                        // the screen is then not opened.
                        if (!all) {
                            context.getString(R.string.wms_open_camera_error).toastOptError()
                            return
                        }
                        val intent = Intent(context, CustomCaptureActivity::class.java)
                        intent.putExtra("key_title", key_title)
                        intent.putExtra("key_continuous_scan", key_continuous_scan)
                        context.startActivity(intent)
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        never: Boolean
                    ) {
                        // never means permanent denial. The confirm dialog is shown on the current
                        // top activity, and confirming opens the system permission settings for
                        // these permissions.
                        if (never) {
                            XPopup.Builder(ActivityUtils.getTopActivity()).asConfirm(
                                context.getString(R.string.wms_tips),
                                context.getString(R.string.wms_need_camera)
                            ) {
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(
                                    context,
                                    permissions
                                )
                            }.apply {
                                // Keeps the cancel button visible, so the user can dismiss the
                                // dialog without opening the settings.
                                isHideCancel = false
                                show()
                            }
                        } else {
                            context.getString(R.string.wms_failed_to_obtain_camera)
                                .toastOptError()
                        }
                    }
                })

            // Assigned right after the request is issued, whatever the permission outcome.
            this.onResultListener = onResultListener
        }

        /**
         * Side length of the square scan box in dp.
         */
        const val SCAN_FRAME_SIZE = 300
    }
}
