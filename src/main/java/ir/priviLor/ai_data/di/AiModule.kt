/*
 * Hilt module that wires the AI section once per app: Retrofit makes the API, the API feeds the
 * data source, and the data source feeds all three use cases bundled in AiUseCases.
 */
package ir.privilor.ai_data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.privilor.ai_data.remote.FamilyBankApi
import ir.privilor.ai_data.repository.AiRemoteDataSourceImpl
import ir.privilor.ai_domain.repository.AiRemoteDataSource
import ir.privilor.ai_domain.use_cases.AiUseCases
import ir.privilor.ai_domain.use_cases.AskAiUseCase
import ir.privilor.ai_domain.use_cases.CheckAnswerUseCase
import ir.privilor.ai_domain.use_cases.GetUserAiRequestsUseCase
import retrofit2.Retrofit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AiModule {
    @Provides
    @Singleton
    fun provideAiApi(retrofit: Retrofit): FamilyBankApi = retrofit.create(FamilyBankApi::class.java)

    @Provides
    @Singleton
    fun provideAiRemoteDataSource(api: FamilyBankApi): AiRemoteDataSource = AiRemoteDataSourceImpl(api)

    @Provides
    @Singleton
    fun provideAiUseCases(dataSource: AiRemoteDataSource): AiUseCases =
        AiUseCases(AskAiUseCase(dataSource), CheckAnswerUseCase(dataSource), GetUserAiRequestsUseCase(dataSource))
}
