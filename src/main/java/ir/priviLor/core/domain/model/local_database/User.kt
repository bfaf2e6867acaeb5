/*
 * Immutable record made of twelve String fields; even credit and date are kept as text.
 */
package ir.privilor.core.domain.model.local_database

/**
 * No field has a default, so each construction must pass all twelve values, and copy() changes
 * single fields.
 */
data class User(
    val credit: String,
    val date: String,
    val email: String,
    val firstName: String,
    val id: String,
    val imageUrl: String,
    val lastName: String,
    val otherIdentificationCode: String,
    val phone: String,
    val status: String,
    val token: String,
    val userIdentificationCode: String
)
