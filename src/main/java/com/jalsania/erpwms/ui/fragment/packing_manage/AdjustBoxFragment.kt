/*
 * Builds the adjust-box screen of the packing flow in code: the user picks put-in or take-out,
 * scans a product code and, in the points tab, types a count, then finishes the adjustment. Each
 * action is handed to AdjustBoxViewModel. initData links that model to the setting, product list,
 * packed list, task list, box specification and packing models. The layout reads flags such as
 * isPoints, enableBatchPacking and showScanProduct from the setting model to show or hide rows.
 * The screen pops back through the toolbar arrow, through an OnBackEvent received over EventBus
 * between onStart and onStop, or when the view model emits a jumpId other than -1.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.app.ext.*
import com.jalsania.erpwms.data.model.bean.OnBackEvent
import com.jalsania.erpwms.data.model.bean.ProductModel
import com.jalsania.erpwms.ktx.*
import com.jalsania.erpwms.ui.widget.BarcodeScanView
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView
import com.jalsania.erpwms.viewmodel.state.AdjustBoxViewModel
import com.jalsania.erpwms.viewmodel.state.BoxSpecificationInfoViewModel
import com.jalsania.erpwms.viewmodel.state.PackedListViewModel
import com.jalsania.erpwms.viewmodel.state.PackingProductListViewModel
import com.jalsania.erpwms.viewmodel.state.PackingSettingViewModel
import com.jalsania.erpwms.viewmodel.state.PackingTaskListViewModel
import com.jalsania.erpwms.viewmodel.state.PackingViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AdjustBoxFragment : BaseFragment<AdjustBoxViewModel>() {

    /**
     * Supplies isPoints, enableBatchPacking, enableRepairBoxSize, enableRepairBoxWeight and
     * showScanProduct, which decide which rows below are visible and how a scan is handled.
     */
    private val mSettingViewModel by fragmentOwnerViewModels<PackingFragment, PackingSettingViewModel>()

    internal val mProductListViewModel by fragmentOwnerViewModels<PackingProductListFragment, PackingProductListViewModel>()

    private val mPackedListViewModel by fragmentOwnerViewModels<PackedListFragment, PackedListViewModel>()

    /**
     * Looked up by the string key "PackingTaskListViewModel" rather than by an owner type; it
     * reaches the screen's logic only through setTaskListViewModel in initData.
     */
    private val mTaskListViewModel by shareViewModels<PackingTaskListViewModel>("PackingTaskListViewModel")

    /**
     * Its owner type argument is this fragment itself, unlike the other fragmentOwnerViewModels
     * fields above; the box specification info link below navigates away from this screen.
     */
    private val mBoxSpecificationViewModel by fragmentOwnerViewModels<AdjustBoxFragment, BoxSpecificationInfoViewModel>()

    /**
     * Looked up by the key "PackingFragment", and passed to mViewModel in initData like the other
     * shared models.
     */
    private val mPackingViewModel by shareViewModels<PackingViewModel>("PackingFragment")

    /**
     * The tree, top to bottom, is a toolbar, a two-tab row, a scrolling body that takes the
     * remaining height, and a fixed finish button at the bottom.
     */
    override fun getLayout(): LinearLayout = VerticalLayout(-1, -1) {
        background("#F5F6F9")
        RelativeLayout(-1, 48.dp) {
            background("#FFFFFF")

            ImageView(48.dp, 48.dp) {
                padding(11.dp)
                setImageResource(R.mipmap.ic_left2)
                onClick {
                    // Asks for confirmation only when products have been placed in this
                    // adjustment. An empty list pops straight back. Either way the state is
                    // cleared by reset in onDestroy.
                    if (mViewModel.currentPackedProductList.get().isNotEmpty()) {
                        ConfirmDialogFragment.newInstance(
                            getString(R.string.back),
                            getString(R.string.tip_back_current_adjust_unsave)
                        )
                            .setConfirmListener {
                                nav().popBackStack()
                            }.show(childFragmentManager, javaClass.simpleName)
                    } else {
                        nav().popBackStack()
                    }
                }
            }
            TextView(-2, -2) {
                gravityInLayout(Gravity.CENTER)
                color("#0C0E17")
                font(20.dp, 1)
                setText(R.string.adjust_box)
            }

            View(-1, 1.dp) {
                gravityInLayout(Gravity.BOTTOM)
                background("#E9EEF7")
            }
        }

        HorizontalLayout(-1, 40.dp) {
            FrameLayout(-3, -1) {
                background("#FFFFFF")
                // Both tabs bind selection to the same isPoints flag, this one directly and the
                // next one through { !it }, so exactly one tab is drawn as selected. Clicking a
                // tab only writes the flag, and the bindings restyle both tabs.
                setSelected(this, mSettingViewModel.isPoints)
                onClick { mSettingViewModel.isPoints.set(true) }
                TextView(-1, -1) {
                    gravity(Gravity.CENTER)
                    color("#8993A3", selectedColor = "#0C0E17")
                    font(16.dp)
                    setText(R.string.points)
                }
                View(-1, 2.dp) {
                    gravityInLayout(Gravity.BOTTOM)
                    margin(0, 17.dp)
                    background("#00000000", selectedColor = "#005BF5")
                }
            }
            FrameLayout(-3, -1) {
                background("#FFFFFF")
                setSelected(this, mSettingViewModel.isPoints) { !it }
                onClick { mSettingViewModel.isPoints.set(false) }
                TextView(-1, -1) {
                    gravity(Gravity.CENTER)
                    color("#8993A3", selectedColor = "#0C0E17")
                    font(16.dp)
                    setText(R.string.by_parcel_scan)
                }
                View(-1, 2.dp) {
                    gravityInLayout(Gravity.BOTTOM)
                    margin(0, 17.dp)
                    background("#00000000", selectedColor = "#005BF5")
                }
            }
        }

        NestedScrollView(-1, -3) {
            VerticalLayout(-1, -2) {
                // Shows the current box number; setVisible with { !it } shows this row only while
                // batch packing is off, and the row below only while it is on, so one of the two
                // is on screen at a time.
                HorizontalLayout(-1, 40.dp) {
                    margin(1.dp)
                    background("#FFFFFF")
                    padding(0, 16.dp)
                    setVisible(this, mSettingViewModel.enableBatchPacking) { !it }
                    TextView(57.dp, -2) {
                        color("#525966")
                        font(14.dp)
                        gravity(Gravity.END)
                        setText(R.string.box_number)
                    }
                    TextView(-3, -1) {
                        margin(left = 12.dp)
                        color("#ABB5C7")
                        font(18.dp)
                        // The number is read once while the layout is built and is not bound to
                        // currentBox, so a later change of the current box does not update this
                        // text.
                        text = mPackedListViewModel.currentBox.get().number
                    }
                    TextView(-2, -1) {
                        color("#005BF5")
                        font(16.dp)
                        setText(R.string.box_specification_info)
                        // Two bindings compute the same result, so the link stays correct
                        // whichever flag changes: each one ORs its own new value with the other
                        // flag's current value. The link shows when repairing box size or box
                        // weight is enabled.
                        setVisible(this, mSettingViewModel.enableRepairBoxSize) {
                            it || mSettingViewModel.enableRepairBoxWeight.get()
                        }
                        setVisible(this, mSettingViewModel.enableRepairBoxWeight) {
                            it || mSettingViewModel.enableRepairBoxSize.get()
                        }
                        onClick {
                            nav().navigateAction(R.id.action_navigation_adjust_box_to_box_specification_info)
                        }
                    }
                }

                HorizontalLayout(-1, 40.dp) {
                    margin(1.dp)
                    background("#FFFFFF")
                    padding(0, 16.dp)
                    setVisible(this, mSettingViewModel.enableBatchPacking)
                    TextView(57.dp, -2) {
                        color("#525966")
                        font(14.dp)
                        gravity(Gravity.END)
                        setText(R.string.box_count)
                    }
                    EditText(-3, -1) {
                        margin(left = 12.dp)
                        color("#ABB5C7")
                        font(18.dp)
                        setInput(NUMBER)
                        setHint(R.string.please_input_box_count)
                        // The entered count also drives the batch box number range text further
                        // down, which recomputes on each change.
                        setText(this, mViewModel.boxCount)
                    }
                    TextView(-2, -1) {
                        color("#005BF5")
                        font(16.dp)
                        setText(R.string.box_specification_info)
                        setVisible(this, mSettingViewModel.enableRepairBoxSize) {
                            it || mSettingViewModel.enableRepairBoxWeight.get()
                        }
                        setVisible(this, mSettingViewModel.enableRepairBoxWeight) {
                            it || mSettingViewModel.enableRepairBoxSize.get()
                        }
                        onClick {
                            nav().navigateAction(R.id.action_navigation_adjust_box_to_box_specification_info)
                        }
                    }
                }

                HorizontalLayout(-1, 40.dp) {
                    margin(1.dp)
                    padding(left = 16.dp, right = 6.dp)
                    background("#FFFFFF")
                    TextView(57.dp, -2) {
                        color("#525966")
                        font(14.dp)
                        gravity(Gravity.END)
                        setText(R.string.adjust_type)
                    }
                    TextView(-3, -1) {
                        margin(left = 12.dp)
                        color("#0C0E17")
                        font(18.dp)
                        // adjustType 0 shows put-in and any other value shows take-out; the same 0
                        // test picks the query on scan and the action on the count field's enter
                        // key.
                        setText(this, mViewModel.adjustType) {
                            if (it == 0) getString(R.string.put_in) else getString(R.string.take_out)
                        }

                        onClick {
                            showAdjustTypeWindow(this)
                        }
                    }
                    ImageView(40.dp, 40.dp) {
                        padding(10.dp)
                        setImageResource(R.mipmap.ic_down)
                        onClick {
                            // Inside this block getChildAt resolves to the enclosing row, where
                            // child 0 is the label and child 1 the value text, so the popup
                            // anchors under the value just as when the text itself is clicked.
                            showAdjustTypeWindow(getChildAt(1))
                        }
                    }
                }

                HorizontalLayout(-1, 40.dp) {
                    margin(1.dp)
                    padding(left = 16.dp, right = 6.dp)
                    background("#FFFFFF")
                    TextView(57.dp, -2) {
                        color("#525966")
                        font(14.dp)
                        gravity(Gravity.END)
                        setText(R.string.wms_product_no)
                    }
                    add<BarcodeScanView>(-3, -1) {
                        // Kept so the packing count field can send focus back to the scanner.
                        mBarcodeScanView = this
                        isHintError(false)
                        clearBackground()
                        setEditTextHint(getString(R.string.please_scan_sku_or_fnsku))
                        // Any edit clears the error hint that a failed lookup may have shown.
                        textChangeCallback {
                            isHintError(false)
                        }
                        setTextEtx(this, mViewModel.productCode)
                        // The scanned code is written to productCode only when it differs, which
                        // saves a redundant update when the bound text already holds it. A
                        // non-empty code is looked up by queryProduct for put-in and by
                        // queryBoxProduct for take-out.
                        setScanListener {
                            if (it != mViewModel.productCode.get()) {
                                mViewModel.productCode.set(it)
                            }
                            if (!TextUtils.isEmpty(it)) {
                                if (mViewModel.adjustType.get() == 0) {
                                    mViewModel.queryProduct()
                                } else {
                                    mViewModel.queryBoxProduct()
                                }
                            }
                            // In the scan tab, or while isPoints holds null, the scanner is
                            // refocused and its text cleared after 100 ms so the next scan starts
                            // empty. In the points tab a non-empty code instead moves focus to the
                            // count field and enables both inputs.
                            if (mSettingViewModel.isPoints.value != true) {
                                doFocus(100)
                                postDelayed({
                                    setEditText("")
                                }, 100)
                            } else if (mViewModel.productCode.get().isNotEmpty()) {
                                mViewModel.packingCount.focused.set(true)
                                mViewModel.packingCount.disabled.set(false)
                                setDisable(false)
                            }
                        }
                        // Each isPoints change passes the new value to setDisable: entering the
                        // points tab calls setDisable(true) and the scan tab calls
                        // setDisable(false). A scan with a code in the points tab calls
                        // setDisable(false) again.
                        mSettingViewModel.isPoints.observe(viewLifecycleOwner) {
                            setDisable(it)
                        }
                        // Gives the scanner focus shortly after the layout is built, so a first
                        // scan lands in it without a tap.
                        doFocus(50)
                    }
                }

                HorizontalLayout(-1, 40.dp) {
                    margin(1.dp)
                    padding(left = 16.dp, right = 6.dp)
                    background("#FFFFFF")
                    // The count row exists only in the points tab; in the scan tab each scan is
                    // handled without a typed count.
                    setVisible(this, mSettingViewModel.isPoints)
                    TextView(57.dp, -2) {
                        color("#525966")
                        font(14.dp)
                        gravity(Gravity.END)
                        setText(R.string.packing_count)
                    }
                    EditText(-1, -1) {
                        margin(left = 12.dp)
                        color("#0C0E17", hintColor = "#ABB5C7")
                        font(18.dp)

                        setHint(R.string.please_input)
                        setInput(NUMBER)

                        // Requests a send action on the soft keyboard; onEnter below is where the
                        // typed count is acted on.
                        imeOptions = EditorInfo.IME_ACTION_SEND

                        setText(this, mViewModel.packingCount)

                        // focusing the count before a product is scanned sends the focus back to the scanner
                        setOnFocusChangeListener { _, hasFocus ->
                            if (hasFocus && TextUtils.isEmpty(mViewModel.productCode.get())) {
                                mBarcodeScanView?.doFocus()
                            }
                        }
                        // The count in packingCount is applied to the current productCode, putting
                        // it into the box for adjustType 0 and taking it out otherwise.
                        onEnter {
                            if (mViewModel.adjustType.get() == 0) {
                                mViewModel.putInProduct()
                            } else {
                                mViewModel.takeOutProduct()
                            }
                        }
                    }
                }

                TextView(-1, 36.dp) {
                    margin(8.dp)
                    background("#FFFFFF")
                    padding(0, 16.dp)
                    color("#323842")
                    font(12.dp)
                    setVisible(this, mSettingViewModel.enableBatchPacking)

                    // Shows the range of box numbers a batch will use, from batchStartNumber to
                    // batchStartNumber + boxCount - 1. For example, a start of 5 and an entered
                    // count of 3 gives 5 + 3 - 1 = 7, so boxes 5 to 7. An empty count passes an
                    // empty string as the end. The box is read afresh on each boxCount change.
                    setText(this, mViewModel.boxCount) {
                        val box = mPackedListViewModel.currentBox.get()
                        getString(
                            R.string.batch_packing_box_number,
                            box.batchStartNumber,
                            if (it.isEmpty()) "" else box.batchStartNumber + it.toIntEtx() - 1
                        )
                    }
                }
                TextView(-2, -2) {
                    margin(12.dp, 8.dp, 16.dp, 0)
                    color("#0C0E17")
                    font(14.dp)
                    setText(R.string.current_product)

                    // As with the box specification link, two bindings each combine their own
                    // value with the other's current one. The header shows only when
                    // showScanProduct is on and the queried product has a non-empty name.
                    setVisible(this, mSettingViewModel.showScanProduct) {
                        it && mViewModel.queryProduct.get().name.isNotEmpty()
                    }
                    setVisible(this, mViewModel.queryProduct) {
                        it.name.isNotEmpty() && mSettingViewModel.showScanProduct.get()
                    }
                }
                VerticalLayout(-1, -2) {
                    background("#FFFFFF")
                    padding(8.dp, 16.dp)
                    setVisible(this, mSettingViewModel.showScanProduct) {
                        it && mViewModel.queryProduct.get().name.isNotEmpty()
                    }
                    setVisible(this, mViewModel.queryProduct) {
                        it.name.isNotEmpty() && mSettingViewModel.showScanProduct.get()
                    }
                    val nameView = EllipsizeClickTextView(context)
                    addView(nameView)
                    nameView.apply {
                        _size(-2, -2)
                        gravity(Gravity.CENTER_VERTICAL)
                        color("#0B1019")
                        font(14.dp)

                        setText(this, mViewModel.queryProduct) {
                            // Names longer than 24 characters are cut to their first 24 followed
                            // by "...". A 30-character name shows 24 characters and the dots,
                            // while a name of exactly 24 is shown whole.
                            if (it.name.length > 24) "${it.name.substring(0, 24)}..." else it.name
                        }
                    }
                    HorizontalLayout(-1, -2) {
                        margin(8.dp)
                        ImageView(68.dp, 68.dp) {
                            // Loads the queried product's imgUrl, with img_error as the fallback
                            // image.
                            setUrl(this, mViewModel.queryProduct, { it.imgUrl }, R.mipmap.img_error)
                            // Each new queried product sets up the image's click viewer again with
                            // that product's URL; the safe call passes null when the emitted value
                            // is null.
                            mViewModel.queryProduct.observe(viewLifecycleOwner) {
                                clickImageViewer(it?.imgUrl)
                            }
                        }

                        VerticalLayout(-3, -2) {
                            margin(left = 8.dp)
                            HorizontalLayout(-1, -2) {
                                TextView(-2, -2) {
                                    color("#777777")
                                    font(14.dp)
                                    text = "SKU："
                                }
                                TextView(-2, -2) {
                                    color("#0C0E17")
                                    font(14.dp)

                                    setText(this, mViewModel.queryProduct) { it.sku }
                                }
                            }
                            HorizontalLayout(-1, -2) {
                                TextView(-2, -2) {
                                    color("#777777")
                                    font(14.dp)
                                    text = "FNSKU："
                                }
                                TextView(-2, -2) {
                                    color("#0C0E17")
                                    font(14.dp)

                                    setText(this, mViewModel.queryProduct) { it.fnsku }
                                }
                            }

                            HorizontalLayout(-1, -2) {
                                TextView(-2, -2) {
                                    color("#777777")
                                    font(14.dp)
                                    text = "${getString(R.string.store)}："
                                }
                                TextView(-2, -2) {
                                    color("#0C0E17")
                                    font(14.dp)

                                    setText(this, mViewModel.queryProduct) { it.store }
                                }
                            }
                        }

                        View(1.dp, 50.dp) {
                            margin(0, 12.dp)
                            background("#E9EEF7")
                        }
                        VerticalLayout(-2, -2) {
                            gravity(Gravity.CENTER_HORIZONTAL)
                            TextView(-2, -2) {
                                color("#0C0E17")
                                font(20.dp)
                                // The waiting count is unPackedCount + takeOutCount - packedCount.
                                // For example, 10 unpacked, 2 taken out and 5 packed shows 10 + 2
                                // - 5 = 7.
                                setText(this, mViewModel.queryProduct) { (it.unPackedCount + it.takeOutCount - it.packedCount).toString() }
                            }
                            TextView(-2, -2) {
                                margin(4.dp)
                                color("#525966")
                                font(12.dp)
                                setText(R.string.wait_packed_count)
                            }
                        }
                    }
                }

                TextView(-2, -2) {
                    margin(12.dp, 8.dp, 16.dp, 0)
                    color("#0C0E17")
                    font(14.dp)
                    setText(R.string.box_detail)
                }
                // The list reloads from currentPackedProductList only when queryProduct emits. A
                // change to the packed list that is not followed by a queryProduct update does not
                // redraw it here.
                ListLayout<ProductModel>(-1, -1) {
                    mViewModel.queryProduct.observeOwner(this@AdjustBoxFragment) {
                        setData(mViewModel.currentPackedProductList.get())
                    }

                    Item {
                        VerticalLayout(-1, -2) {
                        VerticalLayout(-1, -2) {
                            padding(16.dp)
                            background("#FFFFFF")
                            HorizontalLayout(-1, -2) {
                                margin(0, 8.dp)
                                TextView(-2, -2) {
                                    color("#777777")
                                    font(14.dp)
                                    text = "${getString(R.string.product_name)}："
                                }
                                TextView(-2, -2) {
                                    color("#0C0E17")
                                    font(14.dp)
                                    this@Item.setText(this) { it.name }
                                }
                            }
                            HorizontalLayout(-1, -2) {
                                margin(0, 8.dp)
                                TextView(-2, -2) {
                                    color("#777777")
                                    font(14.dp)
                                    text = "${getString(R.string.sku)}："
                                }
                                TextView(-2, -2) {
                                    color("#0C0E17")
                                    font(14.dp)
                                    this@Item.setText(this) { it.sku }
                                }
                            }
                            HorizontalLayout(-1, -2) {
                                margin(0, 8.dp)
                                TextView(-2, -2) {
                                    color("#777777")
                                    font(14.dp)
                                    text = "${getString(R.string.fnsku)}："
                                }
                                TextView(-2, -2) {
                                    color("#0C0E17")
                                    font(14.dp)
                                    this@Item.setText(this) { it.fnsku }
                                }
                            }
                            HorizontalLayout(-1, -2) {
                                margin(0, 8.dp)
                                TextView(-2, -2) {
                                    color("#777777")
                                    font(14.dp)
                                    text = "${getString(R.string.quantity)}："
                                }
                                TextView(-2, -2) {
                                    color("#0C0E17")
                                    font(14.dp)
                                    // Quantity shows the product's packedCount within this box.
                                    this@Item.setText(this) { it.packedCount.toString() }
                                }
                            }
                        }
                        View(-1, 1.dp) {
                            background("#E9EEF7")
                        }
                        }
                    }
                }
            }
        }

        FrameLayout(-1, -2) {
            padding(12.dp, 16.dp)
            background("#FFFFFF")
            TextView(-1, 48.dp) {
                background("#005BF5", radius = 4.dp)
                color("#FFFFFF")
                font(18.dp)
                gravity(Gravity.CENTER)
                setText(R.string.finish_adjust)
                onClick {
                    // A missing size or weight is shown in a dialog whose confirm saves the box
                    // anyway; otherwise the box is saved at once. jumpId then pops back.
                    mViewModel.checkSavePacking({
                        ConfirmDialogFragment.newInstance(getString(R.string.box_specification_info), it)
                            .setConfirmListener { mViewModel.savePacking() }
                            .show(childFragmentManager, javaClass.simpleName)
                    }) {
                        mViewModel.savePacking()
                    }
                }
            }
        }
    }

    /**
     * Shows a drop-down under the given view with the two adjust types; picking one writes 0
     * (put-in) or 1 (take-out) to adjustType and dismisses the window. The bound label above then
     * updates.
     */
    private fun showAdjustTypeWindow(it: View) {
        val window = PopupWindow(requireContext())
        // Outside touches are allowed to dismiss the window, and the background drawable is set to
        // null.
        window.isOutsideTouchable = true
        window.setBackgroundDrawable(null)
        val view = VerticalLayout(-1, -2) {
            background("#FFFFFF")
            border("#F5F6F9", width = 2.dp)
            TextView(-1, 48.dp) {
                color("#0C0E17")
                font(18.dp)
                padding(left = 16.dp)
                setText(R.string.put_in)
                onClick {
                    mViewModel.adjustType.set(0)
                    window.dismiss()
                }
            }
            View(-1, 1.dp) {
                background("#F5F6F9")
            }
            TextView(-1, 48.dp) {
                color("#0C0E17")
                font(18.dp)
                padding(left = 16.dp)
                setText(R.string.take_out)
                onClick {
                    mViewModel.adjustType.set(1)
                    window.dismiss()
                }
            }
        }

        window.contentView = view
        // Sizing is posted to the anchor's queue so its width has been measured; the window is
        // made as wide as the anchor and shifted left by it.getDp(12).
        it.post {
            window.width = it.width
            window.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.showAsDropDown(it, -it.getDp(12), 0)
        }
    }

    /**
     * Hands the other models to mViewModel so its query, put-in, take-out and save methods
     * triggered from the layout can reach them. The flag is set first, so onDestroy knows there is
     * state to reset.
     */
    override fun initData() {
        viewBuilt = true
        mViewModel.setSettingViewModel(mSettingViewModel)
        mViewModel.setProductListViewModel(mProductListViewModel)
        mViewModel.setPackedListViewModel(mPackedListViewModel)
        mViewModel.setTaskListViewModel(mTaskListViewModel)
        mViewModel.setBoxSpecificationViewModel(mBoxSpecificationViewModel)
        mViewModel.setPackingViewModel(mPackingViewModel)
        // -1 means no pending jump. Any other value is a destination id, and popBackStack(it,
        // false) pops down to that destination while keeping it on the stack.
        mViewModel.jumpId.observeOwner(this) {
            if (it != -1) {
                nav().popBackStack(it, false)
            }
        }
    }

    /**
     * Reset runs when the fragment itself is destroyed, not when only its view is, so moving
     * forward keeps the placed products. This covers the toolbar back path, which pops without
     * calling reset itself. An instance restored on the back stack that never built its view
     * has nothing to reset.
     */
    override fun onDestroy() {
        if (viewBuilt) mViewModel.reset()
        super.onDestroy()
    }

    /** Set once this instance has built its view: mViewModel and the shared models exist only then. */
    private var viewBuilt = false

    /**
     * Set while the layout is built; stays null until the scanner view has been created, hence the
     * safe call in the focus listener.
     */
    private var mBarcodeScanView: BarcodeScanView? = null

    /**
     * Delivered on the main thread, and only while this fragment is started, since registration
     * spans onStart to onStop. Unlike the toolbar arrow, this path checks the list through
     * ListIsNotEmpty and calls reset itself before popping when the user confirms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackPressed(onBackEvent: OnBackEvent) {
        if (ListIsNotEmpty(mViewModel.currentPackedProductList)) {
            ConfirmDialogFragment.newInstance(
                getString(R.string.back),
                getString(R.string.tip_back_current_adjust_unsave)
            )
                .setConfirmListener {
                    mViewModel.reset()
                    nav().popBackStack()
                }.show(childFragmentManager, javaClass.simpleName)
            // Returning here leaves the screen open; it pops only if the user confirms the dialog.
            return
        }
        nav().popBackStack()
    }

    override fun onStart() {
        super.onStart()
        // Registers the subscriber so back events reach it while visible. The unregister in onStop
        // keeps a stopped instance from handling them or staying registered.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
