/*
 * Renders one token as a printable label: one 595 by 842 point page gets a 340 by 212 rounded card
 * centred on it, holding the app icon, the token code, country and type, an optional description,
 * optional detail rows and a brand mark. Every element sits at a fixed offset from the card's
 * top-left corner, so moving one means checking the others. The finished page is written to a PDF
 * in the app cache and that File is returned.
 */
package gt.luisalbizures.numis.util

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import gt.luisalbizures.numis.R
import gt.luisalbizures.numis.domain.model.Token
import java.io.File
import java.io.FileOutputStream

object LabelPdfGenerator {

    private const val PAGE_W = 595
    private const val PAGE_H = 842
    private const val LABEL_W = 340f
    private const val LABEL_H = 212f
    private const val MARGIN = 18f

    fun generate(ctx: Context, token: Token): File {
        val doc = PdfDocument()
        val pageInfo = PdfDocument.PageInfo.Builder(PAGE_W, PAGE_H, 1).create()
        val page = doc.startPage(pageInfo)
        val canvas = page.canvas

        // Card origin: lx = (595 - 340) / 2 = 127.5 and ly = (842 - 212) / 2 = 315; every later
        // coordinate is added to these.
        val lx = (PAGE_W - LABEL_W) / 2f
        val ly = (PAGE_H - LABEL_H) / 2f

        // ── Card border ───────────────────────────────────────────────────────
        val border = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 1.5f
            color = Color.parseColor("#B8860B")
            isAntiAlias = true
        }
        canvas.drawRoundRect(lx, ly, lx + LABEL_W, ly + LABEL_H, 10f, 10f, border)

        // ── App icon (top-right) ──────────────────────────────────────────────
        val iconSize = 38f
        // The 38-point square ends 14 points inside the right border: x = lx + 340 - 14 - 38 = lx
        // + 288.
        val iconX = lx + LABEL_W - 14f - iconSize
        val iconY = ly + 14f
        // decodeResource gives null when the resource can't be decoded as a bitmap, and any
        // exception is swallowed, so the card is drawn without an icon instead of failing.
        try {
            val iconBmp = BitmapFactory.decodeResource(ctx.resources, R.mipmap.ic_launcher)
            if (iconBmp != null) {
                val dstRect = RectF(iconX, iconY, iconX + iconSize, iconY + iconSize)
                val iconPaint = Paint().apply {
                    isAntiAlias = true
                    isFilterBitmap = true
                    isDither = true
                }
                canvas.drawBitmap(iconBmp, null, dstRect, iconPaint)
            }
        } catch (_: Exception) { /* icon unavailable — card still renders correctly */ }

        // ── Code ──────────────────────────────────────────────────────────────
        val codePaint = Paint().apply {
            color = Color.parseColor("#1A1A2E")
            textSize = 22f
            typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD)
            isAntiAlias = true
        }
        // drawText takes y as the baseline; the text is neither wrapped nor clipped, so a long
        // code can run into the icon or past the border.
        canvas.drawText(token.codigo, lx + MARGIN, ly + 34f, codePaint)

        // ── Subtitle: country + type ──────────────────────────────────────────
        val subPaint = Paint().apply {
            color = Color.parseColor("#6B6B8A")
            textSize = 11f
            isAntiAlias = true
        }
        canvas.drawText("${token.paisNombre}  -  ${token.tipoLabel}", lx + MARGIN, ly + 52f, subPaint)

        // ── Divider ───────────────────────────────────────────────────────────
        val divPaint = Paint().apply { color = Color.parseColor("#D8D8E8"); strokeWidth = 0.5f; isAntiAlias = true }
        canvas.drawLine(lx + MARGIN, ly + 62f, lx + LABEL_W - MARGIN, ly + 62f, divPaint)

        // ── Description ───────────────────────────────────────────────────────
        val descPaint = Paint().apply {
            color = Color.parseColor("#1A1A2E")
            textSize = 12f
            isAntiAlias = true
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        if (token.descripcion.isNotBlank()) {
            // Caps the line at 50 characters: a 60-character description becomes its first 47 plus
            // "...".
            val desc = if (token.descripcion.length > 50) token.descripcion.take(47) + "..." else token.descripcion
            canvas.drawText(desc, lx + MARGIN, ly + 82f, descPaint)
        }

        // ── Detail rows ───────────────────────────────────────────────────────
        val detailPaint = Paint().apply {
            color = Color.parseColor("#444466")
            textSize = 10f
            isAntiAlias = true
        }
        // Running baseline for optional rows; each drawn row adds 14, so absent fields leave no
        // gap. With all five present the rows sit at 102, 116, 130, 144 and 158, above the brand
        // mark at 188.
        var detailY = 102f
        if (token.material.isNotBlank()) {
            canvas.drawText("Material:  ${token.material}", lx + MARGIN, ly + detailY, detailPaint)
            detailY += 14f
        }
        if (token.fechaEmision.isNotBlank()) {
            canvas.drawText("Emisión:  ${token.fechaEmision}", lx + MARGIN, ly + detailY, detailPaint)
            detailY += 14f
        }
        if (token.valorFacial.isNotBlank()) {
            canvas.drawText("Valor facial:  ${token.valorFacial}", lx + MARGIN, ly + detailY, detailPaint)
            detailY += 14f
        }
        if (token.valorNumis > 0.0) {
            // Grouping and two decimals in the default locale, e.g. 1234.5 gives 1,234.50 under
            // English settings; zero or negative values hide the row.
            val vFmt = String.format("%,.2f", token.valorNumis)
            canvas.drawText("Valor numis:  N $vFmt", lx + MARGIN, ly + detailY, detailPaint)
            detailY += 14f
        }
        token.conservacionCodigo?.let { cc ->
            val desc = token.conservacionDesc
            val value = if (desc != null) "$cc - $desc" else cc
            canvas.drawText("Conservación:  $value", lx + MARGIN, ly + detailY, detailPaint)
        }

        // ── Brand mark (bottom-right) ─────────────────────────────────────────
        val brandPaint = Paint().apply {
            color = Color.parseColor("#B8860B")
            textSize = 13f
            isAntiAlias = true
            textAlign = Paint.Align.RIGHT
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            isFakeBoldText = true
        }
        // With right alignment x is the text's right end, so both brand lines end MARGIN inside
        // the right border.
        canvas.drawText("Numis", lx + LABEL_W - MARGIN, ly + LABEL_H - 24f, brandPaint)
        val taglinePaint = Paint().apply {
            color = Color.parseColor("#8B6914")
            textSize = 8f
            isAntiAlias = true
            textAlign = Paint.Align.RIGHT
        }
        canvas.drawText("colección numismática", lx + LABEL_W - MARGIN, ly + LABEL_H - 12f, taglinePaint)

        // The page must be finished before writeTo, and the document is closed only after writing.
        doc.finishPage(page)

        // "GT 01/A" becomes "GT_01_A"; codes differing only in replaced characters share one file
        // name, and each call overwrites the earlier file.
        val safeCodigo = token.codigo.replace(Regex("[^A-Za-z0-9_-]"), "_")
        val file = File(ctx.cacheDir, "etiqueta_${safeCodigo}.pdf")
        FileOutputStream(file).use { doc.writeTo(it) }
        doc.close()
        return file
    }
}
