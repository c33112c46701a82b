package com.galvevo.core.tools

import java.io.File

/**
 * Progress and outcome of a DownAppUtil download. All calls come on the downloading thread.
 */
interface DownAppCllBack {

    /** The request failed, the server answered with an error, or the file could not be written. */
    fun downFailed()

    /** The whole body was written to [file]. */
    fun downSuccess(file: File?)

    /**
     * [process] bytes of [total] are written. [total] is -1 when the server sends no length.
     */
    fun downLoading(process: Long, total: Long)
}
