/*
 * Keeps the handheld fill settings for a screen in two groups: enable flags that come from the
 * server, and auto flags that are saved on the device through MmkvHelper. The first call to
 * getCommonConfig or setOutPackingConfig loads the saved auto flags once and attaches one shared
 * callback that writes them back whenever they change. getCommonConfig then requests the server
 * config, maps each 1/0 field to an enable flag, and posts isLoadingFinish. onCleared detaches the
 * callback. The out-packing pair sends an enable value, re-reads the server config and stores the
 * result in AppContent.
 */
package com.jalsania.erpwms.viewmodel.request

import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.erpwms.app.content.AppContent
import com.jalsania.erpwms.app.ext.get
import com.jalsania.erpwms.app.ext.set
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.MmkvHelper
import com.jalsania.erpwms.data.model.bean.ApiUtil

class CommonConfigViewModel : BaseViewModel() {


    /**
     * Guard that makes initData load values and register callbacks at most once per instance, even
     * though two public methods call it.
     */
    private var isInit: Boolean = false
    val isHasBinManageOpen = BooleanObservableField(false)
    var isEnablePickBinFill = BooleanObservableField(false)
    var isEnablePickFillProduct = BooleanObservableField(false)
    var isEnablePickFillQuantity = BooleanObservableField(false)
    var isEnableShelfFillBin = BooleanObservableField(false)
    var isEnableShelfFillQuantity = BooleanObservableField(false)
    /**
     * Unlike the other enable flags, transfer quantity filling starts as true until a successful
     * server response replaces it.
     */
    var isEnableTransferFillQuantity = BooleanObservableField(true)
    /**
     * This is LiveData, not an observable field, so the callback does not watch it; its value is
     * written to storage only when one of the six watched fields changes.
     */
    var isEnableBoxFillQuantity: MutableLiveData<Boolean> = MutableLiveData(false)


    var isAutoPickBinFill = BooleanObservableField(false)
    var isAutoPickFillProduct = BooleanObservableField(false)
    var isAutoPickFillQuantity = BooleanObservableField(false)
    var isAutoShelfFillBin = BooleanObservableField(false)
    var isAutoShelfFillQuantity = BooleanObservableField(false)
    var isAutoTransferFillQuantity = BooleanObservableField(false)
    var isAutoBoxFillQuantity: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Posted only from the success path, so an observer waiting on it gets nothing when the
     * request fails.
     */
    val isLoadingFinish = MutableLiveData<Boolean>()
    private fun initData() {
        if (isInit) {
            return
        }
        isInit = true
        // Values are restored before any callback is attached, so loading them does not trigger a
        // write back to storage.
        isAutoShelfFillBin.set(MmkvHelper.getInstance().getBoolean("isAutoShelfFillBin"))
        isAutoShelfFillQuantity.set(MmkvHelper.getInstance().getBoolean("isAutoShelfFillQuantity"))

        isAutoPickBinFill.set(MmkvHelper.getInstance().getBoolean("isAutoPickBinFill"))
        isAutoPickFillProduct.set(MmkvHelper.getInstance().getBoolean("isAutoPickFillProduct"))
        isAutoPickFillQuantity.set(MmkvHelper.getInstance().getBoolean("isAutoPickFillQuantity"))

        isAutoTransferFillQuantity.set(MmkvHelper.getInstance().getBoolean("isAutoTransferFillQuantity"))
        isEnableBoxFillQuantity.set(MmkvHelper.getInstance().getBoolean("isEnableBoxFillQuantity"))
        isAutoBoxFillQuantity.set(MmkvHelper.getInstance().getBoolean("isAutoBoxFillQuantity"))

        // The same callback instance goes on each of the six fields, so a change to any one of
        // them rewrites all eight stored keys.
        isAutoPickBinFill.addOnPropertyChangedCallback(onPropertyChangedCallback)
        isAutoPickFillProduct.addOnPropertyChangedCallback(onPropertyChangedCallback)
        isAutoPickFillQuantity.addOnPropertyChangedCallback(onPropertyChangedCallback)
        isAutoShelfFillBin.addOnPropertyChangedCallback(onPropertyChangedCallback)
        isAutoShelfFillQuantity.addOnPropertyChangedCallback(onPropertyChangedCallback)
        isAutoTransferFillQuantity.addOnPropertyChangedCallback(onPropertyChangedCallback)
    }

    fun getCommonConfig() {

        initData()
        sendHttpRequest({ apiService.getConfigManagement(ApiUtil.toJSONObject()) },
            {
                // Only an exact 1 turns a flag on; 0, 2 or any other integer leaves it off.
                isHasBinManageOpen.set(it.isHasBinManageOpen == 1)
                isEnablePickBinFill.set(it.pdaPickFillBin == 1)
                isEnablePickFillProduct.set(it.pdaPickFillProduct==1)
                isEnablePickFillQuantity.set(it.pdaPickFillQuantity==1)
                isEnableShelfFillBin.set(it.pdaShelfFillBin==1)
                isEnableShelfFillQuantity.set(it.pdaShelfFillQuantity==1)
                isEnableTransferFillQuantity.set(it.pdaTransferFillQuantity==1)
                isEnableBoxFillQuantity.set(it.pdaPackingFillQuantity==1)
                // Set after all enable flags have been updated, so observers read a complete
                // config.
                isLoadingFinish.postValue(true)
            }, {
                // Failure is only logged; the enable flags keep their previous or default values.
                LogUtils.e(it.errorMsg)
            }, true)
    }

    // Saves all fill switches whenever one of the observed fields changes
    private var onPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        // Ignores sender and propertyId. For example, switching isAutoShelfFillBin to true stores
        // true under its key and also re-stores the current values of the other seven keys.
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            MmkvHelper.getInstance().putBoolean("isAutoPickBinFill", isAutoPickBinFill.get())
            MmkvHelper.getInstance().putBoolean("isAutoPickFillProduct", isAutoPickFillProduct.get())
            MmkvHelper.getInstance().putBoolean("isAutoPickFillQuantity", isAutoPickFillQuantity.get())
            MmkvHelper.getInstance().putBoolean("isAutoShelfFillBin", isAutoShelfFillBin.get())
            MmkvHelper.getInstance().putBoolean("isAutoShelfFillQuantity", isAutoShelfFillQuantity.get())
            MmkvHelper.getInstance().putBoolean("isAutoTransferFillQuantity", isAutoTransferFillQuantity.get())
            // LiveData can hold null, so a null value is stored as false.
            MmkvHelper.getInstance().putBoolean("isEnableBoxFillQuantity", isEnableBoxFillQuantity.get()?:false)
            MmkvHelper.getInstance().putBoolean("isAutoBoxFillQuantity", isAutoBoxFillQuantity.get()?:false)
            LogUtils.e("isAutoShelfFillBin", isAutoShelfFillBin.get(), isAutoShelfFillQuantity.get())
        }
    }

    override fun onCleared() {
        // Detaches the callback that initData attached to these same six fields, so storage writes
        // stop once the ViewModel is cleared.
        isAutoPickBinFill.removeOnPropertyChangedCallback(onPropertyChangedCallback)
        isAutoPickFillProduct.removeOnPropertyChangedCallback(onPropertyChangedCallback)
        isAutoPickFillQuantity.removeOnPropertyChangedCallback(onPropertyChangedCallback)
        isAutoShelfFillBin.removeOnPropertyChangedCallback(onPropertyChangedCallback)
        isAutoShelfFillQuantity.removeOnPropertyChangedCallback(onPropertyChangedCallback)
        isAutoTransferFillQuantity.removeOnPropertyChangedCallback(onPropertyChangedCallback)
        super.onCleared()
    }

    fun getOutPackingConfig() {
        sendHttpRequest({ apiService.getOutPackingConfig(ApiUtil.toJSONObject()) },
            {
                // The flag changes only when the response's type equals the string "161", and it
                // is on only when enable equals the string "1"; any other type leaves AppContent
                // unchanged.
                if (it["type"] == "161"){
                    AppContent.setOutPacking(it["enable"]=="1")
                }
            }, {
                LogUtils.e(it.errorMsg)
            }, true)
    }

    fun setOutPackingConfig(isEnable :Boolean) {
        // Ensures the saved auto flags are loaded and watched even when getCommonConfig has not
        // run yet.
        initData()
        // On success this does not apply isEnable locally; it re-reads the config, so AppContent
        // ends up with the value the server returns.
        sendHttpRequest({ apiService.setOutPackingConfig(mapOf<String,Any>("enable" to if (isEnable)"1" else 0)) },
            {
                getOutPackingConfig()
            }, {
                // Unlike the two read requests, this one shows a failure to the user as a toast as
                // well as logging it.
                it.errorMsg.toast()
                LogUtils.e(it.errorMsg)
            }, true)
    }
}
