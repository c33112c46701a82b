/*
 * Shows the result of a batch shelving or transfer operation that had failures. At the top is a
 * summary sentence with the success and failure counts picked out in color. Below it is a bounded,
 * scrollable table listing each failed entry with a row number, its orderSn and its msg. The
 * summary is built from three localized labels and two padded counts, and the color ranges come
 * from their lengths, so the append order and the offset arithmetic must stay in step. A fixed
 * header row sits above the scrolling rows, and its spacing and weights match theirs so the
 * columns line up.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp

import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.ErrorOpBean

import unnamed.SpacerWidth

/**
 * isTransfer only changes the wording of the success label, while errorOpBean supplies both counts
 * and the list of failed items.
 */
@Composable
fun ErrorOpView(
    isTransfer: Boolean,
    errorOpBean: ErrorOpBean,
) {
    // Screen height in dp, used below to cap the table's height so it shrinks on short screens.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // Remembered so the list keeps its scroll position across recompositions.
    val scrollState = rememberScrollState()
    // 上架成功或者转移成功
    val opSuccess =
        if (isTransfer) stringResource(R.string.transfer_success) else stringResource(R.string.wms_shelves_success)
    val opFailed = stringResource(R.string.wms_op_failed)
    val opFailedReason = stringResource(R.string.wms_op_failed_reason)

    // Each count is padded with a space on both sides so it does not run into the labels around
    // it, and the padding falls inside the colored range.
    val successStr = " ${errorOpBean.errorData.success} "
    val failedStr = " ${errorOpBean.errorData.fail} "
    // Offsets are character indices into the concatenation below, and the end passed to addStyle
    // is exclusive. Example: with a 4-character opSuccess and success = 12, successStr is " 12 ",
    // so blue covers 4 until 8. A 3-character opFailed and fail = 5 then put red over 11 until 14.
    val successStart = opSuccess.length
    val successEnd = opSuccess.length + successStr.length
    val failedStart = opSuccess.length + successStr.length + opFailed.length
    val failedEnd = opSuccess.length + successStr.length + opFailed.length + failedStr.length
    val text = buildAnnotatedString {
        // The pieces must be appended in the same order the offsets are summed, or the colors land
        // on the wrong text.
        append(opSuccess + successStr + opFailed + failedStr + opFailedReason)
        addStyle(
            SpanStyle(color = Color(0XFF005BF5)),
            successStart,
            successEnd,
        )
        addStyle(
            SpanStyle(color = Color(0XFFE52E2E)),
            failedStart,
            failedEnd,
        )
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // wrapContentSize centers the summary within the full width while the padding sets its
        // vertical spacing.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center)
                .padding(top = 20.dp, bottom = 8.dp),
            color = Color(0XFF525966),
            fontSize = 14.sp,
        )
        // Modifier order matters here. The 16dp padding lies outside the white background and the
        // 12dp padding inside it. The height cap is the smaller of 262dp and the screen height
        // minus 434dp, so a 640dp screen gives min(206dp, 262dp) = 206dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(Color.White)
                .heightIn(max = min(screenHeight - 434.dp, 262.dp))
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 26.dp)
                    .background(Color(0XFFF7F9FC), RoundedCornerShape(4.dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 28dp equals the 20dp index column plus the 8dp gap in each data row. This keeps
                // the header labels over their columns, as do the matching weights of 1 and 1.5.
                28.dp.SpacerWidth()
                Text(
                    text = stringResource(R.string.product_info),
                    modifier = Modifier.weight(1f),
                    color = Color(0XFF707987),
                    fontSize = 12.sp
                )
                8.dp.SpacerWidth()
                Text(
                    text = stringResource(R.string.wms_failed_reason),
                    modifier = Modifier.weight(1.5f),
                    color = Color(0XFF707987),
                    fontSize = 12.sp
                )
            }
            // Only this inner column scrolls, so the header row above stays in place. An empty
            // errorList leaves just the header.
            Column(
                modifier = Modifier.verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                errorOpBean.errorList.forEachIndexed { index, item ->
                    Row(
                        modifier = Modifier
                            .defaultMinSize(minHeight = 34.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The row number is the list index plus one, so numbering starts at 1.
                        Text(
                            text = "${index + 1}",
                            modifier = Modifier.width(20.dp),
                            color = Color(0XFF707987),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                        )
                        8.dp.SpacerWidth()
                        Text(
                            text = item.orderSn,
                            modifier = Modifier.weight(1f),
                            color = Color(0XFF707987),
                            fontSize = 12.sp
                        )
                        8.dp.SpacerWidth()
                        Text(
                            text = item.msg,
                            modifier = Modifier.weight(1.5f),
                            color = Color(0XFF0C0E17),
                            fontSize = 12.sp
                        )
                    }
                    // A divider follows every row, including the last one.
                    HorizontalDivider(Modifier, DividerDefaults.Thickness, Color(0XFFD8DFEB))
                }
            }
        }
    }
}
