/*
 * Adapts the FamilyBankApi suspend calls to the RemoteNotificationsDataSource contract. Each
 * override passes its arguments through unchanged to the matching API method, inside the private
 * call wrapper. The wrapper returns Result.success with the API's answer, or Result.failure
 * holding the caught Exception.
 */
package ir.privilor.notifications_data.repository

import ir.privilor.notifications_data.remote.FamilyBankApi
import ir.privilor.notifications_domain.model.request.MarkNotificationToReadByRouteRequest
import ir.privilor.notifications_domain.repository.RemoteNotificationsDataSource

/**
 * Turns every thrown exception from the API (network errors, non-2xx replies) into Result.failure.
 */
class RemoteNotificationsDataSourceImpl(private val api: FamilyBankApi) : RemoteNotificationsDataSource {
    /**
     * Being inline, call runs block in the calling suspend function, which lets the lambdas below
     * call suspend API methods directly.
     */
    private inline fun <T> call(block: () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: Exception) {
            // The stack trace is only logged here; callers see the exception solely through the
            // returned Result.
            e.printStackTrace()
            Result.failure(e)
        }

    override suspend fun getNotifications(
        token: String, limit: Int?, beforeTime: Long?, sinceTime: Long?, beforeId: Long?, sinceId: Long?,
    ) = call { api.getNotifications(token, limit, beforeTime, sinceTime, beforeId, sinceId) }

    override suspend fun checkNewNotificationExist(token: String, lastSeenAt: Long, lastSeenId: Long?) =
        call { api.checkNewNotificationExist(token, lastSeenAt, lastSeenId) }

    override suspend fun markNotificationToRead(token: String, id: Long) = call { api.markNotificationToRead(token, id) }

    override suspend fun markNotificationToReadByRoute(token: String, request: MarkNotificationToReadByRouteRequest) =
        call { api.markNotificationToReadByRoute(token, request) }

    override suspend fun markAllNotificationsToRead(token: String) = call { api.markAllNotificationsToRead(token) }

    override suspend fun unreadCountNotifications(token: String) = call { api.unreadCountNotifications(token) }

    override suspend fun getNewNotificationPolling(token: String, lastSeenAt: Long) =
        call { api.getNewNotificationPolling(token, lastSeenAt) }

    override suspend fun getAnnouncement(token: String, announcementId: Int) = call { api.getAnnouncement(token, announcementId) }
}
