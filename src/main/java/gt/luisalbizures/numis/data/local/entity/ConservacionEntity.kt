package gt.luisalbizures.numis.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Tokens point at codigo through conservacionCodigo.
 */
@Entity(tableName = "conservacion")
data class ConservacionEntity(
    @PrimaryKey val codigo: String,
    val descripcion: String,
)
