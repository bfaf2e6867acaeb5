package ir.privilor.notifications_data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Bindings declared here are installed in SingletonComponent and visible to the whole application.
 */
@Module
@InstallIn(SingletonComponent::class)
class NotificationsModule {
}
