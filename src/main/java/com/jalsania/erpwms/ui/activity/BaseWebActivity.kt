/*
 * Builds the whole screen in code: a vertical LinearLayout holding the toolbar and a progress bar
 * at wrap height, with the WebView taking the remaining space. Page loads keep http and https
 * inside the WebView, while other schemes and downloads go through openExternal as an ACTION_VIEW
 * intent. The toolbar back arrow and the system back button share goBack. The title comes from the
 * extra or, when that is empty, from the loaded page.
 */
package com.jalsania.erpwms.ui.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.jalsania.erpwms.ui.widget.MyToolbar

/**
 * 网页页面：在 WebView 中打开传入的链接；下载链接交给系统处理（如新版本安装包）。
 */
class BaseWebActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var toolbar: MyToolbar

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing url extra becomes empty, and the load at the end of onCreate is then skipped,
        // leaving a blank page.
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        toolbar = MyToolbar(this).apply {
            setTitle(intent.getStringExtra(EXTRA_TITLE).orEmpty())
            showBack(true)
            clickBackCall { goBack() }
        }
        progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal).apply {
            // onProgressChanged reports 0 to 100, so this max lets those values be set directly.
            max = 100
        }
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Wide viewport together with overview mode lays a page out at its declared width and
            // zooms out to fit the screen.
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // A URL without a scheme gives null here and falls through to openExternal.
                    val scheme = request.url.scheme
                    // http(s) stays in the page; other schemes (market:, intent:) go to the system
                    if (scheme == "http" || scheme == "https") return false
                    openExternal(request.url)
                    return true
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    progressBar.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    progressBar.visibility = View.GONE
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    progressBar.progress = newProgress
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    // The extra is read again on each call, so a title given by the caller is
                    // never replaced by page titles; with none given, each loaded page updates the
                    // toolbar.
                    if (intent.getStringExtra(EXTRA_TITLE).isNullOrEmpty()) toolbar.setTitle(title)
                }
            }
            // Only the URL is used; user agent, content disposition, MIME type and length are
            // ignored, and the app that handles the intent fetches the file.
            setDownloadListener { downloadUrl, _, _, _, _ -> openExternal(Uri.parse(downloadUrl)) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(progressBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Height 0 with weight 1 gives the WebView all the space left after the toolbar and
            // the progress bar.
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // Registered with this activity as owner and always enabled, so system back goes through
        // goBack for as long as the screen exists.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = goBack()
        })
        if (url.isNotEmpty()) webView.loadUrl(url)
    }

    /** Back walks the page history first, then closes the screen. */
    private fun goBack() {
        if (webView.canGoBack()) webView.goBack() else finish()
    }

    private fun openExternal(uri: Uri) {
        try {
            // If no app handles the URI, the exception is only printed and the current page stays.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Stops any load and releases the WebView before the activity itself is torn down.
        webView.stopLoading()
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        /**
         * 打开网页
         */
        fun start(context: Context, url: String?, title: String? = null) {
            // A null url or title puts a null extra, which onCreate reads back as empty.
            val intent = Intent(context, BaseWebActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
