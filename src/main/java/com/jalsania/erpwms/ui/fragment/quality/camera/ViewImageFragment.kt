/*
 * A bottom-anchored dialog that shows a list of image models in a swipeable pager, opening at a
 * given index. Tapping the pager toggles a white toolbar with a page counter, a back action and a
 * remove action. The constructor list is copied once into Compose state, and the pager's page
 * count reads that state, so removing an entry shrinks the pager. Leaving through the toolbar's
 * back action, or removing the last image, passes the remaining list to the cancel callback and
 * dismisses the dialog.
 */
package com.jalsania.erpwms.ui.fragment.quality.camera

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.gyf.immersionbar.ImmersionBar
import com.jalsania.common.ext.view.setDialogGravity
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseComposeDialogFragment
import com.jalsania.erpwms.ktx.clickableExt
import com.jalsania.erpwms.ui.fragment.inventory_query.Toolbar

/**
 * currentIndex is the page shown first, and items are the models handed to AsyncImage, one per
 * page.
 */
class ViewImageFragment(
    val currentIndex: Int = 0,
    val items: List<String> = emptyList()
) : BaseComposeDialogFragment() {

    private var onItemClickListener: ((String) -> Unit)? = null
    private var onConfirmListener: ((List<String>) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (String) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    private var onCancelListener: ((List<String>) -> Unit)? = null

    /**
     * Returns this so the confirm and cancel setters can be chained on one instance.
     */
    fun setOnConfirmListener(onConfirmListener: (List<String>) -> Unit): ViewImageFragment {
        this.onConfirmListener = onConfirmListener
        return this
    }

    /**
     * The cancel callback receives the live state list as it stands after any removals, not the
     * constructor list.
     */
    fun setOnCancelListener(onCancelListener: (List<String>) -> Unit): ViewImageFragment {
        this.onCancelListener = onCancelListener
        return this
    }

    override fun initData() {
    }

    /**
     * Runs each time the dialog starts: it gives white status and navigation bars with dark icons,
     * then anchors the window to the bottom.
     */
    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        setDialogGravity(Gravity.BOTTOM, -1, -1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun ComposeContent() {
        // This local list shadows the constructor property, which is reached below through
        // this@ViewImageFragment.
        val items = remember { mutableStateListOf<String>() }
        // The page count is read lazily from the state list, so it is 0 until the effect fills it;
        // with currentIndex 2 and five items, the pager opens on the third page.
        val pagerState = rememberPagerState(initialPage = currentIndex, pageCount = { items.count() })

        // Runs once when the content enters composition; clearing first keeps a rerun from
        // appending the items twice.
        LaunchedEffect(Unit) {
            items.clear()
            items.addAll(this@ViewImageFragment.items)
        }
        // 记录文字显示的状态
        var isShowTitle by remember { mutableStateOf(true) }
        rememberCoroutineScope()
        Box(
            modifier = Modifier.background(Color.White, RoundedCornerShape(10.dp,10.dp))
        ) {
           Box {
               HorizontalPager(
                   state = pagerState,
                   modifier = Modifier.fillMaxSize().background(if (isShowTitle) Color.White else Color.Black).pointerInput(Unit) {
                       detectTapGestures(
                           onTap = {
                               // onTap: 每次点击都会触发，不论点击的是哪个区域
                              isShowTitle = !isShowTitle
                           },
                           onLongPress = {
                               // onLongPress: 长按时触发
                           },
                           onPress = {
                               // onPress: 当手指接触屏幕时触发
                           }
                       )
                   },
                   beyondViewportPageCount = 3
               ) { index ->
                   AsyncImage(
                       model = items.getOrNull(index),
                       contentDescription = "Image $index",
                       modifier = Modifier.fillMaxWidth()
                   )
               }
               if (isShowTitle){
                   Box{
                       Surface(modifier = Modifier.padding(top = 30.dp).height(56.dp), color = Color.White) {
                           // The title is one-based, so page index 0 of 4 shows "1/4"; the back
                           // action reports the current list and then closes.
                           Toolbar("${pagerState.currentPage+1}/${items.size}", { onCancelListener?.invoke(items);dismiss() }) {
                               Surface(
                                   modifier = Modifier.clickableExt {
                                       // Removes the image on the visible page, and the pager
                                       // recomposes with one fewer page.
                                       items.removeAt(pagerState.currentPage)
                                       // Removing the last image reports the now-empty list and
                                       // closes the dialog.
                                       if (items.size == 0) {
                                           onCancelListener?.invoke(items)
                                           dismiss()
                                       }
                                   }
                               ) {
                               }
                           }
                       }
                   }
               }
           }
        }
    }

    override fun createObserver() {
    }
}
