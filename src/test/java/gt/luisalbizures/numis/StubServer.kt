/*
 * Launches the Python stub on the port taken from BuildConfig.FEEDBACK_URL and stops it again.
 * Call iniciar first, which returns this for chaining, and detener afterwards, which clears the
 * process so the server can start again.
 */
package gt.luisalbizures.numis

import java.io.File
import java.net.Socket
import java.net.URL

/** Runs stubs/numis_server.py on the port the build's settings point at (-Pstubs). */
class StubServer(val versionJson: File, val feedbackLog: File) {
    val port = URL(BuildConfig.FEEDBACK_URL).port
    private var proceso: Process? = null

    fun iniciar() = apply {
        // A successful connect means another listener already owns the port, so starting is
        // refused.
        check(runCatching { Socket("127.0.0.1", port).close() }.isFailure) { "port $port is taken: stop the stub started by hand" }
        proceso = ProcessBuilder("python3", "stubs/numis_server.py", "--port", "$port",
            "--version-json", versionJson.path, "--feedback-log", feedbackLog.path)
            .redirectErrorStream(true).redirectOutput(File("target/stub-server.log")).start()
        val fin = System.currentTimeMillis() + 10_000
        // Polls every 50 ms until a connect succeeds, and fails after 10 seconds.
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(System.currentTimeMillis() < fin) { "stub server did not start" }
            Thread.sleep(50)
        }
    }

    fun detener() {
        proceso?.destroy()
        proceso?.waitFor()
        proceso = null
    }
}
