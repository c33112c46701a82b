package com.jalsania.erpwms.ui.fragment.quality.camera

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalsania.common.ext.view.setDialogGravity
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseComposeDialogFragment
import com.jalsania.erpwms.ktx.defaultTheme

/**
 * Each pair is a string and its checked flag. The list is copied into state, so toggling a page
 * never changes it.
 */
class ImageViewFragment(val items: List<Pair<String, Boolean>>) : BaseComposeDialogFragment() {
    private var onItemClickListener: ((Pair<String, Boolean>) -> Unit)? = null
    private var onConfirmListener: ((List<String>) -> Unit)? = null
    private var onCancelListener: ((List<String>) -> Unit)? = null

    override fun initData() {

    }

    override fun createObserver() {}

    override fun onStart() {
        super.onStart()
        defaultTheme()
        // Anchors the dialog at the bottom and stretches it to fill the window.
        setDialogGravity(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Unlike the other setters, this returns Unit, so it can't be chained.
     */
    fun setOnItemClickListener(onItemClickListener: ((Pair<String, Boolean>) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnConfirmListener(onConfirmListener: ((List<String>) -> Unit)) = apply {
        this.onConfirmListener = onConfirmListener
    }

    fun setOnCancelListener(onCancelListener: ((List<String>) -> Unit)) = apply {
        this.onCancelListener = onCancelListener
    }

    @Composable
    override fun ComposeContent() {
        val imageItems = remember { mutableStateListOf<Pair<String, Boolean>>() }

        // Keyed on Unit, so the copy runs once and recomposition keeps the user's toggles.
        LaunchedEffect(Unit) {
            imageItems.clear()
            imageItems.addAll(items)
        }
        var isShowTitle by remember { mutableStateOf(true) }

        Surface(
            shape = RoundedCornerShape(
                topStart = 10.dp,
                topEnd = 10.dp,
            ),
            color = Color.Black
        ) {
            // On the first frame the list is still empty, so the pager appears once the effect has
            // filled it.
            if (imageItems.isNotEmpty()) {
                ImagePager(imageItems, isShowTitle, { isShowTitle = !isShowTitle }, { index, isChecked ->
                    val item = imageItems[index]
                    // Replaces the element instead of mutating it, so the state list sees the
                    // change and recomposes.
                    imageItems[index] = item.copy(second = isChecked)
                }, {
                    // Passes only checked strings, e.g. [(a,true),(b,false)] gives [a], then
                    // closes.
                    onConfirmListener?.invoke(imageItems.filter { it.second }.map { it.first })
                    dismiss()
                })
            }

            // Tapping a page toggles this flag, hiding or showing the back button.
            if (isShowTitle) {
                Box(
                    modifier = Modifier.padding(top = 35.dp)
                ) {
                    // Back reports the same checked strings as confirm, but to the cancel
                    // listener.
                    IconButton(
                        onClick = {
                            onCancelListener?.invoke(imageItems.filter { it.second }.map { it.first })
                            dismiss()
                        },
                        content = {
                            Icon(
                                modifier = Modifier.width(20.dp),
                                painter = painterResource(id = R.mipmap.arrow_back_ud),
                                tint = Color.White,
                                contentDescription = ""
                            )
                        }
                    )
                }
            }
        }
    }
}
