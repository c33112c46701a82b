package com.jalsania.erpwms.ui.fragment.packing_manage

class IndexedItemContentType(
    private val items: List<Any?>
) : (Int) -> Any? {

    // Items carry no content type; the lookup only touches the list entry.
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws here, just as in the key lookup.
        items[index]
        return null
    }

}
