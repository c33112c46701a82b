/*
 * Serialises all record work through one daemon thread, so the cached list needs no locking. The
 * first task loads the file into records, and later tasks change that list in place. record writes
 * the whole list back through a temp file, and clear empties the cache and deletes the file.
 */
package com.galvevo.net.log

import com.galvevo.core.Cxt
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.Executors

/**
 * Keeps the captured network requests in memory and in a JSON file in the app's files dir, so
 * they outlive the process. At most [MAX_RECORDS] are kept, newest first. All file work runs on
 * one background thread; callbacks come on that thread.
 */
object LocalNetRecordIO {

    /** Answers of [get]. */
    interface CallBack {
        /** The records, newest first; never empty. */
        fun onSuccess(captureBean: CaptureBean)

        /** Nothing is recorded, or the records could not be read. */
        fun fail(message: String)
    }

    private const val MAX_RECORDS = 200
    private const val FILE_NAME = "net_capture_record.json"

    private val gson = Gson()
    /**
     * Daemon, so a pending write never keeps the process alive; tasks still queued at exit are
     * lost.
     */
    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "LocalNetRecordIO").apply { isDaemon = true } }

    /** Null until loaded from the file. Accessed only on [executor]. */
    private var records: MutableList<CaptureBean.Data>? = null

    /**
     * Loads the records and answers [callBack] with [CallBack.onSuccess], or with
     * [CallBack.fail] when there are none.
     */
    @JvmStatic
    fun get(callBack: CallBack) {
        executor.execute {
            try {
                val list = loaded()
                if (list.isEmpty()) {
                    callBack.fail("no record")
                } else {
                    // Copies, so the list shown and its flags are not the stored objects.
                    callBack.onSuccess(CaptureBean(list.map { it.copy() }.toMutableList()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callBack.fail(e.message ?: e.toString())
            }
        }
    }

    /**
     * Adds one captured request as the newest record (the oldest is dropped past [MAX_RECORDS]).
     * For a capturing OkHttp interceptor.
     */
    @JvmStatic
    fun record(data: CaptureBean.Data) {
        executor.execute {
            try {
                val list = loaded()
                // Index 0 is the newest, so trimming from the end drops the oldest; the 201st
                // insert removes the last entry.
                list.add(0, data)
                while (list.size > MAX_RECORDS) list.removeAt(list.size - 1)
                save(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Deletes every record, then calls [onDone] (on the background thread) if given.
     */
    @JvmStatic
    fun clear(onDone: (() -> Unit)? = null) {
        executor.execute {
            // A fresh empty list rather than null, so loaded() does not read the file again; a
            // failed deletion is only logged.
            records = ArrayList()
            try {
                file().delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs even when the deletion failed.
            onDone?.invoke()
        }
    }

    private fun loaded(): MutableList<CaptureBean.Data> {
        records?.let { return it }
        val file = file()
        val list: MutableList<CaptureBean.Data> = if (file.exists()) {
            try {
                // filterNotNull removes null entries Gson can produce from the JSON array; a null
                // data field or an empty file gives an empty list.
                gson.fromJson(file.readText(), CaptureBean::class.java)?.data?.filterNotNull()?.toMutableList()
                    ?: ArrayList()
            } catch (e: Exception) {
                // A broken file is dropped.
                e.printStackTrace()
                file.delete()
                ArrayList()
            }
        } else {
            ArrayList()
        }
        // Cached even when empty, so a missing or broken file is read only once per process.
        records = list
        return list
    }

    private fun save(list: List<CaptureBean.Data>) {
        val file = file()
        // Written to a sibling temp file first, so a crash mid-write leaves the old file intact.
        val temp = File(file.parentFile, "$FILE_NAME.tmp")
        temp.writeText(gson.toJson(CaptureBean(list.toMutableList())))
        // renameTo may refuse to replace an existing file, so the target is deleted and the rename
        // retried.
        if (!temp.renameTo(file)) {
            file.delete()
            temp.renameTo(file)
        }
    }

    private fun file(): File = File(Cxt.get().filesDir, FILE_NAME)
}
