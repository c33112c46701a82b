/*
 * Generic RecyclerView adapter whose rows are described by a caller-supplied function that maps
 * each element and position to an Item. getItemViewType calls that function and caches the Item by
 * position. onCreateViewHolder finds the layout for a view type in that cache, and
 * onBindViewHolder runs the cached Item's binding block. A position must therefore pass through
 * getItemViewType before it is created or bound.
 */
package com.jalsania.erpwms.ui.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表适配器
 */
class ListAdapter<D>(private val item: ListAdapter<D>.(D, Int) -> Item<ViewDataBinding>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mDataList = mutableListOf<D>()
    /**
     * Keyed by adapter position and filled only in getItemViewType; entries are overwritten but
     * never removed.
     */
    private val mItemArray = SparseArray<Item<ViewDataBinding>>()
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = item(mDataList[position], position)
        mItemArray.put(position, item)
        return item.viewType
    }

    /**
     * Scans every cached Item and keeps the resId of the last one whose viewType matches; the
     * result stays -1 if none matches.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemLayout = mItemArray.run {
            var layoutId = -1
            (0 until size()).forEach { index ->
                keyAt(index)
                val item = valueAt(index)
                if (item.viewType == viewType) {
                    layoutId = item.resId
                }
            }
            layoutId
        }
        val view = LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Creates or fetches the data binding of the row's view on each bind and hands it to the
        // Item cached for this position.
        val viewBinding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
        mItemArray[position].binding.invoke(viewBinding!!)
    }

    /**
     * Page 1 replaces the list, and any other page appends: 10 rows followed by setData(five rows,
     * page = 2) give 15.
     */
    fun setData(data: List<D>, page: Int = 1) {
        if (page == 1) mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    fun getData(): List<D> {
        return mDataList
    }
}
