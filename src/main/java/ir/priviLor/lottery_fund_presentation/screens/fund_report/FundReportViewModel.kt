/*
 * Drives the fund report: load stores the token and fund id, fetches the period meta, then selects
 * either the server's default selection or a manual range from the fund's creation to the
 * calendar's exclusive maximum. select fetches that range's summary, and only on success restarts
 * the detail list for the current category. loadMoreDetails appends pages, using the current list
 * length as the offset. Every result replaces the one state snapshot through copy. A response is
 * dropped when the selection or category it was requested for is no longer the current one.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.privilor.lottery_fund_domain.model.request.report.FundReportDetailRequest
import ir.privilor.lottery_fund_domain.model.request.report.FundReportMetaRequest
import ir.privilor.lottery_fund_domain.model.request.report.FundReportSummaryRequest
import ir.privilor.lottery_fund_domain.model.response.report.FundReportContract
import ir.privilor.lottery_fund_domain.model.response.report.FundReportDetailItem
import ir.privilor.lottery_fund_domain.model.response.report.FundReportMetaResponse
import ir.privilor.lottery_fund_domain.model.response.report.FundReportPeriod
import ir.privilor.lottery_fund_domain.model.response.report.FundReportSummaryResponse
import ir.privilor.lottery_fund_domain.use_case.LotteryUseCases
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The report's range: a run of the fund's periods, or a manual from/to. */
data class FundReportSelection(
    val mode: String,
    val from: Long? = null,
    val to: Long? = null,
    val fromPeriodId: String? = null,
    val toPeriodId: String? = null,
)

/** The admin's fund report: the periods (meta), the chosen range's summary, and one detail list a page at a time. */
data class FundReportState(
    val meta: FundReportMetaResponse? = null,
    val selection: FundReportSelection? = null,
    val summary: FundReportSummaryResponse? = null,
    val category: String = FundReportContract.SHARE_PAYERS,
    val details: List<FundReportDetailItem> = emptyList(),
    val detailHasMore: Boolean = false,
    val isLoading: Boolean = false,
    val isDetailLoading: Boolean = false,
    val errorCode: String? = null,
) {
    /** The report's periods, which the report filter sheet's apply action reads. */
    val periods get() = meta?.periods.orEmpty()
}

/** Loads report/meta.php, then report/summary.php and report/people.php for the selection. */
@HiltViewModel
class FundReportViewModel @Inject constructor(private val useCase: LotteryUseCases) : ViewModel() {
    /**
     * Replaced whole through copy on every change, so Compose redraws from one consistent
     * snapshot; only this class writes it.
     */
    var state by mutableStateOf(FundReportState())
        private set
    /**
     * Set only by load; select, selectCategory and loadMoreDetails reuse them, so load must run
     * before any of those builds a request.
     */
    private var token = ""
    private var fundId = ""

    fun load(token: String, fundId: String) {
        this.token = token
        this.fundId = fundId
        // Clears the previous error so a retry starts clean; isLoading stays true until the meta
        // call fails or the summary call resolves.
        state = state.copy(isLoading = true, errorCode = null)
        viewModelScope.launch {
            val meta = useCase.getFundReportMeta(FundReportMetaRequest(token, fundId, FundReportContract.PERIOD_PAGE_SIZE)).getOrNull()
            // A thrown or failed call (getOrNull gives null) and a response whose status is false
            // both end here; the network error code is used only when there is no response at all.
            if (meta == null || !meta.status) {
                state = state.copy(isLoading = false, errorCode = meta?.errorCode ?: FundReportContract.ERROR_NETWORK)
                return@launch
            }
            val default = meta.defaultSelection
            state = state.copy(meta = meta)
            // With no defaultSelection, the range is manual: from meta.fundCreatedAt to
            // meta.calendarMaxToExclusive, with no period ids. The meta is stored first so periods
            // are available when the summary arrives.
            select(default?.let { FundReportSelection(it.mode, it.from, it.to, it.fromPeriodId, it.toPeriodId) }
                ?: FundReportSelection(FundReportContract.MODE_MANUAL, meta.fundCreatedAt, meta.calendarMaxToExclusive))
        }
    }

    /** The report again for the fund it shows. */
    fun refresh() = load(token, fundId)

    /**
     * One period as a range: mode period, with the same periodId as both ends and no from/to
     * times.
     */
    fun selectPeriod(period: FundReportPeriod) =
        select(FundReportSelection(FundReportContract.MODE_PERIOD, fromPeriodId = period.periodId, toPeriodId = period.periodId))

    fun select(selection: FundReportSelection) {
        state = state.copy(selection = selection, isLoading = true, errorCode = null)
        viewModelScope.launch {
            val summary = useCase.getFundReportSummary(FundReportSummaryRequest(token, fundId, selection.from, selection.to,
                selection.mode, selection.fromPeriodId, selection.toPeriodId)).getOrNull()
            // Data-class equality: if another range was selected while this call ran, this result
            // is discarded and isLoading stays true for the newer request. Selecting an equal
            // range twice lets both results through.
            if (selection != state.selection) return@launch
            state = if (summary != null && summary.status) state.copy(summary = summary, isLoading = false)
            else state.copy(isLoading = false, errorCode = summary?.errorCode ?: FundReportContract.ERROR_NETWORK)
            // The detail list restarts only after a successful summary, keeping the category
            // already chosen.
            if (summary?.status == true) selectCategory(state.category)
        }
    }

    fun selectCategory(category: String) {
        // Emptying details makes the next page's offset zero; detailHasMore is false until that
        // page says otherwise.
        state = state.copy(category = category, details = emptyList(), detailHasMore = false)
        loadMoreDetails()
    }

    /** The next page of the detail list (LazyListLoadMoreCheck asks for it near the list's end). */
    fun loadMoreDetails() {
        // With no selection yet (before load's summary step), nothing is requested.
        val selection = state.selection ?: return
        // Only one page is in flight at a time; a call made meanwhile is dropped, not queued.
        if (state.isDetailLoading) return
        val category = state.category
        state = state.copy(isDetailLoading = true)
        viewModelScope.launch {
            // The offset is the number of items already shown, read when the request is built; for
            // example, after two pages of DETAIL_PAGE_SIZE it is twice that size.
            val page = useCase.getFundReportDetail(FundReportDetailRequest(token, fundId, selection.from, selection.to, selection.mode,
                selection.fromPeriodId, selection.toPeriodId, category, FundReportContract.DETAIL_PAGE_SIZE, state.details.size)).getOrNull()
            // a page of a list no longer shown: the shown one loads instead
            if (category != state.category || selection != state.selection) { state = state.copy(isDetailLoading = false); loadMoreDetails(); return@launch }
            // A good page is appended and its hasMore decides whether more can be asked for. A
            // failure keeps the items already shown and only sets errorCode.
            state = if (page != null && page.status) state.copy(details = state.details + page.items, detailHasMore = page.hasMore,
                isDetailLoading = false)
            else state.copy(isDetailLoading = false, errorCode = page?.errorCode ?: FundReportContract.ERROR_NETWORK)
        }
    }
}
