/*
 * A minimal server reply with a status flag and a message, returned by updateUserLanguage.
 */
package ir.priviLor.familybank.domain.model

data class BaseResponse(
    val status: Boolean,
    val message: String
)
