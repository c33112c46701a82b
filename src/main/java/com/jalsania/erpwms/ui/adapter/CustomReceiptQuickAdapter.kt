/*
 * Binds the receipt box-spec input block for one product row: the case size, case count,
 * loose-item count and case length, width, height and weight fields, plus the box-spec dropdown
 * and a tooltip. setBoxData copies the row's first PoiSpecPack into the fields, then attaches
 * watchers that write each edit back into that same PoiSpecPack. parseReceiptTotal recomputes the
 * total as cases × per-case quantity + loose items and stores it on the item. Editing the case
 * size or a dimension by hand clears the chosen named spec through resetPoiBoxSpec. Picking a spec
 * from the dropdown refills the fields from the product's specPackList.
 */
package com.jalsania.erpwms.ui.adapter

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent.ACTION_DOWN
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Filter
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.applyEditTextWatcher
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.data.model.bean.PoiSpecPack
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.data.model.bean.toPoiSpecPack
import com.jalsania.erpwms.databinding.LayoutReceiptInputsBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 收货弹框 商品明细 适配器
 */
abstract class CustomReceiptQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(@param:LayoutRes private val layoutResId: Int,
                                                                             data: MutableList<T>? = null) : BaseQuickAdapter<T, VH>(layoutResId, data) {

    /**
     * Input filter for the integer fields that accepts digits only. It rejects any inserted text
     * containing a non-digit, and it rejects a second leading zero.
     */
    protected val filter = object : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            // The whole inserted chunk is checked, so pasting "12a" inserts nothing. A deletion
            // passes this check because its source is empty, and the empty string matches the
            // pattern.
            if (!source.matches(Regex("^[0-9]*$"))) {
                return ""
            }
            // 开头已经是 0 时，不允许在开头再插入 0
            if (dstart == 0 && source.toString() == "0" &&
                    dest != null && dest.isNotEmpty() && dest[0] == '0') {
                return ""
            }
            // Returning null keeps the inserted text as typed, while returning "" drops it.
            return null
        }
    }

    /**
     * Only a TextWatcher kept in the view's tag can be removed here; if the tag holds anything
     * else, or nothing, the field keeps whatever listeners it already has.
     */
    private fun removeTextChangedListener(editText: EditText) {
        if (editText.tag is TextWatcher) {
            val watcher = editText.tag as TextWatcher
            editText.removeTextChangedListener(watcher)
        }
    }

    /**
     * Assigning the array replaces every filter the field had, including one set from a maxLength
     * attribute.
     */
    protected fun resetEditNumInputFilter(etNum: EditText) {
        etNum.filters = arrayOf(filter)
    }

    /**
     * 设置收货箱规及数量输入框
     * editChangeText: 收货总数变化后的回调
     */
    protected fun setBoxData(binding: LayoutReceiptInputsBinding, item: ShelvesProductItem, editChangeText: () -> Unit) {
        // setBoxData needs its steps in this order: set up the tooltip and filters, drop the old
        // watchers, fill the fields, then attach new watchers and compute the first total.
        inflaterBoxView(binding)
        resetEditNumInputFilter(binding.etBoxPiece)
        resetEditNumInputFilter(binding.etReceiptBox)
        resetEditNumInputFilter(binding.etRemaining)

        // The old watchers are removed before any field is filled, so that a reused row view does
        // not push the new values into the previous item's spec, or into this one while it is
        // being loaded.
        removeTextChangedListener(binding.etBoxPiece)
        removeTextChangedListener(binding.etReceiptBox)
        removeTextChangedListener(binding.etRemaining)

        removeTextChangedListener(binding.etLength)
        removeTextChangedListener(binding.etWidth)
        removeTextChangedListener(binding.etHeight)
        removeTextChangedListener(binding.etWeight)

        // 初始化 等待收货 已完成收货
        binding.tvReceiptValue.text = item.waitQuantity.toString()
        binding.tvReceiptDoneValue.text = item.endQuantity.toString()

        // Every watcher below reads item.poiSpecPackList.firstOrNull() again, which is this same
        // object, so edits land here. If the list is empty, the fields keep their old text and
        // every watcher returns early.
        val boxSpec: PoiSpecPack? = item.poiSpecPackList.firstOrNull()
        if (null != boxSpec) {
            setPoiBoxSpec(binding, boxSpec)
        }

        // The case and loose-item counts always start empty for each bind, and the stored counts
        // are zeroed to match.
        binding.etReceiptBox.setText("")
        binding.etRemaining.setText("")
        boxSpec?.remainingQuantity = 0
        boxSpec?.casesNum = 0
        // 箱规 下拉框
        val spinnerBoxRule = binding.spinnerBoxRule
        val boxSpecs = ArrayList<String>()
        var specTitleValue = ""
        // specTitleValue stays empty when no entry in specPackList has the current spec's title,
        // so the dropdown opens with no selection.
        item.specPackList.forEach {
            boxSpecs.add(it.specTitle)
            if (it.specTitle == boxSpec?.specTitle) {
                specTitleValue = it.specTitle
            }
        }

        val arrayAdapter = object : ArrayAdapter<String>(spinnerBoxRule.context,
                R.layout.item_spinner_dropdown,
                boxSpecs) {
            // The filter ignores the constraint and always returns every title. A default
            // ArrayAdapter filter would narrow the list to entries starting with the field's text,
            // so once a title was set, the dropdown would show only that one.
            override fun getFilter(): Filter {
                return object : Filter() {
                    override fun performFiltering(constraint: CharSequence?): FilterResults {
                        val results = FilterResults()
                        results.values = boxSpecs
                        results.count = boxSpecs.size
                        return results
                    }

                    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                        notifyDataSetChanged()
                    }
                }
            }
        }
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)

        spinnerBoxRule.setAdapter(arrayAdapter)
        spinnerBoxRule.setText(specTitleValue)
        // On the first touch, the soft keyboard is hidden if it is open, so that the dropdown list
        // is not covered.
        spinnerBoxRule.setOnTouchListener { v, event ->
            if (event.action == ACTION_DOWN) {
                val imm = spinnerBoxRule.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isAcceptingText) {
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
            // Returning false lets the view handle the touch as usual, which still opens the
            // dropdown.
            false
        }
        spinnerBoxRule.setOnItemClickListener { parent, view, position, id ->
            val select = boxSpecs[position]

            // Picking the title that is already selected does nothing. boxSpec is the same object
            // whose specTitle is changed on the lines below.
            val spec = item.specPackList.firstOrNull { it.specTitle == select }
            if (null != spec && spec.specTitle != boxSpec?.specTitle) {
                setPoiBoxSpec(binding, spec.toPoiSpecPack())
                // The id, title and dropdown text are written after setPoiBoxSpec. Setting the
                // field text can run the field watchers, and those clear the selection through
                // resetPoiBoxSpec.
                item.poiSpecPackList.firstOrNull()?.ppsId = spec.ppsId
                item.poiSpecPackList.firstOrNull()?.specTitle = spec.specTitle
                spinnerBoxRule.setText(select)
            }
            // Reports the list click to the Sensors Data analytics helper.
            SensorsDataAutoTrackHelper.trackListView(parent, view, position)
        }

        // A new case size also makes the spec custom. When parseReceiptTotal throws because a
        // field's text does not fit an Int, the field text is rewritten from the stored value. For
        // example, if an overflowing value has already been stored as 0, the field ends up empty.
        applyEditTextWatcher(binding.etBoxPiece) {
            val poiBoxSpec = item.poiSpecPackList.firstOrNull() ?: return@applyEditTextWatcher
            try {
                poiBoxSpec.quantityPerCase = it.toString().toIntOrNull() ?: 0
                parseReceiptTotal(binding, item, editChangeText)
                resetPoiBoxSpec(binding, poiBoxSpec)
            } catch (e: Exception) {
                toast("超出输入范围")
                binding.etBoxPiece.setText(intToEditString(poiBoxSpec.quantityPerCase))
                e.printStackTrace()
            }
        }

        // Only the total depends on the case count; the chosen spec is left as it is.
        applyEditTextWatcher(binding.etReceiptBox) {
            val poiBoxSpec = item.poiSpecPackList.firstOrNull() ?: return@applyEditTextWatcher
            try {
                poiBoxSpec.casesNum = it.toString().toIntOrNull() ?: 0
                parseReceiptTotal(binding, item, editChangeText)
            } catch (e: Exception) {
                toast("超出输入范围")
                binding.etReceiptBox.setText(intToEditString(poiBoxSpec.casesNum))
                e.printStackTrace()
            }
        }

        applyEditTextWatcher(binding.etRemaining) {
            val poiBoxSpec = item.poiSpecPackList.firstOrNull() ?: return@applyEditTextWatcher
            try {
                poiBoxSpec.remainingQuantity = it.toString().toIntOrNull() ?: 0
                parseReceiptTotal(binding, item, editChangeText)
            } catch (e: Exception) {
                toast("超出输入范围")
                binding.etRemaining.setText(intToEditString(poiBoxSpec.remainingQuantity))
                e.printStackTrace()
            }
        }

        // The dimension fields are stored as text. Input with more than two decimals is undone by
        // writing back the stored value and showing a toast.
        applyEditTextWatcher(binding.etLength) {
            val poiBoxSpec = item.poiSpecPackList.firstOrNull() ?: return@applyEditTextWatcher
            val esText = it.toString()
            // 小数保留两位
            if (isOverTwoDecimalPlaces(esText)) {
                binding.etLength.setText(limitTwoDecimalRound(poiBoxSpec.cgBoxLength))
                toast("最多输入小数点后两位")
                return@applyEditTextWatcher
            }
            // The spec is cleared only when the text really differs. Rewriting the same value, for
            // example from setPoiBoxSpec, keeps the selection.
            if (poiBoxSpec.cgBoxLength != esText) {
                poiBoxSpec.cgBoxLength = esText
                resetPoiBoxSpec(binding, poiBoxSpec)
            }
        }

        applyEditTextWatcher(binding.etWidth) {
            val poiBoxSpec = item.poiSpecPackList.firstOrNull() ?: return@applyEditTextWatcher
            val esText = it.toString()
            // 小数保留两位
            if (isOverTwoDecimalPlaces(esText)) {
                binding.etWidth.setText(limitTwoDecimalRound(poiBoxSpec.cgBoxWidth))
                toast("最多输入小数点后两位")
                return@applyEditTextWatcher
            }
            if (poiBoxSpec.cgBoxWidth != esText) {
                poiBoxSpec.cgBoxWidth = esText
                resetPoiBoxSpec(binding, poiBoxSpec)
            }
        }

        applyEditTextWatcher(binding.etHeight) {
            val poiBoxSpec = item.poiSpecPackList.firstOrNull() ?: return@applyEditTextWatcher
            val esText = it.toString()
            // 小数保留两位
            if (isOverTwoDecimalPlaces(esText)) {
                binding.etHeight.setText(limitTwoDecimalRound(poiBoxSpec.cgBoxHeight))
                toast("最多输入小数点后两位")
                return@applyEditTextWatcher
            }
            if (poiBoxSpec.cgBoxHeight != esText) {
                poiBoxSpec.cgBoxHeight = esText
                resetPoiBoxSpec(binding, poiBoxSpec)
            }
        }

        applyEditTextWatcher(binding.etWeight) {
            val poiBoxSpec = item.poiSpecPackList.firstOrNull() ?: return@applyEditTextWatcher
            val esText = it.toString()
            // 小数保留两位
            if (isOverTwoDecimalPlaces(esText)) {
                binding.etWeight.setText(limitTwoDecimalRound(poiBoxSpec.cgBoxWeight))
                toast("最多输入小数点后两位")
                return@applyEditTextWatcher
            }
            if (poiBoxSpec.cgBoxWeight != esText) {
                poiBoxSpec.cgBoxWeight = esText
                resetPoiBoxSpec(binding, poiBoxSpec)
            }
        }
        // On first bind, the case and loose-item fields are empty, so the total shown is 0 × case
        // size + 0 = 0.
        parseReceiptTotal(binding, item, editChangeText)
    }

    /**
     * 手动修改箱规数据后，清空已选中的箱规
     */
    internal fun resetPoiBoxSpec(binding: LayoutReceiptInputsBinding, spec: PoiSpecPack?) {
        // Clears the spec id, the spec title and the dropdown text together, and only when a title
        // is currently shown.
        LogUtils.d("resetPoiBoxSpec ${binding.spinnerBoxRule.text}")
        if (binding.spinnerBoxRule.text.isNotEmpty()) {
            spec?.ppsId = ""
            spec?.specTitle = ""
            binding.spinnerBoxRule.setText("")
        }
    }

    /**
     * 将箱规数据填入输入框
     */
    private fun setPoiBoxSpec(binding: LayoutReceiptInputsBinding, spec: PoiSpecPack) {
        // Fills the case size and the four dimension fields from spec. It does not touch the case
        // or loose-item counts.
        LogUtils.d("setPoiBoxSpec spec:$spec")
        binding.etBoxPiece.setText(intToEditString(spec.quantityPerCase))
        binding.etLength.setText(limitTwoDecimalRound(spec.cgBoxLength))
        binding.etWidth.setText(limitTwoDecimalRound(spec.cgBoxWidth))
        binding.etHeight.setText(limitTwoDecimalRound(spec.cgBoxHeight))
        binding.etWeight.setText(limitTwoDecimalRound(spec.cgBoxWeight))
    }

    /**
     * Zero maps to an empty field. parseReceiptTotal reads an empty field back as 0, so the two
     * mean the same thing.
     */
    internal fun intToEditString(value: Int): String = if (value == 0) "" else "$value"

    /**
     * 计算收货总数：箱数 × 单箱数量 + 尾箱数量
     */
    internal fun parseReceiptTotal(binding: LayoutReceiptInputsBinding,
                                   item: ShelvesProductItem,
                                   editChangeText: () -> Unit) {
        // An empty field counts as 0. toInt throws NumberFormatException for digits that do not
        // fit in an Int, and the field watchers catch it.
        val receiptCountStr = binding.etReceiptBox.text.toString().ifEmpty { "0" }
        val receiptCount = receiptCountStr.toInt()
        val receiptBoxStr = binding.etBoxPiece.text.toString().ifEmpty { "0" }
        val receiptBoxCount = receiptBoxStr.toInt()
        val remainingStr = binding.etRemaining.text.toString().ifEmpty { "0" }
        val remainingCount = remainingStr.toInt()
        // For example, 3 cases × 12 per case + 5 loose items = 41. The result is shown, stored as
        // item.receiptQuantity, and then reported through the callback.
        val total = receiptCount * receiptBoxCount + remainingCount
        binding.tvReceiptSubValue.text = total.toString()
        item.receiptQuantity = total
        editChangeText()
    }

    private fun inflaterBoxView(
            binding: LayoutReceiptInputsBinding
    ) {
        // A new popup is built on every bind. Passing true makes it focusable, so together with
        // isOutsideTouchable, a tap outside dismisses it.
        val tipsView = LayoutInflater.from(context).inflate(R.layout.layout_tooltip, null)
        val popWindow = PopupWindow(tipsView, WRAP_CONTENT, WRAP_CONTENT, true)
        popWindow.isOutsideTouchable = true
        binding.ivReceiptTips.setOnClickListener {
            // The tip is measured with no size limits so that its height is known before it is
            // shown.
            tipsView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val location = IntArray(2)
            binding.tvReceiptSubTitle.getLocationOnScreen(location)
            val x = location[0]
            // Places the popup above the subtitle, left-aligned with it, with a 10-pixel gap.
            val y = location[1] - tipsView.measuredHeight - 10
            popWindow.showAtLocation(binding.tvReceiptSubTitle, Gravity.NO_GRAVITY, x, y)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 正则表达式 判断数字是否超过两位小数点
     */
    internal fun isOverTwoDecimalPlaces(numStr: String?): Boolean {
        // Null, empty and non-numeric text all return false. "1." also fails the pattern and
        // returns false, while "-1.234" returns true.
        if (!numStr.isNullOrEmpty()) {
            if (numStr.matches(Regex("^-?\\d+(\\.\\d+)?$"))) {
                // Only the digits after the point are counted: "2.50" has 2 and passes, "2.505"
                // has 3 and is over the limit.
                val index = numStr.indexOf(".")
                if (index != -1) {
                    numStr.substring(index + 1).run {
                        return length > 2
                    }
                }
            } else {
                return false
            }
        }
        return false
    }
}
