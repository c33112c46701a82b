/*
 * Builds and shows modal dialogs whose content is drawn with Compose inside a ComposeView that is
 * handed to DialogUtil.show. Builder holds a title, a body, two configurable action buttons and a
 * fixed cancel button. ConfirmBuilder holds one confirm button and an optional styled body. Each
 * show call creates the view at display time and turns the stored int color types into ButtonStyle
 * values through mapColorTypeToStyle. Its click handlers run the caller's listener first and then
 * dismiss the dialog. All layouts share PickingBaseDialogContent for the titled card and
 * PickingDialogButton for button colors and borders.
 */
package com.jalsania.erpwms.ui.widget

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.util.DialogUtil
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.ktx.SpacerH

/**
 * Serves as the entry point: nothing is displayed until a builder's show(fragment) is called, and
 * a Fragment is needed because its context creates the ComposeView.
 */
object MultiActionDialogFragment {

    /**
     * Returns a Builder, not a fragment, so the caller must chain setAction1/setAction2 and then
     * call show(fragment).
     */
    fun newInstance(title: String, body: String): Builder {
        return Builder(title, body)
    }

    /**
     * Shortcut for a plain-text confirm dialog: it keeps ConfirmBuilder's default color type 0, so
     * the confirm button is blue solid.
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
    
    /**
     * Holds mutable configuration that show reads when the content is composed, so every setter
     * call belongs before show.
     */
    class Builder(val title: String, val body: String) {
        var action1Text: String = ""
        var action1ColorType: Int = 0 // 0: Blue Solid, 3: Blue Hollow, 4: Red Hollow
        var action1Listener: (() -> Unit)? = null
        /**
         * Holds a color resource id, which is compared only with R.color.c_light_red in
         * mapColorTypeToStyle; any other id has no visible effect.
         */
        var action1BackgroundColor: Int? = null

        /**
         * Defaults to an empty string, so if setAction2 is never called the second button still
         * renders, with no label, and clicking it only dismisses because its listener is null.
         */
        var action2Text: String = ""
        var action2ColorType: Int = 3 // 3: Blue Hollow, 4: Red Hollow
        var action2Listener: (() -> Unit)? = null


        /**
         * Is passed to setOnDismissListener on the object DialogUtil.show returns, and may still
         * be null there.
         */
        private var onDismissListener: (() -> Unit)? = null

        /**
         * Each setter returns this so calls chain; the colorType default of 0 maps to BlueSolid.
         */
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
         * Builds the view lazily inside the DialogUtil.show block, so title, body and action
         * fields are read when the dialog is created.
         */
        fun show(fragment: Fragment) {
            DialogUtil.show(fragment) {
                ComposeView(fragment.requireContext()).apply {
                    // Uses WRAP_CONTENT on both axes, so the card's width comes from the fixed
                    // 280dp Surface in PickingBaseDialogContent.
                    layoutParams = android.view.ViewGroup.LayoutParams(
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Disposes the composition when the hosting view tree's lifecycle is
                    // destroyed, instead of when the view is detached.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        // In each action handler the listener runs before the matching
                        // dismissByAction call, and a null listener just dismisses; cancel runs no
                        // caller code. Action2 always passes a null background, so it can never
                        // become RedSolid.
                        MultiActionDialogContent(
                            title = title,
                            body = body,
                            action1Text = action1Text,
                            action1Style = mapColorTypeToStyle(action1ColorType, action1BackgroundColor),
                            onAction1Click = {
                                action1Listener?.invoke()
                                this@show.dismissByAction1()
                            },
                            action2Text = action2Text,
                            action2Style = mapColorTypeToStyle(action2ColorType, null),
                            onAction2Click = {
                                action2Listener?.invoke()
                                this@show.dismissByAction2()
                            },
                            onCancelClick = {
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
        // Checks the background before the type, so it takes priority: for example colorType 3
        // with c_light_red gives RedSolid, not BlueHollow.
        if (backgroundColorRes == R.color.c_light_red) {
            return ButtonStyle.RedSolid
        }
        
        // Maps any unknown type, for example 1, 2 or 5, to BlueSolid. RedSolid is reachable only
        // through the background check, and White is never returned from here.
        return when (colorType) {
            0 -> ButtonStyle.BlueSolid
            3 -> ButtonStyle.BlueHollow
            4 -> ButtonStyle.RedHollow
            else -> ButtonStyle.BlueSolid
        }
    }

    /**
     * rightText becomes the confirm button label; the cancel label always comes from
     * R.string.wms_cancel.
     */
    class ConfirmBuilder(
        val title: String,
        val body: String,
        val rightText: String
    ) {
        var confirmListener: (() -> Unit)? = null
        var confirmColorType: Int = 0
        /**
         * When set, this replaces the plain body string and switches show to
         * DeleteConfirmDialogContent.
         */
        var bodySpannable: androidx.compose.ui.text.AnnotatedString? = null

        fun setConfirmListener(listener: () -> Unit): ConfirmBuilder {
            this.confirmListener = listener
            return this
        }

        /**
         * Goes through mapColorTypeToStyle with a null background, so only 3 and 4 change the
         * style; other values give BlueSolid.
         */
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
                        // Copies the mutable property into a local val so the null check
                        // smart-casts, because a var property cannot be smart-cast.
                        val spannable = bodySpannable
                        if (spannable != null) {
                            // In this branch cancel calls plain dismiss(), while the plain-text
                            // branch calls dismissByCancel(); confirm calls dismissByAction1 in
                            // both.
                            DeleteConfirmDialogContent(
                                title = title,
                                body = spannable,
                                confirmText = rightText,
                                confirmStyle = mapColorTypeToStyle(confirmColorType, null),
                                onConfirmClick = {
                                    confirmListener?.invoke()
                                    this@show.dismissByAction1()
                                },
                                onCancelClick = {
                                    this@show.dismiss()
                                }
                            )
                        } else {
                            SimpleConfirmDialogContent(
                                title = title,
                                body = body,
                                confirmText = rightText,
                                confirmStyle = mapColorTypeToStyle(confirmColorType, null),
                                onConfirmClick = {
                                    confirmListener?.invoke()
                                    this@show.dismissByAction1()
                                },
                                onCancelClick = {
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

/**
 * Holds ARGB literals with full alpha (0xFF), shared by the text and button styling below.
 */
private val BlueColor = Color(0xFF005BF5)
private val RedColor = Color(0xFFB81C21)
private val TextColor = Color(0xFF0C0E17)
private val SubTextColor = Color(0xFF525966)

/**
 * Draws a 280dp-wide white card with 8dp corners and 20dp padding, then a bold centered 20sp
 * title, a 16dp gap and the caller's slot content.
 */
@Composable
fun PickingBaseDialogContent(
    title: String,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = Modifier.width(280.dp),
        shape = RoundedCornerShape(8.dp),
        color = Color.White
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = TextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            SpacerH(16.dp)
            content()
        }
    }
}

@Composable
fun PickingDialogButton(
    text: String,
    style: ButtonStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Destructures a Triple of background, content color and optional border. Solid styles pass a
    // null stroke, so they draw no outline, while hollow and White styles draw a 1dp border.
    val (containerColor, contentColor, stroke) = when (style) {
        ButtonStyle.BlueSolid -> Triple(BlueColor, Color.White, null)
        ButtonStyle.RedSolid -> Triple(RedColor, Color.White, null)
        ButtonStyle.BlueHollow -> Triple(Color.White, BlueColor, BorderStroke(1.dp, BlueColor))
        ButtonStyle.RedHollow -> Triple(Color.White, RedColor, BorderStroke(1.dp, RedColor))
        ButtonStyle.White -> Triple(Color.White, Color(0xFF333333), BorderStroke(1.dp, Color(0xFFE4E4E4)))
    }

    // Sets the default, pressed, disabled and hovered elevations to 0dp so the button sits flat,
    // and fixes its height at 44dp.
    Button(
        onClick = onClick,
        modifier = modifier.height(44.dp),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp),
        shape = RoundedCornerShape(4.dp),
        border = stroke,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = containerColor,
            contentColor = contentColor
        )
    ) {
        Text(text = text, fontSize = 16.sp)
    }
}

/**
 * Stacks both actions and cancel vertically at full width with 12dp gaps, cancel last; the body
 * text is 16sp here.
 */
@Composable
fun MultiActionDialogContent(
    title: String,
    body: String,
    action1Text: String,
    action1Style: ButtonStyle,
    onAction1Click: () -> Unit,
    action2Text: String,
    action2Style: ButtonStyle,
    onAction2Click: () -> Unit,
    onCancelClick: () -> Unit
) {
    PickingBaseDialogContent(title = title) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = body,
                modifier = Modifier.padding(bottom = 20.dp),
                color = SubTextColor,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            PickingDialogButton(
                text = action1Text,
                style = action1Style,
                onClick = onAction1Click,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(12.dp))
            PickingDialogButton(
                text = action2Text,
                style = action2Style,
                onClick = onAction2Click,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(12.dp))
            PickingDialogButton(
                text = stringResource(R.string.wms_cancel),
                style = ButtonStyle.White,
                onClick = onCancelClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Places cancel on the left and confirm on the right; weight(1f) on each splits the row width
 * evenly after the 12dp gap, for example (240dp − 12dp) / 2 = 114dp each inside the padded card.
 */
@Composable
fun SimpleConfirmDialogContent(
    title: String,
    body: String,
    confirmText: String,
    confirmStyle: ButtonStyle,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    PickingBaseDialogContent(title = title) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = body,
                modifier = Modifier.padding(bottom = 20.dp),
                color = SubTextColor,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                PickingDialogButton(
                    text = stringResource(R.string.wms_cancel),
                    style = ButtonStyle.White,
                    onClick = onCancelClick,
                    modifier = Modifier.weight(1f)
                )
                PickingDialogButton(
                    text = confirmText,
                    style = confirmStyle,
                    onClick = onConfirmClick,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Matches SimpleConfirmDialogContent but takes an AnnotatedString body; span styles stay in
 * effect, and SubTextColor applies only where a span sets no color of its own.
 */
@Composable
fun DeleteConfirmDialogContent(
    title: String,
    body: AnnotatedString,
    confirmText: String,
    confirmStyle: ButtonStyle,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    PickingBaseDialogContent(title = title) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = body,
                modifier = Modifier.padding(bottom = 20.dp),
                color = SubTextColor,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                PickingDialogButton(
                    text = stringResource(R.string.wms_cancel),
                    style = ButtonStyle.White,
                    onClick = onCancelClick,
                    modifier = Modifier.weight(1f)
                )
                PickingDialogButton(
                    text = confirmText,
                    style = confirmStyle,
                    onClick = onConfirmClick,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
