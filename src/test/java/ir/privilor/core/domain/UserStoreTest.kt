/*
 * Checks the local user store against an in-memory Room database. LocalLoginDataSource sits over
 * the database's DAO and a SharedPreferences-backed DefaultPreferences, and is reached only
 * through the save, get-all, delete and delete-all use cases. One test saves, replaces, deletes
 * and clears users. The other checks the id a user gets when its own id is empty.
 */
package ir.privilor.core.domain

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import ir.privilor.core.data.local.FamilyBankDatabase
import ir.privilor.core.domain.model.local_database.User
import ir.privilor.core.domain.preferences.DefaultPreferences
import ir.privilor.core.domain.repository.LocalLoginDataSource
import ir.privilor.core.domain.use_cases.user.delete.DeleteUserUseCase
import ir.privilor.core.domain.use_cases.user.delete_all.DeleteAllUsersUseCase
import ir.privilor.core.domain.use_cases.user.get_all.GetAllUsersUseCase
import ir.privilor.core.domain.use_cases.user.save.SaveUserUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserStoreTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * In memory, and built per test instance, so every test starts with empty tables and nothing
     * outlives the run.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, FamilyBankDatabase::class.java).build()
    private val store = LocalLoginDataSource(db.getFamilyBankDao(), DefaultPreferences(context.getSharedPreferences("test", 0)))
    private val save = SaveUserUseCase(store)
    private val getAll = GetAllUsersUseCase(store)

    /**
     * Closes the database after each test, since each test instance builds its own.
     */
    @After fun close() = db.close()

    /**
     * Only the id and token vary; the tests read back just those two fields.
     */
    private fun user(id: String, token: String) = User("0", "1700000000", "", "Sara", id, "", "Ahmadi", "", "09120000000", "active", token, "")

    @Test fun aUserIsStoredReplacedByIdAndCleared() = runBlocking {
        save(user("7", "old"))
        save(user("7", "new"))
        save(user("9", "other"))
        // Saving id 7 twice keeps one row with the later token, and the rows come back as 7 then
        // 9.
        assertEquals(listOf("7" to "new", "9" to "other"), getAll().map { it.id to it.token })
        DeleteUserUseCase(store)(user("9", "other"))
        assertEquals(listOf("7"), getAll().map { it.id })
        DeleteAllUsersUseCase(store)()
        assertEquals(emptyList<User>(), getAll())
    }

    @Test fun aUserWithoutANumericIdGetsTheRowId() = runBlocking {
        // An empty id is replaced by the row id Room assigns, which is 1 for the first row of a
        // fresh database.
        save(user("", "t"))
        assertEquals("1", getAll().single().id)
    }
}
