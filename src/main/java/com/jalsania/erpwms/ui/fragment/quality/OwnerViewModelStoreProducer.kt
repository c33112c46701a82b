/*
 * Returns the ViewModelStore of whatever the producer yields, cast to ViewModelStoreOwner. A
 * result that is not an owner throws ClassCastException.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
