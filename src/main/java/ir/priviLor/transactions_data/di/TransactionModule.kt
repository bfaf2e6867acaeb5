/*
 * Hilt module installed in the singleton component that builds the transaction stack from a
 * Retrofit instance. The Retrofit-generated API feeds the remote data source, which in turn is
 * shared by every transaction use case. Each provider is @Singleton, so one instance of each lives
 * for the application component's lifetime.
 */
package ir.privilor.transactions_data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.privilor.transactions_data.remote.FamilyBankApi
import ir.privilor.transactions_data.repository.remote_data_source.RemoteTransactionDataSourceImpl
import ir.privilor.transactions_domain.repository.RemoteTransactionDataSource
import ir.privilor.transactions_domain.use_case.DeleteTransactionUseCase
import ir.privilor.transactions_domain.use_case.GetAllTransactionsUseCase
import ir.privilor.transactions_domain.use_case.GetTransactionDetailsUceCase
import ir.privilor.transactions_domain.use_case.LoanDonationUseCase
import ir.privilor.transactions_domain.use_case.ReceiveShareUseCase
import ir.privilor.transactions_domain.use_case.RepaymentLoanUseCase
import ir.privilor.transactions_domain.use_case.SharePaymentUseCase
import ir.privilor.transactions_domain.use_case.TransactionUseCases
import ir.privilor.transactions_domain.use_case.UpdateTransactionUseCase
import retrofit2.Retrofit
import javax.inject.Singleton

/**
 * Hilt module for transaction-related dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
class TransactionModule {
    /**
     * Retrofit must already be bound in the graph; Hilt fails the build if no binding exists.
     */
    @Provides
    @Singleton
    fun provideTransactionApi(retrofit: Retrofit): FamilyBankApi = retrofit.create(FamilyBankApi::class.java)

    /**
     * Exposes the implementation under the domain interface so consumers depend only on
     * RemoteTransactionDataSource.
     */
    @Provides
    @Singleton
    fun provideRemoteTransactionDataSource(api: FamilyBankApi): RemoteTransactionDataSource =
        RemoteTransactionDataSourceImpl(api)

    /**
     * All eight use cases receive the same data source instance; arguments are positional, so
     * their order must match TransactionUseCases' constructor parameters.
     */
    @Provides
    @Singleton
    fun provideTransactionUseCases(dataSource: RemoteTransactionDataSource): TransactionUseCases = TransactionUseCases(
        GetAllTransactionsUseCase(dataSource), GetTransactionDetailsUceCase(dataSource), SharePaymentUseCase(dataSource),
        RepaymentLoanUseCase(dataSource), ReceiveShareUseCase(dataSource), LoanDonationUseCase(dataSource),
        UpdateTransactionUseCase(dataSource), DeleteTransactionUseCase(dataSource)
    )
}
