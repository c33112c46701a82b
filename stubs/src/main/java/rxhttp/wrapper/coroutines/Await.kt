// Stand-in for RxHttp (rxhttp): written from this app's calls; not the library's code.
package rxhttp.wrapper.coroutines

/** A request that runs when awaited and returns the parsed response. */
interface Await<T> {
    suspend fun await(): T
}
