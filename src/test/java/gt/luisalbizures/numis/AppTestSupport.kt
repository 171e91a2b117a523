package gt.luisalbizures.numis

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.RuntimeEnvironment
import gt.luisalbizures.numis.data.local.NumisDatabase
import gt.luisalbizures.numis.data.repository.TokenRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import gt.luisalbizures.numis.ui.MainActivity
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the app as Android does (manifest Application + MainActivity) and waits for its work. */
abstract class AppTestSupport {

    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    fun iniciar(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        esperar { fragmento().view != null }
        return activity
    }

    /** Runs the main looper until [cond] holds; Room and the view models work on other threads. */
    fun esperar(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val fin = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            check(System.currentTimeMillis() < fin) { "condition not met in $timeoutMs ms" }
            Thread.sleep(10)
        }
    }

    fun navHost(): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    fun destino(): Int? = navHost().navController.currentDestination?.id

    fun fragmento(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!

    fun <T : View> vista(id: Int): T = fragmento().requireView().findViewById(id)

    fun texto(id: Int) = vista<TextView>(id).text.toString()

    fun click(id: Int) { vista<View>(id).performClick(); esperar { true } }

    fun mensaje(d: AlertDialog) = d.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Opens the Más tab from the bottom bar, starting the app first unless [arrancar] is false. */
    fun abrirMas(arrancar: Boolean = true) {
        if (arrancar) iniciar()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_mas
        esperar { destino() == R.id.masFragment && fragmento().view != null }
    }

    val app: NumisApplication get() = RuntimeEnvironment.getApplication() as NumisApplication

    /** The repository over the app's own database, as Hilt builds it. */
    fun repo(): TokenRepository = NumisDatabase.getInstance(app).let {
        TokenRepository(it.tokenDao(), it.conservacionDao(), it.paisDao(), app)
    }

    /** Saves a token as the new-token form does; the catalogues are seeded first. */
    fun guardar(
        pais: String, tipo: Int, desc: String, estado: String = "En Reserva",
        valor: Double = 0.0, material: String = "", foto: Uri? = null,
    ): Long = runBlocking {
        val r = repo()
        esperar { runBlocking { r.getPaisesOnce().size == 36 } }
        r.insertToken(pais, tipo, desc, material, valor, "", "", estado, null, "", "", foto, null)
    }

    /** A small photo file, as the picker would hand one over. */
    fun foto(nombre: String = "foto.png", bytes: ByteArray = byteArrayOf(1, 2, 3)): Uri =
        Uri.fromFile(File(app.cacheDir, nombre).apply { writeBytes(bytes) })

    /**
     * The database is a process-wide singleton: each test starts with a new one. FileProvider
     * keeps each authority's roots, and every test has other folders: they are dropped too.
     */
    @After
    fun cerrarBaseDeDatos() {
        val campo = NumisDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (campo.get(null) as NumisDatabase?)?.close()
        campo.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}
