/*
 * Every getStr form picks a Context through contextOf and formats through format. Only the Context
 * differs between the forms.
 */
package com.jalsania.common.util

import android.app.Dialog
import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import android.view.View
import com.jalsania.common.base.appContext

/**
 * 读取字符串资源。传入 Context/Fragment/View/Dialog 时使用它们的 Context（跟随界面语言），
 * 其他对象或不传时使用全局 appContext。
 */
object StringUtils {

    /**
     * getStr(R.string.xxx) / getStr(R.string.xxx, arg1, ...)
     */
    fun getStr(@StringRes id: Int, vararg args: Any?): String = format(appContext, id, args)

    /**
     * StringUtils.getStr(this, R.string.xxx, arg1, ...)
     */
    fun getStr(any: Any?, @StringRes id: Int, vararg args: Any?): String = format(contextOf(any), id, args)

    /**
     * view.getStr(R.string.xxx)（import StringUtils.getStr 后可直接在对象上调用）
     */
    @JvmName("getStrFrom")
    fun Any?.getStr(@StringRes id: Int, vararg args: Any?): String =
        format(contextOf(this), id, args)

    /**
     * A Fragment that is not attached falls back to appContext. An AndroidViewModel uses its
     * Application, not an Activity.
     */
    private fun contextOf(any: Any?): Context = when (any) {
        is Context -> any
        is Fragment -> any.context ?: appContext
        is View -> any.context
        is Dialog -> any.context
        is AndroidViewModel -> any.getApplication()
        else -> appContext
    }

    /**
     * With no args the string is returned unformatted, so a resource such as Total: %d stays
     * literal. With args it goes through Context.getString formatting.
     */
    private fun format(context: Context, @StringRes id: Int, args: Array<out Any?>): String =
        if (args.isEmpty()) context.getString(id) else context.getString(id, *args)
}
