/*
 * A callback for a finished details load. It writes the response, its backup JSON text and its
 * warnings into three Compose states, then sets the loading flag to false. Because the flag is
 * written last, the other three values are already in place when loading turns false.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.runtime.MutableState
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse

class LoadedDetailsHandler(fullDetailsStateValue: MutableState<GetLotteryFundDetailsResponse?>, backupJsonStateValue: MutableState<String>, warningsStateValue: MutableState<List<String>?>, loadingStateValue: MutableState<Boolean>) : Function3<GetLotteryFundDetailsResponse, String, List<String>, Unit> {
    private val backupJsonState: MutableState<String>
    private val fullDetailsState: MutableState<GetLotteryFundDetailsResponse?>
    private val loadingState: MutableState<Boolean>
    private val warningsState: MutableState<List<String>?>

    init {
        this.fullDetailsState = fullDetailsStateValue
        this.backupJsonState = backupJsonStateValue
        this.warningsState = warningsStateValue
        this.loadingState = loadingStateValue
    }

    override fun invoke(fullDetails: GetLotteryFundDetailsResponse, backupJson: String, warnings: List<String>) {
        this.fullDetailsState.value = fullDetails
        this.backupJsonState.value = backupJson
        this.warningsState.value = warnings
        this.loadingState.value = false
    }
}
