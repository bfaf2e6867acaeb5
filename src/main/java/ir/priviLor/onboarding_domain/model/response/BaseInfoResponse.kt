package ir.privilor.onboarding_domain.model.response

/** Answer of GET base-info: the base info alone, for a start with no signed-in user. */
data class BaseInfoResponse(
    val baseInfo: BaseInfo,
    val message: String,
    val status: Boolean
)
