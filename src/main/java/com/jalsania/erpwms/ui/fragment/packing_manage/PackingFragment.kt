/*
 * Drives the packing screen, where an operator scans products into boxes and then finishes each
 * box or submits the whole task. PackingViewModel holds the working state and logic. initData
 * links it once to the settings, product-list, box-specification and task-list view models, then
 * observes its results to navigate or show dialogs. getLayout builds the view tree with a layout
 * DSL and binds each widget to observable fields on those view models. Widget callbacks call back
 * into PackingViewModel, and the back arrow and EventBus back events share one rule that confirms
 * before a non-empty current box is discarded.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.ktx.stackFragments
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.app.ext.*
import com.jalsania.erpwms.app.ext.ObservableData
import com.jalsania.erpwms.app.ext.ListIsNotEmpty
import com.jalsania.erpwms.app.ext.getInt
import com.jalsania.erpwms.app.util.SensorsUtils
import com.jalsania.erpwms.data.model.bean.OnBackEvent
import com.jalsania.erpwms.ktx.clickableExt
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ktx.toIntEtx
import com.jalsania.erpwms.ui.widget.BarcodeScanView
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel
import com.jalsania.erpwms.viewmodel.state.BoxSpecificationInfoViewModel
import com.jalsania.erpwms.viewmodel.state.PackingProductListViewModel
import com.jalsania.erpwms.viewmodel.state.PackingSettingViewModel
import com.jalsania.erpwms.viewmodel.state.PackingTaskListViewModel
import com.jalsania.erpwms.viewmodel.state.PackingViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The base is typed to the plain BaseViewModel; every screen-specific view model is obtained
 * through the delegates and lazy lookups below.
 */
class PackingFragment : BaseFragment<BaseViewModel>() {

    /**
     * Internal rather than private, so code outside this class in the same module can reach the
     * packing state through the fragment.
     */
    internal val mViewModels: PackingViewModel by shareViewModels("PackingFragment")

    /**
     * Obtained through shareViewModels with its own string key, and handed to mViewModels in
     * initData.
     */
    private val mTaskListViewModel: PackingTaskListViewModel by shareViewModels("PackingTaskListViewModel")

    /**
     * Held so code outside getLayout (the count field's focus listener and the finish-box
     * callback) can send focus back to the scanner; it stays null until getLayout has run.
     */
    private var mBarcodeScanView: BarcodeScanView? = null

    /**
     * Lazy, so the owner is chosen on first access, which is during getLayout or initData, and is
     * not looked up again. If a PackingProductListFragment is in the parent manager's stack, that
     * fragment's store is used; otherwise the instance is scoped to the activity.
     */
    private val mProductListViewModel by lazy {
        ViewModelProvider(
            parentFragmentManager.stackFragments.find {
                it::class.java == PackingProductListFragment::class.java
            } ?: activity!!
        )[PackingProductListViewModel::class.java]
    }

    /**
     * Looks for a PackingFragment in the parent stack, which can be this fragment itself, and
     * falls back to the activity. The setting flags read throughout getLayout come from whichever
     * store is found first.
     */
    private val mSettingViewModel by lazy {
        ViewModelProvider(
            parentFragmentManager.stackFragments.find {
                it::class.java == PackingFragment::class.java
            } ?: activity!!
        )[PackingSettingViewModel::class.java]
    }

    /**
     * Resolved by the same PackingFragment-or-activity lookup as the settings view model, so both
     * live in the same store.
     */
    private val mBoxSpecificationViewModel by lazy {
        ViewModelProvider(
            parentFragmentManager.stackFragments.find {
                it::class.java == PackingFragment::class.java
            } ?: activity!!
        )[BoxSpecificationInfoViewModel::class.java]
    }

    /**
     * Scoped to this fragment alone. Its two box-fill flags gate the auto-filled count in initData
     * and the AUTO badge in the layout.
     */
    internal val commonConfigViewModel: CommonConfigViewModel by viewModels()
    /**
     * Assigned when getLayout builds the count field. The scan listener uses it to move focus
     * there in by-parcel mode.
     */
    internal var mNumber: EditText? = null
    /**
     * Stays true for the fragment instance's whole life, so the view models are linked and the
     * observers registered only once, even though the view is rebuilt on each return from a
     * sub-page.
     */
    private var observing = false
    override fun initData() {
        LogUtils.e("initData")
        // initData runs on every view creation (each return from a sub-page): the view models are
        // joined and observed once for the fragment's life, the next box number is read each time.
        if (observing) return mViewModels.getMaxBoxNumber()
        // Set before any wiring, so a re-entrant or later call takes the early return above.
        observing = true
        // The four setters run before the first getMaxBoxNumber and before any observer is
        // registered, so the packing view model holds its collaborators before it is asked for
        // anything.
        mViewModels.setSettingViewModel(mSettingViewModel)
        mViewModels.setProductListViewModel(mProductListViewModel)
        mViewModels.setBoxSpecificationViewModel(mBoxSpecificationViewModel)
        mViewModels.setTaskListViewModel(mTaskListViewModel)
        mViewModels.getMaxBoxNumber()
        // When submitting the task reports true, the screen moves on to the success page.
        mViewModels.submitPacking.observeOwner(this) {
            if (it) {
                nav().navigateAction(R.id.action_navigation_packing_to_packing_success)
            }
        }
        // Fires when the packing view model reports that every product is packed. The owner is the
        // fragment rather than the view lifecycle, so the registration outlives view rebuilds.
        mViewModels.packingFinish.observeOwner(this@PackingFragment) {
            if (it) {
                val destination = nav().currentDestination;
                // The dialog is skipped when the current navigation destination's label equals
                // this literal. On any other destination, including this screen, the operator gets
                // the finished prompt.
                if (destination?.label != "调整装箱") {
                    ConfirmDialogFragment.newInstance(
                        getString(R.string.packing_finish), getString(R.string.tip_all_product_packing_finish)
                    ).setConfirmListener {
                        // Confirming clears the current packing state through reset, the same call
                        // the reset and back buttons use.
                        mViewModels.reset()
                    }.show(childFragmentManager, this.javaClass.simpleName)
                }
            }
        }
        // Each flag gets an observer that does nothing. This keeps the live data observed for the
        // fragment's life, and the flags are only read through .value in the queryProduct observer
        // below and in the Compose badge.
        val autoBoxFillQuantity = commonConfigViewModel.isAutoBoxFillQuantity
        autoBoxFillQuantity.observe(this@PackingFragment, Observer {})
        val enableBoxFillQuantity = commonConfigViewModel.isEnableBoxFillQuantity
        enableBoxFillQuantity.observe(this@PackingFragment, Observer {})
        // Requests the common configuration that feeds the two box-fill flags observed above.
        commonConfigViewModel.getCommonConfig()

        // Each queried product can pre-fill the count field, but only when both the enable flag
        // and the auto flag are true. A null flag counts as false.
        mViewModels.queryProduct.observe(this@PackingFragment) {
            if (commonConfigViewModel.isEnableBoxFillQuantity.value == true &&
                commonConfigViewModel.isAutoBoxFillQuantity.value == true
            ) {
                // The count is the remaining quantity clamped at zero. For example, unPackedCount
                // 10 and packedCount 3 gives "7", while 2 and 5 gives "0" instead of "-3".
                mViewModels.inventoryCount
                    .set(if (it.unPackedCount - it.packedCount < 0) "0" else (it.unPackedCount - it.packedCount).toString())
            }
        }
        LogUtils.e("装箱详情页，开始装箱")
    }

    /**
     * Runs on every resume, including returns from the settings and list sub-pages, after the view
     * is rebuilt.
     */
    override fun onResume() {
        super.onResume()
        mViewModels.resumeCursor()
    }

    /**
     * Builds the whole screen: a title bar, the points/by-parcel tabs, a scrolling form with the
     * summary and product card, and a bottom bar of buttons. Widgets bound with setText,
     * setSelected or setVisible follow the observable fields they are given.
     */
    override fun getLayout(): LinearLayout = VerticalLayout(-1, -1) {
        background("#F5F6F9")
        RelativeLayout(-1, 48.dp) {
            background("#FFFFFF")
            ImageView(48.dp, 48.dp) {
                padding(11.dp)
                setImageResource(R.mipmap.ic_left2)
                onClick {
                    // Same rule as clickBack: if the current box already holds packed products,
                    // leaving asks for confirmation and resets first; otherwise the screen just
                    // pops.
                    if (ListIsNotEmpty(mViewModels.currentPackedProductList)) {
                        ConfirmDialogFragment.newInstance(
                            getString(R.string.back), getString(R.string.tip_back_current_box_data_unsave)
                        ).setConfirmListener {
                            mViewModels.reset()
                            nav().popBackStack()
                        }.show(childFragmentManager, this.javaClass.simpleName)
                    } else {
                        nav().popBackStack()
                    }
                }
            }
            TextView(-2, -2) {}.inLayout(Gravity.CENTER) {
                color("#0C0E17")
                font(18.dp)
                setText(R.string.packing_manage)
            }
            TextView(-2, -1) {}.inLayout(Gravity.END) {
                padding(0, 0, 0, 16.dp)
                color("#005BF5")
                font(16.dp)
                setText(R.string.setting)
                onClick {
                    // Navigates to the settings page; the flags it changes are the ones bound on
                    // this screen through mSettingViewModel.
                    nav().navigateAction(R.id.action_navigation_packing_to_setting)
                }
            }
        }
        View(-1, 1.dp) {
            background("#E9EEF7")
        }
        // The two tabs are mutually exclusive views of a single isPoints flag. The first tab is
        // selected when the flag is true, the second when it is false.
        HorizontalLayout(-1, 40.dp) {
            FrameLayout(-3, -1) {
                background("#FFFFFF")
                setSelected(mSettingViewModel.isPoints)
                // The flag is written to the settings view model and also pushed into the packing
                // view model, so both hold the same mode.
                onClick {
                    mSettingViewModel.isPoints.set(true)
                    mViewModels.setPoints(true)
                }
                TextView(-1, -1) {
                    gravity(Gravity.CENTER)
                    color("#8993A3", selected = "#0C0E17")
                    font(16.dp)
                    setText(R.string.points)
                }
                View(-1, 2.dp) {
                    gravityInLayout(Gravity.BOTTOM)
                    margin(0, 17.dp)
                    background("#00000000", selected = "#005BF5")
                }
            }
            FrameLayout(-3, -1) {
                background("#FFFFFF")
                // The mapping lambda inverts the flag, so this tab shows as selected exactly when
                // points mode is off.
                setSelected(mSettingViewModel.isPoints) {
                    !it
                }
                onClick {
                    mSettingViewModel.isPoints.set(false)
                    mViewModels.setPoints(false)
                }
                TextView(-1, -1) {
                    gravity(Gravity.CENTER)
                    color("#8993A3", selected = "#0C0E17")
                    font(16.dp)
                    setText(R.string.by_parcel_scan)
                }
                View(-1, 2.dp) {
                    gravityInLayout(Gravity.BOTTOM)
                    margin(0, 17.dp)
                    background("#00000000", selected = "#005BF5")
                }
            }
        }
        ScrollView(-1, -3) {
            VerticalLayout(-1, -2) {
                // Read-only row showing the task number from the product list view model's task.
                HorizontalLayout(-1, 40.dp) {
                    margin(8.dp, 0, 0, 0)
                    background("#FFFFFF")
                    padding(0, 16.dp)
                    TextView(57.dp, -2) {
                        color("#525966")
                        font(14.dp)
                        gravity(Gravity.END)
                        setText(R.string.packing_number)
                    }
                    TextView(-2, -2) {
                        margin(0, 0, 12.dp, 0)
                        color("#0C0E17")
                        font(18.dp)
                        setText(mProductListViewModel.task) {
                            it.number
                        }
                    }
                }
                HorizontalLayout(-1, 40.dp) {
                    margin(1.dp, 0, 0, 0)
                    background("#FFFFFF")
                    padding(0, 16.dp)
                    // The single box-number row is hidden while batch packing is enabled; the
                    // box-count row below replaces it.
                    setVisible(mSettingViewModel.enableBatchPacking) { !it }
                    TextView(57.dp, -2) {
                        color("#525966")
                        font(14.dp)
                        gravity(Gravity.END)
                        setText(R.string.box_number)
                    }
                    EditText(-3, -1) {
                        margin(0, 0, 12.dp, 0)
                        color("#0C0E17", hint = "#ABB5C7")
                        font(18.dp)
                        setHint(R.string.please_input)
                        setInput(STRING, length = 30)
                        // Limits the box number to digits and lowercase ASCII letters. Uppercase
                        // letters, spaces and symbols are rejected as they are typed.
                        keyListener = DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyz")
                        setText(mViewModels.boxNumber)
                        // Pressing enter asks the view model to validate the box number entered
                        // here.
                        onEnter {
                            mViewModels.checkBoxNumber()
                        }
                    }
                    TextView(-2, -1) {
                        color("#005BF5")
                        font(16.dp)
                        setText(R.string.box_specification_info)
                        // The box-specification link shows when either repair-box size or
                        // repair-box weight is enabled. It is bound to both flags so a change to
                        // either one re-evaluates the same OR.
                        setVisible(mSettingViewModel.enableRepairBoxSize) { it || mSettingViewModel.enableRepairBoxWeight.get() }
                        setVisible(mSettingViewModel.enableRepairBoxWeight) { it || mSettingViewModel.enableRepairBoxSize.get() }
                        onClick { nav().navigateAction(R.id.action_navigation_packing_to_box_specification_info) }
                    }
                }
                HorizontalLayout(-1, 40.dp) {
                    margin(1.dp, 0, 0, 0)
                    background("#FFFFFF")
                    padding(0, 16.dp)
                    // Shown only in batch packing, the mirror of the box-number row's visibility
                    // above.
                    setVisible(mSettingViewModel.enableBatchPacking)
                    TextView(57.dp, -2) {
                        color("#525966")
                        font(14.dp)
                        gravity(Gravity.END)
                        setText(R.string.box_count)
                    }
                    EditText(-3, -1) {
                        margin(0, 0, 12.dp, 0)
                        color("#0C0E17", hint = "#ABB5C7")
                        font(18.dp)
                        setHint(R.string.please_input)
                        setInput(NUMBER)
                        setText(mViewModels.boxCount)
                        onEnter {
                            // Enter locks the box count and hands focus to the product code, so
                            // the operator moves on to scanning.
                            mViewModels.boxCount.disabled.set(true)
                            mViewModels.productCode.focused.set(true)
                        }
                    }
                    TextView(-2, -1) {
                        color("#005BF5")
                        font(16.dp)
                        setText(R.string.box_specification_info)
                        setVisible(mSettingViewModel.enableRepairBoxSize) { it || mSettingViewModel.enableRepairBoxWeight.get() }
                        setVisible(mSettingViewModel.enableRepairBoxWeight) { it || mSettingViewModel.enableRepairBoxSize.get() }
                        onClick { nav().navigateAction(R.id.action_navigation_packing_to_box_specification_info) }
                    }
                }
                HorizontalLayout(-1, 40.dp) {
                    margin(1.dp, 0, 0, 0)
                    padding(0, 0, 16.dp, 6.dp)
                    background("#FFFFFF")
                    TextView(57.dp, -2) {
                        color("#525966")
                        font(14.dp)
                        gravity(Gravity.END)
                        setText(R.string.wms_product_no)
                    }
                    // The product-code scanner. Its listener decides where focus goes next,
                    // depending on the mode.
                    add<BarcodeScanView>(-3, -1) {
                        // Keeps a reference for doFocus calls made from outside this block.
                        mBarcodeScanView = this
                        isHintError(false)
                        clearBackground()
                        setEditTextHint(getString(R.string.please_scan_sku_or_fnsku))
                        setTextEtx(mViewModels.productCode)
                        textChangeCallback {
                        }
                        setScanListener {
                            // Writes only when the scanned text differs from the bound product
                            // code, so an unchanged code does not rewrite the field.
                            if (it != mViewModels.productCode.get()) {
                                mViewModels.productCode.set(it)
                            }
                            // An empty scan skips the query but still takes the focus branch
                            // below. After a successful query the scanner is refocused.
                            if (!TextUtils.isEmpty(it)) {
                                // 搜索商品信息
                                mViewModels.queryProduct {
                                    doFocus(100L)
                                }
                            }
                            // In by-parcel mode (isPoints not true, including null), the scanner
                            // text is cleared after 100 ms and focus is requested for the scanner
                            // and the count field. In points mode, focus instead goes to the count
                            // field, which is enabled so a quantity can be typed.
                            if (mSettingViewModel.isPoints.value != true) {
                                postDelayed(
                                    {
                                        setEditText("")
                                    },
                                    100L
                                )
                                doFocus(100L)
                                mNumber?.requestFocus(500)
                            } else {
                                mViewModels.inventoryCount.focused.set(true)
                                mViewModels.inventoryCount.disabled.set(false)
                                // Re-enables the scanner in points mode.
                                setDisable(false)
                            }
                        }
                        // Each mode switch, and the first value delivered to this observer,
                        // refocuses the scanner after 50 ms.
                        mSettingViewModel.isPoints.observe(viewLifecycleOwner) {
                            doFocus(50L)
                        }
                        // Gives the scanner initial focus once the view is built.
                        doFocus(50L)
                    }
                }
                // The count row exists only in points mode.
                HorizontalLayout(-1, 40.dp) {
                    margin(1.dp, 0, 0, 0)
                    background("#FFFFFF")
                    padding(0, 16.dp)
                    setVisible(mSettingViewModel.isPoints)
                    TextView(57.dp, -2) {
                        color("#525966")
                        font(14.dp)
                        gravity(Gravity.END)
                        setText(R.string.count)
                    }
                    EditText(-3, -1) {
                        // Stored so the scan listener in by-parcel mode can reach this field.
                        mNumber = this
                        margin(0, 0, 12.dp, 0)
                        color("#0C0E17")
                        font(18.dp)
                        setHint(R.string.please_input)
                        maxLines = 1
                        imeOptions = EditorInfo.IME_ACTION_SEND
                        setInput(NUMBER, 1)
                        setText(mViewModels.inventoryCount)
                        setOnFocusChangeListener { _, hasFocus ->
                            // 获取焦点时，若尚未扫描商品则回到扫描框
                            if (hasFocus && TextUtils.isEmpty(mViewModels.productCode.get())) {
                                mBarcodeScanView?.doFocus()
                            }
                        }
                        // Enter does nothing until a product code is present. Otherwise it posts
                        // the enter signal, puts the product into the box, and then updates the
                        // current data, in that order.
                        onEnter {
                            if (!TextUtils.isEmpty(mViewModels.productCode.get())) {
                                mViewModels.enterCallback.postValue(true)
                                mViewModels.putInProduct()
                                mViewModels.updateProductToCurrentData()
                            }
                        }
                    }
                    // Compose badge beside the count field. It appears only while the enable flag
                    // is true and toggles the auto-fill flag that the queryProduct observer in
                    // initData checks.
                    ComposeView(-2, -2) {
                        val autoBoxFillQuantity by commonConfigViewModel.isAutoBoxFillQuantity.observeAsState()
                        if (commonConfigViewModel.isEnableBoxFillQuantity.observeAsState().value == true) {
                            Surface(modifier = Modifier.clickableExt {
                                // Flips the flag; a null value counts as off, so the first tap
                                // turns it on.
                                commonConfigViewModel.isAutoBoxFillQuantity.value =
                                    commonConfigViewModel.isAutoBoxFillQuantity.value != true
                            }, color = Color(
                                if (autoBoxFillQuantity == true) {
                                    // Blue while auto-fill is on, grey while it is off or null.
                                    0xFF005BF5
                                } else {
                                    0xFFABB5C7
                                }
                            ), shape = 2.shape()) {
                                Text(text = "AUTO", color = Color.White, fontSize = 12.sp)
                            }
                        }
                    }
                }
                // Summary row: the task's total to send, the task's packed count (tap for the
                // packed list), and the size of the current box's product list (tap for the
                // current box list).
                HorizontalLayout(-1, 74.dp) {
                    margin(8.dp, 0, 0, 0)
                    background("#FFFFFF")
                    VerticalLayout(-3, -1) {
                        gravity(Gravity.CENTER)
                        TextView(-2, -2) {
                            color("#777777")
                            font(12.dp)
                            setText(R.string.product_total_count)
                        }
                        TextView(-2, -2) {
                            margin(4.dp, 0, 0, 0)
                            color("#0C0E17")
                            font(20.dp)
                            setText(mProductListViewModel.task) {
                                "${it.sendCount}"
                            }
                        }
                    }
                    VerticalLayout(-3, -1) {
                        gravity(Gravity.CENTER)
                        onClick { nav().navigateAction(R.id.action_navigation_packing_to_packed_list) }
                        TextView(-2, -2) {
                            color("#777777")
                            font(12.dp)
                            text = getString(R.string.all_packed_count) + ' ' + ">"
                        }
                        TextView(-2, -2) {
                            margin(4.dp, 0, 0, 0)
                            color("#005BF5")
                            font(20.dp)
                            setText(mProductListViewModel.task) {
                                "${it.packingCount}"
                            }
                        }
                    }
                    VerticalLayout(-3, -1) {
                        gravity(Gravity.CENTER)
                        onClick { nav().navigateAction(R.id.action_navigation_packing_to_current_packed_list) }
                        TextView(-2, -2) {
                            color("#777777")
                            font(12.dp)
                            text = getString(R.string.current_packed_count) + ' ' + ">"
                        }
                        TextView(-1, -2) {
                            margin(4.dp, 0, 0, 0)
                            color("#005BF5")
                            font(20.dp)
                            gravity(Gravity.CENTER)
                            // Counts entries in the current box list, not units. Two lines with
                            // quantities 5 and 3 show "2".
                            setText(mViewModels.currentPackedProductList) {
                                "${it.size}"
                            }
                        }
                    }
                }
                // The whole row opens the unpacked-products list.
                HorizontalLayout(-1, 36.dp) {
                    margin(1.dp, 0, 0, 0)
                    background("#FFFFFF")
                    padding(0, 16.dp)
                    onClick {
                        nav().navigateAction(R.id.action_navigation_packing_to_un_packed_list)
                    }
                    TextView(-3, -2) {
                        color("#005BF5")
                        font(14.dp)
                        setText(R.string.look_unpacked_info)
                    }
                    ImageView(15.dp, 15.dp) {
                        setImageResource(R.mipmap.ic_right_blue)
                    }
                }
                // Batch range label, visible only in batch packing and bound to both the box
                // number and the box count.
                TextView(-1, 36.dp) {
                    margin(8.dp, 0, 0, 0)
                    background("#FFFFFF")
                    padding(0, 16.dp)
                    color("#323842")
                    font(12.dp)
                    setVisible(mSettingViewModel.enableBatchPacking)
                    // A box-number change shows only the start. The end slot is filled when the
                    // count binding below runs.
                    setText(mViewModels.boxNumber) {
                        getString(R.string.batch_packing_box_number, it, "")
                    }
                    setText(mViewModels.boxCount) {
                        // The end is start + count - 1. For example, box number 5 with count "3"
                        // gives 5..7. An empty count leaves the end blank.
                        getString(R.string.batch_packing_box_number, mViewModels.boxNumber.get(), if (it.isEmpty()) "" else (mViewModels.boxNumber.getInt() + it.toIntEtx() - 1))
                    }
                }
                // Product card for the last queried product.
                VerticalLayout(-1, -2) {
                    margin(8.dp, 0)
                    background("#FFFFFF")
                    padding(8.dp, 16.dp)
                    // Visible only when showScanProduct is on and the queried product has a name.
                    // The two bindings compute the same AND, so a change to either source
                    // re-evaluates it.
                    setVisible(mSettingViewModel.showScanProduct) { it && mViewModels.queryProduct.get().name.isNotEmpty() }
                    setVisible(mViewModels.queryProduct) { it.name.isNotEmpty() && mSettingViewModel.showScanProduct.get() }
                    EllipsizeClickTextView(-2, -2) {
                        color("#0B1019")
                        font(14.dp)
                        setText(mViewModels.queryProduct) { it.name }
                    }
                    HorizontalLayout(-1, -2) {
                        margin(8.dp, 0, 0, 0)
                        ImageView(68.dp, 68.dp) {
                            setUrl(mViewModels.queryProduct, { it.imgUrl }, R.mipmap.img_error)
                            // Re-registers the image viewer with each new product's image URL.
                            mViewModels.queryProduct.observe(viewLifecycleOwner) {
                                clickImageViewer(it.imgUrl)
                            }
                        }
                        VerticalLayout(-3, -2) {
                            margin(0, 0, 8.dp, 0)
                            HorizontalLayout(-1, -2) {
                                TextView(-2, -2) {
                                    color("#777777")
                                    font(14.dp)
                                    text = "SKU："
                                }
                                TextView(-2, -2) {
                                    color("#0C0E17")
                                    font(14.dp)
                                    setText(mViewModels.queryProduct) { it.sku }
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
                                    setText(mViewModels.queryProduct) { it.fnsku }
                                }
                            }
                            HorizontalLayout(-1, -2) {
                                TextView(-2, -2) {
                                    color("#777777")
                                    font(14.dp)
                                    text = getString(R.string.store) + '：'
                                }
                                TextView(-2, -2) {
                                    color("#0C0E17")
                                    font(14.dp)
                                    setText(mViewModels.queryProduct) { it.store }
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
                                // Pending quantity is the raw difference unPackedCount -
                                // packedCount, computed without the zero clamp used for the
                                // auto-filled count.
                                setText(mViewModels.queryProduct) { (it.unPackedCount - it.packedCount).toString() }
                            }
                            TextView(-2, -2) {
                                margin(4.dp, 0, 0, 0)
                                color("#525966")
                                font(12.dp)
                                setText(R.string.wait_packed_count)
                            }
                        }
                    }
                }
            }
        }
        // Bottom bar: reset the current box, finish the current box, and submit the whole task.
        HorizontalLayout(-1, -2) {
            background("#FFFFFF")
            padding(12.dp, 16.dp)
            TextView(-3, 48.dp) {
                background("#FFFFFF", radius = 4.dp)
                border("#BFC2C7", radius = 4.dp)
                color("#323842")
                font(14.dp)
                gravity(Gravity.CENTER)
                setText(R.string.wms_reset)
                // Reset always asks for confirmation, even when the box is empty.
                onClick {
                    ConfirmDialogFragment.newInstance(
                        getString(R.string.wms_reset), getString(R.string.tip_reset_current_box)
                    ).setConfirmListener {
                        mViewModels.reset()
                    }.show(childFragmentManager, this.javaClass.simpleName)
                }
            }
            TextView(-4, 48.dp) {
                margin(0, 0, 10.dp, 0)
                background("#005BF5", radius = 4.dp)
                color("#FFFFFF")
                font(14.dp)
                gravity(Gravity.CENTER)
                setText(R.string.finish_current_packing)
                onClick {
                    // Records an analytics event on every tap, before the view model's checks run.
                    SensorsUtils.track("装箱次数")
                    // The first callback shows the returned message in a dialog whose confirm
                    // saves the box; the trailing callback saves at once and refocuses the scanner.
                    mViewModels.checkSavePacking({
                        ConfirmDialogFragment.newInstance(getString(R.string.finish_current_packing), it)
                            .setConfirmListener { mViewModels.savePacking() }
                            .show(childFragmentManager, this.javaClass.simpleName)
                    }) {
                        mViewModels.savePacking()
                        // Only the direct-save path refocuses the scanner; saving from the confirm
                        // dialog does not.
                        mBarcodeScanView?.doFocus()
                    }
                }
            }
            TextView(-4, 48.dp) {
                margin(0, 0, 10.dp, 0)
                background("#005BF5", radius = 4.dp)
                color("#FFFFFF")
                font(14.dp)
                gravity(Gravity.CENTER)
                setText(R.string.submit_packing)
                onClick {
                    // Records an analytics event on every tap, whether or not the submit then goes
                    // ahead.
                    SensorsUtils.track("装箱任务数")
                    // The dialog here gets both a title and content from the view model and
                    // submits on confirm; the trailing callback submits at once.
                    mViewModels.checkSubmitPacking({ title, content ->
                        ConfirmDialogFragment.newInstance(title, content)
                            .setConfirmListener { mViewModels.submit(this@PackingFragment) }
                            .show(childFragmentManager, this.javaClass.simpleName)
                    }) {
                        // Submitting receives the fragment. The submitPacking observer in initData
                        // handles navigation on success.
                        mViewModels.submit(this@PackingFragment)
                    }
                }
            }
        }
    }

    /**
     * Back rule shared by the EventBus handler; the toolbar arrow applies the same logic inline.
     */
    private fun clickBack() {
        if (ListIsNotEmpty(mViewModels.currentPackedProductList)) {
            ConfirmDialogFragment.newInstance(
                getString(R.string.back), getString(R.string.tip_back_current_box_data_unsave)
            ).setConfirmListener {
                mViewModels.reset()
                nav().popBackStack()
            }.show(childFragmentManager, this.javaClass.simpleName)
        } else {
            nav().popBackStack()
        }
    }

    /**
     * Delivered on the main thread, and only while the fragment is registered, which is between
     * onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackPressed(onBackEvent: OnBackEvent) {
        clickBack()
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop so the subscriber is never registered twice. EventBus
        // throws when a subscriber that is already registered is registered again.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here means back events are no longer delivered once the fragment is
        // stopped, such as while a sub-page covers it.
        EventBus.getDefault().unregister(this)
    }
}
