package ir.privilor.core.mapper

import ir.privilor.core.data.local.entry.UserEntity
import ir.privilor.core.domain.model.local_database.User

/**
 * The server's user id is numeric text and is the row's key; a blank or non-numeric id leaves the
 * key to SQLite and reads back as that row id.
 */
fun User.toUserEntity() = UserEntity(
    id.toIntOrNull(), credit, date, email, firstName, imageUrl, lastName,
    otherIdentificationCode, phone, status, token, userIdentificationCode
)

fun UserEntity.toUser() = User(
    credit, date, email, firstName, id?.toString().orEmpty(), imageUrl, lastName,
    otherIdentificationCode, phone, status, token, userIdentificationCode
)
