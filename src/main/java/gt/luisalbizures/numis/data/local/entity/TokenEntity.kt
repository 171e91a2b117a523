/*
 * Defines the tokens table row. Each row is tied by foreign key to a paises row and, optionally,
 * to a conservacion row, and both referencing columns are indexed.
 */
package gt.luisalbizures.numis.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A token's paisCodigo must exist in paises; a null conservacionCodigo skips that check.
 * Indexing both child columns avoids full table scans when parent rows change.
 */
@Entity(
    tableName = "tokens",
    foreignKeys = [
        ForeignKey(
            entity = PaisEntity::class,
            parentColumns = ["codigo"],
            childColumns = ["paisCodigo"]
        ),
        ForeignKey(
            entity = ConservacionEntity::class,
            parentColumns = ["codigo"],
            childColumns = ["conservacionCodigo"]
        ),
    ],
    indices = [Index("paisCodigo"), Index("conservacionCodigo")]
)
/**
 * The defaults let a token be built field by field. An id of 0 lets Room assign the key on insert,
 * and paisCodigo GT must already exist in paises or the insert fails. Under Room's default
 * NO_ACTION, a pais or conservacion row that is still referenced cannot be deleted.
 */
data class TokenEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val codigo: String = "",
    val paisCodigo: String = "GT",
    val tipo: Int = 1,
    val secuencia: Long = 0,
    val descripcion: String = "",
    val material: String = "",
    val valorNumis: Double = 0.0,
    val valorFacial: String = "",
    val fechaEmision: String = "",
    val estado: String = "En Reserva",
    val conservacionCodigo: String? = null,
    val fechaAdquisicion: String = "",
    val comentarios: String = "",
    val imagen1Path: String? = null,
    val imagen2Path: String? = null,
    val creadoEn: String = "",
)
