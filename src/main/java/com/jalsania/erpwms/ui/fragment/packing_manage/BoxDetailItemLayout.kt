/*
 * Builds the views for one product in a packed box and registers lambdas on the Item, so each
 * field is filled from whichever ProductModel the item holds. The class is itself a function from
 * Item to View, so an instance can be passed wherever an (Item<ProductModel>) -> View is expected.
 * The card stacks a tinted parcel header, whose visibility follows isShipment, on top of a white
 * body. The body holds the image and name, then four label/value rows for sku, fnsku, store and
 * packed count. Every child is added to its parent before it is sized and styled, and the root
 * comes back already attached to listLayout.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.Item
import com.jalsania.erpwms.app.ext.ListLayout
import com.jalsania.erpwms.app.ext._size
import com.jalsania.erpwms.app.ext.background
import com.jalsania.erpwms.app.ext.border
import com.jalsania.erpwms.app.ext.color
import com.jalsania.erpwms.app.ext.font
import com.jalsania.erpwms.app.ext.getDp
import com.jalsania.erpwms.app.ext.gravity
import com.jalsania.erpwms.app.ext.margin
import com.jalsania.erpwms.app.ext.padding
import com.jalsania.erpwms.data.model.bean.ProductModel
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView

/**
 * 商品列表item
 */
internal class BoxDetailItemLayout(
    private val listLayout: ListLayout<ProductModel>,
    private val fragment: BoxDetailFragment
) : (Item<ProductModel>) -> View {
    /**
     * Runs once per row. Only the setText, setVisible, setUrl and setClickImageViewer lambdas
     * depend on the product, so the labels, colors and sizes are fixed when the views are created.
     */
    override fun invoke(item: Item<ProductModel>): View {
        val root = LinearLayout(listLayout.context)
        // The root is added to listLayout here and is also returned at the end, so the caller
        // receives a view whose parent is already listLayout.
        listLayout.addView(root)
        root.apply {
            // -1 and -2 are the values of Android's MATCH_PARENT and WRAP_CONTENT, so the card
            // spans the list's width and grows with its content; the same pair is used throughout.
            _size(-1, -2)
            orientation = LinearLayout.VERTICAL
            margin(getDp(8), 0, 0, 0)

            // 包裹标题栏
            val header = LinearLayout(context)
            addView(header)
            // The icon and parcel text are children of this bar, so the visibility binding below
            // hides or shows all three together.
            header.apply {
                _size(-1, -2)
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                background("#EBF3FF")
                border("#E9EEF7", width = getDp(1))
                padding(getDp(8), getDp(16))
                // The visibility is re-read from the bound product, so only the first product of
                // each shipment (isShipment) gets the parcel bar.
                item.setVisible(this) { it.isShipment }

                // The 20dp icon is the first child of the horizontal bar, so the match-width
                // parcel text after it fills the width that remains.
                val iconWidth = getDp(20)
                val iconHeight = getDp(20)
                val icon = ImageView(context)
                addView(icon)
                icon._size(iconWidth, iconHeight)
                icon.setImageResource(R.mipmap.ic_parcel)

                val parcelText = TextView(context)
                addView(parcelText)
                parcelText.apply {
                    _size(-1, -2)
                    gravity(Gravity.CENTER_VERTICAL)
                    margin(0, 0, getDp(8), 0)
                    color("#0C0E17")
                    font(getDp(14))
                    // setText takes a lambda, not a value, so the text comes from whichever
                    // ProductModel the item holds. The label and shipmentNumber are joined with no
                    // separator, so any spacing has to come from the string resource.
                    item.setText(this) { fragment.getString(R.string.parcel) + it.shipmentNumber }
                }
            }

            // Unlike header, content has no visibility binding, so a product that does not start a
            // shipment shows only this white body.
            val content = LinearLayout(context)
            addView(content)
            content.apply {
                _size(-1, -2)
                orientation = LinearLayout.VERTICAL
                background("#FFFFFF")
                padding(getDp(12), getDp(16))

                //图片 名称
                val productRow = LinearLayout(context)
                addView(productRow)
                productRow.apply {
                    _size(-1, -2)
                    orientation = LinearLayout.HORIZONTAL
                    // CENTER_VERTICAL on the row centers the thumbnail and the name against each
                    // other vertically.
                    gravity = Gravity.CENTER_VERTICAL

                    // This is a 48dp square thumbnail. setUrl and setClickImageViewer both read
                    // imgUrl, so the image shown and the one opened on click come from the same
                    // field.
                    val imageWidth = getDp(48)
                    val imageHeight = getDp(48)
                    val image = ImageView(context)
                    addView(image)
                    image._size(imageWidth, imageHeight)
                    item.setUrl(fragment, image, { it.imgUrl }, R.mipmap.img_error, image.getDp(2))
                    item.setClickImageViewer(fragment, image, { it.imgUrl })

                    // The name uses EllipsizeClickTextView instead of a plain TextView, and its
                    // width of -1 fills what the 48dp image leaves.
                    val nameText = EllipsizeClickTextView(context)
                    addView(nameText)
                    nameText.apply {
                        _size(-1, -2)
                        gravity(Gravity.CENTER_VERTICAL)
                        margin(0, 0, getDp(12), 0)
                        color("#0C0E17")
                        font(getDp(16))
                        item.setText(this) { it.name }
                    }
                }

                //sku
                val skuRow = LinearLayout(context)
                addView(skuRow)
                skuRow.apply {
                    _size(-1, -2)
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    margin(getDp(12), 0, 0, 0)

                    // Each detail row follows one pattern: a wrap-width grey label from a string
                    // resource, then a full-width dark value aligned to the end edge. This keeps
                    // all values lined up on the right whatever the label length.
                    val label = TextView(context)
                    addView(label)
                    label.apply {
                        _size(-2, -2)
                        gravity(Gravity.CENTER_VERTICAL)
                        color("#777777")
                        font(getDp(14))
                        setText(R.string.wms_sku)
                    }
                    val value = TextView(context)
                    addView(value)
                    value.apply {
                        _size(-1, -2)
                        gravity(Gravity.CENTER_VERTICAL)
                        color("#0C0E17")
                        font(getDp(14))
                        gravity(Gravity.END)
                        item.setText(this) { it.sku }
                    }
                }

                //fnSku
                val fnSkuRow = LinearLayout(context)
                addView(fnSkuRow)
                fnSkuRow.apply {
                    _size(-1, -2)
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    margin(getDp(12), 0, 0, 0)

                    val label = TextView(context)
                    addView(label)
                    label.apply {
                        _size(-2, -2)
                        gravity(Gravity.CENTER_VERTICAL)
                        color("#777777")
                        font(getDp(14))
                        setText(R.string.wms_fn_sku)
                    }
                    val value = TextView(context)
                    addView(value)
                    value.apply {
                        _size(-1, -2)
                        gravity(Gravity.CENTER_VERTICAL)
                        color("#0C0E17")
                        font(getDp(14))
                        gravity(Gravity.END)
                        item.setText(this) { it.fnsku }
                    }
                }

                //cdesc
                val storeDescRow = LinearLayout(context)
                addView(storeDescRow)
                storeDescRow.apply {
                    _size(-1, -2)
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    margin(getDp(12), 0, 0, 0)

                    val label = TextView(context)
                    addView(label)
                    label.apply {
                        _size(-2, -2)
                        gravity(Gravity.CENTER_VERTICAL)
                        color("#777777")
                        font(getDp(14))
                        setText(R.string.wms_store_desc)
                    }
                    val value = TextView(context)
                    addView(value)
                    value.apply {
                        _size(-1, -2)
                        gravity(Gravity.CENTER_VERTICAL)
                        color("#0C0E17")
                        font(getDp(14))
                        gravity(Gravity.END)
                        item.setText(this) { it.store }
                    }
                }

                //数量
                val countRow = LinearLayout(context)
                addView(countRow)
                countRow.apply {
                    _size(-1, -2)
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    margin(getDp(12), 0, 0, 0)

                    val label = TextView(context)
                    addView(label)
                    label.apply {
                        _size(-2, -2)
                        gravity(Gravity.CENTER_VERTICAL)
                        color("#777777")
                        font(getDp(14))
                        // Unlike the other labels, this one is built in code from the count string
                        // plus a full-width colon, using the fragment's resources once at creation
                        // rather than per product.
                        text = fragment.getString(R.string.count) + "："
                    }
                    val value = TextView(context)
                    addView(value)
                    value.apply {
                        _size(-1, -2)
                        gravity(Gravity.CENTER_VERTICAL)
                        color("#0C0E17")
                        font(getDp(14))
                        gravity(Gravity.END)
                        // The count packed into this box (quantity_in_case).
                        item.setText(this) { "${it.boxPackedCount}" }
                    }
                }
            }
        }
        return root
    }
}
