/*
 * Shows a camera capture screen in Compose and returns the chosen images as (file name, path)
 * pairs. When the view is created it asks for the camera permission if it is not yet granted, and
 * only once it is granted does it compose CameraCapture, passing a single-thread executor, a limit
 * of 25 and callbacks. Photos taken there, or up to 25 images picked from the gallery through
 * PictureSelector with Luban compression, are written to a ShareViewModel keyed "PickerImageView",
 * after which the fragment leaves by dispatching a back press. The remaining lifecycle overrides
 * forward events to the analytics autotrack helper and set the system bar colours.
 */
package com.jalsania.erpwms.ui.fragment.quality.camera

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.addCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.galvevo.core.Cxt
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.util.GlideEngine
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.viewmodel.state.ShareViewModel
import com.luck.picture.lib.basic.IBridgeViewLifecycle
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.DensityUtil
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.PictureFileUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import unnamed.CameraCapture

/**
 * Keeps no selection state of its own: the permission flag lives in the composition, and results
 * leave at once through the shared model, so a new view starts again from a fresh permission
 * check.
 */
class QualityCameraFragment : Fragment() {

    /**
     * Both exits publish here under the key "PickerImageView" just before leaving: the camera
     * callback right away and the gallery result after a short delay, each as a List of (file
     * name, path) pairs.
     */
    private val pickerImageViewModel: ShareViewModel<List<Pair<String, String>>> by shareViewModels(
        "PickerImageView"
    )

    /**
     * Assigned inside the composition before CameraCapture is composed, and CameraCapture is the
     * only reader shown; because it is lateinit, reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraExecutor: ExecutorService

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports view creation to the analytics autotrack helper; the same helper also gets the
        // hidden, pause, resume and visibility-hint events further down.
        FragmentTrackHelper.onFragmentViewCreated(
            this as Fragment,
            view,
            savedInstanceState
        )
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start: white status and navigation bars with dark status icons, and the
        // navigation bar hidden.
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
    }

    /**
     * Leaves by going through the activity's back dispatcher, so any registered
     * OnBackPressedCallback handles it as it would a system back gesture. It is called after each
     * result is published and from the camera's own back action.
     */
    fun doFinish() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is this ComposeView. The composeView label lets nested callbacks reach it,
        // both for the string lookup in the bottom bar style and for postDelayed in the gallery
        // result.
        return ComposeView(requireContext()).apply composeView@{

            // Disposal follows the fragment's view lifecycle rather than window detachment, so the
            // composition is torn down with the view and rebuilt with the next one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {

                MaterialTheme {

                    // Read once when the composition starts. After that only the launcher result
                    // changes it, and that change recomposes the Box below, so CameraCapture shows
                    // or stays hidden.
                    var hasCameraPermission by remember {
                        mutableStateOf(
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                android.Manifest.permission.CAMERA
                            ) == PackageManager.PERMISSION_GRANTED
                        )
                    }

                    cameraExecutor = Executors.newSingleThreadExecutor()

                    // Kept across recompositions by Compose; its callback sets hasCameraPermission
                    // to the user's answer.
                    val launcher = rememberLauncherForActivityResult(
                        contract = ActivityResultContracts.RequestPermission(),
                        onResult = { granted -> hasCameraPermission = granted }
                    )

                    val context = LocalContext.current

                    // Keyed on a constant, so it runs once per composition: if the permission was
                    // missing at start, the system dialog appears a single time. A denial leaves
                    // the Box empty with no further prompt.
                    LaunchedEffect(true) {
                        if (!hasCameraPermission) {
                            launcher.launch(android.Manifest.permission.CAMERA)
                        }
                    }

                    // Opens the gallery for images only, limited to JPEG, PNG, BMP, GIF and WEBP,
                    // with no camera tile and the same 25-item limit passed to CameraCapture.
                    // Chosen files go through ImageFileCompressEngine before onResult receives
                    // them.
                    val imagePicker: () -> Unit = {
                        // 进入相册
                        PictureSelector.create(requireContext())
                            .openGallery(SelectMimeType.ofImage())
                            .isDisplayCamera(false)//是否显示拍照按钮
                            .setMaxSelectNum(25)
                            .setQueryOnlyMimeType(
                                PictureMimeType.ofJPEG(),
                                PictureMimeType.ofPNG(),
                                PictureMimeType.ofBMP(),
                                PictureMimeType.ofGIF(),
                                PictureMimeType.ofWEBP()
                            )
                            .setSelectorUIStyle(PictureSelectorStyle().apply {
                                // Selection styling: numbered check marks in both the list and the
                                // preview, and a send button whose text switches between the plain
                                // send string and the counted one. The preview gallery strip uses
                                // 48dp items and a 6dp right margin.
                                val mainStyle = SelectMainStyle().apply {
                                    isSelectNumberStyle = true
                                    isPreviewSelectNumberStyle = true
                                    // 预览页底部列表是否显示已选图片
                                    setPreviewDisplaySelectGallery(true)
                                    selectBackground = R.drawable.ps_demo_preview_blue_num_selector
                                    previewSelectBackground = R.drawable.ps_checkbox_selector_cus
                                    selectNormalBackgroundResources = R.drawable.select_complete_unselect_bg
                                    selectNormalTextColor =
                                        ContextCompat.getColor(context, R.color.white)
                                    setSelectNormalText(R.string.ps_send)
                                    previewSelectMarginRight =
                                        DensityUtil.dip2px(context, 6f)
                                    selectBackgroundResources = R.drawable.select_complete_bg
                                    setSelectText(R.string.ps_send_num)
                                    selectTextColor =
                                        ContextCompat.getColor(context, R.color.ps_color_white)
                                    // 自定义图片列表预览画廊背景
                                    adapterPreviewGalleryBackgroundResource =
                                        R.drawable.preview_gallery_bg
                                    // 自定义图片列表预览画廊item宽
                                    adapterPreviewGalleryItemSize =
                                        DensityUtil.dip2px(context, 48f)
                                    setPreviewSelectText(R.string.ps_select)
                                    previewSelectTextSize = 14
                                    // 预览页调整选中文字颜色
                                    previewSelectTextColor =
                                        ContextCompat.getColor(context, R.color.ps_color_white)
                                    // 设置图片列表页面根布局颜色
                                    mainListBackgroundColor =
                                        ContextCompat.getColor(context, R.color.ps_color_black)
                                    isCompleteSelectRelativeTop = true
                                    isPreviewSelectRelativeBottom = true
                                    isAdapterItemIncludeEdge = false
                                }
                                val albumTitleBarStyle = TitleBarStyle().apply {
                                    isHideCancelButton = true
                                    isAlbumTitleRelativeLeft = true
                                    titleAlbumBackgroundResource = R.drawable.ps_album_bg
                                    titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
                                    previewTitleLeftBackResource = R.drawable.ps_ic_normal_back
                                    titleBackgroundColor = Cxt.getColor(R.color.white)
                                }
                                // Bottom bar of the preview. Color.argb puts alpha first, so 153
                                // of 255 makes the background about 60% opaque. The bar height is
                                // 56dp, converted to pixels for the current screen density.
                                val navBarStyle = BottomNavBarStyle().apply {
                                    bottomPreviewNarBarBackgroundColor =
                                        Color.argb(153, 11, 16, 25)
                                    bottomPreviewNormalText =
                                        StringUtils.getStr(this@composeView, R.string.wms_unselected)
                                    bottomPreviewNormalTextColor =
                                        ContextCompat.getColor(context, R.color.ps_color_9b)
                                    bottomPreviewNormalTextSize = 14
                                    bottomNarBarHeight = SizeUtils.dp2px(56f)
                                    isCompleteCountTips = false
                                    bottomSelectNumResources = R.drawable.ps_demo_preview_blue_num_selector
                                    setBottomPreviewSelectText(R.string.ps_preview_num)
                                    bottomPreviewSelectTextColor =
                                        ContextCompat.getColor(context, R.color.ps_color_white)
                                }
                                // This white title bar is the one assigned to titleBarStyle below:
                                // black title text, a grey cancel colour with the cancel button
                                // hidden, a divider line, and its own back icons for the list and
                                // the preview.
                                val whiteTitleBarStyle = TitleBarStyle().apply {
                                    titleBackgroundColor =
                                        ContextCompat.getColor(context, R.color.ps_color_white)
                                    titleDrawableRightResource = R.mipmap.ic_down
                                    titleLeftBackResource = R.drawable.ps_ic_black_back
                                    titleTextColor =
                                        ContextCompat.getColor(context, R.color.ps_color_black)
                                    titleCancelTextColor =
                                        ContextCompat.getColor(context, R.color.ps_color_53575e)
                                    isDisplayTitleBarLine = true
                                    isHideCancelButton = true
                                    previewTitleLeftBackResource = R.drawable.ic_left_28
                                }
                                this.titleBarStyle = whiteTitleBarStyle
                                this.bottomBarStyle = navBarStyle
                                this.selectMainStyle = mainStyle
                            })
                            .setAttachViewLifecycle(object : IBridgeViewLifecycle {
                                // The picker hosts its own fragments. Each of them gets the white
                                // bar style again when it is created and again when it is
                                // destroyed, but unlike onStart this does not hide the navigation
                                // bar.
                                override fun onViewCreated(
                                    fragment: Fragment?,
                                    view: View?,
                                    savedInstanceState: Bundle?
                                ) {
                                    if (fragment != null) {
                                        ImmersionBar.with(fragment, false)
                                            .statusBarColor(R.color.white)
                                            .statusBarDarkFont(true)
                                            .navigationBarColor(R.color.white)
                                            .init()
                                    }
                                }

                                override fun onDestroy(fragment: Fragment?) {
                                    if (fragment != null) {
                                        ImmersionBar.with(fragment, false)
                                            .statusBarColor(R.color.white)
                                            .statusBarDarkFont(true)
                                            .navigationBarColor(R.color.white)
                                            .init()
                                    }
                                }
                            })
                            .setInjectLayoutResourceListener { context, resourceSource ->
                                when (resourceSource) {
                                    // Supplies custom layouts for the picker's resource codes 2, 9
                                    // and 3; every other code gets 0.
                                    2 -> R.layout.ps_fragment_preview
                                    9 -> R.layout.preview_gallery_item
                                    3 -> R.layout.item_grid_image_custom
                                    else -> 0
                                }
                            }
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(ImageFileCompressEngine())
                            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                                // Turns each picked item into a (fileName, path) pair and skips
                                // null items. An item with no compressed, real or sandbox path
                                // adds nothing, so data can be shorter than the selection.
                                override fun onResult(result: ArrayList<LocalMedia?>) {
                                    val data = ArrayList<Pair<String, String>>()
                                    result.forEach { localMedia ->

                                        if (null == localMedia) return@forEach

                                        // A zero width or height is filled in by reading the image
                                        // or video file itself, so the log below shows real
                                        // dimensions. These values never go into data.
                                        if (localMedia.width == 0 || localMedia.height == 0) {
                                            if (PictureMimeType.isHasImage(localMedia.mimeType)) {
                                                val imageExtraInfo =
                                                    MediaUtils.getImageSize(
                                                        context,
                                                        localMedia.path
                                                    )
                                                localMedia.width = imageExtraInfo.width
                                                localMedia.height = imageExtraInfo.height
                                            } else if (PictureMimeType.isHasVideo(localMedia.mimeType)) {
                                                val videoExtraInfo =
                                                    MediaUtils.getVideoSize(
                                                        context,
                                                        localMedia.path
                                                    )
                                                localMedia.width = videoExtraInfo.width
                                                localMedia.height = videoExtraInfo.height
                                            }
                                        }

                                        when {
                                            // Paths are tried in order: compressPath, then
                                            // realPath, then sandboxPath. For example, an item
                                            // with an empty compressPath and a set realPath yields
                                            // (fileName, realPath).
                                            !TextUtils.isEmpty(localMedia.compressPath) -> {
                                                data.add(localMedia.fileName to localMedia.compressPath)
                                            }

                                            !TextUtils.isEmpty(localMedia.realPath) -> {
                                                data.add(localMedia.fileName to localMedia.realPath)
                                            }

                                            !TextUtils.isEmpty(localMedia.sandboxPath) -> {
                                                data.add(localMedia.fileName to localMedia.sandboxPath)
                                            }

                                            else -> {

                                            }
                                        }
                                        // Logs, at error level and once per item, every path, flag
                                        // and size field, whether or not the item was added to
                                        // data.
                                        LogUtils.e(
                                            "文件名: " + localMedia.fileName,
                                            "是否压缩:" + localMedia.isCompressed,
                                            "压缩:" + localMedia.compressPath,
                                            "初始路径:" + localMedia.path,
                                            "绝对路径:" + localMedia.realPath,
                                            "是否裁剪:" + localMedia.isCut,
                                            "裁剪路径:" + localMedia.cutPath,
                                            "是否开启原图:" + localMedia.isOriginal,
                                            "原图路径:" + localMedia.originalPath,
                                            "沙盒路径:" + localMedia.sandboxPath,
                                            "水印路径:" + localMedia.watermarkPath,
                                            "视频缩略图:" + localMedia.videoThumbnailPath,
                                            "原始宽高: " + localMedia.width + "x" + localMedia.height,
                                            "裁剪宽高: " + localMedia.cropImageWidth + "x" + localMedia.cropImageHeight,
                                            "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(
                                                localMedia.size
                                            ),
                                            "文件时长: " + localMedia.duration
                                        )
                                    }

                                    // Posted to this ComposeView, so after 300 ms the model update
                                    // and the back press run on the main thread in that order. The
                                    // data is already in the model when the screen leaves.
                                    postDelayed({
                                        pickerImageViewModel.setData(data)
                                        doFinish()
                                    }, 300)
                                }

                                override fun onCancel() {
                                }
                            })
                    }

                    Box(contentAlignment = Alignment.TopStart) {
                        if (hasCameraPermission) {
                            // Composed only while the permission is granted. maxSize 25 matches
                            // the gallery limit, and jumpPicker opens the gallery picker defined
                            // above. Both onCallback and onBackPressed end in doFinish.
                            CameraCapture(
                                fm = childFragmentManager,
                                maxSize = 25,
                                cameraExecutor = cameraExecutor,
                                jumpPicker = { imagePicker() },
                                onCallback = { results ->
                                    val data = results.map {
                                        // Each returned path is paired with its file name; for
                                        // example, /sdcard/pic/a.jpg gives (a.jpg,
                                        // /sdcard/pic/a.jpg). This branch publishes at once,
                                        // without the gallery branch's delay.
                                        FileUtils.getFileName(it) to it
                                    }
                                    pickerImageViewModel.setData(data)
                                    doFinish()
                                },
                                onBackPressed = {
                                    doFinish()
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The compression step the picker calls with the chosen Uris. Every source reaching the
     * listener gets one answer on the key-value callback: the compressed file's absolute path on
     * success, or null on error.
     */
    class ImageFileCompressEngine : CompressFileEngine {
        override fun onStartCompress(
            context: Context,
            source: ArrayList<Uri>,
            call: OnKeyValueResultCallbackListener
        ) {
            // In Luban, ignoreBy is measured in KB, so files under 100 KB are left uncompressed.
            // Compressed copies are written under the names built by the rename listener.
            Luban.with(context).load(source).ignoreBy(100).setRenameListener { filePath ->
                val indexOf = filePath.lastIndexOf(".")
                // Keeps the text from the last dot onward as the extension and falls back to .jpg
                // when there is no dot. So photo.png becomes a CMP_-prefixed generated name ending
                // in .png, and a path without a dot ends in .jpg.
                val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }.filter { path ->
                if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) true else !PictureMimeType.isUrlHasGif(
                    path
                )
            }.setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(source: String?, compressFile: File) {
                    // Reports the original source as the key, with the absolute path of the new
                    // file as the value.
                    call.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String?, e: Throwable?) {
                    // A failed source is still answered, with null as its value, so its key is not
                    // left without a callback.
                    call.onCallback(source, null)
                }
            }).launch()
        }
    }

    /**
     * Hidden-state changes from show and hide transactions go to the tracking helper as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this as Fragment, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this as Fragment)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this as Fragment)
    }

    /**
     * Still forwarded to the tracking helper, in line with the other tracked lifecycle calls, even
     * though AndroidX deprecates setUserVisibleHint.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
