/*
 * A per-root cache of findViewById results, keyed by id in a SparseArray.
 */
package com.galvevo.core.widegt

import android.util.SparseArray
import android.view.View

/**
 * Finds views inside [rootView] by id and remembers them, so each id is looked up once.
 */
class GenericViewHolder(val rootView: View) {

    private val views = SparseArray<View>()

    /**
     * The view with [id] under the root (the root itself when it has that id), or null.
     */
    fun getChildView(id: Int): View? {
        views[id]?.let { return it }
        // Misses are not cached, so an absent id is searched again on every call.
        val view = rootView.findViewById<View>(id) ?: return null
        views.put(id, view)
        return view
    }
}
