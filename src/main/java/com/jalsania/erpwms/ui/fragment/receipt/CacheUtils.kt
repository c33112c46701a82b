/*
 * Declares a singleton object in the receipt package that has no members and no behavior.
 */
package com.jalsania.erpwms.ui.fragment.receipt

object CacheUtils {
}
