/*
 * Feeds the inspection-standards screen from the shared quality item. The effect factory observes
 * that item and refills two snapshot lists that the caller owns. The composables draw the toolbar
 * and each standard's name and content. ImageItemRvAdapter shows GlideUrl addresses as fixed-size
 * cells of a RecyclerView. imageItemUpdate is the AndroidView update step that hands the address
 * list to that adapter. This code only clears and refills the lists; creating them and drawing
 * their rows happens in the caller.
 */
package com.jalsania.erpwms.ui.fragment.quality

import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.QualityItem
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.fragment.inventory_query.Toolbar
import com.jalsania.erpwms.viewmodel.state.ShareViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.DensityUtil
import unnamed.SpacerHeight

/*
 * Pieces of QualityStandardFragment: loading the standards, the header, a standard's card and the
 * image grid adapter.
 */

/**
 * Effect that fills the standards and image lists from the shared quality item whenever it
 * changes, for as long as [owner] lives.
 */
internal fun QualityStandardFragment.onCreateViewLaunchedEffect(
    owner: LifecycleOwner,
    qcStandardList: SnapshotStateList<QualityItem.QcStandard>,
    imageList: SnapshotStateList<String>
): suspend CoroutineScope.() -> Unit {
    val shareViewModel by shareViewModels<ShareViewModel<QualityItem>>("QualityPrefixFragment")
    // The observer is returned as a lambda for the caller to run as a launched effect, so the
    // observer is registered only when that effect starts. A restarted effect adds one more
    // observer on the same owner.
    return {
        shareViewModel.data.observe(owner) { item ->
            if (item == null) return@observe
            // Clearing before adding replaces the contents, so repeated deliveries of the item do
            // not duplicate standards or images.
            qcStandardList.clear()
            qcStandardList.addAll(item.qcStandard)
            imageList.clear()
            // For example, image urls ["a.jpg", "", "b.jpg"] give ["a.jpg", "b.jpg"], so no grid
            // cell gets an empty address.
            imageList.addAll(item.image.map { it.url }.filter { it.isNotEmpty() })
        }
    }
}

@Composable
internal fun QualityStandardSurfaceContent(fragment: QualityStandardFragment) {
    CompositionLocalProvider(LocalContentColor provides Color.White) {
        Toolbar(stringResource(R.string.wms_quality_inspection_standards)) {
            fragment.nav().navigateUp()
        }
    }
}

/**
 * One standard: its item name in bold, then the content.
 */
@Composable
internal fun qtItemWidgetContent(item: QualityItem.QcStandard) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = item.qcItem,
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight(500),
            lineHeight = 24.sp
        )
        SpacerHeight(4.dp)
        Text(
            text = item.qcContent,
            color = Color(0xFF525966),
            fontSize = 14.sp,
            lineHeight = 20.sp
        )
    }
}

/**
 * Grid adapter of the standard's images, loaded with the login headers the image host needs.
 */
class ImageItemRvAdapter(
    private val fragment: Fragment,
    private val headers: LazyHeaders
) : RecyclerView.Adapter<ImageItemRvAdapter.ImageHolder>() {

    /**
     * This list is the adapter's own. setData copies the given elements into it, so later changes
     * to the caller's list do not show until the next setData.
     */
    private val urls = ArrayList<GlideUrl>()

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    fun setData(list: List<GlideUrl>) {
        urls.clear()
        urls.addAll(list)
        // Every row is rebound, because the count and any position may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        // The size 76 and the margin 4 both go through DensityUtil.dip2px. With equal margins on
        // all four sides, each cell spans the size plus two margins in each direction.
        val size = DensityUtil.dip2px(parent.context, 76f)
        val margin = DensityUtil.dip2px(parent.context, 4f)
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(size, size).apply {
                setMargins(margin, margin, margin, margin)
            }
            // CENTER_CROP fills the square and cuts off the overflow of the longer side, so images
            // of any aspect ratio come out as equal tiles.
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ImageHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // The request is bound to the fragment's lifecycle, so it pauses when the fragment stops
        // and is cleared when it is destroyed. Loading into a recycled ImageView cancels the
        // request that view held before, so no stale image appears. The placeholder shows while
        // loading and the error image on failure.
        Glide.with(fragment)
            .load(urls[position])
            .placeholder(R.mipmap.img_default)
            .error(R.mipmap.img_error)
            .into(holder.imageView)
    }

    override fun getItemCount(): Int = urls.size
}

/**
 * AndroidView update: hands the current image addresses (with headers) to the adapter.
 */
internal fun imageItemUpdate(
    rvAdapter: ImageItemRvAdapter,
    url: List<String>,
    urlPath: List<GlideUrl>
): (RecyclerView) -> Unit = {
    if (url.isNotEmpty()) rvAdapter.setData(urlPath)
}
