/*
 * Robolectric tests drive the token screens end to end: a test calls iniciar, seeds tokens through
 * guardar or enters them in the form, then checks both the views and the repository returned by
 * repo(). Screen changes are asserted as conditions handed to esperar, usually pairing the
 * navigation destination with view contents. filas lays out the RecyclerView so its rows exist as
 * children, then reads each row's description. The last test checks CodigoGenerator directly
 * before comparing it with the codes the repository assigns to saved tokens.
 */
package gt.luisalbizures.numis

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import gt.luisalbizures.numis.util.CodigoGenerator
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TokensTest : AppTestSupport() {

    private fun filas(): List<String> {
        val rv = vista<RecyclerView>(R.id.recyclerTokens)
        // Measuring and laying out at a fixed 1000x5000 size makes the RecyclerView create its
        // rows as children, since without a layout pass childCount can stay zero; only rows that
        // fit that height are read.
        rv.measure(1000, 5000); rv.layout(0, 0, 1000, 5000)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvDesc).text.toString() }
    }

    /** The form from the dashboard's FAB, its catalogues, preview, refusal and save. */
    @Test
    fun nuevoToken() {
        iniciar()
        // The conservation spinner checked below has 6 entries, one more than these five stored
        // grades.
        esperar { runBlocking { repo().getConservacionesOnce().size == 5 } }
        click(R.id.fabNuevo)
        esperar { destino() == R.id.nuevoTokenFragment && vista<Spinner>(R.id.spinnerPais).count == 36 }
        val pais = vista<Spinner>(R.id.spinnerPais)
        assertEquals("Guatemala  (GT)", pais.selectedItem)
        assertEquals(6, vista<Spinner>(R.id.spinnerConservacion).count)
        // With GT, tipo 1 and the first sequence, the preview ends in check digit 7; selecting
        // position 1 switches tipo to 2 and the digit to 5.
        esperar { texto(R.id.tvCodigoPreview) == "GT-1-000000001-7F" }
        vista<Spinner>(R.id.spinnerTipo).setSelection(1)
        esperar { texto(R.id.tvCodigoPreview) == "GT-2-000000001-5F" }

        // Saving with an empty description puts an error on the field and stores nothing.
        click(R.id.btnGuardar)
        assertEquals("La descripción es obligatoria", vista<EditText>(R.id.etDesc).error)
        assertEquals(0, runBlocking { repo().getAllTokens().first().size })

        // Photo 1 through the permission and the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // With the permission granted, the button starts a picker; the test answers it with a URI
        // from foto whose content is two bytes.
        click(R.id.btnImagen1)
        val pedido = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pedido.intent, Activity.RESULT_OK, Intent().setData(foto(bytes = byteArrayOf(7, 7))))
        // The clear button becoming visible is taken as the sign that the picked image was
        // accepted.
        esperar { vista<Button>(R.id.btnClearImg1).visibility == View.VISIBLE }

        vista<EditText>(R.id.etDesc).setText("Quetzal de plata")
        vista<Spinner>(R.id.spinnerConservacion).setSelection(2)
        click(R.id.btnGuardar)
        esperar { destino() == R.id.dashboardFragment }
        // single() fails unless exactly one token exists, so the refused first save left nothing
        // behind.
        val t = runBlocking { repo().getAllTokens().first() }.single()
        assertEquals("GT-2-000000001-5F", t.codigo)
        assertEquals("Billete", t.tipoLabel)
        assertEquals("UNC", t.conservacionCodigo)
        // The picked image is copied into numis_images under filesDir, named by token id and slot,
        // and the copy holds the same two bytes.
        assertEquals(File(app.filesDir, "numis_images/token_${t.id}_1.jpg").path, t.imagen1Path)
        assertEquals(listOf<Byte>(7, 7), File(t.imagen1Path!!).readBytes().toList())
    }

    /** Totals, value and subtitle follow the tokens; a card opens its list, the FAB the form. */
    @Test
    fun dashboard() {
        iniciar()
        // The values 1000.0 and 234.5 add up to the 1,234.50 shown with the N prefix, and the 'En
        // circulación' token is the one left out of the reserve count of 2.
        guardar("GT", 1, "Moneda", valor = 1000.0)
        guardar("GT", 2, "Billete", estado = "En circulación", valor = 234.5)
        guardar("MX", 3, "Medalla")
        esperar { texto(R.id.tvSubtitle) == "3 tokens registrados" }
        // Order: total, coins, banknotes, medals, reserve, total value.
        assertEquals(listOf("3", "1", "1", "1", "2", "N 1,234.50"),
            listOf(R.id.tvTotal, R.id.tvMonedas, R.id.tvBilletes, R.id.tvMedallas, R.id.tvReserva, R.id.tvValorTotal).map(::texto))
        click(R.id.cardBilletes)
        esperar { destino() == R.id.tokensListFragment && filas() == listOf("Billete") }
        assertEquals("Billetes", (vista<View>(R.id.toolbar) as Toolbar).title)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNav).visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        esperar { destino() == R.id.dashboardFragment }
        click(R.id.fabNuevo)
        esperar { destino() == R.id.nuevoTokenFragment }
    }

    /** Each filter's title and pieces, the search, the count and the empty state; a row opens the detail. */
    @Test
    fun listaFiltradaYBusqueda() {
        iniciar()
        guardar("GT", 1, "Quetzal", material = "Plata")
        guardar("GT", 2, "Billete de un quetzal", estado = "Canjeado")
        guardar("MX", 3, "Medalla Juárez")
        // Each card must open the list with its title and exactly these descriptions, compared as
        // sets so row order is ignored; the 'Canjeado' token is absent from the reserve list.
        for ((card, titulo, esperadas) in listOf(
            Triple(R.id.cardTotal, "Todos los tokens", listOf("Quetzal", "Billete de un quetzal", "Medalla Juárez")),
            Triple(R.id.cardMonedas, "Monedas", listOf("Quetzal")),
            Triple(R.id.cardMedallas, "Medallas", listOf("Medalla Juárez")),
            Triple(R.id.cardReserva, "En Reserva", listOf("Quetzal", "Medalla Juárez")),
        )) {
            // Before each card, wait until the back press has returned to the dashboard and the
            // total has loaded.
            esperar { destino() == R.id.dashboardFragment && texto(R.id.tvTotal) == "3" }
            click(card)
            esperar { destino() == R.id.tokensListFragment && filas().toSet() == esperadas.toSet() }
            assertEquals(titulo, (vista<View>(R.id.toolbar) as Toolbar).title)
            assertEquals(if (esperadas.size == 1) "1 pieza" else "${esperadas.size} piezas", texto(R.id.tvCount))
            activity.onBackPressedDispatcher.onBackPressed()
        }
        esperar { destino() == R.id.dashboardFragment }
        click(R.id.cardTotal)
        esperar { destino() == R.id.tokensListFragment && filas().size == 3 }
        // Search: description, material and code, case-insensitive; nothing found shows the empty state.
        for ((q, esperadas) in listOf("QUETZAL" to 2, "plata" to 1, "MX-3" to 1, "nada" to 0)) {
            vista<EditText>(R.id.etSearch).setText(q)
            // The count text must begin with the number and a space, e.g. '2 piezas' for QUETZAL,
            // which matches 'Quetzal' and 'Billete de un quetzal'.
            esperar { filas().size == esperadas && texto(R.id.tvCount).startsWith("$esperadas ") }
        }
        // The last query, 'nada', finds nothing, so the empty state replaces the list.
        assertEquals(View.VISIBLE, vista<View>(R.id.emptyState).visibility)
        assertEquals(View.GONE, vista<View>(R.id.recyclerTokens).visibility)
        vista<EditText>(R.id.etSearch).setText("")
        esperar { filas().size == 3 }
        // Clicking the first row opens the detail, whose code header then gets filled.
        vista<RecyclerView>(R.id.recyclerTokens).getChildAt(0).performClick()
        esperar { destino() == R.id.detalleTokenFragment && texto(R.id.tvCodigoHeader).isNotEmpty() }
    }

    /** The code rules: check digit from CodigoGenerator, the sequence counted per country. */
    @Test
    fun codigoYSecuenciaPorPais() {
        assertEquals(3, CodigoGenerator.calcularDv(1, 5))
        assertEquals(0, CodigoGenerator.calcularDv(3, 4))       // total 10: a multiple of 10 gives 0
        assertEquals(3, CodigoGenerator.calcularDv(1, 70))      // 7 x 2 = 14 counts as 5
        // Code layout: country, tipo, the sequence padded to nine digits, the check digit, then F.
        assertEquals("MX-3-000000042-4F", CodigoGenerator.generar("MX", 3, 42))
        iniciar()
        // The sequence counts per country, so the second GT token gets 2 while the first MX token
        // gets 1, and the next GT preview is 3.
        guardar("GT", 1, "a"); guardar("MX", 3, "b"); guardar("GT", 2, "c")
        val codigos = runBlocking { repo().getAllTokens().first() }.map { it.codigo }
        // Sorted by country, then tipo, then secuencia.
        assertEquals(listOf("GT-1-000000001-7F", "GT-2-000000002-4F", "MX-3-000000001-3F"), codigos)
        assertEquals("GT-1-000000003-5F", runBlocking { repo().nextCodigoPreview("GT", 1) })
    }
}
