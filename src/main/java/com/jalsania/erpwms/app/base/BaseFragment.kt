/*
 * Base for view-based fragments tied to one BaseViewModel subtype: onCreateView obtains mViewModel
 * through getViewModel before building the view with getLayout, and onViewCreated then wires the
 * view model's loading signals to a LoadingDialog before calling initData. Further view models can
 * send their loading signals to the same dialog through addLoadingObserve. Helpers cover Bundle
 * reads, view models scoped to another fragment or the activity, camera scanning and
 * fragment-result messaging, and lifecycle events are forwarded to FragmentTrackHelper.
 */
package com.jalsania.erpwms.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galvevo.core.widegt.LoadingDialog
import com.blankj.utilcode.util.ActivityUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.getVmClazz
import com.jalsania.erpwms.app.ext.cameraScan
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import kotlin.reflect.KClass

abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    private var mLoadingDialog: LoadingDialog? = null

    abstract fun getLayout(): View

    abstract fun initData()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewModel = getViewModel()
        return getLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registorDefUIChange()
        initData()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    open fun getViewModel(): VM {
        // The default resolves VM's class from this instance with getVmClazz and scopes the view
        // model to this fragment, so it lives as long as the fragment, not just its view.
        return ViewModelProvider(this)[getVmClazz(this)]
    }

    /**
     * Returns a T scoped to the first fragment in the parent manager whose class is exactly host
     * (subclasses do not match), falling back to the hosting activity, so sibling fragments asking
     * for the same host share one instance.
     */
    inline fun <reified T : ViewModel> getSharedViewModel(host: KClass<*>): T {
        parentFragmentManager.fragments.forEach {
            if (it::class.java == host.java) return ViewModelProvider(it)[T::class.java]
        }
        return ViewModelProvider(activity!!)[T::class.java]
    }

    fun openCamera(hint: Int, result: (String) -> Unit) {
        // hint is a string resource id; the scanner is launched from the current top activity,
        // which need not be this fragment's own.
        cameraScan(ActivityUtils.getTopActivity() as AppCompatActivity, getString(hint)) {
            result(it)
        }
    }

    /**
     * 注册 Loading 框
     */
    private fun registorDefUIChange() {
        mViewModel.loadingChange.let {
            it.showDialog.observeInFragment(this) { message ->
                showLoading(message)
            }
            it.dismissDialog.observeInFragment(this) {
                dismissLoading()
            }
        }
    }


    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { viewModel ->
            viewModel.loadingChange.let {
                it.showDialog.observeInFragment(this) { message ->
                    showLoading(message)
                }
                it.dismissDialog.observeInFragment(this) {
                    dismissLoading()
                }
            }
        }
    }


    private fun showLoading(message: String) {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }
        if (mLoadingDialog == null) {
            // Created lazily and set back to null by dismissLoading, so each show after a dismiss
            // builds a fresh dialog.
            mLoadingDialog = LoadingDialog(childFragmentManager)
        }
        mLoadingDialog?.let {
            // Shows only when the dialog is not already attached or being removed, so repeated
            // showDialog events while it is up do nothing.
            if (!it.isAdded && !it.isVisible && !it.isRemoving) {
                childFragmentManager.beginTransaction().remove(it).commit()
                childFragmentManager.executePendingTransactions()
                // 先移除残留的实例并立即执行，再显示，避免重复添加
                it.show(
                    childFragmentManager.beginTransaction(),
                    javaClass.name
                )
            }
        }
    }

    fun dismissLoading() {
        mLoadingDialog?.dismiss()
        mLoadingDialog = null
    }

    /*按key读取Bundle中的值，Bundle为空时返回默认值*/
    fun getString(bundle: Bundle?, key: String, default: String = ""): String {
        if (bundle == null) return default
        return bundle.getString(key, default)
    }

    fun getBoolean(bundle: Bundle?, key: String, default: Boolean = false): Boolean {
        if (bundle == null) return default
        return bundle.getBoolean(key, default)
    }

    fun <T : Any> getSerializable(bundle: Bundle?, key: String): T {
        return bundle?.getSerializable(key) as T
    }

    /**
     * 监听Fragment回传的数据
     * setArgumentsListener("key"){
     *  val xx = it.getString("key")
     * }
     */
    fun Fragment.setArgumentsListener(key: String, block: (Bundle) -> Unit) {
        // Registers on the receiver's parentFragmentManager; block receives the Bundle sent by
        // setArguments with the same key, e.g. setArguments("pick", "id" to 3) delivers a Bundle
        // whose getInt("id") is 3.
        setFragmentResultListener(key) { _, b -> block(b) }
    }

    /**
     * 回传数据给监听方
     * setArguments("key", "key" to value)
     */
    fun Fragment.setArguments(key: String, vararg pair: Pair<String, Any?>) {
        // bundleOf accepts only value types a Bundle can hold and throws IllegalArgumentException
        // for any other.
        setFragmentResult(key, bundleOf(*pair))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }


}
