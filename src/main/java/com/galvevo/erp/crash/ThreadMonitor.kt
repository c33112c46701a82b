/*
 * Builds a text dump of the other live threads from Thread.getAllStackTraces, with CRLF line ends
 * and a blank line after each thread.
 */
package com.galvevo.erp.crash

/**
 * Thread dumps for crash reports.
 */
object ThreadMonitor {

    /**
     * Name, id, state and stack of every live thread except [current], one block per thread.
     */
    @JvmStatic
    fun getOtherThreadsInfo(current: Thread): String {
        val builder = StringBuilder()
        val traces = try {
            Thread.getAllStackTraces()
        } catch (e: Exception) {
            // Returns a message instead of throwing, for example when a security manager refuses,
            // so the crash report still gets a string.
            return "thread info unavailable: $e"
        }
        for ((thread, stack) in traces) {
            if (thread === current) continue
            builder.append("Thread \"").append(thread.name).append("\" id=").append(thread.id)
                .append(" state=").append(thread.state)
                .append(if (thread.isDaemon) " daemon" else "")
                .append("\r\n")
            for (element in stack) {
                builder.append("\tat ").append(element).append("\r\n")
            }
            builder.append("\r\n")
        }
        return builder.toString()
    }
}
