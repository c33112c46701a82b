/*
 * Pairs a row layout and view type (which defaults to the layout id) with a binding block.
 */
package com.jalsania.erpwms.ui.adapter

import androidx.databinding.ViewDataBinding

class Item<out B : ViewDataBinding>(
    val resId: Int,
    val viewType: Int = resId,
    val binding: (@UnsafeVariance B).() -> Unit
)
