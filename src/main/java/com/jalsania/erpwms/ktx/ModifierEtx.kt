/*
 * A clickable modifier without a press ripple, because indication is null.
 */
package com.jalsania.erpwms.ktx

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Each call creates a new interaction source instead of remembering one; all other arguments pass
 * straight to clickable.
 */
fun Modifier.clickableExt(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
) = clickable(
    interactionSource = MutableInteractionSource(),
    indication = null,
    enabled = enabled,
    onClickLabel = onClickLabel,
    role = role,
    onClick = onClick
)
