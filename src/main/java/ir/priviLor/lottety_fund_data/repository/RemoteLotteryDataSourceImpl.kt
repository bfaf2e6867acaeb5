/*
 * Adapts FamilyBankApi to the domain's RemoteLotteryDataSource. Each override hands its request
 * object unchanged to one API call inside runCatching, so the returned body becomes Result.success
 * and any thrown Throwable becomes Result.failure. Such failures include a Retrofit HttpException
 * for a non-2xx reply, an IOException for a network failure, or a converter error for an
 * unreadable body. The class keeps no state besides the API, so calls need no order and may run
 * concurrently. runCatching also catches CancellationException, so cancelling the calling
 * coroutine shows up here as a failed Result instead of propagating as a cancellation.
 */
package ir.privilor.lottety_fund_data.repository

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
import ir.privilor.lottery_fund_domain.model.response.add_exists_member.AddExistsMemberResponse
import ir.privilor.lottery_fund_domain.model.response.add_lottery_fund.AddLotteryFundResponse
import ir.privilor.lottery_fund_domain.model.response.add_member.AddMemberResponse
import ir.privilor.lottery_fund_domain.model.response.add_transaction_request.TransactionRequestAddResponse
import ir.privilor.lottery_fund_domain.model.response.audit.FundAuditLogResponse
import ir.privilor.lottery_fund_domain.model.response.backup.BackupExportResponse
import ir.privilor.lottery_fund_domain.model.response.backup.BackupImportResponse
import ir.privilor.lottery_fund_domain.model.response.backup.BackupPreviewResponse
import ir.privilor.lottery_fund_domain.model.response.backup.RestoreFundBackupResponse
import ir.privilor.lottery_fund_domain.model.response.delete_lottery_fund.DeleteLotteryFundResponse
import ir.privilor.lottery_fund_domain.model.response.delete_member.DeleteMemberResponse
import ir.privilor.lottery_fund_domain.model.response.delete_transaction_request.TransactionRequestDeleteResponse
import ir.privilor.lottery_fund_domain.model.response.fund_help.GetFundHelpResponse
import ir.privilor.lottery_fund_domain.model.response.get_fund_messages.GetFundMessagesResponse
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.GetLoanDetailsResponse
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_domain.model.response.get_lottery_funds.GetAllLotteryFundsResponse
import ir.privilor.lottery_fund_domain.model.response.get_member_details.GetMemberDetailsResponse
import ir.privilor.lottery_fund_domain.model.response.get_profile.GetProfileResponse
import ir.privilor.lottery_fund_domain.model.response.get_transaction_requests.TransactionRequestGetResponse
import ir.privilor.lottery_fund_domain.model.response.notification_preferences.FundNotificationPreferencesResponse
import ir.privilor.lottery_fund_domain.model.response.report.FundReportDetailResponse
import ir.privilor.lottery_fund_domain.model.response.report.FundReportMetaResponse
import ir.privilor.lottery_fund_domain.model.response.report.FundReportSummaryResponse
import ir.privilor.lottery_fund_domain.model.response.run_lottery.RunFundLotteryResponse
import ir.privilor.lottery_fund_domain.model.response.update_lottery_fund.UpdateLotteryFundResponse
import ir.privilor.lottery_fund_domain.model.response.update_member.UpdateMemberResponse
import ir.privilor.lottery_fund_domain.model.response.update_profile.UpdateProfileResponse
import ir.privilor.lottery_fund_domain.model.response.update_transaction_request.TransactionRequestUpdateResponse
import ir.privilor.lottery_fund_domain.model.response.violation_report.SubmitFundViolationReportResponse
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource
import ir.privilor.lottety_fund_data.remote.FamilyBankApi

/** Each call goes to its endpoint; a network or HTTP error comes back as a failed Result. */
class RemoteLotteryDataSourceImpl(private val api: FamilyBankApi) : RemoteLotteryDataSource {
    /**
     * Sends the new notification settings through api.updateFundNotificationPreferences; its
     * success value has the same response type as getFundNotificationPreferences.
     */
    override suspend fun updateFundNotificationPreferences(request: UpdateFundNotificationPreferencesRequest): Result<FundNotificationPreferencesResponse> =
        runCatching { api.updateFundNotificationPreferences(request) }

    /**
     * Hands the summary request to api.getFundReportSummary and wraps the reply or the thrown
     * error.
     */
    override suspend fun getFundReportSummary(request: FundReportSummaryRequest): Result<FundReportSummaryResponse> =
        runCatching { api.getFundReportSummary(request) }

    /**
     * Forwards the profile changes to api.updateProfile; a rejected update arrives as
     * Result.failure, not as an exception.
     */
    override suspend fun updateProfile(request: UpdateProfileRequest): Result<UpdateProfileResponse> =
        runCatching { api.updateProfile(request) }

    /**
     * Fetches the audit log via api.getFundAuditLog, with every field of the request reaching the
     * API exactly as the caller built it.
     */
    override suspend fun getFundAuditLog(request: FundAuditLogRequest): Result<FundAuditLogResponse> =
        runCatching { api.getFundAuditLog(request) }

    /**
     * The domain name restoreFundBackup maps to api.backupRestore, so a search for the domain name
     * alone will not find the endpoint.
     */
    override suspend fun restoreFundBackup(request: RestoreFundBackupRequest): Result<RestoreFundBackupResponse> =
        runCatching { api.backupRestore(request) }

    /**
     * Passes the draw request to api.runFundLottery; a server error reply becomes Result.failure
     * carrying the HttpException.
     */
    override suspend fun runFundLottery(request: RunFundLotteryRequest): Result<RunFundLotteryResponse> =
        runCatching { api.runFundLottery(request) }

    /**
     * Calls api.getLotteryFunds, whose name drops the word All used by the domain method.
     */
    override suspend fun getAllLotteryFunds(request: GetAllLotteryFundsRequest): Result<GetAllLotteryFundsResponse> =
        runCatching { api.getLotteryFunds(request) }

    /**
     * Reads the current notification settings through api.getFundNotificationPreferences,
     * returning the same response type as the update call.
     */
    override suspend fun getFundNotificationPreferences(request: GetFundNotificationPreferencesRequest): Result<FundNotificationPreferencesResponse> =
        runCatching { api.getFundNotificationPreferences(request) }

    /**
     * Asks api.getFundReportDetail for the detailed report that the request describes.
     */
    override suspend fun getFundReportDetail(request: FundReportDetailRequest): Result<FundReportDetailResponse> =
        runCatching { api.getFundReportDetail(request) }

    /**
     * Deletes a transaction request through api.deleteTransactionRequest; a non-2xx reply to the
     * deletion becomes Result.failure.
     */
    override suspend fun deleteTransactionRequest(request: TransactionRequestDeleteRequest): Result<TransactionRequestDeleteResponse> =
        runCatching { api.deleteTransactionRequest(request) }

    /**
     * Submits the violation report through api.submitFundViolationReport and wraps the server's
     * reply in a Result.
     */
    override suspend fun submitFundViolationReport(request: SubmitFundViolationReportRequest): Result<SubmitFundViolationReportResponse> =
        runCatching { api.submitFundViolationReport(request) }

    /**
     * Maps to api.deleteLotteryFund; the Result tells only whether the call itself succeeded, and
     * anything more is in the response object.
     */
    override suspend fun deleteLotteryFund(request: DeleteLotteryFundRequest): Result<DeleteLotteryFundResponse> =
        runCatching { api.deleteLotteryFund(request) }

    /**
     * Sends the edited transaction request to api.updateTransactionRequest unchanged.
     */
    override suspend fun updateTransactionRequest(request: TransactionRequestUpdateRequest): Result<TransactionRequestUpdateResponse> =
        runCatching { api.updateTransactionRequest(request) }

    /**
     * The domain name deleteMember maps to api.deleteLotteryFundMember.
     */
    override suspend fun deleteMember(request: DeleteMemberRequest): Result<DeleteMemberResponse> =
        runCatching { api.deleteLotteryFundMember(request) }

    /**
     * Lists transaction requests through api.getTransactionRequests, passing the request object as
     * given.
     */
    override suspend fun getTransactionRequests(request: TransactionRequestGetRequest): Result<TransactionRequestGetResponse> =
        runCatching { api.getTransactionRequests(request) }

    /**
     * Loads one fund's details via api.getLotteryFundDetails.
     */
    override suspend fun getLotteryFundDetails(request: GetLotteryFundDetailsRequest): Result<GetLotteryFundDetailsResponse> =
        runCatching { api.getLotteryFundDetails(request) }

    /**
     * Fetches loan details through api.getLoanDetails, wrapping any thrown error as
     * Result.failure.
     */
    override suspend fun getLoanDetails(req: GetLoanDetailsRequest): Result<GetLoanDetailsResponse> =
        runCatching { api.getLoanDetails(req) }

    /**
     * Gets the fund's help content through api.getFundHelp.
     */
    override suspend fun getFundHelp(request: GetFundHelpRequest): Result<GetFundHelpResponse> =
        runCatching { api.getFundHelp(request) }

    /**
     * Sends the member's edits to api.updateMember and returns its reply as Result.success.
     */
    override suspend fun updateMember(req: UpdateMemberRequest): Result<UpdateMemberResponse> =
        runCatching { api.updateMember(req) }

    /**
     * Maps addLotteryFund to api.addLotteryFunds, whose name is plural, to create a fund.
     */
    override suspend fun addLotteryFund(request: AddLotteryFundRequest): Result<AddLotteryFundResponse> =
        runCatching { api.addLotteryFunds(request) }

    /**
     * Creates a transaction request via api.addTransactionRequest.
     */
    override suspend fun addTransactionRequest(req: TransactionRequestAddRequest): Result<TransactionRequestAddResponse> =
        runCatching { api.addTransactionRequest(req) }

    /**
     * exportFundBackup goes to api.backupExport; the exported data is whatever the response object
     * holds.
     */
    override suspend fun exportFundBackup(request: BackupExportRequest): Result<BackupExportResponse> =
        runCatching { api.backupExport(request) }

    /**
     * previewFundBackup goes to api.backupPreview, again with the API method named noun-first.
     */
    override suspend fun previewFundBackup(request: BackupPreviewRequest): Result<BackupPreviewResponse> =
        runCatching { api.backupPreview(request) }

    /**
     * Loads the profile via api.getProfile and wraps the body in a Result.
     */
    override suspend fun getProfile(request: GetProfileRequest): Result<GetProfileResponse> =
        runCatching { api.getProfile(request) }

    /**
     * Loads the fund's messages via api.getFundMessages.
     */
    override suspend fun getFundMessages(request: GetFundMessagesRequest): Result<GetFundMessagesResponse> =
        runCatching { api.getFundMessages(request) }

    /**
     * importFundBackup goes to api.backupImport; restore, export, preview and import are four
     * separate API calls.
     */
    override suspend fun importFundBackup(request: BackupImportRequest): Result<BackupImportResponse> =
        runCatching { api.backupImport(request) }

    /**
     * Adds a new member through api.addMember.
     */
    override suspend fun addMember(req: AddMemberRequest): Result<AddMemberResponse> =
        runCatching { api.addMember(req) }

    /**
     * Loads one member's details via api.getMemberDetails.
     */
    override suspend fun getMemberDetails(request: GetMemberDetailsRequest): Result<GetMemberDetailsResponse> =
        runCatching { api.getMemberDetails(request) }

    /**
     * The domain name addExistsMemberRecord maps to api.addExistsMember.
     */
    override suspend fun addExistsMemberRecord(request: AddExistsMemberRequest): Result<AddExistsMemberResponse> =
        runCatching { api.addExistsMember(request) }

    /**
     * Reads the report's metadata via api.getFundReportMeta.
     */
    override suspend fun getFundReportMeta(request: FundReportMetaRequest): Result<FundReportMetaResponse> =
        runCatching { api.getFundReportMeta(request) }

    /**
     * Sends the fund's changes to api.updateLotteryFund and wraps the reply or error in a Result.
     */
    override suspend fun updateLotteryFund(request: UpdateLotteryFundRequest): Result<UpdateLotteryFundResponse> =
        runCatching { api.updateLotteryFund(request) }
}
