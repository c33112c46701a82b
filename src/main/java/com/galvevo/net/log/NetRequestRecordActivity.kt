/*
 * A screen that lists recorded network requests loaded through LocalNetRecordIO, with
 * pull-to-refresh and per-item expand or collapse. onCreate wires a RecyclerView to a ListAdapter,
 * starts the first load with LocalNetRecordIO.get(this) and configures the refresh header; each
 * pull-to-refresh repeats that same get call. Results come back through the CallBack methods
 * onSuccess and fail. Both post to the UI thread, replace the adapter's data, switch between the
 * list and the empty view, and end the refresh animation. The adapter reports taps through
 * onItemExpansionSwitch, which toggles the tapped item's flag and redraws only that row.
 */
package com.galvevo.net.log

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvevo.core.Cxt
import com.galvevo.core.tkrefreshlayout.RefreshListenerAdapter
import com.galvevo.core.tkrefreshlayout.TwinklingRefreshLayout
import com.galvevo.core.tools.StatusBarUtil
import com.galvevo.core.widegt.CustomRefreshHeadView
import com.galvevo.net.R

class NetRequestRecordActivity : AppCompatActivity(), LocalNetRecordIO.CallBack, ListAdapter.OnItemExpansionSwitchListener {

    /**
     * Created in onCreate; the callbacks reach it through safe calls.
     */
    var mListAdapter: ListAdapter?= null
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, NetRequestRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Cxt.getColor(R.color.c_1a1a1a)
        StatusBarUtil.setWindowStatusBarColor(this, R.color.c_ffffff)
        StatusBarUtil.setStatusBarLightMode(window)
        setContentView(R.layout.view_com_levine_http_capture_refresh_list)
        // With a single column, the grid lays rows out like a vertical list.
        val gridLayoutManager = GridLayoutManager(this, 1)
        findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager = gridLayoutManager
        mListAdapter = ListAdapter()
        mListAdapter?.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.recycler_view)?.adapter = mListAdapter

        // The results may be delivered off the main thread, which is why onSuccess and fail wrap
        // their work in runOnUiThread.
        LocalNetRecordIO.get(this)
        val head = CustomRefreshHeadView(this)
        head.setLayoutBackground(Cxt.getColor(R.color.c_f5f6f8))
        head.setArrowResource(R.mipmap.refresh_head_arrow)
        findViewById<TwinklingRefreshLayout>(R.id.refresh_view)?.setHeaderView(head)
        findViewById<TwinklingRefreshLayout>(R.id.refresh_view)?.setHeaderHeight(100f)
        findViewById<TwinklingRefreshLayout>(R.id.refresh_view)?.setMaxHeadHeight(200f)
        // Only pull-down refresh is kept; load-more and overscroll are switched off.
        findViewById<TwinklingRefreshLayout>(R.id.refresh_view)?.setEnableLoadmore(false)
        findViewById<TwinklingRefreshLayout>(R.id.refresh_view)?.setEnableOverScroll(false)
        findViewById<TwinklingRefreshLayout>(R.id.refresh_view)?.setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    LocalNetRecordIO.get(this@NetRequestRecordActivity)
                }
            })
        findViewById<TextView>(R.id.tvClean)?.setOnClickListener(ClearClickListener(this))
        findViewById<ImageView>(R.id.ivBack)?.setOnClickListener {
            finish()
        }

    }


    override fun onSuccess(captureBean: CaptureBean) {
        runOnUiThread {
            val sectionList: MutableList<CaptureBean.Data> = ArrayList()
            // Every item is reset to collapsed, so a reload discards any expansions the user made.
            for (data in captureBean.data) {
                data.isExpansion = false
                sectionList.add(data)
                // Only the item found at index 0 gets position = 1, and the others keep their
                // existing value. indexOf compares with equals, so a later item equal to the first
                // would also match.
                if (captureBean.data.indexOf(data) == 0) {
                    data.position = 1
                }
            }
            // The list is shown even when captureBean.data is empty; the empty view appears only
            // through fail.
            mListAdapter?.setData(sectionList)
            findViewById<TextView>(R.id.tv_empty)?.isVisible = false
            findViewById<RecyclerView>(R.id.recycler_view)?.isVisible = true
            findViewById<TwinklingRefreshLayout>(R.id.refresh_view)?.finishRefreshing()
        }
    }

    override fun fail(message: String) {
        runOnUiThread {
            // An empty list is set so that old records do not stay in the adapter while the empty
            // view is shown.
            mListAdapter?.setData(ArrayList())
            findViewById<TextView>(R.id.tv_empty)?.isVisible = true
            findViewById<RecyclerView>(R.id.recycler_view)?.isVisible = false
            findViewById<TwinklingRefreshLayout>(R.id.refresh_view)?.finishRefreshing()
        }
    }


    override fun onItemExpansionSwitch(data: CaptureBean.Data, position: Int) {
        // The flag is changed on the same object the adapter holds. The row is then rebound, and
        // the list scrolls so that this row is on screen.
        data.isExpansion = !data.isExpansion
        mListAdapter?.notifyItemChanged(position)
        findViewById<RecyclerView>(R.id.recycler_view)?.scrollToPosition(position)
    }

}
