/*
 * Shows the products of one packed box and lets the user remove that box or go on to adjust it.
 * The view tree is built in code, from top to bottom: a title bar with back and remove actions, an
 * optional Compose remark section, a product list bound to the current box, and a bottom adjust
 * button. The view models are not created here. They are looked up from sibling fragments on the
 * parent back stack, or from the activity when no sibling matches, so this screen reads and writes
 * the same state as the packing screens. Removing a box goes through a confirm dialog and
 * RemoveCurrentBoxAction. When the view model's removeCurrentBox flag turns true, the observer set
 * up in initData pops this screen.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.ktx.stackFragments
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.app.ext.ListLayout
import com.jalsania.erpwms.app.ext.background
import com.jalsania.erpwms.app.ext.color
import com.jalsania.erpwms.app.ext.font
import com.jalsania.erpwms.app.ext.getDp
import com.jalsania.erpwms.app.ext.gravity
import com.jalsania.erpwms.app.ext.inLayout
import com.jalsania.erpwms.app.ext.onClick
import com.jalsania.erpwms.app.ext.padding
import com.jalsania.erpwms.app.ext._size
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.data.model.bean.ProductModel
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.viewmodel.state.PackedListViewModel
import com.jalsania.erpwms.viewmodel.state.PackingProductListViewModel
import com.jalsania.erpwms.viewmodel.state.PackingSettingViewModel
import com.jalsania.erpwms.viewmodel.state.PackingViewModel

class BoxDetailFragment : BaseFragment<PackedListViewModel>() {
    /**
     * Shared with the fragment keyed as "PackingFragment". Its currentPackedProductList decides
     * whether adjusting is allowed.
     */
    private val mPackingViewModel: PackingViewModel by shareViewModels("PackingFragment")

    // Taken from the first sibling fragment of the given type, otherwise from the activity
    private val mSettingViewModel: PackingSettingViewModel by lazy {
        var owner: ViewModelStoreOwner? = null
        parentFragmentManager.stackFragments.forEach {
            if (owner == null && it.javaClass == PackingFragment::class.java)
                owner = it
        }
        owner?.let {
            ViewModelProvider(it).get(PackingSettingViewModel::class.java)
        } ?: ViewModelProvider(activity!!).get(PackingSettingViewModel::class.java)
    }

    /**
     * Uses the same lookup against PackingProductListFragment and supplies the remark getter and
     * value passed to the remark view.
     */
    private val mProductListViewModel: PackingProductListViewModel by lazy {
        var owner: ViewModelStoreOwner? = null
        parentFragmentManager.stackFragments.forEach {
            if (owner == null && it.javaClass == PackingProductListFragment::class.java)
                owner = it
        }
        owner?.let {
            ViewModelProvider(it).get(PackingProductListViewModel::class.java)
        } ?: ViewModelProvider(activity!!).get(PackingProductListViewModel::class.java)
    }

    /**
     * Resolves from the same store as getViewModel, so for a given owner it is the same instance.
     * It is read here only for currentBox.
     */
    private val mPackedListViewModel: PackedListViewModel by lazy {
        var owner: ViewModelStoreOwner? = null
        parentFragmentManager.stackFragments.forEach {
            if (owner == null && it.javaClass == PackedListFragment::class.java)
                owner = it
        }
        owner?.let {
            ViewModelProvider(it).get(PackedListViewModel::class.java)
        } ?: ViewModelProvider(activity!!).get(PackedListViewModel::class.java)
    }

    /**
     * Returns the view model of the PackedListFragment on the parent stack, so this screen acts on
     * the box that list holds. Otherwise it returns the activity-scoped one.
     */
    override fun getViewModel(): PackedListViewModel {
        var owner: ViewModelStoreOwner? = null
        parentFragmentManager.stackFragments.forEach {
            if (owner == null && it.javaClass == PackedListFragment::class.java)
                owner = it
        }
        return owner?.let {
            ViewModelProvider(it).get(PackedListViewModel::class.java)
        } ?: ViewModelProvider(activity!!).get(PackedListViewModel::class.java)
    }

    override fun initData() {
        // Cleared before observing, so a true value left over from an earlier removal does not pop
        // this screen as soon as it opens.
        mViewModel.removeCurrentBox.set(false)
        mViewModel.removeCurrentBox.observeOwner(this) {
            if (it) {
                // Reached after RemoveCurrentBoxAction has the view model remove the box, which
                // returns the user to the previous screen.
                nav().popBackStack()
            }
        }
    }

    override fun getLayout(): LinearLayout {
        val root = LinearLayout(context)
        root._size(-1, -1)
        root.orientation = LinearLayout.VERTICAL
        root.background("#F5F6F9")

        // Title bar: back button, title and the "remove current box" action
        val titleBar = RelativeLayout(root.context)
        root.addView(titleBar)
        titleBar._size(-1, root.getDp(48))
        titleBar.background("#FFFFFF")

        val backView = ImageView(titleBar.context)
        titleBar.addView(backView)
        backView._size(titleBar.getDp(48), titleBar.getDp(48))
        backView.padding(backView.getDp(11))
        backView.setImageResource(R.mipmap.ic_left2)
        backView.onClick {
            nav().popBackStack()
        }

        val titleView = TextView(titleBar.context)
        titleBar.addView(titleView)
        titleView._size(-2, -2)
        titleView.gravity(Gravity.CENTER_VERTICAL)
        titleView.inLayout(Gravity.CENTER) {
            color("#0C0E17")
            font(getDp(20), 1)
            setText(R.string.box_detail)
        }

        val removeView = TextView(titleBar.context)
        titleBar.addView(removeView)
        removeView._size(-2, -1)
        removeView.gravity(Gravity.CENTER_VERTICAL)
        removeView.inLayout(Gravity.END) {
            padding(bottom = getDp(16))
            color("#005BF5")
            font(getDp(16))
            setText(R.string.remove_current_box)
            // The box is removed only after confirmation. The listener keeps a reference to this
            // fragment and ignores the dialog text it receives.
            onClick {
                ConfirmDialogFragment.newInstance(
                    getString(R.string.remove_current_box),
                    "确认删除该箱？"
                ).setConfirmListener(RemoveCurrentBoxAction(this@BoxDetailFragment))
                    .show(childFragmentManager, this@BoxDetailFragment.javaClass.simpleName)
            }
        }

        val divider = View(root.context)
        root.addView(divider)
        divider._size(-1, root.getDp(1))
        divider.background("#E9EEF7")

        val composeView = ComposeView(root.context)
        composeView._size(-1, -2)
        composeView.setContent {
            Surface(color = MaterialTheme.colors.surface) {
                // The remark section is left out when remarkList is empty. The last argument tells
                // it whether the current box holds no products.
                mViewModel.remarkList.get().apply {
                    if (isNotEmpty()) {
                        PackingRemarkView(
                            context,
                            mProductListViewModel.getRemark,
                            mProductListViewModel.remark,
                            mViewModel.currentBoxProductList.get().isEmpty()
                        )
                    }
                }
            }
        }
        root.addView(composeView)

        // Each row is built by BoxDetailItemLayout from the items of currentBoxProductList.
        root.ListLayout<ProductModel>(-1, -3) {
            setData(this@BoxDetailFragment, mViewModel.currentBoxProductList)

            Item {
                BoxDetailItemLayout(this@ListLayout, this@BoxDetailFragment).invoke(this)
            }
        }

        val bottomBar = FrameLayout(root.context)
        root.addView(bottomBar)
        bottomBar._size(-1, -2)
        bottomBar.padding(bottomBar.getDp(12), bottomBar.getDp(16))
        bottomBar.background("#FFFFFF")

        val adjustButton = TextView(bottomBar.context)
        bottomBar.addView(adjustButton)
        adjustButton._size(-1, bottomBar.getDp(48))
        adjustButton.gravity(Gravity.CENTER_VERTICAL)
        adjustButton.background("#005BF5", "#B3CEFC", radius = adjustButton.getDp(4))
        adjustButton.color("#FFFFFF")
        adjustButton.font(adjustButton.getDp(18))
        adjustButton.gravity(Gravity.CENTER)
        adjustButton.setText(R.string.adjust_box)
        adjustButton.onClick {
            toAdjustBoxPage()
        }
        return root
    }

    private fun toAdjustBoxPage() {
        // Adjusting is refused while the packing screen still has products in an unfinished box.
        if (mPackingViewModel.currentPackedProductList.get().isNotEmpty()) {
            getString(R.string.have_unfinished_box_not_support_adjust_box).toast()
            return
        }

        // With batch packing, the user must confirm a message that includes the batch's inclusive
        // numbering range: batchStartNumber 5 with batchCount 3 gives "5-7".
        if (mSettingViewModel.enableBatchPacking.get()) {
            val model = mPackedListViewModel.currentBox.get()
            ConfirmDialogFragment.newInstance(
                getString(R.string.adjust_box),
                getString(
                    R.string.tip_patch_packing_adjust_box,
                    "${model.batchStartNumber}-${model.batchStartNumber + model.batchCount - 1}"
                )
            ).setConfirmListener { _ ->
                nav().navigateAction(R.id.action_navigation_box_detail_to_adjust_box)
            }.show(childFragmentManager, javaClass.simpleName)
        } else {
            // Without batch packing, the adjust page opens at once.
            nav().navigateAction(R.id.action_navigation_box_detail_to_adjust_box)
        }
    }
}
