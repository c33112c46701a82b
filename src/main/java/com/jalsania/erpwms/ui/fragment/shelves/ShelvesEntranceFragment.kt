/*
 * Entry screen for shelving. It binds a click handler to the layout, and each button calls the
 * request view model. Navigation onward happens only inside that call's callback, so nothing moves
 * until the request answers.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.data.model.bean.StagBinCodeEvent
import com.jalsania.erpwms.databinding.FragmentShelvesEntranceBinding
import com.jalsania.erpwms.viewmodel.request.RequestShelvesViewModel

/**
 * 上架 入口
 */
class ShelvesEntranceFragment : BaseWmsFragment<BaseViewModel, FragmentShelvesEntranceBinding>() {

    /**
     * Scoped to this fragment by viewModels, so these requests live only as long as this screen.
     */
    private val shelvesNetReq by viewModels<RequestShelvesViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
    }

    override fun layoutId(): Int = R.layout.fragment_shelves_entrance

    inner class ProxyClick {

        fun clickBack() = nav().navigateUp()

        /**
         * 采购单上架
         */
        fun clickBuyShelves() {
            shelvesNetReq.checkShelvesAuthority {
                // Navigates only when the callback reports true; on false the user stays on this
                // screen.
                if (it) {
                    nav().navigateAction(R.id.action_shelvesEntranceFragment_to_shelvesListFragment)
                }
            }
        }

        /**
         * 其他类型上架(暂存)
         */
        fun clickOtherShelves() {
            shelvesNetReq.getStagBinCodeList {
                // The callback's value is wrapped in a StagBinCodeEvent under the key
                // stagBinCodeEvent, so the detail screen must read that same key.
                nav().navigateAction(
                    R.id.action_shelvesEntranceFragment_to_shelvesTempStorageDetailFragment,
                    "stagBinCodeEvent" to StagBinCodeEvent(it)
                )
            }
        }
    }

}
