/*
 * Declares the lottery-fund backend's HTTP endpoints as a Retrofit service. Each method sends its
 * request object as the POST body and suspends until the reply is deserialized into the paired
 * response type. Retrofit builds the implementation at runtime from the annotations, so callers
 * get an instance from a configured Retrofit object and call these methods from a coroutine. The
 * paths fall into groups: fund and member management, transaction requests, backups, reports,
 * notification preferences, help and messages, the account profile, and two lookups under
 * transaction/. No state is held here.
 */
package ir.privilor.lottety_fund_data.remote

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

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every path is relative, with no leading slash, so Retrofit resolves it against the base URL of
 * the instance that creates this service. That base URL's path must end with a slash, or its last
 * segment is replaced. Because each function is suspend, a non-2xx status is thrown at the call
 * site as retrofit2.HttpException and a network failure as an IOException, instead of coming back
 * as a return value. Path strings are not checked at compile time, so a typo here only shows up as
 * a server error.
 */
interface FamilyBankApi {

    /**
     * Posts to addExistsMember.php, which is a separate endpoint from addMember.php below, with
     * its own request and response types.
     */
    @POST("Vamino/api/v4/lotteryFund/addExistsMember.php")
    suspend fun addExistsMember(@Body request: AddExistsMemberRequest): AddExistsMemberResponse

    /**
     * Although the name is plural, this takes a single AddLotteryFundRequest and posts it to
     * lotteryFund/add.php.
     */
    @POST("Vamino/api/v4/lotteryFund/add.php")
    suspend fun addLotteryFunds(@Body request: AddLotteryFundRequest) : AddLotteryFundResponse

    /**
     * Posts to addMember.php. Its request type is not shared with addExistsMember above.
     */
    @POST("Vamino/api/v4/lotteryFund/addMember.php")
    suspend fun addMember(@Body request: AddMemberRequest): AddMemberResponse

    /**
     * The add, delete, get and update calls for transaction requests all live under
     * lotteryFund/transactionRequest/. A move of that folder on the server means editing all four
     * paths.
     */
    @POST("Vamino/api/v4/lotteryFund/transactionRequest/add.php")
    suspend fun addTransactionRequest(@Body request: TransactionRequestAddRequest): TransactionRequestAddResponse

    /**
     * The four backup calls share the backup/ folder. Each has its own request and response pair,
     * so the result of one cannot be passed to another without mapping.
     */
    @POST("Vamino/api/v4/lotteryFund/backup/export.php")
    suspend fun backupExport(@Body request: BackupExportRequest): BackupExportResponse

    @POST("Vamino/api/v4/lotteryFund/backup/import.php")
    suspend fun backupImport(@Body request: BackupImportRequest): BackupImportResponse

    /**
     * Posts to backup/preview.php with its own request type. Nothing in this interface links it to
     * the import or restore calls.
     */
    @POST("Vamino/api/v4/lotteryFund/backup/preview.php")
    suspend fun backupPreview(@Body request: BackupPreviewRequest): BackupPreviewResponse

    /**
     * The Kotlin name says restore and the path is restore.php, but the types are named
     * RestoreFundBackup rather than Backup*.
     */
    @POST("Vamino/api/v4/lotteryFund/backup/restore.php")
    suspend fun backupRestore(@Body request: RestoreFundBackupRequest): RestoreFundBackupResponse

    /**
     * Deletes through lotteryFund/delete.php. The member and transaction-request deletes use their
     * own paths and types.
     */
    @POST("Vamino/api/v4/lotteryFund/delete.php")
    suspend fun deleteLotteryFund(@Body request: DeleteLotteryFundRequest): DeleteLotteryFundResponse

    /**
     * The method name says LotteryFundMember, but it uses the DeleteMember request and response
     * types and the deleteMember.php path.
     */
    @POST("Vamino/api/v4/lotteryFund/deleteMember.php")
    suspend fun deleteLotteryFundMember(@Body request: DeleteMemberRequest): DeleteMemberResponse

    @POST("Vamino/api/v4/lotteryFund/transactionRequest/delete.php")
    suspend fun deleteTransactionRequest(@Body request: TransactionRequestDeleteRequest): TransactionRequestDeleteResponse

    /**
     * Reads the audit log through audit/get.php.
     */
    @POST("Vamino/api/v4/lotteryFund/audit/get.php")
    suspend fun getFundAuditLog(@Body request: FundAuditLogRequest): FundAuditLogResponse

    /**
     * Reads help content from help/getAll.php.
     */
    @POST("Vamino/api/v4/lotteryFund/help/getAll.php")
    suspend fun getFundHelp(@Body request: GetFundHelpRequest): GetFundHelpResponse

    /**
     * Posts to getMessages.php directly under lotteryFund/, not inside a subfolder.
     */
    @POST("Vamino/api/v4/lotteryFund/getMessages.php")
    suspend fun getFundMessages(@Body request: GetFundMessagesRequest): GetFundMessagesResponse

    /**
     * Returns FundNotificationPreferencesResponse, the same type as the update call, so changing
     * that class affects both endpoints.
     */
    @POST("Vamino/api/v4/lotteryFund/notifications/preferences/get.php")
    suspend fun getFundNotificationPreferences(@Body request: GetFundNotificationPreferencesRequest): FundNotificationPreferencesResponse

    /**
     * Named ReportDetail, but it posts to report/people.php. The people, meta and summary report
     * calls each use their own request and response types.
     */
    @POST("Vamino/api/v4/lotteryFund/report/people.php")
    suspend fun getFundReportDetail(@Body request: FundReportDetailRequest): FundReportDetailResponse

    @POST("Vamino/api/v4/lotteryFund/report/meta.php")
    suspend fun getFundReportMeta(@Body request: FundReportMetaRequest): FundReportMetaResponse

    @POST("Vamino/api/v4/lotteryFund/report/summary.php")
    suspend fun getFundReportSummary(@Body request: FundReportSummaryRequest): FundReportSummaryResponse

    /**
     * Lives under transaction/ rather than lotteryFund/, as getMemberDetails does.
     */
    @POST("Vamino/api/v4/transaction/getLoanDetails.php")
    suspend fun getLoanDetails(@Body request: GetLoanDetailsRequest): GetLoanDetailsResponse

    /**
     * Single-fund lookup at get.php. Compare getLotteryFunds, which posts to getAll.php and uses
     * different types.
     */
    @POST("Vamino/api/v4/lotteryFund/get.php")
    suspend fun getLotteryFundDetails(@Body request: GetLotteryFundDetailsRequest) : GetLotteryFundDetailsResponse

    @POST("Vamino/api/v4/lotteryFund/getAll.php")
    suspend fun getLotteryFunds(@Body request: GetAllLotteryFundsRequest) : GetAllLotteryFundsResponse

    /**
     * Posts to transaction/getMemberDetails.php, outside the lotteryFund/ tree.
     */
    @POST("Vamino/api/v4/transaction/getMemberDetails.php")
    suspend fun getMemberDetails(@Body request: GetMemberDetailsRequest): GetMemberDetailsResponse

    /**
     * Profile calls sit under account/profile/, apart from every fund endpoint.
     */
    @POST("Vamino/api/v4/account/profile/get.php")
    suspend fun getProfile(@Body request: GetProfileRequest): GetProfileResponse

    @POST("Vamino/api/v4/lotteryFund/transactionRequest/get.php")
    suspend fun getTransactionRequests(@Body request: TransactionRequestGetRequest): TransactionRequestGetResponse

    /**
     * Named runFundLottery, but it posts to draw.php. Search by the path when matching this call
     * to server-side handling.
     */
    @POST("Vamino/api/v4/lotteryFund/draw.php")
    suspend fun runFundLottery(@Body request: RunFundLotteryRequest): RunFundLotteryResponse

    /**
     * Submits through violationReport/add.php, the only endpoint in that folder.
     */
    @POST("Vamino/api/v4/lotteryFund/violationReport/add.php")
    suspend fun submitFundViolationReport(@Body request: SubmitFundViolationReportRequest): SubmitFundViolationReportResponse

    /**
     * Shares its response type with getFundNotificationPreferences.
     */
    @POST("Vamino/api/v4/lotteryFund/notifications/preferences/update.php")
    suspend fun updateFundNotificationPreferences(@Body request: UpdateFundNotificationPreferencesRequest): FundNotificationPreferencesResponse

    /**
     * Posts the whole UpdateLotteryFundRequest to update.php.
     */
    @POST("Vamino/api/v4/lotteryFund/update.php")
    suspend fun updateLotteryFund(@Body request: UpdateLotteryFundRequest): UpdateLotteryFundResponse

    /**
     * Member updates go to updateMember.php, not to a members subfolder.
     */
    @POST("Vamino/api/v4/lotteryFund/updateMember.php")
    suspend fun updateMember(@Body request: UpdateMemberRequest): UpdateMemberResponse

    /**
     * Pairs with getProfile under account/profile/.
     */
    @POST("Vamino/api/v4/account/profile/update.php")
    suspend fun updateProfile(@Body request: UpdateProfileRequest): UpdateProfileResponse

    /**
     * The last of the four transactionRequest/ calls. It posts to update.php in that folder.
     */
    @POST("Vamino/api/v4/lotteryFund/transactionRequest/update.php")
    suspend fun updateTransactionRequest(@Body request: TransactionRequestUpdateRequest): TransactionRequestUpdateResponse
}
