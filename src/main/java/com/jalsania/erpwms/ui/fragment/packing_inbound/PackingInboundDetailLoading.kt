/*
 * Shows the loading dialog, then in a launched IO job merges the boxes' products, joins their
 * order numbers, and splits the products by whether good units remain unpacked. On the main thread
 * it warns about products with none left, leaves the screen on confirm if nothing remains to pack,
 * and adds the rest to productMergeList. The finally block then enables finishing and hides the
 * dialog.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.data.model.bean.MergeProduct
import com.jalsania.erpwms.data.model.bean.PackingBoxItem
import com.jalsania.erpwms.data.model.bean.mergeProductsByKey
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 加载箱子
 */
suspend fun CoroutineScope.loadPackingBoxes(
    fragment: PackingInboundDetailFragment,
    packingBoxList: List<PackingBoxItem>,
    orderSnListString: MutableState<StringBuffer>,
    productMergeList: SnapshotStateList<MergeProduct>,
    enableFinish: MutableState<Boolean>
) {
    withContext(Dispatchers.Main) {
        fragment.mViewModel.loadingChange.showDialog.postValue("")
    }
    // Launched in the caller's scope, so this function returns before the work below finishes.
    this.launch(Dispatchers.IO) {
        try {
            //合并箱子中产品
            val list = packingBoxList.mergeProductsByKey()
            val lastIndex = packingBoxList.lastIndex
            packingBoxList.forEachIndexed { index, packingBoxItem ->
                orderSnListString.value.append(packingBoxItem.orderSn)
                // The separator goes only between entries, so order numbers A and B become "A、B";
                // the buffer is appended to in place.
                if (index < lastIndex) orderSnListString.value.append("、")
            }
            delay(500L)
            // Remaining good units are productGoodNum minus productBoxGoodNum. For example, 5 and
            // 5 give 0, so the SKU lands here, while 5 and 3 give 2 and the product goes to
            // packList.
            val noPackList = list.filter { it.productGoodNum - it.productBoxGoodNum <= 0 }
                .map { it.sku }
            val packList = list.filter { it.productGoodNum - it.productBoxGoodNum > 0 }
            withContext(Dispatchers.Main) {
                if (noPackList.isNotEmpty()) {
                    val isAllNeedPacking = packList.isEmpty()
                    val title =
                        if (isAllNeedPacking) "全部产品无需装箱" else "部分产品无需装箱"
                    val msg = StringBuffer("")
                    if (isAllNeedPacking) msg.append("全部产品良品未装量为0，无需装箱")
                    else {
                        msg.append("以下产品良品未装量为0，无需装箱：")
                        noPackList.forEachIndexed { index, s ->
                            msg.append(s)
                            if (index < noPackList.lastIndex) msg.append("、")
                        }
                    }
                    val dialog = ConfirmDialogFragment.newInstance(
                        title,
                        msg.toString(),
                        confirmText = "知道了"
                    )
                        .isShowCancel(false)
                    // Confirming navigates back only when no product is left to pack; otherwise
                    // the screen stays open.
                    dialog.setConfirmListener {
                        //如果全部无需装箱
                        if (isAllNeedPacking) {
                            fragment.nav().popBackStack()
                        }
                    }
                    dialog.show(fragment.childFragmentManager, "PackingInboundDetailFragment")
                }
                // This runs whether or not the warning dialog was shown.
                productMergeList.addAll(packList)
            }
        } finally {
            // Runs even if merging throws, so the loading dialog is hidden and finishing is
            // enabled when the work fails.
            withContext(Dispatchers.Main) {
                enableFinish.value = true
                fragment.mViewModel.loadingChange.dismissDialog.postValue(false)
            }
        }
    }
}
