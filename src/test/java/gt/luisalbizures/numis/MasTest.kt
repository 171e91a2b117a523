/*
 * Robolectric tests for the Más tab: the token count, editing the profile and how it is shown, the
 * theme choice, backup export and restore, and the share, rate and privacy links. Most tests drive
 * the UI and then check the screen, the started intents, the toasts or the database. The restore
 * tests build or reuse ZIP files and call BackupManager both through the UI and directly.
 */
package gt.luisalbizures.numis

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import gt.luisalbizures.numis.data.local.NumisDatabase
import gt.luisalbizures.numis.util.BackupManager
import gt.luisalbizures.numis.util.PerfilManager
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MasTest : AppTestSupport() {

    /**
     * This fails if no dialog has been shown or if the latest dialog is not an AlertDialog.
     */
    private fun dialogo() = ShadowDialog.getLatestDialog() as AlertDialog

    /** The Más tab counts the tokens and shows the profile card. */
    @Test
    fun pestanaMas() {
        iniciar()
        // The two tokens are saved before the tab opens, so the count must read 2.
        guardar("GT", 1, "a"); guardar("MX", 2, "b")
        abrirMas(arrancar = false)
        esperar { texto(R.id.tvMasSubtitulo) == "2 tokens en tu colección" }
        // With no profile saved, the avatar is "?" and the name is "Usuario".
        assertEquals("?" to "Usuario", texto(R.id.tvMasAvatar) to texto(R.id.tvMasNombre))
    }

    /** The profile is edited and saved; the card shows it, and reopening shows what was saved. */
    @Test
    fun perfil() {
        abrirMas()
        click(R.id.cardPerfil)
        esperar { destino() == R.id.perfilFragment }
        vista<EditText>(R.id.etPerfilNombre).setText("José Pérez")
        // The leading space shows that the alias is trimmed: the card shows "pepe" and the letter
        // "P".
        vista<EditText>(R.id.etPerfilAlias).setText(" pepe")
        vista<EditText>(R.id.etPerfilEmail).setText("pepe@numis.example")
        click(R.id.btnPerfilGuardar)
        esperar { destino() == R.id.masFragment }
        assertEquals("P" to "pepe", texto(R.id.tvMasAvatar) to texto(R.id.tvMasNombre))
        click(R.id.cardPerfil)
        esperar { destino() == R.id.perfilFragment }
        // Reopening shows the trimmed alias, the default currency Quetzal that was never typed,
        // and the letter taken from the alias.
        assertEquals(listOf("José Pérez", "pepe", "pepe@numis.example", "Quetzal", "P"),
            listOf(R.id.etPerfilNombre, R.id.etPerfilAlias, R.id.etPerfilEmail, R.id.etPerfilMoneda, R.id.tvPerfilAvatar).map(::texto))
    }

    /** The avatar letter and visible name: alias first, then the name, then the defaults. */
    @Test
    fun letraYNombreVisible() {
        fun perfil(nombre: String, alias: String) = PerfilManager.Perfil(nombre, alias, "", "", "Quetzal")
        // The alias wins and its first letter is uppercased: "ana" gives "A".
        assertEquals("A" to "ana", perfil("Beatriz", "ana").let { it.letraAvatar to it.nombreVisible })
        // A blank alias falls back to the name.
        assertEquals("B" to "Beatriz", perfil("Beatriz", " ").let { it.letraAvatar to it.nombreVisible })
        assertEquals("?" to "Usuario", perfil("", "").let { it.letraAvatar to it.nombreVisible })
    }

    /** Oscuro is saved, applied at once and again by NumisApplication at the next start. */
    @Test
    fun tema() {
        abrirMas()
        click(R.id.itemModoOscuro)
        // The item at position 2 must map to dark mode, as the next assertion requires.
        dialogo().listView.performItemClick(null, 2, 2)
        esperar { true }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Resetting to follow-system first means that onCreate itself must restore the saved mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val nueva = Robolectric.buildActivity(gt.luisalbizures.numis.ui.MainActivity::class.java).setup().get()
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nueva.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    /** Export writes the ZIP to Downloads; restoring it over other data brings it back. */
    @Test
    fun respaldoExportarYRestaurar() {
        // The provider must be registered before the app starts so that export inserts into
        // HostMediaStore.
        Robolectric.setupContentProvider(HostMediaStore::class.java, MediaStore.AUTHORITY)
        iniciar()
        // The one-byte photo lets the restored image be compared byte for byte.
        val id = guardar("GT", 1, "Del respaldo", foto = foto(bytes = byteArrayOf(5)))
        abrirMas(arrancar = false)
        click(R.id.itemBackupExportar)
        esperar { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The newest insert is the exported ZIP.
        val zip = HostMediaStore.descargas.last()
        assertTrue(zip.name.startsWith("numis_backup_") && mensaje(dialogo()).contains(zip.name))
        val nombres = ZipFile(zip).use { z -> z.entries().toList().map { it.name } }
        // The backup holds the database under db/ and each photo under images/.
        assertTrue("db/numis.db" in nombres && "images/token_${id}_1.jpg" in nombres)
        dialogo().dismiss()

        // Other data in this install: the restore replaces it.
        runBlocking { repo().deleteToken(id) }
        guardar("MX", 3, "Otra")
        click(R.id.itemBackupRestaurar)
        // Restore asks for a file with startActivityForResult. The test answers with the exported
        // ZIP's file Uri.
        val pedido = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pedido.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(zip)))
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The restore reports that the app will close, and the test accepts that message.
        esperar { mensaje(dialogo()).startsWith("La app se va a cerrar") }
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        cerrarBaseDeDatos()   // the app closed; the next start opens the restored database
        // Only the backed-up token remains, and its photo file holds the original byte 5.
        val tokens = runBlocking { repo().getAllTokens().first() }
        assertEquals(listOf("Del respaldo"), tokens.map { it.descripcion })
        assertEquals(listOf<Byte>(5), File(tokens.single().imagen1Path!!).readBytes().toList())
    }

    /** Restore keeps only db/ and images/ entries inside their folders and points photos at this install. */
    @Test
    fun restauraSoloDbEImagenesYReescribeRutas() {
        val id = guardar("GT", 1, "Viajera", foto = foto())
        // The photo path points into a different install's folder, so the restore must rewrite it.
        NumisDatabase.getInstance(app).openHelper.writableDatabase.execSQL(
            "UPDATE tokens SET imagen1Path = '/data/otro/files/numis_images/token_${id}_1.jpg'")
        cerrarBaseDeDatos()
        // A file that is not a backup is refused and leaves the data as it was.
        assertFalse(BackupManager.restoreBackup(app, Uri.fromFile(File(app.cacheDir, "no.zip").apply { writeText("no") })))
        // The refused restore left both the database and the photo in place.
        assertTrue(app.getDatabasePath("numis.db").exists() && File(app.filesDir, "numis_images/token_${id}_1.jpg").exists())
        val dbDir = app.getDatabasePath("numis.db").parentFile!!
        val zip = File(app.cacheDir, "r.zip")
        ZipOutputStream(zip.outputStream()).use { z ->
            dbDir.listFiles()!!.filter { it.name.startsWith("numis.db") }.forEach { f ->
                z.putNextEntry(ZipEntry("db/${f.name}")); z.write(f.readBytes()); z.closeEntry()
            }
            // Each entry holds byte 9. Only the first is a valid image. One lies outside db/ and
            // images/, and one climbs out of images/ with "../".
            for (nombre in listOf("images/token_${id}_1.jpg", "otros/x.txt", "images/../../fuera.txt")) {
                z.putNextEntry(ZipEntry(nombre)); z.write(byteArrayOf(9)); z.closeEntry()
            }
        }
        assertTrue(BackupManager.restoreBackup(app, Uri.fromFile(zip)))
        val t = runBlocking { repo().getTokenById(id) }!!
        // The path now points at this install's numis_images folder.
        assertEquals(File(app.filesDir, "numis_images/token_${id}_1.jpg").path, t.imagen1Path)
        assertFalse(File(app.filesDir, "fuera.txt").exists() || File(app.cacheDir, "fuera.txt").exists() || File(app.filesDir, "numis_images/otros").exists())
        // Of the images/ entries, only the valid photo was written.
        assertEquals(listOf("token_${id}_1.jpg"), File(app.filesDir, "numis_images").list()!!.toList())
    }

    /** Share (image and text through the FileProvider), rate and privacy; no browser gives the URL. */
    @Test
    fun comunidad() {
        abrirMas()
        click(R.id.itemCompartir)
        // Share starts a chooser whose EXTRA_INTENT carries the real send intent.
        val envio = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", envio.type)
        assertEquals("content://gt.luisalbizures.numis.fileprovider/cache/share/numis_share.png",
            envio.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.getString(R.string.numis_landing_url)))
        // The shared PNG was actually written to the cache before sharing.
        assertTrue(File(app.cacheDir, "share/numis_share.png").length() > 0)

        click(R.id.itemCalificar)
        assertEquals(app.getString(R.string.numis_landing_url), shadowOf(activity).nextStartedActivity.dataString)
        click(R.id.itemPrivacidad)
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(activity).nextStartedActivity.dataString)

        // With checkActivities on, startActivity fails when nothing resolves the intent. This
        // stands in for having no browser, so the app falls back to a toast showing the URL.
        shadowOf(app).checkActivities(true)
        click(R.id.itemPrivacidad)
        assertEquals("No se pudo abrir el navegador. La URL es:\n${app.getString(R.string.privacy_policy_url)}",
            ShadowToast.getTextOfLatestToast())
    }
}
