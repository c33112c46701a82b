/*
 * Lets a composable react to the lifecycle of the current LifecycleOwner. Each non-null callback
 * runs when its matching event arrives. The observer is registered inside a DisposableEffect keyed
 * on the owner and removed on dispose, so a different owner gets a fresh observer and the old one
 * is detached.
 */
package com.jalsania.erpwms.ui.widget.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * 生命周期
 */
@Composable
fun LifecycleEffect(
    onCreate: (() -> Unit)? = null,
    onStart: (() -> Unit)? = null ,
    onResume: (() -> Unit)? = null,
    onPause: (() -> Unit)? = null,
    onStop: (() -> Unit)? = null,
    onDestroy: (() -> Unit)? = null,
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {onCreate?.invoke()}
                Lifecycle.Event.ON_START -> {onStart?.invoke()}
                Lifecycle.Event.ON_RESUME -> {onResume?.invoke()}
                Lifecycle.Event.ON_PAUSE -> {onPause?.invoke()}
                Lifecycle.Event.ON_STOP -> {onStop?.invoke()}
                Lifecycle.Event.ON_DESTROY -> {onDestroy?.invoke()}
                else -> { }
            }
        }
        // Adding the observer replays events up to the current state, so an already resumed owner
        // fires onCreate, onStart and onResume right away.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
