/*
 * Builds the lottery-fund data layer for Hilt's application-wide component. The shared Retrofit
 * instance yields the FamilyBankApi, that API is wrapped in one RemoteLotteryDataSourceImpl, and
 * that one data source is handed to every use case bundled in LotteryUseCases. The three
 * @Singleton providers form a chain, so the whole app shares one API proxy, one data source and
 * one LotteryUseCases object. The contacts use case stands apart: it reads the device's contacts
 * through the application context's ContentResolver instead of the network. Its provider has no
 * scope annotation, so each injection gets a new use case and a new data source.
 */
package ir.privilor.lottety_fund_data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource
import ir.privilor.lottery_fund_domain.use_case.LotteryUseCases
import ir.privilor.lottery_fund_domain.use_case.backup.RestoreFundBackupUseCase
import ir.privilor.lottery_fund_domain.use_case.fund_help.GetFundHelpUseCase
import ir.privilor.lottery_fund_domain.use_case.report.GetFundReportDetailUseCase
import ir.privilor.lottery_fund_domain.use_case.report.GetFundReportMetaUseCase
import ir.privilor.lottery_fund_domain.use_case.report.GetFundReportSummaryUseCase
import ir.privilor.lottery_fund_domain.use_case.update_lottery_fund.UpdateLotteryFundUseCase
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.privilor.lottery_fund_domain.use_case.add_exists_member.AddExistsMemberUseCase
import ir.privilor.lottery_fund_domain.use_case.add_member.AddMemberUseCase
import ir.privilor.lottery_fund_domain.use_case.delete_lottery_fund.DeleteLotteryFundUseCase
import ir.privilor.lottery_fund_domain.use_case.delete_lottery_fund_member.DeleteLotteryFundMembersUseCase
import ir.privilor.lottery_fund_domain.use_case.get_all_lottery_funds.GetAllLotteryFundsUseCase
import ir.privilor.lottery_fund_domain.use_case.add_lottery_fund.AddLotteryFundUseCase
import ir.privilor.lottery_fund_domain.use_case.backup.ImportFundBackupUseCase
import ir.privilor.lottery_fund_domain.use_case.backup.PreviewFundBackupUseCase
import ir.privilor.lottery_fund_domain.use_case.get_contacts.GetContactsUseCase
import ir.privilor.lottery_fund_domain.use_case.get_lottery_fund_details.GetLotteryFundDetailsUseCase
import ir.privilor.lottery_fund_domain.use_case.get_member_details.GetMemberDetailsUseCase
import ir.privilor.lottery_fund_domain.use_case.update_member.UpdateMemberUseCase
import ir.privilor.lottety_fund_data.repository.ContentProviderDataSourceImpl
import ir.privilor.lottery_fund_domain.use_case.get_profile.GetProfileUseCase
import ir.privilor.lottery_fund_domain.use_case.update_profile.UpdateProfileUseCase
import ir.privilor.lottery_fund_domain.use_case.add_transaction_request.AddTransactionRequestUseCase
import ir.privilor.lottery_fund_domain.use_case.audit.GetFundAuditLogUseCase
import ir.privilor.lottery_fund_domain.use_case.backup.ExportFundBackupUseCase
import ir.privilor.lottery_fund_domain.use_case.delete_transaction_request.DeleteTransactionRequestUseCase
import ir.privilor.lottery_fund_domain.use_case.update_transaction_request.UpdateTransactionRequestUseCase
import ir.privilor.lottery_fund_domain.use_case.violation_report.SubmitFundViolationReportUseCase
import ir.privilor.lottety_fund_data.remote.FamilyBankApi
import ir.privilor.lottety_fund_data.repository.RemoteLotteryDataSourceImpl
import retrofit2.Retrofit
import javax.inject.Singleton

/** Provides the lottery-fund API from the core Retrofit, its data source and the use cases. */
@Module
@InstallIn(SingletonComponent::class)
class LotteryModule {
    /**
     * retrofit.create returns a proxy that implements the interface from its annotations, using
     * the base URL, client and converters of the Retrofit singleton. This FamilyBankApi is the one
     * in lottety_fund_data.remote, a different type from the lucky-draw module's FamilyBankApi, so
     * the two bindings do not collide even though both come from the same Retrofit.
     */
    @Provides
    @Singleton
    fun provideLotteryApi(retrofit: Retrofit): FamilyBankApi = retrofit.create(FamilyBankApi::class.java)

    @Provides
    @Singleton
    fun provideRemoteLotteryDataSource(api: FamilyBankApi): RemoteLotteryDataSource = RemoteLotteryDataSourceImpl(api)

    /**
     * The first nineteen use cases are passed by position and the last six by name, so adding or
     * reordering a constructor parameter in LotteryUseCases means checking this list; a positional
     * slot that receives the wrong use case type fails to compile. Every use case wraps the same
     * data source instance, and the bundle is built once, so all screens share these use case
     * objects.
     */
    @Provides
    @Singleton
    fun provideLotteryUseCases(dataSource: RemoteLotteryDataSource): LotteryUseCases = LotteryUseCases(
        GetAllLotteryFundsUseCase(dataSource), GetProfileUseCase(dataSource), UpdateProfileUseCase(dataSource),
        AddLotteryFundUseCase(dataSource), PreviewFundBackupUseCase(dataSource), ImportFundBackupUseCase(dataSource),
        GetLotteryFundDetailsUseCase(dataSource), AddMemberUseCase(dataSource), AddExistsMemberUseCase(dataSource),
        UpdateMemberUseCase(dataSource), DeleteLotteryFundMembersUseCase(dataSource), GetMemberDetailsUseCase(dataSource),
        DeleteLotteryFundUseCase(dataSource),
        UpdateLotteryFundUseCase(dataSource), RestoreFundBackupUseCase(dataSource), GetFundHelpUseCase(dataSource),
        GetFundReportMetaUseCase(dataSource), GetFundReportSummaryUseCase(dataSource), GetFundReportDetailUseCase(dataSource),
        addTransactionRequestUseCase = AddTransactionRequestUseCase(dataSource),
        updateTransactionRequestUseCase = UpdateTransactionRequestUseCase(dataSource),
        deleteTransactionRequestUseCase = DeleteTransactionRequestUseCase(dataSource),
        getFundAuditLogUseCase = GetFundAuditLogUseCase(dataSource), exportFundBackupUseCase = ExportFundBackupUseCase(dataSource),
        submitFundViolationReportUseCase = SubmitFundViolationReportUseCase(dataSource),
    )

    /** The phone's contacts, for picking a new member's phone. */
    @Provides
    fun provideGetContactsUseCase(@ApplicationContext context: Context): GetContactsUseCase =
        GetContactsUseCase(ContentProviderDataSourceImpl(context.contentResolver))
}
