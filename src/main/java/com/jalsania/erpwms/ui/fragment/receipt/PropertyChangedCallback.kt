/*
 * Property-change callback whose handler is empty, so registering it reacts to no change.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import androidx.databinding.Observable

internal class PropertyChangedCallback : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {}
}
