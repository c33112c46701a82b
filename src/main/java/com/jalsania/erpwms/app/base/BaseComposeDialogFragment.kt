/*
 * Base for dialogs whose content is drawn with Jetpack Compose: onCreateView hosts the subclass's
 * ComposeContent in a ComposeView, then onViewCreated applies defaultTheme and calls initData and
 * createObserver in that order. A dismiss listener set from outside runs after each dismiss()
 * call, and a dialog re-created from saved state closes itself in onCreate. The lifecycle
 * overrides forward visibility, pause and resume events to the Sensors Data FragmentTrackHelper.
 */
package com.jalsania.erpwms.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.jalsania.erpwms.ktx.defaultTheme
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

abstract class BaseComposeDialogFragment : DialogFragment() {

    abstract fun initData()
    abstract fun createObserver()

    @Composable
    abstract fun ComposeContent()

    private var onDismissListener: (() -> Unit)? = null

    fun setOnDismissListener(onDismissListener: () -> Unit) {
        this.onDismissListener = onDismissListener
    }

    /**
     * The listener runs after the superclass has started dismissing, and only one listener is
     * kept, since each setOnDismissListener call replaces the previous one.
     */
    override fun dismiss() {
        super.dismiss()
        onDismissListener?.invoke()
    }

    /**
     * The system re-creates a shown dialog (after a rotation, say) through the no-argument
     * constructor: the values and listeners its caller gave it are gone, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, so state held
            // by ComposeContent does not outlive the dialog's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultTheme()
        // Subclass setup runs only after the view exists, so initData and createObserver can use
        // the view and its lifecycle.
        initData()
        createObserver()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }


    /*按key读取Bundle中的值，Bundle为空时返回默认值*/
    fun getString(bundle: Bundle?, key: String, default: String = ""): String {
        if(bundle == null) return default
        return bundle.getString(key, default)
    }

    fun getBoolean(bundle: Bundle?,key: String,default: Boolean = false): Boolean {
        if(bundle == null) return default
        return bundle.getBoolean(key, default)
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
