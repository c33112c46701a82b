/*
 * Item collects per-row binding callbacks and replays them on each bind. Builder code registers
 * closures through set, onBind or the view helpers, and each closure maps the row data to one view
 * property. bind stores the data and runs every registered closure in registration order.
 * ListLayout's holder sets position just before calling bind.
 */
package com.jalsania.erpwms.app.ext

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class Item<T> @PublishedApi internal constructor() {

    private var _data: T? = null

    /**
     * Holds the adapter position from the latest bind, and is -1 before the first one.
     */
    var position = -1

    val data2
        get() = _data

    /**
     * Throws NullPointerException if read before the first bind, whereas data2 returns null in
     * that case.
     */
    val data: T get() = _data!!

    /**
     * Nothing removes these closures, so each one lasts as long as this Item and runs on every
     * bind.
     */
    private val observers = mutableListOf<(T) -> Unit>()

    fun bind(data: T) {
        this._data = data
        observers.forEach { it.invoke(data) }
    }

    fun set(block: (T) -> Unit) {
        observers.add(block)
    }

    fun onBind(block: (T) -> Unit) {
        observers.add(block)
    }

    /**
     * The TextView is the receiver here, so inside the builder this reads as someTextView.setText
     * { ... }, and the text is recomputed on every bind.
     */
    fun TextView.setText(block: (T) -> CharSequence) {
        observers.add { text = block(it) }
    }

    context(FragmentActivity)
    fun ImageView.setUrl(
        block: (T) -> String,
        error: Int = -1,
        corner: Int = 0
    ) {
        observers.add {
            // Because the first argument is the computed String, this resolves to the
            // String-taking setUrl overload and not to this member.
            this@setUrl.setUrl(block(it), error, corner)
        }
    }

    context(Fragment, ImageView)
    fun setUrl(
        block: (T) -> String,
        error: Int = -1,
        corner: Int = 0
    ) {
        observers.add {
            this@ImageView.setUrl(block(it), error, corner)
        }
    }

    context(Fragment, ImageView)
    fun setClickImageViewer(
        block: (T) -> String,
        error: Int = -1,
        corner: Int = 0
    ) {
        observers.add {
            this@ImageView.clickImageViewer(block(it))
        }
    }

    fun CheckBox.setChecked(block: (T) -> Boolean) {
        observers.add { isChecked = block(it) }
    }

    fun View.setVisible(block: (T) -> Boolean) {
        observers.add { this@setVisible.setVisible(block(it)) }
    }

    /* 条目 View 作为参数传入的写法 */

    @JvmName("setVisibleOf")
    fun setVisible(view: View, block: (T) -> Boolean) {
        // These ...Of forms take the view as a parameter rather than as a receiver, and the
        // JvmName keeps their JVM signatures distinct from the receiver forms.
        observers.add { view.setVisible(block(it)) }
    }

    @JvmName("setTextOf")
    fun setText(view: TextView, block: (T) -> CharSequence) {
        observers.add { view.text = block(it) }
    }

    @JvmName("setCheckedOf")
    fun setChecked(view: CheckBox, block: (T) -> Boolean) {
        observers.add { view.isChecked = block(it) }
    }

    @JvmName("setUrlOf")
    fun setUrl(fragment: Fragment, view: ImageView, block: (T) -> String, error: Int = -1, corner: Int = 0) {
        observers.add {
            with(fragment) { view.setUrl(block(it), error, corner) }
        }
    }

    @JvmName("setClickImageViewerOf")
    fun setClickImageViewer(fragment: Fragment, view: ImageView, block: (T) -> String, error: Int = -1, corner: Int = 0) {
        observers.add {
            view.clickImageViewer(block(it))
        }
    }

}
