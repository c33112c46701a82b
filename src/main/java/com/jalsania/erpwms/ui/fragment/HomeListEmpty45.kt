/*
 * Suspend lambda with an empty body, so calling it returns at once.
 */
package com.jalsania.erpwms.ui.fragment

internal val HomeListEmpty45: suspend () -> Unit = {
}
