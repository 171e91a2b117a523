/*
 * Packs the app's SQLite database files and its internal image folder into a timestamped ZIP, then
 * publishes that ZIP to the shared Downloads collection through MediaStore. A restore reads a ZIP
 * from a content Uri into a staging folder under the cache. Only once that folder holds
 * db/numis.db does it delete the current database and image files and copy the staged ones in. It
 * then rewrites the image path columns of the tokens table so they point at this device's image
 * folder. Both public entry points catch every Exception and report failure as null or false
 * instead of throwing.
 */
package gt.luisalbizures.numis.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

object BackupManager {

    private const val TAG = "Numis.BackupManager"

    /** Crea un ZIP con la base de datos completa e imágenes, lo guarda en Descargas/ con MediaStore. */
    fun createBackup(ctx: Context): String? {
        return try {
            // Locale.US keeps the timestamp digits ASCII whatever the device locale, so the
            // filename always follows the same pattern.
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val filename = "numis_backup_$timestamp.zip"
            // The ZIP is built in cacheDir first because MediaStore only hands out an output
            // stream after the row is inserted; the temporary file is deleted before each
            // non-exception return below.
            val tempZip = File(ctx.cacheDir, filename)

            ZipOutputStream(FileOutputStream(tempZip)).use { zos ->
                // Base de datos
                val dbDir = ctx.getDatabasePath("numis.db").parentFile
                if (dbDir != null && dbDir.exists()) {
                    // The prefix match takes numis.db together with SQLite companion files such as
                    // numis.db-journal or numis.db-wal, so they travel with the main file under
                    // db/.
                    dbDir.listFiles()?.forEach { f ->
                        if (f.name.startsWith("numis.db")) addToZip(zos, f, "db/${f.name}")
                    }
                }
                // Imágenes
                val imagesDir = File(ctx.filesDir, "numis_images")
                if (imagesDir.exists()) {
                    // Only top-level regular files are stored, as images/<name>; subfolders are
                    // skipped.
                    imagesDir.listFiles()?.forEach { img ->
                        if (img.isFile) addToZip(zos, img, "images/${img.name}")
                    }
                }
            }

            // Guardar en Descargas vía MediaStore
            val resolver = ctx.contentResolver
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "application/zip")
                // RELATIVE_PATH exists only from Android Q, so older versions insert into the
                // generic external Files collection without a folder hint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
            }
            val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Downloads.EXTERNAL_CONTENT_URI
            } else {
                @Suppress("DEPRECATION")
                MediaStore.Files.getContentUri("external")
            }
            val uri = resolver.insert(collection, values)
            if (uri == null) {
                Log.e(TAG, "ContentResolver.insert devolvió null")
                tempZip.delete()
                return null
            }
            // The run block runs only when openOutputStream returns null, and its return leaves
            // createBackup with null because run is inline.
            resolver.openOutputStream(uri)?.use { out ->
                tempZip.inputStream().use { it.copyTo(out) }
            } ?: run {
                Log.e(TAG, "openOutputStream devolvió null")
                tempZip.delete()
                return null
            }
            tempZip.delete()
            Log.i(TAG, "Backup creado: $filename")
            // The caller receives the display name, not the content Uri of the saved ZIP.
            filename
        } catch (e: Exception) {
            Log.e(TAG, "Error creando backup", e)
            null
        }
    }

    /** Desempaqueta un ZIP de backup, reemplaza DB e imágenes, y actualiza las rutas. */
    fun restoreBackup(ctx: Context, uri: Uri): Boolean {
        return try {
            val dbDir = ctx.getDatabasePath("numis.db").parentFile ?: return false
            val imagesDir = File(ctx.filesDir, "numis_images")
            dbDir.mkdirs()
            imagesDir.mkdirs()
            // The ZIP is unpacked into cacheDir first, so the current data stays until the backup
            // has been read whole and holds a database.
            val staging = File(ctx.cacheDir, "restore").apply { deleteRecursively() }
            val stagingDb = File(staging, "db")
            val stagingImages = File(staging, "images")

            // Desempaquetar ZIP en la carpeta temporal
            ctx.contentResolver.openInputStream(uri)?.use { input ->
                ZipInputStream(input).use { zis ->
                    var entry = zis.nextEntry
                    while (entry != null) {
                        // Canonical paths resolve "..", so an entry like db/../x lands outside
                        // stagingDb and becomes null; an entry named exactly "db/" resolves to
                        // stagingDb itself, lacks the trailing separator and is also dropped.
                        val dest = when {
                            entry.name.startsWith("db/") ->
                                File(stagingDb, entry.name.removePrefix("db/"))
                                    .takeIf { it.canonicalPath.startsWith(stagingDb.canonicalPath + File.separator) }
                            entry.name.startsWith("images/") ->
                                File(stagingImages, entry.name.removePrefix("images/"))
                                    .takeIf { it.canonicalPath.startsWith(stagingImages.canonicalPath + File.separator) }
                            else -> null
                        }
                        // Las entradas que salen de su directorio (p. ej. con "..") se ignoran
                        if (dest != null && !entry.isDirectory) {
                            dest.parentFile?.mkdirs()
                            // copyTo on the ZipInputStream stops at the end of the current entry,
                            // not the end of the archive.
                            dest.outputStream().use { zis.copyTo(it) }
                        }
                        zis.closeEntry()
                        entry = zis.nextEntry
                    }
                }
            } ?: return false
            // A ZIP without the main database file is rejected here, before any current data is
            // touched.
            if (!File(stagingDb, "numis.db").isFile) return false

            // Eliminar DB e imágenes actuales
            dbDir.listFiles()?.forEach { if (it.name.startsWith("numis.db")) it.delete() }
            imagesDir.listFiles()?.forEach { if (it.isFile) it.delete() }
            stagingDb.copyRecursively(dbDir, overwrite = true)
            if (stagingImages.exists()) stagingImages.copyRecursively(imagesDir, overwrite = true)
            staging.deleteRecursively()

            // This runs after the copy because it opens the restored database file.
            rewriteImagePaths(ctx)

            Log.i(TAG, "Backup restaurado correctamente")
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error restaurando backup", e)
            false
        }
    }

    // Actualiza imagen1Path/imagen2Path para apuntar a los archivos locales actuales.
    // El backup almacena rutas absolutas del dispositivo original, que pueden no existir en el destino.
    private fun rewriteImagePaths(ctx: Context) {
        val dbFile = ctx.getDatabasePath("numis.db")
        if (!dbFile.exists()) return
        val currentImagesPath = File(ctx.filesDir, "numis_images").absolutePath
        val db = android.database.sqlite.SQLiteDatabase.openDatabase(
            dbFile.absolutePath, null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE
        )
        try {
            // Example: ".../numis_images/token_5_1.jpg" is cut at the first "token_" to give
            // "token_5_1.jpg", which is then appended to currentImagesPath and a slash; values
            // without "token_" are left as they are.
            db.execSQL(
                """UPDATE tokens
                   SET imagen1Path = ? || '/' || substr(imagen1Path, instr(imagen1Path, 'token_'))
                   WHERE imagen1Path IS NOT NULL AND instr(imagen1Path, 'token_') > 0""",
                arrayOf(currentImagesPath)
            )
            db.execSQL(
                """UPDATE tokens
                   SET imagen2Path = ? || '/' || substr(imagen2Path, instr(imagen2Path, 'token_'))
                   WHERE imagen2Path IS NOT NULL AND instr(imagen2Path, 'token_') > 0""",
                arrayOf(currentImagesPath)
            )
        } finally {
            // Closing happens even if an UPDATE throws; the exception then reaches the catch in
            // restoreBackup, which returns false.
            db.close()
        }
    }

    /**
     * The caller chooses the entry name, and the stream is left open so that more entries can
     * follow.
     */
    private fun addToZip(zos: ZipOutputStream, file: File, entryName: String) {
        zos.putNextEntry(ZipEntry(entryName))
        file.inputStream().use { it.copyTo(zos) }
        zos.closeEntry()
    }
}
