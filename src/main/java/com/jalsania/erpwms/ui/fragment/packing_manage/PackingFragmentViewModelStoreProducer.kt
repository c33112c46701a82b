/*
 * Calls the owner producer on every invocation and returns that owner's ViewModelStore, deferring
 * the owner lookup.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PackingFragmentViewModelStoreProducer(private val ownerProducer:() -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
