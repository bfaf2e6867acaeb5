/*
 * Result of updating an assistance profile: a status flag, a message, and a Profile that defaults
 * to null.
 */
package ir.priviLor.familybank.domain.model.response.profile.update

import ir.priviLor.familybank.domain.model.response.profile.Profile

data class UpdateAssistanceProfileResponse(
    val status: Boolean,
    val message: String,
    val profile: Profile? = null
)
