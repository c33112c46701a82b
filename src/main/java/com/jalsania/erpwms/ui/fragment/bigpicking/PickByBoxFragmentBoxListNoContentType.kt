/*
 * Content type function that returns null for any item, so all items share one content type.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

internal object PickByBoxFragmentBoxListNoContentType : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? {
        return null
    }

}
