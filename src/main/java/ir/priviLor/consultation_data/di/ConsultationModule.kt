/*
 * Wires the consultation feature into Hilt's application-wide component. A Retrofit instance from
 * the graph is turned into a FamilyBankApi, which is wrapped by a
 * ConsultationRequestDataSourceImpl. That data source is then handed to every use case provider
 * here. The API and the data source are singletons, while the use cases carry no scope, so Hilt
 * builds a new use case for each injection, all sharing one data source.
 */
package ir.privilor.consultation_data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.privilor.consultation_data.remote.FamilyBankApi
import ir.privilor.consultation_data.repository.ConsultationRequestDataSourceImpl
import ir.privilor.consultation_domain.repository.ConsultationRequestDataSource
import ir.privilor.consultation_domain.use_cases.add_consultation_request.AddConsultationRequestUseCase
import ir.privilor.consultation_domain.use_cases.add_message.AddMessageUseCase
import ir.privilor.consultation_domain.use_cases.get_call_times.GetCallTimesUseCase
import ir.privilor.consultation_domain.use_cases.get_consultation_request.GetConsultationRequestsUseCase
import ir.privilor.consultation_domain.use_cases.get_messages.GetMessagesUseCase
import retrofit2.Retrofit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ConsultationModule {
    /**
     * Needs a Retrofit binding somewhere in the singleton graph, and Retrofit generates the
     * implementation of the annotated interface.
     */
    @Provides
    @Singleton
    fun provideConsultationApi(retrofit: Retrofit): FamilyBankApi = retrofit.create(FamilyBankApi::class.java)

    @Provides
    @Singleton
    fun provideConsultationRequestDataSource(api: FamilyBankApi): ConsultationRequestDataSource = ConsultationRequestDataSourceImpl(api)

    /**
     * Unscoped, so each injection site gets its own instance.
     */
    @Provides
    fun provideAddConsultationRequestUseCase(dataSource: ConsultationRequestDataSource) = AddConsultationRequestUseCase(dataSource)

    @Provides
    fun provideGetConsultationRequestsUseCase(dataSource: ConsultationRequestDataSource) = GetConsultationRequestsUseCase(dataSource)

    @Provides
    fun provideGetCallTimesUseCase(dataSource: ConsultationRequestDataSource) = GetCallTimesUseCase(dataSource)

    @Provides
    fun provideGetMessagesUseCase(dataSource: ConsultationRequestDataSource) = GetMessagesUseCase(dataSource)

    @Provides
    fun provideAddMessageUseCase(dataSource: ConsultationRequestDataSource) = AddMessageUseCase(dataSource)
}
