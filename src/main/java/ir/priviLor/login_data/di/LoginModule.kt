/*
 * Wires the login feature into Hilt's singleton graph, with each step built on the one before: a
 * Retrofit instance provided elsewhere creates the API interface, that backs the remote data
 * source, and the data source feeds the three use cases bundled in LoginUseCases.
 */
package ir.privilor.login_data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.privilor.login_data.remote.FamilyBankApi
import ir.privilor.login_data.repositories.remote_data_source.RemoteLoginDataSourceImpl
import ir.privilor.login_domain.repository.RemoteLoginDataSource
import ir.privilor.login_domain.use_case.LoginUseCases
import ir.privilor.login_domain.use_case.SendCodeUseCase
import ir.privilor.login_domain.use_case.SignInUseCase
import ir.privilor.login_domain.use_case.SignUpUseCase
import retrofit2.Retrofit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class LoginModule {
    @Provides
    @Singleton
    fun provideLoginApi(retrofit: Retrofit): FamilyBankApi = retrofit.create(FamilyBankApi::class.java)

    @Provides
    @Singleton
    fun provideRemoteLoginDataSource(api: FamilyBankApi): RemoteLoginDataSource = RemoteLoginDataSourceImpl(api)

    /**
     * Each use case gets the same data source instance, because that binding is a singleton.
     */
    @Provides
    @Singleton
    fun provideLoginUseCases(dataSource: RemoteLoginDataSource): LoginUseCases =
        LoginUseCases(SendCodeUseCase(dataSource), SignInUseCase(dataSource), SignUpUseCase(dataSource))
}
