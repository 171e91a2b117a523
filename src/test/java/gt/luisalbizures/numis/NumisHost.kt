package gt.luisalbizures.numis

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.allViews
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.nio.file.FileSystems
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

/**
 * The start command (README): Robolectric as Numis's Android host. It launches the app as the
 * manifest declares it, with the host parts the tests supply (HostMediaStore, HostPdfDocument),
 * and prints what the screen shows. -Dtaps="..." takes steps, split at each comma with no space
 * after it: a text taps the view under it that takes the click (a tab, a card, a row, a dialog's
 * button or item, a toolbar menu item; a view without text by its description or id name),
 * "Atrás" is the system Back, "Campo=valor" types into the field whose hint is Campo or picks
 * the item containing valor in the spinner showing Campo, "archivo=PATH" answers the app's
 * request for a file, "Permitir"/"No permitir" answer a permission request. After the app ends
 * its own process, the next step launches it again as a new process. Not a test: surefire runs
 * it only when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostPdfDocument::class])
class NumisHost : AppTestSupport() {

    private var pedido: ShadowActivity.IntentForResult? = null
    private var permisoRespondido: ShadowActivity.PermissionsRequest? = null
    private var toasts = 0
    private var descargas = 0
    private var terminada = false

    @Test
    fun start() {
        HostMediaStore.carpeta = File("target/Download").absoluteFile.apply { mkdirs() }
        Robolectric.setupContentProvider(HostMediaStore::class.java, MediaStore.AUTHORITY)
        iniciar()
        mostrar("inicio")
        for (paso in System.getProperty("taps", "").split(Regex(",(?! )")).map { it.trim() }.filter { it.isNotEmpty() }) {
            if (terminada) relanzar() else hacer(paso)
            mostrar(paso)
        }
    }

    private fun dialogo(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The app's permission request that the system's dialog still shows. */
    private fun permiso() = shadowOf(activity).lastRequestedPermission?.takeIf { it !== permisoRespondido }

    private fun hacer(paso: String) {
        val raiz = dialogo()?.window?.decorView ?: activity.window.decorView
        val campo = paso.substringBefore("=")
        val valor = paso.substringAfter("=", "")
        val p = permiso()
        when {
            paso == "Atrás" -> dialogo()?.onBackPressed() ?: activity.onBackPressedDispatcher.onBackPressed()
            p != null && paso in setOf("Permitir", "No permitir") -> {
                if (paso == "Permitir") shadowOf(app).grantPermissions(*p.requestedPermissions)
                permisoRespondido = p
                activity.onRequestPermissionsResult(p.requestCode, p.requestedPermissions,
                    IntArray(p.requestedPermissions.size) { app.checkSelfPermission(p.requestedPermissions[it]) })
            }
            campo == "archivo" && "=" in paso -> pedido?.let {
                pedido = null
                shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(archivo(valor))))
            } ?: println("(la app no pidió un archivo)")
            "=" in paso -> when (val v = raiz.allViews.firstOrNull {
                it.isShown && ((it as? EditText)?.hint?.toString() == campo || (it as? Spinner)?.selectedItem?.toString()?.contains(campo) == true)
            }) {
                is EditText -> v.setText(valor)
                is Spinner -> (0 until v.count).firstOrNull { v.getItemAtPosition(it).toString().contains(valor) }
                    ?.let { v.setSelection(it) } ?: println("(\"$campo\" no tiene \"$valor\")")
                else -> println("(no hay campo \"$campo\")")
            }
            else -> raiz.allViews.filter { it.isShown }.firstNotNullOfOrNull { accion(it, paso) }?.invoke()
                ?: println("(no hay \"$paso\")")
        }
    }

    /** The file at [ruta]; a * in its name takes the newest match, such as a backup just exported. */
    private fun archivo(ruta: String): File = File(ruta).absoluteFile.let { f ->
        val patron = FileSystems.getDefault().getPathMatcher("glob:${f.name}")
        f.parentFile.listFiles { c -> patron.matches(c.toPath().fileName) }?.maxByOrNull { it.lastModified() } ?: f
    }

    /** What a finger on [texto] does at [v], if [v] shows it. */
    private fun accion(v: View, texto: String): (() -> Unit)? {
        if (v is Toolbar) {
            val item = v.menu.children.firstOrNull { it.isVisible && it.title == texto }
            if (item != null) return { v.menu.performIdentifierAction(item.itemId, 0) }
        }
        if (v is AdapterView<*> && v !is Spinner) {
            val i = (0 until v.count).firstOrNull { v.getItemAtPosition(it).toString() == texto } ?: return null
            return { v.performItemClick(v.getChildAt(i - v.firstVisiblePosition), i, v.getItemIdAtPosition(i)) }
        }
        if ((v as? TextView)?.text?.toString() != texto && v.contentDescription?.toString() != texto && nombre(v) != texto) return null
        val blanco = generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: return null
        return { blanco.performClick() }
    }

    private fun nombre(v: View): String? =
        if (v.id ushr 24 !in 1..0x7f) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /** The app as a new launch finds it after its process ended: fresh singletons, then MainActivity. */
    private fun relanzar() {
        controller.pause().stop().destroy()
        ShadowDialog.reset()
        cerrarBaseDeDatos()
        app.componentManager().javaClass.getDeclaredField("component").apply { isAccessible = true }
            .set(app.componentManager(), null)
        ShadowProcess.clearKilledProcesses()
        pedido = null
        app.onCreate()
        iniciar()
    }

    /** Runs the app until what it shows stays the same, then prints it and what it started. */
    private fun mostrar(despues: String) {
        var antes = ""
        var texto = ""
        var iguales = 0
        for (vuelta in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texto = pantalla()
            val ahora = texto + ShadowToast.shownToastCount() + HostMediaStore.descargas.size
            if (ahora == antes && ++iguales == 8) break
            if (ahora != antes) iguales = 0
            antes = ahora
            Thread.sleep(50)
        }
        terminada = ShadowProcess.wasKilled(Process.myPid())
        println("=== $despues\n" + (if (terminada) "(la app terminó su proceso; el próximo paso la abre de nuevo)" else texto.trimEnd()))
        if (ShadowToast.shownToastCount() > toasts) println("Toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        generateSequence { shadowOf(activity).nextStartedActivity }.forEach { println("Actividad: ${describir(it)}") }
        generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .lastOrNull { it.intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS }?.let { pedido = it }
        HostMediaStore.descargas.drop(descargas).forEach { println("Descargas: ${it.path}") }
        descargas = HostMediaStore.descargas.size
    }

    private fun describir(i: Intent): String = listOfNotNull(
        i.action, i.type, i.dataString, i.getCharSequenceExtra(Intent.EXTRA_TITLE), i.getStringExtra(Intent.EXTRA_TEXT),
        i.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java),
        i.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.let { "-> " + describir(it) },
    ).joinToString(" ")

    private fun pantalla(): String = buildString {
        appendLine("-> " + activity.resources.getResourceEntryName(destino()!!))
        volcar(activity.window.decorView)
        dialogo()?.let { appendLine("--- diálogo"); volcar(it.window!!.decorView) }
        permiso()?.let { appendLine("--- permiso: ${it.requestedPermissions.joinToString()}\nPermitir\nNo permitir") }
    }

    private fun StringBuilder.volcar(v: View) {
        if (!v.isShown) return
        when {
            v is BottomNavigationView -> appendLine(v.menu.children.joinToString(" | ", "[ ", " ]") { it.title })
            v is Toolbar -> appendLine("# ${v.title ?: ""}" + v.menu.children.filter { it.isVisible }
                .joinToString(" · ", "  (", ")") { it.title }.takeIf { v.menu.hasVisibleItems() }.orEmpty())
            v is Spinner -> appendLine("<${v.selectedItem ?: ""}>")
            v is AdapterView<*> -> (0 until v.count).forEach { appendLine("- ${v.getItemAtPosition(it)}") }
            v is EditText -> appendLine("[${v.hint ?: ""}" + (if (v.text.isEmpty()) "]" else "=${v.text}]") + (v.error?.let { " ! $it" } ?: ""))
            v is TextView -> v.text.takeIf { it.isNotBlank() }?.let { appendLine(it) }
            v.isClickable && v !is ViewGroup -> appendLine("(${v.contentDescription ?: nombre(v)})")
        }
        if (v is ViewGroup && v !is BottomNavigationView && v !is Toolbar && v !is AdapterView<*>) {
            v.children.forEach { volcar(it) }
        }
    }
}
