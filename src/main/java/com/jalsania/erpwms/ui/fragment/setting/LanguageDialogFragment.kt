/*
 * Bottom-anchored dialog that lists LanguageItemBean rows and reports which one was tapped. A
 * newInstance factory stores the rows in the arguments as a serializable ArrayList. The caller
 * then chains setTitle, setItemColor and the listener setters, which only fill fields, so they
 * must be called before the view is built. initView creates the adapter with the stored colour,
 * shows or hides the title and hooks up cancel, and initData fills the adapter from the arguments.
 */
package com.jalsania.erpwms.ui.fragment.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity

import com.jalsania.common.ext.view.setDialogGravity
import com.jalsania.erpwms.app.ext.dp
import com.jalsania.erpwms.app.ext.getSerializableList
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.app.ext.setVisible
import com.jalsania.erpwms.data.model.bean.LanguageItemBean
import com.jalsania.erpwms.databinding.FragmentSelectDialogLayoutLanguageBinding
import com.jalsania.erpwms.ui.adapter.LanguageItemSelectAdapter
import com.jalsania.erpwms.ui.widget.BaseDialogFragment

/**
 * Argument keys; initData reads back only PARAM_LIST_FBA.
 */
private const val PARAM_NO_FBA = "SelectInvoiceFragment_paramNo"
private const val PARAM_LIST_FBA = "SelectInvoiceFragment_PARAM_LIST"

class LanguageDialogFragment : BaseDialogFragment<FragmentSelectDialogLayoutLanguageBinding>() {
    private val TAG = "SelectInvoiceFragment"
    private var titleStr: String? = null
    private var colorInt: Int? = null
    private var callback: ((LanguageDialogFragment, LanguageItemBean, Int) -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null
    private var adapter: LanguageItemSelectAdapter? = null

    override fun initData() {
        // Missing arguments, a missing list or an empty list leave the adapter untouched; adapter
        // is null until initView has run, so setList is skipped before that.
        val data = arguments?.getSerializableList<LanguageItemBean>(PARAM_LIST_FBA) ?: return
        if (data.isEmpty()) return
        adapter?.setList(data)
    }

    override fun initView() {
        adapter = LanguageItemSelectAdapter(colorInt)
        bind?.rvList?.let { rv -> rv.init(activity, adapter, true, with(rv) { 1.dp }) }
        // The callback receives the dialog itself, so the caller can dismiss it, plus the tapped
        // bean and its adapter position.
        adapter?.setOnItemClickListener { _, _, position ->
            if (this.adapter?.data.isNullOrEmpty()) return@setOnItemClickListener
            val item = this.adapter!!.data[position]
            callback?.invoke(this, item, position)
        }
        // A null or empty title hides the title view entirely.
        if (!TextUtils.isEmpty(titleStr)) {
            bind?.tvTitle?.apply {
                text = titleStr
                setVisible(true)
            }
        } else {
            bind?.tvTitle?.gone()
        }
        // Cancel fires on back press or a touch outside the dialog, not when dismiss() is called
        // from code.
        dialog?.setOnCancelListener {
            cancelCallback?.invoke()
        }
    }

    fun setTitle(titleStr: String): LanguageDialogFragment {
        this.titleStr = titleStr
        return this
    }

    fun setItemColor(colorInt: Int): LanguageDialogFragment {
        this.colorInt = colorInt
        return this
    }

    fun setOnItemClickListener(callback: ((LanguageDialogFragment, LanguageItemBean, Int) -> Unit)): LanguageDialogFragment {
        this.callback = callback
        return this
    }

    fun setOnCancelClickListener(cancelCallback: (() -> Unit)): LanguageDialogFragment {
        this.cancelCallback = cancelCallback
        return this
    }

    override fun onStart() {
        super.onStart()
        // Gravity is set after super.onStart, once the dialog window exists, and pins the dialog
        // to the bottom edge.
        setDialogGravity(Gravity.BOTTOM)
    }

    companion object {
        @JvmStatic
        fun newInstance(paramNo: String): LanguageDialogFragment {
            val frag = LanguageDialogFragment()
            val bundle = Bundle()
            bundle.putString(PARAM_NO_FBA, paramNo)
            frag.arguments = bundle
            return frag
        }

        @JvmStatic
        fun newInstance(list: ArrayList<LanguageItemBean>): LanguageDialogFragment {
            val frag = LanguageDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(PARAM_LIST_FBA, list)
            frag.arguments = bundle
            return frag
        }

        @JvmStatic
        fun newInstance(vararg item: String): LanguageDialogFragment {
            val frag = LanguageDialogFragment()
            val list = ArrayList<LanguageItemBean>().apply {
                item.forEach {
                    this.add(LanguageItemBean(it))
                }
            }
            val bundle = Bundle()
            bundle.putSerializable(PARAM_LIST_FBA, list)
            frag.arguments = bundle
            return frag
        }

        @JvmStatic
        fun newInstance(vararg item: LanguageItemBean): LanguageDialogFragment {
            val frag = LanguageDialogFragment()
            val list = ArrayList<LanguageItemBean>().apply {
                item.forEach {
                    this.add(it)
                }
            }
            val bundle = Bundle()
            bundle.putSerializable(PARAM_LIST_FBA, list)
            frag.arguments = bundle
            return frag
        }
    }
}
