package ir.privilor.onboarding_presentation.model.splash

/** The "app stopped" alert; texts come from the base info's "en;fa" values. */
data class StopState(
    val titleEn: String,
    val titleFa: String,
    val textEn: String,
    val textFa: String,
    var isShow: Boolean,
)
