/*
 * Draws the two entries of a dropdown menu as white Surfaces, each showing the option built by
 * FullInspectionOption or SamplingInspectionOption from the shared qualityStyle state. A click on
 * either Surface goes to a remembered handler that wraps dropdownMenuClick. The class is itself a
 * composable function of ColumnScope, so an instance can be passed directly as DropdownMenu
 * content.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jalsania.erpwms.ktx.clickableExt

internal class QualityStyleMenuContent(
    private val dropdownMenuClick: (Int) -> Unit,
    private val qualityStyle: MutableState<Int>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Only this first entry has the 2 dp top padding, and the second entry sits right below
        // it.
        Surface(
            color = Color.White,
            modifier = Modifier
                .padding(top = 2.dp)
                .clickableExt(onClick = remember(dropdownMenuClick) { FullInspectionClick(dropdownMenuClick) })
        ) {
            FullInspectionOption(qualityStyle)
        }

        Surface(
            color = Color.White,
            modifier = Modifier
                .clickableExt(onClick = remember(dropdownMenuClick) { SamplingInspectionClick(dropdownMenuClick) })
        ) {
            SamplingInspectionOption(qualityStyle)
        }
    }
}
