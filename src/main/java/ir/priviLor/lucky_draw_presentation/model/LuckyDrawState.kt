/*
 * Immutable snapshot of the lucky draw screen; defaults describe an idle screen with no loaded
 * response, blank countdown fields, zero remaining seconds and no winner alert open.
 */
package ir.privilor.lucky_draw_presentation.model

import ir.privilor.lucky_draw_domain.model.response.get.GetLuckyDrawsResponse

data class LuckyDrawState(
    val isLoading: Boolean = false,
    val getLuckyDrawsResponse: GetLuckyDrawsResponse? = null,
    val days: String = "",
    val hours: String = "",
    val minutes: String = "",
    val seconds: String = "",
    val remainingSeconds: Long = 0L,
    val isFinished: Boolean = false,
    val registrationTimeHasNotStarted: Boolean = false,
    val registrationTimeHasEnded: Boolean = false,
    val luckyDrawWinnerAlertModel: LuckyDrawWinnerAlertModel? = null
)
