/*
 * Holds the input for adding an assistance profile: shared location and contact fields, plus
 * optional donor and need field groups that nothing here ties to profileType.
 */
package ir.priviLor.familybank.domain.model.request.profile.add

/**
 * Omitted arguments give contactPolicy "admin_mediated", donorBudgetRange "not_specified" and
 * donorIsAnonymous true for any profileType. acceptMatchingConsent has no default, so every caller
 * must pass it.
 */
data class AddAssistanceProfileRequest(
    val profileType: String,
    val provinceId: Int,
    val cityId: Int,
    val contactMethod: String,
    val contactPolicy: String = "admin_mediated",
    val description: String? = null,

    // Donor Fields
    val donorKind: String? = null,
    val donorHelpType: String? = null,
    val donorPreferredCategory: String? = null,
    val donorLocationScope: String? = null,
    val donorBudgetRange: String? = "not_specified",
    val donorIsAnonymous: Boolean? = true,

    // Need Fields
    val needCategory: String? = null,
    val needTitle: String? = null,
    val needDescription: String? = null,
    val needUrgency: String? = null,
    val needAmountEstimated: Long? = null,

    // Sign
    val acceptMatchingConsent: Boolean
)
