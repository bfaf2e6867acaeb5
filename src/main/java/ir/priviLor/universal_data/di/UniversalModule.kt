/*
 * Gives Hilt the chain from Retrofit to FamilyBankApi to RemoteUniversalDataSource to
 * UniversalUseCases, and each provider takes the output of the previous one as its parameter.
 * Every provider is marked Singleton, so the app component builds each link once and hands the
 * same instance to every injection site.
 */
package ir.privilor.universal_data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.privilor.universal_data.remote.FamilyBankApi
import ir.privilor.universal_data.repository.RemoteUniversalDataSourceImpl
import ir.privilor.universal_domain.repository.RemoteUniversalDataSource
import ir.privilor.universal_domain.use_cases.UniversalUseCases
import ir.privilor.universal_domain.use_cases.comments.add.AddCommentUseCase
import ir.privilor.universal_domain.use_cases.comments.get_comment_and_replies.GetCommentAndRepliesUseCase
import ir.privilor.universal_domain.use_cases.comments.get_comments.GetCommentsUseCase
import ir.privilor.universal_domain.use_cases.comments.get_replies.GetRepliesUseCase
import ir.privilor.universal_domain.use_cases.get_categories_by_type.GetCategoriesByTypeUseCase
import ir.privilor.universal_domain.use_cases.get_content.GetContentUseCase
import ir.privilor.universal_domain.use_cases.get_contents.GetContentsUseCase
import ir.privilor.universal_domain.use_cases.get_universal.GetUniversalUseCase
import ir.privilor.universal_domain.use_cases.loan_request.add.AddLoanRequestUseCase
import ir.privilor.universal_domain.use_cases.loan_request.check.CheckLoanRequestUseCase
import ir.privilor.universal_domain.use_cases.reactions.get.GetReactionsUseCase
import ir.privilor.universal_domain.use_cases.reactions.toggle.ToggleReactionUseCase
import retrofit2.Retrofit
import javax.inject.Singleton

/**
 * Providers live in SingletonComponent for the whole application: the home feed's API from the
 * core Retrofit, its data source and its use cases.
 */
@Module
@InstallIn(SingletonComponent::class)
class UniversalModule {
    /**
     * The Retrofit instance must be bound by another module in the same component. create returns
     * a proxy whose method calls are built from the interface's annotations.
     */
    @Provides
    @Singleton
    fun provideUniversalApi(retrofit: Retrofit): FamilyBankApi = retrofit.create(FamilyBankApi::class.java)

    /**
     * Binds the domain interface to its remote implementation, so consumers ask for
     * RemoteUniversalDataSource rather than the API type.
     */
    @Provides
    @Singleton
    fun provideRemoteUniversalDataSource(api: FamilyBankApi): RemoteUniversalDataSource = RemoteUniversalDataSourceImpl(api)

    /**
     * All twelve use cases are built around the one shared data source. The arguments are
     * positional, so their order has to follow the UniversalUseCases constructor.
     */
    @Provides
    @Singleton
    fun provideUniversalUseCases(dataSource: RemoteUniversalDataSource): UniversalUseCases = UniversalUseCases(
        GetUniversalUseCase(dataSource), GetContentsUseCase(dataSource), GetContentUseCase(dataSource),
        GetCategoriesByTypeUseCase(dataSource), CheckLoanRequestUseCase(dataSource), AddLoanRequestUseCase(dataSource),
        GetCommentAndRepliesUseCase(dataSource), AddCommentUseCase(dataSource), ToggleReactionUseCase(dataSource),
        GetReactionsUseCase(dataSource), GetCommentsUseCase(dataSource), GetRepliesUseCase(dataSource),
    )
}
