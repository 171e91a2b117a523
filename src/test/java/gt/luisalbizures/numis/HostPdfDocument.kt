package gt.luisalbizures.numis

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.util.ReflectionHelpers

/**
 * The host's part of PdfDocument, which Robolectric lacks (its natives are absent): each page is
 * drawn on a bitmap canvas, and the file written holds a PDF header and what each page drew.
 */
@Implements(PdfDocument::class)
class HostPdfDocument {
    @RealObject
    private lateinit var documento: PdfDocument
    private val paginas = mutableListOf<Canvas>()

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val canvas = Canvas(Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888))
        paginas += canvas
        return PdfDocument.Page::class.java
            .getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
            .apply { isAccessible = true }
            .newInstance(canvas, info)
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) = Unit

    @Implementation
    fun writeTo(out: OutputStream) {
        out.write("%PDF-1.4\n".toByteArray())
        for (p in paginas) {
            val canvas = Shadow.extract<ShadowLegacyCanvas>(p)
            val textos = (0 until canvas.textHistoryCount).joinToString("\n") { canvas.getDrawnTextEvent(it).text }
            out.write("% page\n${canvas.description}\n$textos\n".toByteArray())
        }
    }

    /** Closes as PdfDocument does, without natives: its CloseGuard is told. */
    @Implementation
    fun close() {
        ReflectionHelpers.callInstanceMethod<Unit>(ReflectionHelpers.getField(documento, "mCloseGuard"), "close")
    }
}
