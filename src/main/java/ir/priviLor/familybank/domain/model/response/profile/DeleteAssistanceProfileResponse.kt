/*
 * Carries just a status flag and a message after a profile deletion.
 */
package ir.priviLor.familybank.domain.model.response.profile

data class DeleteAssistanceProfileResponse(
    val status: Boolean,
    val message: String
)
