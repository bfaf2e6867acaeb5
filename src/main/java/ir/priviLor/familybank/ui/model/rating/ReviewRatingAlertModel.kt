package ir.priviLor.familybank.ui.model.rating

/** The rating dialog's steps: the stars, then (for a rating the store review doesn't take) a feedback text. */
enum class ReviewRatingSection { RATING, FEEDBACK }

/** [storeReviewAboveRating]: ratings above it would go to the market's review instead of the feedback step. */
data class ReviewRatingState(
    val rating: Int = 0,
    val feedback: String = "",
    val storeReviewAboveRating: Int = 5,
    val isSending: Boolean = false,
)

/** The visit ping's rating dialog, built by MainScreenViewModel. */
data class ReviewRatingAlertModel(
    val section: ReviewRatingSection,
    val state: ReviewRatingState,
    val onRatingChange: (Int) -> Unit,
    val onFeedbackChange: (String) -> Unit,
    @JvmField val onPositiveClick: () -> Unit,
    @JvmField val onNegativeClick: () -> Unit,
    @JvmField val onDismiss: () -> Unit,
)
