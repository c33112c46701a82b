/*
 * Feeds two LiveData sources into the quality detail screen's Compose state. Shared detail data
 * fills the quantity, serial, order and method states, while picked images are appended to a list
 * of pairs whose second element is a path. Local paths are uploaded, and each upload result swaps
 * its matching local path for the returned URL. Both observers use viewLifecycleOwner, so this
 * must run while the fragment's view exists.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.blankj.utilcode.util.LogUtils
import com.jalsania.erpwms.app.ext.isHttpOrHttps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun QualityDetailFragment.observeQualityDetail(
    scope: CoroutineScope,
    qualityTotalQty: MutableState<String>,
    qcSn: MutableState<String>,
    orderSnLink: MutableState<String>,
    qualityStyle: MutableState<Int>,
    imagePath: SnapshotStateList<Pair<String, String>>
) {
    // A null detail leaves all four states unchanged; values are written in a coroutine on the
    // given scope.
    shareViewModel.data.observe(viewLifecycleOwner) {
        scope.launch {
            if (it != null) {
                qualityTotalQty.value = it.productReceiveNum.toString()
                qcSn.value = it.qcSn
                orderSnLink.value = it.orderSn
                qualityStyle.value = it.qcMethod
            }
        }
    }

    pickerImageViewModel.data.observe(viewLifecycleOwner) {
        it?.let { list -> imagePath.addAll(list) }

        // Each emission sends every entry that is still local, including ones whose earlier upload
        // has not returned.
        if (imagePath.isEmpty()) return@observe

        // Only local paths still need uploading
        viewModel.uploadFiles(
            imagePath
                .filter { item -> !item.second.isHttpOrHttps() }
                .map { item -> item.second },
            { },
            { file ->
                imagePath.indexOfFirst { item -> item.second.contains(file.originFileName, ignoreCase = true) }
                    .let { index ->
                        LogUtils.e("index", index, file.originFileName, imagePath.firstOrNull()?.first)
                        if (index != -1) {
                            // Replace the local path with the uploaded URL
                            imagePath[index] = imagePath[index].copy(second = file.url)
                        }
                    }
            }
        )
    }
}
