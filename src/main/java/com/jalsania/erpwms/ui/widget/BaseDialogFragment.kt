/*
 * Builds a dialog's view binding by reflection from the subclass's binding type argument, then
 * runs the subclass's setup hooks. onCreateView calls that binding class's static inflate method
 * and returns its root. onViewCreated calls initView, then initListener at once, and calls
 * initData 200 ms later on the view's lifecycle scope, so listeners exist before data loads.
 */
package com.jalsania.erpwms.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {
    var bind: T? = null
    /**
     * The subclass must extend this class directly with a concrete binding class, because
     * genericSuperclass is cast to ParameterizedType and its first argument to Class.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //获取父类的范型参数, T; 如果 class = HiFragment<SampleBinding>，则ParameterizedType=HiFragment<SampleBinding>
        val type =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // If inflate is missing, not accessible or throws, the error is only printed, bind stays
        // null and onCreateView returns null.
        try {
            val method = type.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            bind = method.invoke(null, inflater, container, false) as T
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return bind?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewLifecycleOwner.lifecycleScope.launch {
            delay(200)
            initData()
        }
        initListener()
    }


    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    abstract fun initView()
    open fun initListener() {}
    abstract fun initData()
}
