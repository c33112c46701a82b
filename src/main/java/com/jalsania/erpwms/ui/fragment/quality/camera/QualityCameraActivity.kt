/*
 * Runs a full-screen capture screen that first asks for camera permission and then shows
 * CameraCapture. CameraCapture gets two callbacks: one opens a styled image-only gallery picker
 * and one receives a list of files. Both paths turn their results into (file name, path) pairs,
 * publish them through the ShareViewModel shared under "PickerImageView", and then finish the
 * activity. Callers start the screen with jumpCamera, which passes an upper bound on how many
 * items can be taken; the activity reads it back as maxSize. Gallery selections are compressed by
 * the Luban-based ImageFileCompressEngine, and a compressed path wins over the real and sandbox
 * paths.
 */
package com.jalsania.erpwms.ui.fragment.quality.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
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
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.DensityUtil
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.PictureFileUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import unnamed.CameraCapture
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Scans backwards for the last '/' and returns the rest of the string, slash included. For
 * example, "a/b/c.jpg" gives "/c.jpg". A string without a slash, including an empty one, yields
 * def, and any exception also falls back to def.
 */
fun String.fileName(def:String) = try {
	var postfixIndex = -1
	// Walking the indices in reverse makes the first match the last slash, so only the final path
	// segment is kept.
	for (i in this.indices.reversed()) {
		if ('/' == this[i]) {
			postfixIndex = i
			break
		}
	}
	if (postfixIndex != -1) {
		// The substring starts at the slash itself, not after it, so the result keeps the leading
		// '/'.
		this.substring(postfixIndex)
	} else def
}catch (e:Exception) {
	def
}

class QualityCameraActivity : AppCompatActivity() {

    companion object {
        /**
         * This extra key is shared by jumpCamera, which writes it, and maxSize, which reads it.
         */
        private const val MAX_SIZE = "maxSize"
        //跳转相机页面
        fun jumpCamera(context: Context, maxSize: Int = 25) {
            // Only the size limit travels in the intent. Results do not come back through an
            // activity result; they come back through the shared view model.
            val intent = Intent(context, QualityCameraActivity::class.java)
            intent.putExtra(MAX_SIZE, maxSize)
            context.startActivity(intent)
        }
    }

    /**
     * It is assigned inside the composable content, so it is only usable after setContent has
     * composed. It is handed to CameraCapture.
     */
    lateinit var cameraExecutor: ExecutorService

    /**
     * Results are exchanged through the ShareViewModel registered under "PickerImageView". Its
     * data is a list of (file name, path) pairs written just before this activity finishes.
     */
    private val pickerImageViewModel by shareViewModels<ShareViewModel<List<Pair<String,String>>>>("PickerImageView")

    /**
     * Read lazily from the launching intent. It falls back to 25 when the extra is missing, which
     * matches jumpCamera's default.
     */
    private val maxSize by lazy {
        intent.getIntExtra(MAX_SIZE, 25)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //隐藏导航栏 和状态栏
        ImmersionBar.with(this, false).hideBar(BarHide.FLAG_HIDE_BAR).init()
        setContent {
            MaterialTheme {
                cameraExecutor = Executors.newSingleThreadExecutor()
                // Starts from the current CAMERA grant, so the dialog below appears only when the
                // permission is missing.
                val hasCameraPermission =
                    remember {
                        mutableStateOf(
                            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA ) == PackageManager.PERMISSION_GRANTED
                        )
                    }
                // The grant result updates the state. A grant recomposes the Box and shows the
                // camera; a denial leaves the screen empty.
                val launcherPermission = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission(),
                    onResult = { isGranted ->
                        hasCameraPermission.value = isGranted
                    }
                )
                val context = LocalContext.current
                // The constant key makes the permission request run once, when the content first
                // composes.
                LaunchedEffect(key1 = true ) {
                    if (!hasCameraPermission.value) {
                        launcherPermission.launch(Manifest.permission.CAMERA)
                    }
                }
                // Builds a title bar, bottom bar and main selection style. It then opens an
                // image-only gallery with the camera entry hidden, selection capped at maxSize,
                // and queries limited to JPEG, PNG, BMP, GIF and WEBP. Results flow into the same
                // view model as camera captures.
                val imagePicker = {
                    val selectorStyle = PictureSelectorStyle()
                    val defaultMainStyle = SelectMainStyle()
                    defaultMainStyle.isSelectNumberStyle = true
                    defaultMainStyle.isPreviewSelectNumberStyle = false
                    defaultMainStyle.isPreviewDisplaySelectGallery = true
                    defaultMainStyle.selectBackground = R.drawable.ps_demo_preview_blue_num_selector
                    defaultMainStyle.previewSelectBackground = R.drawable.ps_checkbox_selector_cus
                    defaultMainStyle.setSelectNormalBackgroundResources(R.drawable.select_complete_unselect_bg)
                    defaultMainStyle.selectNormalTextColor = ContextCompat.getColor(context, R.color.white)
                    defaultMainStyle.setSelectNormalText(R.string.ps_send)
                    defaultMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6f))
                    defaultMainStyle.setSelectBackgroundResources(R.drawable.select_complete_bg)
                    defaultMainStyle.setSelectText(R.string.ps_send_num)
                    defaultMainStyle.selectTextColor = ContextCompat.getColor(context, R.color.ps_color_white)
                    defaultMainStyle.adapterPreviewGalleryBackgroundResource = R.drawable.preview_gallery_bg
                    defaultMainStyle.adapterPreviewGalleryItemSize = DensityUtil.dip2px(context, 48f)
                    defaultMainStyle.setPreviewSelectText(R.string.ps_select)
                    defaultMainStyle.setPreviewSelectTextSize(14)
                    defaultMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white))
                    defaultMainStyle.mainListBackgroundColor = ContextCompat.getColor(context, R.color.ps_color_black)
                    defaultMainStyle.setCompleteSelectRelativeTop(true)
                    defaultMainStyle.setPreviewSelectRelativeBottom(true)
                    defaultMainStyle.setAdapterItemIncludeEdge(false)
                    defaultMainStyle.isDarkStatusBarBlack = true
                    defaultMainStyle.setNavigationBarColor(R.color.transparent)
                    val titleBarStyle = TitleBarStyle()
                    titleBarStyle.titleBackgroundColor = ContextCompat.getColor(context, R.color.ps_color_white)
                    titleBarStyle.titleDrawableRightResource = R.mipmap.ic_down
                    titleBarStyle.titleLeftBackResource = R.drawable.ps_ic_black_back
                    titleBarStyle.titleTextColor = ContextCompat.getColor(context, R.color.ps_color_black)
                    titleBarStyle.titleCancelTextColor = ContextCompat.getColor(context, R.color.ps_color_53575e)
                    titleBarStyle.isDisplayTitleBarLine = false
                    titleBarStyle.isHideCancelButton = true
                    titleBarStyle.previewTitleLeftBackResource = R.drawable.ic_left_28
                    val bottomNavBarStyle = BottomNavBarStyle()
                    bottomNavBarStyle.bottomPreviewNarBarBackgroundColor = Color.argb(0x99,0x0B,0x10,0x19)
                    bottomNavBarStyle.bottomPreviewNormalText = StringUtils.getStr(this, R.string.wms_unselected)
                    bottomNavBarStyle.bottomPreviewNormalTextColor = ContextCompat.getColor(context, R.color.ps_color_9b)
                    bottomNavBarStyle.bottomPreviewNormalTextSize = 14
                    bottomNavBarStyle.bottomNarBarHeight = SizeUtils.dp2px(56f)
                    bottomNavBarStyle.isCompleteCountTips = false
                    bottomNavBarStyle.bottomSelectNumResources = R.drawable.ps_demo_preview_blue_num_selector
                    bottomNavBarStyle.setBottomPreviewSelectText(R.string.wms_preview_num)
                    bottomNavBarStyle.bottomPreviewSelectTextColor = ContextCompat.getColor(context, R.color.ps_color_white)
                    selectorStyle.bottomBarStyle = bottomNavBarStyle
                    selectorStyle.titleBarStyle = titleBarStyle

                    val selectMainStyle = SelectMainStyle()
                    selectMainStyle.statusBarColor = ContextCompat.getColor(context, R.color.ps_color_white)
                    selectMainStyle.isDarkStatusBarBlack = true
                    selectMainStyle.selectNormalTextColor = ContextCompat.getColor(context, R.color.ps_color_9b)
                    selectMainStyle.selectTextColor = ContextCompat.getColor(context, R.color.c_005bf5)
                    selectMainStyle.previewSelectBackground = R.drawable.ps_checkbox_selector_cus
                    selectMainStyle.selectBackground = R.drawable.ps_demo_preview_blue_num_selector
                    selectMainStyle.isPreviewDisplaySelectGallery = true
                    selectMainStyle.setSelectText(R.string.ps_done_front_num)
                    selectMainStyle.adapterPreviewGalleryItemSize = DensityUtil.dip2px(context,48f)
                    selectMainStyle.adapterPreviewGalleryBackgroundResource = R.drawable.preview_gallery_bg
                    selectMainStyle.isSelectNumberStyle = true
                    selectMainStyle.isPreviewSelectNumberStyle = false
                    selectMainStyle.mainListBackgroundColor = ContextCompat.getColor(context, R.color.ps_color_white)
                    selectorStyle.selectMainStyle = selectMainStyle
                    PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .isDisplayCamera(false)
                        .setMaxSelectNum(maxSize)
                        .setQueryOnlyMimeType(PictureMimeType.ofJPEG(), PictureMimeType.ofPNG(), PictureMimeType.ofBMP(), PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
                        .setSelectorUIStyle(selectorStyle)
                        .setAttachViewLifecycle(object : IBridgeViewLifecycle {
                            // The activity hides both system bars in onCreate. Each picker
                            // fragment therefore turns them back into white bars with dark status
                            // text while hiding only the navigation bar.
                            override fun onViewCreated(
                                fragment: Fragment?,
                                view: View?,
                                savedInstanceState: Bundle?
                            ) {
                                // A null fragment is skipped, so the bar styling is applied only
                                // when the library passes a fragment.
                                fragment?.run {
                                    ImmersionBar.with(this, false).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
                                }
                            }

                            // The same bar settings are reapplied when a picker fragment is
                            // destroyed, so the next visible screen keeps white bars.
                            override fun onDestroy(fragment: Fragment?) {
                                fragment?.run {
                                    ImmersionBar.with(this, false).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
                                }
                            }
                        })
                        .setInjectLayoutResourceListener { context1, resourceSource ->
                            // custom layouts for the preview page, grid image item and preview gallery item
                            when (resourceSource) {
                                // These codes come from the library's resource request. Every code
                                // not listed returns 0 instead of a layout id.
                                2 -> R.layout.ps_fragment_preview
                                3 -> R.layout.item_grid_image_custom
                                9 -> R.layout.preview_gallery_item
                                else -> 0
                            }
                        }
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(ImageFileCompressEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                            // Converts the selection into (file name, path) pairs. Null entries in
                            // the result list are skipped.
                            override fun onResult(result: ArrayList<LocalMedia?>) {
                                val pathList = mutableListOf<Pair<String,String>>()
                                result.forEach { media ->
                                    media?.let { localMedia ->
                                        if (localMedia.width == 0 || localMedia.height == 0) {
                                            if (PictureMimeType.isHasImage(localMedia.mimeType)) {
                                                val imageExtraInfo = MediaUtils.getImageSize(
                                                    context,
                                                    localMedia.path
                                                )
                                                localMedia.width = imageExtraInfo.width
                                                localMedia.height = imageExtraInfo.height
                                            } else if (PictureMimeType.isHasVideo(localMedia.mimeType)) {
                                                val videoExtraInfo = MediaUtils.getVideoSize(context, localMedia.path)
                                                localMedia.width = videoExtraInfo.width
                                                localMedia.height = videoExtraInfo.height
                                            }
                                        }
                                        // The path is chosen in this order: compressed, then real,
                                        // then sandbox. For example, if compression failed,
                                        // compressPath is empty and realPath is used. An item with
                                        // all three empty is left out of the list entirely.
                                        if (!TextUtils.isEmpty(localMedia.compressPath)) {
                                            pathList += localMedia.fileName to localMedia.compressPath
                                        } else if (!TextUtils.isEmpty(localMedia.realPath)) {
                                            pathList += localMedia.fileName to localMedia.realPath
                                        } else if (!TextUtils.isEmpty(localMedia.sandboxPath)) {
                                            pathList += localMedia.fileName to localMedia.sandboxPath
                                        }
                                        // Dumps every path and size field of the item at error
                                        // level, one labelled entry each.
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
                                            "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(localMedia.size),
                                            "文件时长: " + localMedia.duration
                                        )
                                    }
                                }
                                // The list is published even when it is empty, and the activity
                                // then closes; this is the only way gallery results leave the
                                // screen.
                                pickerImageViewModel.setData(pathList)
                                doFinish()
                            }

                            // Cancelling does nothing, so this activity stays open on the camera
                            // view.
                            override fun onCancel() {
                            }
                        })
                }
                // The Box holds the camera only while the permission state is true, so a denial
                // leaves the Box empty.
                Box(modifier = Modifier,
                    contentAlignment = Alignment.TopStart){
                    if (hasCameraPermission.value) {
                        // The camera receives the fragment manager, the size limit and the
                        // executor. jumpPicker switches to the gallery. onCallback turns each
                        // returned file into a pair keyed by FileUtils.getFileName and publishes
                        // the list just like the gallery path does.
                        CameraCapture(
                            fm = supportFragmentManager,
                            maxSize = maxSize,
                            cameraExecutor = cameraExecutor,
                            jumpPicker = {
                                imagePicker.invoke()
                            },
                            onCallback = { list ->
                                val pathList = mutableListOf<Pair<String,String>>()
                                list.forEach { file->
                                    pathList += (FileUtils.getFileName(file) to file)
                                }
                                pickerImageViewModel.setData(pathList)
                                doFinish()
                            }
                        ){
                            // This trailing lambda closes the screen without writing anything to
                            // the view model.
                            doFinish()
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Applies white status and navigation bars with dark status text each time the activity
        // starts, including when it returns to the foreground after the gallery picker.
        ImmersionBar.with(this, false).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init()
    }

    fun doFinish() {
        // All three exits end here: camera results, gallery results and the trailing close
        // callback.
        finish()
    }

    /**
     * 自定义压缩引擎
     */
    internal class ImageFileCompressEngine : CompressFileEngine {
        /**
         * Luban compresses the source URIs and reports each result back through call, keyed by the
         * source. The picker uses these reports to fill each item's compressPath.
         */
        override fun onStartCompress(
            context: Context,
            source: ArrayList<Uri>,
            call: OnKeyValueResultCallbackListener
        ) {
            // ignoreBy(100) leaves files below Luban's 100 KB threshold uncompressed. The rename
            // keeps the source's extension, or uses ".jpg" when the path has no dot, after a
            // generated name that starts with "CMP_".
            Luban.with(context).load(source).ignoreBy(100).setRenameListener { filePath ->
                val indexOf = filePath.lastIndexOf(".")
                val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }.filter { path ->
                if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                    true
                } else !PictureMimeType.isUrlHasGif(path)
            }.setCompressListener(object : OnNewCompressListener {
                override fun onStart() {}
                // Reports the compressed file's absolute path against its source, which becomes
                // that item's compressPath.
                override fun onSuccess(source: String?, compressFile: File) {
                    call?.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String?, e: Throwable?) {
                    // A failure reports null for that source. The item is then left without a
                    // compressed path, and onResult falls back to its real or sandbox path.
                    call?.onCallback(source, null)
                }
            }).launch()
        }
    }
}
