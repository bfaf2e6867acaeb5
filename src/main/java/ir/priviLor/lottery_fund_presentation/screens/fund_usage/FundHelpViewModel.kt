package ir.privilor.lottery_fund_presentation.screens.fund_usage

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.privilor.lottery_fund_domain.model.request.fund_help.GetFundHelpRequest
import ir.privilor.lottery_fund_domain.use_case.LotteryUseCases
import ir.privilor.lottery_fund_presentation.model.fund_help.FundHelpLoadState
import ir.privilor.lottery_fund_presentation.model.fund_help.FundHelpState
import javax.inject.Inject
import kotlinx.coroutines.launch

/** What HelpContent draws while the items are not there: the load, or its error with a retry. */
enum class ContentSource { LOADING, ERROR, SUCCESS }

/** Loads the fund help items (help/getAll.php) for the signed-in user's token. */
@HiltViewModel
class FundHelpViewModel @Inject constructor(private val useCase: LotteryUseCases) : ViewModel() {
    var state by mutableStateOf(FundHelpState())
        private set

    /** Loads the items again; a load after an error is a retry. */
    fun reset(token: String) {
        val retrying = state.loadState == FundHelpLoadState.ERROR
        state = state.copy(loadState = if (retrying) FundHelpLoadState.RETRYING else FundHelpLoadState.LOADING,
            contentSource = ContentSource.LOADING, error = null)
        viewModelScope.launch {
            val result = useCase.getFundHelp(GetFundHelpRequest(token))
            val response = result.getOrNull()
            state = if (response != null && response.status) {
                state.copy(items = response.items.sortedBy { it.sortOrder }, loadState = FundHelpLoadState.READY,
                    contentSource = ContentSource.SUCCESS)
            } else {
                state.copy(loadState = FundHelpLoadState.ERROR, contentSource = ContentSource.ERROR,
                    error = response?.message ?: result.exceptionOrNull()?.message)
            }
        }
    }
}
