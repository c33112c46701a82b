package com.jalsania.erpwms

import stubserver.StubServer

/**
 * The stub server for the tests and the start: one per JVM (the app's Retrofit services are made once),
 * started on a free port; `wms.server` points the app at it (App.onCreate reads it).
 */
object TestServer {
    val server: StubServer by lazy {
        StubServer.start(0, StubServer.defaultData()).also { System.setProperty("wms.server", it.url()) }
    }

    fun start(): String = server.url()
}
