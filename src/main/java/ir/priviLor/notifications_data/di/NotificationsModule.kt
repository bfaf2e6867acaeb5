/*
 * Wires the notifications domain layer into the singleton Hilt graph. The FamilyBankApi from the
 * graph is wrapped in RemoteNotificationsDataSourceImpl, and that one data source is handed to
 * every use case inside a single NotificationsUseCases bundle. Both providers are @Singleton, so
 * the app shares one data source and one bundle. The use cases reach the network only through that
 * shared data source.
 */
package ir.privilor.notifications_data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.privilor.notifications_data.remote.FamilyBankApi
import ir.privilor.notifications_data.repository.RemoteNotificationsDataSourceImpl
import ir.privilor.notifications_domain.repository.RemoteNotificationsDataSource
import ir.privilor.notifications_domain.use_case.CheckNewNotificationUseCase
import ir.privilor.notifications_domain.use_case.GetAnnouncementUseCase
import ir.privilor.notifications_domain.use_case.GetNotificationsUseCase
import ir.privilor.notifications_domain.use_case.MarkAllNotificationsToReadUseCase
import ir.privilor.notifications_domain.use_case.MarkNotificationToReadByRouteUseCase
import ir.privilor.notifications_domain.use_case.MarkNotificationToReadUseCase
import ir.privilor.notifications_domain.use_case.NotificationsUseCases
import ir.privilor.notifications_domain.use_case.UnreadCountNotificationsUseCase
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NotificationsModule {
    /**
     * Scoped as a singleton so that every use case below receives this same instance rather than
     * its own copy.
     */
    @Provides
    @Singleton
    fun provideRemoteNotificationsDataSource(api: FamilyBankApi): RemoteNotificationsDataSource =
        RemoteNotificationsDataSourceImpl(api)

    /**
     * The use cases are passed by position, so their order must follow the NotificationsUseCases
     * constructor's parameter order.
     */
    @Provides
    @Singleton
    fun provideNotificationsUseCases(dataSource: RemoteNotificationsDataSource): NotificationsUseCases =
        NotificationsUseCases(
            GetNotificationsUseCase(dataSource),
            CheckNewNotificationUseCase(dataSource),
            MarkNotificationToReadUseCase(dataSource),
            MarkNotificationToReadByRouteUseCase(dataSource),
            MarkAllNotificationsToReadUseCase(dataSource),
            UnreadCountNotificationsUseCase(dataSource),
            GetAnnouncementUseCase(dataSource),
        )
}
