/*
 * Holds the lottery funds screen's state as one immutable value: the funds request and response,
 * the selected tab, loading flags, the profile and its edit dialog, and per-field validation
 * errors. Every field has a default, so LotteryFundsState() is a valid starting state; the
 * selected tab starts at 1, not 0.
 */
package ir.privilor.lottery_fund_presentation.model.lottery_funds

import androidx.compose.runtime.Stable
import ir.privilor.core.util.UiText
import ir.privilor.lottery_fund_domain.model.request.get_lottery_funds.GetAllLotteryFundsRequest
import ir.privilor.lottery_fund_domain.model.request.update_profile.UpdateProfileRequest
import ir.privilor.lottery_fund_domain.model.response.get_lottery_funds.GetAllLotteryFundsResponse
import ir.privilor.lottery_fund_domain.model.response.get_profile.GetProfileResponse
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.ProfileAlertDialogModel

@Stable
data class LotteryFundsState(
    val getAllLotteryFundsRequest: GetAllLotteryFundsRequest? = null,
    val getAllLotteryFundsResponse: GetAllLotteryFundsResponse? = null,
    val lotteryFundsSelectedTab: Int = 1,
    val fundsLoadState: LotteryFundsLoadState = LotteryFundsLoadState.IDLE,
    val isLoading: Boolean = false,
    val getProfileResponse: GetProfileResponse? = null,
    val editProfileAlertDialogModel: ProfileAlertDialogModel? = null,
    val updateProfileRequest: UpdateProfileRequest? = null,
    val firstNameError: UiText? = null,
    val lastNameError: UiText? = null,
    val emailError: UiText? = null,
    val identificationError: UiText? = null,
    val userIdentificationCode: String = "",
)
