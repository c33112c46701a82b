/*
 * Builds the remark section of a form as a ColumnScope lambda: a heading, a 4dp gap, then a
 * classic Android view hosted through AndroidView. AndroidView calls RemarkEditTextFactory to
 * create that view and RemarkTextUpdater on later recompositions. Both receive the same remark
 * state.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.jalsania.erpwms.R
import unnamed.SpacerHeight

/**
 * Takes the MutableState holder rather than a plain value, so the caller, the factory and the
 * updater all work on one shared TextFieldValue.
 */
fun remarkContent(remark: MutableState<TextFieldValue>): @Composable ColumnScope.() -> Unit {
    return {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.wms_remark),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                lineHeight = 24.sp
            )
            SpacerHeight(4.dp)
            // The view spans the column width, and the updater is where the hosted view is kept in
            // step with the remark state after creation.
            AndroidView(
                factory = RemarkEditTextFactory(remark),
                modifier = Modifier.fillMaxWidth(),
                update = RemarkTextUpdater(remark)
            )
        }
    }
}
