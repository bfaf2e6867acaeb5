/*
 * Forwards a poll for notifications newer than a timestamp straight to the data source and returns
 * its Result unchanged. Unlike the other notification use cases, it is injected on its own rather
 * than through NotificationsUseCases.
 */
package ir.privilor.notifications_domain.use_case.get_new_notifications_polling

import ir.privilor.notifications_domain.model.response.get_new_notifications_polling.GetNewNotificationsPollingResponse
import ir.privilor.notifications_domain.repository.RemoteNotificationsDataSource
import javax.inject.Inject

/** New notifications since lastNotificationDate (ms), for the background poll (NotificationWorker). */
class GetNewNotificationPollingUseCase @Inject constructor(private val dataSource: RemoteNotificationsDataSource) {
    suspend operator fun invoke(token: String, lastNotificationDate: Long): Result<GetNewNotificationsPollingResponse> =
        dataSource.getNewNotificationPolling(token, lastNotificationDate)
}
