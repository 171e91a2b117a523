package gt.luisalbizures.numis.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each token's paisCodigo must match a codigo here.
 */
@Entity(tableName = "paises")
data class PaisEntity(
    @PrimaryKey val codigo: String,
    val nombre: String,
)
