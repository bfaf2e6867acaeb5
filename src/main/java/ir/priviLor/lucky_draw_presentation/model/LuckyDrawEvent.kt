/*
 * Sealed hierarchy of lucky draw screen events, letting a `when` over them be exhaustive without
 * an else branch.
 */
package ir.privilor.lucky_draw_presentation.model

import ir.privilor.core.util.UiText

sealed class LuckyDrawEvent {
    data class GetLuckyDraws(val token: String) : LuckyDrawEvent()
    data class JoinLuckyDraw(val token: String, val luckyDrawId: Int) : LuckyDrawEvent()
    data class OpenLuckyDrawWinnerAlert(val luckyDrawId: Int) : LuckyDrawEvent()

    /**
     * Restricted to the string resource variant of UiText.
     */
    data class ShowSnackBar(val uiText: UiText.StringResource) : LuckyDrawEvent()
    data object NavigateToActivePlansScreen : LuckyDrawEvent()
}
