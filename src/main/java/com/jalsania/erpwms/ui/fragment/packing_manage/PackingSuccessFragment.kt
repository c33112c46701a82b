/*
 * Builds a packing-success screen entirely in code: a vertical layout holding a white title bar, a
 * divider, a success icon, a message and two full-width buttons. addChild attaches each view to
 * its parent before running its configuration block, so each block works on a child that is
 * already in the tree. The continue button pops the back stack to the packing task list and the
 * home button pops to the main navigation destination, both keeping that destination on the stack.
 * initData does nothing.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.app.ext._size
import com.jalsania.erpwms.app.ext.background
import com.jalsania.erpwms.app.ext.color
import com.jalsania.erpwms.app.ext.font
import com.jalsania.erpwms.app.ext.getDp
import com.jalsania.erpwms.app.ext.gravity
import com.jalsania.erpwms.app.ext.inLayout
import com.jalsania.erpwms.app.ext.margin
import com.jalsania.erpwms.app.ext.onClick

/** Adds the child to this group first, then configures it. */
private inline fun <T : View> ViewGroup.addChild(child: T, block: T.() -> Unit): T {
  addView(child)
  child.block()
  return child
}

class PackingSuccessFragment : BaseFragment<BaseViewModel>() {

  /**
   * Returns the root view object itself rather than a layout resource id.
   */
  override fun getLayout(): LinearLayout {
    return LinearLayout(context).apply {
      // The -1 and -2 used throughout equal ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT,
      // so this root fills its parent.
      _size(-1, -1)
      orientation = LinearLayout.VERTICAL
      background("#F5F6F9")
      gravity(Gravity.CENTER_HORIZONTAL)

      val toolbarHeight = getDp(48)
      addChild(RelativeLayout(context)) {
        _size(-1, toolbarHeight)
        background("#FFFFFF")

        addChild(TextView(context)) {
          _size(-2, -2)
          gravity(Gravity.CENTER_VERTICAL)

          // Only the title styles its text inside inLayout(Gravity.CENTER); the message and
          // buttons call color and font directly.
          inLayout(Gravity.CENTER) {
            color("#0C0E17")
            // Only the title passes the extra argument 1 to font; the other text views call it
            // with a size alone.
            font(getDp(20), 1)
            setText(R.string.packing_manage)
          }
        }
      }

      val dividerHeight = getDp(1)
      addChild(View(context)) {
        _size(-1, dividerHeight)
        background("#E9EEF7")
      }

      val imageWidth = getDp(100)
      val imageHeight = getDp(100)
      addChild(ImageView(context)) {
        _size(imageWidth, imageHeight)

        margin(getDp(50))
        setImageResource(R.mipmap.icon_success)
      }

      addChild(TextView(context)) {
        _size(-2, -2)
        gravity(Gravity.CENTER_VERTICAL)
        margin(getDp(20))

        color("#000000")
        font(getDp(20))
        setText(R.string.packing_success)
      }

      val continueHeight = getDp(48)
      addChild(TextView(context)) {
        _size(-1, continueHeight)
        gravity(Gravity.CENTER_VERTICAL)
        margin(getDp(20), getDp(16))
        background("#005BF5", radius = getDp(4))

        color("#FFFFFF")
        font(getDp(18))
        // gravity runs twice on this button, first with CENTER_VERTICAL and then with CENTER, and
        // this call comes last.
        gravity(Gravity.CENTER)
        setText(R.string.continue_packing)

        onClick {
          // The this@ qualifier is needed because plain this inside the block is the TextView;
          // popBackStack with inclusive false removes every destination above
          // packingTaskListFragment and keeps that fragment visible.
          this@PackingSuccessFragment.nav().popBackStack(R.id.packingTaskListFragment, false)
        }
      }

      val homeHeight = getDp(48)
      addChild(TextView(context)) {
        _size(-1, homeHeight)
        gravity(Gravity.CENTER_VERTICAL)
        margin(0, getDp(16))
        background("#FFFFFF", radius = getDp(4))

        color("#000000")
        font(getDp(18))
        gravity(Gravity.CENTER)
        setText(R.string.back_to_home)

        onClick {
          // Same pop with navigation_main as the target; if that destination is not on the back
          // stack, popBackStack returns false and nothing is removed.
          this@PackingSuccessFragment.nav().popBackStack(R.id.navigation_main, false)
        }
      }
    }
  }

  /**
   * The screen is static, so there is nothing to load here; its only behavior is the two click
   * handlers.
   */
  override fun initData() {

  }
}
