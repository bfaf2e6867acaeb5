/*
 * Connects the network layer to Hilt's application-wide component. Retrofit becomes a
 * FamilyBankApi, the remote data source wraps that API, and each use case in AppUseCases receives
 * the data source. Every provider is a singleton, so all use cases share one data source and one
 * API proxy.
 */
package ir.priviLor.familybank.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.priviLor.familybank.data.remote.FamilyBankApi
import ir.priviLor.familybank.data.remote.RemoteAppDataSourceImpl
import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource
import ir.priviLor.familybank.domain.use_cases.AppUseCases
import ir.priviLor.familybank.domain.use_cases.locations.cities.GetCitiesUseCase
import ir.priviLor.familybank.domain.use_cases.locations.provinces.GetProvincesUseCase
import ir.priviLor.familybank.domain.use_cases.profile.add.AddAssistanceProfileUseCase
import ir.priviLor.familybank.domain.use_cases.profile.delete.DeleteAssistanceProfileUseCase
import ir.priviLor.familybank.domain.use_cases.profile.get.GetAssistanceProfileUseCase
import ir.priviLor.familybank.domain.use_cases.profile.update.UpdateAssistanceProfileUseCase
import ir.priviLor.familybank.domain.use_cases.user.PingUserVisitUseCase
import ir.priviLor.familybank.domain.use_cases.user.SubmitFeedbackDescriptionUseCase
import ir.priviLor.familybank.domain.use_cases.user.SubmitFeedbackRatingUseCase
import ir.priviLor.familybank.domain.use_cases.user.UpdateUserLanguageUseCase
import ir.priviLor.familybank.domain.use_cases.services.add_subscription.AddSubscriptionUseCase
import ir.priviLor.familybank.domain.use_cases.services.get.plans.GetPlansUseCase
import ir.priviLor.familybank.domain.use_cases.services.get.services.GetServicesUseCase
import ir.priviLor.familybank.domain.use_cases.services.market_verify.VerifyMarketSubscriptionUseCase
import retrofit2.Retrofit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule {
    /**
     * The Retrofit argument must come from another provider in the graph; create builds a proxy
     * that implements every annotated method of the interface.
     */
    @Provides
    @Singleton
    fun provideAppApi(retrofit: Retrofit): FamilyBankApi = retrofit.create(FamilyBankApi::class.java)

    /**
     * Binds the interface to its single implementation, so consumers depend only on
     * RemoteAppDataSource.
     */
    @Provides
    @Singleton
    fun provideRemoteAppDataSource(api: FamilyBankApi): RemoteAppDataSource = RemoteAppDataSourceImpl(api)

    /**
     * All fourteen use cases receive the same dataSource instance. The arguments are positional,
     * so their order must follow the AppUseCases constructor parameters, and the return type is
     * inferred as AppUseCases.
     */
    @Provides
    @Singleton
    fun provideAppUseCases(dataSource: RemoteAppDataSource) = AppUseCases(
        GetServicesUseCase(dataSource), GetPlansUseCase(dataSource), AddSubscriptionUseCase(dataSource),
        VerifyMarketSubscriptionUseCase(dataSource), GetProvincesUseCase(dataSource), GetCitiesUseCase(dataSource),
        GetAssistanceProfileUseCase(dataSource), AddAssistanceProfileUseCase(dataSource),
        UpdateAssistanceProfileUseCase(dataSource), DeleteAssistanceProfileUseCase(dataSource),
        PingUserVisitUseCase(dataSource), SubmitFeedbackRatingUseCase(dataSource),
        SubmitFeedbackDescriptionUseCase(dataSource), UpdateUserLanguageUseCase(dataSource),
    )
}
