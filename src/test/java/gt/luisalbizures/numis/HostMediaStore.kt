/*
 * A ContentProvider registered under the MediaStore authority so that the app's downloads land in
 * a folder the tests can inspect. insert creates an empty file named after DISPLAY_NAME and
 * records it in a shared list. The returned Uri ends in that file's index, which openFile parses
 * to find the file again. The list lives in the companion, so it survives across provider
 * instances.
 */
package gt.luisalbizures.numis

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

/** The host's MediaStore for the tests: each insert (a download) is a file in a temp folder. */
class HostMediaStore : ContentProvider() {
    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // DISPLAY_NAME must be given; null values throw.
        val archivo = File(carpeta, values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        archivo.createNewFile()
        descargas += archivo
        // The index is the file's position in the list, so the third insert returns a Uri ending
        // in "/2".
        return Uri.withAppendedPath(uri, "${descargas.size - 1}")
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(descargas[uri.lastPathSegment!!.toInt()], ParcelFileDescriptor.parseMode(mode))

    /**
     * Only insert and openFile do real work. Queries return null, updates and deletes touch
     * nothing, and every Uri reports the zip type.
     */
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri) = "application/zip"

    companion object {
        /**
         * A var so that a caller can point inserts at another folder before the app writes.
         */
        var carpeta: File = kotlin.io.path.createTempDirectory("downloads").toFile()
        val descargas = mutableListOf<File>()
    }
}
