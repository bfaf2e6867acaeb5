/*
 * Wires the lucky-draw feature for Hilt at application scope. The shared Retrofit builds this
 * package's FamilyBankApi, one LuckyDrawRemoteDataSourceImpl wraps it, and one LuckyDrawUseCases
 * holds the get and join use cases over that single data source.
 */
package ir.privilor.lucky_draw_data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.privilor.lucky_draw_data.remote.FamilyBankApi
import ir.privilor.lucky_draw_data.repository.LuckyDrawRemoteDataSourceImpl
import ir.privilor.lucky_draw_domain.repository.LuckyDrawRemoteDataSource
import ir.privilor.lucky_draw_domain.use_cases.LuckyDrawUseCases
import ir.privilor.lucky_draw_domain.use_cases.get_lucky_draws.GetLuckyDrawsUseCase
import ir.privilor.lucky_draw_domain.use_cases.join_lucky_draw.JoinLuckyDrawUseCase
import retrofit2.Retrofit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class LuckyDrawModule {
    /**
     * This FamilyBankApi is a different type from the lottery module's, so both can be bound from
     * the same Retrofit without a clash.
     */
    @Provides
    @Singleton
    fun provideLuckyDrawApi(retrofit: Retrofit): FamilyBankApi = retrofit.create(FamilyBankApi::class.java)

    @Provides
    @Singleton
    fun provideLuckyDrawRemoteDataSource(api: FamilyBankApi): LuckyDrawRemoteDataSource = LuckyDrawRemoteDataSourceImpl(api)

    @Provides
    @Singleton
    fun provideLuckyDrawUseCases(dataSource: LuckyDrawRemoteDataSource): LuckyDrawUseCases =
        LuckyDrawUseCases(GetLuckyDrawsUseCase(dataSource), JoinLuckyDrawUseCase(dataSource))
}
