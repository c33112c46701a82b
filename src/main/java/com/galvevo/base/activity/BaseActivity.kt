package com.galvevo.base.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity of the shared modules.
 */
open class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Starts [clazz]. From a context that is not an activity (the Application, a service, the
         * crash handler) it starts in a new task.
         */
        @JvmStatic
        fun launch(context: Context, clazz: Class<out Activity>) {
            val intent = Intent(context, clazz)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)
        }
    }
}
