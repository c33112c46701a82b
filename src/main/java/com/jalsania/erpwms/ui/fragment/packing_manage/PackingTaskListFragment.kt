/*
 * Builds the packing task list screen in code: a title bar with a back button, a scan box and a
 * paged list of tasks. All task state lives in the PackingTaskListViewModel instance obtained
 * through shareViewModels. initData clears any earlier selection, watches currentTask to move to
 * the product list, and loads page 1. The scan box writes taskNumber and calls queryTask. The list
 * follows taskList and clearData to page and reset. Clicking a row sets currentTask, which closes
 * the loop back to the observer in initData. Each onResume also asks a separate
 * CommonConfigViewModel for the outbound packing config.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.ext.*
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.app.ext.*
import com.jalsania.erpwms.ktx.*
import com.jalsania.erpwms.ui.widget.BarcodeScanView
import com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel
import com.jalsania.erpwms.viewmodel.state.PackingTaskListViewModel

/*
    出库-装箱列表页
 */
class PackingTaskListFragment : BaseFragment<PackingTaskListViewModel>() {

    /**
     * The task list, search number, selected task and clear flag are all read from and written to
     * this one instance, which shareViewModels looks up with this fixed key string.
     */
    private val mViewModels by shareViewModels<PackingTaskListViewModel>("PackingTaskListViewModel")
    /**
     * Scoped to this fragment by viewModels(). It is only used to request the packing config in
     * onResume.
     */
    private val common by viewModels<CommonConfigViewModel>()

    /**
     * The order matters: currentTask is reset before the observer is attached, so the first value
     * the observer can see is null, which it skips.
     */
    override fun initData() {
        mViewModels.run {
            // The task chosen before is dropped, so coming back to the list does not open it again.
            currentTask.set(null)
            // Any non-null task, as set by a row click, sends the user on to the product list with
            // the selected task still held in the view model.
            currentTask.observeOwner(this@PackingTaskListFragment) {
                if (it == null) return@observeOwner
                nav().navigateAction(R.id.action_navigation_packing_order_list_to_product_list)
            }
            // Paging starts at 1. Later page numbers come from the list's onLoadMore into this
            // same method.
            getTaskList(1)
        }

        LogUtils.e("PackingTaskListFragment", "装箱入口")
    }

    /**
     * The root is a vertical column. Four fixed parts sit on top: the title bar, a divider, the
     * search bar and a caption. The task list below them takes the remaining height.
     */
    override fun getLayout() = LinearLayout {
        _size(matchParent, matchParent)
        orientation = LinearLayout.VERTICAL
        background("#F5F6F9")

        // A RelativeLayout lets the title be centred across the full bar width, whatever the width
        // of the back button beside it.
        getDp(48).let { height ->
            RelativeLayout {
                _size(matchParent, height)
                background("#FFFFFF")

                getDp(48).let { width ->
                    ImageView {
                        _size(width, width)
                        padding(getDp(11))
                        setImageResource(R.mipmap.ic_left2)
                        // Back only pops the navigation back stack. It does not touch the view
                        // model, so taskList and taskNumber keep their values.
                        onClick { this@PackingTaskListFragment.nav().popBackStack() }
                    }
                }

                TextView {
                    _size(wrapContent, wrapContent)
                    gravity(Gravity.CENTER_VERTICAL)
                    // gravityInLayout centres the title within the RelativeLayout, while gravity
                    // only aligns its text inside its own box.
                    gravityInLayout(Gravity.CENTER)
                    color("#0C0E17")
                    font(getDp(20), Typeface.BOLD)
                    setText(R.string.packing_manage)
                }
            }
        }

        getDp(1).let { height ->
            View {
                _size(matchParent, height)
                background("#E9EEF7")
            }
        }

        // The search bar is a white card with a 16dp margin and a rounded 1dp border. The scan
        // view inside has its own background cleared so the card shows through.
        getDp(48).let { height ->
            LinearLayout {
                _size(matchParent, height)
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                margin(getDp(16))
                background("#FFFFFF", radius = getDp(4))
                border("#D9DBDE", width = getDp(1), radius = getDp(4))

                add<BarcodeScanView> {
                    _size(matchParent, matchParent)
                    clearBackground()
                    setEditTextHint(getString(R.string.packing_task_associated_number))
                    // Every edit, typed or scanned, is mirrored into taskNumber, so the view model
                    // always holds the field's current text.
                    textChangeCallback { mViewModels.taskNumber.set(it) }
                    // Only a non-empty scan stores the number, runs queryTask and empties the
                    // field. An empty scan skips all of that. In both cases focus is requested
                    // again, so the next scan lands in this field.
                    setScanListener {
                        if (!TextUtils.isEmpty(it)) {
                            mViewModels.taskNumber.set(it)
                            mViewModels.queryTask()
                            // The field is emptied 100 ms later rather than at once, so the next
                            // scan starts from a blank input.
                            postDelayed({
                                setEditText("")
                            }, 100)
                        }
                        doFocus(100)
                    }

                    // Focus is taken 50 ms after build, so scanner input goes straight to this
                    // field when the screen opens.
                    doFocus(50)
                }
            }
        }

        TextView {
            _size(wrapContent, wrapContent)
            gravity(Gravity.CENTER_VERTICAL)
            margin(getDp(16), getDp(8), getDp(16))
            color("#0C0E17")
            font(getDp(16))
            setText(R.string.wms_order_list2)
        }

        ListLayout(matchParent, matchParent) {
            mViewModels.taskList.observeOwner(this@PackingTaskListFragment) {
                // Load more stays on only when the latest taskList value has exactly 20 entries.
                // For example, 20 leaves it on, while 13 or 40 turn it off.
                setEnableLoadMore(it.size == 20)
            }

            // A true value empties the list's rows. A false value is ignored, so clearing happens
            // only on an explicit request.
            mViewModels.clearData.observeOwner(this@PackingTaskListFragment) {
                if (it) clearData()
            }

            // Binds the rows to taskList with this fragment as lifecycle owner. Each row's setText
            // and set blocks then read from its bound item.
            setData(this@PackingTaskListFragment, mViewModels.taskList)
            // ListLayout passes in the page number to load, and the request goes straight to the
            // view model.
            onLoadMore { mViewModels.getTaskList(it) }

            // Registered under Integer.MIN_VALUE rather than the default key, this item lays out a
            // centred image above the wms_no_order2 text.
            Item(Integer.MIN_VALUE) { LinearLayout {
                _size(matchParent, matchParent)
                orientation = LinearLayout.VERTICAL
                gravity(Gravity.CENTER)

                ImageView {
                    _size(wrapContent, wrapContent)
                    setImageResource(R.mipmap.empty)
                }

                TextView {
                    _size(wrapContent, wrapContent)
                    gravity(Gravity.CENTER_VERTICAL)
                    margin(getDp(12), 0, 0, 0)
                    color("#ABB5C7")
                    font(getDp(12))
                    setText(R.string.wms_no_order2)
                }
            } }

            // The default row. A click anywhere on it stores the bound task in currentTask. The
            // Select button has no click handler of its own, so it works through this row-level
            // listener.
            Item { LinearLayout {
                _size(matchParent, wrapContent)
                orientation = LinearLayout.VERTICAL
                onClick { mViewModels.currentTask.set(this@Item.data) }

                LinearLayout {
                    _size(matchParent, wrapContent)
                    orientation = LinearLayout.VERTICAL
                    background("#FFFFFF")
                    padding(getDp(14), getDp(16))

                    LinearLayout {
                        _size(matchParent, wrapContent)
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL

                        TextView {
                            _size(wrapContent, wrapContent)
                            gravity(Gravity.CENTER_VERTICAL)
                            color("#0C0E17")
                            font(getDp(18))
                            // maxEms 7 caps the width of the task number, leaving room for the
                            // status badge and time on the same line.
                            maxEms = 7
                            setText { it.number }
                        }

                        TextView {
                            _size(wrapContent, wrapContent)
                            gravity(Gravity.CENTER_VERTICAL)
                            margin(0, 0, getDp(8), 0)
                            padding(getDp(3), getDp(8))
                            font(getDp(12))
                            // The badge compares statusName by exact string against the localised
                            // waite_packing text. A match draws a green "waiting" badge. Any other
                            // value, including null, falls to the blue "packing" badge, so
                            // statuses beyond these two are shown as packing.
                            set {
                                if (it.statusName == getString(R.string.waite_packing)) {
                                    border("#00941E", width = getDp(1), radius = getDp(30))
                                    color("#00941E")
                                    setText(R.string.waite_packing)
                                } else {
                                    border("#005BF5", width = getDp(1), radius = getDp(30))
                                    color("#005BF5")
                                    setText(R.string.packing)
                                }
                            }
                        }

                        View { _size(-3, 0) }

                        TextView {
                            _size(wrapContent, wrapContent)
                            gravity(Gravity.CENTER_VERTICAL)
                            background("#F5F6F9", radius = getDp(30))
                            padding(getDp(3), getDp(8))
                            color("#525966")
                            font(getDp(12))
                            setText { it.createTime }
                        }
                    }

                    LinearLayout {
                        _size(matchParent, wrapContent)
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL
                        margin(getDp(6), 0, 0, 0)

                        LinearLayout {
                            _size(-3, wrapContent)
                            orientation = LinearLayout.VERTICAL

                            LinearLayout {
                                _size(matchParent, wrapContent)
                                orientation = LinearLayout.HORIZONTAL
                                gravity = Gravity.CENTER_VERTICAL
                                
                                TextView {
                                    _size(wrapContent, wrapContent)
                                    gravity(Gravity.CENTER_VERTICAL)
                                    color("#777777")
                                    font(getDp(14))
                                    setText(getString(R.string.product_type) + "：")
                                }

                                TextView {
                                    _size(wrapContent, wrapContent)
                                    gravity(Gravity.CENTER_VERTICAL)
                                    color("#0C0E17")
                                    font(getDp(14))
                                    setText { "${it.productType}" }
                                }
                            }

                            LinearLayout {
                                _size(wrapContent, wrapContent)
                                orientation = LinearLayout.HORIZONTAL
                                gravity = Gravity.CENTER_VERTICAL
                                margin(getDp(6), 0, 0, 0)

                                TextView {
                                    _size(wrapContent, wrapContent)
                                    gravity(Gravity.CENTER_VERTICAL)
                                    color("#777777")
                                    font(getDp(14))
                                    setText(getString(R.string.packing_progress) + "：")
                                }

                                TextView {
                                    _size(wrapContent, wrapContent)
                                    gravity(Gravity.CENTER_VERTICAL)
                                    color("#0C0E17")
                                    font(getDp(14))
                                    // Shows packed against total. For example, packingCount 3 and
                                    // sendCount 10 display as "3/10".
                                    setText { "${it.packingCount}/${it.sendCount}" }
                                }
                            }

                            LinearLayout {
                                _size(wrapContent, wrapContent)
                                orientation = LinearLayout.HORIZONTAL
                                gravity = Gravity.CENTER_VERTICAL
                                margin(getDp(6), 0, 0, 0)

                                TextView {
                                    _size(wrapContent, wrapContent)
                                    gravity(Gravity.CENTER_VERTICAL)
                                    color("#777777")
                                    font(getDp(14))
                                    setText(getString(R.string.relate_number) + "：")
                                }

                                TextView {
                                    _size(wrapContent, wrapContent)
                                    gravity(Gravity.CENTER_VERTICAL)
                                    color("#0C0E17")
                                    font(getDp(14))
                                    // relateNumber passes through setDefVal before display, while
                                    // productType and the progress counts are printed straight
                                    // from the item.
                                    setText { "${it.relateNumber.setDefVal()}" }
                                }
                            }
                        }

                        // An 80 by 32 dp outlined button. Of its two gravity calls, CENTER comes
                        // last, so the label is centred both ways.
                        getDp(80).let { width ->
                            getDp(32).let { height ->
                                TextView {
                                    _size(width, height)
                                    gravity(Gravity.CENTER_VERTICAL)
                                    background("#FFFFFF", radius = getDp(4))
                                    border("#005BF5", width = getDp(1), radius = getDp(4))
                                    color("#005BF5")
                                    font(getDp(16))
                                    gravity(Gravity.CENTER)
                                    setText(R.string.wms_select)
                                }
                            }
                        }
                    }
                }

                // A 1dp divider under each row card separates it from the next row.
                getDp(1).let { height ->
                    View {
                        _size(matchParent, height)
                        background("#E9EEF7")
                    }
                }
            } }
        }
    }

    /**
     * The config request runs on every resume, including the return from the product list, not
     * just on first show. Its result is not read anywhere in this screen.
     */
    override fun onResume() {
        super.onResume()

        common.getOutPackingConfig()
    }

}
