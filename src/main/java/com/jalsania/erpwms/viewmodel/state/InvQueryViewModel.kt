/*
 * Backs an inventory query screen that switches between two modes by label text and publishes a
 * fixed list built in code for the active mode. changeState reads selectLabel, updates the hint
 * and isProductNo, then calls loadData, which posts either table rows to invQueryBeanLiveData or
 * one warehouse entry to ivtWhQueryBean. The summary fields all start as a dash.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.InvQueryBean
import com.jalsania.erpwms.data.model.bean.IvtWhQueryBean

class InvQueryViewModel : BaseViewModel() {

    val selectLabel: StringObservableField =
        StringObservableField(StringUtils.getStr(this, R.string.wms_inv_query_select_label1))
    val labelHint: StringObservableField =
        StringObservableField(StringUtils.getStr(this, R.string.wms_sku_fnsku))
    private val _isProductNo: BooleanObservableField = BooleanObservableField(true)
    /**
     * Exposes the same field object as _isProductNo, so a set on either one changes the single
     * shared value.
     */
    val isProductNo: BooleanObservableField = _isProductNo

    private val _invQueryBeanLiveData = MutableLiveData<MutableList<InvQueryBean>>()
    val invQueryBeanLiveData: LiveData<MutableList<InvQueryBean>> = _invQueryBeanLiveData


    private val _ivtWhQueryBean = MutableLiveData<MutableList<IvtWhQueryBean>>()
    val ivtWhQueryBean: LiveData<MutableList<IvtWhQueryBean>> = _ivtWhQueryBean

    val whNo = StringObservableField("-")
    val productNo = StringObservableField("-")
    val productCatTotal = StringObservableField("-")
    val productTotal = StringObservableField("-")
    fun changeState() {
        // Any label other than the wms_inv_query_select_label2 string, including the initial
        // label1, selects product mode.
        if (selectLabel.get() == StringUtils.getStr(this, R.string.wms_inv_query_select_label2)) {
            labelHint.set(StringUtils.getStr(this, R.string.wms_wh_position))
            isProductNo.set(false)
        } else {
            labelHint.set(StringUtils.getStr(this, R.string.wms_sku_fnsku))
            isProductNo.set(true)

        }
        loadData()
    }

    /**
     * Uses postValue, so observers receive the list later on the main thread, and after several
     * quick posts they may see only the last one.
     */
    fun loadData() {
        if (isProductNo.get()) {
            val list = ArrayList<InvQueryBean>()
            val head =
                InvQueryBean.Head()
            // The list starts with a header item, then a totals row, then one row per position.
            list.add(InvQueryBean(head))
            val child = InvQueryBean.Child("总计", "23,000", "3000", "26,000")
            list.add(InvQueryBean(child = child))
            val child1 = InvQueryBean.Child("A-1-1A", "23,000", "3000", "26,000")
            list.add(InvQueryBean(child = child1))
            _invQueryBeanLiveData.postValue(list)
        } else {
            val list = ArrayList<IvtWhQueryBean>()
            list.add(
                IvtWhQueryBean(
                    "AA-1003 水杯（白色，透明）",
                    "",
                    "SKU1991FC9",
                    "FNSKU1991FC9",
                    "示例商店",
                    "20",
                    "1000"
                )
            )
            _ivtWhQueryBean.postValue(list)
        }

    }


}
