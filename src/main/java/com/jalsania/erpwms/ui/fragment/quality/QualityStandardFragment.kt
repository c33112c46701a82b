/*
 * Shows a quality-standard screen as Compose content inside a Fragment. onCreateView hosts a
 * ComposeView whose composition owns two observable lists, standards and image URLs, which go both
 * to the block started by a one-time launched effect and to QualityStandardContent. QtItemWidget
 * and ImageItem each draw one section on a white full-width surface. ImageItem loads pictures
 * through Glide with request headers built from the cached login info and from getFullDaMainName,
 * and lays them out in a four-column RecyclerView.
 */
package com.jalsania.erpwms.ui.fragment.quality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.content.AppContent
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.QualityItem
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.viewmodel.state.ShareViewModel
import unnamed.SpacerHeight

class QualityStandardFragment : Fragment(){
    private val shareViewModel by shareViewModels<ShareViewModel<QualityItem>>("QualityPrefixFragment")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // ends with the fragment's view rather than when the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val lifecycle = LocalLifecycleOwner.current
                // remember keeps these lists across recompositions but not across a new view.
                // Writes to a snapshot list recompose whatever reads it.
                val metaInfo = remember { mutableStateListOf<QualityItem.QcStandard>() }
                val imgUrls = remember { mutableStateListOf<String>() }
                val onItemClick : (Int,String) -> Unit = { _, _ -> }
                // With Unit as the key, the suspend block returned by onCreateViewLaunchedEffect
                // starts once when the content enters composition. Blocks built on later
                // recompositions are ignored rather than restarting the effect.
                LaunchedEffect(Unit, onCreateViewLaunchedEffect(lifecycle, metaInfo, imgUrls))

                MaterialTheme {
                    QualityStandardContent(
                        metaInfo,
                        this@QualityStandardFragment,
                        imgUrls,
                        onItemClick
                    )
                }
            }
        }

    }

    @Composable
    fun QtItemWidget(item : QualityItem.QcStandard) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = Color.White
        ) {
            qtItemWidgetContent(item)
        }
    }

    @Composable
    @Suppress("Unused")
    fun ImageItem(url : List<String>,onItemClick: (Int,String) -> Unit) {
        // When no login info is cached, the companyId, envKey, zid, uid and token headers fall
        // back to an empty string.
        val log = CacheUtil.getLoginInfo()
        // This one header set goes both into every GlideUrl below and to the adapter, so both send
        // the same headers.
        val glideHeaders = LazyHeaders.Builder()
                .addHeader("Client-Type", "android")
                .addHeader("Origin",getFullDaMainName())
                .addHeader("AK-Client-Type",  "pda")
                .addHeader("AK-Origin", getFullDaMainName())
                .addHeader("X-AK-Company-Id", log?.companyId ?: "")
                .addHeader("X-AK-ENV-KEY", log?.envKey ?: "")
                .addHeader("X-AK-Request-Id", log?.envKey.toString())
                .addHeader("X-AK-Request-Source", "pda")
                .addHeader("X-AK-Version", AppUtils.getAppVersionName())
                .addHeader("X-AK-Zid", log?.zid ?: "")
                .addHeader("AK-UID", log?.uid ?: "")
                .addHeader("auth-token", log?.token ?: "")
                .build()
        // replace drops every ".html" occurrence, not only a suffix; for example "img/1.png.html"
        // becomes "img/1.png".
        val urlPath = url.map {
                //去掉图片后面的html
                GlideUrl(it.replace(".html",""),glideHeaders)
            }
        val rvAdapter = ImageItemRvAdapter(this@QualityStandardFragment,glideHeaders)

        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = Color.White
        ) {
            Column(modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth(), Arrangement.Top, Alignment.Start) {
                Text(
                    text = stringResource(id = R.string.wms_image),
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight(500)
                )
                SpacerHeight(height = 5.dp)

                // factory runs once to build the RecyclerView. The update callback from
                // imageItemUpdate receives the adapter, the raw URLs and the header-carrying
                // GlideUrls.
                AndroidView(
                    factory = {
                        RecyclerView(it).apply {
                            // Four columns: six images fill one full row of four and a second row
                            // of two.
                            layoutManager = GridLayoutManager(
                                requireContext(),
                                4
                            )
                            setBackgroundResource(R.color.white)
                            adapter = rvAdapter
                            setHasFixedSize(true)
                        }
                    },
                    update = imageItemUpdate(rvAdapter, url, urlPath)
                )
            }
        }
    }

    /**
     * Builds the value sent in both the Origin and AK-Origin headers. The stored domain name
     * becomes the subdomain, and an empty name is replaced by "erp".
     */
    private fun getFullDaMainName(): String{
        val name = AppContent.getDoMainName()
        return "https://${name.ifEmpty { "erp" }}.warehouse-portal.example"
    }


}
