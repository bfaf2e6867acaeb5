package ir.privilor.notifications_data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so any binding declared here is visible application-wide.
 */
@Module
@InstallIn(SingletonComponent::class)
class NotificationsDataModule {

}
