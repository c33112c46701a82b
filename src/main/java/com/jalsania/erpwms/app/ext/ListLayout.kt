/*
 * ListLayout is a RecyclerView that owns its adapter and row list. Callers register a view builder
 * per view type through Item(type) { ... }, and can add a type selector and a grid span lookup
 * before feeding rows through setData, the data property or an ObservableData. An empty list shows
 * a single row built by the TYPE_EMPTY builder. onLoadMore adds a footer row and asks for the next
 * page when scrolling stops at the bottom. The page counter is shared between setData and
 * onLoadMore: page 1 replaces the rows, later pages append, and an empty or dropped later page
 * steps page back.
 */
package com.jalsania.erpwms.app.ext

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R

class ListLayout<T> : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The holder keeps the Item whose closures were registered when its view was built, so binding
     * only replays them with the new data.
     */
    inner class DataViewHolder(private val item: Item<T>, view: View) : ViewHolder(view) {
        fun bind(data: T) {
            item.position = bindingAdapterPosition
            item.bind(data)
        }
    }

    private var enableLoadMore = false

    private var listAdapter: ListAdapter = ListAdapter()

    private val dataList: MutableList<T> = mutableListOf()

    /**
     * Builders are keyed by view type, and registering the same type again replaces the earlier
     * builder.
     */
    private var itemMap: MutableMap<Int, Item<T>.() -> View> = linkedMapOf()

    private var itemType: ((T) -> Int)? = null

    private var page = 1

    init {
        adapter = listAdapter
        // Registered under TYPE_EMPTY, this builds the only row shown while dataList is empty, and
        // a caller can replace it with its own Item(Int.MIN_VALUE).
        Item(Int.MIN_VALUE) {
            textView {
                _size(-1, -1)
                gravity(Gravity.CENTER_VERTICAL)
                gravity(Gravity.CENTER)
                text = StringUtils.getStr(this, R.string.wms_no_data_available)
            }
        }
    }

    fun getSpanSize(spanSize: (T) -> Int) {
        // This has effect only when a GridLayoutManager is already set, so it must be called after
        // the layout manager is assigned.
        if (layoutManager !is GridLayoutManager) return
        val gridLayoutManager = layoutManager as GridLayoutManager
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // the empty and load-more rows have no data and take the full width
                val viewType = listAdapter.getItemViewType(position)
                if (viewType == TYPE_EMPTY || viewType == TYPE_LOAD_MORE) return gridLayoutManager.spanCount
                return spanSize(dataList[position])
            }
        }
    }

    /**
     * The default type 0 matches what RecyclerView's getItemViewType returns when no getItemType
     * selector is set.
     */
    fun Item(itemType: Int = 0, item: Item<T>.() -> View) {
        itemMap[itemType] = item
    }

    fun getItemType(itemType: (T) -> Int) {
        this.itemType = itemType
    }

    context(LifecycleOwner)
    fun <L : List<T>> setData(liveData: ObservableData<L>) {
        liveData.observeOwner(this@LifecycleOwner) {
            setData(it)
        }
    }

    /** Same as the context form above, with the owner passed explicitly. */
    @JvmName("setDataOf")
    fun <L : List<T>> setData(owner: LifecycleOwner, liveData: ObservableData<L>) {
        liveData.observeOwner(owner) {
            setData(it)
        }
    }

    fun setData(list: List<T>) { // NOTE list只能传新的
        kotlin.run {
            // The list is dropped, not queued, while layout is computing or scrolling. A dropped
            // later page steps page back, so the next load-more asks for it again.
            if (isComputingLayout) { if (page > 1) page--; return }
            if (scrollState != SCROLL_STATE_IDLE) { if (page > 1) page--; return } // 滚动时不刷新
        }
        if (adapter == null) adapter = listAdapter
        // Example: page 1 with 20 rows replaces the list. Load-more then sets page 2, and 20 more
        // rows append to make 40. An empty reply steps page back to 1, so the next bottom scroll
        // asks for page 2 again.
        if (list.isEmpty()) {
            kotlin.run {
                if (page == 1) dataList.clear() else page--
            }
        } else {
            kotlin.run {
                if (page == 1) dataList.clear()
            }
            dataList.addAll(list)
        }
        // A full refresh is used because a replace and an append both change the row count.
        listAdapter.notifyDataSetChanged()
    }

    /** The shown rows; assigning is the same as setData(list). */
    @set:JvmName("assignData")
    var data: List<T>
        get() = dataList
        set(value) = setData(value)

    /**
     * The position must be within 0..data.size, and the page counter is left unchanged.
     */
    fun addData(data: T, position: Int) {
        dataList.add(position, data)
        listAdapter.notifyItemInserted(position)
    }

    /**
     * The call is skipped while layout is computing or scrolling, and unlike setData it leaves
     * page untouched.
     */
    fun updateData(position: Int) {
        kotlin.run {
            if (isComputingLayout) return
            if (scrollState != SCROLL_STATE_IDLE) return // 滚动时不刷新
        }
        listAdapter.notifyItemChanged(position)
    }

    fun clearData() {
        page = 1
        dataList.clear()
        listAdapter.notifyDataSetChanged()
    }

    fun onRefresh(block: () -> Unit) {
        page = 1
        // TODO: 适配
    }

    fun setEnableLoadMore(b: Boolean) {
        enableLoadMore = b
    }

    /**
     * The callback gets page after it is incremented, so the first trigger from page 1 passes 2.
     * Each call adds one more scroll listener and re-registers the footer builder.
     */
    fun onLoadMore(block: (Int) -> Unit) {
        enableLoadMore = true
        Item(Int.MAX_VALUE) {
            textView {
                _size(-1, -2)
                gravity(Gravity.CENTER_VERTICAL)
                padding(getDp(10), 0)
                gravity(Gravity.CENTER)
                text = "正在加载..."
            }
        }
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (enableLoadMore
                    && newState == SCROLL_STATE_IDLE
                    && canScrollVertically(1).not()
                ) {
                    block(++page)
                }
            }
        })
    }

    inner class ListAdapter : Adapter<DataViewHolder>() {

        /**
         * Example: 0 rows give 1, the empty row. 10 rows with load-more on give 11, and the last
         * one is the footer.
         */
        override fun getItemCount(): Int {
            return if (dataList.isEmpty()) {
                1
            } else if (enableLoadMore) {
                dataList.size + 1
            } else {
                dataList.size
            }
        }

        /**
         * The empty check comes first, so while dataList is empty every position is TYPE_EMPTY,
         * even with load-more enabled.
         */
        override fun getItemViewType(position: Int): Int {
            return if (dataList.isEmpty()) {
                TYPE_EMPTY
            } else if (enableLoadMore && position == dataList.size) {
                TYPE_LOAD_MORE
            } else if (itemType == null) {
                super.getItemViewType(position)
            } else {
                itemType!!.invoke(dataList[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
            val item = Item<T>()
            // Every type returned by the getItemType selector needs a builder in itemMap,
            // otherwise this throws.
            val view = itemMap[viewType]!!.invoke(item)
            // A builder may return a view that already has a parent, so it is detached first,
            // since RecyclerView needs the holder's view to be parentless.
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            return DataViewHolder(item, view)
        }

        override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
            // The empty and footer rows have no data, so nothing is bound for them.
            when(getItemViewType(position)) {
                TYPE_EMPTY,
                TYPE_LOAD_MORE -> {
                }
                else -> holder.bind(dataList[position])
            }
        }
    }

    companion object {
        /**
         * A caller's own view types must avoid Int.MIN_VALUE and Int.MAX_VALUE, which these two
         * rows use.
         */
        const val TYPE_EMPTY = Int.MIN_VALUE
        const val TYPE_LOAD_MORE = Int.MAX_VALUE
    }

}
