package com.galvevo.net.log

/**
 * The recorded network requests, newest first, as LocalNetRecordIO stores them (JSON via Gson).
 */
class CaptureBean(
    var data: MutableList<Data> = ArrayList()
) {

    /**
     * One request and its response. Equality covers the recorded fields only; [isExpansion] and
     * [position] are display state of the list.
     */
    data class Data(
        var url: String = "",
        var method: String = "",
        var requestHeaders: String = "",
        var requestBody: String = "",
        var responseCode: Int = 0,
        var responseHeaders: String = "",
        var responseBody: String = "",
        /** When the request was sent (ms since epoch). */
        var requestTime: Long = 0L,
        /** Time from sending to the whole response (ms). */
        var duration: Long = 0L,
        /** The failure message when no response came; empty otherwise. */
        var error: String = ""
    ) {
        /** Whether the row shows the full request and response. */
        @Transient
        var isExpansion: Boolean = false

        /** 1 for the first (newest) row of a load, 0 otherwise. */
        @Transient
        var position: Int = 0
    }
}
