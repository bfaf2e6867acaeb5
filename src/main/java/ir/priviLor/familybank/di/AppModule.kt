package ir.priviLor.familybank.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.priviLor.familybank.data.remote.FamilyBankApi
import retrofit2.Retrofit
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so its bindings live as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {
    @Provides
    @Singleton
    fun provideAppApi(retrofit: Retrofit): FamilyBankApi = retrofit.create(FamilyBankApi::class.java)
}
