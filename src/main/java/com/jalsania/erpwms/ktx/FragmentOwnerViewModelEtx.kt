/*
 * fragmentOwnerViewModels searches stackFragments for a page whose class is exactly F and builds
 * the ViewModel from that page's store. Every page asking for the same F and VM therefore gets one
 * shared instance. If no page matches, the activity store is used instead, which gives a different
 * instance from the one F would own.
 */
package com.jalsania.erpwms.ktx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 取同一 FragmentManager 中类型恰为 F 的页面所持有的 VM（同级页面共享）；找不到时用所在 Activity 的作用域。
 * 首次访问时才查找，因此需在页面已加入 FragmentManager 后使用。
 */
inline fun <reified F : Fragment, reified VM : ViewModel> Fragment.fragmentOwnerViewModels(): Lazy<VM> = lazy {
    // Matches the exact class only, like the sibling lookups in the packing screens.
    val owner = parentFragmentManager.stackFragments.firstOrNull { it.javaClass == F::class.java }
    // Example: if F is not on the stack at first access, lazy caches the activity's VM and keeps
    // it, even after F is added later.
    if (owner != null) {
        ViewModelProvider(owner)[VM::class.java]
    } else {
        ViewModelProvider(requireActivity())[VM::class.java]
    }
}

/**
 * 同一 FragmentManager 中返回栈上的全部页面，按导航顺序：导航时被替换的页面不在 [FragmentManager.getFragments] 中，
 * 但仍以其返回栈记录的 id 为 tag 留在管理器里并持有其 VM，同级页面据此共享。没有导航页面时即 getFragments。
 */
val FragmentManager.stackFragments: List<Fragment>
    get() = primaryNavigationFragment?.let { current ->
        NavHostFragment.findNavController(current).currentBackStack.value.mapNotNull { findFragmentByTag(it.id) }
    } ?: fragments
