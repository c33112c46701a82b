/*
 * Hosts a Compose screen inside the data-binding layout's content view that lists SKUs with a
 * search field, paged loading and a toolbar, all driven by SelectSkuModel LiveData. Helper classes
 * in this package receive the fragment and call back into mViewModel or navigation. Tapping a row
 * stores its ShelvesProductItem in shareViewModel and pops the back stack. The first load runs in
 * lazyLoadData, each later onResume repeats it, and isFirst marks the switch between the two.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.FragmentShelvesSelectSkuBinding
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.theme.JetpackComposeTheme
import com.jalsania.erpwms.ui.widget.compose.Searcher
import com.jalsania.erpwms.ui.widget.compose.SkuLoadableList
import com.jalsania.erpwms.viewmodel.state.SelectSkuModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel

class InventorySelectSkuFragment :
    BaseWmsFragment<SelectSkuModel, FragmentShelvesSelectSkuBinding>() {

    /**
     * Row clicks write the chosen item here before popping back; the string argument is the only
     * identifier passed to shareViewModels.
     */
    val shareViewModel by shareViewModels<ShareViewModel<ShelvesProductItem>>("InventorySelectSkuFragment")

    /**
     * Stays true until lazyLoadData first runs, so onResume reloads only after that initial load
     * has happened.
     */
    private var isFirst = true
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.content.apply {
            setContent {
                JetpackComposeTheme(false) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(0xFFF9FAFB))
                    ) {
                        Toolbar(this@InventorySelectSkuFragment)
                        // Observed so Searcher recomposes when the search text changes, including
                        // the empty string posted when the search is cleared.
                        val search by mViewModel.searchValue.observeAsState()
                        Searcher(search = search, callback = SelectSkuSearchCallback(this@InventorySelectSkuFragment))
                        // Null until the model posts a list, so it is replaced with an empty list
                        // when passed to SkuLoadableList.
                        val skuList by mViewModel.skuList.observeAsState()
                        val state = mViewModel.state.observeAsState()
                        SkuLoadableList(

                            skuList = skuList ?: listOf(),
                            itemContent = { index, item -> SelectSkuItemContent(this@InventorySelectSkuFragment)(index, item) },
                            loadMoreTrueCall = LoadSkuListTrue(this@InventorySelectSkuFragment),
                            loadMoreFalseCall = LoadSkuListFalse(this@InventorySelectSkuFragment),
                            hotValue = "",
                            loadState = state.value,
                        )
                    }
                }
            }
        }
    }

    override fun createObserver() {}

    override fun lazyLoadData() {
        mViewModel.loadSkuList(true)
        isFirst = false
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen reloads the list with the same true argument as the first load.
        if (!isFirst) {
            lazyLoadData()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_shelves_select_sku
    }

    /**
     * Navigates up, while the toolbar and row clicks in this package use popBackStack instead.
     */
    inner class ProxyClick {
        //返回
        fun clickBack() {
            nav().navigateUp()
        }
    }
}
