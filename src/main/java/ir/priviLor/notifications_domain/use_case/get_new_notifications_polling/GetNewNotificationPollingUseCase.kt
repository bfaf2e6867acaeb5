package ir.privilor.notifications_domain.use_case.get_new_notifications_polling

import ir.privilor.notifications_data.remote.FamilyBankApi
import ir.privilor.notifications_domain.model.response.get_new_notifications_polling.GetNewNotificationsPollingResponse
import javax.inject.Inject

/** New notifications since lastNotificationDate (ms), for the background poll (NotificationWorker). */
class GetNewNotificationPollingUseCase @Inject constructor(private val api: FamilyBankApi) {
    suspend operator fun invoke(token: String, lastNotificationDate: Long): Result<GetNewNotificationsPollingResponse> =
        runCatching { api.getNewNotificationPolling(token, lastNotificationDate) }
}
