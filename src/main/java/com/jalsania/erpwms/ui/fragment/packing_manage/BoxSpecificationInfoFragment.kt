/*
 * Builds a screen for a packing box's specification, size and weight in code, and keeps the
 * entered values in a BoxSpecificationInfoViewModel owned by another fragment or the activity
 * rather than by this fragment. The view model is taken from the fragment below this one in the
 * back stack, so that fragment can get the same instance. The packing settings come from
 * PackingFragment's PackingSettingViewModel and decide which rows appear. Tapping the
 * specification row asks the view model for a list of box models. The boxList observer set in
 * initData then opens a bottom dialog, and picking an entry calls setBoxSpecification.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.ktx.stackFragments
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.app.ext.EditText
import com.jalsania.erpwms.app.ext.ImageView
import com.jalsania.erpwms.app.ext.LinearLayout
import com.jalsania.erpwms.app.ext.ListLayout
import com.jalsania.erpwms.app.ext.NUMBER_DECIMAL
import com.jalsania.erpwms.app.ext.RelativeLayout
import com.jalsania.erpwms.app.ext.TextView
import com.jalsania.erpwms.app.ext.View
import com.jalsania.erpwms.app.ext.background
import com.jalsania.erpwms.app.ext.clear
import com.jalsania.erpwms.app.ext.color
import com.jalsania.erpwms.app.ext.dp
import com.jalsania.erpwms.app.ext.font
import com.jalsania.erpwms.app.ext.gravity
import com.jalsania.erpwms.app.ext.gravityInLayout
import com.jalsania.erpwms.app.ext.inLayout
import com.jalsania.erpwms.app.ext.margin
import com.jalsania.erpwms.app.ext.onClick
import com.jalsania.erpwms.app.ext.padding
import com.jalsania.erpwms.app.ext.setInput
import com.jalsania.erpwms.app.ext.setText
import com.jalsania.erpwms.app.ext.setVisible
import com.jalsania.erpwms.app.util.DialogUtil
import com.jalsania.erpwms.data.model.bean.BoxModel
import com.jalsania.erpwms.viewmodel.state.BoxSpecificationInfoViewModel
import com.jalsania.erpwms.viewmodel.state.PackedListViewModel
import com.jalsania.erpwms.viewmodel.state.PackingSettingViewModel

/**
 * Entering from AdjustBoxFragment also preloads the specification of the box currently selected in
 * the packed list.
 */
class BoxSpecificationInfoFragment : BaseFragment<BoxSpecificationInfoViewModel>() {

    /**
     * Matches on exact class equality, so a subclass of PackingFragment is not found. With no
     * match it falls back to the activity scope. activity!! throws if this is first read while the
     * fragment is detached.
     */
    private val mSettingViewModel by lazy {
        val data = parentFragmentManager.stackFragments.firstOrNull { fragment ->
            fragment.javaClass == PackingFragment::class.java
        }
        if (data == null) {
            ViewModelProvider(activity!!)[PackingSettingViewModel::class.java]
        } else {
            ViewModelProvider(data)[PackingSettingViewModel::class.java]
        }
    }


    /**
     * Takes the entry at size - 2, the one just below the top of stackFragments. For example, a
     * stack of PackedListFragment, AdjustBoxFragment and this fragment (size 3) yields index 1,
     * AdjustBoxFragment. With fewer than two entries the index is out of range and the access
     * throws.
     */
    private val mLastFragment by lazy { parentFragmentManager.stackFragments[parentFragmentManager.stackFragments.size - 2] }

    override fun initData() {
        // Reset to an empty list before observing. The view model can outlive this screen, and the
        // emptiness check below keeps this reset value from opening the dialog.
        mViewModel.boxList.set(mutableListOf())
        mViewModel.boxList.observeOwner(this) {
            // An empty result opens nothing, so a query with no matches gives no feedback here.
            if (it.isNotEmpty()) {
                showBoxSpecificationListDialog(it)
            }
        }
        // Uses an is check, so subclasses of AdjustBoxFragment also trigger the preload. Coming
        // from any other fragment, the fields start with whatever the view model already holds.
        if (mLastFragment is AdjustBoxFragment) {
            // Same lookup pattern as the settings view model: the first PackedListFragment in the
            // stack by exact class, otherwise the activity.
            val data = parentFragmentManager.stackFragments.firstOrNull { fragment ->
                fragment.javaClass == PackedListFragment::class.java
            }
            val listViewModel = if (data == null) {
                ViewModelProvider(activity!!)[PackedListViewModel::class.java]
            } else {
                ViewModelProvider(data)[PackedListViewModel::class.java]
            }
            // Both arguments are read now, so the query uses the current box and setting at the
            // moment the screen opens.
            mViewModel.queryBoxSpecification(listViewModel.currentBox.get(), mSettingViewModel.packingSetting)
        }
    }

    /**
     * Finds the first stack entry whose class equals the class of the fragment below this one.
     * That can be an earlier instance of the same class lower in the stack rather than that
     * fragment itself. Calling this forces mLastFragment to be resolved.
     */
    override fun getViewModel(): BoxSpecificationInfoViewModel {
        val lastFragmentClazz = mLastFragment::class
        val data = parentFragmentManager.stackFragments.firstOrNull { fragment ->
            fragment.javaClass == lastFragmentClazz.java
        }
        return if (data == null) {
            ViewModelProvider(activity!!)[BoxSpecificationInfoViewModel::class.java]
        } else {
            ViewModelProvider(data)[BoxSpecificationInfoViewModel::class.java]
        }
    }

    /**
     * Shows a 300dp bottom sheet with a title bar, a close icon and one row per box model.
     */
    private fun showBoxSpecificationListDialog(boxList: List<BoxModel>) {
        DialogUtil.show(this, Gravity.BOTTOM) {
            LinearLayout(MATCH_PARENT, 300.dp) {
                orientation = LinearLayout.VERTICAL
                background("#FFFFFF")
                RelativeLayout(MATCH_PARENT, 40.dp) {
                    TextView(-3, WRAP_CONTENT) {
                        margin(right = 16.dp)
                        gravityInLayout(Gravity.CENTER_VERTICAL)
                        color("#000000")
                        font(18.dp)
                        setText(R.string.box_specification)
                    }
                    ImageView(48.dp, 40.dp) {
                        gravityInLayout(Gravity.END)
                        padding(5.dp)
                        setImageResource(R.mipmap.icon_close)
                        // Closing applies nothing; the view model's current specification stays as
                        // it was.
                        onClick {
                            dismiss()
                        }
                    }
                }
                View(MATCH_PARENT, 1.dp) {
                    background("#E9EEF7")
                }
                ListLayout<BoxModel>(MATCH_PARENT, MATCH_PARENT) {
                    // The list is fixed when the dialog is built. A later boxList value opens a
                    // new dialog through the observer instead of updating this one.
                    data = boxList
                    Item {
                        LinearLayout(MATCH_PARENT, WRAP_CONTENT) {
                            orientation = LinearLayout.VERTICAL
                            onClick {
                                // Applies the chosen row together with the current packing setting
                                // and then closes the dialog, so one tap both selects and
                                // dismisses.
                                mViewModel.setBoxSpecification(data, mSettingViewModel.packingSetting)
                                dismiss()
                            }
                            TextView(MATCH_PARENT, WRAP_CONTENT) {
                                padding(8.dp, 16.dp)
                                color("#525966")
                                font(14.dp)
                                // Each row shows only the box model's name.
                                this@Item.setText(this) { it.name }
                            }
                            View(MATCH_PARENT, 1.dp) {
                                background("#E9EEF7")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Row visibility is passed as plain Boolean values. The packing flags are therefore read once
     * when the layout is built, and later changes to packingSetting do not show or hide rows.
     */
    override fun getLayout(): LinearLayout {
        return LinearLayout(MATCH_PARENT, MATCH_PARENT) {
            orientation = LinearLayout.VERTICAL
            background("#F5F6F9")
            /**
             *      标题
             */
            RelativeLayout(MATCH_PARENT, 48.dp) {
                background("#FFFFFF")
                ImageView(48.dp, 48.dp) {
                    padding(11.dp)
                    setImageResource(R.mipmap.ic_left2)
                    onClick {
                        // Leaves through the navigation back stack; nothing here commits the
                        // values, which stay in the shared view model.
                        nav().popBackStack()
                    }
                }
                TextView(WRAP_CONTENT, WRAP_CONTENT) {
                    inLayout(Gravity.CENTER) {
                        color("#0C0E17")
                        font(20.dp, 1)
                        setText(R.string.box_specification_info)
                    }
                }
            }
            View(MATCH_PARENT, 1.dp) {
                background("#E9EEF7")
            }

            /**
             *      箱子规格
             */
            LinearLayout(MATCH_PARENT, 40.dp) {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                background("#FFFFFF")
                // The specification picker is tied to enableRepairBoxSize, the same flag as the
                // size row, not to a separate flag.
                setVisible(mSettingViewModel.packingSetting.enableRepairBoxSize)
                TextView(WRAP_CONTENT, WRAP_CONTENT) {
                    margin(right = 16.dp)
                    color("#525966")
                    font(14.dp)
                    setText(R.string.box_specification)
                }
                LinearLayout(MATCH_PARENT, MATCH_PARENT) {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    margin(right = 12.dp)
                    onClick {
                        // The dialog is opened by the boxList observer from initData once a
                        // non-empty list arrives, not by this click directly.
                        mViewModel.getBoxSpecificationList()
                    }
                    TextView(-3, WRAP_CONTENT) {
                        color("#ABB5C7")
                        font(14.dp)
                        // Shows the please_select text while boxName is empty, and the name itself
                        // otherwise.
                        setText(mViewModel.boxName) { it.ifEmpty { getString(R.string.please_select) } }
                    }
                    ImageView(54.dp, MATCH_PARENT) {
                        padding(8.dp)
                        setImageResource(R.mipmap.ic_down)
                    }
                }
            }
            View(MATCH_PARENT, 1.dp) {
                background("#E9EEF7")
                // This divider stays visible when either flag is on, so it still appears when only
                // the weight row is shown.
                setVisible(mSettingViewModel.packingSetting.enableRepairBoxSize || mSettingViewModel.packingSetting.enableRepairBoxWeight)
            }

            /**
             *      箱子尺寸
             */
            LinearLayout(MATCH_PARENT, 40.dp) {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                background("#FFFFFF")
                setVisible(mSettingViewModel.packingSetting.enableRepairBoxSize)
                TextView(WRAP_CONTENT, WRAP_CONTENT) {
                    margin(right = 16.dp, bottom = 12.dp)
                    color("#525966")
                    font(14.dp)
                    setText(R.string.box_size)
                }
                View(1.dp, MATCH_PARENT) {
                    background("#E9EEF7")
                }
                // Length, width and height each bind to their own view model field and accept
                // decimal input only. The shared "cm" label after them applies to all three.
                EditText(-3, MATCH_PARENT) {
                    padding(0, 12.dp)
                    color("#525966")
                    font(14.dp)
                    setHint(R.string.length)
                    setInput(NUMBER_DECIMAL)
                    setText(mViewModel.boxLength)
                }
                View(1.dp, MATCH_PARENT) {
                    background("#E9EEF7")
                }
                EditText(-3, MATCH_PARENT) {
                    padding(0, 12.dp)
                    color("#525966")
                    font(14.dp)
                    setHint(R.string.width)
                    setInput(NUMBER_DECIMAL)
                    setText(mViewModel.boxWidth)
                }
                View(1.dp, MATCH_PARENT) {
                    background("#E9EEF7")
                }
                EditText(-3, MATCH_PARENT) {
                    padding(0, 12.dp)
                    color("#525966")
                    font(14.dp)
                    setHint(R.string.height)
                    setInput(NUMBER_DECIMAL)
                    setText(mViewModel.boxHeight)
                }
                View(1.dp, MATCH_PARENT) {
                    background("#E9EEF7")
                }
                TextView(54.dp, MATCH_PARENT) {
                    background("#F5F6F9")
                    color("#8993A3")
                    font(18.dp)
                    gravity(Gravity.CENTER)
                    text = "cm"
                }
            }
            View(MATCH_PARENT, 1.dp) {
                background("#E9EEF7")
                // Hidden together with the size row so no stray divider remains when size editing
                // is off.
                setVisible(mSettingViewModel.packingSetting.enableRepairBoxSize)
            }

            /**
             *      箱子重量
             */
            LinearLayout(MATCH_PARENT, 40.dp) {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                background("#FFFFFF")
                // Weight editing is controlled separately from size by enableRepairBoxWeight.
                setVisible(mSettingViewModel.packingSetting.enableRepairBoxWeight)
                TextView(WRAP_CONTENT, WRAP_CONTENT) {
                    margin(right = 16.dp, bottom = 12.dp)
                    color("#525966")
                    font(14.dp)
                    setText(R.string.box_weight)
                }
                EditText(-3, WRAP_CONTENT) {
                    color("#525966")
                    font(14.dp)
                    setHint(R.string.please_input)
                    setInput(NUMBER_DECIMAL)
                    // Bound to boxWeight with decimal input, and the value is shown with the "kg"
                    // label next to it.
                    setText(mViewModel.boxWeight)
                }
                TextView(54.dp, MATCH_PARENT) {
                    color("#8993A3")
                    font(18.dp)
                    gravity(Gravity.CENTER)
                    text = "kg"
                }
            }
            View(MATCH_PARENT, 1.dp) {
                background("#E9EEF7")
                // Follows the weight flag, matching the row above it.
                setVisible(mSettingViewModel.packingSetting.enableRepairBoxWeight)
            }
        }
    }


}
