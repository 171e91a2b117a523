package gt.luisalbizures.numis

import android.content.Intent
import android.graphics.Matrix
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import gt.luisalbizures.numis.ui.viewer.ZoomableImageView
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DetalleTest : AppTestSupport() {

    private fun menu(id: Int) { vista<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0); esperar { true } }
    private fun token(id: Long) = runBlocking { repo().getTokenById(id) }
    private fun png() = app.resources.openRawResource(R.mipmap.ic_launcher).readBytes()

    /** Opens the detail of [id] from the dashboard's list, as a user does. */
    private fun abrirDetalle(id: Long) {
        iniciar()
        esperar { texto(R.id.tvTotal) != "0" }
        click(R.id.cardTotal)
        esperar { destino() == R.id.tokensListFragment }
        navHost().navController.navigate(R.id.action_tokens_list_to_detalle, bundleOf("tokenId" to id))
        esperar { destino() == R.id.detalleTokenFragment && texto(R.id.tvCodigoHeader).isNotEmpty() }
    }

    /** Fields, edit and save, country change with its message, cancel, delete. */
    @Test
    fun detalleEditarYEliminar() {
        guardar("GT", 1, "Un quetzal")
        val id = guardar("GT", 2, "Cinco quetzales", foto = foto(bytes = png()))
        abrirDetalle(id)
        assertEquals(listOf("GT-2-000000002-4F", "Guatemala  (GT)", "Billete", "ID interno: $id", "Cinco quetzales"),
            listOf(R.id.tvCodigoHeader, R.id.tvPaisHeader, R.id.tvTipoHeader, R.id.tvIdInterno, R.id.etDesc).map(::texto))
        assertFalse(vista<EditText>(R.id.etDesc).isEnabled)

        // Cancel leaves the token as it was.
        menu(R.id.action_editar)
        vista<EditText>(R.id.etDesc).setText("Otro")
        click(R.id.btnCancelar)
        assertEquals("Cinco quetzales", texto(R.id.etDesc))
        assertEquals(View.GONE, vista<View>(R.id.btnGuardar).visibility)

        // Description, state and country (Mexico): a new code, with Mexico's next sequence.
        menu(R.id.action_editar)
        assertEquals(View.VISIBLE, vista<View>(R.id.paisEditContainer).visibility)
        vista<EditText>(R.id.etDesc).setText("Cinco pesos")
        vista<Spinner>(R.id.spinnerEstado).setSelection(2)
        val paises = runBlocking { repo().getPaisesOnce() }
        vista<Spinner>(R.id.spinnerPaisEdit).setSelection(paises.indexOfFirst { it.codigo == "MX" })
        click(R.id.btnGuardar)
        esperar { texto(R.id.tvCodigoHeader) == "MX-2-000000001-5F" }
        assertEquals("Código actualizado:\nGT-2-000000002-4F  →  MX-2-000000001-5F", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Cinco pesos", "México  (MX)"), listOf(R.id.etDesc, R.id.tvPaisHeader).map(::texto))
        assertEquals("Canjeado", token(id)!!.estado)

        // Delete: the token, its photo file, and its row in the list go.
        val fotoGuardada = File(token(id)!!.imagen1Path!!)
        assertTrue(fotoGuardada.exists())
        menu(R.id.action_eliminar)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        esperar { destino() == R.id.tokensListFragment }
        assertNull(token(id))
        assertFalse(fotoGuardada.exists())
        esperar { texto(R.id.tvCount) == "1 pieza" }
    }

    /** Photos while editing: drop one, replace the other; a save without a country change keeps the code. */
    @Test
    fun fotosAlEditar() {
        val id = guardar("GT", 1, "Con fotos", foto = foto(bytes = byteArrayOf(1)))
        runBlocking { repo().updateToken(id, "GT", "Con fotos", "", 0.0, "", "", "En Reserva", null, "", "",
            null, foto("b.png", byteArrayOf(2)), keepImg1 = true, keepImg2 = true) }
        abrirDetalle(id)
        menu(R.id.action_editar)
        click(R.id.btnClearImg1)
        click(R.id.btnCambiarImg2)
        val pedido = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pedido.intent, android.app.Activity.RESULT_OK, Intent().setData(foto("c.png", byteArrayOf(3))))
        click(R.id.btnGuardar)
        esperar { vista<View>(R.id.btnGuardar).visibility == View.GONE }
        val t = token(id)!!
        assertNull(t.imagen1Path)
        assertEquals(listOf<Byte>(3), File(t.imagen2Path!!).readBytes().toList())
        assertEquals("GT-1-000000001-7F", t.codigo)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /** The photo opens full screen, pinch zoom enlarges it, Close returns to the detail. */
    @Test
    fun visorDeFoto() {
        val id = guardar("GT", 1, "Foto", foto = foto(bytes = png()))
        abrirDetalle(id)
        click(R.id.imgDetalle1)
        esperar { destino() == R.id.imageViewerFragment }
        val imagen = vista<ZoomableImageView>(R.id.zoomImage)
        esperar { imagen.drawable != null && imagen.width > 0 }
        val antes = escala(imagen)
        pellizcar(imagen)
        assertTrue(escala(imagen) > antes)
        click(R.id.btnClose)
        esperar { destino() == R.id.detalleTokenFragment }
    }

    /** The label PDF of the token is written and offered through the FileProvider. */
    @Test
    @Config(shadows = [HostPdfDocument::class])
    fun etiquetaPdf() {
        val id = guardar("GT", 3, "Medalla")
        abrirDetalle(id)
        menu(R.id.action_etiqueta)
        val chooser = shadowOf(activity).nextStartedActivity
        val envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", envio.type)
        val uri = envio.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertEquals("gt.luisalbizures.numis.fileprovider", uri.authority)
        val pdf = File(app.cacheDir, "etiqueta_GT-3-000000001-3F.pdf").readText()
        assertTrue(pdf.startsWith("%PDF"))
        assertEquals(1, Regex("% page").findAll(pdf).count())
        assertTrue(pdf.contains("GT-3-000000001-3F") && pdf.contains("Guatemala  -  Medalla"))
        assertNotEquals(0, envio.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    private fun escala(v: ZoomableImageView) = FloatArray(9).also { v.imageMatrix.getValues(it) }[Matrix.MSCALE_X]

    /** Two fingers moving apart. */
    private fun pellizcar(v: View) {
        val t = SystemClock.uptimeMillis()
        fun ev(accion: Int, d: Float, n: Int = 2): MotionEvent {
            val props = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(n) { MotionEvent.PointerCoords().apply { x = 200f + (if (it == 0) -d else d); y = 200f } }
            return MotionEvent.obtain(t, t, accion, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 20f, 1))
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20f))
        for (d in 30..120 step 10) v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, d.toFloat()))
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 120f))
    }
}
