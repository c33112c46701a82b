/*
 * An input field that fills itself from a hardware scanner's broadcasts. It registers a broadcast
 * receiver when attached to a window and unregisters it when detached. A scan is accepted only
 * while the field has focus: the text replaces the current contents, and an Enter press is then
 * dispatched.
 */
package com.jalsania.erpwms.ui.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.blankj.utilcode.util.LogUtils

class BarcodeEditText @JvmOverloads constructor(
    context: Context
) : AppCompatEditText(context) {

    /**
     * Guards against registering a second receiver if the view is attached again without a detach
     * in between.
     */
    private var isReceiverRegistered = false;

    private var myReceiver: BroadcastReceiver? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isReceiverRegistered) {
            myReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // The focus check means that when several of these fields are on screen, only
                    // the focused one takes the scan.
                    if (intent.action == "com.android.server.scannerservice.broadcast" && hasFocus()) {
                        val scanData = intent.getStringExtra("scannerdata")

                        // This replaces any text already typed, and the appended newline is kept
                        // in the field.
                        setText("$scanData\n")
                        // Simulate an Enter key press so listeners handle the scanned code
                        var eventDown = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                        var eventUp = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER);

                        dispatchKeyEvent(eventDown);
                        dispatchKeyEvent(eventUp);
                    }
                }
            }

            val mRecviceFilter = IntentFilter()
            mRecviceFilter.addAction("com.android.server.scannerservice.broadcast")
            context.registerReceiver(myReceiver, mRecviceFilter)

            isReceiverRegistered = true
        }
        LogUtils.e("BarcodeEditText", "registerReceiver")
    }

    override fun onDetachedFromWindow() {
        if (isReceiverRegistered) {
            if (myReceiver != null) {
                // This uses the same context the receiver was registered on, which the unregister
                // call requires.
                context.unregisterReceiver(myReceiver)
                myReceiver = null
            }
            isReceiverRegistered = false
        }

        super.onDetachedFromWindow()
        LogUtils.e("BarcodeEditText", "unregisterReceiver")
    }

    init {
        imeOptions = 4;
        maxLines = 1;
    }


}
