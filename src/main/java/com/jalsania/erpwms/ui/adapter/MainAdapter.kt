/*
 * Binds main-menu tiles. Each tile shows its text, plus either an icon or, for number-type items,
 * an unread count that replaces the icon.
 */
package com.jalsania.erpwms.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.MainItemBean

class MainAdapter : BaseQuickAdapter<MainItemBean, BaseViewHolder>(R.layout.item_main_menu_layout) {

    override fun convert(holder: BaseViewHolder, item: MainItemBean) {
        // imageUrl is passed to setImageResource, so it holds a drawable resource id, not a URL.
        holder.getView<ImageView>(R.id.iv_head)
            .setImageResource(item.imageUrl)
        holder.setText(R.id.tv_body,item.text)

        if (item.isNumType){
            holder.setVisible(R.id.tv_num,true)
                .setGone(R.id.iv_head,true)
                .setText(R.id.tv_num, item.unreadNum.toString())
        }else{
            holder.setGone(R.id.tv_num,true)
                .setVisible(R.id.iv_head,true)
        }


        // The top section is removed only at adapter positions 2 and 3, the third and fourth
        // tiles, and is shown everywhere else.
        if (holder.absoluteAdapterPosition == 2 || holder.absoluteAdapterPosition == 3) {
            holder.setGone(R.id.ll_top, true)
        } else {
            holder.setVisible(R.id.ll_top, true)
        }
    }
}
