/*
 * Exposes a Retrofit-generated FamilyBankApi to the singleton Hilt graph, built from the Retrofit
 * instance that graph already provides.
 */
package ir.privilor.notifications_data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.privilor.notifications_data.remote.FamilyBankApi
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class NotificationsDataModule {
    @Provides
    fun provideNotificationsApi(retrofit: Retrofit): FamilyBankApi = retrofit.create(FamilyBankApi::class.java)
}
