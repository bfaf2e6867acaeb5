package ir.privilor.core.domain.use_cases.user.save

import ir.privilor.core.domain.model.local_database.User
import ir.privilor.core.domain.repository.LocalLoginDataSource
import ir.privilor.core.mapper.toUserEntity
import javax.inject.Inject

/**
 * A user with the id of a stored one replaces it.
 */
class SaveUserUseCase @Inject constructor(val repository: LocalLoginDataSource) {
    suspend operator fun invoke(user: User) = repository.saveUser(user.toUserEntity())
}
