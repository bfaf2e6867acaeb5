/*
 * Holds one profile record as an immutable value, keeping user, location, contact, donor-side and
 * need-side fields side by side in one flat shape.
 */
package ir.priviLor.familybank.domain.model.response.profile

/**
 * Every property is nullable and defaults to null, so a Profile can be built from any subset of
 * fields, and an unset field reads as null rather than some fallback; as a data class, equals,
 * hashCode and copy take in all of these properties.
 */
data class Profile(
    val id: Int? = null,
    val uuid: String? = null,
    val userId: Int? = null,
    val userFullName: String? = null,
    val userMobile: String? = null,
    val profileType: String? = null,
    val profileStatus: String? = null,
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
    val matchingConsentAt: Long? = null,
    val submittedAt: Long? = null,
    val createdAt: Long? = null,
    val updatedAt: Long? = null,
    val deletedAt: Long? = null
)
