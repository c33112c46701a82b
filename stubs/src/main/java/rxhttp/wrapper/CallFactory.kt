// Stand-in for RxHttp (rxhttp): written from this app's calls; not the library's code.
package rxhttp.wrapper

import okhttp3.Call

/** Something that can build an OkHttp [Call]. */
interface CallFactory {
    fun newCall(): Call
}
