/*
 * Builds, entirely in code, a screen listing products not yet packed, with a top bar holding a
 * back button and title, a thin divider, and one card per product. The rows do not come from this
 * fragment's own view model. They are read from a PackingProductListViewModel, looked up lazily,
 * which prefers the instance owned by a sibling PackingProductListFragment so both screens read
 * the same lists. That lookup first runs while getLayout fills the list, so the result depends on
 * which fragments the parent manager holds at that moment. Each card binds its fields through
 * lambdas over a ProductModel, including a waiting-to-pack count derived from two other counts and
 * clamped at zero.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.app.ext.*
import com.jalsania.erpwms.data.model.bean.ProductModel
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView
import com.jalsania.erpwms.viewmodel.state.PackingProductListViewModel
import com.jalsania.erpwms.viewmodel.state.UnpackedListViewModel

/**
 * 未装箱清单
 */
class UnpackedListFragment : BaseFragment<UnpackedListViewModel>() {

    // 与装箱商品列表页面共用 ViewModel，找不到该页面时取 Activity 范围的
    private val mProductListViewModel: PackingProductListViewModel by lazy {
        // Walks the parent fragment manager's current fragments and compares exact runtime
        // classes, so a subclass of PackingProductListFragment would not match and the first exact
        // match wins. Because the delegate is lazy, this runs only on first access, during
        // getLayout, and the chosen instance is then cached in this fragment for later reads.
        for (fragment in parentFragmentManager.fragments) {
            if (fragment.javaClass == PackingProductListFragment::class.java) {
                // A provider scoped to that fragment yields the same PackingProductListViewModel
                // instance the fragment itself uses, so the lists read here are the ones that
                // screen holds; return@lazy ends the initializer early with it.
                return@lazy ViewModelProvider(fragment).get(PackingProductListViewModel::class.java)
            }
        }
        // Fallback when no matching fragment is present: an activity-scoped instance, which is a
        // separate object from any fragment-scoped one. The activity!! call throws if this
        // fragment is not attached to an activity at first access.
        ViewModelProvider(activity!!).get(PackingProductListViewModel::class.java)
    }

    /**
     * Returns a root view built in code instead of an inflated layout. Children stack vertically
     * in the order they are added: top bar, divider, then the list. In the _size calls, -1 and -2
     * are the values of Android's MATCH_PARENT and WRAP_CONTENT constants.
     */
    override fun getLayout(): LinearLayout {
        val root = LinearLayout(context)
        root.apply {
            _size(-1, -1)
            orientation = LinearLayout.VERTICAL
            background("#F5F6F9")

            // The 48dp bar height equals the back button's 48dp size, so the button fills the
            // bar's height; with 11dp padding on every side, the icon gets 48 - 22 = 26dp.
            val itemTopHeight = getDp(48)
            val topBar = RelativeLayout(context)
            addView(topBar)
            topBar.apply {
                _size(-1, itemTopHeight)
                background("#FFFFFF")

                val back = ImageView(context)
                addView(back)
                back.apply {
                    _size(getDp(48), getDp(48))
                    padding(getDp(11))
                    setImageResource(R.mipmap.ic_left2)
                    // Pops the navigation back stack rather than finishing the activity, returning
                    // to whatever destination opened this list.
                    onClick { nav().popBackStack() }
                }

                val title = TextView(context)
                addView(title)
                title.apply {
                    _size(-2, -2)
                    gravity(Gravity.CENTER_VERTICAL)
                    // The back button and title are both children of a RelativeLayout, so nothing
                    // stops them overlapping; the title's position comes only from the
                    // Gravity.CENTER passed to inLayout, not from the button.
                    inLayout(Gravity.CENTER) {
                        color("#0C0E17")
                        font(getDp(20), Typeface.BOLD)
                        setText(R.string.unpacked_list)
                    }
                }
            }

            // A 1dp line in #E9EEF7 separates the white bar from the #F5F6F9 page background
            // behind the list.
            val dividerHeight = getDp(1)
            val divider = View(context)
            addView(divider)
            divider.apply {
                _size(-1, dividerHeight)
                background("#E9EEF7")
            }

            // Each row's binding lambdas below take that row's ProductModel as it, so every text,
            // visibility and image rule is written as a function of one model.
            ListLayout<ProductModel>(-1, -3) {
                // The list is filled once here from the shared unPackedProductList, passed through
                // getShipmentProductList before display. This fragment makes no later setData
                // call, and initData is empty.
                setData(mProductListViewModel.getShipmentProductList(mProductListViewModel.unPackedProductList))

                Item {
                    val itemView = LinearLayout(this@ListLayout.context)
                    // Each card is a vertical LinearLayout made of an optional parcel header and a
                    // white content block.
                    this@ListLayout.addView(itemView)
                    itemView.apply {
                        _size(-1, -2)
                        orientation = LinearLayout.VERTICAL
                        margin(getDp(8))

                        val header = LinearLayout(context)
                        addView(header)
                        header.apply {
                            _size(-1, -2)
                            orientation = LinearLayout.HORIZONTAL
                            gravity = Gravity.CENTER_VERTICAL
                            background("#EBF3FF")
                            border("#E9EEF7", width = getDp(1))
                            padding(getDp(8), getDp(16))
                            // The parcel header is visible only for models whose isShipment is
                            // true; other cards begin directly with the white content block.
                            this@Item.setVisible(this) { it.isShipment }

                            val parcelIcon = ImageView(context)
                            addView(parcelIcon)
                            parcelIcon.apply {
                                _size(getDp(20), getDp(20))
                                setImageResource(R.mipmap.ic_parcel)
                            }

                            val parcelText = TextView(context)
                            addView(parcelText)
                            parcelText.apply {
                                _size(-1, -2)
                                gravity(Gravity.CENTER_VERTICAL)
                                margin(0, 0, getDp(8), 0)
                                color("#0C0E17")
                                font(getDp(14))
                                // The label is the parcel string resource followed directly by
                                // shipmentNumber with no separator, so any spacing must come from
                                // the resource text itself.
                                this@Item.setText(this) {
                                    getString(R.string.parcel) + it.shipmentNumber
                                }
                            }
                        }

                        val content = LinearLayout(context)
                        addView(content)
                        content.apply {
                            _size(-1, -2)
                            orientation = LinearLayout.VERTICAL
                            background("#FFFFFF")
                            padding(getDp(12), getDp(16))

                            val productRow = LinearLayout(context)
                            addView(productRow)
                            productRow.apply {
                                _size(-1, -2)
                                orientation = LinearLayout.HORIZONTAL
                                gravity = Gravity.CENTER_VERTICAL
                                gravity(Gravity.TOP)

                                val productImage = ImageView(context)
                                addView(productImage)
                                productImage.apply {
                                    _size(getDp(48), getDp(48))
                                    // The same imgUrl lambda feeds both this image load and the
                                    // click viewer below, so a change to the image field has to be
                                    // made in both lambdas.
                                    this@Item.setUrl(this@UnpackedListFragment, this, {
                                        it.imgUrl
                                    }, R.mipmap.img_error, getDp(2))
                                    this@Item.setClickImageViewer(this@UnpackedListFragment, this, {
                                        it.imgUrl
                                    })
                                }

                                val nameView = EllipsizeClickTextView(context)
                                addView(nameView)
                                nameView.apply {
                                    _size(-1, -2)
                                    gravity(Gravity.CENTER_VERTICAL)
                                    margin(0, 0, getDp(12), 0)
                                    color("#0C0E17")
                                    font(getDp(16))
                                    this@Item.setText(this) {
                                        it.name
                                    }
                                }
                            }

                            // The SKU, FNSKU and store rows share one pattern: a grey label sized
                            // -2 and a dark value sized -1 with Gravity.END, so values sit
                            // right-aligned under each other across rows.
                            val skuRow = LinearLayout(context)
                            addView(skuRow)
                            skuRow.apply {
                                _size(-1, -2)
                                orientation = LinearLayout.HORIZONTAL
                                gravity = Gravity.CENTER_VERTICAL
                                margin(getDp(12))

                                val skuLabel = TextView(context)
                                addView(skuLabel)
                                skuLabel.apply {
                                    _size(-2, -2)
                                    gravity(Gravity.CENTER_VERTICAL)
                                    color("#777777")
                                    font(getDp(14))
                                    setText(R.string.wms_sku)
                                }

                                val skuValue = TextView(context)
                                addView(skuValue)
                                skuValue.apply {
                                    _size(-1, -2)
                                    gravity(Gravity.CENTER_VERTICAL)
                                    color("#0C0E17")
                                    font(getDp(14))
                                    gravity(Gravity.END)
                                    this@Item.setText(this) { it.sku }
                                }
                            }

                            val fnskuRow = LinearLayout(context)
                            addView(fnskuRow)
                            fnskuRow.apply {
                                _size(-1, -2)
                                orientation = LinearLayout.HORIZONTAL
                                gravity = Gravity.CENTER_VERTICAL
                                margin(getDp(12))

                                val fnskuLabel = TextView(context)
                                addView(fnskuLabel)
                                fnskuLabel.apply {
                                    _size(-2, -2)
                                    gravity(Gravity.CENTER_VERTICAL)
                                    color("#777777")
                                    font(getDp(14))
                                    setText(R.string.wms_fn_sku)
                                }

                                val fnskuValue = TextView(context)
                                addView(fnskuValue)
                                fnskuValue.apply {
                                    _size(-1, -2)
                                    gravity(Gravity.CENTER_VERTICAL)
                                    color("#0C0E17")
                                    font(getDp(14))
                                    gravity(Gravity.END)
                                    // Binds fnsku the same way sku is bound above, shown as it is
                                    // with no formatting.
                                    this@Item.setText(this) { it.fnsku }
                                }
                            }

                            val storeRow = LinearLayout(context)
                            addView(storeRow)
                            storeRow.apply {
                                _size(-1, -2)
                                orientation = LinearLayout.HORIZONTAL
                                gravity = Gravity.CENTER_VERTICAL
                                margin(getDp(12))

                                val storeLabel = TextView(context)
                                addView(storeLabel)
                                storeLabel.apply {
                                    _size(-2, -2)
                                    gravity(Gravity.CENTER_VERTICAL)
                                    color("#777777")
                                    font(getDp(14))
                                    setText(R.string.wms_store_desc)
                                }

                                val storeValue = TextView(context)
                                addView(storeValue)
                                storeValue.apply {
                                    _size(-1, -2)
                                    gravity(Gravity.CENTER_VERTICAL)
                                    color("#0C0E17")
                                    font(getDp(14))
                                    gravity(Gravity.END)
                                    // Joins store and country with " - "; both fields are inserted
                                    // as they are, with no check for blank values.
                                    this@Item.setText(this) { it.store + " - " + it.country }
                                }
                            }

                            val lineHeight = getDp(1)
                            // This divider separates the descriptive rows above from the three
                            // count columns below.
                            val line = View(context)
                            addView(line)
                            line.apply {
                                _size(-1, lineHeight)
                                margin(getDp(12))
                                background("#E9EEF7")
                            }

                            val countRow = LinearLayout(context)
                            addView(countRow)
                            countRow.apply {
                                _size(-1, -2)
                                orientation = LinearLayout.HORIZONTAL
                                gravity = Gravity.CENTER_VERTICAL
                                margin(getDp(12))

                                // Each of the three count cells is sized with -3 and stacks a
                                // small grey label over a larger value; the cells sit side by side
                                // in countRow in the order total, unpacked, waiting.
                                val totalCell = LinearLayout(context)
                                addView(totalCell)
                                totalCell.apply {
                                    _size(-3, -2)
                                    orientation = LinearLayout.VERTICAL
                                    gravity(Gravity.CENTER)
                                    //总数
                                    val totalLabel = TextView(context)
                                    addView(totalLabel)
                                    totalLabel.apply {
                                        _size(-2, -2)
                                        gravity(Gravity.CENTER_VERTICAL)
                                        color("#777777")
                                        font(getDp(12))
                                        setText(R.string.product_total_count2)
                                    }

                                    val totalValue = TextView(context)
                                    addView(totalValue)
                                    totalValue.apply {
                                        _size(-2, -2)
                                        gravity(Gravity.CENTER_VERTICAL)
                                        margin(getDp(8))
                                        color("#0C0E17")
                                        font(getDp(16))
                                        // Shown as a plain number via toString, with no clamping,
                                        // unlike the waiting count.
                                        this@Item.setText(this) { it.totalCount.toString() }
                                    }
                                }

                                val unpackedCell = LinearLayout(context)
                                addView(unpackedCell)
                                unpackedCell.apply {
                                    _size(-3, -2)
                                    orientation = LinearLayout.VERTICAL
                                    gravity(Gravity.CENTER)

                                    val unpackedLabel = TextView(context)
                                    addView(unpackedLabel)
                                    unpackedLabel.apply {
                                        _size(-2, -2)
                                        gravity(Gravity.CENTER_VERTICAL)
                                        color("#777777")
                                        font(getDp(12))
                                        setText(R.string.unpacked_count)
                                    }

                                    val unpackedValue = TextView(context)
                                    addView(unpackedValue)
                                    unpackedValue.apply {
                                        _size(-2, -2)
                                        gravity(Gravity.CENTER_VERTICAL)
                                        margin(getDp(8))
                                        color("#0C0E17")
                                        font(getDp(16))
                                        // Also shown unclamped, and the same unPackedCount feeds
                                        // the waiting-count calculation in the next cell.
                                        this@Item.setText(this) { it.unPackedCount.toString() }
                                    }
                                }

                                val waitCell = LinearLayout(context)
                                addView(waitCell)
                                waitCell.apply {
                                    _size(-3, -2)
                                    orientation = LinearLayout.VERTICAL
                                    gravity(Gravity.CENTER)

                                    val waitLabel = TextView(context)
                                    addView(waitLabel)
                                    waitLabel.apply {
                                        _size(-2, -2)
                                        gravity(Gravity.CENTER_VERTICAL)
                                        color("#777777")
                                        font(getDp(12))
                                        setText(R.string.wait_packed_count)
                                    }

                                    val waitValue = TextView(context)
                                    addView(waitValue)
                                    waitValue.apply {
                                        _size(-2, -2)
                                        gravity(Gravity.CENTER_VERTICAL)
                                        margin(getDp(8))
                                        color("#0C0E17")
                                        font(getDp(16))
                                        this@Item.setText(this) {
                                            // The waiting count is unPackedCount minus
                                            // packedCount, floored at zero so the column never
                                            // shows a negative number. For example, 10 unpacked
                                            // and 4 packed gives 6, while 5 unpacked and 7 packed
                                            // gives -2, which is shown as 0.
                                            var f = it.unPackedCount - it.packedCount
                                            if (f < 0)
                                                f = 0
                                            f.toString()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The Item lambda's last expression is its result, so itemView is returned to
                    // ListLayout after it has also been added to it directly by the addView call
                    // above.
                    itemView
                }
            }
        }
        // The whole tree, with list data already bound during construction, is returned to the
        // caller of getLayout.
        return root
    }

    /**
     * Left empty: this screen loads nothing itself, since all its rows come from the shared view
     * model read while getLayout runs.
     */
    override fun initData() {
    }
}
