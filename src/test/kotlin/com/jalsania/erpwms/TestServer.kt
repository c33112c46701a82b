package com.jalsania.erpwms

import com.jalsania.erpwms.app.network.Url
import stubserver.StubServer

/**
 * The stub server for the tests and the start: one per JVM (the app's Retrofit services are made once),
 * on a free port. [start] points the app at it the way `-Dwms.server` does at App.onCreate.
 */
object TestServer {
    val server: StubServer by lazy { StubServer.start(0, StubServer.defaultData()) }

    fun start(): String = server.url().also { Url.baseUrl = it }
}
