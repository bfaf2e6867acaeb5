/*
 * Loads all stored user rows and maps each one to the domain User; with no rows the result is an
 * empty list.
 */
package ir.privilor.core.domain.use_cases.user.get_all

import ir.privilor.core.domain.model.local_database.User
import ir.privilor.core.domain.repository.LocalLoginDataSource
import ir.privilor.core.mapper.toUser
import javax.inject.Inject

class GetAllUsersUseCase @Inject constructor(val repository: LocalLoginDataSource) {
    suspend operator fun invoke(): List<User> = repository.getAllUsers().map { it.toUser() }
}
