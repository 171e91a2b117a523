/*
 * Turns the DAO rows for tokens, conservation grades and countries into domain models, and writes
 * tokens with generated codes and with images copied into internal storage. Reads attach a grade
 * description and a country name to each token by loading both lookup tables in full and indexing
 * them by codigo. An insert reads the country's next sequence, builds the code, stores the row,
 * then copies images keyed by the new id and writes their paths. An update makes a new code only
 * when the country changes, and reports the old code through UpdateResult.
 */
package gt.luisalbizures.numis.data.repository

import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import gt.luisalbizures.numis.data.local.dao.ConservacionDao
import gt.luisalbizures.numis.data.local.dao.PaisDao
import gt.luisalbizures.numis.data.local.dao.TokenDao
import gt.luisalbizures.numis.data.local.entity.TokenEntity
import gt.luisalbizures.numis.domain.model.Conservacion
import gt.luisalbizures.numis.domain.model.Pais
import gt.luisalbizures.numis.domain.model.Token
import gt.luisalbizures.numis.util.CodigoGenerator
import gt.luisalbizures.numis.util.ImageHelper
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * ctx is used only by the ImageHelper calls that copy and delete image files.
 */
@Singleton
class TokenRepository @Inject constructor(
    private val tokenDao: TokenDao,
    private val conservacionDao: ConservacionDao,
    private val paisDao: PaisDao,
    @ApplicationContext private val ctx: Context,
) {
    fun getConservaciones(): Flow<List<Conservacion>> =
        conservacionDao.getAll().map { it.map { e -> Conservacion(e.codigo, e.descripcion) } }

    suspend fun getConservacionesOnce(): List<Conservacion> =
        conservacionDao.getAllOnce().map { Conservacion(it.codigo, it.descripcion) }

    fun getPaises(): Flow<List<Pais>> =
        paisDao.getAll().map { it.map { e -> Pais(e.codigo, e.nombre) } }

    suspend fun getPaisesOnce(): List<Pais> =
        paisDao.getAllOnce().map { Pais(it.codigo, it.nombre) }

    /**
     * The lookup tables are read again on each emission of the token list. A change to grades or
     * countries alone does not emit a new list, because only the token flow is mapped.
     */
    fun getAllTokens(): Flow<List<Token>> =
        tokenDao.getAll().map { list ->
            val cons  = conservacionDao.getAllOnce().associateBy { it.codigo }
            val paises = paisDao.getAllOnce().associateBy { it.codigo }
            // A grade code with no matching row gives a null description. A country code with no
            // row is used as its own name, so "GT" with no country row shows as "GT".
            list.map { e -> e.toDomain(cons[e.conservacionCodigo]?.descripcion, paises[e.paisCodigo]?.nombre ?: e.paisCodigo) }
        }

    /**
     * Same join as getAllTokens, done once. Returns null when no row has this id.
     */
    suspend fun getTokenById(id: Long): Token? {
        val e = tokenDao.getById(id) ?: return null
        val cons = conservacionDao.getAllOnce().associateBy { it.codigo }
        val paises = paisDao.getAllOnce().associateBy { it.codigo }
        return e.toDomain(cons[e.conservacionCodigo]?.descripcion, paises[e.paisCodigo]?.nombre ?: e.paisCodigo)
    }

    /**
     * Reading the sequence does not reserve it, and insertToken reads it again. The preview can
     * differ from the saved code if another token for the same country is stored in between.
     */
    suspend fun nextCodigoPreview(paisCodigo: String, tipo: Int): String {
        val sec = tokenDao.nextSecuenciaPorPais(paisCodigo)
        return CodigoGenerator.generar(paisCodigo, tipo, sec)
    }

    suspend fun insertToken(
        paisCodigo: String, tipo: Int, descripcion: String, material: String,
        valorNumis: Double, valorFacial: String, fechaEmision: String, estado: String,
        conservacionCodigo: String?, fechaAdquisicion: String, comentarios: String,
        imagen1Uri: Uri?, imagen2Uri: Uri?,
    ): Long {
        val sec = tokenDao.nextSecuenciaPorPais(paisCodigo)
        val codigo = CodigoGenerator.generar(paisCodigo, tipo, sec)
        val now = LocalDateTime.now().toString()

        // Insert first without images to obtain the ID used as image key
        val entity = TokenEntity(
            codigo = codigo, paisCodigo = paisCodigo, tipo = tipo, secuencia = sec,
            descripcion = descripcion, material = material, valorNumis = valorNumis,
            valorFacial = valorFacial, fechaEmision = fechaEmision, estado = estado,
            conservacionCodigo = conservacionCodigo, fechaAdquisicion = fechaAdquisicion,
            comentarios = comentarios, creadoEn = now,
        )
        // The id returned by the insert becomes the key for the image file names.
        val id = tokenDao.insert(entity)

        // Copy images now that we have the ID
        val p1 = imagen1Uri?.let { ImageHelper.copyToInternal(ctx, it, id, 1) }
        val p2 = imagen2Uri?.let { ImageHelper.copyToInternal(ctx, it, id, 2) }
        // Paths are written only when at least one image was copied. With no URIs the row stays as
        // it was inserted.
        if (p1 != null || p2 != null) tokenDao.updateImagePaths(id, p1, p2)

        return id
    }

    suspend fun updateToken(
        id: Long, paisCodigo: String, descripcion: String, material: String,
        valorNumis: Double, valorFacial: String, fechaEmision: String, estado: String,
        conservacionCodigo: String?, fechaAdquisicion: String, comentarios: String,
        imagen1Uri: Uri?, imagen2Uri: Uri?, keepImg1: Boolean, keepImg2: Boolean,
    ): UpdateResult? {
        // Returns null and writes nothing when the id has no row.
        val existing = tokenDao.getById(id) ?: return null

        // A new URI takes precedence over the keep flag. With no URI and keep false the path
        // becomes null, which clears that image from the row.
        val p1 = if (imagen1Uri != null) ImageHelper.copyToInternal(ctx, imagen1Uri, id, 1)
                 else if (keepImg1) existing.imagen1Path else null
        val p2 = if (imagen2Uri != null) ImageHelper.copyToInternal(ctx, imagen2Uri, id, 2)
                 else if (keepImg2) existing.imagen2Path else null

        // Only a country change gives the token a new code and a new sequence, taken from the new
        // country and the existing tipo. Otherwise both stay as stored.
        val cambioPais = paisCodigo != existing.paisCodigo
        val nuevoCodigo: String
        val nuevaSecuencia: Long

        if (cambioPais) {
            val sec = tokenDao.nextSecuenciaPorPais(paisCodigo)
            nuevoCodigo   = CodigoGenerator.generar(paisCodigo, existing.tipo, sec)
            nuevaSecuencia = sec
        } else {
            nuevoCodigo   = existing.codigo
            nuevaSecuencia = existing.secuencia
        }

        // copy() keeps id, tipo and creadoEn unchanged
        val updated = existing.copy(
            codigo             = nuevoCodigo,
            paisCodigo         = paisCodigo,
            secuencia          = nuevaSecuencia,
            descripcion        = descripcion,
            material           = material,
            valorNumis         = valorNumis,
            valorFacial        = valorFacial,
            fechaEmision       = fechaEmision,
            estado             = estado,
            conservacionCodigo = conservacionCodigo,
            fechaAdquisicion   = fechaAdquisicion,
            comentarios        = comentarios,
            imagen1Path        = p1,
            imagen2Path        = p2,
        )
        tokenDao.update(updated)

        // The row is read again so the result carries the joined grade and country names. Returns
        // null if the row can no longer be found.
        val token = getTokenById(id) ?: return null
        return UpdateResult(token, cambioPais, if (cambioPais) existing.codigo else null)
    }

    /**
     * Images are deleted by id even when no row exists for it.
     */
    suspend fun deleteToken(id: Long) {
        tokenDao.getById(id)?.let { tokenDao.delete(it) }
        ImageHelper.deleteImages(ctx, id)
    }

    /**
     * A tipo with no entry in CodigoGenerator.TIPOS gets the label "?".
     */
    private fun TokenEntity.toDomain(consDesc: String?, paisNombre: String) = Token(
        id = id, codigo = codigo, paisCodigo = paisCodigo, paisNombre = paisNombre,
        tipo = tipo, tipoLabel = CodigoGenerator.TIPOS[tipo] ?: "?",
        secuencia = secuencia, descripcion = descripcion, material = material,
        valorNumis = valorNumis, valorFacial = valorFacial, fechaEmision = fechaEmision,
        estado = estado, conservacionCodigo = conservacionCodigo,
        conservacionDesc = consDesc, fechaAdquisicion = fechaAdquisicion,
        comentarios = comentarios, imagen1Path = imagen1Path, imagen2Path = imagen2Path,
        creadoEn = creadoEn,
    )
}

/** What updateToken saved; codigoAnterior is set only when a country change replaced the code. */
data class UpdateResult(val token: Token, val cambioPais: Boolean, val codigoAnterior: String?)
