/*
 * Drives NotificationsViewModel, built from the real module providers, against a stub server that
 * is started once for the whole class. It collects the view model's UI events into a list, then
 * sends it events and waits on its state until the expected values appear. Extra notifications are
 * made by posting announcements straight to the stub over HTTP, so a new user has more than the
 * single one that sign-up leaves. The base URL property is set inside the builder block, before
 * the Retrofit chain is created.
 */
package ir.privilor.notifications_presentation

import ir.priviLor.familybank.awaitMainLooper
import android.os.Looper
import com.google.gson.Gson
import ir.priviLor.familybank.StubSignIn
import ir.privilor.core.di.NetworkModule
import ir.privilor.core.util.UiEvent
import ir.privilor.notifications_data.di.NotificationsDataModule
import ir.privilor.notifications_data.di.NotificationsModule
import ir.privilor.notifications_presentation.models.NotificationsEvent
import ir.privilor.notifications_presentation.screens.NotificationsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notifications job: NotificationsViewModel, use cases and data source, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {
    companion object {
        val server = stubs.server.StubServer().start()
        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    private val vm = NotificationsViewModel(NotificationsModule().run {
        // This is set before the Retrofit instance below is built, so whatever reads the property
        // while building it sees the stub's URL.
        System.setProperty("app.base_url", server.baseUrl)
        provideNotificationsUseCases(provideRemoteNotificationsDataSource(NotificationsDataModule().provideNotificationsApi(
            NetworkModule.provideRetrofitInstance(NetworkModule.provideHttpClient()))))
    })
    /**
     * The collecting coroutine starts when the test instance is built, so no event sent during a
     * test is missed. JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private val events = mutableListOf<UiEvent>().also { list ->
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.uiEvent.collect { list += it } }
    }

    /**
     * Passes vm.state to awaitMainLooper as the state to watch, and [what] as the condition that
     * ends the wait.
     */
    private fun await(what: () -> Boolean) = awaitMainLooper({ vm.state }, what)

    /**
     * Gson reads an untyped JSON number as a Double, so the id is cast to Double and then
     * converted to Int. The response must have a body, or the !! throws.
     */
    private fun announce(title: String) = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "stub/announcements")
        .post(Gson().toJson(mapOf("titleEn" to title, "descriptionEn" to "About $title")).toRequestBody("application/json".toMediaType()))
        .build()).execute().use { Gson().fromJson(it.body!!.string(), Map::class.java)["id"] as Double }.toInt()

    @Test fun aUsersNotificationsLoadAndATappedOneIsMarkedReadAndOpened() {
        val user = StubSignIn.signUp(server, "09120000011")
        val id = announce("Fund rules")
        vm.onEvent(NotificationsEvent.GetNotifications(user.token))
        vm.onEvent(NotificationsEvent.GetUnreadNotificationCount(user.token))
        // Two items: the announcement and the one sign-up made. Neither has been read, so the
        // unread count is also 2.
        await { vm.state.response?.items?.size == 2 && vm.state.unreadCount == 2 }
        // The newest comes first, so the announcement posted after sign-up heads the list.
        assertEquals(listOf("Fund rules", "Welcome, Sara"), vm.state.response!!.items.map { it.notification.titleEn })
        // Taps the first item, the announcement. It should be marked read, drop the unread count
        // to 1 and send one Navigate event to that announcement's route.
        vm.onEvent(NotificationsEvent.OnNotificationItemClick(user.token, vm.state.response!!.items.first()))
        await { vm.state.unreadCount == 1 }
        assertEquals(listOf(true, false), vm.state.response!!.items.map { it.isRead })
        assertEquals(listOf(UiEvent.Navigate("app/v1/announcement/$id")), events)
    }

    /**
     * There are three notifications and a first page of two, so the next page must append only the
     * remaining one and report no more.
     */
    @Test fun pagesFollowTheOldestShownWithoutRepeats() {
        val user = StubSignIn.signUp(server, "09120000012")
        repeat(2) { announce("News $it") }
        vm.onEvent(NotificationsEvent.GetNotifications(user.token, limit = 2))
        // Waits for loading to end as well as for a response, so the next-page request starts
        // after the first page has finished.
        await { vm.state.response != null && !vm.state.isLoading }
        vm.onButtonClick(user.token)
        await { vm.state.response!!.items.size == 3 && !vm.state.isLoading }
        assertEquals(listOf("News 1", "News 0", "Welcome, Sara"), vm.state.response!!.items.map { it.notification.titleEn })
        assertEquals(false, vm.state.response!!.hasMore)
    }
}
