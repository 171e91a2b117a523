package gt.luisalbizures.numis.util

import android.content.Context
import android.net.Uri
import java.io.File

object ImageHelper {
    private fun imagesDir(ctx: Context) = File(ctx.filesDir, "numis_images").also { it.mkdirs() }

    /** Copia una imagen a almacenamiento interno y retorna el path absoluto, o null si falla. */
    fun copyToInternal(ctx: Context, uri: Uri, tokenId: Long, slot: Int): String? {
        return runCatching {
            // The name is fixed per token and slot, so a new image overwrites the old one.
            // deleteImages and the path rewrite in BackupManager depend on this "token_" pattern.
            val dest = File(imagesDir(ctx), "token_${tokenId}_$slot.jpg")
            ctx.contentResolver.openInputStream(uri)?.use { input ->
                dest.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            dest.absolutePath
        }.getOrNull()
    }

    /** Elimina archivos de imagen asociados a un token. */
    fun deleteImages(ctx: Context, tokenId: Long) {
        // Slots 1 and 2 match imagen1Path and imagen2Path. A file that is missing is skipped
        // without error.
        for (slot in 1..2) {
            File(imagesDir(ctx), "token_${tokenId}_$slot.jpg").delete()
        }
    }
}
