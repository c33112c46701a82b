/*
 * Base Fragment that creates its ViewModel in onCreate from the class's generic arguments and
 * inflates layoutId(). For each new view it calls initView, calls createObserver once per Fragment
 * instance, and sends the ViewModel's loading events to showLoading and dismissLoading. The first
 * onResume after a view is created posts lazyLoadData on a main-thread handler, delayed by
 * lazyLoadTime() milliseconds. Loading dialogs go to a BaseVmActivity host when there is one, and
 * otherwise to a SimpleLoadingDialog of its own that onDestroy closes.
 */
package com.jalsania.common.base.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jalsania.common.base.SimpleLoadingDialog
import com.jalsania.common.base.activity.BaseVmActivity
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.DEFAULT_LOADING_MESSAGE
import com.jalsania.common.ext.getVmClazz

/**
 * ViewModel Fragment 基类：按泛型参数反射创建 [mViewModel]，监听其加载框事件，
 * 并在视图创建后第一次 onResume 时延迟 [lazyLoadTime] 毫秒调用一次 [lazyLoadData]。
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    private val handler = Handler(Looper.getMainLooper())

    // 当前视图是否还未懒加载
    private var isFirst = true

    // createObserver 的观察者随 Fragment 注册一次：视图重建（从子页面返回）不再叠加观察者、重收旧值
    private var isObserved = false

    lateinit var mViewModel: VM

    private var loadingDialog: SimpleLoadingDialog? = null

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 创建 LiveData 观察者
     */
    abstract fun createObserver()

    /**
     * 懒加载：视图创建后第一次可见时调用一次
     */
    open fun lazyLoadData() {}

    /**
     * 懒加载延迟（毫秒），避免与页面切换动画争抢
     */
    open fun lazyLoadTime(): Long = 300L

    /**
     * 显示加载框；默认交给宿主 BaseVmActivity，否则使用自带的加载框
     */
    open fun showLoading(message: String = DEFAULT_LOADING_MESSAGE) {
        // A detached Fragment has no host, so the request is dropped.
        val host = activity ?: return
        if (host is BaseVmActivity<*>) {
            host.showLoading(message)
            return
        }
        // The own dialog is created once and reused until dismissLoading or onDestroy clears it.
        val dialog = loadingDialog ?: SimpleLoadingDialog(host).also { loadingDialog = it }
        dialog.show(message)
    }

    /**
     * 关闭加载框
     */
    open fun dismissLoading() {
        val host = activity
        // Closes the host's dialog and also any own dialog, so it does not matter which path
        // showLoading took; the own dialog is dropped, so the next show builds a new one.
        if (host is BaseVmActivity<*>) host.dismissLoading()
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any view exists, so mViewModel is ready for initView and createObserver.
        mViewModel = createViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for every view, so a recreated view runs lazyLoadData again on its first onResume.
        isFirst = true
        initView(savedInstanceState)
        // createObserver runs only for the first view of this Fragment instance.
        if (!isObserved) createObserver()
        isObserved = true
        // Runs for every view: the view exists here, so observeInFragment ties these observers to
        // the current view's lifecycle, and they end with it and are added again for the next
        // view.
        registerDefUIChange()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * Posts lazyLoadData once per view; a view destroyed before the delay ends cancels it.
     */
    private fun onVisible() {
        // Later resumes of the same view are skipped, as is a resume with no view.
        if (!isFirst || view == null) return
        isFirst = false
        handler.postDelayed({
            // view is checked again when the post runs, in addition to the removal in
            // onDestroyView.
            if (view != null) lazyLoadData()
        }, lazyLoadTime())
    }

    /**
     * ViewModelProvider(this) scopes the ViewModel to this Fragment, so it outlives view
     * recreation.
     */
    private fun createViewModel(): VM = ViewModelProvider(this)[getVmClazz(this)]

    /**
     * 注册加载框事件
     */
    private fun registerDefUIChange() {
        mViewModel.loadingChange.showDialog.observeInFragment(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observeInFragment(this) { dismissLoading() }
    }

    /**
     * 让其他 ViewModel 的加载框事件也由本 Fragment 显示
     */
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        // Each call adds new observers, whose owner follows observeInFragment: if a view exists
        // they end with that view.
        viewModels.forEach { viewModel ->
            viewModel.loadingChange.showDialog.observeInFragment(this) { showLoading(it) }
            viewModel.loadingChange.dismissDialog.observeInFragment(this) { dismissLoading() }
        }
    }

    override fun onDestroyView() {
        // Removes a lazy load that is still waiting, before the view goes away.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Only the own dialog is closed here; a host activity's dialog is left to the host.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }
}
