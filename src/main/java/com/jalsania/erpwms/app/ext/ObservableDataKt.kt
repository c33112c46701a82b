/*
 * Shorthands over ObservableData holding a String or a MutableList. The queries read get()
 * directly, while add, remove and clear change the list in place and then call set with that same
 * list so observers are notified.
 */
package com.jalsania.erpwms.app.ext

import com.jalsania.erpwms.ktx.toIntEtx

//  String 类型
fun ObservableData<String>.isEmpty(): Boolean {
    return this.get().isEmpty()
}

//  String  类型
fun ObservableData<String>.isNotEmpty(): Boolean {
    return this.get().isNotEmpty()
}


//  List  类型
fun <T> ObservableData<MutableList<T>>.ListIsEmpty(): Boolean {
    return this.get().isEmpty()
}

fun <T> ObservableData<MutableList<T>>.ListIsNotEmpty(): Boolean {
    return !this.get().isEmpty()
}

fun <T> ObservableData<MutableList<T>>.add(data: T) {
    // An element the list already contains is not added again, but observers are still notified.
    if (!this.get().contains(data)) {
        this.get().add(data)
    }
    this.set(this.get())
}

fun <T> ObservableData<MutableList<T>>.remove(data: T) {
    this.get().remove(data)
    this.set(this.get())
}

fun <T> ObservableData<MutableList<T>>.clear() {
    this.get().clear()
    this.set(this.get())
}


fun <T> ObservableData<MutableList<T>>.size(): Int {
    return this.get().size
}

fun ObservableData<String>.getInt(): Int {
    return this.get().toIntEtx()
}
