/*
 * Stores tokens, lists them by country, then tipo, then secuencia, and hands out sequence numbers
 * per country.
 */
package gt.luisalbizures.numis.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import gt.luisalbizures.numis.data.local.entity.TokenEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TokenDao {
    @Query("SELECT * FROM tokens ORDER BY paisCodigo, tipo, secuencia")
    fun getAll(): Flow<List<TokenEntity>>

    @Query("SELECT * FROM tokens WHERE id = :id")
    suspend fun getById(id: Long): TokenEntity?

    @Insert
    suspend fun insert(token: TokenEntity): Long

    @Update
    suspend fun update(token: TokenEntity)

    @Delete
    suspend fun delete(token: TokenEntity)

    /**
     * MAX over no rows is NULL, so COALESCE makes a country's first token 1; with secuencias 1, 2
     * and 5 the result is 6, and gaps are never reused.
     */
    @Query("SELECT COALESCE(MAX(secuencia), 0) + 1 FROM tokens WHERE paisCodigo = :paisCodigo")
    suspend fun nextSecuenciaPorPais(paisCodigo: String): Long

    /**
     * Changes only the two image columns; a null argument clears that column.
     */
    @Query("UPDATE tokens SET imagen1Path = :imagen1Path, imagen2Path = :imagen2Path WHERE id = :id")
    suspend fun updateImagePaths(id: Long, imagen1Path: String?, imagen2Path: String?)
}
