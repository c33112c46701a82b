/*
 * Shows a searchable list of receipt SKUs, lets the user pick rows and hands the picked items back
 * through a shared view model. initView puts a Compose tree into the binding's content view. That
 * tree keeps the selection as a list of orderItemId values plus a map from the same ids to items,
 * and only ToggleSelectionAction changes them. All loading goes through doLoadData, which is
 * called from lazyLoadData, later resumes, the search field and the end-of-list trigger. Prepare
 * orders filter the scanned order's items locally, while other types ask the view model to load by
 * type and order number.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import android.os.Bundle
import android.text.TextUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesType.Companion.toShelvesType
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.data.model.bean.OrderScanBean
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.FragmentShelvesSelectSkuBinding
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.adapter.ShelvesListAdapter
import com.jalsania.erpwms.ui.fragment.shelves.AMButton
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesType
import com.jalsania.erpwms.ui.fragment.shelves.confirmButtonText
import com.jalsania.erpwms.ui.theme.JetpackComposeTheme
import com.jalsania.erpwms.viewmodel.state.SelectSkuModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel
import kotlinx.coroutines.launch

class ReceiptSelectSkuFragment : BaseWmsFragment<SelectSkuModel, FragmentShelvesSelectSkuBinding>() {

    /**
     * Falls back to 1 when there are no arguments or no receiptType key; both toShelvesType and
     * the prepare-order check in doLoadData read this value.
     */
    private val receiptType: Int by lazy { arguments?.getInt("receiptType", 1) ?: 1 }
    /**
     * Empty when absent, and passed unchanged to loadReceiptSkuList.
     */
    private val orderSn: String by lazy { arguments?.getString("orderSn") ?: "" }

    private var adapter: ShelvesListAdapter? = null
    /**
     * Shared under the key "ReceiptExamineFragment" and typed as a mutable list of items, which
     * matches the list the confirm button builds from selectedItemMap.
     */
    private val shareViewModel: ShareViewModel<MutableList<ShelvesProductItem>> by shareViewModels(
        "ReceiptExamineFragment"
    )

    /**
     * Holds the scanned order whose itemList feeds prepare orders in doLoadData; if it holds no
     * data yet, null is posted to the list.
     */
    private val orderScanBeanModel: ShareViewModel<OrderScanBean> by shareViewModels(
        "ReceiptShareData"
    )


    override fun layoutId() = R.layout.fragment_shelves_select_sku

    override fun initView(savedInstanceState: Bundle?) {
        adapter = ShelvesListAdapter(receiptType.toShelvesType())
        mDatabind.content.setContent {
            JetpackComposeTheme(false) {
                ReceiptSelectSkuFragmentInitView()
            }
        }
    }

    @Composable
    private fun ReceiptSelectSkuFragmentInitView() {
        // The id list and the map are kept in step by ToggleSelectionAction: the list answers
        // isSelected for each row, and the map's values are what the confirm button returns, one
        // entry per orderItemId.
        val selectedOrderItemIds = remember { mutableStateListOf<String>() }
        val selectedItemMap = remember { mutableStateMapOf<String, ShelvesProductItem>() }
        val items by mViewModel.data.observeAsState()
        var searchText by remember { mutableStateOf("") }
        val scope = rememberCoroutineScope()
        val listState = rememberLazyListState()
        // remember keeps one search action and one row renderer across recompositions; both hold
        // only references to the fragment or to the remembered selection state, so the reused
        // instances still see current values.
        val onSearch = remember { SearchValueChangeAction(this) }
        val itemContent = remember { SelectSkuItemContent(selectedOrderItemIds, selectedItemMap) }
        // Requests the next page once the last row becomes visible
        val reachedEnd by remember {
            // derivedStateOf only notifies readers when the boolean changes, so scrolling within
            // the list does not restart the effect below. Example: with 20 items and row 19
            // visible, 19 == 20 - 1 gives true; an empty list has no visible rows, so lastVisible
            // is null and the result is false.
            derivedStateOf {
                val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                lastVisible != null && lastVisible == listState.layoutInfo.totalItemsCount - 1
            }
        }
        // Keyed on reachedEnd, so the effect restarts only when the flag flips; a page load runs
        // on the change to true, and a further load needs the flag to go false and back to true
        // first.
        LaunchedEffect(reachedEnd) {
            if (reachedEnd) reloadSkuListNotRefresh()
        }
        Column(modifier = Modifier.fillMaxSize()) {
            AndroidView(
                factory = ToolbarFactory(this@ReceiptSelectSkuFragment),
                modifier = Modifier.fillMaxWidth()
            )
            // Clearing the text resets searchValue and reloads the unfiltered first page in a
            // coroutine; any other text sets searchValue and reloads at once with that text, so
            // each keystroke starts a load.
            BasicTextField(
                value = searchText,
                onValueChange = {
                    searchText = it
                    if (it.isEmpty()) {
                        onSearch(false, it)
                        scope.launch { reloadSkuList() }
                    } else {
                        onSearch(true, it)
                    }
                },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            LazyColumn(state = listState, modifier = Modifier.weight(1f)) {
                // items is null until the view model first posts, and orEmpty renders no rows in
                // that case.
                itemsIndexed(items.orEmpty()) { index, item ->
                    itemContent(index, item)
                }
            }
            // The selected rows go back to the examine page, which receives them through shareViewModel
            AMButton(onClick = {
                shareViewModel.setData(selectedItemMap.values.toMutableList())
                nav().popBackStack()
            }, modifier = Modifier.fillMaxWidth(), content = confirmButtonText)
        }
    }

    /**
     * Stays true until the first lazyLoadData has run doLoadData; from then on, every onResume
     * reloads the list.
     */
    private var isFirst = true
    override fun lazyLoadData() {
        doLoadData()
        isFirst = false
    }

    /**
     * isRefresh only reaches loadReceiptSkuList, and searchText is only used by the prepare-order
     * filter, so for other receipt types the search text has no effect here.
     */
    internal fun doLoadData(
        isRefresh: Boolean = true,
        searchText: String = "",
    ) {
        if (receiptType == ReceiptKey.PrepareOrder.intKey) {
            // Prepare orders take their items from the scanned order and are filtered locally
            val value =
                if (TextUtils.isEmpty(searchText)) orderScanBeanModel.data.value?.itemList
                else orderScanBeanModel.data.value?.itemList?.filter {
                    // Case-insensitive substring match on sku, fnsku or skuIdentifier; for
                    // example, "ab" keeps an item whose fnsku is "X0AB12".
                    it.sku.contains(
                        searchText,
                        true
                    ) || it.fnsku.contains(searchText, true) || it.skuIdentifier.contains(
                        searchText,
                        true
                    )
                }
            // Posts the whole item list, the filtered list, or null; isRefresh plays no part here,
            // so an end-of-list trigger simply posts the same result again.
            mViewModel.postData(value)
        } else {
            mViewModel.loadReceiptSkuList(isRefresh, receiptType, orderSn)
        }
    }

    override fun createObserver() {

    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            lazyLoadData()
        }
    }

    /**
     * Click handler holder whose clickBack uses navigateUp rather than popping the back stack
     * directly.
     */
    inner class ProxyClick {
        fun clickBack() {
            nav().navigateUp()
        }
    }

}
