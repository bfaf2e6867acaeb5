/*
 * Reads and writes the app's settings in SharedPreferences under four fixed keys, with LoginInfo
 * stored as Gson JSON. Writes use apply(), so they return at once and reach disk in the
 * background. A read right after a save still sees the new value in memory.
 */
package ir.privilor.core.domain.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import ir.privilor.core.domain.model.local_database.LoginInfo

/**
 * The app's settings. Until saved: no push policy, last notification date 0 (never), background
 * interval 15 minutes (WorkManager's shortest period) and a blank LoginInfo().
 */
class DefaultPreferences(private val sharedPreferences: SharedPreferences) {
    fun savePushPolicy(pushPolicy: String) = sharedPreferences.edit().putString(PUSH_POLICY, pushPolicy).apply()
    fun getPushPolicy(): String? = sharedPreferences.getString(PUSH_POLICY, null)

    fun saveLastNotificationDate(date: Long) = sharedPreferences.edit().putLong(LAST_NOTIFICATION_DATE, date).apply()
    fun getLastNotificationDate(): Long = sharedPreferences.getLong(LAST_NOTIFICATION_DATE, 0L)

    fun saveBackgroundInterval(minutes: Long) = sharedPreferences.edit().putLong(BACKGROUND_INTERVAL, minutes).apply()
    fun getBackgroundInterval(): Long = sharedPreferences.getLong(BACKGROUND_INTERVAL, 15L)

    /**
     * A new Gson is created per call. A stored string that is not valid JSON makes getLoginInfo
     * throw.
     */
    fun saveLoginInfo(loginInfo: LoginInfo) = sharedPreferences.edit().putString(LOGIN_INFO, Gson().toJson(loginInfo)).apply()
    fun getLoginInfo(): LoginInfo =
        sharedPreferences.getString(LOGIN_INFO, null)?.let { Gson().fromJson(it, LoginInfo::class.java) } ?: LoginInfo()

    /**
     * These key names identify the stored data: renaming one leaves its old value unread.
     */
    private companion object {
        const val PUSH_POLICY = "push_policy"
        const val LAST_NOTIFICATION_DATE = "last_notification_date"
        const val BACKGROUND_INTERVAL = "background_interval"
        const val LOGIN_INFO = "login_info"
    }
}
