/*
 * Builds the view for one product entry entirely in code. It is a vertical card with a tinted
 * header holding a parcel icon and a title, then a white block. That block holds the product name
 * and a row with the image, SKU, FNSKU and store beside a large count, and ends with a closing
 * line. Only the labels are literal text here. Each value is handed to the Item through setText,
 * setVisible or setUrl together with a small binder object, so what each view shows comes from the
 * item.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.Item
import com.jalsania.erpwms.app.ext.ListLayout
import com.jalsania.erpwms.app.ext._size
import com.jalsania.erpwms.app.ext.background
import com.jalsania.erpwms.app.ext.border
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.app.ext.color
import com.jalsania.erpwms.app.ext.font
import com.jalsania.erpwms.app.ext.getDp
import com.jalsania.erpwms.app.ext.gravity
import com.jalsania.erpwms.app.ext.margin
import com.jalsania.erpwms.app.ext.padding
import com.jalsania.erpwms.data.model.bean.ProductModel
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView

/**
 * Row factory for a ListLayout of products. The fragment is passed to the title binder and the
 * image call, and is used to read the store label string.
 */
class ProductItemLayout(
    private val listLayout: ListLayout<ProductModel>,
    private val fragment: AdjustBoxFragment
) : Function1<Item<ProductModel>, View> {
    override fun invoke(data: Item<ProductModel>): View {
        // The cast requires the ListLayout to be a ViewGroup; if it is not, a ClassCastException
        // is thrown before any view is created.
        val group = listLayout as ViewGroup

        val root = LinearLayout(group.context)
        // The root is attached to the list here and is also returned at the end, so callers
        // receive a view that already has a parent.
        group.addView(root)
        // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT: full width, with height
        // following the content.
        root._size(-1, -2)
        root.orientation = LinearLayout.VERTICAL
        root.margin(root.getDp(8))

        val header = LinearLayout(root.context)
        root.addView(header)
        header._size(-1, -2)
        header.orientation = LinearLayout.HORIZONTAL
        header.gravity = Gravity.CENTER_VERTICAL
        header.background("#EBF3FF")
        header.border("#E9EEF7", width = header.getDp(1))
        header.padding(header.getDp(8), header.getDp(16))
        // Visibility is decided per item by ItemVisibilityCondition, so the whole header row, icon
        // and title included, can be hidden while the content below stays.
        data.setVisible(header, ItemVisibilityCondition)
        // 包裹图标
        val icon = ImageView(header.context)
        header.addView(icon)
        icon._size(header.getDp(20), header.getDp(20))
        icon.setImageResource(R.mipmap.ic_parcel)
        val title = TextView(header.context)
        header.addView(title)
        title._size(-1, -2)
        title.gravity(Gravity.CENTER_VERTICAL)
        title.margin(left = title.getDp(8))
        title.color("#0C0E17")
        title.font(title.getDp(14))
        // 包裹名称与标题
        data.setText(title, ItemTitleText(fragment))

        val content = LinearLayout(root.context)
        root.addView(content)
        content._size(-1, -2)
        content.orientation = LinearLayout.VERTICAL
        content.background("#FFFFFF")
        content.padding(content.getDp(8), 0, content.getDp(16), content.getDp(16))
        val nameView = EllipsizeClickTextView(content.context)
        content.addView(nameView)
        nameView._size(-2, -2)
        nameView.gravity(Gravity.CENTER_VERTICAL)
        nameView.color("#0B1019")
        nameView.font(nameView.getDp(14))
        // ItemSecondText supplies the product name line, and the view wraps its own width.
        data.setText(nameView, ItemSecondText)

        // 商品图、SKU、FNSKU、店铺与数量
        val productRow = LinearLayout(content.context)
        content.addView(productRow)
        productRow._size(-1, -2)
        productRow.orientation = LinearLayout.HORIZONTAL
        productRow.gravity = Gravity.CENTER_VERTICAL
        productRow.margin(productRow.getDp(8))

        val image = ImageView(productRow.context)
        productRow.addView(image)
        // The image is a fixed 68 dp square whatever the size of the loaded picture.
        image._size(productRow.getDp(68), productRow.getDp(68))
        // 商品图
        data.setUrl(fragment, image, ItemImageErrorHandler, R.mipmap.img_error)
        // 设置图片查看
        try {
            // The viewer is set once, from the item's data, when the card is built. Null data
            // leaves the image without a viewer. Any exception from clickImageViewer is only
            // printed, so the rest of the card still builds.
            if (data.data != null) image.clickImageViewer(data.data.imgUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val info = LinearLayout(productRow.context)
        productRow.addView(info)
        info._size(-3, -2)
        info.orientation = LinearLayout.VERTICAL
        info.margin(left = info.getDp(8))

        // SKU
        val skuRow = LinearLayout(info.context)
        info.addView(skuRow)
        skuRow._size(-1, -2)
        skuRow.orientation = LinearLayout.HORIZONTAL
        skuRow.gravity = Gravity.CENTER_VERTICAL
        val skuLabel = TextView(skuRow.context)
        skuRow.addView(skuLabel)
        skuLabel._size(-2, -2)
        skuLabel.gravity(Gravity.CENTER_VERTICAL)
        skuLabel.color("#777777")
        skuLabel.font(skuLabel.getDp(14))
        // The label is literal text; only the value beside it is bound per item.
        skuLabel.text = "SKU："
        val skuValue = TextView(skuRow.context)
        skuRow.addView(skuValue)
        skuValue._size(-2, -2)
        skuValue.gravity(Gravity.CENTER_VERTICAL)
        skuValue.color("#0C0E17")
        skuValue.font(skuValue.getDp(14))
        // The SKU value is selectable, so the user can select and copy it.
        skuValue.setTextIsSelectable(true)
        data.setText(skuValue, ItemSkuText)

        // FNSKU
        val fnskuRow = LinearLayout(info.context)
        info.addView(fnskuRow)
        fnskuRow._size(-1, -2)
        fnskuRow.orientation = LinearLayout.HORIZONTAL
        fnskuRow.gravity = Gravity.CENTER_VERTICAL
        val fnskuLabel = TextView(fnskuRow.context)
        fnskuRow.addView(fnskuLabel)
        fnskuLabel._size(-2, -2)
        fnskuLabel.gravity(Gravity.CENTER_VERTICAL)
        fnskuLabel.color("#777777")
        fnskuLabel.font(fnskuLabel.getDp(14))
        fnskuLabel.setTextIsSelectable(true)
        fnskuLabel.text = "FNSKU："
        val fnskuValue = TextView(fnskuRow.context)
        fnskuRow.addView(fnskuValue)
        fnskuValue._size(-2, -2)
        fnskuValue.gravity(Gravity.CENTER_VERTICAL)
        fnskuValue.color("#0C0E17")
        fnskuValue.font(fnskuValue.getDp(14))
        // ItemFnskuText fills the FNSKU value, which uses the same colour and size as the SKU
        // value.
        data.setText(fnskuValue, ItemFnskuText)

        // 店铺
        val storeRow = LinearLayout(info.context)
        info.addView(storeRow)
        storeRow._size(-1, -2)
        storeRow.orientation = LinearLayout.HORIZONTAL
        storeRow.gravity = Gravity.CENTER_VERTICAL
        val storeLabel = TextView(storeRow.context)
        storeRow.addView(storeLabel)
        storeLabel._size(-2, -2)
        storeLabel.gravity(Gravity.CENTER_VERTICAL)
        storeLabel.color("#777777")
        storeLabel.font(storeLabel.getDp(14))
        // The store label is read from a string resource and has the full-width colon appended,
        // while the SKU and FNSKU labels are hard-coded.
        storeLabel.text = fragment.getString(R.string.store) + "："
        val storeValue = TextView(storeRow.context)
        storeRow.addView(storeValue)
        storeValue._size(-2, -2)
        storeValue.gravity(Gravity.CENTER_VERTICAL)
        storeValue.color("#0C0E17")
        storeValue.font(storeValue.getDp(14))
        // ItemStoreText fills the store value in the same style as the other value fields.
        data.setText(storeValue, ItemStoreText)

        // 竖线
        val divider = View(productRow.context)
        productRow.addView(divider)
        // A 1 dp by 50 dp vertical bar separates the product info from the count column.
        divider._size(productRow.getDp(1), productRow.getDp(50))
        divider.margin(0, divider.getDp(12))
        divider.background("#E9EEF7")

        val countColumn = LinearLayout(productRow.context)
        productRow.addView(countColumn)
        countColumn._size(-2, -2)
        countColumn.orientation = LinearLayout.VERTICAL
        // Children are centred horizontally, so the count sits centred above its caption.
        countColumn.gravity(Gravity.CENTER_HORIZONTAL)
        val countValue = TextView(countColumn.context)
        countColumn.addView(countValue)
        countValue._size(-2, -2)
        countValue.gravity(Gravity.CENTER_VERTICAL)
        countValue.color("#0C0E17")
        countValue.font(countValue.getDp(20))
        // The count uses 20 dp text, larger than the 14 dp fields, and its value comes from
        // ItemCountText.
        data.setText(countValue, ItemCountText)
        val countLabel = TextView(countColumn.context)
        countColumn.addView(countLabel)
        countLabel._size(-2, -2)
        countLabel.gravity(Gravity.CENTER_VERTICAL)
        countLabel.margin(countLabel.getDp(4))
        countLabel.color("#525966")
        countLabel.font(countLabel.getDp(12))
        // The caption is a fixed string resource; only the number above it varies per item.
        countLabel.setText(R.string.all_packed_count)

        // 下划线
        val line = View(content.context)
        content.addView(line)
        // A full-width 1 dp rule closes the content block below the product row.
        line._size(-1, content.getDp(1))
        line.margin(line.getDp(8))
        line.background("#E9EEF7")

        // The returned root is already a child of the list from the addView near the top.
        return root
    }
}
