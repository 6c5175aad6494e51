/*
 * Room access to the pings table: getAll and allByState return LiveData that re-emits when the
 * table changes, while the insert, update and delete calls return directly.
 */
package info.mqtt.android.service.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import info.mqtt.android.service.room.entity.PingEntity

@Dao
interface PingDao {
    @Query("SELECT * FROM pings ORDER BY timestamp DESC")
    fun getAll(): LiveData<List<PingEntity>>

    @Delete
    fun delete(user: PingEntity)

    /**
     * REPLACE makes a ping whose timestamp is already stored overwrite that row. The returned Long
     * is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ping: PingEntity): Long

    /**
     * Returns how many rows were deleted.
     */
    @Query("DELETE FROM PINGS where success = :isSuccess")
    fun deleteState(isSuccess:Boolean):Int

    @Update
    fun updateAll(vararg pingEntity: PingEntity)

    /**
     * Unlike getAll, rows come back in no set order.
     */
    @Query("SELECT * from pings where success = :isSuccess")
    fun allByState(isSuccess: Boolean): LiveData<List<PingEntity>>

    /**
     * Deletes the pings older than maxAge days; timestamp holds epoch milliseconds.
     */
    @Query("DELETE from pings where timestamp < STRFTIME('%s', 'NOW', '-' || :maxAge || ' days') * 1000")
    fun removeOldData(maxAge:Int)
}
