package com.jalsania.erpwms.ui.widget

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.util.DialogUtil

object MultiActionDialogFragment {

    /**
     * Nothing is shown until show() is called on the returned Builder.
     */
    fun newInstance(title: String, body: String): Builder {
        return Builder(title, body)
    }

    /**
     * confirmColorType stays at its default 0, so the right button is BlueSolid.
     */
    fun showConfirmDialog(
        fragment: Fragment,
        title: String,
        body: String,
        rightText: String,
        listener: () -> Unit
    ) {
        ConfirmBuilder(title, body, rightText)
            .setConfirmListener(listener)
            .show(fragment)
    }
    
    class Builder(val title: String, val body: String) {
        var action1Text: String = ""
        var action1ColorType: Int = 0 // 0: Blue Solid, 3: Blue Hollow, 4: Red Hollow
        var action1Listener: (() -> Unit)? = null
        /**
         * Only action1 has a background override. setAction2 has no matching setter.
         */
        var action1BackgroundColor: Int? = null

        var action2Text: String = ""
        var action2ColorType: Int = 3 // 3: Blue Hollow, 4: Red Hollow
        var action2Listener: (() -> Unit)? = null


        private var onDismissListener: (() -> Unit)? = null

        fun setAction1(text: String, colorType: Int = 0, listener: () -> Unit): Builder {
            this.action1Text = text
            this.action1ColorType = colorType
            this.action1Listener = listener
            return this
        }

        fun setAction1BackgroundColor(colorRes: Int): Builder {
            this.action1BackgroundColor = colorRes
            return this
        }

        fun setAction2(text: String, colorType: Int = 3, listener: () -> Unit): Builder {
            this.action2Text = text
            this.action2ColorType = colorType
            this.action2Listener = listener
            return this
        }

        fun setOnDismissListener(listener: () -> Unit): Builder {
            onDismissListener = listener
            return this
        }

        /**
         * The dismiss listener is attached to what DialogUtil.show returns, and it is passed even
         * when null.
         */
        fun show(fragment: Fragment) {
            DialogUtil.show(fragment) {
                ComposeView(fragment.requireContext()).apply {
                    layoutParams = android.view.ViewGroup.LayoutParams(
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The composition is disposed when the view tree lifecycle is destroyed, not
                    // when the view detaches.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        // Each button runs its listener first, then dismisses through its own path
                        // (action1, action2 or cancel). A listener that is null still dismisses.
                        MultiActionDialogContent(
                            title = title,
                            body = body,
                            action1Text = action1Text,
                            action1Style = mapColorTypeToStyle(action1ColorType, action1BackgroundColor),
                            action1OnClick = {
                                action1Listener?.invoke()
                                this@show.dismissByAction1()
                            },
                            action2Text = action2Text,
                            action2Style = mapColorTypeToStyle(action2ColorType, null),
                            action2OnClick = {
                                action2Listener?.invoke()
                                this@show.dismissByAction2()
                            },
                            cancelOnClick = {
                                this@show.dismissByCancel()
                            }
                        )
                    }
                }
            }.setOnDismissListener(onDismissListener)
        }
    }
    
    // Maps a color type to a button style; a light red background always gives a red solid style
    internal fun mapColorTypeToStyle(colorType: Int, backgroundColorRes: Int?): ButtonStyle {
        // This check runs before colorType, so a light red background gives RedSolid whatever
        // colorType says. Only action1 can reach it, because action2 and ConfirmBuilder pass null.
        if (backgroundColorRes == R.color.c_light_red) {
            return ButtonStyle.RedSolid
        }
        
        // Unknown types fall back to BlueSolid, so colorType 1, 2 or 5 looks the same as 0.
        return when (colorType) {
            0 -> ButtonStyle.BlueSolid
            3 -> ButtonStyle.BlueHollow
            4 -> ButtonStyle.RedHollow
            else -> ButtonStyle.BlueSolid
        }
    }

    class ConfirmBuilder(
        val title: String,
        val body: String,
        val rightText: String
    ) {
        var confirmListener: (() -> Unit)? = null
        /**
         * The same codes as the Builder are used: 0 BlueSolid, 3 BlueHollow, 4 RedHollow, and
         * anything else BlueSolid.
         */
        var confirmColorType: Int = 0
        var bodySpannable: androidx.compose.ui.text.AnnotatedString? = null

        fun setConfirmListener(listener: () -> Unit): ConfirmBuilder {
            this.confirmListener = listener
            return this
        }

        fun setConfirmColorType(type: Int): ConfirmBuilder {
            this.confirmColorType = type
            return this
        }

        fun setBodyAnnotatedString(text: androidx.compose.ui.text.AnnotatedString): ConfirmBuilder {
            this.bodySpannable = text
            return this
        }

        fun show(fragment: Fragment) {
            DialogUtil.show(fragment) {
                ComposeView(fragment.requireContext()).apply {
                    layoutParams = android.view.ViewGroup.LayoutParams(
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        // Copied to a local val so the smart cast holds, because bodySpannable is
                        // a mutable property.
                        val spannable = bodySpannable
                        // When an annotated body is set, it wins and the plain body is ignored.
                        // Its left button calls dismiss() rather than dismissByCancel().
                        if (spannable != null) {
                            DeleteConfirmDialogContent(
                                title = title,
                                body = spannable,
                                rightText = rightText,
                                rightStyle = mapColorTypeToStyle(confirmColorType, null),
                                rightOnClick = {
                                    confirmListener?.invoke()
                                    this@show.dismissByAction1()
                                },
                                leftOnClick = {
                                    this@show.dismiss()
                                }
                            )
                        } else {
                            SimpleConfirmDialogContent(
                                title = title,
                                body = body,
                                rightText = rightText,
                                rightStyle = mapColorTypeToStyle(confirmColorType, null),
                                rightOnClick = {
                                    confirmListener?.invoke()
                                    this@show.dismissByAction1()
                                },
                                leftOnClick = {
                                    this@show.dismissByCancel()
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
