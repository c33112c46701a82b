/*
 * Maps a card index to a color; the index is ignored, so all cards get one color.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.ui.graphics.Color

private object PickByBoxFragmentBoxItemCardColor : (Int) -> Color {
    override fun invoke(index: Int): Color {
        return Color(0xFFE52E2E)
    }

}
