/*
 * Shows one packing task's header figures and its product list, and starts either submission or
 * the packing screen for that task. initData copies the current task out of the shared
 * PackingTaskListViewModel into this screen's PackingProductListViewModel, hands the shared model
 * over, requests the product list and watches submitPacking to move on to the success screen.
 * getLayout builds the whole view tree with the view DSL and binds text to mViewModel.task and the
 * list to mViewModel.showProductList. The layout reads mViewModel.task, so initData must have set
 * the task before those bindings show any values.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.os.Build
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Html
import android.view.Gravity
import android.widget.LinearLayout
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView
import com.jalsania.erpwms.app.ext.EllipsizeClickTextView
import com.jalsania.erpwms.app.ext.FrameLayout
import com.jalsania.erpwms.app.ext.ImageView
import com.jalsania.erpwms.app.ext.LinearLayout
import com.jalsania.erpwms.app.ext.ListLayout
import com.jalsania.erpwms.app.ext.NestedScrollView
import com.jalsania.erpwms.app.ext.RelativeLayout
import com.jalsania.erpwms.app.ext.Switch
import com.jalsania.erpwms.app.ext.TextView
import com.jalsania.erpwms.app.ext.View
import com.jalsania.erpwms.app.ext._size
import com.jalsania.erpwms.app.ext.background
import com.jalsania.erpwms.app.ext.border
import com.jalsania.erpwms.app.ext.color
import com.jalsania.erpwms.app.ext.dp
import com.jalsania.erpwms.app.ext.font
import com.jalsania.erpwms.app.ext.gravity
import com.jalsania.erpwms.app.ext.gravityInLayout
import com.jalsania.erpwms.app.ext.margin
import com.jalsania.erpwms.app.ext.onClick
import com.jalsania.erpwms.app.ext.padding
import com.jalsania.erpwms.app.ext.setChecked
import com.jalsania.erpwms.app.ext.setText
import com.jalsania.erpwms.app.util.SensorsUtils
import com.jalsania.erpwms.data.model.bean.ProductModel
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.viewmodel.state.PackingProductListViewModel
import com.jalsania.erpwms.viewmodel.state.PackingTaskListViewModel
import unnamed.DensityUtil

class PackingProductListFragment :
    BaseFragment<PackingProductListViewModel>() {

    /**
     * Fetched through shareViewModels under this string key rather than created for this fragment,
     * so currentTask read in initData is whatever the task list screen stored in that same
     * instance.
     */
    private val mTaskListViewModel: PackingTaskListViewModel by shareViewModels("PackingTaskListViewModel")

    override fun initData() {
        // The !! throws a NullPointerException if no current task was chosen before navigating
        // here, so reaching this screen requires currentTask to be set. It is copied before
        // getProductList is called below.
        mViewModel.task.set(mTaskListViewModel.currentTask.get()!!)
        mViewModel.setTaskListViewModel(mTaskListViewModel)
        mViewModel.getProductList()
        // Observed with the fragment as owner; only a true value navigates to the success screen,
        // and false is ignored. The submit calls made from the header's submit button report back
        // through this value.
        mViewModel.submitPacking.observeOwner(this) {
            if (it) {
                nav().navigateAction(R.id.action_navigation_packing_product_list_to_packing_success)
            }
        }
        // Logged at error level as a marker that the packing start screen has opened, not because
        // anything failed.
        LogUtils.e("装箱开始页面")
    }

    /**
     * Builds a vertical root that fills the screen, stacked top to bottom as a 48dp header, a 1dp
     * divider, the scrolling task summary and product list, and a bottom bar with the start or
     * continue button. The -1 and -2 sizes match Android's MATCH_PARENT and WRAP_CONTENT
     * constants.
     */
    override fun getLayout(): LinearLayout {
        return LinearLayout {
            _size(-1, -1)
            orientation = LinearLayout.VERTICAL
            background("#F5F6F9")

            // 头部
            RelativeLayout {
                _size(-1, 48.dp)
                background("#FFFFFF")

                // 返回图标
                ImageView {
                    _size(48.dp, 48.dp)
                    padding(11.dp)
                    setImageResource(R.mipmap.ic_left2)
                    onClick {
                        // Pops this destination, returning to whichever screen navigated here.
                        nav().popBackStack()
                    }
                }
                // 标题
                TextView {
                    _size(-2, -2)
                    gravity(Gravity.CENTER_VERTICAL)
                    gravityInLayout(Gravity.CENTER)
                    color("#0C0E17")
                    font(20.dp, Typeface.BOLD)
                    setText(R.string.packing_manage)
                }
                // 提交装箱
                TextView {
                    _size(-2, -1)
                    gravity(Gravity.CENTER_VERTICAL)
                    gravityInLayout(Gravity.END)
                    padding(end = 16.dp)
                    color("#005BF5")
                    font(16.dp)
                    setText(R.string.submit_packing)
                    onClick {
                        // The tracking event fires on every tap, before the check, so it is
                        // counted even when the confirmation dialog is later cancelled.
                        SensorsUtils.track("装箱任务数")
                        // checkSubmitPacking receives two callbacks and decides inside the view
                        // model which one runs. The first gets a title and content and shows a
                        // ConfirmDialogFragment whose confirm listener submits; the second submits
                        // straight away. Both paths end in the same submit call, whose outcome
                        // arrives through submitPacking observed in initData.
                        mViewModel.checkSubmitPacking({ title, content ->
                            ConfirmDialogFragment.newInstance(title, content).setConfirmListener {
                                mViewModel.submit(this@PackingProductListFragment)
                            }
                                .show(childFragmentManager, javaClass.simpleName)
                        }) {
                            mViewModel.submit(this@PackingProductListFragment)
                        }
                    }
                }
            }

            View {
                _size(-1, 1.dp)
                background("#E9EEF7")
            }


            // Holds the three summary rows, the product header with the filter switch, and the
            // product list, so they scroll together beneath the fixed header and above the fixed
            // bottom bar.
            NestedScrollView {
                _size(-1, -3)

                LinearLayout {
                    _size(-1, -2)
                    orientation = LinearLayout.VERTICAL

                    // 装箱单
                    LinearLayout {
                        _size(-1, 40.dp)
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL
                        margin(top = 8.dp)
                        background("#FFFFFF")
                        padding(0, 16.dp)
                        // 装箱单
                        TextView {
                            _size(-2, -2)
                            gravity(Gravity.CENTER_VERTICAL)
                            color("#525966")
                            font(14.dp)
                            setText(R.string.packing_task)
                        }
                        // 装箱单值
                        TextView {
                            _size(-2, -2)
                            gravity(Gravity.CENTER_VERTICAL)
                            margin(start = 12.dp)
                            color("#0C0E17")
                            font(18.dp)
                            // Bound to the task observable rather than set once: the lambda maps
                            // the current task to its number whenever the text is refreshed.
                            setText(mViewModel.task) { it.number }
                        }
                    }
                    // 关联单
                    LinearLayout {
                        _size(-1, 40.dp)
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL
                        margin(top = 1.dp)
                        background("#FFFFFF")
                        padding(0, 16.dp)
                        // 关联单
                        TextView {
                            _size(-2, -2)
                            gravity(Gravity.CENTER_VERTICAL)
                            color("#525966")
                            font(14.dp)
                            setText(R.string.relate_number)
                        }
                        // 关联单值
                        TextView {
                            _size(-2, -2)
                            gravity(Gravity.CENTER_VERTICAL)
                            margin(start = 12.dp)
                            color("#0C0E17")
                            font(18.dp)
                            setText(mViewModel.task) { it.relateNumber }
                        }
                    }
                    // 装箱进度
                    LinearLayout {
                        _size(-1, 40.dp)
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL
                        margin(top = 1.dp)
                        background("#FFFFFF")
                        padding(0, 16.dp)
                        // 装箱进度
                        TextView {
                            _size(-2, -2)
                            gravity(Gravity.CENTER_VERTICAL)
                            color("#525966")
                            font(14.dp)
                            setText(R.string.packing_progress)
                        }
                        // 装箱进度值
                        TextView {
                            _size(-2, -2)
                            gravity(Gravity.CENTER_VERTICAL)
                            margin(start = 12.dp)
                            color("#0C0E17")
                            font(18.dp)
                            // Shows packed over expected quantity; a task with packingCount 3 and
                            // sendCount 10 reads "3/10".
                            setText(mViewModel.task) { "${it.packingCount}/${it.sendCount}" }
                        }
                    }
                    // 商品信息
                    LinearLayout {
                        _size(-1, -2)
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL
                        padding(20.dp, 8.dp, 16.dp, 16.dp)
                        // 商品信息
                        TextView {
                            _size(-3, -2)
                            gravity(Gravity.CENTER_VERTICAL)
                            color("#0C0E17")
                            font(16.dp, Typeface.BOLD)
                            setText(R.string.product_info)
                        }
                        // 只显示未装箱的商品
                        TextView {
                            _size(-2, -2)
                            gravity(Gravity.CENTER_VERTICAL)
                            color("#0C0E17")
                            font(14.dp)
                            setText(R.string.only_show_unpacking)
                        }
                        // 是否只显示未装箱商品 开关
                        val switchW = 28.dp
                        // Track size is 28dp by 16dp and the thumb is a 16dp square. The thumb's
                        // corner radius of 100dp is far larger than half its side, so it is drawn
                        // as a circle. Its transparent stroke is switchH / 3 pixels wide, and
                        // GradientDrawable insets the fill by half the stroke on each side. If
                        // 16.dp were 48 px, the stroke would be 16 px and the visible white circle
                        // would be 32 px across, centred in the 48 px thumb.
                        val switchH = 16.dp
                        Switch {
                            margin(start = 8.dp)
                            background("#BFC2C7", checkedColor = "#005BF5", radius = 30.dp)
                            // Ties the switch state to onlyShowUnPacked in the view model. The
                            // fragment does no filtering itself; it only displays showProductList.
                            setChecked(mViewModel.onlyShowUnPacked)
                            // 轨道各状态的圆角背景统一尺寸
                            (background as? StateListDrawable)?.let { drawable ->
                                for (i in 0 until drawable.stateCount) {
                                    (drawable.getStateDrawable(i) as? GradientDrawable)?.setSize(switchW, switchH)
                                }
                            }
                            // Uses the same drawable as both the view background and the track,
                            // after each state's GradientDrawable was given an explicit 28x16
                            // size. A GradientDrawable without setSize reports an intrinsic size
                            // of -1, which leaves the Switch no track size to measure from. If the
                            // background is not a StateListDrawable, the safe casts skip the
                            // resizing and the track keeps its unsized drawables.
                            this.trackDrawable = background
                            this.thumbDrawable = GradientDrawable().apply {
                                setSize(switchH, switchH)
                                cornerRadius = 100.dp.toFloat()
                                setColor(Color.WHITE)
                                setStroke(switchH / 3, Color.TRANSPARENT)
                            }
                        }
                    }


                    // 列表
                    ListLayout<ProductModel>(-1, DensityUtil.getScreenHeight(context)) {
                        // The list is given the screen height from DensityUtil as its fixed height
                        // inside the scroll view. setData passes the fragment along with
                        // showProductList, and each element is rendered with the Item template
                        // below.
                        setData(this@PackingProductListFragment, mViewModel.showProductList)

                        // One row template per ProductModel: an optional shipment header, the
                        // product block and a 1dp divider, all filled through the setText,
                        // setVisible and onBind lambdas that receive the bound item.
                        Item {
                            LinearLayout {
                                _size(-1, -2)
                                orientation = LinearLayout.VERTICAL
                                // 货件
                                LinearLayout {
                                    _size(-1, -2)
                                    orientation = LinearLayout.HORIZONTAL
                                    gravity = Gravity.CENTER_VERTICAL
                                    this.background("#EBF3FF")
                                    this.border("#E9EEF7", width = 1.dp)
                                    this.padding(8.dp, 16.dp)
                                    // The light blue parcel header appears only for items whose
                                    // isShipment is true, so rows without it continue the previous
                                    // parcel's group.
                                    setVisible { it.isShipment }
                                    // 间隔
                                    onBind {
                                        // Every row except the first gets an 8dp top margin on its
                                        // parcel header, separating parcel groups without leaving
                                        // a gap above the first one.
                                        if (this@Item.position != 0) {
                                            margin(top = 8.dp)
                                        }
                                    }
                                    // 包裹图标
                                    ImageView {
                                        _size(20.dp, 20.dp)
                                        setImageResource(R.mipmap.ic_parcel)
                                    }
                                    // 包裹号
                                    TextView {
                                        _size(-1, -2)
                                        gravity(Gravity.CENTER_VERTICAL)
                                        margin(start = 8.dp)
                                        color("#0C0E17")
                                        font(14.dp)
                                        // Joins the parcel label string directly to shipmentNumber
                                        // with no separator added in code.
                                        setText {
                                            "${getString(R.string.parcel)}${it.shipmentNumber}"
                                        }
                                    }
                                }
                                // 货件商品信息
                                LinearLayout {
                                    _size(-1, -2)
                                    orientation = LinearLayout.VERTICAL
                                    background("#FFFFFF")
                                    padding(8.dp, 16.dp)
                                    // 商品名称/装箱进度
                                    LinearLayout {
                                        _size(-1, -2)
                                        orientation = LinearLayout.HORIZONTAL
                                        gravity = Gravity.CENTER_VERTICAL
                                        gravity(Gravity.TOP)
                                        // 商品名称
                                        EllipsizeClickTextView {
                                            _size(-3, -2)
                                            gravity(Gravity.CENTER_VERTICAL)
                                            margin(end = 16.dp)
                                            color("#0C0E17")
                                            font(14.dp)
                                            // Product names go through EllipsizeClickTextView in a
                                            // row whose width is shared with the progress text on
                                            // the right, which keeps a 16dp gap after the name.
                                            setText { it.name }
                                        }
                                        // 装箱进度
                                        TextView {
                                            _size(-2, -2)
                                            gravity(Gravity.CENTER_VERTICAL)
                                            color("#525966")
                                            font(14.dp)
                                            setText {
                                                // The two-argument Html.fromHtml with
                                                // FROM_HTML_MODE_LEGACY exists only from API 24 (N),
                                                // so older devices use the one-argument form. Packed
                                                // count is totalCount minus unPackedCount, drawn in
                                                // blue before the slash. For totalCount 10 and
                                                // unPackedCount 4 this shows a blue "6" followed by
                                                // "/10".
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    Html.fromHtml(
                                                        "<font color='#005BF5'>${it.totalCount - it.unPackedCount}</font>/${it.totalCount}",
                                                        Html.FROM_HTML_MODE_LEGACY
                                                    )
                                                } else {
                                                    Html.fromHtml("<font color='#005BF5'>${it.totalCount - it.unPackedCount}</font>/${it.totalCount}")
                                                }
                                            }
                                        }
                                    }
                                    // 商品图片和属性
                                    LinearLayout {
                                        _size(-1, -2)
                                        orientation = LinearLayout.HORIZONTAL
                                        gravity = Gravity.CENTER_VERTICAL
                                        margin(top = 8.dp)
                                        gravity(Gravity.TOP)
                                        // 商品图片
                                        ImageView {
                                            _size(68.dp, 68.dp)
                                            // Loads the item's imgUrl into this 68dp square,
                                            // passing the fragment, the view itself, the img_error
                                            // mipmap resource and a 2dp value to setUrl.
                                            setUrl(
                                                this@PackingProductListFragment,
                                                this,
                                                { it.imgUrl },
                                                R.mipmap.img_error,
                                                2.dp
                                            )
                                            // Tapping the image opens a viewer for the same imgUrl
                                            // used to load it, so the thumbnail and the viewer
                                            // always show the same image.
                                            setClickImageViewer(this@PackingProductListFragment, this, { it.imgUrl })
                                        }
                                        // 商品属性
                                        LinearLayout {
                                            _size(-1, -2)
                                            orientation = LinearLayout.VERTICAL
                                            margin(start = 8.dp)
                                            // 商品sku
                                            LinearLayout {
                                                _size(-2, -2)
                                                orientation = LinearLayout.HORIZONTAL
                                                gravity = Gravity.CENTER_VERTICAL
                                                gravity(Gravity.TOP)
                                                // sku/fnsku/store_desc
                                                TextView {
                                                    _size(-2, -2)
                                                    gravity(Gravity.CENTER_VERTICAL)
                                                    color("#777777")
                                                    font(14.dp)
                                                    setText(R.string.wms_sku)
                                                }
                                                // 商品值
                                                TextView {
                                                    _size(-2, -2)
                                                    gravity(Gravity.CENTER_VERTICAL)
                                                    color("#0C0E17")
                                                    font(14.dp)
                                                    setText { it.sku }
                                                    // Made selectable so the SKU can be long-pressed and
                                                    // copied; the FNSKU value below is handled the same
                                                    // way, but the store value is not.
                                                    this.setTextIsSelectable(true)
                                                }
                                            }
                                            // fnsku
                                            LinearLayout {
                                                _size(-2, -2)
                                                orientation = LinearLayout.HORIZONTAL
                                                gravity = Gravity.CENTER_VERTICAL
                                                margin(top = 4.dp)
                                                gravity(Gravity.TOP)
                                                // sku/fnsku/store_desc
                                                TextView {
                                                    _size(-2, -2)
                                                    gravity(Gravity.CENTER_VERTICAL)
                                                    color("#777777")
                                                    font(14.dp)
                                                    setText(R.string.wms_fn_sku)
                                                }
                                                // 商品值
                                                TextView {
                                                    _size(-2, -2)
                                                    gravity(Gravity.CENTER_VERTICAL)
                                                    color("#0C0E17")
                                                    font(14.dp)
                                                    setText { it.fnsku }
                                                    this.setTextIsSelectable(true)
                                                }
                                            }
                                            // store
                                            LinearLayout {
                                                _size(-2, -2)
                                                orientation = LinearLayout.HORIZONTAL
                                                gravity = Gravity.CENTER_VERTICAL
                                                margin(top = 4.dp)
                                                gravity(Gravity.TOP)
                                                // sku/fnsku/store_desc
                                                TextView {
                                                    _size(-2, -2)
                                                    gravity(Gravity.CENTER_VERTICAL)
                                                    color("#777777")
                                                    font(14.dp)
                                                    setText(R.string.wms_store_desc)
                                                }
                                                // 商品值
                                                TextView {
                                                    _size(-2, -2)
                                                    gravity(Gravity.CENTER_VERTICAL)
                                                    color("#0C0E17")
                                                    font(14.dp)
                                                    // Store and country are joined with a spaced dash,
                                                    // so store "A" and country "US" read "A - US".
                                                    setText {
                                                        "${it.store} - ${it.country}"
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Closes every row with a 1dp divider, whether or not that row
                                // showed a parcel header.
                                View {
                                    _size(-1, 1.dp)
                                    background("#E9EEF7")
                                }
                            }
                        }
                    }
                }

            }

            // 底栏
            FrameLayout {
                // Sits below the scroll view in the root layout, so the start or continue button
                // stays visible while the list scrolls.
                _size(-1, -2)
                background("#FFFFFF")
                padding(12.dp, 16.dp)

                // 开始装箱/继续装箱
                TextView {
                    _size(-1, 48.dp)
                    gravity(Gravity.CENTER_VERTICAL)
                    background(
                        "#005BF5",
                        pressColor = "#3278F0",
                        radius = 4.dp
                    )
                    gravity(Gravity.CENTER)
                    color("#FFFFFF")
                    font(18.dp)
                    // The label follows the task observable: packingCount 0 shows the start text,
                    // and any other value, for example 3, shows the continue text.
                    setText(mViewModel.task) {
                        if (it.packingCount == 0){
                            getString(R.string.start_packing)
                        }
                        else{
                            getString(R.string.continue_packing)
                        }
                    }
                    onClick {
                        // The label is switched to the packing string only when the task's status
                        // equals 1, while navigation to the packing screen happens on every tap
                        // regardless of status. mViewModel.task.get() is assumed non-null here,
                        // which holds once initData has copied the task in.
                        if (mViewModel.task.get().status == 1) {
                            setText(R.string.packing)
                        }
                        nav().navigateAction(R.id.action_navigation_packing_product_list_to_packing)
                    }
                }
            }

        }
    }
}
