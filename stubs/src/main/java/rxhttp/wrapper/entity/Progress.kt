// Stand-in for RxHttp (rxhttp): written from this app's calls; not the library's code.
package rxhttp.wrapper.entity

/**
 * Upload progress: [progress] in percent (0..100), bytes sent [currentSize] of [totalSize]
 * (-1 when the size is unknown).
 */
open class Progress(
    val progress: Int,
    val currentSize: Long,
    val totalSize: Long,
) {
    val isFinish: Boolean get() = totalSize >= 0 && currentSize >= totalSize

    override fun toString() = "Progress(progress=$progress, currentSize=$currentSize, totalSize=$totalSize)"
}

/**
 * An element of a progress flow: either a progress step, or (last) the parsed response in
 * [result] with [isResult] set.
 */
class ProgressT<T> private constructor(
    progress: Int,
    currentSize: Long,
    totalSize: Long,
    val isResult: Boolean,
    val result: T?,
) : Progress(progress, currentSize, totalSize) {
    constructor(step: Progress) : this(step.progress, step.currentSize, step.totalSize, false, null)

    companion object {
        fun <T> ofResult(last: Progress?, result: T): ProgressT<T> =
            ProgressT(100, last?.currentSize ?: 0, last?.totalSize ?: 0, true, result)
    }
}
