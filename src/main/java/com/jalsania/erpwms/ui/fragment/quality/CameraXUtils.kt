/*
 * Holds one process-wide CameraX session. The init overloads build or accept use cases and store
 * them with the lifecycle owner and selector. They then obtain the ProcessCameraProvider
 * asynchronously and bind everything on the main thread, switching the selector first if the
 * device lacks that camera. switchCamera and takePicture reuse the stored state, so init must have
 * run first. switchCamera also needs the provider to have arrived.
 */
package com.jalsania.erpwms.ui.fragment.quality

import android.content.Context
import android.graphics.ImageFormat
import android.util.Size
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object CameraXUtils {
    /* 相机执行器(用于调度后台任务) */
    private val mCameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private var mContext: Context? = null
    /**
     * Rebuilt on each init, with the capture use case first and then the caller's list, and bound
     * as a whole by bindCameraUseCases.
     */
    private val mUseCases: MutableList<UseCase> = ArrayList()
    /* 拍照用例 */
    private var mImageCapture: ImageCapture? = null
    private var mCameraSelector: CameraSelector? = null
    private var mLifecycleOwner: LifecycleOwner? = null
    private var mCameraProvider: ProcessCameraProvider? = null

    /**
     * 初始化相机
     *
     * @param context        请传入Application上下文
     * @param lifecycleOwner 本次生命周期
     * @param previewView    本次预览视图
     * @param cameraIndex    摄像头指向：LENS_FACING_FRONT 前摄像头，LENS_FACING_BACK 后摄像头，LENS_FACING_UNKNOWN 未知摄像头
     * @param frameListener  帧捕捉监听
     */
    fun init(context: Context, lifecycleOwner: LifecycleOwner,
             previewView: PreviewView? = null,
             cameraIndex: Int = CameraSelector.LENS_FACING_FRONT,
             frameListener: ImageAnalysis.Analyzer? = null) {
        /* 预览用例 */
        val preview: Preview? =previewView?.run {
            Preview.Builder().build().also {
                it.setSurfaceProvider(previewView.surfaceProvider)
            }
        }
        /* 拍照用例 */
        val imageCapture = ImageCapture.Builder()
            // 优化捕获速度，可能降低图片质量
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            // 设置图片数据格式为JPEG
            .setBufferFormat(ImageFormat.JPEG)
            // 设置拍照的分辨率
            .setTargetResolution(Size(1280, 720))
            .build()
        /* 帧捕捉用例 */
        val imageAnalyzer  = frameListener?.run {
            // Created only when a frameListener is given. KEEP_ONLY_LATEST drops frames that
            // arrive while the analyzer is busy, so a slow analyzer sees fewer frames rather than
            // a growing queue.
            ImageAnalysis.Builder()
                // 设置分析器的分辨率
                .setTargetResolution(Size(1280, 720))
                // 设置为非堵塞模式
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also { it.setAnalyzer(mCameraExecutor, frameListener) }
        }
        // 相机选择器：前后摄像头
        val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(cameraIndex)
                .build()
        // A missing previewView or frameListener leaves that use case out, since nulls are dropped
        // by listOfNotNull in the next overload.
        init(context, lifecycleOwner, preview, imageCapture, cameraSelector, imageAnalyzer)
    }


    /**
     * 初始化相机
     *
     * @param context        请传入Application上下文
     * @param lifecycleOwner 本次生命周期
     * @param preview        预览用例：要清除用例给null
     * @param imageCapture   拍照用例：要清除用例给null
     * @param cameraSelector 相机选择器
     * @param imageAnalysis  帧捕捉用例：要清除用例给null
     */
    fun init(context: Context, lifecycleOwner: LifecycleOwner,
             preview: Preview? = null,
             imageCapture: ImageCapture? = null,
             cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA,
             imageAnalysis: ImageAnalysis? = null) {
        init(context, lifecycleOwner, cameraSelector, imageCapture, listOfNotNull(preview, imageAnalysis))

    }

    /**
     * 重新初始化摄像头
     *
     * @param context
     * @param lifecycleOwner
     * @param cameraSelector
     * @param imageCapture
     * @param useCases 用例列表：预览用例、帧捕捉用例、自定义用例等等
     */
    fun init(context: Context, lifecycleOwner: LifecycleOwner,
              cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA,
              imageCapture: ImageCapture? = null,
              useCases: List<UseCase>? = null) {
        this.mContext = context
        this.mLifecycleOwner = lifecycleOwner
        mImageCapture = imageCapture
        this.mCameraSelector = cameraSelector
        // Clearing makes each init replace, not extend, the previous set of use cases.
        mUseCases.clear()
        if (imageCapture!=null) {
            mUseCases.add(imageCapture)
        }
        if (useCases != null) {
            mUseCases.addAll(useCases)
        }
        // 初始化相机
        val mCameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main thread once the provider future completes, so init returns
        // before anything is bound. get() doesn't block here because the future is already done.
        mCameraProviderFuture.addListener( Runnable {
            // 相机提供者
            mCameraProvider = mCameraProviderFuture.get()
            // 切换相机，避免当前没有可用相机的情况
            checkCameraStates()
            // 绑定用例
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(context))
    }

    // 检查相机状态
    private fun checkCameraStates() {
        if (!hasCamera(mCameraSelector!!)) {
            // 切换相机
            switchCameraInternal()
        }
    }

    /* 绑定相机的用例 */
    private fun bindCameraUseCases() {
        val cameraProvider:ProcessCameraProvider = checkNotNull(mCameraProvider)
        val lifecycle:LifecycleOwner = checkNotNull(mLifecycleOwner)
        val cameraSelector:CameraSelector = checkNotNull(mCameraSelector)
        // unbindAll releases every earlier binding before the current list is bound, so repeated
        // binds don't stack use cases.
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(lifecycle, cameraSelector, *mUseCases.toTypedArray())
    }

    /**
     * 是否存在摄像头
     *
     * @param cameraSelector 要检测的相机选择器
     * @return 存在结果
     */
    private fun hasCamera(cameraSelector: CameraSelector): Boolean {
        try {
            return checkNotNull(mCameraProvider).hasCamera(cameraSelector)
        } catch (e: CameraInfoUnavailableException) {
            e.printStackTrace()
            return false
        }
    }

    /* 切换摄像头 */
    fun switchCamera() {
        // Before init's provider listener has run, this fails in checkNotNull inside hasCamera.
        switchCameraInternal()
        bindCameraUseCases()
    }

    /* 切换摄像头 */
    private fun switchCameraInternal() {
        // The !! throws for a selector that carries no lens-facing requirement.
        val lensFacing: Int = checkNotNull(mCameraSelector).lensFacing!!
        // Relies on CameraX's constants: front (0) plus one gives back (1). Other results are kept
        // only if the device has such a camera.
        val selector = CameraSelector.Builder().requireLensFacing(lensFacing + 1).build()
        mCameraSelector = selector
        // 检测是否有该相机
        if (!hasCamera(selector)) {
            // 检测是否有前摄像头
            if (!hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                throw IllegalStateException("\u672a\u68c0\u6d4b\u5230\u6444\u50cf\u5934")
            }
            // 优先前摄像头
            mCameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        }
    }


    /**
     * 给定内存的拍照
     *
     * @param onImageCapturedCallback 拍照的回调
     */
    fun takePicture(onImageCapturedCallback: ImageCapture.OnImageCapturedCallback) {
        // Needs an init that supplied an ImageCapture, otherwise checkNotNull throws. The image
        // arrives in memory on the camera executor, not the main thread.
        val imageCapture:ImageCapture = checkNotNull(mImageCapture)
        imageCapture.takePicture(mCameraExecutor, onImageCapturedCallback)
    }

    /**
     * 持久化文件的拍照
     *
     * @param filePath               文件路径
     * @param onImageSavedCallback    拍照的回调
     */
    fun takePicture(filePath: String,
                    onImageSavedCallback: ImageCapture.OnImageSavedCallback
    ) {
        val imageCapture:ImageCapture = checkNotNull(mImageCapture)
        val file = File(filePath)
        // Creates any missing parent directories before CameraX writes to this path; the mkdirs
        // result is not checked.
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file).build()
        // The save and the callback both run on the camera executor, so the callback must pass any
        // UI work back to the main thread itself.
        imageCapture.takePicture(outputFileOptions, mCameraExecutor, onImageSavedCallback)
    }

    private const val TAG = "CameraXUtils"


}
