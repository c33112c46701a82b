/*
 * Shows the app's language picker as a Compose screen hosted by an activity, using helpers defined
 * next to it. observeLanguages reads the stored language from MMKV under "LANGUAGE_LOCAL" and
 * fills a state list with one LanguageItemBean per entry of LANGUAGE_ROWS, checking the one that
 * matches. languageItems draws that list as rows and reports a tap as the row index, which is also
 * the index into LANGUAGE_ROWS. toolbarBackAction closes the activity.
 */
package com.jalsania.erpwms.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.app.util.LanguageType
import com.jalsania.erpwms.app.util.MmkvHelper
import com.jalsania.erpwms.app.util.getLanguageType
import com.jalsania.erpwms.data.model.bean.LanguageItemBean

/**
 * 切换语言页面，内容见 [SwitchLanguageScreen]；选中的语言由 LanguageHelper 保存在 "LANGUAGE_LOCAL" 并生效。
 */
class SwitchLanguageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen object is built once per onCreate, before setContent, so every recomposition
        // of Content() uses the same instance; recreating the activity builds a new one.
        val screen = SwitchLanguageScreen(this)
        setContent {
            screen.Content()
        }
    }
}

/**
 * Languages in the order SwitchLanguageScreen maps row indexes to them.
 */
private val LANGUAGE_ROWS = listOf(
    LanguageType.SimplifiedChinese to "简体中文",
    LanguageType.English to "English",
    LanguageType.Spanish to "Español",
    LanguageType.Russian to "Русский",
)

/**
 * Fills [list] with the selectable languages, the stored one checked.
 */
internal suspend fun observeLanguages(list: SnapshotStateList<LanguageItemBean>) {
    // The stored value is read once per call and compared by equality with each row's type, so if
    // it matches none of the four types, no row is checked.
    val current = MmkvHelper.getInstance().getString("LANGUAGE_LOCAL").getLanguageType()
    // Clearing first keeps the list at exactly four entries however often this runs, with id equal
    // to the position in LANGUAGE_ROWS (0 for 简体中文, 3 for Русский).
    list.clear()
    list.addAll(LANGUAGE_ROWS.mapIndexed { index, (type, name) ->
        LanguageItemBean(name = name, id = index, isChecked = type == current)
    })
}

/**
 * Toolbar back: closes the language screen.
 */
internal fun toolbarBackAction(activity: SwitchLanguageActivity): () -> Unit = { activity.finish() }

/**
 * One row per language; a tap reports the row index.
 */
internal fun languageItems(
    list: List<LanguageItemBean>,
    onClick: (Int) -> Unit
): LazyListScope.() -> Unit = {
    itemsIndexed(list) { index, item ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .background(Color.White)
                .clickable { onClick(index) }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the name take all width the check icon leaves, so the icon always
            // sits at the right edge.
            Text(
                text = item.name,
                modifier = Modifier.weight(1f),
                color = Color(0xFF0C0E17),
                fontSize = 15.sp
            )
            // Only checked rows draw the icon; the row height stays 52dp either way.
            if (item.isChecked) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    tint = Color(0xFF005BF5),
                    modifier = Modifier.size(20.dp)
                )
            }
        }
        // Dividers go only between rows: four languages give three dividers, and an empty or
        // one-row list gives none.
        if (index < list.size - 1) {
            Divider(color = Color(0xFFE9EEF7), thickness = 1.dp)
        }
    }
}
