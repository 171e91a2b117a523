package gt.luisalbizures.numis

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): Robolectric as Numis's Android host. It launches the app as the
 * manifest declares it and prints what the screen shows; -Dtaps="Compras,Atrás,..." taps the
 * bottom-bar tab or the view with that text ("Atrás" is the system Back), printing each screen.
 * Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
class NumisHost : AppTestSupport() {

    @Test
    fun start() {
        iniciar()
        esperar { (fragmento().view?.findViewById<TextView>(R.id.tvSubtitle)?.text ?: "x").isNotEmpty() }
        imprimir("inicio")
        for (tap in System.getProperty("taps", "").split(",").map { it.trim() }.filter { it.isNotEmpty() }) {
            val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
            val tab = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.firstOrNull { it.title == tap }
            when {
                tap == "Atrás" -> activity.onBackPressedDispatcher.onBackPressed()
                tab != null -> bar.selectedItemId = tab.itemId
                else -> buscar(activity.window.decorView, tap)?.performClick() ?: println("(no hay \"$tap\")")
            }
            esperar { true }
            imprimir(tap)
        }
    }

    private fun buscar(v: View, texto: String): View? = when {
        v is TextView && v.isShown && v.text.toString() == texto -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { buscar(v.getChildAt(it), texto) }
        else -> null
    }

    private fun imprimir(despues: String) {
        println("=== $despues -> ${activity.resources.getResourceEntryName(destino()!!)}")
        volcar(activity.window.decorView)
    }

    private fun volcar(v: View) {
        if (!v.isShown) return
        when {
            v is BottomNavigationView -> println("[ " + (0 until v.menu.size()).joinToString(" | ") { v.menu.getItem(it).title } + " ]")
            v is androidx.appcompat.widget.Toolbar -> v.title?.let { println("# $it") }
            v is EditText -> println("[${v.text.ifEmpty { v.hint ?: "" }}]")
            v is TextView -> v.text.takeIf { it.isNotBlank() }?.let { println(it) }
        }
        if (v is ViewGroup && v !is BottomNavigationView && v !is androidx.appcompat.widget.Toolbar) {
            for (i in 0 until v.childCount) volcar(v.getChildAt(i))
        }
    }
}
