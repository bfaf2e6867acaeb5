/*
 * Validates a violation report from the fund details dialog and submits it. A report is sent only
 * when the dialog model exists, is not already submitting and the trimmed description is
 * non-empty. In that case the model is marked submitting, its error is cleared, and a request
 * carrying a fresh id is sent on the IO dispatcher.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.lifecycle.viewModelScope

import ir.privilor.lottery_fund_domain.model.FundViolationReportType
import ir.privilor.lottery_fund_domain.model.request.violation_report.SubmitFundViolationReportRequest

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViolationReportSubmitter(
    private val viewModel: LotteryFundDetailsViewModel,
    private val fundId: String,
    private val ownerId: String
) : (FundViolationReportType, String) -> Unit {
    override fun invoke(p1: FundViolationReportType, p2: String) {
        val type = p1
        val description = p2
        val currentState = viewModel.currentState().fundViolationReportDialogModel
        if (currentState != null && !currentState.isSubmitting) {
            val normalizedDescription = description.trim()
            // A blank description such as "   " trims to empty and is dropped without any error
            // being shown.
            if (normalizedDescription.isNotEmpty()) {
                viewModel.submitViolationReportJob?.cancel(null)

                viewModel.updateState(
                    viewModel.currentState().copy(
                        fundViolationReportDialogModel = currentState.copy(
                            isSubmitting = true,
                            errorMessage = null
                        )
                    )
                )

                // A new random UUID is made for each accepted submission, so no two requests built
                // here share an id.
                val requestId = UUID.randomUUID().toString()
                val request = SubmitFundViolationReportRequest(
                    fundId,
                    ownerId,
                    requestId,
                    type.code,
                    normalizedDescription
                )

                // Any earlier job was cancelled above, so the view model keeps only the newest
                // submission job.
                viewModel.submitViolationReportJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.sendFundViolationReport(request)
                }

            }
        }
    }
}
