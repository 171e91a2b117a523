/*
 * Shows tokens as RecyclerView rows: ListAdapter diffs each new list by id and content, and each
 * VH fills a row and forwards taps to onClick. The avatar is the token's image file cropped to a
 * circle, or else a tinted letter chosen by tipo.
 */
package gt.luisalbizures.numis.ui.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.signature.ObjectKey
import gt.luisalbizures.numis.R
import gt.luisalbizures.numis.databinding.ItemTokenBinding
import gt.luisalbizures.numis.domain.model.Token
import java.io.File

class TokenAdapter(private val onClick: (Token) -> Unit) :
    ListAdapter<Token, TokenAdapter.VH>(DIFF) {

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Token>() {
            // Same id means the same row, so an edited token is rebound in place rather than
            // removed and re-added.
            override fun areItemsTheSame(a: Token, b: Token) = a.id == b.id
            override fun areContentsTheSame(a: Token, b: Token) = a == b
        }
    }

    inner class VH(val b: ItemTokenBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(t: Token) {
            val ctx = b.root.context

            // Load photo as avatar if available, otherwise show colored letter
            val imgFile = t.imagen1Path
                ?.takeIf { it.isNotBlank() }
                ?.let { File(it) }

            // A null or blank path, or a file no longer on disk, falls back to the letter avatar.
            if (imgFile != null && imgFile.exists()) {
                b.tvAvatar.visibility  = View.GONE
                b.ivAvatar.visibility  = View.VISIBLE
                // Keying the cache on modification time makes Glide reload an image overwritten at
                // the same path.
                Glide.with(ctx)
                    .load(imgFile)
                    .signature(ObjectKey(imgFile.lastModified()))
                    .transform(CircleCrop())
                    .into(b.ivAvatar)
            } else {
                b.ivAvatar.visibility = View.GONE
                b.tvAvatar.visibility = View.VISIBLE
                // Any tipo other than 1 or 2 gets the medalla letter and color.
                val (letter, color) = when (t.tipo) {
                    1    -> "M"  to ctx.getColor(R.color.avatar_moneda)
                    2    -> "B"  to ctx.getColor(R.color.avatar_billete)
                    else -> "Me" to ctx.getColor(R.color.avatar_medalla)
                }
                b.tvAvatar.text = letter
                // mutate keeps the tint on this row's drawable rather than on a background shared
                // with other rows.
                b.tvAvatar.background.mutate().setTint(color)
            }

            b.tvCodigo.text = t.codigo
            b.tvDesc.text   = t.descripcion
            b.tvTipo.text   = t.tipoLabel

            // A conservacionCodigo of "3" with no description reads "3  -  "; a null code hides
            // the line.
            val consText = t.conservacionCodigo?.let { "$it  -  ${t.conservacionDesc ?: ""}" }
            if (consText != null) {
                b.tvConservacion.text       = consText
                b.tvConservacion.visibility = View.VISIBLE
            } else {
                b.tvConservacion.visibility = View.GONE
            }

            b.tvEstado.text = t.estado
            // Both circulación spellings share one color; any unlisted estado gets the reserve
            // color.
            b.tvEstado.setTextColor(
                when (t.estado) {
                    "Canjeado"    -> ctx.getColor(R.color.estado_canjeado)
                    "En circulación" -> ctx.getColor(R.color.estado_circulacion)
                    "En circulacion" -> ctx.getColor(R.color.estado_circulacion)
                    else          -> ctx.getColor(R.color.estado_reserva)
                }
            )

            // The listener captures this token, so it is replaced on each bind as holders are
            // recycled.
            b.root.setOnClickListener { onClick(t) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(ItemTokenBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, pos: Int) = holder.bind(getItem(pos))
}
