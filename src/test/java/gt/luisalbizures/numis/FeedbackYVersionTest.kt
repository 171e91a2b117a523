/*
 * Robolectric tests for the feedback form and the version check in About. Each test talks to a
 * StubServer built in the @Before method from two fresh temp files: the test writes the version
 * JSON file, and reads back the feedback log. The server is stopped in the @After method. Tests
 * also stop it partway through to get the no-network path, and start it again to get the success
 * path.
 */
package gt.luisalbizures.numis

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import gt.luisalbizures.numis.data.repository.FeedbackRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackYVersionTest : AppTestSupport() {

    private lateinit var server: StubServer

    @Before
    fun servidor() {
        // Both temp files start empty, so every test begins with an empty feedback log. iniciar()
        // returns the server itself, which is why its result is assigned.
        server = StubServer(File.createTempFile("version", ".json"), File.createTempFile("feedback", ".log")).iniciar()
    }

    @After
    fun detener() = server.detener()

    /**
     * This reads only the most recent toast, or null if none was shown, so each check compares
     * against the last message only.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /** Both fields required; sent to the server, which keeps it; no network, then usable again. */
    @Test
    fun enviarFeedback() {
        abrirMas()
        vista<android.view.View>(R.id.itemEnviarFeedback).performClick()
        esperar { destino() == R.id.feedbackFragment }
        val enviar = vista<TextView>(R.id.btnFeedbackEnviar)
        // With both fields empty, the subject message appears, so the subject is validated before
        // the message.
        enviar.performClick()
        assertEquals(app.getString(R.string.feedback_validacion_asunto), toast())
        vista<EditText>(R.id.etFeedbackAsunto).setText("Sugerencia")
        enviar.performClick()
        assertEquals(app.getString(R.string.feedback_validacion_mensaje), toast())
        // Neither invalid attempt reached the server.
        assertEquals("", server.feedbackLog.readText())

        vista<EditText>(R.id.etFeedbackMensaje).setText("Agregar Belice")
        // Stopping the server before a valid send produces the network error. The form must stay
        // enabled so the user can retry.
        server.detener()
        enviar.performClick()
        esperar { toast() == app.getString(R.string.feedback_error_red) }
        assertTrue(enviar.isEnabled && vista<EditText>(R.id.etFeedbackAsunto).isEnabled)

        server.iniciar()
        enviar.performClick()
        esperar { destino() == R.id.masFragment }
        assertEquals(app.getString(R.string.feedback_enviado_ok), toast())
        // single() fails unless exactly one line was logged, which proves the failed attempt
        // stored nothing.
        val guardado = JSONObject(server.feedbackLog.readLines().single())
        assertEquals("Sugerencia" to "Agregar Belice", guardado.getString("asunto") to guardado.getString("mensaje"))
    }

    /** The other outcomes: an endpoint the server does not know, and a build without an endpoint. */
    @Test
    fun feedbackErrorServidorYNoConfigurado() = runBlocking {
        // Dropping the last path segment and appending "otra" keeps the same server but targets a
        // path it does not serve, which yields ErrorServidor.
        val base = BuildConfig.FEEDBACK_URL.substringBeforeLast("/")
        assertEquals(FeedbackRepository.Resultado.ErrorServidor, FeedbackRepository(app.packageName, "$base/otra").enviar("a", "b"))
        // An empty URL gives NoConfigurado. The empty log afterwards shows that neither call
        // stored feedback.
        assertEquals(FeedbackRepository.Resultado.NoConfigurado, FeedbackRepository(app.packageName, "").enviar("a", "b"))
        assertEquals("", server.feedbackLog.readText())
    }

    private fun acercaDe(): AlertDialog {
        vista<android.view.View>(R.id.itemAcercaDe).performClick()
        esperar { true }
        // getLatestDialog returns the most recently shown dialog, so each call returns the About
        // dialog its own click opened.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** A newer version offers Descargar, which opens its url_apk; an equal one is up to date. */
    @Test
    fun chequeoDeVersion() {
        // A version_code one above the build's marks the server version as newer. With obligatoria
        // false, the update is optional.
        server.versionJson.writeText("""{"version_code": ${BuildConfig.VERSION_CODE + 1}, "version_name": "9.9",
            "mensaje": "Nuevo respaldo", "obligatoria": false, "url_apk": "https://numis.example/numis.apk"}""")
        abrirMas()
        val nueva = acercaDe()
        // The usual About text, formatted with the build's version name and date, comes first. The
        // update result is appended afterwards, which is why the next check waits for it.
        assertTrue(mensaje(nueva).startsWith(app.getString(R.string.acerca_mensaje, BuildConfig.VERSION_NAME, BuildConfig.BUILD_DATE)))
        esperar { mensaje(nueva).contains("Hay versión nueva disponible: 9.9\n\nNuevo respaldo") }
        val descargar = nueva.getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Descargar", descargar.text.toString())
        descargar.performClick()
        // nextStartedActivity consumes the intent that Descargar started. That intent must be
        // ACTION_VIEW on url_apk.
        val abierto = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://numis.example/numis.apk", abierto.action to abierto.dataString)
        assertFalse(nueva.isShowing)

        // An equal version_code counts as up to date. The other fields can be left out.
        server.versionJson.writeText("""{"version_code": ${BuildConfig.VERSION_CODE}, "url_apk": "https://numis.example/a.apk"}""")
        val igual = acercaDe()
        esperar { mensaje(igual).endsWith("Estás al día.") }
        igual.dismiss()
    }

    /** A malformed JSON and a stopped server both say the check could not be made. */
    @Test
    fun chequeoDeVersionFallido() {
        // Unparseable JSON and a stopped server both end in the same "could not check" message.
        server.versionJson.writeText("{no es json")
        abrirMas()
        val malformado = acercaDe()
        esperar { mensaje(malformado).contains("No se pudo chequear actualizaciones") }
        malformado.dismiss()
        server.detener()
        val sinServidor = acercaDe()
        esperar { mensaje(sinServidor).contains("No se pudo chequear actualizaciones") }
    }
}
