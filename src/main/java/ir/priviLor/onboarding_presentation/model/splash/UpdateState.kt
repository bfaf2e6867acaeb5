package ir.privilor.onboarding_presentation.model.splash

/** The update alert; isMustShow makes the update forced (no way on but the link). */
data class UpdateState(
    val updateTitleEn: String,
    val updateTitleFa: String,
    val updateTextEn: String,
    val updateTextFa: String,
    val link: String,
    var isShow: Boolean,
    var isMustShow: Boolean = false,
)
