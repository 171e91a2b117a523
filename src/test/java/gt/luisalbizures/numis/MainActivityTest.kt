package gt.luisalbizures.numis

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTestSupport() {

    private fun bottomNav() = activity.findViewById<BottomNavigationView>(R.id.bottomNav)

    /** The app starts on the dashboard of a fresh install, with the three tabs. */
    @Test
    fun arrancaEnElDashboard() {
        iniciar()
        esperar { vista<TextView>(R.id.tvSubtitle).text.toString() == "0 tokens registrados" }
        assertEquals(R.id.dashboardFragment, destino())
        assertEquals("0", vista<TextView>(R.id.tvTotal).text.toString())
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        val menu = bottomNav().menu
        assertEquals(listOf("Ventas", "Compras", "Más"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals(View.VISIBLE, bottomNav().visibility)
    }

    /** Each tab opens its screen over the dashboard, and Back returns to the dashboard. */
    @Test
    fun lasPestanasVuelvenAlDashboard() {
        iniciar()
        for ((item, destinoEsperado, titulo) in listOf(
            Triple(R.id.nav_ventas, R.id.ventasFragment, "Ventas"),
            Triple(R.id.nav_compras, R.id.comprasFragment, "Compras"),
            Triple(R.id.nav_mas, R.id.masFragment, null),
        )) {
            bottomNav().selectedItemId = item
            esperar { destino() == destinoEsperado && fragmento().view != null }
            titulo?.let { assertEquals(it, (vista<View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar).title) }
            // Tapping the current tab again keeps a single copy of it.
            bottomNav().selectedItemId = item
            esperar { true }
            assertEquals(2, navHost().navController.currentBackStack.value.count { it.destination.id != R.id.nav_graph })
            activity.onBackPressedDispatcher.onBackPressed()
            esperar { destino() == R.id.dashboardFragment }
        }
        // From one tab to another, the tabs do not pile up: Back still returns to the dashboard.
        bottomNav().selectedItemId = R.id.nav_compras
        esperar { destino() == R.id.comprasFragment }
        bottomNav().selectedItemId = R.id.nav_mas
        esperar { destino() == R.id.masFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        esperar { destino() == R.id.dashboardFragment }
        assertEquals(View.VISIBLE, bottomNav().visibility)
        // Back left Más checked on the dashboard; tapping it again still opens it.
        bottomNav().selectedItemId = R.id.nav_mas
        esperar { destino() == R.id.masFragment }
    }
}
