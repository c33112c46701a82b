/*
 * Runs a CameraX camera screen in Compose: a remembered PreviewView hosted through AndroidView
 * takes touch input, turning pinches and double taps into zoom and single taps into focus and
 * metering with a drawn focus box, while top and bottom buttons flip the flash, swap the lens and
 * take pictures. The camera state lives in MutableState holders created in CameraCapture and
 * handed to the top-level helpers; bindCameraImageUseCases fills imageCapture and cameraControl,
 * which setFlashMode, takePicture and the gesture listeners then read. Binding waits for the
 * provider future, and toggleCamera and takePicture bind again on the same path. Saved file paths
 * build up in a snapshot list shown as thumbnails, and two viewer fragments can either replace
 * that list on cancel or pass it to onCallback. Two grid composables lay items out in rows with a
 * fixed number of columns, one of them adding a camera tile at the end.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.MeteringPoint
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import coil.compose.rememberAsyncImagePainter
import com.blankj.utilcode.util.LogUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.SpacerW
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ui.fragment.quality.camera.CameraViewFragment
import com.jalsania.erpwms.ui.fragment.quality.camera.ImageViewFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 计算宽高比，返回最接近的比例值
 * RATIO_4_3 = 0 表示 4:3
 * RATIO_16_9 = 1 表示 16:9
 */
private fun aspectRatio(width: Int, height: Int): Int {
    // Dividing the longer side by the shorter gives the same ratio in portrait and landscape; for
    // example, 1080x2400 gives 2.222 and 1440x1080 gives 1.333.
    val previewRatio = max(width, height).toDouble() / min(width, height)
    val ratio4_3 = 4.0 / 3.0
    val ratio16_9 = 16.0 / 9.0
    
    // The closer constant wins: 2.222 is 0.889 from 4:3 and 0.444 from 16:9, so it maps to 16:9.
    // Because the test is <=, an exact tie resolves to 4:3.
    return if (abs(previewRatio - ratio4_3) <= abs(previewRatio - ratio16_9)) {
        AspectRatio.RATIO_4_3
    } else {
        AspectRatio.RATIO_16_9
    }
}

/**
 * 主相机捕获组件
 * 提供完整的相机功能，包括拍照、预览、缩放、对焦等
 *
 * @param fm 用于显示图片查看器的 FragmentManager
 * @param modifier 修饰符
 * @param maxSize 最大拍摄数量
 * @param cameraExecutor 相机执行器
 * @param jumpPicker 跳转到图片选择器的回调
 * @param onError 错误回调
 * @param onCallback 完成回调，返回拍摄的图片路径列表
 * @param onBackPressed 返回按钮回调
 */
@Suppress("UNUSED_VARIABLE")
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CameraCapture(
    fm: FragmentManager,
    modifier: Modifier = Modifier,
    maxSize: Int,
    cameraExecutor: ExecutorService,
    jumpPicker: () -> Unit = {},
    onError: (ImageCaptureException) -> Unit = {},
    onCallback: (List<String>) -> Unit,
    onBackPressed: () -> Unit,
) {
    // ========== 核心组件初始化 ==========
    val context = LocalContext.current
    // 相机提供者实例
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }
    // 预览视图
    val previewView = remember {
        // The view is remembered so the AndroidView factory and every rebind work on one instance;
        // the binder attaches its surfaceProvider to this view.
        PreviewView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
    // 相机提供者引用（可变，用于在重新绑定时更新）
    var cameraProvider: ProcessCameraProvider? =
        if (cameraProviderFuture.isDone) cameraProviderFuture.get() else null

    // ========== 状态管理 ==========
    // 已拍摄照片列表的滚动状态
    val photoListState = rememberLazyListState()
    // 协程作用域
    val scope = rememberCoroutineScope()
    // 已拍摄的照片路径列表（使用 SnapshotStateList 确保状态变化能触发 UI 更新）
    val photoList = remember { mutableStateListOf<String>() }
    // 相机镜头方向：0=前置，1=后置
    val lensFacing = remember { mutableStateOf(CameraSelector.LENS_FACING_BACK) }
    // 闪光灯模式：1=开启，2=关闭（对应 ImageCapture.FLASH_MODE_ON/OFF）
    val flashMode = remember { mutableStateOf(ImageCapture.FLASH_MODE_OFF) }
    // 相机控制实例（用于对焦、缩放等操作）
    val cameraControl = remember { mutableStateOf<CameraControl?>(null) }
    // 图片捕获实例
    val imageCapture = remember { mutableStateOf<ImageCapture?>(null) }
    // 当前缩放比例
    val zoom = remember { mutableStateOf(1f) }
    
    // ========== 对焦框相关状态 ==========
    // 是否显示对焦框
    val showFocusBox = remember { mutableStateOf(false) }
    // 对焦框位置（以 dp 数值保存）
    val focusBoxOffset = remember { mutableStateOf(Offset.Zero) }
    // 获取密度（用于 dp 和 px 转换）
    val density = LocalDensity.current
    // 对焦框大小（像素）
    val boxSizePx = with(density) { 72.dp.toPx() }
    // 对焦框大小的一半（像素）
    val halfBoxSizePx = boxSizePx / 2
    // 容器大小（用于坐标转换）
    val boxParentSize = remember { mutableStateOf(IntSize.Zero) }

    // 获取主线程执行器
    val executor = ContextCompat.getMainExecutor(context)

    // 对焦框显示后 2 秒自动隐藏
    LaunchedEffect(showFocusBox.value) {
        // The effect is keyed on the flag, so it restarts each time the flag flips. Another tap
        // while the box is already visible leaves the key unchanged, which means the 2000 ms count
        // from the first tap keeps running.
        delay(2000)
        showFocusBox.value = false
    }

    // 图片查看列表（显示Image类型）
    val images = remember { mutableStateListOf<Pair<String, Boolean>>() }

    // ========== 生命周期管理 ==========
    // 初始化
    LaunchedEffect(Unit) {
        // The listener runs on the main executor, which is where bindToLifecycle has to be called.
        // Until it runs, cameraProvider stays null and both the shutter button and the lens button
        // return without acting. Because the key is Unit, this happens once for each time the
        // composable enters composition.
        cameraProviderFuture.addListener({
            try {
                // 获取相机提供者
                cameraProvider = cameraProviderFuture.get()
                // 绑定用例
                bindCameraImageUseCases(
                    previewView, cameraProviderFuture.get(), lensFacing.value,
                    context, imageCapture, cameraControl
                )
            } catch (e: Exception) {
                // Only a failure of the provider future lands here, since the binder catches its
                // own errors. The exception is printed, and imageCapture can remain null, which
                // makes takePicture return at once.
                e.printStackTrace()
            }
        }, executor)
    }

    // 创建手势监听器
    val gestureDetector = remember {
        // The detector is remembered so its tap-timing state lasts across recompositions. Its
        // listener reads and writes the shared holders rather than captured values.
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Claiming the down event is what lets GestureDetector continue and report single taps
            // and double taps.
            override fun onDown(e: MotionEvent): Boolean = true

            // 处理双击事件（缩放）
            override fun onDoubleTap(e: MotionEvent): Boolean {
                try {
                    // A double tap toggles between two levels: any zoom above 1, such as 3.5 after
                    // a pinch, goes back to 1, and exactly 1 goes to 2.
                    if (zoom.value > 1f) {
                        zoom.value = 1f
                        cameraControl.value?.setZoomRatio(zoom.value)
                    } else {
                        zoom.value = 2f
                        cameraControl.value?.setZoomRatio(zoom.value)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }

            // 处理单击事件（对焦）
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                try {
                    // 转换触摸坐标为对焦点
                    val factory = previewView.meteringPointFactory
                    // The factory turns PreviewView pixel coordinates into a normalized metering
                    // point. The same e.x and e.y are reused for the box because the preview fills
                    // the parent box.
                    val point: MeteringPoint = factory.createPoint(e.x, e.y)
                    val action = FocusMeteringAction
                        .Builder(point)
                        .setAutoCancelDuration(3, TimeUnit.SECONDS) // 3 秒后自动取消
                        .build()
                    cameraControl.value?.startFocusAndMetering(action)

                    // 计算对焦框位置（以点击点为中心），限制在父容器内
                    val parentSize = boxParentSize.value
                    // Worked example at density 2: the box is 144 px and half is 72. A tap at x=30
                    // gives -42, clamped to 0. A tap at x=1060 in a 1080 px parent gives 988,
                    // clamped to 1080-144=936. The max(0f, ...) keeps the upper bound from going
                    // negative before the parent has been measured, because coerceIn throws when
                    // max < min.
                    val left = (e.x - halfBoxSizePx)
                        .coerceIn(0f, max(0f, parentSize.width - boxSizePx))
                    val top = (e.y - halfBoxSizePx)
                        .coerceIn(0f, max(0f, parentSize.height - boxSizePx))

                    // 转换为 dp 数值保存
                    focusBoxOffset.value = with(density) {
                        // Offsets are stored as dp numbers because drawing places the box through
                        // Dp padding; 936 px at density 2 is stored as 468.
                        Offset(left.toDp().value, top.toDp().value)
                    }
                    // Setting the flag restarts the hide timer only when it was false before.
                    showFocusBox.value = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        })
    }

    // 创建缩放手势检测器
    val scaleDetector = remember {
        ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleEnd(detector: ScaleGestureDetector) {
                super.onScaleEnd(detector)
                try {
                    // The running zoom is multiplied by the gesture's final factor and then
                    // clamped into 1..10 before it is sent to the camera.
                    zoom.value = zoom.value.times(detector.scaleFactor)
                    // 确保缩放值在有效范围内
                    zoom.value = zoom.value.coerceIn(1f, 10f)
                    cameraControl.value?.setZoomRatio(zoom.value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                try {
                    // scaleFactor is relative to the previous scale event, so repeated
                    // multiplication builds up the pinch: zoom 2 with factor 1.1 becomes 2.2, and
                    // zoom 1 with factor 0.8 becomes 0.8, which is clamped back to 1.
                    zoom.value = zoom.value.times(detector.scaleFactor)
                    // 确保缩放值在有效范围内
                    zoom.value = zoom.value.coerceIn(1f, 10f)
                    cameraControl.value?.setZoomRatio(zoom.value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        })
    }

    // The measured pixel size is stored for the focus-box clamping in onSingleTapUp; children
    // default to bottom-centre alignment.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .onGloballyPositioned { coordinates ->
                // 更新父容器大小
                boxParentSize.value = coordinates.size
            },
        contentAlignment = Alignment.BottomCenter
    ) {
        // ========== 相机预览视图 ==========
        AndroidView(
            factory = { previewView },
            modifier = Modifier
                .fillMaxSize()
                .pointerInteropFilter { event: MotionEvent ->
                    // 处理手势事件
                    gestureDetector.onTouchEvent(event)
                    // Every event goes to both detectors, so taps and pinches are recognised side
                    // by side. Returning true keeps the whole event stream for the preview.
                    scaleDetector.onTouchEvent(event)
                    true
                },
            update = {
                // 更新视图的回调（目前为空）
            }
        )

        // ========== 对焦框绘制 ==========
        if (showFocusBox.value) {
            // focusBoxOffset holds dp numbers, so wrapping them in Dp needs no density conversion.
            val offsetDp = focusBoxOffset.value
            
            // 验证对焦框在有效范围内
            if (Dp(offsetDp.y) > 48.dp && Dp(offsetDp.y) < maxHeight - 200.dp) {
                // The box is drawn only when its top is more than 48 dp down and less than
                // maxHeight minus 200 dp; with maxHeight 800 dp, a top of 300 is drawn and 650 is
                // not. Start and top padding with TopStart alignment put its corner at the stored
                // offset.
                Box(
                    modifier = Modifier
                        .padding(
                            start = Dp(offsetDp.x),
                            top = Dp(offsetDp.y)
                        )
                        .align(Alignment.TopStart)
                        .size(72.dp)
                        .border(2.dp, Color.White, 6.shape())
                )
            }
            // This logs the stored offset on every recomposition while the flag is true.
            LogUtils.e("boxOffsetDp", offsetDp.x, offsetDp.y)
        }

        // ========== 顶部控制栏 ==========
        Row(
            modifier
                .offset(y = 30.dp)
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted Spacer further on pushes the flash and lens buttons to the right end of
            // the bar.
            SpacerW(8.dp)
            // 返回按钮
            IconButton(onClick = { onBackPressed() }) {
                Image(
                    painter = painterResource(R.drawable.ic_back_black),
                    contentDescription = "管理",
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
            // The Spacer takes up all leftover width between the back button and the right-hand
            // buttons.
            Spacer(Modifier.weight(1f))
            // 闪光灯按钮
            IconButton(onClick = {
                // 切换闪光灯模式
                setFlashMode(flashMode, imageCapture)
            }) {
                // The icon follows flashMode, which setFlashMode flips, so it shows the mode the
                // next capture will use.
                Image(
                    painter = if (flashMode.value == ImageCapture.FLASH_MODE_ON) {
                        painterResource(R.drawable.ic_flash_on)
                    } else {
                        painterResource(R.drawable.ic_flash_off)
                    },
                    contentDescription = "闪光灯",
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
            // 切换摄像头按钮
            IconButton(onClick = {
                // 切换镜头方向
                val provider = cameraProvider ?: return@IconButton
                toggleCamera(
                    lensFacing, previewView, provider,
                    context, imageCapture, cameraControl
                )
            }) {
                // This button does nothing until the provider listener has set cameraProvider;
                // toggleCamera then rebinds with the other lens.
                Image(
                    painter = painterResource(R.drawable.ic_camera_front),
                    contentDescription = "更换镜头",
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
            SpacerW(16.dp)
        }

        // ========== 底部左侧 - 跳转到图片选择器 ==========
        if (photoList.isEmpty())
            // The picker shortcut appears only while no photo is held; the first capture replaces
            // it with the thumbnail row.
            IconButton(
                onClick = { jumpPicker.invoke() },
                modifier = Modifier
                    .padding(start = 48.dp)
                    .padding(bottom = 88.dp)
                    .align(Alignment.BottomStart)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_picker),
                    contentDescription = "图片选择器",
                    modifier = Modifier.size(32.dp)
                )
            }

        // ========== 底部中间 - 拍照按钮 ==========
        IconButton(
            onClick = {
                // 拍照逻辑
                val provider = cameraProvider ?: return@IconButton
                takePicture(
                    cameraProvider = provider,
                    executor = executor,
                    imageCapture = imageCapture,
                    previewView = previewView,
                    context = context,
                    lensFacing = lensFacing,
                    cameraControl = cameraControl,
                    scope = scope,
                    appContext = context,
                    cameraExecutor = cameraExecutor,
                    onImageCaptured = { uri: Uri, path: String ->
                        LogUtils.e("添加图片 path：", path)
                        // 检查是否超过最大拍摄数量
                        if (photoList.size + 1 > maxSize) {
                            // With maxSize 3 and three photos already held, 3+1 > 3, so the toast
                            // is shown and the path is not added.
                            Toast.makeText(context, "已达到最大上传限制", Toast.LENGTH_SHORT).show()
                            // The early return leaves photoList and the scroll position unchanged.
                            return@takePicture
                        }
                        photoList.add(path)
                        // 滚动到最新的照片
                        scope.launch {
                            // Index size-1 is the photo just appended. animateScrollToItem
                            // suspends, so it has to run in a coroutine.
                            photoListState.animateScrollToItem(photoList.size - 1)
                        }
                    },
                    onError = {
                        // 错误处理
                        onError(it)
                    }
                )
            },
            modifier = Modifier
                .padding(bottom = 80.dp)
                .align(Alignment.BottomCenter)
        ) {
            // The shutter icon is padded inside the IconButton so the tap target is wider than the
            // 56 dp image.
            Image(
                painter = painterResource(R.drawable.icon_camera_shutter),
                contentDescription = "拍照",
                modifier = Modifier
                    .padding(16.dp)
                    .size(56.dp)
            )
        }

        // ========== 底部 - 已拍摄照片列表 ==========
        if (photoList.isNotEmpty()) {
            // The row is composed only while photos exist, sitting over the lower part of the
            // preview.
            Row(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .height(48.dp)
                    .align(Alignment.BottomCenter),
                verticalAlignment = Alignment.Top
            ) {
                SpacerW(16.dp)
                LazyRow(
                    modifier = Modifier.weight(1f),
                    state = photoListState,
                ) {
                    // Each thumbnail passes its own index, so the viewer opens on the tapped
                    // photo.
                    itemsIndexed(photoList) { index, imageUrl ->
                        Box(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(76.dp)
                                .clip(4.shape())
                                .border(1.dp, Color(0xFF7FA7C7), 4.shape())
                                .clickable(
                                    onClick = {
                                        viewImage(photoList, fm, onCallback, index)
                                    }),
                            contentAlignment = Alignment.Center
                        ) {
                            // 显示已拍摄的图片
                            val painter = rememberAsyncImagePainter(imageUrl)
                            // The painter loads the image asynchronously from the file path
                            // string, and Crop fills the 76 dp square.
                            Image(
                                painter = painter,
                                contentDescription = "图片$index",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }

                SpacerW(8.dp)
                // 确认按钮
                if (photoList.isNotEmpty())
                    // The confirm chip shows the current count of photos and opens
                    // ImageViewFragment through nextClick.
                    Surface(
                        modifier = Modifier
                            .clickable(
                                onClick = {
                                    nextClick(
                                        images, photoList, fm, onCallback, scope
                                    )
                                }),
                        shape = 4.shape(),
                        color = Color(0xFF005BF5)
                    ) {
                        Text(
                            text = "${photoList.size}张",
                            modifier = Modifier.padding(horizontal = 24.dp, vertical = 10.dp),
                            fontSize = 14.sp,
                            color = Color.White
                        )
                    }
                SpacerW(16.dp)
            }
        }
    }

    // With the Unit key, disposal happens only when CameraCapture leaves composition. The caller's
    // executor is shut down at that point, so it cannot take tasks afterwards.
    DisposableEffect(Unit) {
        onDispose {
            cameraExecutor.shutdown()
        }
    }
}

/**
 * 垂直网格布局 - 简单的行列布局
 * 将列表按照指定的列数排列为网格
 * @param modifier 修饰符
 * @param list 数据列表
 * @param fixed 列数
 * @param itemContent 项内容
 */
@Composable
fun <T> VerticalGrid(
    modifier: Modifier,
    list: List<T>,
    fixed: Int,
    itemContent: @Composable RowScope.(T, Int) -> Unit
) {
    // 计算总行数
    val rowCount = (list.size + fixed - 1) / fixed
    
    // The row count is ceiling division: 7 items in 3 columns gives (7+2)/3 = 3 rows. fixed has to
    // be positive, or the division fails.
    Column(modifier) {
        // 遍历每一行
        repeat(rowCount) { rowIndex ->
            Row(verticalAlignment = Alignment.Top) {
                // 遍历每一列
                repeat(fixed) { columnIndex ->
                    val index = rowIndex * fixed + columnIndex
                    // 如果还有项目，显示项内容；否则显示空间
                    if (index < list.size) {
                        // Item content runs in RowScope, so it can use weight to share the row
                        // with the padding spacers.
                        itemContent(list[index], index)
                    } else {
                        // Empty slots in the last row get weighted Spacers; 7 items in 3 columns
                        // leave two of them in row 3.
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/** 相机网格布局 - 支持在某个位置显示相机按钮的网格 */
@Composable
fun <T> CameraVerticalGrid(
    modifier: Modifier, list: List<T>, fixed: Int,
    onJumpCamera: () -> Unit, // 跳转到相机的回调
    itemContent: @Composable RowScope.(T, Int) -> Unit
) {
    // 在列表末尾追加null，代表相机项的占位
    val listWithCamera = list.plus(listOf(null))
    // 计算所需行数
    val rowCount = (listWithCamera.size + fixed - 1) / fixed
    
    // The appended null marks where the camera tile goes, so the tile always follows the last
    // item: 5 items in 3 columns make 6 entries, and the tile lands at row 1, column 2. A null
    // already in the list would also be drawn as a camera tile.
    Column(modifier = modifier) {
        repeat(rowCount) { rowIndex ->
            Row(verticalAlignment = Alignment.Top) {
                repeat(fixed) { columnIndex ->
                    val index = rowIndex * fixed + columnIndex
                    // Indexes past the padded list fall through to the Spacer branch below.
                    if (index < listWithCamera.size) {
                        val item = listWithCamera[index]
                        if (item == null) {
                            // 相机占位项
                            val topPadding = if (rowIndex > 0) 8.dp else 0.dp
                            // The last column gets no end gap, which keeps the rightmost tile
                            // flush with the edge.
                            val endPadding = if (columnIndex + 1 == fixed) 0.dp else 8.dp
                            Box(
                                modifier = Modifier
                                    .padding(top = topPadding, end = endPadding)
                                    .size(76.dp)
                                    .clip(4.shape())
                                    .border(1.dp, Color(0xFFBFC2C7), 4.shape())
                                    .clickable(onClick = onJumpCamera),
                                contentAlignment = Alignment.Center
                            ) {
                                // 显示相机图标
                                Icon(
                                    painter = painterResource(R.drawable.ic_camera),
                                    contentDescription = "相机图标",
                                    modifier = Modifier.size(24.dp),
                                    tint = Color.Unspecified
                                )
                            }
                        } else {
                            // 显示正常项
                            itemContent(item, index)
                        }
                    } else {
                        // 多出来的空间，显示空Spacer
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * 创建ImageCapture的辅助函数
 */
private fun buildImageCapture(
    previewView: PreviewView,
    context: Context,
    imageCapture: MutableState<ImageCapture?>
) {
    aspectRatio(
        DensityUtil.getScreenWidth(context),
        DensityUtil.getScreenHeight(context)
    )
    // A fresh ImageCapture is built on every bind. It copies the flash mode from the previous
    // instance, so a lens swap keeps the user's flash choice, while the very first build defaults
    // to off. Target rotation is the display rotation at bind time.
    imageCapture.value = ImageCapture.Builder()
        .setCaptureMode(
            ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY // 优化延迟模式
        )
        .setFlashMode(imageCapture.value?.flashMode ?: ImageCapture.FLASH_MODE_OFF)
        .setTargetRotation(previewView.display.rotation) // 设置旋转
        .build()
}

/**
 * 绑定相机用例的辅助函数
 * 负责初始化相机预览、拍照用例并绑定到生命周期
 */
private fun bindCameraImageUseCases(
    previewView: PreviewView,
    cameraProvider: ProcessCameraProvider,
    lensFacing: Int,
    context: Context,
    imageCapture: MutableState<ImageCapture?>,
    cameraControl: MutableState<CameraControl?>
) {
    // The order matters: the capture use case is built first, unbindAll frees the previous camera
    // so another lens can be selected, and the surface provider is attached before binding so
    // frames have a destination.
    try {
        // 1. 计算宽高比并获取旋转信息
        aspectRatio(
            DensityUtil.getScreenWidth(context),
            DensityUtil.getScreenHeight(context)
        )
        // Rotation is read once and applied to the preview; buildImageCapture reads it separately
        // for the capture.
        val rotation = previewView.display.rotation

        // 2. 构建相机选择器（前置或后置）
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // 3. 构建预览用例
        val preview = Preview.Builder().setTargetRotation(rotation).build()

        // 4. 构建拍照用例
        buildImageCapture(previewView, context, imageCapture)

        // 5. 解绑所有当前用例
        cameraProvider.unbindAll()

        // 6. 将预览绑定到视图层级
        preview.setSurfaceProvider(previewView.surfaceProvider)

        // 7. 绑定到生命周期（注意：必须在主线程中执行）
        val camera = cameraProvider.bindToLifecycle(
            context as LifecycleOwner, cameraSelector, preview, imageCapture.value!!
        )
        // Publishing the new control means zoom and focus gestures act on the camera that was just
        // bound, not on the previous lens.
        cameraControl.value = camera.cameraControl
        
    } catch (exc: Exception) {
        // Failures, such as a missing lens or a context that is not a LifecycleOwner, are only
        // printed. By that point imageCapture already holds the new, unbound instance, so the
        // isBound check in takePicture will try binding again.
        exc.printStackTrace()
    }
}

/** 摄像头切换函数 - 在前置和后置摄像头之间切换 */
internal fun toggleCamera(
    lensFacing: MutableState<Int>,
    previewView: PreviewView,
    cameraProvider: ProcessCameraProvider,
    context: Context,
    imageCapture: MutableState<ImageCapture?>,
    cameraControl: MutableState<CameraControl?>,
) {
    // 在前置和后置摄像头之间切换
    lensFacing.value = if (lensFacing.value == CameraSelector.LENS_FACING_FRONT) {
        // Any value other than FRONT, including the initial BACK, switches to FRONT.
        CameraSelector.LENS_FACING_BACK
    } else {
        CameraSelector.LENS_FACING_FRONT
    }
    // 重新绑定用例
    bindCameraImageUseCases(
        previewView, cameraProvider, lensFacing.value,
        context, imageCapture, cameraControl
    )
}

/** 闪光灯切换函数 */
internal fun setFlashMode(
    flashMode: MutableState<Int>,
    imageCapture: MutableState<ImageCapture?>
) {
    // 切换闪光灯模式
    if (flashMode.value == ImageCapture.FLASH_MODE_ON) {
        // The new mode is written to the live ImageCapture right away, and buildImageCapture
        // copies it forward on the next rebind.
        flashMode.value = ImageCapture.FLASH_MODE_OFF
    } else {
        flashMode.value = ImageCapture.FLASH_MODE_ON
    }
    // 应用闪光灯设置
    imageCapture.value?.flashMode = flashMode.value
}

/** 拍照函数 */
internal fun takePicture(
    cameraProvider: ProcessCameraProvider,
    executor: Executor,
    imageCapture: MutableState<ImageCapture?>,
    previewView: PreviewView,
    context: Context,
    lensFacing: MutableState<Int>,
    cameraControl: MutableState<CameraControl?>,
    scope: CoroutineScope,
    appContext: Context,
    cameraExecutor: ExecutorService,
    onImageCaptured: (Uri, String) -> Unit,
    onError: (ImageCaptureException) -> Unit
) {
    // 检查ImageCapture是否初始化
    if (imageCapture.value == null) return
    
    // 检查ImageCapture用例是否绑定到生命周期
    if (!cameraProvider.isBound(imageCapture.value!!)) {
        // If the capture use case has been unbound, this binds again synchronously on the calling
        // thread, which replaces imageCapture.value before the capture below reads it.
        bindCameraImageUseCases(
            previewView, cameraProvider, lensFacing.value,
            context, imageCapture, cameraControl
        )
    }
    
    // The file is named with a timestamp to the millisecond plus .jpg, placed in the first
    // app-specific external files directory.
    try {
        // 1. 创建照片文件
        val photoFile = File(
            ContextCompat.getExternalFilesDirs(appContext, null).firstOrNull(),
            SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                .format(System.currentTimeMillis()) + ".jpg"
        )

        // 2. 配置输出选项
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // 3. 执行拍照
        imageCapture.value?.takePicture(
            outputFileOptions,
            executor,
            object : ImageCapture.OnImageSavedCallback {
                // The callback runs on the executor passed in (the main executor here). Delivery
                // goes through the composition scope, so if that scope has been cancelled, the
                // path never reaches photoList.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // 4. 保存成功回调
                    scope.launch {
                        onImageCaptured(Uri.fromFile(photoFile), photoFile.absolutePath)
                    }
                }

                // Asynchronous save failures go to the caller's handler unchanged.
                override fun onError(exc: ImageCaptureException) {
                    // 5. 错误回调
                    onError.invoke(exc)
                }
            }
        )
    } catch (exc: Exception) {
        // Only exceptions thrown while the capture is being set up are caught here, and they are
        // only logged.
        LogUtils.e(exc.message)
    }
}

/**
 * Opens CameraViewFragment on the tapped index with the live photo list. Confirming passes the
 * viewer's list to onCallback, and cancelling replaces photoList with the returned list so the
 * thumbnails match the viewer.
 */
internal fun viewImage(
    photoList: SnapshotStateList<String>,
    fm: FragmentManager,
    onCallback: (List<String>) -> Unit,
    index: Int
) {
    // The viewer's lists hold the paths it was given, so they carry no nulls.
    val cameraView = CameraViewFragment(index, photoList) { onCallback(it.filterNotNull()) }
    // On cancel the list is cleared and refilled rather than reassigned, because the composable
    // holds this same SnapshotStateList instance.
    cameraView.setOnCancelListener {
        photoList.clear()
        photoList.addAll(it.filterNotNull())
    }
    // The tag identifies the fragment inside the FragmentManager.
    cameraView.show(fm, "CameraViewFragment")
}

/**
 * Mirrors photoList into images, marking every entry true, and opens ImageViewFragment over it.
 * Confirming hands the fragment's list straight to onCallback, and cancelling refills photoList
 * inside a coroutine.
 */
internal fun nextClick(
    images: SnapshotStateList<Pair<String, Boolean>>,
    photoList: SnapshotStateList<String>,
    fm: FragmentManager,
    onCallback: (List<String>) -> Unit,
    scope: CoroutineScope
) {
    // Clearing first stops paths from an earlier opening from piling up, so the two lists match
    // one to one.
    images.clear()
    photoList.forEach { images.add(it to true) }
    val imageViewFragment = ImageViewFragment(images)
    imageViewFragment.setOnConfirmListener(onCallback)
    // The cancel result replaces the held photos, so paths removed in the viewer disappear from
    // the thumbnail row and the count.
    imageViewFragment.setOnCancelListener { list ->
        scope.launch {
            // 用返回的列表刷新已拍摄照片
            photoList.clear()
            photoList.addAll(list)
        }
    }

    // show commits the fragment through fm under its own tag.
    imageViewFragment.show(fm, "ImageViewFragment")
}
