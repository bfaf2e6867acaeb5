/*
 * Makes RemoteDataSource injectable by providing RemoteDataSourceImpl.
 */
package ir.privilor.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.privilor.core.data.repository.remote_data_source.RemoteDataSourceImpl
import ir.privilor.core.domain.repository.RemoteDataSource

@Module
@InstallIn(SingletonComponent::class)
object RemoteModule {
    /**
     * Unscoped: every injection point gets a new instance.
     */
    @Provides
    fun provideRemoteDataSource(): RemoteDataSource = RemoteDataSourceImpl()
}
