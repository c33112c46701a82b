/*
 * Shows inventory query results from the view model in a pull-to-refresh list and opens a filter
 * popup built from a fixed set of groups. initView wires the binding, the click proxy and the list
 * adapter. lazyLoadData asks the view model to load, and the invQueryBeanLiveData observer passes
 * each emitted list to the adapter. userDialogFragment is set when the popup is created and
 * cleared in its dismiss callback, so only one filter popup can exist at a time.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import android.os.Bundle
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.data.model.bean.InvQueryPopBean
import com.jalsania.erpwms.data.model.bean.IvtChild
import com.jalsania.erpwms.databinding.FragmentInvQueryDetailLayoutBinding
import com.jalsania.erpwms.ui.adapter.InvQueryPNoAdapter
import com.jalsania.erpwms.ui.widget.IvtQueryPopupView
import com.jalsania.erpwms.viewmodel.state.InvQueryViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Des:库存查询
 */
class InvQueryDetailFragment: BaseWmsFragment<InvQueryViewModel, FragmentInvQueryDetailLayoutBinding>() {

    /**
     * Stays null until initView assigns it; while it is null, the observer's safe call skips any
     * emitted list.
     */
    private var adapter: InvQueryPNoAdapter? = null

    /**
     * Non-null only while a filter popup exists; clickFilter builds a new popup only when this is
     * null.
     */
    var userDialogFragment: BasePopupView? = null

    override fun createObserver() {
        mViewModel.invQueryBeanLiveData.observe(this){
            adapter?.setList(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        mDatabind.vm = mViewModel
        // Neither gesture requests data; each just closes its indicator after 2000 ms.
        mDatabind.smRefresh.setOnRefreshListener {
            it.finishRefresh(2000)
        }
        mDatabind.smRefresh.setOnLoadMoreListener {
            it.finishLoadMore(2000)
        }
        adapter = InvQueryPNoAdapter()
        // The non-null assertion holds because the adapter is assigned on the line above.
        mDatabind.rvList.init(this, adapter!!)
    }

    override fun lazyLoadData() {
        mViewModel.loadData()
    }

    override fun layoutId(): Int = R.layout.fragment_inv_query


    inner class ProxyClick {

        fun clickBack() {
            nav().navigateUp()
        }

        fun clickFilter() {

            // The first entry passes true with a title only; the other three pass false with two
            // child options each.
            val itemList: MutableList<InvQueryPopBean> = ArrayList()

            itemList.add(InvQueryPopBean(true,"FNSKU"))

            itemList.add(InvQueryPopBean(
                false,"FNSKU",
                mutableListOf(
                    IvtChild("1", false,"全部"),
                    IvtChild("1", false,"全FNSKU123ACCD22SASDASDASD2312全FNSKU123ACCD22SASDASDASD2312全FNSKU123ACCD22SASDASDASD2312...部")
                )
            ))

            itemList.add(InvQueryPopBean(
                false,"FNSKU",
                mutableListOf(
                    IvtChild("1", false,"全FNSKU123AC全FNSKU123AC全FNSKU123AC"),
                    IvtChild("1", false,"全FNSKU123AC")
                )
            ))

            itemList.add(InvQueryPopBean(
                false,"FNSKU",
                mutableListOf(
                    IvtChild("1", false,"全部"),
                    IvtChild("1", false,"全FN")
                )
            ))


            // Nothing is built without a context, and a second tap while a popup is open does
            // nothing.
            context?.let { ctx ->
                if (userDialogFragment == null) {
                    userDialogFragment = XPopup.Builder(context)
                        .setPopupCallback(object : SimpleCallback() {
                            // Clearing the reference on dismiss lets the next clickFilter build a
                            // fresh popup from the current item list.
                            override fun onDismiss(popupView: BasePopupView?) {
                                super.onDismiss(popupView)
                                userDialogFragment = null
                            }
                        })
                        .asCustom(
                            IvtQueryPopupView(
                                ctx,
                                ArrayList(itemList)
                            )
                        )
                    userDialogFragment?.show()
                }
            }

        }

    }

}
