/*
 * Shows a paged, pull-to-refresh list of quality items in Compose and lets the user open one on
 * the quality prefix screen by tapping a row or by scanning a code. A scan runs a search on the
 * view model. One hit opens that item directly, and several hits open a QualitySelectFragment
 * dialog to choose from. Every way of opening an item stores it in a ShareViewModel shared with
 * the prefix screen and sets isReloadData before navigating. onResume checks that flag and reloads
 * the list after the user returns.
 */
package com.jalsania.erpwms.ui.fragment.quality

import android.Manifest
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.galvevo.core.tools.PhoneUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.util.SensorsUtils
import com.jalsania.erpwms.data.model.bean.QualityItem
import com.jalsania.erpwms.databinding.FragmentQualityListBinding
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.composeui.SmartRefreshWidget
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.ui.widget.PupPicker
import com.jalsania.erpwms.viewmodel.state.QualityViewModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QualityListFragment :
    BaseWmsFragment<QualityViewModel, FragmentQualityListBinding>(){

    /**
     * Holds the multi-match chooser only while it is showing; the dismiss listener sets it back to
     * null.
     */
    var qualitySelectFragment: QualitySelectFragment? = null

    // shared with the quality prefix screen
    private val shareViewModel: ShareViewModel<QualityItem> by shareViewModels("QualityPrefixFragment")

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click=ProxyClick()
        mDatabind.vm=mViewModel
        mDatabind.toolbar.setTitle(StringUtils.getStr(this,R.string.wms_quality_management))
        mDatabind.toolbar.clickBackCall {
            nav().popBackStack()
        }

        mDatabind.scView.clearBackground()
        // The error and success callbacks both clear the scan box, so the next scan starts from
        // empty text. An empty result does nothing more.
        mDatabind.scView.setScanListener { str ->
                mViewModel.searchListByPage(str,true,
                    err = {
                        mDatabind.scView.setEditText("")
                    },
                    call = {
                        mDatabind.scView.setEditText("")
                        if (it.isNotEmpty()){
                            // A single match skips the chooser and goes straight to the prefix
                            // screen.
                            if (it.size==1){
                                mViewModel.isReloadData=true
                                shareViewModel.setData(it.first())
                                nav().navigateAction(R.id.qualityListFragment_to_qualityPrefixFragment)
                            }else{
                                // The chooser gets the scanned text, the shelves-type live data
                                // and all matches.
                                qualitySelectFragment= QualitySelectFragment(
                                    str,
                                    mViewModel.shelvesTypeLiveData,
                                    it)
                                qualitySelectFragment?.apply {

                                    // Picking an entry follows the same steps as a direct hit: set
                                    // the reload flag, share the item, then navigate.
                                    setOnItemClickListener {
                                        mViewModel.isReloadData=true
                                        shareViewModel.setData(it)
                                        nav().navigateAction(R.id.qualityListFragment_to_qualityPrefixFragment)
                                    }
                                    setOnDismissListener {
                                        qualitySelectFragment=null
                                    }
                                }
                                qualitySelectFragment?.show(childFragmentManager,"QualityListFragment")
                            }
                        }
                    })
        }


        mDatabind.content.setContent {
                Surface {
                    // The Unit key makes this run only once, when the content first enters
                    // composition. It applies the current search label through changeState, then
                    // loads the first page.
                    LaunchedEffect(Unit ) {
                        mViewModel.changeState()
                        mViewModel.loadListByPage(isRefresh = true)
                    }
                    val list = mViewModel.qualityList
                    SmartRefreshWidget(modifier = Modifier.padding(top = 8.dp),
                        dataList = list,
                        isNeedRefresh = true,
                        isSkeleton = mViewModel.isSkyStone,
                        onRefresh = { mViewModel.loadListByPage(true) },
                        onLoadMore = { mViewModel.loadListByPage(false) }) {
                        // Each row shares the tapped item and navigates, just as a scan hit does.
                        items(list.size){
                            QualityItemWidget(modifier=Modifier.clickable {
                                mViewModel.isReloadData=true
                                shareViewModel.setData(list[it])
                                nav().navigateAction(R.id.qualityListFragment_to_qualityPrefixFragment)
                            },list[it])
                            // Dividers go only between rows, never after the last one. For
                            // example, with 3 items, dividers follow indices 0 and 1 only.
                            if (list.size>1&&it != list.size - 1){
                                HorizontalDivider(thickness=1.dp,color = Color(0xFFE9EEF7))
                            }
                        }
                    }
                }
        }

    }

    override fun createObserver() {
    }

    override fun lazyLoadData() {
        SensorsUtils.track("质检列表次数")
        // The check covers camera, read storage and write storage. The request asks for camera
        // plus the storage permission group.
        if (!XXPermissions.isGranted(requireContext(), Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            XXPermissions.with(requireContext())
                .permission(Manifest.permission.CAMERA)
                .permission(Permission.Group.STORAGE)
                .request(object : OnPermissionCallback{
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    }
                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        // If the user chose not to be asked again, a confirm dialog offers the
                        // system permission page for the denied permissions. Otherwise a short
                        // toast reports the failure.
                        if (doNotAskAgain){
                            ConfirmDialogFragment.newInstance(
                                StringUtils.getStr(this@QualityListFragment, R.string.wms_tips),
                                getString(R.string.wms_you_need_to_grant_permission_qt), ).setConfirmListener{
                                XXPermissions.startPermissionActivity(requireContext(), permissions)
                            }.show ( childFragmentManager,"XXPermissions")
                        }else{
                            toast(StringUtils.getStr(this@QualityListFragment, R.string.wms_failed_to_obtain_photo))
                        }
                    }
                })
        }
        // Ends the skeleton placeholder 5000 ms after lazy loading starts, whether or not data has
        // arrived. lifecycleScope cancels this wait if the fragment's lifecycle is destroyed
        // first.
        lifecycleScope.launch {
            delay(5000)
            if (mViewModel.isSkyStone){
                mViewModel.isSkyStone=false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only after a screen here has set the flag before navigating away. The scan box
        // is cleared so the refreshed first page is loaded.
        if (mViewModel.isReloadData){
            mDatabind.scView.setEditText("")
            mViewModel.loadListByPage(true)
        }
    }

    inner class ProxyClick {
        fun clickBack() {
            nav().navigateUp()
        }

        /**
         * Lets the user pick between the documents label and the product-number label as the
         * search mode.
         */
        fun pickType() {
            activity?.let {
                PupPicker(it)
                    .setCurrentText(mViewModel.selectLabel.get())
                    .setList(mutableListOf(*arrayOf(
                    StringUtils.getStr(this@QualityListFragment, R.string.wms_documents),
                    StringUtils.getStr(this@QualityListFragment, R.string.wms_product_no),)))
                    .setCallbackListener {
                        // After the label changes, changeState applies the new mode. Focus returns
                        // to the scanner with empty text, ready for the next scan.
                        mViewModel.selectLabel.set(it)
                        mViewModel.changeState()
                        mDatabind.scView.doFocus()
                        mDatabind.scView.setEditText("")
                    }
                    .showAsDropDown(mDatabind.label,PhoneUtils.dp2px(-15F),PhoneUtils.dp2px(0F),3)
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_quality_list
}
