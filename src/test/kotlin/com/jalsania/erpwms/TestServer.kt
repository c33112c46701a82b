package com.jalsania.erpwms

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalsania.erpwms.app.network.Url
import stubserver.StubServer
import java.nio.file.Files

/**
 * The stub server for the tests and the start: one per JVM (the app's Retrofit services are made once),
 * on a free port. [start] points the app at it the way `-Dwms.server` and `-Dwms.update` do at App.onCreate, with the
 * data file's records again (a test starts from them, whatever the class's earlier tests changed).
 */
object TestServer {
    val server: StubServer by lazy { StubServer.start(0, StubServer.defaultData()) }

    fun start(): String {
        val data = StubServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(server) as JsonObject
        val file = JsonParser.parseString(Files.readString(StubServer.defaultData())).asJsonObject
        synchronized(server) { file.entrySet().forEach { (key, value) -> data.add(key, value) } }
        return server.url().also { Url.baseUrl = it; Url.updateUrl = it }
    }
}
