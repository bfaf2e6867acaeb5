/*
 * Room database at schema version 2, holding only the UserEntity table and handing out its DAO.
 */
package ir.privilor.core.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import ir.privilor.core.data.local.entry.UserEntity

@Database(entities = [UserEntity::class], version = 2)
abstract class FamilyBankDatabase:RoomDatabase() {
    abstract fun getFamilyBankDao():FamilyBankDao
}
