/*
 * Extension helpers for Android screens: hiding the keyboard, resolving colors, starting barcode
 * scans, setting up RecyclerViews, moving focus when a line break is typed, feeding paged results
 * into an adapter, enlarging touch areas, loading images with Glide, toggling visibility and
 * painting item backgrounds. Every scan entry point ends in CustomCaptureActivity.startCapture and
 * posts the scanned string to eventViewModel.scanEvent through postOneOff, so any observer of that
 * event receives it. The helpers keep no state of their own. loadListData relies on the caller
 * passing isRefresh true for a reload and false for an appended page.
 */
package com.jalsania.erpwms.app.ext

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.TouchDelegate
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.common.base.appContext
import com.jalsania.common.ext.view.afterTextChange
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.eventViewModel
import com.jalsania.erpwms.app.event.postOneOff
import com.jalsania.erpwms.ui.activity.CustomCaptureActivity
import com.jalsania.erpwms.ui.widget.SimpleDividerDecoration
import com.jalsania.erpwms.ui.widget.recyclerview.SpaceItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**隐藏软键盘*/
fun hideSoftKeyboard(activity: Activity?) {
  // Nothing happens when activity is null or no view holds focus, because the focused view's
  // window token is what addresses the keyboard.
  activity?.apply {
    currentFocus?.let {
      val inputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      inputMethodManager.hideSoftInputFromWindow(
        it.windowToken, //获取当前有输入焦点的 view 的token（views are attached to a window）
        InputMethodManager.HIDE_NOT_ALWAYS // 除非是强制显示的，否则隐藏键盘
      )
    }
  }
}

/** 获取颜色*/
fun FragmentActivity.getColorExt(@ColorRes id: Int) = ContextCompat.getColor(this, id)

/** 获取颜色*/
fun Fragment.getColorExt(@ColorRes id: Int) = ContextCompat.getColor(appContext, id)

/**开启扫码*/
fun Fragment.cameraScan() {
  // A fragment that is not attached has a null activity, so no scan starts; this overload passes
  // an empty title.
  activity?.let {
    CustomCaptureActivity.startCapture(it, "", false) { barString ->
      postOneOff(eventViewModel.scanEvent, barString)
    }
  }
}

/**开启扫码*/
fun Fragment.cameraScan(title: String) {
  activity?.let {
    CustomCaptureActivity.startCapture(it, title, false) { barString ->
      postOneOff(eventViewModel.scanEvent, barString)
    }
  }
}

/**开启扫码*/
fun FragmentActivity.cameraScan(title: String) {
  CustomCaptureActivity.startCapture(this, title, false) { barString ->
    postOneOff(eventViewModel.scanEvent, barString)
  }
}

/**开启扫码*/
fun FragmentActivity.cameraScan(title: String, barcodeCallback:(String)->Unit)  {
  // The scanned string is posted to the shared scan event first, then handed to the given
  // callback.
  CustomCaptureActivity.startCapture(this, title, false) { barString ->
    postOneOff(eventViewModel.scanEvent, barString)
    barcodeCallback(barString)
  }
}

/**开启扫码*/
@JvmName("cameraScanOf")
fun cameraScan(activity: FragmentActivity, title: String, barcodeCallback: (String) -> Unit) {
  // Delegates to the extension overload; @JvmName is required because an extension compiles to a
  // static method whose first parameter is its receiver, giving it the same JVM signature as this
  // top-level function.
  activity.cameraScan(title, barcodeCallback)
}

/**开启扫码*/
@JvmName("cameraScanOf")
fun cameraScan(fragment: Fragment) {
  // Same delegation as above; the renamed JVM name avoids the clash with Fragment.cameraScan().
  fragment.cameraScan()
}

/**开启扫码*/
@JvmName("cameraScanOf")
fun cameraScan(fragment: Fragment, title: String) {
  fragment.cameraScan(title)
}

/**
 * 初始化RecyclerView
 *  * --- need ---
 * RecyclerView.layoutManager  =  LinearLayoutManager(this)
 * RecyclerView.adapter = mAdapter
 */
fun RecyclerView.init(
  activity: FragmentActivity?,
  adapter: RecyclerView.Adapter<*>?,
  isDivider: Boolean = false
) {
  // Each call with isDivider true adds another decoration, so calling init twice on one
  // RecyclerView stacks dividers.
  this.layoutManager = LinearLayoutManager(activity)
  activity?.run {
    if (isDivider) this@init.addItemDecoration(SpaceItemDecoration(5.dp, 1.dp))
  }
  this.adapter = adapter
}

/**
 * Uses the application context for the layout manager; the fragment only decides whether the
 * divider is added.
 */
fun RecyclerView.init(
  activity: Fragment?,
  adapter: RecyclerView.Adapter<*>?,
  isDivider: Boolean = false
) {
  this.layoutManager = LinearLayoutManager(appContext)
  activity?.run {
    if (isDivider) this@init.addItemDecoration(SpaceItemDecoration(5.dp, 1.dp))
  }
  this.adapter = adapter
}

/**
 * Kotlin prefers an overload that needs no default arguments, so three-argument calls with a
 * FragmentActivity resolve to the first init; this one is reached when dividerPadding is supplied
 * or named.
 */
fun RecyclerView.init(
  activity: FragmentActivity?,
  adapter: RecyclerView.Adapter<*>?,
  isDivider: Boolean = false,
  dividerPadding:Int? = null
) {
  this.layoutManager = LinearLayoutManager(activity)
  // Unlike the first overload, the adapter is attached before the divider decoration is added.
  this.adapter = adapter
  activity?.run {
    if (isDivider) this@init.addItemDecoration(SimpleDividerDecoration(
      this,
      dividerPadding
    ))
  }
}

/**-------------------------------editText焦点--------------------------*/
/**
 * editText焦点跳转功能扩展
 *   editText.enterJumpNextView(binding.rfReceiptWarehousing)
 */
fun EditText.enterJumpNextView(view: View) {
  // When the text gains a CR or LF, such as a trailing Enter, both are stripped and focus moves to
  // view; for example "ABC123\n" becomes "ABC123".
  afterTextChange { editable ->
    if (editable.contains("\r") || editable.contains("\n")) {
      // setText fires afterTextChange again, but the new text holds no line break, so the branch
      // does not repeat.
      setText(editable.replace("\r", "").replace("\n", ""))
      view.jumpFocus()
    }
  }
}

/**获取焦点时需要跳转的View*/
fun View.jumpFocus() {
  this.requestFocus()
  if (this is EditText) {
    // Passes the current text length as the position, placing the cursor after the last character.
    setSelectionEtx(this, this.text.length)
  }
}

/**-------------------------------加载数据--------------------------*/
/**
 * 设置刷新数据扩展
 *  *      loadListData(
 *                     list,
 *                     mleAdapter1,
 *                     isRefresh = isRefresh,
 *                     swipeRefreshLayout =binding.rfSwipe
 *                 )
 */
fun <T:Any>loadListData(
  isRefresh:Boolean = false,
  listData: List<T>,
  baseQuickAdapter: BaseQuickAdapter<T, *>?,
  swipeRefreshLayout: SmartRefreshLayout
) {
  // false finishes the load-more animation and appends the page; true finishes the refresh and
  // replaces the whole list. An empty list clears the adapter on refresh and adds nothing on
  // load-more. With a null adapter the layout still stops its animation.
  if (!isRefresh) {
    //不刷新，加载
    swipeRefreshLayout.finishLoadMore()
    baseQuickAdapter?.addData(listData)

  } else {
    //刷新
    swipeRefreshLayout.finishRefresh()
    baseQuickAdapter?.setList(listData)
  }
}

/**
 * View的点击区域扩展方法（上下左右）
 *size -> dp
 *  例如：tvDevTaskNo.setExpandTouchArea(50.dp)
 */
fun View.setExpandTouchArea(size: Int = 15) {
  // The view must already have a View parent; if parent is null or is not a View, this cast
  // throws.
  val parentView = parent as View
  // Posting defers the work until after layout, so getHitRect returns laid-out bounds.
  parentView.post {
    val bounds = Rect()
    getHitRect(bounds)
    // size is added to each edge as raw pixels; a hit rect (10,10)-(110,50) with the default 15
    // becomes (-5,-5)-(125,65).
    bounds.top -= size
    bounds.bottom += size
    bounds.left -= size
    bounds.right += size
    // A parent holds a single TouchDelegate, so a later call on a sibling in the same parent
    // replaces this one.
    parentView.touchDelegate = TouchDelegate(bounds, this)
  }
}

/**
 * view的点击区域扩展只扩张上下区域
 *
 */
fun View.setExpandTouchAreaTopDown(size: Int = 15) {
  // Same as setExpandTouchArea, but only the top and bottom edges grow; the width is left as is.
  val parentView = parent as View
  parentView.post {
    val bounds = Rect()
    getHitRect(bounds)
    bounds.top -= size
    bounds.bottom += size
    parentView.touchDelegate = TouchDelegate(bounds, this)
  }
}



/**加载网络图片设置默认和失败图片*/
fun ImageView.setImageUrl(url: String) {
  // Shows img_default while loading and img_error if the request fails.
  Glide.with(context)
    .load(url)
    .placeholder(R.mipmap.img_default)
    .error(R.mipmap.img_error)
    .into(this)

}

/**加载网络图片设置默认和失败图片*/
fun ImageView.setImageUrl(url: Any) {
  // Accepts any model Glide's load takes, for example a resource id or a file, not only a URL
  // string.
  Glide.with(context)
    .load(url)
    .placeholder(R.mipmap.img_default)
    .error(R.mipmap.img_error)
    .into(this)
}

/**
 * ImageView 加载图片扩展函数，支持网络/本地图片，兼容占位图和失败图
 * @param model 图片地址（网络 URL 或本地路径，空白 String 时仅加载占位图）
 * @param placeholder 占位图（Int 类型为 drawable 资源 ID，其他类型或为空时使用默认占位图）
 * @param error 加载失败图（Int 类型为 drawable 资源 ID，其他类型或为空时使用默认失败图）
 */
fun ImageView.loadImageWithGlide(
  model: Any?,
  placeholder: Any?,
  error: Any?
) {
  // 1. 处理 model：空白 String 视为无效，其他类型原样加载
  val loadUrl = if (model is String && model.isBlank()) null else model

  // 2. 初始化 Glide 请求构建器
  var builder = Glide.with(context).load(loadUrl)

  // 3. 设置占位图（非 Int 或为空时使用默认占位图）
  placeholder?.let {
    // A non-Int placeholder, such as a Drawable, is ignored and the default placeholder is used
    // instead.
    builder = if (it is Int) builder.placeholder(it) else builder.placeholder(R.mipmap.img_default)
  } ?: run {
    builder = builder.placeholder(R.mipmap.img_default)
  }

  // 4. 设置加载失败图（非 Int 或为空时使用默认失败图）
  error?.let {
    // Same rule for the error image: only an Int resource id is honoured.
    builder = if (it is Int) builder.error(it) else builder.error(R.mipmap.img_error)
  } ?: run { builder = builder.error(R.mipmap.img_error) }

  // 5. 添加加载监听
  builder.listener(object : RequestListener<Drawable> {
    // 图片加载失败回调
    override fun onLoadFailed(
      e: GlideException?,
      model: Any?,
      target: Target<Drawable>?,
      isFirstResource: Boolean
    ): Boolean {
      // 日志打印：记录失败原因（model 为加载的 url/本地路径）
      val errorMsg = e?.message ?: "未知错误"
      // The 196x196 in the message is fixed text, not the measured size of the target.
      LogUtils.e(
        "GlideLoadError",  // 日志 Tag
        "图片加载失败（尺寸[${196}x${196}]）：model=$model, error=$errorMsg",
        e
      )
      setImageResource(if (error is Int) error else R.mipmap.img_error)
      // Because this returns true, Glide does not apply its own error drawable, so the failure image
      // is set here from the error passed in, or img_error when it is not an Int.
      return true  // 返回 true 表示已自行处理失败，Glide 不再更新 target
    }
    // 图片加载成功回调（交由 Glide 默认处理）
    override fun onResourceReady(
      resource: Drawable,
      model: Any,
      target: Target<Drawable>?,
      dataSource: DataSource,
      isFirstResource: Boolean
    ): Boolean {

      // Returning false lets Glide put the loaded drawable into the ImageView.
      return false
    }
  }).into(this)
}
/**
 * 可见
 */
fun View?.visible() {
  // Nullable receivers let callers pass optional views; null is skipped silently.
  this?.visibility = View.VISIBLE
}

/**
 * 隐藏
 */
fun View?.gone() {
  this?.visibility = View.GONE
}

/**
 * 可见
 */
fun visible(vararg views: View?) {
  // Each null entry in views is skipped.
  views.forEach { it.visible() }
}

/**
 * 隐藏
 */
fun gone(vararg views: View?) {
  views.forEach { it.gone() }
}

/**
 *占位
 */
fun View?.inVisible() {
  this?.visibility = View.INVISIBLE
}

/**
 * 可见
 */
fun BaseViewHolder.visible(viewId: Int) {
  getView<View>(viewId).visible()
}

/**
 * 隐藏
 */
fun BaseViewHolder.gone(viewId: Int) {
  getView<View>(viewId).gone()
}

fun BaseViewHolder.setBackgroundExt(
  viewId: Int,
  bodyColor: Int = Color.WHITE,
  borderColor: Int = bodyColor,
  borderWidth: Int = 0,
  radius: Any = 0f
): BaseViewHolder {
  // Each call builds a new GradientDrawable and replaces the view's background.
  getView<View>(viewId).apply {
    GradientDrawable().run {
      shape = GradientDrawable.RECTANGLE
      setColor(bodyColor)
      setStroke(borderWidth, borderColor)
      // Only Int and Float radii apply; an Int such as 8 becomes 8f, and any other type leaves the
      // corners square.
      if (radius is Int)
        cornerRadius = radius.toFloat()
      if (radius is Float)
        cornerRadius = radius

      background = this
    }
  }
  // Returns the holder so calls can be chained.
  return this
}

/**
 * @param viewId 必须值。view view的id
 * @param bodyColor 可选值 #000000 view的背景颜色
 * @param borderColor 可选值 #000000 view的边框颜色
 * @param borderWidth 可选值 view的边框宽度
 * @param radius 可选值 四个角的圆角（左上、右上、右下、左下），需正好传 4 个
 */

fun BaseViewHolder.setBackgroundExt(
  viewId: Int,
  bodyColor: Int = Color.WHITE,
  borderColor: Int = bodyColor,
  borderWidth: Int = 0,
  vararg radius: Float?
): BaseViewHolder {
  getView<View>(viewId).apply {
    try {
      GradientDrawable().run {

        shape = GradientDrawable.RECTANGLE

        setColor(bodyColor)

        setStroke(borderWidth, borderColor)

        // Any count other than exactly four leaves the corners square.
        if (radius.size == 4) {

          // Each corner takes two equal x/y values in the order top-left, top-right, bottom-right,
          // bottom-left, and null counts as 0; for example (8f, 8f, null, null) rounds only the
          // top corners.
          cornerRadii = floatArrayOf(
            radius[0] ?: 0f,
            radius[0] ?: 0f,  //左上

            radius[1] ?: 0f,
            radius[1] ?: 0f, //右上

            radius[2] ?: 0f,
            radius[2] ?: 0f, //右下

            radius[3] ?: 0f,
            radius[3] ?: 0f   //左下
          )
        }

        background = this
      }

    } catch (e: Exception) {
      // If an exception is thrown, it is logged and the view keeps its previous background.
      LogUtils.e(e.localizedMessage)
    }

  }
  return this
}
