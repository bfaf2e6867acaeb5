package ir.privilor.core.domain.model.remote.response

/**
 * The caller's use of one subscription service. A null remaining means unlimited; stopTitleEn/Fa
 * is the notice shown while the service is stopped.
 */
data class ServiceStatus(
    val type: String,
    val nameEn: String,
    val nameFa: String,
    val isActive: Boolean,
    val used: Int,
    val remaining: Int?,
    val totalLimit: Int?,
    val stopTitleEn: String?,
    val stopTitleFa: String?
) {
    /** Usable now: active and not used up (a null remaining is unlimited). */
    val isAvailable: Boolean get() = isActive && (remaining == null || remaining > 0)
}
