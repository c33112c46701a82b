/*
 * Drives a RecyclerView from a list of T by asking the subclass for an Item per element, where
 * each Item carries a layout resource, a view type and bind and click callbacks. getItemViewType
 * builds that Item, caching it by position and its layout by type. onCreateViewHolder then
 * inflates the cached layout, and onBindViewHolder hands a data binding of the view to the cached
 * Item, so RecyclerView asking for the type before create and bind is what fills the caches in
 * time. When the list is empty, an empty-view layout is set and showing is on, one placeholder row
 * replaces the items.
 */
package com.jalsania.erpwms.ui.adapter

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.showToastOnly
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * View type used for the single empty-view row.
 */
private const val EMPTY_VIEW_TYPE = -999

/**
 *    desc   : 基础Adapter，实现快速开发
 */
abstract class BaseAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getData and data return this same list, so changes made through them are not followed by any
     * notify call.
     */
    private val mDataList = mutableListOf<T>()
    /**
     * Item per position, written by getItemViewType and read back in onBindViewHolder; an entry
     * stays until a later lookup at the same position overwrites it.
     */
    private val mItemArray = SparseArray<Item<ViewDataBinding>>()
    /**
     * Maps view type to layout resource; if two Items share a type, the last one looked up decides
     * the layout.
     */
    private val mItemTypeArray = SparseIntArray()
    /**
     * -1 means a linear list; any other value is used as the grid column count when the adapter is
     * attached.
     */
    private var mSpanCount = -1
    /**
     * While null, no placeholder row is ever shown.
     */
    private var emptyViewResId: Int? = null
    private var isShowEmptyView = true

    fun setEmptyView(resId: Int) {
        this.emptyViewResId = resId
        // Refreshes so an already empty list gains its placeholder row at once.
        notifyDataSetChanged()
    }

    /**
     * Unlike setEmptyView this does not notify, so the change only shows after the next refresh.
     */
    fun isShowEmptyView(show: Boolean) {
        this.isShowEmptyView = show
    }

    /**
     * Example: an empty list with a layout set and showing on gives a count of 1; the same list
     * with no layout gives 0.
     */
    override fun getItemCount(): Int = if (mDataList.isEmpty() && isShowEmptyView && emptyViewResId != null) 1 else mDataList.size

    override fun getItemViewType(position: Int): Int {
        if (mDataList.isEmpty() && isShowEmptyView && emptyViewResId != null) {
            return EMPTY_VIEW_TYPE
        }
        // Building and caching the Item here lets create and bind run without calling getItem
        // again.
        val item = getItem(mDataList[position], position)
        mItemArray.put(position, item)
        mItemTypeArray.put(item.type, item.resId)
        return item.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == EMPTY_VIEW_TYPE && isShowEmptyView && emptyViewResId != null) {
            val view = LayoutInflater.from(parent.context).inflate(emptyViewResId!!, parent, false)
            object : RecyclerView.ViewHolder(view) {}
        } else {
            // The layout comes from mItemTypeArray, filled for this type in getItemViewType.
            val view = LayoutInflater.from(parent.context)
                .inflate(mItemTypeArray[viewType], parent, false)
            object : RecyclerView.ViewHolder(view) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder row has no data and no Item to bind.
        if (holder.itemViewType == EMPTY_VIEW_TYPE){
            return
        }
        val item = mItemArray[position]
        // The non-null assertion requires every Item layout to be a data binding layout.
        val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)!!
        item.onBind(binding)
        // A click runs the adapter callback, then the Item callback, then the analytics tracking
        // call.
        holder.itemView.setOnClickListener {
            onItemClick(mDataList[position], position)
            item.onClick(binding)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null) {
            // setSpanCount must be called before attaching to get a grid, and nothing is replaced
            // if the RecyclerView already has a layout manager.
            recyclerView.layoutManager = if (mSpanCount == -1) {
                LinearLayoutManager(recyclerView.context)
            } else GridLayoutManager(recyclerView.context, mSpanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The placeholder row spans every column.
                        if (mDataList.isEmpty() && isShowEmptyView && emptyViewResId != null) {
                            return mSpanCount
                        }
                        // Example: with 3 columns, an override returning 3 for a header makes it
                        // full width.
                        return getSpanSize(mDataList[position], position)
                    }
                }
            }
        }
    }

    /**
     * 根据类型获取具体的Item
     */
    abstract fun getItem(data: T, position: Int): Item<ViewDataBinding>

    /**
     * 默认为1，表示瀑布流中占据的列数，若子Item需要占据瀑布流中不同的列数，则重写该方法
     */
    open fun getSpanSize(data: T, position: Int) = 1

    /**
     * Item点击事件
     */
    open fun onItemClick(data: T, position: Int) {

    }

    /**
     * Page 1 clears and then adds; a later page with no rows shows the no-more-data toast and
     * keeps the list as it is; any other call appends. Example: setData(a) then setData(b, 2)
     * gives a followed by b.
     */
    fun setData(dataList: List<T>, page: Int = 1) {
        when {
            page == 1 -> {
                mDataList.clear()
            }
            page > 1 && dataList.isEmpty() -> {
                StringUtils.getStr(R.string.wms_no_more_data).showToastOnly()
                return
            }
        }
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    fun getData(): List<T> {
        return mDataList
    }

    /**
     * Property form of [getData] for callers that read or change `adapter.data` in place.
     */
    val data: MutableList<T>
        /**
         * The JVM name keeps this getter from clashing with getData(), which has the same
         * signature.
         */
        @JvmName("dataList") get() = mDataList

    fun setSpanCount(spanCount: Int) {
        mSpanCount = spanCount
    }

    /**
     * The type defaults to the layout id, so Items sharing a layout share a view type and recycled
     * holders.
     */
    abstract class Item<B : ViewDataBinding>(@LayoutRes val resId: Int, val type: Int = resId) {
        /**
         * 绑定数据时调用
         */
        abstract fun onBind(binding: B)

        /**
         * Item的点击事件，可用于添加点击事件
         */
        open fun onClick(binding: B) {
        }
    }

}
