package com.jalsania.erpwms.ui.fragment.stock_adjust

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.databinding.FragmentSelectPositionBinding
import com.jalsania.erpwms.viewmodel.request.SelectStockWhViewModel

class SelectPositionFragment : BaseWmsFragment<SelectStockWhViewModel, FragmentSelectPositionBinding>() {
    override fun layoutId(): Int {
        return R.layout.fragment_select_position
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()

        mDatabind.composeView.apply {
            // Tie the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed (for example on the back stack) and rebuilt with the next view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LazyColumn {
                    // Draws one PositionItem row per entry in selectPositionState.state; an empty
                    // list draws no rows.
                    items(mViewModel.selectPositionState.state) { bean ->
                        PositionItem(bean.stock, bean.isCanUse, bean.unlock, bean.lock, bean.stockNum)
                    }
                }
            }
        }
    }

    override fun createObserver() {

    }

    override fun lazyLoadData() {

    }

    inner class ProxyClick {
        fun clickBack() {

        }
    }
}
