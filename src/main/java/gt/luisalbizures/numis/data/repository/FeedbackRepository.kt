package gt.luisalbizures.numis.data.repository

import android.content.Context
import android.util.Log
import gt.luisalbizures.numis.BuildConfig
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Envía comentarios (asunto + mensaje) al endpoint de feedback de Numis, la build setting
 * FEEDBACK_URL; vacía significa que este build no tiene endpoint.
 *
 * POST JSON: {"asunto", "mensaje", "app", "version_code", "version_name"}; cualquier 2xx es Ok.
 */
class FeedbackRepository(private val appId: String, private val endpoint: String) {

    sealed class Resultado {
        object Ok : Resultado()
        /** No connection could be made or completed (host down, no network, timeout). */
        object SinInternet : Resultado()
        /** The server answered with a non-2xx code. */
        object ErrorServidor : Resultado()
        object NoConfigurado : Resultado()
    }

    suspend fun enviar(asunto: String, mensaje: String): Resultado = withContext(Dispatchers.IO) {
        if (endpoint.isBlank()) return@withContext Resultado.NoConfigurado
        val body = JSONObject()
            .put("asunto", asunto)
            .put("mensaje", mensaje)
            .put("app", appId)
            .put("version_code", BuildConfig.VERSION_CODE)
            .put("version_name", BuildConfig.VERSION_NAME)
            .toString()
        var conn: HttpURLConnection? = null
        try {
            conn = (URL(endpoint).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = TIMEOUT_CONNECT_MS
                readTimeout = TIMEOUT_READ_MS
                doOutput = true
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
            }
            conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            val code = conn.responseCode
            if (code in 200..299) Resultado.Ok
            else {
                Log.w(TAG, "HTTP $code al enviar feedback")
                Resultado.ErrorServidor
            }
        } catch (e: IOException) {
            Log.w(TAG, "Envío falló: ${e.javaClass.simpleName}: ${e.message}")
            Resultado.SinInternet
        } finally {
            conn?.disconnect()
        }
    }

    companion object {
        private const val TAG = "FeedbackRepository"
        private const val TIMEOUT_CONNECT_MS = 5_000
        private const val TIMEOUT_READ_MS = 10_000

        @Volatile
        private var INSTANCE: FeedbackRepository? = null

        fun getInstance(context: Context): FeedbackRepository = INSTANCE ?: synchronized(this) {
            INSTANCE ?: FeedbackRepository(context.packageName, BuildConfig.FEEDBACK_URL)
                .also { INSTANCE = it }
        }
    }
}
