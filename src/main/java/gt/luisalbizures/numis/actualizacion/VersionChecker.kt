/*
 * Checks whether a newer build is published by fetching a JSON version descriptor over HTTP and
 * comparing its version code with the installed one. chequear moves the work to the IO dispatcher
 * and calls fetchRemoteVersion, which runs the GET and passes the body to parsearJson. Any failure
 * on that path becomes null, which chequear reports as ErrorRed. No state is kept between calls.
 */
package gt.luisalbizures.numis.actualizacion

import android.util.Log
import gt.luisalbizures.numis.BuildConfig
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Consulta el endpoint de versión de Numis y devuelve un [Resultado] tipado.
 * No descarga ni instala nada: sólo lee el JSON.
 *
 * Schema esperado del GET:
 * ```
 * {
 *   "version_code": Int,
 *   "version_name": String,
 *   "mensaje": String,
 *   "obligatoria": Boolean,
 *   "url_apk": String (https://...)
 * }
 * ```
 */
object VersionChecker {

    private const val TAG = "VersionChecker"
    private const val TIMEOUT_CONNECT_MS = 5_000
    private const val TIMEOUT_READ_MS = 10_000

    /**
     * The three outcomes a caller branches on; ErrorRed covers network, HTTP, parse and
     * missing-URL failures alike.
     */
    sealed class Resultado {
        object Actualizado : Resultado()
        data class NuevaDisponible(val remote: RemoteVersion) : Resultado()
        object ErrorRed : Resultado()
    }

    data class RemoteVersion(
        val versionCode: Int,
        val versionName: String,
        val mensaje: String,
        val obligatoria: Boolean,
        val urlApk: String
    )

    suspend fun chequear(): Resultado = withContext(Dispatchers.IO) {
        val remote = fetchRemoteVersion() ?: return@withContext Resultado.ErrorRed
        /**
         * Only a strictly greater remote code counts as new: remote 13 against local 12 gives
         * NuevaDisponible, while 12 against 12 or 11 gives Actualizado.
         */
        if (remote.versionCode > BuildConfig.VERSION_CODE) {
            Log.d(TAG, "Nueva version disponible: ${remote.versionName} (code ${remote.versionCode})")
            Resultado.NuevaDisponible(remote)
        } else {
            Log.d(TAG, "Al dia (local=${BuildConfig.VERSION_CODE}, remote=${remote.versionCode})")
            Resultado.Actualizado
        }
    }

    /**
     * HTTP GET sincrónico, llamar desde Dispatchers.IO.
     * Devuelve null en cualquier error de red / parseo.
     */
    private fun fetchRemoteVersion(): RemoteVersion? {
        val url = BuildConfig.VERSION_JSON_URL
        // A blank URL returns before any connection is opened, so builds without the URL always
        // end as ErrorRed rather than Actualizado.
        if (url.isBlank()) {
            Log.w(TAG, "VERSION_JSON_URL vacia — chequeo deshabilitado en este build")
            return null
        }

        // Declared outside the try so the finally block can disconnect even when opening or
        // responseCode throws.
        var conn: HttpURLConnection? = null
        return try {
            conn = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = TIMEOUT_CONNECT_MS
                readTimeout = TIMEOUT_READ_MS
                setRequestProperty("Accept", "application/json")
                setRequestProperty("Cache-Control", "no-cache")
            }
            val code = conn.responseCode
            // Any non-2xx status, such as 304 or 404, yields null; the early return still runs the
            // finally block.
            if (code !in 200..299) {
                Log.w(TAG, "HTTP $code al leer $url")
                return null
            }
            val body = conn.inputStream.bufferedReader().use { it.readText() }
            parsearJson(body)
        } catch (e: Exception) {
            Log.w(TAG, "Fetch fallo: ${e.javaClass.simpleName}: ${e.message}")
            null
        } finally {
            conn?.disconnect()
        }
    }

    private fun parsearJson(body: String): RemoteVersion? {
        return try {
            val j = JSONObject(body)
            // Validación mínima de schema: si faltan campos críticos, se descarta la respuesta.
            val code = j.optInt("version_code", -1)
            val urlApk = j.optString("url_apk", "")
            if (code < 0 || urlApk.isBlank()) {
                Log.w(TAG, "JSON sin version_code o url_apk")
                return null
            }
            RemoteVersion(
                versionCode = code,
                versionName = j.optString("version_name", "?"),
                mensaje = j.optString("mensaje", ""),
                obligatoria = j.optBoolean("obligatoria", false),
                urlApk = urlApk
            )
        } catch (e: Exception) {
            Log.w(TAG, "JSON malformado: ${e.message}")
            null
        }
    }
}
