/*
 * Renders a list of packed boxes with a checkbox, box number, packed count and product thumbnails
 * per row, plus bottom buttons to check every box or remove the checked ones after a confirmation
 * dialog. In initData the fragment hands the packing, product-list and task-list view models to
 * its own PackedListViewModel, so that model can reach their state, and asks CommonConfigViewModel
 * for the out-packing config. The rows read mViewModel.boxList and the remove button reads
 * checkedBoxList. Taps on a row, its checkbox or the buttons call setCurrentBox, check, checkAll
 * or removeAll on mViewModel.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.ktx.stackFragments
import android.view.Gravity
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.app.ext.*
import com.jalsania.erpwms.data.model.bean.BoxModel
import com.jalsania.erpwms.ktx.*
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel
import com.jalsania.erpwms.viewmodel.state.PackedListViewModel
import com.jalsania.erpwms.viewmodel.state.PackingProductListViewModel
import com.jalsania.erpwms.viewmodel.state.PackingTaskListViewModel
import com.jalsania.erpwms.viewmodel.state.PackingViewModel

/**
 * 已打包箱子列表
 */
class PackedListFragment : BaseFragment<PackedListViewModel>() {

    /**
     * Resolved through shareViewModels with the key "PackingFragment" and passed to mViewModel in
     * initData.
     */
    private val mPackingViewModel by shareViewModels<PackingViewModel>("PackingFragment")
    private val mTaskListViewModel by
        shareViewModels<PackingTaskListViewModel>("PackingTaskListViewModel")

    // Prefer the view model of a sibling PackingProductListFragment, otherwise the activity's
    private val mProductListViewModel by lazy {
        // The match compares the exact runtime class, so a subclass of PackingProductListFragment
        // on the stack is not picked. Because the property is lazy, this scan runs on first
        // access, which is the setter call in initData.
        val fragment1 =
            parentFragmentManager.stackFragments.firstOrNull {
                it.javaClass == PackingProductListFragment::class.java
            }
        if (fragment1 != null) {
            val provider = ViewModelProvider(fragment1)
            provider.get(PackingProductListViewModel::class.java)
        } else {
            val provider =
                ViewModelProvider(activity!!)
            provider.get(PackingProductListViewModel::class.java)
        }
    }
    /**
     * Scoped to this fragment by viewModels(), so it is not the instance other screens hold.
     */
    private val common by viewModels<CommonConfigViewModel>()

    override fun initData() {

        // Reading mProductListViewModel in these setters is what triggers its lazy lookup, so the
        // sibling fragment must already be on the stack by now to be found.
        mViewModel.setPackingViewModel(mPackingViewModel)
        mViewModel.setProductListViewModel(mProductListViewModel)
        mViewModel.setTaskListViewModel(mTaskListViewModel)

        // Requests the out-packing config; the result is not read anywhere in this fragment.
        common.getOutPackingConfig()
    }

    /**
     * Builds the whole view tree in code: a title bar, a divider, the box list, another divider
     * and the bottom action bar.
     */
    override fun getLayout(): LinearLayout {

        return VerticalLayout(-1, -1) {

            background("#F5F6F9")

            RelativeLayout(-1, getDp(48)) {

                background("#FFFFFF")

                ImageView(getDp(48), getDp(48)) {

                    padding(getDp(11))

                    setImageResource(R.mipmap.ic_left2)

                    // The back arrow pops the navigation back stack instead of finishing the
                    // activity.
                    onClick { nav().popBackStack() }
                }


                TextView(-2, -2) {

                    gravity(Gravity.CENTER_VERTICAL)

                    inLayout(17) {

                        color("#0C0E17")

                        font(getDp(20), 1)

                        setText(R.string.packed_list)
                    }
                }
            }



            View(-1, getDp(1)) {

                background("#E9EEF7")
            }


            ListLayout<BoxModel>(-1, -3) {

                margin(getDp(8))

                // The list rows come from mViewModel.boxList, passed in together with this
                // fragment.
                setData(this@PackedListFragment, mViewModel.boxList)

                Item {

                    HorizontalLayout(-1, -2) {

                        margin(getDp(8))

                        background("#FFFFFF")

                        padding(getDp(12), getDp(16))

                        onClick {

                            // If the row has no bound data, no current box is set, yet the
                            // navigation below still runs.
                            this@Item.data?.let {
                                mViewModel.apply {
                                    setCurrentBox(it)
                                }
                            }
                            // The detail screen opens after setCurrentBox, so it can find the
                            // chosen box already in mViewModel.
                            nav().navigateAction(
                                R.id.action_navigation_all_packed_list_to_box_detail
                            )
                        }

                        CheckBox(-2, -2) {

                            // The checked state is read from each box's checked field whenever the
                            // row binds, not kept by the CheckBox itself.
                            this@Item.setChecked(this) { it.checked }

                            onClick {
                                // The toggle is routed to mViewModel, which owns the checked
                                // state; data may be null here.
                                mViewModel.check(this@Item.data)
                            }
                        }

                        VerticalLayout(-3, -2) {

                            margin(left = getDp(10), right = getDp(5))

                            HorizontalLayout(-1, -2) {

                                TextView(-2, -2) {

                                    gravity(Gravity.CENTER_VERTICAL)

                                    color("#777777")

                                    font(getDp(14))

                                    setText("${getString(R.string.box_number)}：")
                                }

                                TextView(-3, -2) {

                                    gravity(Gravity.CENTER_VERTICAL)

                                    color("#0C0E17")

                                    font(getDp(14))

                                    this@Item.setText(this) { it.number.toString() }
                                }

                                TextView(-2, -2) {

                                    gravity(Gravity.CENTER_VERTICAL)

                                    color("#777777")

                                    font(getDp(14))

                                    setText("${getString(R.string.count)}：")
                                }

                                TextView(-3, -2) {

                                    gravity(Gravity.CENTER_VERTICAL)

                                    color("#0C0E17")

                                    font(getDp(14))

                                    this@Item.setText(this) { it.packedCount.toString() }
                                }


                            }

                            HorizontalLayout(-1, -2) {

                                margin(getDp(14))

                                // Rows are rebound as the list changes, so the thumbnail strip is
                                // rebuilt on each bind; without removeAllViews, views from the
                                // previous box would pile up in the row.
                                this@Item.onBind { box ->
                                    removeAllViews()
                                    // Only indices 0 to 4 get a thumbnail, so a box with 7
                                    // products shows five images.
                                    box.productList.forEachIndexed { index, productImageRespBeen ->
                                        if (index <= 4) {

                                            RelativeLayout(getDp(44), getDp(40)) {
                                                margin(right = getDp(2))
                                                ImageView(getDp(36), getDp(36)) {
                                                    gravityInLayout(Gravity.BOTTOM)
                                                    // Loads the product image with img_error as the
                                                    // error placeholder and a radius of getDp(4); a tap
                                                    // opens the image viewer for the same URL.
                                                    setUrl(
                                                        this,
                                                        productImageRespBeen.imgUrl,
                                                        R.mipmap.img_error,
                                                        getDp(4)
                                                    )
                                                    clickImageViewer(productImageRespBeen.imgUrl)
                                                }


                                                // Badge with this product's packed count in the box,
                                                // placed at the top end over the image, which sits
                                                // at the bottom of its 44×40 cell.
                                                TextView(-2, getDp(16)) {
                                                    gravity(Gravity.CENTER_VERTICAL)
                                                    minWidth = getDp(16)
                                                    gravityInLayout(Gravity.END)
                                                    background("#F0F2F5", radius = getDp(30))
                                                    color("#323842")
                                                    font(getDp(10))
                                                    gravity(Gravity.CENTER)

                                                    setText(
                                                        productImageRespBeen.boxPackedCount.toString()
                                                    )
                                                }

                                            }
                                        }
                                    }

                                    // The total count label shows once there are more than 3
                                    // products: with 4 products, four thumbnails and the label 4
                                    // appear; with 7, five thumbnails and the label 7.
                                    if (box.productList.size > 3) {
                                        TextView(-2, -2) {

                                            gravity(Gravity.CENTER_VERTICAL)

                                            margin(left = getDp(6))

                                            color("#525966")

                                            font(getDp(14))


                                            setText(box.productList.size.toString())
                                        }
                                    }
                                }

                            }

                        }

                        // Arrow icon on the right end of each row.
                        ImageView(getDp(20), getDp(20)) {

                            setImageResource(R.mipmap.ic_right)

                        }


                    }
                }

            }



            View(-1, getDp(1)) {

                background("#E9EEF7")
            }


            HorizontalLayout(-1, -2) {

                background("#FFFFFF")

                padding(getDp(12), getDp(16))

                TextView(-3, getDp(48)) {

                    gravity(Gravity.CENTER_VERTICAL)

                    background("#FFFFFF", radius = getDp(4))

                    border("#BFC2C7", radius = getDp(4))

                    color("#323842")

                    font(getDp(18))

                    gravity(Gravity.CENTER)

                    setText(R.string.check_all)

                    // Checking every box is delegated to mViewModel, which updates the checked
                    // state the row checkboxes read.
                    onClick { mViewModel.checkAll() }
                }


                TextView(-5, getDp(48)) {

                    gravity(Gravity.CENTER_VERTICAL)

                    margin(left = getDp(10))

                    // Uses #B3CEFC as the background colour when the button is disabled.
                    background("#005BF5", disabledColor = "#B3CEFC", radius = getDp(4))

                    color("#FFFFFF")

                    font(getDp(18))

                    gravity(Gravity.CENTER)

                    // The remove button stays disabled while checkedBoxList is empty, so the
                    // dialog cannot open with nothing checked.
                    setDisabled(this, mViewModel.checkedBoxList) { it.isEmpty() }

                    setText(R.string.remove_all)

                    onClick {
                        val title = getString(R.string.remove_packed)
                        val content = getString(R.string.remove_packed_tip)
                        // removeAll runs only when the user confirms; the dialog uses the child
                        // fragment manager with the simple name of PackedListViewModel as its tag.
                        ConfirmDialogFragment.newInstance(title, content)
                            .setConfirmListener {
                                mViewModel.removeAll()
                            }
                            .show(
                                childFragmentManager,
                                PackedListViewModel::class.simpleName
                            )
                    }
                }

            }
        }
    }
}
