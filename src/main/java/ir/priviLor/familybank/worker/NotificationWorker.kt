/*
 * Polls the server for new notifications through WorkManager and shows them while the app is not
 * in the foreground. doWork checks foreground state, notification permission and network, then
 * fetchNotificationsFromServer requests items using the first stored user's token and the last
 * notification date. The response updates the stored push policy, last date and polling interval,
 * and the unique periodic work is rescheduled when the interval changes. Items are displayed only
 * under the POLLING policy, and failures are retried while runAttemptCount is below 3.
 */
package ir.priviLor.familybank.worker

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import ir.priviLor.familybank.FamilyBankApp
import ir.priviLor.familybank.notification.AppNotificationDisplayer
import ir.privilor.core.domain.use_cases.CoreUseCases
import ir.privilor.notifications_domain.model.response.UserNotification
import ir.privilor.notifications_domain.use_case.get_new_notifications_polling.GetNewNotificationPollingUseCase

import java.util.concurrent.TimeUnit

@HiltWorker
class NotificationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    val coreUseCases: CoreUseCases,
    val getNewNotificationUseCase: GetNewNotificationPollingUseCase
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val attempt = runAttemptCount
        Log.i("notificationPolling", "Start, attempt=$attempt")

        return try {
            // Skipping returns success rather than retry, so the periodic schedule simply waits
            // for its next slot.
            if (FamilyBankApp.isForeground) {
                Log.i("notificationPolling", "Skip: app is foreground")
                return Result.success()
            }

            // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu); below that,
            // posting needs no grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    applicationContext,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.i("notificationPolling", "Skip: notification permission not granted")
                return Result.success()
            }

            val connectivityManager =
                applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val capabilities =
                activeNetwork?.let(connectivityManager::getNetworkCapabilities)

            // A network counts only if it has a Wi-Fi, cellular, Ethernet or VPN transport; a null
            // active network or missing capabilities means offline.
            val isNetworkAvailable = activeNetwork != null && capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))

            if (!isNetworkAvailable) {
                Log.i("notificationPolling", "Retry: network is not connected")
                // runAttemptCount starts at 0, so runs 0, 1 and 2 ask for a retry and the fourth
                // run (count 3) gives up with failure.
                return if (attempt < 3) {
                    Result.retry()
                } else {
                    Result.failure()
                }
            }

            val localPushPolicy = coreUseCases.getPushPolicyUseCase.repository.getPushPolicy()
            Log.i("notificationPolling", "Local PushPolicy: $localPushPolicy")

            // onSuccess and onFailure are inline, so the return statements inside their lambdas
            // leave doWork itself with that Result.
            fetchNotificationsFromServer(localPushPolicy)
                .onSuccess { response ->
                    Log.i(
                        "notificationPolling",
                        "Request success: items=${response.items.size}, policy=${response.effectivePushPolicy}, interval=${response.nextIntervalMinutes}"
                    )

                    // The policy here is the server's, falling back to the stored one; items are
                    // already emptied when it is not POLLING, so this mainly avoids an empty loop.
                    if (!isPollingPolicy(response.effectivePushPolicy)) {
                        Log.i(
                            "notificationPolling",
                            "Skip showing notifications because policy is not POLLING"
                        )
                        return Result.success()
                    }

                    response.items.forEach { item ->
                        AppNotificationDisplayer.displayNotification(
                            context = applicationContext,
                            title = item.notification.titleFa,
                            message = item.notification.descriptionFa,
                            route = item.notification.route,
                            notificationId = item.notification.id.toInt()
                        )
                    }
                }
                .onFailure { e ->
                    Log.e("notificationPolling", "Request failed: $e")
                    return if (attempt < 3) {
                        Result.retry()
                    } else {
                        Result.failure()
                    }
                }

            // Reached only after a successful fetch under the POLLING policy, because every other
            // outcome returned from inside the lambdas.
            Result.success()
        } catch (e: Exception) {
            Log.e("notificationPolling", "Worker crashed: ${e.message}", e)
            // Any unexpected exception follows the same retry limit as a failed request.
            if (attempt < 3) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }

    suspend fun fetchNotificationsFromServer(
        initialPushPolicy: String?
    ): kotlin.Result<PollingFetchResult> {
        // With no stored user there is no token, so the request is skipped and an empty success
        // keeps the current policy with a null interval.
        val users = coreUseCases.getAllUsersUseCase.repository.getAllUsers()
        val token = users.firstOrNull()?.token
            ?: return kotlin.Result.success(
                PollingFetchResult(
                    items = emptyList(),
                    effectivePushPolicy = initialPushPolicy,
                    nextIntervalMinutes = null
                )
            )

        // Without a stored date, look back one day.
        val lastDate = coreUseCases.getLastNotificationDateUseCase.repository.getLastNotificationDate().let { stored ->
            if (stored == 0L) System.currentTimeMillis() - 24 * 60 * 60 * 1000L else stored
        }

        val result = getNewNotificationUseCase.invoke(
            token = token,
            lastNotificationDate = lastDate
        )

        // map runs only on success, so a failed request saves nothing and leaves the schedule
        // alone; an exception thrown inside map is rethrown and reaches the catch in doWork.
        return result.map { response ->
            val effectivePushPolicy = response.pushPolicy ?: initialPushPolicy

            // Only non-null values from the server overwrite the stored policy and last date.
            response.pushPolicy?.let {
                coreUseCases.savePushPolicyUseCase.repository.savePushPolicy(it)
            }

            response.lastNotificationDate?.let {
                coreUseCases.saveLastNotificationDateUseCase.repository.saveLastNotificationDate(it.toLong())
            }

            val currentInterval = coreUseCases.getBackgroundIntervalUseCase.repository.getBackgroundInterval()
            // For example, POLLING with a server value of 5 gives maxOf(5, 15) = 15, and with no
            // server value the stored interval is used, still floored at 15. FCM always gives
            // 1440. Any other policy uses the server value floored at 15, or else keeps the stored
            // interval.
            val nextInterval = if (isPollingPolicy(effectivePushPolicy)) {
                maxOf(
                    response.intervalMinutes ?: currentInterval,
                    15L // Minimum 15 minutes
                )
            } else if (effectivePushPolicy.equals("FCM", ignoreCase = true)) {
                // Back off FCM-mode polling to once every 24 hours.
                24 * 60L
            } else {
                response.intervalMinutes?.let {
                    maxOf(it, 15L)
                } ?: currentInterval
            }

            // Comparing with the stored interval avoids re-enqueueing on every run; with the
            // UPDATE policy the existing periodic work is changed in place.
            if (nextInterval != currentInterval) {
                Log.i("notificationPolling", "Reschedule worker: $nextInterval min")
                coreUseCases.saveBackgroundIntervalUseCase.repository.saveBackgroundInterval(nextInterval)
                scheduleWorker(applicationContext, nextInterval)
            }

            // A false status yields an empty list even though the policy, date and interval were
            // already saved above.
            val items = if (response.status && isPollingPolicy(effectivePushPolicy)) {
                response.items
            } else {
                emptyList()
            }

            PollingFetchResult(
                items = items,
                effectivePushPolicy = effectivePushPolicy,
                nextIntervalMinutes = nextInterval
            )
        }
    }

    /**
     * Null, or any string other than POLLING in any letter case, counts as not polling.
     */
    fun isPollingPolicy(pushPolicy: String?): Boolean =
        pushPolicy?.equals("POLLING", ignoreCase = true) == true

    /**
     * nextIntervalMinutes is null only on the no-token path; otherwise it holds the interval
     * chosen in fetchNotificationsFromServer.
     */
    data class PollingFetchResult(
        val items: List<UserNotification>,
        val effectivePushPolicy: String?,
        val nextIntervalMinutes: Long?
    )

    companion object {
        private const val WORK_NAME = "notification_polling"

        /**
         * The interval is floored at 15 minutes, the WorkManager minimum for periodic work, and
         * each period has a 5-minute flex window at its end. The unique name with UPDATE keeps a
         * single polling chain.
         */
        fun scheduleWorker(context: Context, intervalMinutes: Long) {
            val safeInterval = maxOf(intervalMinutes, 15L)
            Log.i("notificationPolling", "Schedule worker: $safeInterval min")

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest = PeriodicWorkRequestBuilder<NotificationWorker>(
                safeInterval,
                TimeUnit.MINUTES,
                5L,
                TimeUnit.MINUTES
            )
                .setConstraints(constraints)
                .build()

            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORK_NAME,
                ExistingPeriodicWorkPolicy.UPDATE,
                workRequest
            )
        }
    }
}
