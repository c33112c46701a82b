/*
 * Holds observable state for a box detail screen: the box number, the product total, the product
 * list and a removal flag. Both actions go through sendHttpRequest with a loading indicator. Their
 * request lambdas build an ApiResponse locally with code 1 instead of calling a service. A
 * response fills productList or marks the removal as done, and an error shows its message as a
 * toast.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.ObservableData
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.data.model.bean.ProductModel

class BoxDetailViewModel : BaseViewModel() {
    val boxNumber = ObservableData("0")
    val productTotalCount = ObservableData("0")
    /**
     * Starts as an empty list, so bound views render nothing until getBoxDetail responds.
     */
    val productList = ObservableData<List<ProductModel>>(arrayListOf())
    val remove = ObservableData(false)
    fun getBoxDetail() {
        sendHttpRequest<List<ProductModel>>(
            requestCall = {
                // Builds 100 empty products locally instead of querying a server
                val temp = arrayListOf<ProductModel>()
                for (i in 0..99) {
                    // Each entry is a default-constructed ProductModel, so the list holds 100
                    // items with no field data.
                    temp.add(ProductModel())
                }
                ApiResponse(code = 1, data = temp)
            },
            responseCall = {
                productList.set(it)
            },
            errorCall = {
                toast(it.errorMsg)
            },
            showLoading = true
        )
    }


    /**
     * The remove flag ends true on success and false on error, which tells observers whether the
     * removal went through.
     */
    fun remove(){
        sendHttpRequest<String>(
            requestCall = {
                ApiResponse(code = 1, data = "")
            },
            responseCall = {
                toast(StringUtils.getStr(this, R.string.remove_success))
                remove.set(true)
            },
            errorCall = {
                toast(it.errorMsg)
                remove.set(false)
            },
            showLoading = true
        )
    }

}
