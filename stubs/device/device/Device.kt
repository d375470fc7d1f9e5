// Stand-in for the phone: starts the server stand-in on free ports of 127.0.0.1, points the app at it and
// runs the app under Robolectric (DeviceSession), which reads the user's commands on standard input.
package device

import java.nio.file.Paths
import kotlin.system.exitProcess
import org.junit.runner.JUnitCore
import stubserver.StubServer

object Device {
    @JvmStatic
    fun main(args: Array<String>) {
        val server = StubServer.start(Paths.get(System.getProperty("device.data", "stubs/server/data")))
        System.setProperty("eldero.server", server.baseUrl())
        System.setProperty("eldero.pusher.host", server.pusherHost())
        System.setProperty("eldero.pusher.port", server.pusherPort().toString())
        // the app's default client is the first sample app of the server's data
        System.setProperty("eldero.client.id", System.getProperty("eldero.client.id", "101"))
        System.setProperty("eldero.client.secret", System.getProperty("eldero.client.secret", "s3cr3t-101"))
        System.setProperty("robolectric.usePreinstrumentedJars", System.getProperty("robolectric.usePreinstrumentedJars", "false"))
        println("device: server stand-in at ${server.baseUrl()}, Pusher at ${server.pusherHost()}:${server.pusherPort()}")
        val result = try {
            JUnitCore().run(DeviceSession::class.java)
        } finally {
            server.stop()
        }
        result.failures.forEach { println("device: stopped by ${it.trace}") }
        System.out.flush()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
