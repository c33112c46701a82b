/*
 * Gives the pager its page count, one page per tab title.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

internal class TabPageCount(
    private val tabs: List<String>,
) : () -> Int {
    override fun invoke(): Int = tabs.size
}
