/*
 * Deletes one stored user by converting the domain User to its Room entity first.
 */
package ir.privilor.core.domain.use_cases.user.delete

import ir.privilor.core.domain.model.local_database.User
import ir.privilor.core.domain.repository.LocalLoginDataSource
import ir.privilor.core.mapper.toUserEntity
import javax.inject.Inject

class DeleteUserUseCase @Inject constructor(val repository: LocalLoginDataSource) {
    /**
     * Suspends until the DAO's delete finishes.
     */
    suspend operator fun invoke(user: User) = repository.deleteUser(user.toUserEntity())
}
