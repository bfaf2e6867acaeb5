/*
 * Converts a Profile into the AssistanceProfileFormModel that the profile form uses. Each wire
 * string becomes its enum value, and missing values get defaults. One extension function does the
 * whole mapping in a single pass and keeps no shared state. So it can be called on any Profile,
 * such as one carried by the add or update responses.
 */
package ir.priviLor.familybank.domain.model.response.profile

import ir.priviLor.familybank.ui.model.profile.AssistanceProfileFormModel
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileType
import ir.priviLor.familybank.ui.model.profile.ContactMethod
import ir.priviLor.familybank.ui.model.profile.ContactPolicy
import ir.priviLor.familybank.ui.model.profile.DonorBudgetRange
import ir.priviLor.familybank.ui.model.profile.DonorHelpType
import ir.priviLor.familybank.ui.model.profile.DonorKind
import ir.priviLor.familybank.ui.model.profile.DonorLocationScope
import ir.priviLor.familybank.ui.model.profile.NeedUrgency
import ir.priviLor.familybank.ui.model.profile.toNeedCategory

/**
 * Each when matches exact lowercase strings and ends in an else branch, so an unknown, misspelled
 * or missing value never fails. Instead it silently picks a default: DONOR, APP, ADMIN_MEDIATED,
 * INDIVIDUAL, FINANCIAL, PROVINCE, NOT_SPECIFIED or MEDIUM.
 */
fun Profile.toForm(): AssistanceProfileFormModel {
    // Null province or city ids become 0, and a null donor anonymity flag becomes true. The
    // beneficiary anonymity flag is set to true whatever the profile holds. Texts and the
    // estimated amount pass through unchanged. For example, contactMethod "email" gives APP, and
    // donorBudgetRange "5_20m" gives BETWEEN_5_20M.
    return AssistanceProfileFormModel(
        profileType = when (profileType) {
            "beneficiary" -> AssistanceProfileType.BENEFICIARY
            else -> AssistanceProfileType.DONOR
        },
        provinceId = provinceId ?: 0,
        cityId = cityId ?: 0,
        contactMethod = when (contactMethod) {
            "phone" -> ContactMethod.PHONE
            "sms" -> ContactMethod.SMS
            "whatsapp" -> ContactMethod.WHATSAPP
            else -> ContactMethod.APP
        },
        contactPolicy = when (contactPolicy) {
            "direct_allowed" -> ContactPolicy.DIRECT_ALLOWED
            "anonymous_only" -> ContactPolicy.ANONYMOUS_ONLY
            else -> ContactPolicy.ADMIN_MEDIATED
        },
        description = description,
        donorKind = when (donorKind) {
            "organization" -> DonorKind.ORGANIZATION
            "group" -> DonorKind.GROUP
            else -> DonorKind.INDIVIDUAL
        },
        donorHelpType = when (donorHelpType) {
            "non_cash" -> DonorHelpType.NON_CASH
            "loan_support" -> DonorHelpType.LOAN_SUPPORT
            "job" -> DonorHelpType.JOB
            "education" -> DonorHelpType.EDUCATION
            "medical" -> DonorHelpType.MEDICAL
            "consultation" -> DonorHelpType.CONSULTATION
            "other" -> DonorHelpType.OTHER
            else -> DonorHelpType.FINANCIAL
        },
        donorPreferredCategory = donorPreferredCategory.toNeedCategory(),
        donorLocationScope = when (donorLocationScope) {
            "city" -> DonorLocationScope.CITY
            "country" -> DonorLocationScope.COUNTRY
            else -> DonorLocationScope.PROVINCE
        },
        donorBudgetRange = when (donorBudgetRange) {
            "under_5m" -> DonorBudgetRange.UNDER_5M
            "5_20m" -> DonorBudgetRange.BETWEEN_5_20M
            "20_50m" -> DonorBudgetRange.BETWEEN_20_50M
            "above_50m" -> DonorBudgetRange.ABOVE_50M
            else -> DonorBudgetRange.NOT_SPECIFIED
        },
        donorIsAnonymous = donorIsAnonymous ?: true,
        beneficiaryNeedCategory = needCategory.toNeedCategory(),
        beneficiaryNeedTitle = needTitle,
        beneficiaryNeedDescription = needDescription,
        beneficiaryNeedUrgency = when (needUrgency) {
            "low" -> NeedUrgency.LOW
            "high" -> NeedUrgency.HIGH
            "critical" -> NeedUrgency.CRITICAL
            else -> NeedUrgency.MEDIUM
        },
        beneficiaryNeedAmount = needAmountEstimated,
        beneficiaryNeedIsAnonymous = true,
    )
}
