/*
 * Declares the Retrofit endpoints for notifications and announcements. Retrofit generates the
 * implementation in NotificationsDataModule and resolves each relative path against the injected
 * instance's base URL. Every call is a suspend function that sends the caller's token in a "token"
 * header. Each call returns a domain response model produced by that Retrofit instance's
 * converter. Listing, unread count and the read-marking calls cover the notification list, while
 * check and polling take a last-seen point to ask about newer items.
 */
package ir.privilor.notifications_data.remote

import ir.privilor.notifications_domain.model.request.MarkNotificationToReadByRouteRequest
import ir.privilor.notifications_domain.model.response.check_new_notification_exist.CheckNewNotificationExistResponse
import ir.privilor.notifications_domain.model.response.get_announcement.GetAnnouncementResponse
import ir.privilor.notifications_domain.model.response.get_new_notifications_polling.GetNewNotificationsPollingResponse
import ir.privilor.notifications_domain.model.response.get_notification.GetNotificationsResponse
import ir.privilor.notifications_domain.model.response.mark_all_notifications_to_read.MarkAllNotificationsToReadResponse
import ir.privilor.notifications_domain.model.response.mark_to_read.MarkNotificationToReadByRouteResponse
import ir.privilor.notifications_domain.model.response.mark_to_read.MarkNotificationToReadResponse
import ir.privilor.notifications_domain.model.response.unread_notfications.UnreadCountNotificationsResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FamilyBankApi {

    //---------- Notifications ------------

    @GET("Vamino/api/v3/notifications/")
    suspend fun getNotifications(
        @Header("token") token: String,
        @Query("limit") limit: Int?,
        @Query("beforeTime") beforeTime: Long?,
        @Query("sinceTime") sinceTime: Long?,
        @Query("beforeId") beforeId: Long?,
        @Query("sinceId") sinceId: Long?
    ): GetNotificationsResponse

    /**
     * lastSeenAt is required while lastSeenId may be null, in which case the request carries only
     * the timestamp.
     */
    @GET("Vamino/api/v3/notifications/check")
    suspend fun checkNewNotificationExist(
        @Header("token") token: String,
        @Query("lastSeenAt") lastSeenAt: Long,
        @Query("lastSeenId") lastSeenId: Long?
    ): CheckNewNotificationExistResponse

    /**
     * The id fills the {id} segment, so id 42 posts to notifications/42/read with no body.
     */
    @POST("Vamino/api/v3/notifications/{id}/read")
    suspend fun markNotificationToRead(
        @Header("token") token: String,
        @Path("id") id: Long,
    ): MarkNotificationToReadResponse

    /**
     * Unlike the by-id call, the target is described by the request body, serialized by the
     * Retrofit converter.
     */
    @POST("Vamino/api/v3/notifications/read")
    suspend fun markNotificationToReadByRoute(
        @Header("token") token: String,
        @Body request: MarkNotificationToReadByRouteRequest
    ): MarkNotificationToReadByRouteResponse

    /**
     * Carries no id or body, only the token header.
     */
    @POST("Vamino/api/v3/notifications/read-all")
    suspend fun markAllNotificationsToRead(
        @Header("token") token: String
    ): MarkAllNotificationsToReadResponse

    /**
     * Carries only the token header.
     */
    @GET("Vamino/api/v3/notifications/unread-count")
    suspend fun unreadCountNotifications(
        @Header("token") token: String
    ): UnreadCountNotificationsResponse

    /**
     * The timestamp goes into the path rather than a query, so each distinct lastSeenAt produces a
     * distinct URL.
     */
    @GET("Vamino/api/v3/notifications/pooling/{last_seen_at}")
    suspend fun getNewNotificationPolling(
        @Header("token") token: String,
        @Path("last_seen_at") lastSeenAt: Long
    ): GetNewNotificationsPollingResponse



    /**
     * announcementId is an Int while notification ids are Long, and it fills the {announcement_id}
     * path segment.
     */
    @GET("Vamino/api/v3/announcements/{announcement_id}")
    suspend fun getAnnouncement(
        @Header("token") token: String,
        @Path("announcement_id") announcementId: Int
    ): GetAnnouncementResponse
}
