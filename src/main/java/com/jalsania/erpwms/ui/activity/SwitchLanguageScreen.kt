/*
 * Renders a language picker for SwitchLanguageActivity: a toolbar, then a lazy list whose rows
 * come from a state list that observeLanguages fills, started once on first composition. Tapping a
 * row passes its index to a shared click handler, which switches the language through
 * LanguageHelper and then finishes the activity.
 */
package com.jalsania.erpwms.ui.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.util.LanguageHelper
import com.jalsania.erpwms.app.util.LanguageType
import com.jalsania.erpwms.data.model.bean.LanguageItemBean
import com.jalsania.erpwms.ui.fragment.inventory_query.Toolbar
import com.jalsania.erpwms.ui.theme.Variables

import unnamed.SpacerHeight

class SwitchLanguageScreen(private val activity: SwitchLanguageActivity) {
    @Composable
    fun Content() {
        // Held across recompositions, so changes made through observeLanguages redraw the list.
        val list = remember{ mutableStateListOf<LanguageItemBean>() }
        val onClick: (Int)->Unit = remember(activity) {
            {
                // Row index picks the language: 0 Simplified Chinese, 1 English, 2 Spanish, 3
                // Russian. Any other index switches nothing but still finishes the activity.
                when (it) {
                    0 -> LanguageHelper.switchLanguage(LanguageType.SimplifiedChinese)
                    1 -> LanguageHelper.switchLanguage(LanguageType.English)
                    2 -> LanguageHelper.switchLanguage(LanguageType.Spanish)
                    3 -> LanguageHelper.switchLanguage(LanguageType.Russian)
                }
                activity.finish()
            }
        }
        // Keyed on Unit, so the observer starts once and is cancelled when Content leaves
        // composition.
        LaunchedEffect(Unit) {
            observeLanguages(list)
        }
        Surface(color = Variables.bg_0d7){
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Toolbar(
                    stringResource(R.string.wms_language),
                    remember(activity) { toolbarBackAction(activity) },
                )
                SpacerHeight(16.dp)
                // Remembering the content on onClick keeps the same builder lambda for as long as
                // onClick stays the same.
                LazyColumn(content = remember(onClick) { languageItems(list,onClick) })
            }
        }
    }

}
