/*
 * Declares the notification server calls that the domain layer depends on. Each is a suspend
 * function taking the user's token and returning a Result of its own response type, rather than
 * throwing. The use cases call it, and RemoteNotificationsDataSourceImpl implements it by
 * delegating to FamilyBankApi.
 */
package ir.privilor.notifications_domain.repository

import ir.privilor.notifications_domain.model.request.MarkNotificationToReadByRouteRequest
import ir.privilor.notifications_domain.model.response.check_new_notification_exist.CheckNewNotificationExistResponse
import ir.privilor.notifications_domain.model.response.get_announcement.GetAnnouncementResponse
import ir.privilor.notifications_domain.model.response.get_new_notifications_polling.GetNewNotificationsPollingResponse
import ir.privilor.notifications_domain.model.response.get_notification.GetNotificationsResponse
import ir.privilor.notifications_domain.model.response.mark_all_notifications_to_read.MarkAllNotificationsToReadResponse
import ir.privilor.notifications_domain.model.response.mark_to_read.MarkNotificationToReadByRouteResponse
import ir.privilor.notifications_domain.model.response.mark_to_read.MarkNotificationToReadResponse
import ir.privilor.notifications_domain.model.response.unread_notfications.UnreadCountNotificationsResponse

/**
 * The notifications endpoints; every failure comes back as Result.failure.
 */
interface RemoteNotificationsDataSource {
    /**
     * NotificationsViewModel always fills limit, defaulting to the page size, and sets beforeTime
     * and beforeId together when asking for an older page.
     */
    suspend fun getNotifications(
        token: String, limit: Int?, beforeTime: Long?, sinceTime: Long?, beforeId: Long?, sinceId: Long?,
    ): Result<GetNotificationsResponse>
    /**
     * The view model's check passes the date and id of the first loaded notification here, or 0
     * and null when nothing is loaded.
     */
    suspend fun checkNewNotificationExist(token: String, lastSeenAt: Long, lastSeenId: Long?): Result<CheckNewNotificationExistResponse>
    suspend fun markNotificationToRead(token: String, id: Long): Result<MarkNotificationToReadResponse>
    /**
     * The route travels inside a request object, which MarkNotificationToReadByRouteUseCase builds
     * from a plain string.
     */
    suspend fun markNotificationToReadByRoute(token: String, request: MarkNotificationToReadByRouteRequest): Result<MarkNotificationToReadByRouteResponse>
    suspend fun markAllNotificationsToRead(token: String): Result<MarkAllNotificationsToReadResponse>
    suspend fun unreadCountNotifications(token: String): Result<UnreadCountNotificationsResponse>
    /**
     * Only GetNewNotificationPollingUseCase calls this; NotificationsUseCases has no member for
     * it.
     */
    suspend fun getNewNotificationPolling(token: String, lastSeenAt: Long): Result<GetNewNotificationsPollingResponse>
    suspend fun getAnnouncement(token: String, announcementId: Int): Result<GetAnnouncementResponse>
}
