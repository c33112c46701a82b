/*
 * Shows a centered dialog offering an app update, built from a VersionBean passed in through
 * newInstance's arguments. initView reads the bean, fills the title and changelog, wires the
 * buttons and ends in reset, the idle state. Tapping update either starts VersionUpdateService
 * with the download URL and swaps in the progress bar, or opens the app's settings page when
 * storage permission is missing. setProcess and setLoadingFailed are public hooks that show
 * download progress or fall back to a retry label. The bean's isCoerceUpdate decides whether the
 * skip button is offered.
 */
package com.jalsania.erpwms.ui.widget.version

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View

import com.galvevo.base.permission.PermissionConstant
import com.galvevo.core.Cxt
import com.galvevo.core.tools.CommonTools
import com.jalsania.common.ext.util.clickNoRepeat
import com.jalsania.common.ext.util.loge
import com.jalsania.common.ext.view.setDialogGravity
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.service.VersionUpdateService
import com.jalsania.erpwms.data.model.bean.VersionBean
import com.jalsania.erpwms.databinding.FragmentVersionManagerBinding
import com.jalsania.erpwms.ui.widget.BaseDialogFragment

import pub.devrel.easypermissions.EasyPermissions

/**
 * 版本更新
 */
class VersionManagerFragment : BaseDialogFragment<FragmentVersionManagerBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(bean: VersionBean) = VersionManagerFragment().apply {
            val argument = Bundle()
            argument.putSerializable(ARG_VERSIONBEAN, bean)
            arguments = argument
        }
    }

    override fun initData() {

    }

    var bean: VersionBean? = null

    override fun onStart() {
        super.onStart()
        setDialogGravity(Gravity.CENTER)
    }

    override fun initView() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(true)
        // The last call wins, so neither back presses nor outside taps close the dialog;
        // tvNotUpdate's dismiss is the only close path here.
        dialog?.setCancelable(false)
        arguments?.run {
            bean = getSerializable(ARG_VERSIONBEAN) as VersionBean
        }
        bind?.apply {
            progressBar.max = 100

            tvUpdate.clickNoRepeat {
                context?.run {
                    checkPermission(this)
                }
            }
            tvNotUpdate.clickNoRepeat {
                dismiss()
            }
            bean?.run {
                tvTitle.text=getString(R.string.wms_to_update,versionInfo?.versionName)
                // Turns literal backslash-n pairs in the changelog into real line breaks, e.g.
                // "fix A\\nfix B" becomes two lines.
                tvContent.text = versionInfo?.changelog?.replace("\\n", "\n")
            }
        }

        // Must run after bean is read, because reset uses bean's isCoerceUpdate to hide or show
        // tvNotUpdate.
        reset()
    }

    fun setData(isCoerceUpdate:Boolean) {
        reset()
    }

    fun setProcess(process: Long,total: Long) {
        // Float math avoids integer truncation, e.g. 512 of 2048 gives 0.25 × 100 = 25. A total of
        // 0 gives infinity or NaN instead of throwing.
        val i = (process * 1f / total * 100).toInt()
        bind?.apply {
            progressBar.progress=i
            tvProgress.text="$i%"
        }
    }

    /**
     * 下载失败
     */
    fun setLoadingFailed(){
        // Brings back the update button and hides progress, then relabels it so the same tap
        // retries the download.
        reset()
        bind?.apply {
            tvUpdate.text=getString(R.string.wms_download_again)
        }
    }

    fun reset() {
        bind?.apply {
            tvUpdate.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            tvProgress.visibility = View.GONE
            tvUpdate.text = getString(R.string.wms_update_now)
            // A forced update hides the skip button; a false or missing flag keeps it visible.
            tvNotUpdate.visibility = if (bean?.versionInfo?.isCoerceUpdate == true) View.GONE else View.VISIBLE
            loge(bean?.versionInfo?.isCoerceUpdate.toString(),"VersionManagerFragment")
        }
    }

    private fun checkPermission(context: Context) {
        // With storage permission granted, the dialog switches to progress mode and the service
        // gets the URL under the "data" extra.
        if (EasyPermissions.hasPermissions(context, *PermissionConstant.PermissionGroup.STORAGE_PERMISSION)) {
            bind?.apply {
                tvUpdate.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                tvProgress.visibility = View.VISIBLE
            }
											val intent = Intent(context, VersionUpdateService::class.java)
											intent.putExtra("data",bean?.versionInfo?.url)
											context.startService(intent)
        } else{
													//没权限
													val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
													val uri = Uri.fromParts("package", context.packageName, null)
													intent.data = uri
													// startActivity throws when no activity handles the
													// settings intent; the catch keeps the dialog alive
													// and the toast still shows.
													try {
																context.startActivity(intent);
													} catch (exception: Exception) {
																exception.printStackTrace();
													}
													CommonTools.showLongToast(Cxt.get(),StringUtils.getStr(this,R.string.enable_permission_prompt))
        }
    }
}
