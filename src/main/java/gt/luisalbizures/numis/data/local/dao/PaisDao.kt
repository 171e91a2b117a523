/*
 * Reads and seeds the paises table, sorted by nombre in both the observed Flow and the one-shot
 * list.
 */
package gt.luisalbizures.numis.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gt.luisalbizures.numis.data.local.entity.PaisEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PaisDao {
    @Query("SELECT * FROM paises ORDER BY nombre")
    fun getAll(): Flow<List<PaisEntity>>

    @Query("SELECT * FROM paises ORDER BY nombre")
    suspend fun getAllOnce(): List<PaisEntity>

    /**
     * Re-seeding is harmless because rows with a duplicate codigo are dropped, not replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(list: List<PaisEntity>)
}
