/*
 * Builds a packing-settings screen in code: a header with a back arrow and title, a divider, then
 * five rows, each pairing a label with a restyled switch. The settings view model and the
 * product-list view model are each looked up on a matching fragment in the parent manager's stack,
 * or on the activity if none is found. initData hands the product-list model to the settings
 * model. Switches read their state from the settings model through setChecked and setDisabled. The
 * custom box number and batch packing switches ignore touches while the current task already has
 * packed boxes.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.ktx.stackFragments
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.jalsania.common.ext.nav
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.app.ext._size
import com.jalsania.erpwms.app.ext.background
import com.jalsania.erpwms.app.ext.color
import com.jalsania.erpwms.app.ext.dp
import com.jalsania.erpwms.app.ext.font
import com.jalsania.erpwms.app.ext.gravity
import com.jalsania.erpwms.app.ext.imageView
import com.jalsania.erpwms.app.ext.inLayout
import com.jalsania.erpwms.app.ext.linearLayout
import com.jalsania.erpwms.app.ext.margin
import com.jalsania.erpwms.app.ext.onClick
import com.jalsania.erpwms.app.ext.onTouch
import com.jalsania.erpwms.app.ext.padding
import com.jalsania.erpwms.app.ext.relativeLayout
import com.jalsania.erpwms.app.ext.setChecked
import com.jalsania.erpwms.app.ext.setDisabled
import com.jalsania.erpwms.app.ext.switch
import com.jalsania.erpwms.app.ext.textView
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.view
import com.jalsania.erpwms.data.model.bean.TaskModel
import com.jalsania.erpwms.viewmodel.state.PackingProductListViewModel
import com.jalsania.erpwms.viewmodel.state.PackingSettingViewModel

class PackingSettingFragment: BaseFragment<PackingSettingViewModel>() {

    /**
     * Returns the model scoped to the first stacked fragment whose class is exactly
     * PackingFragment, so both screens share one instance; a subclass would not match the
     * javaClass comparison. Otherwise the model is activity-scoped, and activity!! throws if the
     * fragment is detached.
     */
    override fun getViewModel(): PackingSettingViewModel {
        for (fragment in parentFragmentManager.stackFragments) {
            if (fragment.javaClass == PackingFragment::class.java) {
                return ViewModelProvider(fragment).get(PackingSettingViewModel::class.java)
            }
        }
        return ViewModelProvider(activity!!).get(PackingSettingViewModel::class.java)
    }

    /**
     * Uses the same lookup against PackingProductListFragment, resolved lazily on first access and
     * cached for the touch guards below.
     */
    private val mProductListViewModel by lazy {
        for (fragment in parentFragmentManager.stackFragments) {
            if (fragment.javaClass == PackingProductListFragment::class.java) {
                return@lazy ViewModelProvider(fragment).get(PackingProductListViewModel::class.java)
            }
        }
        return@lazy ViewModelProvider(activity!!).get(PackingProductListViewModel::class.java)
    }

    /**
     * This first access also resolves the lazy lookup above, so it happens before any switch touch
     * reads the model's task.
     */
    override fun initData() {
        mViewModel.setProductListViewModel(mProductListViewModel)
    }

    /**
     * Sizes of -1 and -2 equal the platform's MATCH_PARENT and WRAP_CONTENT constants.
     */
    override fun getLayout() = linearLayout(context) {
        _size(-1, -1)
        orientation = LinearLayout.VERTICAL
        background("#F5F6F9")

        // header
        val hh = 48.dp
        relativeLayout {
            _size(-1, hh)
            background("#FFFFFF")

            val wh = 48.dp
            // A 48dp square with 11dp padding on each side leaves a 26dp icon (48 - 2 × 11) inside
            // a larger touch target.
            imageView {
                _size(wh, wh)
                padding(11.dp)
                setImageResource(R.mipmap.ic_left2)
                onClick {
                    // Leaving the screen keeps the settings, because the view model is scoped to
                    // PackingFragment or the activity, not to this fragment.
                    nav().popBackStack()
                }
            }
            textView {
                _size(-2, -2)
                gravity(Gravity.CENTER_VERTICAL)
                inLayout(Gravity.CENTER) {
                    color("#0C0E17")
                    font(20.dp, 1)
                    setText(R.string.packing_manage)
                }
            }

        }

        // 分割线
        run {
            val vh = 1.dp
            view {
                _size(-1, vh)
                background("#E9EEF7")
            }
        }

        // The first row sits 8dp below the divider, while later rows use a 1dp margin, which
        // leaves thin gaps between stacked white rows.
        run {
            val h = 40.dp
            linearLayout {
                _size(-1, h)
                // The switch track is sized h × h2 (40 × 24dp), and the thumb is a 24dp square.
                val h2 = 24.dp
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                margin(8.dp)
                background("#FFFFFF")
                padding(0, 16.dp)
                textView {
                    _size(-3, -2)
                    gravity(Gravity.CENTER_VERTICAL)
                    color("#525966")
                    font(14.dp)
                    setText(R.string.repair_box_size)
                }
                switch {
                    background("#BFC2C7", checked = "#005BF5", radius = 30.dp)
                    // Unlike the custom box number and batch packing rows, this switch has no
                    // onClick or touch guard; its state is only passed with enableRepairBoxSize to
                    // setChecked.
                    this@PackingSettingFragment.setChecked(this, mViewModel.enableRepairBoxSize)
                    // fit every track state to the switch size
                    val track = background
                    // Each state's GradientDrawable is resized to 40 × 24dp. Entries of another
                    // type are skipped by the safe cast, and a background that is not a
                    // StateListDrawable is left as it is.
                    if (track is StateListDrawable) {
                        for (i in 0 until track.stateCount) {
                            (track.getStateDrawable(i) as? GradientDrawable)?.setSize(h, h2)
                        }
                    }
                    // The same drawable instance serves as both the view background and the track,
                    // so the resize above applies to both.
                    trackDrawable = background
                    thumbDrawable = GradientDrawable().apply {
                        setSize(h2, h2)
                        // The 100dp radius is larger than half of 24dp, so the corners meet and
                        // the thumb draws as a full circle.
                        cornerRadius = 100.dp.toFloat()
                        setColor(Color.WHITE)
                        // The transparent 8dp stroke (24 / 3) insets the white fill, so the
                        // visible thumb is smaller than its 24dp bounds and leaves a gap inside
                        // the track.
                        setStroke(h2 / 3, Color.TRANSPARENT)
                    }
                }
            }
        }
        // Same row layout as above, bound to enableRepairBoxWeight.
        run {
            val h = 40.dp
            linearLayout {
                _size(-1, h)
                val h2 = 24.dp
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                margin(1.dp)
                background("#FFFFFF")
                padding(0, 16.dp)
                textView {
                    _size(-3, -2)
                    gravity(Gravity.CENTER_VERTICAL)
                    color("#525966")
                    font(14.dp)
                    setText(R.string.repair_box_weight)
                }
                switch {
                    background("#BFC2C7", checked = "#005BF5", radius = 30.dp)
                    this@PackingSettingFragment.setChecked(this, mViewModel.enableRepairBoxWeight)
                    // fit every track state to the switch size
                    val track = background
                    if (track is StateListDrawable) {
                        for (i in 0 until track.stateCount) {
                            (track.getStateDrawable(i) as? GradientDrawable)?.setSize(h, h2)
                        }
                    }
                    trackDrawable = background
                    thumbDrawable = GradientDrawable().apply {
                        setSize(h2, h2)
                        cornerRadius = 100.dp.toFloat()
                        setColor(Color.WHITE)
                        setStroke(h2 / 3, Color.TRANSPARENT)
                    }
                }
            }
        }
        run {
            val h = 40.dp
            linearLayout {
                _size(-1, h)
                val h2 = 24.dp
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                margin(1.dp)
                background("#FFFFFF")
                padding(0, 16.dp)
                textView {
                    _size(-3, -2)
                    gravity(Gravity.CENTER_VERTICAL)
                    color("#525966")
                    font(14.dp)
                    setText(R.string.custom_box_number)
                }
                switch {
                    // Adds a disabled colour, because this switch can be disabled by the batch
                    // packing setting.
                    background("#BFC2C7", checked = "#005BF5", disable = "#EAEAEA", radius = 30.dp)
                    // This row passes enableBatchPacking to setDisabled, and the batch row passes
                    // enableCustomBoxNumber, so each switch's disabled state follows the other
                    // setting.
                    this@PackingSettingFragment.setDisabled(this, mViewModel.enableBatchPacking)
                    this@PackingSettingFragment.setChecked(this, mViewModel.enableCustomBoxNumber)
                    // A switch toggles itself before calling its click listener, so isChecked here
                    // is already the new value.
                    onClick {
                        mViewModel.setIsCustomId(isChecked)
                    }
                    // no changes once the task already has packed boxes
                    onTouch {
                        val model = mProductListViewModel.task.get() as TaskModel
                        if (model.packingCount > 0) {
                            StringUtils.getStr(this@switch, R.string.current_have_packing_data_not_support_change).toast()
                            return@onTouch true
                        }
                        return@onTouch false
                    }
                    // fit every track state to the switch size
                    val track = background
                    if (track is StateListDrawable) {
                        for (i in 0 until track.stateCount) {
                            (track.getStateDrawable(i) as? GradientDrawable)?.setSize(h, h2)
                        }
                    }
                    trackDrawable = background
                    thumbDrawable = GradientDrawable().apply {
                        setSize(h2, h2)
                        cornerRadius = 100.dp.toFloat()
                        setColor(Color.WHITE)
                        setStroke(h2 / 3, Color.TRANSPARENT)
                    }
                }
            }
        }
        run {
            val h = 40.dp
            linearLayout {
                _size(-1, h)
                val h2 = 24.dp
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                margin(1.dp)
                background("#FFFFFF")
                padding(0, 16.dp)
                textView {
                    _size(-3, -2)
                    gravity(Gravity.CENTER_VERTICAL)
                    color("#525966")
                    font(14.dp)
                    setText(R.string.batch_packing)
                }
                switch {
                    background("#BFC2C7", checked = "#005BF5", disable = "#EAEAEA", radius = 30.dp)
                    // Mirror of the custom box number row: it is disabled according to
                    // enableCustomBoxNumber.
                    this@PackingSettingFragment.setDisabled(this, mViewModel.enableCustomBoxNumber)
                    this@PackingSettingFragment.setChecked(this, mViewModel.enableBatchPacking)
                    onClick {
                        // Sends the post-toggle state to the settings model.
                        mViewModel.setIsBatchPacking(isChecked)
                    }
                    // no changes once the task already has packed boxes
                    onTouch {
                        val model = mProductListViewModel.task.get() as TaskModel
                        if (model.packingCount > 0) {
                            StringUtils.getStr(this@switch, R.string.current_have_packing_data_not_support_change).toast()
                            return@onTouch true
                        }
                        return@onTouch false
                    }
                    // fit every track state to the switch size
                    val track = background
                    if (track is StateListDrawable) {
                        for (i in 0 until track.stateCount) {
                            (track.getStateDrawable(i) as? GradientDrawable)?.setSize(h, h2)
                        }
                    }
                    trackDrawable = background
                    thumbDrawable = GradientDrawable().apply {
                        setSize(h2, h2)
                        cornerRadius = 100.dp.toFloat()
                        setColor(Color.WHITE)
                        setStroke(h2 / 3, Color.TRANSPARENT)
                    }
                }
            }
        }
        run {
            val h = 40.dp
            linearLayout {
                _size(-1, h)
                val h2 = 24.dp
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                margin(1.dp)
                background("#FFFFFF")
                padding(0, 16.dp)
                textView {
                    _size(-3, -2)
                    gravity(Gravity.CENTER_VERTICAL)
                    color("#525966")
                    font(14.dp)
                    setText(R.string.show_scan_product)
                }
                // A disabled colour is supplied, but only setChecked is called with
                // showScanProduct; no setDisabled, onClick or touch guard is attached.
                switch {
                    background("#BFC2C7", checked = "#005BF5", disable = "#EAEAEA", radius = 30.dp)
                    this@PackingSettingFragment.setChecked(this, mViewModel.showScanProduct)
                    // fit every track state to the switch size
                    val track = background
                    if (track is StateListDrawable) {
                        for (i in 0 until track.stateCount) {
                            (track.getStateDrawable(i) as? GradientDrawable)?.setSize(h, h2)
                        }
                    }
                    trackDrawable = background
                    thumbDrawable = GradientDrawable().apply {
                        setSize(h2, h2)
                        cornerRadius = 100.dp.toFloat()
                        setColor(Color.WHITE)
                        setStroke(h2 / 3, Color.TRANSPARENT)
                    }
                }
            }
        }
    }

}
