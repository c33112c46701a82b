/*
 * Holds a file-private no-argument lambda whose empty body does nothing.
 */
package com.jalsania.erpwms.ui.widget

private val packingInboundOneCardLambda1: () -> Unit = {}
