/*
 * A dialog fragment that builds its content from a caller-supplied lambda, then sizes and places
 * its window from that view's layout params. It also records how the dialog was closed. The
 * dismissBy methods or onCancel set a DismissType before the dialog goes away. onDismiss reads
 * that type to decide whether to run the dismiss listener, then resets it to None.
 */
package com.jalsania.erpwms.app.util

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * The no-argument form is the system's, when it re-creates a shown dialog (after a rotation, say):
 * the layout and listeners its caller gave it are gone, so it closes before a view is made.
 */
open class BaseDialogFragment constructor(
    private val gravity : Int = Gravity.CENTER,
    private val layout: (dialog : BaseDialogFragment) -> View = { View(it.requireContext()) }
) : DialogFragment() {

    private var onDismissListener: (() -> Unit)? = null

    private var width : Int = MATCH_PARENT

    private var height : Int = WRAP_CONTENT

    // Set just before the dialog closes. onDismiss puts it back to None, so the next showing
    // starts clean.
    private var dismissType : DismissType = DismissType.None

    enum class DismissType {
        None,
        Action1,
        Action2,
        Cancel,
        Outside,
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // These width and height values come from onCreateView, which runs before onStart.
            attributes.width = width
            attributes.height = height
            attributes.gravity = gravity

            setAttributes(attributes)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = layout(this)
        // The lambda's view must carry layoutParams; its width and height become the window's size
        // in onStart.
        width = view.layoutParams.width
        height = view.layoutParams.height
        return view
    }

    override fun onCancel(dialog: DialogInterface) {
        // A back press or outside touch arrives here with None. A type already set by a dismissBy
        // method is kept.
        if (dismissType == DismissType.None){
            dismissType = DismissType.Outside
        }
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs for Cancel, Outside, or a plain dismiss() call left at None, but never
        // for Action1 or Action2.
        if (dismissType == DismissType.Cancel || dismissType == DismissType.Outside || dismissType == DismissType.None){
            this.onDismissListener?.invoke()
        }
        dismissType = DismissType.None
    }

    fun show(fragment : Fragment){
        // If the fragment is already added, the existing dialog is shown again instead of being
        // added twice. Otherwise its tag is the host fragment's simple class name.
        if(this.isAdded){
            dialog?.show()
            return
        }
        super.show(fragment.childFragmentManager, fragment::class.simpleName)
    }

    fun setOnDismissListener(listener: (() -> Unit)?){
        this.onDismissListener = listener
    }

    fun dismissByAction1(){
        dismissType = DismissType.Action1
        dismiss()
    }

    fun dismissByAction2(){
        dismissType = DismissType.Action2
        dismiss()
    }

    fun dismissByCancel(){
        dismissType = DismissType.Cancel
        dismiss()
    }
}
