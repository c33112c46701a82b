package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.jalsania.erpwms.data.model.bean.QualityItem

// Preview of a single quality item with default values, laid out in a column.
@Preview(showBackground = true, showSystemUi = false)
@Composable
fun QualityItemView() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Preview functions take no arguments, so the item is built with QualityItem(), which
        // requires every constructor field to have a default.
        QualityItemWidget(item = QualityItem())
    }
}
