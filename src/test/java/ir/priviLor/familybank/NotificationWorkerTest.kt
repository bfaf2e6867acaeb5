/*
 * Runs NotificationWorker once through TestListenableWorkerBuilder with the app's worker factory,
 * after posting an announcement to the stub server. It checks the notifications recorded by
 * Robolectric's NotificationManager shadow. It then launches MainActivity from the announcement's
 * content intent and waits for the opened screen to remove that notification. A second test checks
 * that scheduling the periodic poll twice leaves one unfinished work under the worker's class-name
 * tag.
 */
package ir.priviLor.familybank

import android.Manifest
import android.app.NotificationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import ir.priviLor.familybank.worker.NotificationWorker
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The background poll's system notification, its tap and its closing, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class NotificationWorkerTest {
    @get:Rule(order = 0) val reset = ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    @Test fun theWorkerPostsANewNotificationWhoseTapOpensItsScreenWhichClearsIt() {
        val app = ApplicationProvider.getApplicationContext<FamilyBankApp>()
        // Granted through the application shadow so that posting notifications is permitted in the
        // sandbox.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StubSignIn.signUpAndStore(server)
        // Seeds an announcement on the server, with its English title and description passed in
        // the query. The empty JSON object is only the POST's body.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "stub/announcements?titleEn=Rates&descriptionEn=New%20rates")
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().close()
        FamilyBankApp.isForeground = false
        // Uses the app's own worker factory instead of the builder's default one.
        val worker = TestListenableWorkerBuilder<NotificationWorker>(app).setWorkerFactory(app.workerFactory).build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun shown() = notifications.allNotifications.map { shadowOf(it).contentTitle.toString() }
        assertEquals(2, shown().size) // the welcome notification (its Farsi title) and the announcement
        assertTrue("Rates" in shown())
        val tap = notifications.allNotifications.single { shadowOf(it).contentTitle == "Rates" }.contentIntent
        // savedIntent is the Intent that the PendingIntent wraps, so the activity starts the way a
        // tap on the notification would start it.
        ActivityScenario.launch<MainActivity>(shadowOf(tap).savedIntent)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("New rates").fetchSemanticsNodes().isNotEmpty() }
        // Opening the announcement's screen must cancel the Rates notification, leaving only the
        // welcome one.
        rule.waitUntil(5_000) { shown().size == 1 && "Rates" !in shown() }
    }

    @Test fun schedulingThePollAgainKeepsOnePeriodicWork() {
        val app = ApplicationProvider.getApplicationContext<FamilyBankApp>()
        NotificationWorker.scheduleWorker(app, 30)
        NotificationWorker.scheduleWorker(app, 30)
        val pending = WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorker::class.java.name).get()
        // Counts only unfinished work, so finished entries under the same tag don't change the
        // result.
        assertEquals(1, pending.count { !it.state.isFinished })
    }

    companion object {
        /**
         * A class rule: one server serves both tests.
         */
        @ClassRule @JvmField val stub = StubServerRule()
        val server get() = stub.server
    }
}
