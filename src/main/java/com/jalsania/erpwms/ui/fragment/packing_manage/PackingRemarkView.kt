/*
 * Shows the packing remark field, bound both ways to an ObservableData, and hides it while the
 * remark switch is off.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.ObservableData

/**
 * The packing remark of the box-detail page: when [getRemark] is on, a field for the remark, which is
 * only editable while the box is still empty ([isEmptyBox]).
 */
@Composable
fun PackingRemarkView(
    context: Context?,
    getRemark: ObservableData<Boolean>,
    remark: ObservableData<String>,
    isEmptyBox: Boolean
) {
    // Both values are observed before the early return, so switching the remark on later
    // recomposes this view and shows the field.
    val show by getRemark.observeAsState(getRemark.get())
    val text by remark.observeAsState(remark.get())
    if (!show) return
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // With no context the label is empty.
        Text(context?.getString(R.string.wms_remark).orEmpty())
        // Each edit is written back to remark, and the observed text then feeds the field its new
        // value.
        OutlinedTextField(value = text, onValueChange = { remark.set(it) }, enabled = isEmptyBox)
    }
}
