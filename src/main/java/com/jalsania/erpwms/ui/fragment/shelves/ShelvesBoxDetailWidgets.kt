/*
 * Stateless composables that the box put-away screen puts together. Each one takes its data and
 * callbacks as parameters and keeps no state of its own, so clicks and deletions are handled by
 * whoever passes the lambdas. TitleBar overlays three children in one Box instead of a Row, which
 * keeps the title centred on the whole bar whatever the widths of the icon and the actions.
 * StatusPage layers the empty view over the content instead of swapping one for the other. The two
 * buttons wrap the Material Button with a fixed height and a single background colour.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.data.model.bean.BoxQueryResp
import com.jalsania.erpwms.ui.theme.ColorEtx
import com.jalsania.erpwms.ui.widget.BoxWidget

/**
 * Compose pieces of the box put-away screen (ShelvesBoxDetailFragment): title bar, status page,
 * empty state, box row and the two button styles.
 */

/**
 * White 48dp title bar: navigation icon at the start, centred title, actions at the end.
 * isSubTitle draws the title smaller (16sp instead of 18sp).
 */
@Composable
fun TitleBar(
    title: String,
    isSubTitle: Boolean = false,
    modifier: Modifier = Modifier,
    navigationContentDescription: String = "",
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) {
    // Nothing here sets a width, so the caller's modifier must fill the width if the title is to
    // be centred on the screen rather than on its own text.
    Box(
        modifier = modifier
            .height(48.dp)
            .background(Color.White)
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .semantics { contentDescription = navigationContentDescription }
        ) {
            navigationIcon()
        }
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 56.dp),
            color = Color(0xFF0C0E17),
            fontSize = if (isSubTitle) 16.sp else 18.sp,
            fontWeight = FontWeight(500),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center
        )
        // actions receive the RowScope, so several ToolbarIcons placed there line up side by side
        // at the end edge.
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            verticalAlignment = Alignment.CenterVertically,
            content = actions
        )
    }
}

/**
 * 48dp clickable icon for the title bar.
 */
@Composable
fun ToolbarIcon(imageRes: Int, contentDescription: String, onClick: () -> Unit) {
    // The button keeps a 48dp touch target while the image inside draws at 24dp.
    IconButton(onClick = onClick, modifier = Modifier.size(48.dp)) {
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * Shows [content] inside [modifier], with [empty] over it while isEmpty is true: the page's own
 * fields (the scan rows the box page puts in its content) stay usable while nothing is listed.
 */
@Composable
fun StatusPage(
    isEmpty: Boolean,
    empty: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Box draws its children in order, so the empty view is painted on top of the content. When
    // isEmpty becomes false, the empty view leaves composition and only the content remains.
    Box(modifier = modifier) {
        content()
        if (isEmpty) empty()
    }
}

/**
 * Centred empty state: the icon with the message below it.
 */
@Composable
fun ShelfEmptyScreen(icon: Int, message: String) {
    // fillMaxSize centres the icon and message within whatever space StatusPage's box gives them,
    // not within the screen.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = message,
            modifier = Modifier.size(120.dp)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = message, fontSize = 14.sp, color = Color(0xFF8993A3))
    }
}

/**
 * One scanned box: its type, code and products; unless the page holds a single box, its delete
 * action runs onDeletedCall.
 */
@Composable
fun ShelfShowItem(item: BoxQueryResp.BoxItem, isSingle: Boolean, onDeletedCall: () -> Unit) {
    BoxWidget(item = item, isSingle = isSingle, onDeletedCall = onDeletedCall)
}

/**
 * Filled button with an optional border; the content is laid out in a centred row.
 */
@Composable
fun MIButton(
    onClick: () -> Unit,
    enabled: Boolean = true,
    buttonHeight: Dp = 48.dp,
    shape: Shape = RoundedCornerShape(4.dp),
    modifier: Modifier = Modifier,
    backgroundColor: Color = ColorEtx.buttonPrimary_2e71e5,
    borderColor: Color = backgroundColor,
    content: @Composable RowScope.() -> Unit,
) {
    // borderColor defaults to backgroundColor, so by default the 1dp border blends into the fill.
    // For an outlined look, pass a different colour, such as a white fill with a blue border. Only
    // the background is passed to buttonColors, so the content and disabled colours are Material's
    // defaults. The border keeps borderColor even when the button is disabled.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.height(buttonHeight),
        shape = shape,
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        content = content
    )
}

/**
 * Always-enabled filled button without a border.
 */
@Composable
fun AMButton(
    onClick: () -> Unit,
    buttonHeight: Dp = 48.dp,
    shape: Shape = RoundedCornerShape(4.dp),
    modifier: Modifier = Modifier,
    backgroundColor: Color = ColorEtx.btnMain_5667ec,
    content: @Composable RowScope.() -> Unit,
) {
    // There is no enabled parameter, so Material's default of enabled applies. With no border
    // argument, the button is drawn without an outline.
    Button(
        onClick = onClick,
        modifier = modifier.height(buttonHeight),
        shape = shape,
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        content = content
    )
}
