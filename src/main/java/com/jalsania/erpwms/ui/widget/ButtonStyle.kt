/*
 * Lists five button appearances: solid or hollow in blue or red, and white.
 */
package com.jalsania.erpwms.ui.widget

enum class ButtonStyle {
    BlueSolid, RedSolid, BlueHollow, RedHollow, White
}
