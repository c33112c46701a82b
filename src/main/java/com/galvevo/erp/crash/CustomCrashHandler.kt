/*
 * Replaces the process-wide handler for uncaught exceptions. init must be called first: it stores
 * a context and the previous default handler, then registers the singleton from newInstance. On a
 * crash, the handler writes a report file to the app's external documents directory. It then
 * closes the tracked activities, relaunches MainActivity and kills the process. The previous
 * handler is used only when handleExample returns false.
 */
package com.galvevo.erp.crash

import android.content.Context
import android.os.Build
import android.os.Environment
import com.galvevo.base.activity.BaseActivity
import com.galvevo.core.Cxt
import com.galvevo.core.tools.ActivityManagers
import com.galvevo.erp.crash.ThreadMonitor
import com.jalsania.erpwms.ui.activity.MainActivity
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date

class CustomCrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private var mContext: Context? = null

    private var mDefaultHandler : Thread.UncaughtExceptionHandler? = null

    companion object {
        /**
         * Lazily created singleton; newInstance is synchronized, so concurrent first calls still
         * share one instance.
         */
        private var myCrashHandler: CustomCrashHandler? = null

        @Synchronized
        fun newInstance(): CustomCrashHandler {
            if (myCrashHandler == null) {
                myCrashHandler = CustomCrashHandler()
            }
            return myCrashHandler!!
        }
    }

    fun init(context: Context?) {
        mContext = context
        // This is captured before the replacement so that uncaughtException can hand off to it
        // when handleExample declines.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(newInstance())
    }


    override fun uncaughtException(t: Thread, e: Throwable) {
        if (!handleExample(t, e) && mDefaultHandler != null) {
            mDefaultHandler?.uncaughtException(t, e)
        } else {
            // Closes the tracked activities and starts MainActivity from the stored context, if
            // init received one. killProcess then ends this process, so nothing after it runs.
            ActivityManagers.getInstance().killAllActivity()
            mContext?.let { BaseActivity.launch(it, MainActivity::class.java) }
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    private fun handleExample(t: Thread, ex: Throwable?): Boolean {
        if (ex == null) {
            return false
        }
        saveCrashInfoToFile(t, ex)
        return true
    }

    private fun saveCrashInfoToFile(t: Thread,ex: Throwable) {
        val time = System.currentTimeMillis()
        val sdf = SimpleDateFormat("yyyyMMdd HH:mm:ss")
        val date = sdf.format(Date(time))
        // The name embeds the yyyyMMdd HH:mm:ss stamp, including a space and colons. Two crashes
        // within the same second give the same name, and FileWriter truncates, so the later report
        // replaces the earlier one.
        val fileName = "as_crash_$date.txt"
        // If getExternalFilesDir returns null, the parent path is null and File resolves the name
        // on its own.
        val crachFile = File(Cxt.get().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.path, fileName)
        try {
            // The auto-flushing writer records the time, OS release, model and ABI, then the stack
            // trace, then the exception text followed by ThreadMonitor.getOtherThreadsInfo output.
            val pw = PrintWriter(BufferedWriter(FileWriter(crachFile)), true)
            pw.println(date)
            pw.print("AndroidConstantUtil号 :")
            pw.println(Build.VERSION.RELEASE)
            pw.print("手机型号 :")
            pw.println(Build.MODEL)
            pw.print("CUP架构 :")
            pw.println(Build.CPU_ABI)
            ex.printStackTrace(pw)
            val threadInfo = ThreadMonitor.getOtherThreadsInfo(t)
            pw.println(ex.toString() + "\r\n" + threadInfo + "\r\n")
            pw.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
}
