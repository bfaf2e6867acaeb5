/*
 * Declares the user-table operations: insert that replaces on a key conflict, read all rows,
 * delete one row by its key, and delete every row, each as a suspending call.
 */
package ir.privilor.core.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ir.privilor.core.data.local.entry.UserEntity

@Dao
interface FamilyBankDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserEntity)

    @Query("SELECT * FROM userentity")
    suspend fun getAllUsers():List<UserEntity>

    @Delete
    suspend fun deleteUser(user: UserEntity)

    @Query("DELETE FROM userentity")
    suspend fun clearAll()
}
