/*
 * onCreate fixes the order: content view, then ViewModel, then loading observers, then initView
 * and createObserver, so subclasses may use mViewModel in both hooks. Loading events come from the
 * ViewModel, or from others added through addLoadingObserve. They show and close one
 * SimpleLoadingDialog, which the activity creates on demand and releases on dismiss and in
 * onDestroy.
 */
package com.jalsania.common.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.jalsania.common.base.SimpleLoadingDialog
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.DEFAULT_LOADING_MESSAGE
import com.jalsania.common.ext.getVmClazz

/**
 * ViewModel Activity 基类：按泛型参数反射创建 [mViewModel]，并监听其加载框事件。
 */
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Assigned in onCreate after initContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    private var loadingDialog: SimpleLoadingDialog? = null

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 创建 LiveData 观察者
     */
    abstract fun createObserver()

    /**
     * 显示加载框；子类可替换为自己的样式
     */
    open fun showLoading(message: String = DEFAULT_LOADING_MESSAGE) {
        // Created on first use and reused until dismissLoading.
        val dialog = loadingDialog ?: SimpleLoadingDialog(this).also { loadingDialog = it }
        dialog.show(message)
    }

    /**
     * 关闭加载框
     */
    open fun dismissLoading() {
        loadingDialog?.dismiss()
        // Dropped after dismiss, so the next showLoading creates a new holder.
        loadingDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        mViewModel = createViewModel()
        registerUiChange()
        initView(savedInstanceState)
        createObserver()
    }

    /**
     * 设置界面；带绑定的子类在这里创建绑定对象
     */
    protected open fun initContentView() {
        setContentView(layoutId())
    }

    /**
     * A ViewModelProvider keyed by this activity reuses the instance that survives a configuration
     * change.
     */
    private fun createViewModel(): VM = ViewModelProvider(this)[getVmClazz(this)]

    /**
     * 注册加载框事件
     */
    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observeInActivity(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observeInActivity(this) { dismissLoading() }
    }

    /**
     * 让其他 ViewModel 的加载框事件也由本 Activity 显示
     */
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { viewModel ->
            viewModel.loadingChange.showDialog.observeInActivity(this) { showLoading(it) }
            viewModel.loadingChange.dismissDialog.observeInActivity(this) { dismissLoading() }
        }
    }

    override fun onDestroy() {
        // Releases the dialog holder along with the activity.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }
}
