package com.eldero.network

import java.nio.file.Path
import stubserver.StubServer

/**
 * The server stand-in, started once for the tests of this JVM, with the app's server and Pusher settings
 * pointed at it and the app's live addresses taken from it.
 */
object StandInServer {
    private val server: StubServer by lazy {
        StubServer.start(Path.of("stubs/server/data")).also {
            // Set once per JVM, when the server first starts, so the app's addresses point at it.
            API.SERVER = it.baseUrl()
            API.BASE_URL = API.LIVE_BASE_URL
            API.ADMIN_BASE_URL = API.LIVE_ADMIN_BASE_URL
        }
    }

    /** The Pusher settings are the JVM's: set again for this sandbox's server each time it is asked for. */
    fun start() = server.also {
        System.setProperty("eldero.pusher.host", it.pusherHost())
        System.setProperty("eldero.pusher.port", it.pusherPort().toString())
    }
}
