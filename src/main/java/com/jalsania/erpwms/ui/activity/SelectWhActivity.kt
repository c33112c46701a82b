/*
 * Lets the user pick a warehouse from a paged list, saves the choice in CacheUtil and the app-wide
 * view model, then either opens MainActivity or just closes, depending on the "isJumpToMain"
 * extra. initView builds the adapter, marks the cached warehouse as checked and wires the
 * listeners. createObserver subscribes to the view model's list LiveData and then requests the
 * first page, so each response reaches parseData with the refresh layout and adapter. ProxyClick
 * is bound to the layout and handles tab switching, search mode and back navigation; switching
 * tabs and cancelling a search both reload the list.
 */
package com.jalsania.erpwms.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.appViewModel
import com.jalsania.erpwms.app.base.BaseWmsActivity
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.app.ext.parseData
import com.jalsania.erpwms.app.ext.set
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.databinding.ActivitySelectWhBinding
import com.jalsania.erpwms.ui.adapter.SelectWhAdapter
import com.jalsania.erpwms.viewmodel.request.SelectWhViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelectWhActivity : BaseWmsActivity<SelectWhViewModel, ActivitySelectWhBinding>() {

    var whAdapter: SelectWhAdapter? = null
    /**
     * Set to 1 by the left tab and 2 by the right tab in navClick.
     */
    private var whTag = 1
    /**
     * Read once on first access; false when the extra is absent.
     */
    private val isJumpToMain by lazy {
        intent.getBooleanExtra("isJumpToMain",false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()

        whAdapter = SelectWhAdapter()

        //先关闭下拉刷新
        mDatabind.smRefresh.setEnableRefresh(false)

        // Checks the saved warehouse so the list opens with the current choice marked.
        whAdapter?.setCheckItem(CacheUtil.getWhInfo())

        mDatabind.recyclerView.init(this, whAdapter, false)

        initListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.white)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
            init()
        }
    }

    private fun initListener() {
        // A null item at the position is ignored by let; both branches finish, but MainActivity is
        // started first only when isJumpToMain is true.
        whAdapter?.setOnItemClickListener { _, _, position ->
            whAdapter?.getItem(position)?.let {
                CacheUtil.setWhInfo(it)
                appViewModel.appWhName.set(it.warehouseName)
                whAdapter?.setCheckItem(it)
                if(isJumpToMain){
                    startActivity(Intent(this@SelectWhActivity, MainActivity::class.java))
                    finish()
                }else{
                    finish()
                }
            }
        }

        // Pull-to-refresh passes true and load-more passes false to the same request.
        mDatabind.smRefresh.setOnRefreshListener {
            mViewModel.getWareHouse(true)
        }
        mDatabind.smRefresh.setOnLoadMoreListener {
            mViewModel.getWareHouse(false)
        }
    }

    override fun createObserver() {

        // Registered before the first getWareHouse call below, so the first response has an
        // observer.
        mViewModel.whListLiveDataResp.observe(this) {
            parseData(it, mDatabind.smRefresh, whAdapter)
        }
        mViewModel.getWareHouse(true)
    }

    override fun layoutId(): Int {
        return R.layout.activity_select_wh
    }

    inner class ProxyClick {

        /**
         * Swaps bold and normal type between the two tabs and updates isLeftNav before reloading,
         * so the request sees the new tab.
         */
        fun navClick(isLeft: Boolean) {
            if (isLeft) {
                whTag = 1
                mDatabind.tvLeft.setTypeface(null, Typeface.BOLD)
                mDatabind.tvRight.setTypeface(null, Typeface.NORMAL)
            } else {
                mDatabind.tvRight.setTypeface(null, Typeface.BOLD)
                mDatabind.tvLeft.setTypeface(null, Typeface.NORMAL)
                whTag = 2
            }
            mViewModel.isLeftNav.set(isLeft)
            mViewModel.getWareHouse(true)
        }

        /**
         * Only stores the text; no request is made until doSearchEnter runs.
         */
        val textChangeCall: (text: String) -> Unit = {
            mViewModel.searchValue.set(it)

        }

        /**
         * Ignores its argument and reloads with the searchValue already stored by textChangeCall.
         */
        val doSearchEnter: (test: String) -> Unit = {
            mViewModel.getWareHouse(true)

        }

        /**
         * Clears the list before entering search state; the keyboard opens after 300 ms in
         * lifecycleScope, so it is cancelled if the activity is destroyed first.
         */
        fun doSearchState() {
            mViewModel.clearData()
            mViewModel.isSearchState.set(true)
            lifecycleScope.launch {
                delay(300)
                KeyboardUtils.showSoftInput(this@SelectWhActivity)
            }

        }

        fun cancelClick() {
            mViewModel.isSearchState.set(false)
            mViewModel.getWareHouse(true)
            KeyboardUtils.hideSoftInput(this@SelectWhActivity)
        }

        fun clickBack() {
            // With no warehouse code cached, the login screen is opened before this screen
            // finishes.
            if(TextUtils.isEmpty(CacheUtil.getWhCodeCache())){
                startActivity(Intent(this@SelectWhActivity,LoginActivity::class.java))
            }
            finish()
        }
    }

}
