/*
 * Hilt module in the singleton component that builds the messages chain. It creates the Retrofit
 * interface from the shared Retrofit, the remote data source around it, and the bundle of use
 * cases, all five of which share that one data source. Each provider is @Singleton, so the app
 * holds one instance of each.
 */
package ir.privilor.messages_data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.privilor.messages_data.remote.FamilyBankApi
import ir.privilor.messages_data.repository.RemoteMessagesDataSourceImpl
import ir.privilor.messages_domain.repository.RemoteMessagesDataSource
import ir.privilor.messages_domain.use_case.DeleteConversationUseCase
import ir.privilor.messages_domain.use_case.DeleteMessageUseCase
import ir.privilor.messages_domain.use_case.GetAllMessagesUseCase
import ir.privilor.messages_domain.use_case.GetMessagesUseCase
import ir.privilor.messages_domain.use_case.MessagesUseCases
import ir.privilor.messages_domain.use_case.SendMessageUseCase
import retrofit2.Retrofit
import javax.inject.Singleton

/** Provides the messages API from the core Retrofit, its data source and the use cases. */
@Module
@InstallIn(SingletonComponent::class)
class MessagesModule {
    @Provides
    @Singleton
    fun provideMessagesApi(retrofit: Retrofit): FamilyBankApi = retrofit.create(FamilyBankApi::class.java)

    @Provides
    @Singleton
    fun provideRemoteMessagesDataSource(api: FamilyBankApi): RemoteMessagesDataSource = RemoteMessagesDataSourceImpl(api)

    /**
     * The arguments are positional and must follow the constructor order of MessagesUseCases;
     * since each has its own type, a swap fails to compile.
     */
    @Provides
    @Singleton
    fun provideMessagesUseCases(dataSource: RemoteMessagesDataSource): MessagesUseCases = MessagesUseCases(
        GetAllMessagesUseCase(dataSource), SendMessageUseCase(dataSource), DeleteConversationUseCase(dataSource),
        GetMessagesUseCase(dataSource), DeleteMessageUseCase(dataSource)
    )
}
