/*
 * Lets data binding set a DescTextView's value text through a desc_text attribute, passing null as
 * an empty string.
 */
@file:JvmName("DescTextViewKt")

package com.jalsania.erpwms.ui.widget

import androidx.databinding.BindingAdapter

@BindingAdapter("desc_text")
fun DescTextView.setDescTextBinding(text: CharSequence?) {
    this.setText((text ?: "").toString())
}
