package ir.privilor.lottety_fund_data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource
import ir.privilor.lottery_fund_domain.use_case.LotteryUseCases
import ir.privilor.lottery_fund_domain.use_case.get_all_lottery_funds.GetAllLotteryFundsUseCase
import ir.privilor.lottery_fund_domain.use_case.add_lottery_fund.AddLotteryFundUseCase
import ir.privilor.lottery_fund_domain.use_case.backup.ImportFundBackupUseCase
import ir.privilor.lottery_fund_domain.use_case.backup.PreviewFundBackupUseCase
import ir.privilor.lottery_fund_domain.use_case.get_profile.GetProfileUseCase
import ir.privilor.lottery_fund_domain.use_case.update_profile.UpdateProfileUseCase
import ir.privilor.lottety_fund_data.remote.FamilyBankApi
import ir.privilor.lottety_fund_data.repository.RemoteLotteryDataSourceImpl
import retrofit2.Retrofit
import javax.inject.Singleton

/** Provides the lottery-fund API from the core Retrofit, its data source and the use cases. */
@Module
@InstallIn(SingletonComponent::class)
class LotteryModule {
    @Provides
    @Singleton
    fun provideLotteryApi(retrofit: Retrofit): FamilyBankApi = retrofit.create(FamilyBankApi::class.java)

    @Provides
    @Singleton
    fun provideRemoteLotteryDataSource(api: FamilyBankApi): RemoteLotteryDataSource = RemoteLotteryDataSourceImpl(api)

    @Provides
    @Singleton
    fun provideLotteryUseCases(dataSource: RemoteLotteryDataSource): LotteryUseCases = LotteryUseCases(
        GetAllLotteryFundsUseCase(dataSource), GetProfileUseCase(dataSource), UpdateProfileUseCase(dataSource),
        AddLotteryFundUseCase(dataSource), PreviewFundBackupUseCase(dataSource), ImportFundBackupUseCase(dataSource),
    )
}
