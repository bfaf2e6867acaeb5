package ir.privilor.lottery_fund_domain.use_case

import ir.privilor.lottery_fund_domain.use_case.add_lottery_fund.AddLotteryFundUseCase
import ir.privilor.lottery_fund_domain.use_case.add_transaction_request.AddTransactionRequestUseCase
import ir.privilor.lottery_fund_domain.use_case.audit.GetFundAuditLogUseCase
import ir.privilor.lottery_fund_domain.use_case.backup.ExportFundBackupUseCase
import ir.privilor.lottery_fund_domain.use_case.delete_transaction_request.DeleteTransactionRequestUseCase
import ir.privilor.lottery_fund_domain.use_case.update_transaction_request.UpdateTransactionRequestUseCase
import ir.privilor.lottery_fund_domain.use_case.violation_report.SubmitFundViolationReportUseCase
import ir.privilor.lottery_fund_domain.use_case.backup.ImportFundBackupUseCase
import ir.privilor.lottery_fund_domain.use_case.backup.PreviewFundBackupUseCase
import ir.privilor.lottery_fund_domain.use_case.backup.RestoreFundBackupUseCase
import ir.privilor.lottery_fund_domain.use_case.update_lottery_fund.UpdateLotteryFundUseCase
import ir.privilor.lottery_fund_domain.use_case.fund_help.GetFundHelpUseCase
import ir.privilor.lottery_fund_domain.use_case.report.GetFundReportDetailUseCase
import ir.privilor.lottery_fund_domain.use_case.report.GetFundReportMetaUseCase
import ir.privilor.lottery_fund_domain.use_case.report.GetFundReportSummaryUseCase
import ir.privilor.lottery_fund_domain.use_case.add_exists_member.AddExistsMemberUseCase
import ir.privilor.lottery_fund_domain.use_case.add_member.AddMemberUseCase
import ir.privilor.lottery_fund_domain.use_case.delete_lottery_fund.DeleteLotteryFundUseCase
import ir.privilor.lottery_fund_domain.use_case.delete_lottery_fund_member.DeleteLotteryFundMembersUseCase
import ir.privilor.lottery_fund_domain.use_case.get_all_lottery_funds.GetAllLotteryFundsUseCase
import ir.privilor.lottery_fund_domain.use_case.get_lottery_fund_details.GetLotteryFundDetailsUseCase
import ir.privilor.lottery_fund_domain.use_case.get_member_details.GetMemberDetailsUseCase
import ir.privilor.lottery_fund_domain.use_case.get_profile.GetProfileUseCase
import ir.privilor.lottery_fund_domain.use_case.update_member.UpdateMemberUseCase
import ir.privilor.lottery_fund_domain.use_case.update_profile.UpdateProfileUseCase

/** The lottery-fund use cases the view models call, handed in as one. */
data class LotteryUseCases(
    val getAllLotteryFundsUseCase: GetAllLotteryFundsUseCase,
    val getProfileUseCase: GetProfileUseCase,
    val updateProfileUseCase: UpdateProfileUseCase,
    val addLotteryFundUseCase: AddLotteryFundUseCase,
    val previewFundBackupUseCase: PreviewFundBackupUseCase,
    val importFundBackupUseCase: ImportFundBackupUseCase,
    val getLotteryFundDetails: GetLotteryFundDetailsUseCase,
    val addMemberUseCase: AddMemberUseCase,
    val addExistsMemberUseCase: AddExistsMemberUseCase,
    val updateMemberUseCase: UpdateMemberUseCase,
    val deleteLotteryFundMembersUseCase: DeleteLotteryFundMembersUseCase,
    val getMemberDetailsUseCase: GetMemberDetailsUseCase,
    val deleteLotteryFundUseCase: DeleteLotteryFundUseCase,
    // the edit-fund screen, the fund help screen and the fund report
    val updateLotteryFund: UpdateLotteryFundUseCase,
    val restoreFundBackup: RestoreFundBackupUseCase,
    val getFundHelp: GetFundHelpUseCase,
    val getFundReportMeta: GetFundReportMetaUseCase,
    val getFundReportSummary: GetFundReportSummaryUseCase,
    val getFundReportDetail: GetFundReportDetailUseCase,
    // the fund's transaction requests, audit log and export
    val addTransactionRequestUseCase: AddTransactionRequestUseCase,
    val updateTransactionRequestUseCase: UpdateTransactionRequestUseCase,
    val deleteTransactionRequestUseCase: DeleteTransactionRequestUseCase,
    val getFundAuditLogUseCase: GetFundAuditLogUseCase,
    val exportFundBackupUseCase: ExportFundBackupUseCase,
    val submitFundViolationReportUseCase: SubmitFundViolationReportUseCase,
)
