/*
 * Clears the view model's apply info first, then passes isLeft to handleNavClick, ignoring the
 * string argument.
 */
package com.jalsania.erpwms.ui.fragment.receipt

internal class NavClickLambda(private val fragment: ReceiptExamineFragment,
                              private val click: ReceiptExamineFragment.ProxyClick, private val isLeft: Boolean): Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.mViewModel.cleanApplyInfo()
        click.handleNavClick(isLeft)
    }

}
