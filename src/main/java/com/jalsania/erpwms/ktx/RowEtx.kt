/*
 * Short alias for Compose vertical centering, for a Row's verticalAlignment.
 */
package com.jalsania.erpwms.ktx

import androidx.compose.ui.Alignment

object RowEtx {
    val RowCenter: Alignment.Vertical = Alignment.CenterVertically
}
