/*
 * Shows a full-screen dialog that lets the user page through a list of image URLs, delete some of
 * them, and then either submit or leave the rest. The constructor values go through ComposeContent
 * into CameraPreview. CameraPreview copies the URLs into one observable working list, and the
 * pager, the thumbnail strip and the buttons all read and edit that list. The submit button passes
 * this list to onSubmit and leaves the dialog open. The back button, the camera button and
 * deleting the last image all pass the list to onCancelListener and then dismiss.
 */
package com.jalsania.erpwms.ui.fragment.quality.camera

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.jalsania.common.ext.view.setDialogGravity
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseComposeDialogFragment
import com.jalsania.erpwms.ktx.SpacerW
import com.jalsania.erpwms.ktx.defaultTheme
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ui.theme.Variables
import kotlinx.coroutines.launch

/**
 * @Description: 用于图片预览
 */
class CameraViewFragment(
    val currentIndex: Int = 0,
    val items: List<String> = emptyList(),
    val onSubmit: (List<String?>) -> Unit = {}
) : BaseComposeDialogFragment() {

    private var onConfirmListener: ((List<String?>) -> Unit)? = null
    private var onItemClickListener: ((String) -> Unit)? = null
    // Gets the working list itself, not a copy, when the dialog is left by the back button, the
    // camera button or by deleting the last image. It may then hold fewer URLs than items did, or
    // none at all.
    private var onCancelListener: ((List<String?>) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: ((String) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }

    // Returns this so that the setter can be chained onto the constructor call.
    fun setOnConfirmListener(onConfirmListener: ((List<String?>) -> Unit)): CameraViewFragment {
        this.onConfirmListener = onConfirmListener
        return this
    }

    // Returns this for chaining. Set it before the dialog is shown, because the click handlers
    // read the field only when a click happens.
    fun setOnCancelListener(onCancelListener: ((List<String?>) -> Unit)): CameraViewFragment {
        this.onCancelListener = onCancelListener
        return this
    }

    override fun initData() {
    }

    override fun createObserver() {

    }

    // Runs after super.onStart, when the dialog window exists. It stretches the window to full
    // width and height and pins it to the bottom.
    override fun onStart() {
        super.onStart()
        defaultTheme()
        setDialogGravity(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @Composable
    override fun ComposeContent() {
        // Passes the constructor values through unchanged, so the dialog shows whatever the caller
        // gave when it was built.
        CameraPreview(currentIndex, items, onSubmit)
    }

    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    fun CameraPreview(currentIndex: Int, items: List<String>, onSubmit: (List<String?>) -> Unit) {
        // Working copy of items that the delete buttons edit, so items itself is never modified.
        // It is filled when first remembered, so the pager starts with all pages and can open at
        // currentIndex.
        val imageUrl = remember { mutableStateListOf<String?>().apply { addAll(items) } }
        // pageCount is a lambda that reads imageUrl.size, so the pager shrinks as soon as an image
        // is deleted. initialPage should lie within the items range, or the pager has no matching
        // page to open on.
        val pagerState = rememberPagerState(
            initialPage = currentIndex,
            pageCount = { imageUrl.size }
        )
        // It is keyed on Unit, so it runs once each time the composable enters composition and
        // ignores later changes to the items argument. It replaces the working list with the
        // items, in the same order.
        LaunchedEffect(Unit) {
            imageUrl.clear()
            imageUrl.addAll(items)

        }
        // Each tap on the pager flips this value. Long presses and plain presses are caught but do
        // nothing.
        var isShowTitle by remember { mutableStateOf(true) }
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()

        // Scrolls the pager to the tapped thumbnail
        val scTo: (Int) -> Unit = { index: Int ->
            coroutineScope.launch {
                pagerState.animateScrollToPage(index)
            }
        }


        // Aligns its children to BottomCenter, so the thumbnail strip and the camera button sit
        // over the lower part of the pager, while the top bar sets its own alignment.
        Box(modifier = Modifier, contentAlignment = Alignment.BottomCenter) {
            // beyondViewportPageCount = 3 keeps up to three pages composed on each side of the
            // visible one, so their images can load before they are swiped into view.
            HorizontalPager(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                    .pointerInput(Unit) {
                        detectTapGestures(onLongPress = {
                        }, onPress = {
                        }, onTap = {
                            isShowTitle = !isShowTitle
                        })
                    },
                state = pagerState,
                beyondViewportPageCount = 3,
            ) { page ->
                AsyncImage(
                    model = imageUrl.getOrNull(page),
                    contentDescription = "Image $page",
                    modifier = Modifier.fillMaxWidth()
                )
            }



            // The top bar is shifted 35dp down from the top edge. It holds the back button on the
            // left and, pushed right by a weighted spacer, the delete button for the current page.
            Row(
                Modifier
                    .offset(y = 35.dp)
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .height(56.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SpacerW(8.dp)
                IconButton(onClick = {
                    onCancelListener?.invoke(imageUrl)
                    dismiss() }) {
                    ButtonWithBackground(icon = R.drawable.ic_back)
                }
                Spacer(modifier = Modifier.weight(1f))
                // Deletes the image on the page now shown, not a thumbnail. For example, with
                // three images on page 1, the URL at index 1 is removed and pageCount drops to 2.
                // If that leaves the list empty, the empty list goes to onCancelListener and the
                // dialog closes.
                IconButton(onClick = {
                    imageUrl.removeAt(pagerState.currentPage)
                    if (imageUrl.size == 0) {
                        onCancelListener?.invoke(imageUrl)
                        dismiss()
                    }
                }) {
                    ButtonWithBackground(icon = R.drawable.ic_close)
                }
                SpacerW(16.dp)
            }

            // Sits 80dp above the bottom, above the thumbnail strip. It does the same as the back
            // button: it hands over the current list and dismisses.
            IconButton(
                modifier = Modifier
                    .padding(bottom = 80.dp)
                    .align(Alignment.BottomCenter),
                onClick = {
                    onCancelListener?.invoke(imageUrl)
                    dismiss()
                }
            ) {
                ButtonWithBackground(icon = R.drawable.baseline_camera_alt_24)
            }
            // The strip is built only while at least one image remains. Deleting the last image
            // both removes the strip and closes the dialog.
            if (imageUrl.isNotEmpty()) {
                Row(
                    Modifier
                        .padding(bottom = 16.dp)
                        .height(48.dp)
                        .align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SpacerW(16.dp)
                    LazyRow(
                        modifier = Modifier.weight(1f),
                        state = listState
                    ) {
                        // Each thumbnail gets a 2dp border only when its index equals
                        // pagerState.currentPage. Because the border reads that state, the
                        // highlight moves as the user swipes.
                        itemsIndexed(imageUrl) { index, url ->
                            Box(
                                modifier = Modifier
                                    .clip(4.shape())
                                    .border(
                                        width = if (index == pagerState.currentPage) 2.dp else 0.dp,
                                        color = if (index == pagerState.currentPage) Variables.B600 else Color.Transparent,
                                        shape = 4.shape()
                                    )
                                    .clickable {
                                        // Animates the pager to this thumbnail's page in a
                                        // coroutine, so the click handler returns at once.
                                        scTo(index)
                                    },
                                contentAlignment = Alignment.TopStart
                            ) {
                                AsyncImage(
                                    model = url,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(48.dp)
                                        .clip(4.shape()),
                                    contentScale = ContentScale.FillWidth
                                )
                                // This small delete badge removes the URL at the thumbnail's own
                                // index, which may differ from the page now shown. An empty list
                                // then closes the dialog through onCancelListener, the same as the
                                // top delete button.
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .size(16.dp)
                                        .background(Color.Black.copy(alpha = 0.1f), 16.shape())
                                        .clickable {
                                            imageUrl.removeAt(index)
                                            if (imageUrl.size == 0) {
                                                onCancelListener?.invoke(imageUrl)
                                                dismiss()
                                            }
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_close),
                                        null,
                                        modifier = Modifier.size(16.dp),
                                        tint = Color.White
                                    )
                                }
                            }
                            // Puts an 8dp gap after every thumbnail except the last. With three
                            // images, indices 0 and 1 get a gap and index 2 does not, and a single
                            // image gets none.
                            if (imageUrl.size > 1 && (imageUrl.size - 1) != index) {
                                SpacerW(8.dp)
                            }
                        }
                    }
                    SpacerW(8.dp)
                    // The submit button sends the working list, edited by any deletions, to
                    // onSubmit and does not dismiss. Its label is formatted with the count: three
                    // remaining images fill the wms_next_step placeholder with 3.
                    if (imageUrl.size > 0) {
                        Box(
                            modifier = Modifier
                                .height(48.dp)
                                .clickable {
                                    onSubmit.invoke(imageUrl)
                                }
                                .background(Color(0xFF005BF5), 4.shape()),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                modifier = Modifier.padding(
                                    horizontal = 16.dp,
                                    vertical = 12.dp
                                ),
                                text = stringResource(R.string.wms_next_step, imageUrl.size),
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight(500),
                            )
                        }
                    }
                    // Matches the 16dp left margin, so the submit button does not touch the right
                    // edge.
                    SpacerW(16.dp)
                }
            }
        }
    }
}
