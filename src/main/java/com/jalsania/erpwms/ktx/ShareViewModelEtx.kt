/*
 * Keeps one ViewModelStore per scope name in the global vmStores map. shareViewModels fetches or
 * creates the VMStore for a name, registers the caller with it and returns a lazy ViewModel read
 * from that store. Once the store has been removed, the next request under that name starts with a
 * new, empty store.
 */
package com.jalsania.erpwms.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 按名称共享的 ViewModel 作用域：使用同一 scopeName 的页面（Fragment/Activity）拿到同一个 ViewModel，
 * 最后一个使用者销毁时作用域清空。
 */
val vmStores = HashMap<String, VMStore>()

inline fun <reified VM : ViewModel> LifecycleOwner.shareViewModels(
    scopeName: String,
    noinline factory: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // Registration happens on this call, not on first access, so the owner is counted even if the
    // lazy value is never read.
    val store = vmStores.getOrPut(scopeName) { VMStore(scopeName) }
    store.register(this)
    return ViewModelLazy(
        VM::class,
        { store.viewModelStore },
        factory ?: { ViewModelProvider.NewInstanceFactory() }
    )
}

/**
 * 一个共享作用域：记录绑定的页面，全部销毁后清空 ViewModel 并从 [vmStores] 移除。
 */
class VMStore(private val scopeName: String) : ViewModelStoreOwner {

    private val bindTargets = ArrayList<LifecycleOwner>()

    override val viewModelStore: ViewModelStore = ViewModelStore()

    fun register(host: LifecycleOwner) {
        // A repeat registration is ignored, so each owner adds only one observer and is removed
        // only once.
        if (bindTargets.contains(host)) return
        bindTargets.add(host)
        host.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    host.lifecycle.removeObserver(this)
                    bindTargets.remove(host)
                    // Checks identity, so only the store currently mapped to this name is removed;
                    // a different VMStore under the same name is left alone.
                    if (bindTargets.isEmpty() && vmStores[scopeName] === this@VMStore) {
                        vmStores.remove(scopeName)
                        viewModelStore.clear()
                    }
                }
            }
        })
    }
}
