package gt.luisalbizures.numis.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A token's pais_codigo must exist in paises; a null conservacion_codigo skips that check.
 * Indexing both child columns avoids full table scans when parent rows change.
 */
@Entity(
    tableName = "tokens",
    foreignKeys = [
        ForeignKey(
            entity = PaisEntity::class,
            parentColumns = ["codigo"],
            childColumns = ["pais_codigo"]
        ),
        ForeignKey(
            entity = ConservacionEntity::class,
            parentColumns = ["codigo"],
            childColumns = ["conservacion_codigo"]
        ),
    ],
    indices = [Index("pais_codigo"), Index("conservacion_codigo")]
)
/**
 * An id of 0 lets Room assign one on insert. The default paisCodigo "GT" needs a paises row with
 * that codigo.
 */
data class TokenEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val codigo: String = "",
    @ColumnInfo(name = "pais_codigo") val paisCodigo: String = "GT",
    val tipo: Int = 1,
    val secuencia: Long = 0,
    val descripcion: String = "",
    val material: String = "",
    @ColumnInfo(name = "valor_numis") val valorNumis: Double = 0.0,
    @ColumnInfo(name = "valor_facial") val valorFacial: String = "",
    @ColumnInfo(name = "fecha_emision") val fechaEmision: String = "",
    val estado: String = "En Reserva",
    @ColumnInfo(name = "conservacion_codigo") val conservacionCodigo: String? = null,
    @ColumnInfo(name = "fecha_adquisicion") val fechaAdquisicion: String = "",
    val comentarios: String = "",
    @ColumnInfo(name = "imagen1_path") val imagen1Path: String? = null,
    @ColumnInfo(name = "imagen2_path") val imagen2Path: String? = null,
    @ColumnInfo(name = "creado_en") val creadoEn: String = "",
)
