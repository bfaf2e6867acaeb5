/*
 * Pairs a status and message with optional profile flags and profiles; every field after message
 * defaults to null, so readers must handle their absence.
 */
package ir.priviLor.familybank.domain.model.response.profile

data class GetAssistanceProfileResponse(
    val status: Boolean,
    val message: String,
    val hasAnyProfile: Boolean? = null,
    val hasDonorProfile: Boolean? = null,
    val hasBeneficiaryProfile: Boolean? = null,
    val donorProfile: Profile? = null,
    val beneficiaryProfile: Profile? = null,
)
