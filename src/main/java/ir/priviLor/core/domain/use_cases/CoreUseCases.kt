/*
 * Bundles the core use cases into one injectable value, which CoreModule builds. Callers use its
 * fields directly or the helpers below. getAllUsers returns stored rows mapped to User, and both
 * event helpers end in one log line. As a data class, its equality compares the held use case
 * instances.
 */
package ir.privilor.core.domain.use_cases

import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.domain.use_cases.ad_trace.AdTraceUseCase
import ir.privilor.core.domain.use_cases.notification.GetBackgroundIntervalUseCase
import ir.privilor.core.domain.use_cases.notification.GetLastNotificationDateUseCase
import ir.privilor.core.domain.use_cases.notification.GetPushPolicyUseCase
import ir.privilor.core.domain.use_cases.notification.SaveBackgroundIntervalUseCase
import ir.privilor.core.domain.use_cases.notification.SaveLastNotificationDateUseCase
import ir.privilor.core.domain.use_cases.notification.SavePushPolicyUseCase
import ir.privilor.core.domain.use_cases.user.delete.DeleteUserUseCase
import ir.privilor.core.domain.use_cases.user.delete_all.DeleteAllUsersUseCase
import ir.privilor.core.domain.use_cases.user.get_all.GetAllUsersUseCase
import ir.privilor.core.domain.use_cases.user.save.SaveUserUseCase

/**
 * sendAdTraceEvent and analytics are the callers' other names for adTraceUseCase.trackEvent.
 */
data class CoreUseCases(
    val saveUserUseCase: SaveUserUseCase,
    val getAllUsersUseCase: GetAllUsersUseCase,
    val deleteUserUseCase: DeleteUserUseCase,
    val deleteAllUsersUseCase: DeleteAllUsersUseCase,
    val getPushPolicyUseCase: GetPushPolicyUseCase,
    val savePushPolicyUseCase: SavePushPolicyUseCase,
    val getLastNotificationDateUseCase: GetLastNotificationDateUseCase,
    val saveLastNotificationDateUseCase: SaveLastNotificationDateUseCase,
    val getBackgroundIntervalUseCase: GetBackgroundIntervalUseCase,
    val saveBackgroundIntervalUseCase: SaveBackgroundIntervalUseCase,
    val adTraceUseCase: AdTraceUseCase
) {
    /**
     * This suspends, so it must be called from a coroutine. It returns the users as mapped by
     * GetAllUsersUseCase.
     */
    suspend fun getAllUsers() = getAllUsersUseCase()
    /**
     * This is the same call as analytics: both pass the token and parameters unchanged to
     * trackEvent, which writes one log line tagged AdTrace.
     */
    fun sendAdTraceEvent(eventToken: String, parameters: List<AdTraceParameter>) = adTraceUseCase.trackEvent(eventToken, parameters)
    fun analytics(eventToken: String, parameters: List<AdTraceParameter>) = adTraceUseCase.trackEvent(eventToken, parameters)
}
