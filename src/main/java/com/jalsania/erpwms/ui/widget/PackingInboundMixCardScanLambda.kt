/*
 * Looks up a scanned barcode among the given products and adds the match to the box at a fixed
 * index. No match shows an error toast, and one match is added directly. Several matches open a
 * picker popup limited to 85% of the app screen height. The popup sends the chosen product through
 * PackingInboundMixCardProductLambda into the same box. Box state lives in the shared
 * SnapshotStateList.
 */
package com.jalsania.erpwms.ui.widget

import android.app.Activity

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.blankj.utilcode.util.ScreenUtils
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.data.model.bean.MergeProduct
import com.jalsania.erpwms.data.model.bean.WareHouseBox
import com.jalsania.erpwms.ui.fragment.packing_inbound.PickerProductDetailFragment
import com.lxj.xpopup.XPopup

internal class PackingInboundMixCardScanLambda(
    private val productList: List<MergeProduct>,
    private val boxSpecList: SnapshotStateList<WareHouseBox>,
    private val index: Int,
    private val activity: Activity?,
) : Function1<String, Unit> {


    override fun invoke(barcode: String) {
        // A product matches if either code equals the barcode exactly. So a barcode that is one
        // product's sku and another's fnsku gives two matches and opens the picker.
        val filter = productList.filter { it.sku == barcode || it.fnsku == barcode }
        if (filter.isEmpty()) {
            toast("扫描错误，无该产品")
        } else if (filter.size == 1) {
            val product = filter.first()
            processProductListBySku(
                product,
                boxSpecList[index].productList
            )
        } else {
            // 多个匹配产品时弹窗选择
            activity?.let {
                val fragment = PickerProductDetailFragment(it, filter.toMutableList())
                fragment.setItemClickListener(
                    PackingInboundMixCardProductLambda(
                        boxSpecList,
                        index
                    )
                )
                XPopup.Builder(it)
                    .maxHeight(
                        (0.85 * ScreenUtils.getAppScreenHeight())
                            .toInt()
                    )
                    .setPopupCallback(PackingInboundMixCardPopupCallback())
                    .asCustom(fragment)?.show()
            }

        }
    }
}
