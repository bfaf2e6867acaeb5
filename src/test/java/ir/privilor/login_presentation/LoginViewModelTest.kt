/*
 * Exercises LoginViewModel without UI. A stub server is started once for the class. An in-memory
 * Room database and SharedPreferences sit behind the core login use cases, and LoginModule's real
 * network chain serves the remote ones. Events from the ViewModel are collected into a list from
 * construction on, and each test waits on the main looper for state changes. A separate plain test
 * checks normalizeIranPhoneNumber.
 */
package ir.privilor.login_presentation

import ir.priviLor.familybank.awaitMainLooper
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import ir.privilor.core.data.local.FamilyBankDatabase
import ir.privilor.core.di.CoreModule
import ir.privilor.core.di.NetworkModule
import ir.privilor.core.domain.preferences.DefaultPreferences
import ir.privilor.core.domain.repository.LocalLoginDataSource
import ir.privilor.core.domain.use_cases.user.delete.DeleteUserUseCase
import ir.privilor.core.domain.use_cases.user.delete_all.DeleteAllUsersUseCase
import ir.privilor.core.domain.use_cases.user.get_all.GetAllUsersUseCase
import ir.privilor.core.domain.use_cases.user.save.SaveUserUseCase
import ir.privilor.core.util.UiEvent
import ir.privilor.login_data.di.LoginModule
import ir.privilor.login_presentation.model.login_screen.InputFeedbackStatus
import ir.privilor.login_presentation.model.login_screen.LoginEvent
import ir.privilor.login_presentation.model.login_screen.LoginScreens
import ir.privilor.login_presentation.screens.login_screen.LoginViewModel
import ir.privilor.login_presentation.screens.login_screen.normalizeIranPhoneNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-in rules the screen rests on, through LoginViewModel, its real use cases and data source, and the stub server. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    companion object {
        /**
         * Started when the class loads and shared by all tests; stop runs once after the last one.
         */
        val server = stubs.server.StubServer().start()
        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * In memory and built per test instance, so no stored user carries over between tests.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, FamilyBankDatabase::class.java).build()
    private val prefs = DefaultPreferences(context.getSharedPreferences("login-test", 0))
    private val store = LocalLoginDataSource(db.getFamilyBankDao(), prefs)
    private val core = CoreModule.provideLoginUseCases(SaveUserUseCase(store), GetAllUsersUseCase(store),
        DeleteUserUseCase(store), DeleteAllUsersUseCase(store), prefs)
    private val vm = LoginViewModel(LoginModule().run {
        // The base URL property is set inside the builder block, before the Retrofit instance is
        // made.
        System.setProperty("app.base_url", server.baseUrl)
        provideLoginUseCases(provideRemoteLoginDataSource(provideLoginApi(
            NetworkModule.provideRetrofitInstance(NetworkModule.provideHttpClient()))))
    }, core)
    /**
     * The collector starts on Main.immediate while the field is initialised, so UiEvents sent
     * after construction land in the list; the snackbar check depends on this.
     */
    private val events = mutableListOf<UiEvent>().also { list ->
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.uiEvent.collect { list += it } }
    }

    /**
     * Waits on the main looper, passing the ViewModel state along with the condition.
     */
    private fun await(what: () -> Boolean) = awaitMainLooper({ vm.state }, what)

    /**
     * Enters the phone, asks for a code, and waits for the check-code screen. It then returns the
     * code the stub server issued for that phone, read from its otp endpoint.
     */
    private fun codeSentTo(phone: String): String {
        vm.onEvent(LoginEvent.OnPhoneChange(phone))
        vm.onEvent(LoginEvent.SendCode)
        await { vm.state.pageStatus == LoginScreens.CHECK_CODE_SCREEN }
        val body = OkHttpClient().newCall(Request.Builder().url("${server.baseUrl}stub/otp?phone=$phone").build())
            .execute().use { it.body!!.string() }
        return JsonParser.parseString(body).asJsonObject["code"].asString
    }

    @Test fun aWrongCodeShowsTheErrorState() {
        // (code + 1) mod 100000, padded to five digits, can never equal the issued code.
        val wrong = "%05d".format((codeSentTo("09127654321").toInt() + 1) % 100_000)
        vm.onEvent(LoginEvent.OnCodeChange(wrong))
        await { vm.state.inputFeedbackStatus == InputFeedbackStatus.Error }
        // A wrong code keeps the user on the check-code screen.
        assertEquals(LoginScreens.CHECK_CODE_SCREEN, vm.state.pageStatus)
    }

    @Test fun anEmptyPhoneIsRefusedBeforeTheServer() {
        // No phone was entered, so the ViewModel refuses it itself. A snackbar is sent, and the
        // page stays on sign-in with an error and loading off.
        vm.onEvent(LoginEvent.SendCode)
        await { events.any { it is UiEvent.ShowSnackBar } }
        assertEquals(listOf(LoginScreens.SIGN_IN_SCREEN, InputFeedbackStatus.Error, false),
            listOf(vm.state.pageStatus, vm.state.inputFeedbackStatus, vm.state.isLoading))
    }
}

/**
 * Maps a +98 prefix with spaces, Persian digits and a 0098 prefix all to the eleven-digit form
 * starting with 0. A number from another country gives null.
 */
class PhoneNumberTest {
    @Test fun aHintedNumberIsReadAsALocalMobileNumber() = assertEquals(
        listOf("09121234567", "09121234567", "09121234567", null),
        listOf("+98 912 123 4567", "۰۹۱۲۱۲۳۴۵۶۷", "00989121234567", "+1 555 0100").map { it.normalizeIranPhoneNumber() })
}
