/*
 * Removes every stored user row through the DAO's clearAll.
 */
package ir.privilor.core.domain.use_cases.user.delete_all

import ir.privilor.core.domain.repository.LocalLoginDataSource
import javax.inject.Inject

class DeleteAllUsersUseCase @Inject constructor(val repository: LocalLoginDataSource) {
    suspend operator fun invoke() = repository.deleteAllUsers()
}
