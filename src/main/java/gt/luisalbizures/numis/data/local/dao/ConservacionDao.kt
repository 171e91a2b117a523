/*
 * Reads and seeds the conservacion lookup table, either as a Flow that re-emits on table changes
 * or as a one-shot list.
 */
package gt.luisalbizures.numis.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gt.luisalbizures.numis.data.local.entity.ConservacionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ConservacionDao {
    @Query("SELECT * FROM conservacion")
    fun getAll(): Flow<List<ConservacionEntity>>

    @Query("SELECT * FROM conservacion")
    suspend fun getAllOnce(): List<ConservacionEntity>

    /**
     * Rows whose codigo already exists are skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(list: List<ConservacionEntity>)
}
