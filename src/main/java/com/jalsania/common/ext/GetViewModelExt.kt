/*
 * Reflection helpers that find a concrete class among a class's generic superclass arguments.
 * findGenericClass climbs from the runtime class through its superclasses and returns the first
 * type argument assignable to the bound. getVmClazz uses it with ViewModel;
 * inflateBindingWithGeneric uses it with ViewBinding and then calls the binding's static inflate.
 */
package com.jalsania.common.ext

import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 获取当前类泛型参数中的 ViewModel 类型，例如 `ViewModelProvider(this)[getVmClazz(this)]`。
 * The class hierarchy is walked upwards until a superclass names a concrete ViewModel class.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> = findGenericClass(obj, ViewModel::class.java) as Class<VM>

/**
 * 按泛型参数中的 ViewBinding 类型反射调用其静态 `inflate(LayoutInflater)`。
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateBindingWithGeneric(obj: Any, layoutInflater: LayoutInflater): VB {
    val bindingClass = findGenericClass(obj, ViewBinding::class.java)
    // Throws NoSuchMethodException if the class has no static inflate(LayoutInflater).
    val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java)
    // The receiver is null because inflate is static.
    return inflate.invoke(null, layoutInflater) as VB
}

private fun findGenericClass(obj: Any, bound: Class<*>): Class<*> {
    var clazz: Class<*>? = obj.javaClass
    while (clazz != null && clazz != Any::class.java) {
        val type = clazz.genericSuperclass
        // Type variables such as VM are not Class objects and are skipped. Example: for A :
        // BaseVmVbActivity<MainVm, ActMainBinding>() with bound ViewBinding, MainVm is passed over
        // and ActMainBinding is returned.
        if (type is ParameterizedType) {
            type.actualTypeArguments.forEach { arg ->
                if (arg is Class<*> && bound.isAssignableFrom(arg)) return arg
            }
        }
        clazz = clazz.superclass
    }
    throw IllegalArgumentException(
        "${obj.javaClass.name} does not name a ${bound.simpleName} type argument"
    )
}
