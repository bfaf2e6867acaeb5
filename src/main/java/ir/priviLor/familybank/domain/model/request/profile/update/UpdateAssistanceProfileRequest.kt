/*
 * Carries one set of profile values: province and city ids, contact and description fields, a
 * group prefixed donor and a group prefixed need.
 */
package ir.priviLor.familybank.domain.model.request.profile.update

/**
 * Every property is nullable and defaults to null, so a caller can name only the fields it sets
 * and leave the rest null.
 */
data class UpdateAssistanceProfileRequest(
    val provinceId: Int? = null,
    val cityId: Int? = null,
    val contactMethod: String? = null,
    val contactPolicy: String? = null,
    val description: String? = null,
    val donorKind: String? = null,
    val donorHelpType: String? = null,
    val donorPreferredCategory: String? = null,
    val donorLocationScope: String? = null,
    val donorBudgetRange: String? = null,
    val donorIsAnonymous: Boolean? = null,
    val needCategory: String? = null,
    val needTitle: String? = null,
    val needDescription: String? = null,
    val needUrgency: String? = null,
    val needAmountEstimated: Long? = null,
)
