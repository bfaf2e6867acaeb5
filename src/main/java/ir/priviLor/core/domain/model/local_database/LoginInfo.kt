/*
 * Immutable record in which every field has a default, so LoginInfo() gives empty strings, a date
 * of "0" and zero integers.
 */
package ir.privilor.core.domain.model.local_database

data class LoginInfo(
    val phone: String = "",
    val date: String = "0",
    val channel: String = "",
    val provider: String = "",
    val expiresIn: Int = 0,
    val canRequestSmsAfter: Int = 0,
    val canRetryAfter: Int = 0
)
