package data

import java.io.File
import org.junit.rules.ExternalResource

/**
 * Starts stubs/news_server.py on a free port and points the app's HTTP client at it through the
 * system property tgrthaber.server; stops it afterwards.
 */
class StandInServer : ExternalResource() {
    private lateinit var process: Process

    override fun before() {
        // Port 0 lets the server pick a free port, which it prints on its first output line.
        process = ProcessBuilder("python3", "stubs/news_server.py", "--port", "0")
            .redirectError(File("target/news_server.log"))
            .start()
        // Blocks until that line; null means the process ended before printing it.
        val first = process.inputStream.bufferedReader().readLine()
            ?: error("stand-in server did not start, see target/news_server.log")
        System.setProperty("tgrthaber.server", first.substringAfter("listening on ").trim())
    }

    override fun after() {
        System.clearProperty("tgrthaber.server")
        process.destroy()
        // Waiting for exit keeps one test's server from overlapping the next.
        process.waitFor()
    }
}
