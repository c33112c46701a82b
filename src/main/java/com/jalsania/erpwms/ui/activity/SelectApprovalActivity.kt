/*
 * Lets the user pick approval users from a list and hands their uid values back to a
 * caller-supplied callback. A jump function stores the callback in a companion field, puts
 * maxLength, title and isAutoDismiss into the intent, and starts the page, which reads those
 * extras lazily. Each item tap goes through the adapter's selection methods, enforces the
 * maxLength limit, and updates the confirm button label and enabled state. ProxyClick switches
 * between search mode and the full list, and confirm passes the checked uids to the stored
 * callback. The list reloads on every resume, and an OnFinishEvent from EventBus closes the page.
 */
package com.jalsania.erpwms.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsActivity
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.app.ext.parseData
import com.jalsania.erpwms.app.ext.toastOptError
import com.jalsania.erpwms.data.model.bean.ApprovalUser
import com.jalsania.erpwms.data.model.bean.OnFinishEvent
import com.jalsania.erpwms.databinding.ActivitySelectApprovalBinding
import com.jalsania.erpwms.ui.adapter.SearchApprovalAdapter
import com.jalsania.erpwms.viewmodel.request.SearchApprovalViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 审批用户搜索选择页面
 * */
class SelectApprovalActivity : BaseWmsActivity<SearchApprovalViewModel, ActivitySelectApprovalBinding>() {

    companion object {
        /**
         * Static holder shared by every instance; it holds whichever callback the last jump call
         * stored and is cleared in onDestroy.
         */
        private var call: ((MutableList<String>) -> Unit)? = null

        /**
         * Only maxLength is passed, so title stays empty and isAutoDismiss defaults to true. The
         * callback is stored even when context is null, although no page starts then.
         */
        fun jumpApprovalUserSelect(
            context: Context?, maxLength: Int = 10, call: (listApproval: MutableList<String>) -> Unit
        ) {
            val bundle = Intent(context, SelectApprovalActivity::class.java)
            bundle.putExtra("maxLength", maxLength)
            this.call = call
            context?.startActivity(bundle)
        }

        /**
         * Adds a toolbar title; isAutoDismiss still defaults to true.
         */
        fun jumpApprovalUserSelect(
            context: Context?, maxLength: Int = 10, title: String, call: (listApproval: MutableList<String>) -> Unit
        ) {
            val bundle = Intent(context, SelectApprovalActivity::class.java)
            bundle.putExtra("maxLength", maxLength)
            bundle.putExtra("title", title)
            this.call = call
            context?.startActivity(bundle)
        }

        /**
         * Passing false for isAutoDismiss keeps the page open after confirm has invoked the
         * callback.
         */
        fun jumpApprovalUserSelect(
            context: Context?,
            maxLength: Int = 10,
            title: String,
            isAutoDismiss: Boolean,
            call: (listApproval: MutableList<String>) -> Unit
        ) {
            val bundle = Intent(context, SelectApprovalActivity::class.java)
            bundle.putExtra("maxLength", maxLength)
            bundle.putExtra("title", title)
            bundle.putExtra("isAutoDismiss", isAutoDismiss)
            this.call = call
            context?.startActivity(bundle)
        }
    }

    var whAdapter: SearchApprovalAdapter? = null
    /**
     * An empty title leaves the layout's own toolbar title in place.
     */
    private val title: String by lazy {
        intent?.getStringExtra("title") ?: ""
    }
    private val isAutoDismiss: Boolean by lazy {
        // Falls back to true both when the extra is absent and when intent is null.
        intent?.getBooleanExtra("isAutoDismiss", true) ?: true
    }
    private val maxLength: Int by lazy {
        intent?.getIntExtra("maxLength", 10) ?: 10
    }

    override fun layoutId(): Int = R.layout.activity_select_approval

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //状态栏字体颜色-黑色
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()
        mDatabind.apply {
            vm = mViewModel
            click = ProxyClick()
        }
        whAdapter = SearchApprovalAdapter()
        // Both gestures are turned off here, so loading is driven by onResume and the search
        // actions.
        mDatabind.smRefresh.setEnableRefresh(false)
        mDatabind.smRefresh.setEnableLoadMore(false)
        mDatabind.recyclerView.init(this, whAdapter!!, false)
        whAdapter?.isSearch(false)
        // Confirm starts disabled and is re-enabled only when isCanSubmit returns true after a
        // tap.
        mDatabind.btnConfirm.setEnableClick(false)
        if (!TextUtils.isEmpty(title)) mDatabind.toolbar.setTitle(title)
        initListener()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initListener() {

        whAdapter?.setOnItemClickListener { _, _, position ->
            val data = whAdapter?.data
            whAdapter?.run {
                if (data != null && data.size > position) {
                    val item = data[position]
                    // With maxLength 10 and 10 users already selected, tapping an eleventh user
                    // that isIncludeItem rejects shows the toast and stops. Tapping an already
                    // selected user passes the check, so it can still be changed.
                    if (this.getSelectLength() >= maxLength && !this.isIncludeItem(item)) {
                        val showText = getString(R.string.wms_max_select_persion, maxLength)
                        toastOptError(showText); return@setOnItemClickListener
                    }
                    if (data.isNotEmpty() && data.size > position) {
                        this.clickItem(data[position])
                    }
                    // With 3 checked users the label becomes the confirm text followed by "(3)".
                    // At zero it shows the plain text.
                    if ((whAdapter?.checkCount() ?: 0) > 0) {
                        mDatabind.btnConfirm.setText(
                            "${
                                StringUtils.getStr(
                                    this@SelectApprovalActivity, R.string.wms_confirm
                                )
                            }(${whAdapter?.checkCount()})"
                        )
                        mDatabind.btnConfirm.setTextSize(18f)
                    } else {
                        mDatabind.btnConfirm.setText(StringUtils.getStr(this@SelectApprovalActivity, R.string.wms_confirm))
                        mDatabind.btnConfirm.setTextSize(18f)
                    }
                    mDatabind.btnConfirm.setEnableClick(whAdapter?.isCanSubmit() == true)
                    // Redraws only the tapped row rather than the whole list.
                    whAdapter?.notifyItemRangeChanged(position, 1)
                    // A tap made in search mode also leaves search mode and reloads the unfiltered
                    // list.
                    if (mViewModel.isSearchState().get()) reloadData()
                }
            }
        }

        mDatabind.smRefresh.setOnRefreshListener {
            mViewModel.getAuditUser(true)
        }
        mDatabind.smRefresh.setOnLoadMoreListener {
            mViewModel.getAuditUser(false)
        }
    }

    override fun createObserver() {
        mViewModel.apply {
            // parseData feeds each response into both the refresh layout and the adapter.
            whListLiveDataResp.observe(this@SelectApprovalActivity) {
                parseData(it, mDatabind.smRefresh, whAdapter)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the first page each time the page comes to the foreground, not only on
        // creation.
        mViewModel.getAuditUser(true)
    }

    /**
     * searchValue is cleared before doSearch, so the reload runs with an empty query; the adapter
     * is told about the search-mode change as well.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun reloadData() {
        mDatabind.searchView.setText("")
        mViewModel.isSearchState().set(false)
        whAdapter?.isSearch(mViewModel.isSearchState().get())
        mViewModel.searchValue.set("")
        mViewModel.doSearch()
        KeyboardUtils.hideSoftInput(this)
    }


    inner class ProxyClick {

        /**
         * Keeps the view model's query in step with the typed text. doSearchEnter ignores its
         * argument and searches with this stored value.
         */
        val textChangeCall: (String) -> Unit = {
            mViewModel.searchValue.set(it)
        }

        //点击软键盘搜索
        val doSearchEnter: (String) -> Unit = {
            mViewModel.doSearch()
        }

        /**
         * Entering search mode clears both the text and the current list, so results appear only
         * after a search.
         */
        fun doSearchState() {
            mDatabind.searchView.setText("")
            mViewModel.clearData()
            mViewModel.isSearchState().set(true)
            whAdapter?.isSearch(mViewModel.isSearchState().get())
            whAdapter?.notifyDataSetChanged()
        }

        fun cancelClick() {
            reloadData()
        }

        fun clickBack() {
            finish()
        }

        /**
         * Collects the uid of each checked user in the set's iteration order. With a null or empty
         * set the callback is not called and the page stays open.
         */
        fun confirm() {
            val listApproval: MutableList<String> = java.util.ArrayList()
            whAdapter?.apply {
                val hscheck: Set<ApprovalUser>? = getCheckedList()
                hscheck.takeIf { !it.isNullOrEmpty() }?.apply {
                    forEachIndexed { i, value ->
                        listApproval.add(value.uid)
                    }
                    call?.invoke(listApproval)
                    if (isAutoDismiss) finish()
                }
            }
        }
    }

    /**
     * Runs on the main thread, so any posted OnFinishEvent closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackPressed(onBackEvent: OnFinishEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the static callback so the companion no longer references the caller once this
        // page is destroyed.
        call = null
    }
}
