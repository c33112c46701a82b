/*
 * Shows a full-screen, bottom-anchored dialog that pages through images, each paired with a
 * selected flag, and lets the user toggle selection and submit the selected ones. The fragment
 * copies its constructor list into a snapshot state list that it owns. ImagePager only reads that
 * list and reports toggles and confirmation back through lambdas, so all changes happen in the
 * fragment. A toggle replaces the pair at its index, which recomposes both the large pager and the
 * thumbnail strip. Submitting or tapping back passes the URLs of the selected items, in list
 * order, to the matching listener and then dismisses the dialog, so listeners must be set before
 * either action.
 */
package com.jalsania.erpwms.ui.fragment.quality.camera

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalsania.common.ext.view.setDialogGravity
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseComposeDialogFragment
import com.jalsania.erpwms.ktx.defaultTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.jalsania.erpwms.ktx.SpacerW
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ui.theme.ColorEtx
import kotlinx.coroutines.launch

/**
 * Each pair holds an image URL (first) and its initial selected state (second); the list is read
 * when ComposeContent first enters composition and seeds its state list.
 */
class ImageViewFragment(val items: List<Pair<String, Boolean>> = emptyList()) : BaseComposeDialogFragment() {
    private var onItemClickListener: ((Pair<String, Boolean>) -> Unit)? = null
    /**
     * Receives the URLs of the selected items when the submit button is pressed; if it is null,
     * the dialog still dismisses.
     */
    private var onConfirmListener: ((List<String>) -> Unit)? = null
    /**
     * Receives the current selection when the back icon is tapped, so cancelling still reports
     * which URLs were selected.
     */
    private var onCancelListener: ((List<String>) -> Unit)? = null

    override fun initData() {

    }

    override fun createObserver() {}

    /**
     * Runs in onStart, after the dialog window exists, and calls setDialogGravity with bottom
     * gravity and match-parent width and height.
     */
    override fun onStart() {
        super.onStart()
        defaultTheme()
        setDialogGravity(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Unlike the two setters below, this returns Unit, so it cannot be chained.
     */
    fun setOnItemClickListener(onItemClickListener: ((Pair<String, Boolean>) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Returns this fragment via apply so setters can be chained before the dialog is shown.
     */
    fun setOnConfirmListener(onConfirmListener: ((List<String>) -> Unit)) = apply {
        this.onConfirmListener = onConfirmListener
    }

    fun setOnCancelListener(onCancelListener: ((List<String>) -> Unit)) = apply {
        this.onCancelListener = onCancelListener
    }

    @Composable
    override fun ComposeContent() {
        // remember keeps the list across recompositions, and being a snapshot list, replacing one
        // element recomposes every reader, including ImagePager.
        val imageItems = remember { mutableStateListOf<Pair<String, Boolean>>() }

        // Keyed on Unit, this runs once when the content enters composition; clearing first makes
        // the list equal items exactly, and until it runs the list is empty and no pager is drawn.
        LaunchedEffect(Unit) {
            imageItems.clear()
            imageItems.addAll(items)
        }
        // Flipped by taps on the pager; one flag hides or shows both the back button and
        // ImagePager's bottom bar.
        var isShowTitle by remember { mutableStateOf(true) }

        Surface(
            shape = RoundedCornerShape(
                topStart = 10.dp,
                topEnd = 10.dp,
            ),
            color = Color.Black
        ) {
            // ImagePager is composed only once the list has items; with an empty items list only
            // the back button (when shown) appears.
            if (imageItems.isNotEmpty()) {
                ImagePager(imageItems, isShowTitle, { isShowTitle = !isShowTitle }, { index, isChecked ->
                    val item = imageItems[index]
                    // Pair is immutable, so the element is replaced by a copy; for example index 2
                    // holding ("b", false) with isChecked true becomes ("b", true).
                    imageItems[index] = item.copy(second = isChecked)
                }, {
                    // filter then map keeps list order: for [(a,true), (b,false), (c,true)] the
                    // listener receives [a, c].
                    onConfirmListener?.invoke(imageItems.filter { it.second }.map { it.first })
                    dismiss()
                })
            }

            // Declared after the pager in the same Surface, so the back button is drawn on top of
            // the images.
            if (isShowTitle) {
                Box(
                    modifier = Modifier.padding(top = 35.dp)
                ) {
                    IconButton(
                        onClick = {
                            onCancelListener?.invoke(imageItems.filter { it.second }.map { it.first })
                            dismiss()
                        },
                        content = {
                            Icon(
                                modifier = Modifier.width(20.dp),
                                painter = painterResource(id = R.mipmap.arrow_back_ud),
                                tint = Color.White,
                                contentDescription = ""
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Reads imageUrls and the title flag but never changes them; a toggle is only shown after the
 * caller replaces the element in imageUrls.
 */
@Composable
fun ImagePager(
    imageUrls: List<Pair<String,Boolean>>,
    isShowTitle:Boolean,
    isShowTitleCall:()->Unit,
    onItemClick:(Int,Boolean)->Unit,//选中的位置
    onConfirm:()->Unit,//选中确定提交
    ) {
    val listState = rememberLazyListState()
    // pageCount is a lambda, so the pager reads the list's current size rather than the size at
    // first composition.
    val pagerState = rememberPagerState(pageCount = { imageUrls.size })
    // Scope tied to this composable, needed because the page animation suspends and cannot run
    // directly in a click callback.
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // beyondViewportPageCount = 3 keeps up to three pages past the visible one composed, so
        // neighbouring images start loading before they are swiped in.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // A tap anywhere on the pager calls isShowTitleCall, which hides or shows the
                    // overlays in the caller.
                    detectTapGestures(
                        onLongPress = {

                        },
                        onPress = {

                        },
                        onTap = {
                            isShowTitleCall()
                        },
                    )
                },
            beyondViewportPageCount = 3
        ) { page ->
            AsyncImage(
                model = imageUrls[page].first,
                contentDescription = "Image $page",
                modifier = Modifier.fillMaxWidth()
                    .pointerInput(Unit) {
                    }
            )
        }
        // The bottom bar is aligned to BottomCenter of the same Box, so it overlays the lower part
        // of the pager rather than pushing it up.
        if(isShowTitle){
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                color =  Color(0xFF0C0E17).copy(0.6f)
            ) {
                Column {
                    // Guards only the thumbnail strip; the checkbox and submit row below are drawn
                    // even for an empty list.
                    if(imageUrls.isNotEmpty()){
                        Row(
                            modifier = Modifier
                                .padding(16.dp)
                                .height(48.dp),
                            verticalAlignment = Alignment.Top
                        ){
                            // weight(1f) gives the strip the Row's remaining width, and it scrolls
                            // horizontally within that.
                            LazyRow(
                                state = listState,
                                modifier = Modifier.weight(1f)
                            ) {
                                // Each thumbnail reads pagerState.currentPage, so the blue border
                                // moves to whichever thumbnail matches the pager's current page.
                                itemsIndexed(imageUrls) { index,item->
                                    Box(
                                        modifier = Modifier
                                            .clip(4.shape())
                                            .border(
                                                width = 2.dp,
                                                color = if(pagerState.currentPage==index) ColorEtx.C005BF5 else Color.Transparent,
                                                shape = 4.shape()
                                            )
                                            .clickable {
                                                // Tapping a thumbnail animates the large pager to
                                                // that index, which in turn moves the border.
                                                coroutineScope.launch {
                                                    pagerState.animateScrollToPage(index)
                                                }
                                            },
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        Box(contentAlignment = Alignment.TopStart){
                                            AsyncImage(
                                                model = item.first,
                                                contentDescription = null,
                                                modifier = Modifier
                                                        .size(48.dp)
                                                        .clip(4.shape()),
                                                contentScale = ContentScale.FillWidth
                                            )
                                            // A 48dp overlay: fully transparent for selected
                                            // images and half-opaque white for unselected ones, so
                                            // unselected thumbnails appear faded.
                                            Box(modifier= Modifier
                                                .size(48.dp)
                                                    .background(Color.White.copy(alpha = if(imageUrls[index].second) 0f else 0.5f))
                                            )
                                        }

                                    }
                                    // Adds an 8dp gap after every thumbnail except the last; with
                                    // 3 images, gaps follow indexes 0 and 1 only, and a single
                                    // image gets none.
                                    if (imageUrls.size > 1 && imageUrls.size - 1 != index) {
                                        SpacerW(8.dp)
                                    }
                                }
                            }
                        }
                    }
                    // Row holding the selection checkbox, its label and the submit button, all
                    // acting on the current page.
                    Row(
                        modifier =
                            Modifier
                                .padding(
                                    start = 8.dp,
                                    end = 16.dp,
                                    bottom = 16.dp
                                ), verticalAlignment = Alignment.CenterVertically
                    ){
                        // getOrNull with a false default avoids an index error when currentPage is
                        // outside the list, treating such a page as unselected.
                        Box(modifier =  Modifier
                            .size(30.dp)
                            .clickable {
                                // Requests the opposite of the current page's state; on page 1
                                // holding (x, false) this calls onItemClick(1, true).
                                onItemClick(pagerState.currentPage,!(imageUrls.getOrNull(pagerState.currentPage)?.second ?:false))
                            }, contentAlignment = Alignment.Center){
                            // Selected pages show the checked icon inside a 14dp white ring;
                            // unselected pages show the default corner checkbox.
                            if (imageUrls.getOrNull(pagerState.currentPage)?.second ?:false){
                                Box(contentAlignment = Alignment.Center){
                                    Image(painter = painterResource(R.drawable.ic_checked), contentDescription = null, modifier = Modifier.size(16.dp))
                                    Box(modifier = Modifier
                                            .size(14.dp)
                                            .border(1.dp, Color.White, 12.shape())
                                    )
                                }
                            }else{
                                Image(painter = painterResource(R.drawable.ic_checkbox_corner_default), contentDescription = null, modifier = Modifier.size(20.dp))
                            }
                        }
                        // The label shows the selected or unselected string for the current page
                        // and is a second tap target sending the same toggle as the checkbox.
                        Text(text = if(imageUrls.getOrNull(pagerState.currentPage)?.second == true) stringResource(R.string.wms_selected) else stringResource(R.string.wms_unselected),
                             modifier = Modifier.clickable {
                                 onItemClick(pagerState.currentPage,!( imageUrls.getOrNull(pagerState.currentPage)?.second ?:false))
                             },
                             color = Color.White,
                             fontSize =  14.sp
                        )
                        Spacer(modifier = Modifier.weight(1f,false))
                        Box(modifier = Modifier
                            .width(160.dp)
                            .height(48.dp)
                            .clickable {
                                // onConfirm is called only when at least one image is selected;
                                // with none selected the tap does nothing and the background is
                                // drawn at 0.6 alpha.
                                if(imageUrls.any{
                                        it.second
                                    }){
                                    onConfirm()
                                }
                            }
                            .background(if(imageUrls.any{
                                    it.second
                                }) Color(0xFF005BF5) else Color(0xFF005BF5).copy(0.6f),4.shape())
                            ,contentAlignment = Alignment.Center){
                            // Recounted on every composition, so the submit label updates as
                            // toggles replace list elements; the count is the format argument of
                            // the submit string.
                            val selectedImages  =   imageUrls.filter {
                                it.second
                            }
                            Text(text = stringResource(R.string.wms_sumbit_num,selectedImages.size),color = Color.White, fontSize = 18.sp, fontWeight = FontWeight(500))
                        }

                    }

                }

            }
        }

    }
}
