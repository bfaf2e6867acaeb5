package ir.privilor.lottery_fund_domain.repository

import ir.privilor.lottery_fund_domain.model.request.add_exists_member.AddExistsMemberRequest
import ir.privilor.lottery_fund_domain.model.request.add_lottery_fund.AddLotteryFundRequest
import ir.privilor.lottery_fund_domain.model.request.add_member.AddMemberRequest
import ir.privilor.lottery_fund_domain.model.request.add_transaction_request.TransactionRequestAddRequest
import ir.privilor.lottery_fund_domain.model.request.audit.FundAuditLogRequest
import ir.privilor.lottery_fund_domain.model.request.backup.BackupExportRequest
import ir.privilor.lottery_fund_domain.model.request.backup.BackupImportRequest
import ir.privilor.lottery_fund_domain.model.request.backup.BackupPreviewRequest
import ir.privilor.lottery_fund_domain.model.request.backup.RestoreFundBackupRequest
import ir.privilor.lottery_fund_domain.model.request.delete_lottery_fund.DeleteLotteryFundRequest
import ir.privilor.lottery_fund_domain.model.request.delete_member.DeleteMemberRequest
import ir.privilor.lottery_fund_domain.model.request.delete_transaction_request.TransactionRequestDeleteRequest
import ir.privilor.lottery_fund_domain.model.request.fund_help.GetFundHelpRequest
import ir.privilor.lottery_fund_domain.model.request.get_fund_messages.GetFundMessagesRequest
import ir.privilor.lottery_fund_domain.model.request.get_loan_details.GetLoanDetailsRequest
import ir.privilor.lottery_fund_domain.model.request.get_lottery_fund_details.GetLotteryFundDetailsRequest
import ir.privilor.lottery_fund_domain.model.request.get_lottery_funds.GetAllLotteryFundsRequest
import ir.privilor.lottery_fund_domain.model.request.get_member_details.GetMemberDetailsRequest
import ir.privilor.lottery_fund_domain.model.request.get_profile.GetProfileRequest
import ir.privilor.lottery_fund_domain.model.request.get_transaction_requests.TransactionRequestGetRequest
import ir.privilor.lottery_fund_domain.model.request.notification_preferences.GetFundNotificationPreferencesRequest
import ir.privilor.lottery_fund_domain.model.request.notification_preferences.UpdateFundNotificationPreferencesRequest
import ir.privilor.lottery_fund_domain.model.request.report.FundReportDetailRequest
import ir.privilor.lottery_fund_domain.model.request.report.FundReportMetaRequest
import ir.privilor.lottery_fund_domain.model.request.report.FundReportSummaryRequest
import ir.privilor.lottery_fund_domain.model.request.run_lottery.RunFundLotteryRequest
import ir.privilor.lottery_fund_domain.model.request.update_lottery_fund.UpdateLotteryFundRequest
import ir.privilor.lottery_fund_domain.model.request.update_member.UpdateMemberRequest
import ir.privilor.lottery_fund_domain.model.request.update_profile.UpdateProfileRequest
import ir.privilor.lottery_fund_domain.model.request.update_transaction_request.TransactionRequestUpdateRequest
import ir.privilor.lottery_fund_domain.model.request.violation_report.SubmitFundViolationReportRequest

/**
 * Every method suspends, so it must be called from a coroutine or another suspend function. Every
 * result except addExistsMemberRecord's is typed Any, so callers cast it to the response type they
 * expect, and the compiler cannot check that cast.
 */
interface RemoteLotteryDataSource {
    suspend fun updateFundNotificationPreferences(request: UpdateFundNotificationPreferencesRequest): Any

    suspend fun getFundReportSummary(request: FundReportSummaryRequest): Any

    suspend fun updateProfile(request: UpdateProfileRequest): Any

    suspend fun getFundAuditLog(request: FundAuditLogRequest): Any

    suspend fun restoreFundBackup(request: RestoreFundBackupRequest): Any

    suspend fun runFundLottery(request: RunFundLotteryRequest): Any

    suspend fun getAllLotteryFunds(request: GetAllLotteryFundsRequest): Any

    suspend fun getFundNotificationPreferences(request: GetFundNotificationPreferencesRequest): Any

    suspend fun getFundReportDetail(request: FundReportDetailRequest): Any

    suspend fun deleteTransactionRequest(request: TransactionRequestDeleteRequest): Any

    suspend fun submitFundViolationReport(request: SubmitFundViolationReportRequest): Any

    suspend fun deleteLotteryFund(request: DeleteLotteryFundRequest): Any

    suspend fun updateTransactionRequest(request: TransactionRequestUpdateRequest): Any

    suspend fun deleteMember(request: DeleteMemberRequest): Any

    suspend fun getTransactionRequests(request: TransactionRequestGetRequest): Any

    suspend fun getLotteryFundDetails(request: GetLotteryFundDetailsRequest): Any

    /**
     * This parameter is named req rather than request, as in updateMember, addTransactionRequest
     * and addMember. Callers using named arguments must write req =, and renaming the parameter
     * breaks those calls.
     */
    suspend fun getLoanDetails(req: GetLoanDetailsRequest): Any

    suspend fun getFundHelp(request: GetFundHelpRequest): Any

    suspend fun updateMember(req: UpdateMemberRequest): Any

    suspend fun addLotteryFund(request: AddLotteryFundRequest): Any

    suspend fun addTransactionRequest(req: TransactionRequestAddRequest): Any

    suspend fun exportFundBackup(request: BackupExportRequest): Any

    suspend fun previewFundBackup(request: BackupPreviewRequest): Any

    suspend fun getProfile(request: GetProfileRequest): Any

    suspend fun getFundMessages(request: GetFundMessagesRequest): Any

    suspend fun importFundBackup(request: BackupImportRequest): Any

    suspend fun addMember(req: AddMemberRequest): Any

    suspend fun getMemberDetails(request: GetMemberDetailsRequest): Any

    /**
     * This is the only method returning Result<Any>. Callers handle its success and failure cases
     * through Result instead of casting a bare Any. AddExistsMemberUseCase passes this Result on
     * unchanged.
     */
    suspend fun addExistsMemberRecord(request: AddExistsMemberRequest): Result<Any>

    suspend fun getFundReportMeta(request: FundReportMetaRequest) :Any

    suspend fun updateLotteryFund(request: UpdateLotteryFundRequest):Any


}
