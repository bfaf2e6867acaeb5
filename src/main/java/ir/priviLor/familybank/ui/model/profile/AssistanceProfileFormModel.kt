/*
 * Holds the assistance profile form's values and the choice enums that the form uses. Each enum
 * carries the string that represents it on the wire. The defaults describe an anonymous individual
 * donor, contacted through the app with admin mediation, giving financial help within a province.
 * toNeedCategory maps a wire string back to its category.
 */
package ir.priviLor.familybank.ui.model.profile

/** The dialog's form; each enum's value is its wire string. Province and city 0 = none chosen. */
data class AssistanceProfileFormModel(
    val profileType: AssistanceProfileType = AssistanceProfileType.DONOR,
    val provinceId: Int = 0,
    val cityId: Int = 0,
    val contactMethod: ContactMethod = ContactMethod.APP,
    val contactPolicy: ContactPolicy = ContactPolicy.ADMIN_MEDIATED,
    val description: String? = null,
    val donorKind: DonorKind = DonorKind.INDIVIDUAL,
    val donorHelpType: DonorHelpType = DonorHelpType.FINANCIAL,
    val donorPreferredCategory: NeedCategory = NeedCategory.OTHER,
    val donorLocationScope: DonorLocationScope = DonorLocationScope.PROVINCE,
    val donorBudgetRange: DonorBudgetRange = DonorBudgetRange.NOT_SPECIFIED,
    val donorIsAnonymous: Boolean = true,
    val beneficiaryNeedCategory: NeedCategory = NeedCategory.OTHER,
    val beneficiaryNeedTitle: String? = null,
    val beneficiaryNeedDescription: String? = null,
    val beneficiaryNeedUrgency: NeedUrgency = NeedUrgency.MEDIUM,
    val beneficiaryNeedAmount: Long? = null,
    val beneficiaryNeedIsAnonymous: Boolean = true,
)

enum class AssistanceProfileType(val value: String) { DONOR("donor"), BENEFICIARY("beneficiary") }

enum class ContactMethod(val value: String) { APP("app"), PHONE("phone"), SMS("sms"), WHATSAPP("whatsapp") }

enum class ContactPolicy(val value: String) {
    ADMIN_MEDIATED("admin_mediated"), DIRECT_ALLOWED("direct_allowed"), ANONYMOUS_ONLY("anonymous_only")
}

enum class DonorKind(val value: String) { INDIVIDUAL("individual"), ORGANIZATION("organization"), GROUP("group") }

enum class DonorHelpType(val value: String) {
    FINANCIAL("financial"), NON_CASH("non_cash"), LOAN_SUPPORT("loan_support"), JOB("job"),
    EDUCATION("education"), MEDICAL("medical"), CONSULTATION("consultation"), OTHER("other")
}

enum class DonorLocationScope(val value: String) { CITY("city"), PROVINCE("province"), COUNTRY("country") }

/**
 * The wire strings differ from the enum names. BETWEEN_5_20M is "5_20m", for example, so only
 * value should be used as the wire form.
 */
enum class DonorBudgetRange(val value: String) {
    NOT_SPECIFIED("not_specified"), UNDER_5M("under_5m"), BETWEEN_5_20M("5_20m"), BETWEEN_20_50M("20_50m"),
    ABOVE_50M("above_50m")
}

enum class NeedUrgency(val value: String) { LOW("low"), MEDIUM("medium"), HIGH("high"), CRITICAL("critical") }

/**
 * Some strings, such as "medical", "education", "job" and "other", also appear in DonorHelpType,
 * but the two enums are separate types.
 */
enum class NeedCategory(val value: String) {
    LIVELIHOOD("livelihood"), HOUSING("housing"), MEDICAL("medical"), EDUCATION("education"), JOB("job"),
    DEBT("debt"), OTHER("other")
}

/** A wire string to its category; an unknown or missing one is OTHER. */
fun String?.toNeedCategory(): NeedCategory = NeedCategory.entries.firstOrNull { it.value == this } ?: NeedCategory.OTHER
