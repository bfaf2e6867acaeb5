/*
 * Wraps each RemoteNotificationsDataSource call in a small use case class with an invoke operator,
 * so callers can write useCases.markNotificationToRead(token, id). Every invoke forwards its
 * arguments and returns the data source's Result unchanged. NotificationsUseCases bundles these
 * seven for NotificationsViewModel; the polling call has its own use case elsewhere.
 */
package ir.privilor.notifications_domain.use_case

import ir.privilor.notifications_domain.model.request.MarkNotificationToReadByRouteRequest
import ir.privilor.notifications_domain.repository.RemoteNotificationsDataSource

/**
 * No default is applied here, so a null limit reaches the data source as null. The view model
 * substitutes the page size before calling.
 */
class GetNotificationsUseCase(private val dataSource: RemoteNotificationsDataSource) {
    suspend operator fun invoke(token: String, limit: Int?, beforeTime: Long?, sinceTime: Long?, beforeId: Long?, sinceId: Long?) =
        dataSource.getNotifications(token, limit, beforeTime, sinceTime, beforeId, sinceId)
}

/**
 * Maps one to one onto checkNewNotificationExist despite the shorter name.
 */
class CheckNewNotificationUseCase(private val dataSource: RemoteNotificationsDataSource) {
    suspend operator fun invoke(token: String, lastSeenAt: Long, lastSeenId: Long?) =
        dataSource.checkNewNotificationExist(token, lastSeenAt, lastSeenId)
}

class MarkNotificationToReadUseCase(private val dataSource: RemoteNotificationsDataSource) {
    suspend operator fun invoke(token: String, id: Long) = dataSource.markNotificationToRead(token, id)
}

class MarkNotificationToReadByRouteUseCase(private val dataSource: RemoteNotificationsDataSource) {
    /**
     * The only use case that reshapes its input: the route string is wrapped in a
     * MarkNotificationToReadByRouteRequest before the call.
     */
    suspend operator fun invoke(token: String, route: String) =
        dataSource.markNotificationToReadByRoute(token, MarkNotificationToReadByRouteRequest(route))
}

class MarkAllNotificationsToReadUseCase(private val dataSource: RemoteNotificationsDataSource) {
    suspend operator fun invoke(token: String) = dataSource.markAllNotificationsToRead(token)
}

class UnreadCountNotificationsUseCase(private val dataSource: RemoteNotificationsDataSource) {
    suspend operator fun invoke(token: String) = dataSource.unreadCountNotifications(token)
}

class GetAnnouncementUseCase(private val dataSource: RemoteNotificationsDataSource) {
    suspend operator fun invoke(token: String, announcementId: Int) = dataSource.getAnnouncement(token, announcementId)
}

/**
 * The notification calls the NotificationsViewModel runs.
 */
data class NotificationsUseCases(
    val getNotifications: GetNotificationsUseCase,
    val checkNewNotification: CheckNewNotificationUseCase,
    val markNotificationToRead: MarkNotificationToReadUseCase,
    val markNotificationToReadByRoute: MarkNotificationToReadByRouteUseCase,
    val markAllNotificationsToRead: MarkAllNotificationsToReadUseCase,
    val unreadCountNotifications: UnreadCountNotificationsUseCase,
    val getAnnouncement: GetAnnouncementUseCase,
)
