/*
 * Holds a file-private no-argument lambda whose empty body has no effect.
 */
package com.jalsania.erpwms.ui.widget

private val boxSpecMixColumnLambda1 = {
}
