/*
 * Keeps the user's data on the device. User rows go to Room through the DAO as suspending calls,
 * while LoginInfo goes to DefaultPreferences without suspending.
 */
package ir.privilor.core.domain.repository

import ir.privilor.core.data.local.FamilyBankDao
import ir.privilor.core.data.local.entry.UserEntity
import ir.privilor.core.domain.model.local_database.LoginInfo
import ir.privilor.core.domain.preferences.DefaultPreferences

/**
 * The signed-in user (Room) and the sign-in state (preferences) on this device.
 */
class LocalLoginDataSource(private val dao: FamilyBankDao, private val preferences: DefaultPreferences) {
    suspend fun saveUser(user: UserEntity) = dao.insertUser(user)
    suspend fun getAllUsers(): List<UserEntity> = dao.getAllUsers()
    suspend fun deleteUser(user: UserEntity) = dao.deleteUser(user)
    suspend fun deleteAllUsers() = dao.clearAll()

    /**
     * Not suspending, because preferences writes are applied asynchronously.
     */
    fun saveLoginInfo(loginInfo: LoginInfo) = preferences.saveLoginInfo(loginInfo)
    fun getLoginInfo(): LoginInfo = preferences.getLoginInfo()
}
