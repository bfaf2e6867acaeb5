/*
 * Drives AssistanceProfileViewModel directly, with no UI, against the stub server that
 * StubServerRule starts for each test. Each test signs a user up on the server and opens the
 * dialog with that user's token. It then pumps the main looper through awaitMainLooper until the
 * dialog model reaches the expected state, and only then acts on it again. The tests cover three
 * paths: the province picker reloading cities, the server refusing a mismatched province and city,
 * and the load and retry paths when the session is gone or the server is stopped.
 */
package ir.priviLor.familybank

import ir.priviLor.familybank.di.AppModule
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileAlertMode
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileEvent
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileRetryAction
import ir.priviLor.familybank.ui.screen.profile.AssistanceProfileViewModel
import ir.privilor.core.di.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile dialog's rules over the stub server: pickers, the server's refusal, an unreachable server. */
@RunWith(RobolectricTestRunner::class)
class AssistanceProfileViewModelTest {
    /**
     * An instance rule, so each test gets its own server: the session removed in one test and the
     * server stopped in another don't reach the next test.
     */
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    /**
     * Builds the view model through the same provider chain that AppModule and NetworkModule
     * offer: HTTP client, Retrofit, API, remote data source, use cases, view model.
     */
    private fun viewModel() = AppModule().run {
        AssistanceProfileViewModel(provideAppUseCases(provideRemoteAppDataSource(provideAppApi(
            NetworkModule.provideRetrofitInstance(NetworkModule.provideHttpClient())))))
    }

    /**
     * The dialog model is set only while the dialog is open, so call this only after a wait has
     * seen alertModel set, or the !! throws.
     */
    private fun AssistanceProfileViewModel.alert() = state.alertModel!!

    @Test fun anotherProvinceReplacesTheCitiesAndACityOutsideTheProvinceIsRefusedByTheServer() {
        val user = StubSignIn.signUp(server)
        val vm = viewModel()
        vm.openAlertDialog(AssistanceProfileEvent.OpenAssistanceProfileAlertDialog(user.token))
        awaitMainLooper({ vm.state }) { vm.state.alertModel?.provinces?.isNotEmpty() == true }
        vm.alert().onProvinceSelected(1)
        awaitMainLooper({ vm.state }) { vm.alert().cities.isNotEmpty() }
        assertEquals(listOf(11, 12), vm.alert().cities.map { it.id })
        vm.alert().onProvinceSelected(2)
        awaitMainLooper({ vm.state }) { vm.alert().selectedProvinceId == 2 && vm.alert().cities.isNotEmpty() }
        assertEquals(listOf(21, 22), vm.alert().cities.map { it.id })

        // Province 1 with city 21, which the lists above place under province 2. The client sends
        // the mismatched pair, and only the server's refusal stops it: SERVER_ERROR with ADD as
        // the retry action, and nothing stored under donor.
        vm.alert().onFormChange(vm.alert().formModel.copy(provinceId = 1, cityId = 21))
        vm.alert().onPrimaryActionClick()
        awaitMainLooper({ vm.state }) { vm.alert().mode == AssistanceProfileAlertMode.SERVER_ERROR }
        assertEquals(AssistanceProfileRetryAction.ADD, vm.alert().action)
        assertNull(server.accounts.getValue(user.phone).assistanceProfiles["donor"])
    }

    @Test fun aRetryAfterAFailedFirstLoadOpensTheFormWithTheProvinces() {
        val user = StubSignIn.signUp(server)
        // Removing the token's session makes the first load fail; the phone is kept so that the
        // session can be restored before the retry.
        val phone = server.sessions.remove(user.token)!!
        val vm = viewModel()
        vm.openAlertDialog(AssistanceProfileEvent.OpenAssistanceProfileAlertDialog(user.token))
        // Either error mode is accepted here, because the test leaves open which one a refused
        // session maps to.
        awaitMainLooper({ vm.state }) { vm.state.alertModel?.mode.let { it == AssistanceProfileAlertMode.NETWORK_ERROR || it == AssistanceProfileAlertMode.SERVER_ERROR } }
        assertEquals(AssistanceProfileRetryAction.LOAD, vm.alert().action)
        server.sessions[user.token] = phone
        vm.alert().onRetryClick()
        awaitMainLooper({ vm.state }) { vm.alert().mode == AssistanceProfileAlertMode.FORM && vm.alert().provinces.isNotEmpty() }
    }

    @Test fun anUnreachableServerShowsTheNetworkErrorWhoseRetryLoadsAgain() {
        val user = StubSignIn.signUp(server)
        // Stopped before the view model is built, so its very first request cannot connect.
        server.stop()
        val vm = viewModel()
        vm.openAlertDialog(AssistanceProfileEvent.OpenAssistanceProfileAlertDialog(user.token))
        awaitMainLooper({ vm.state }) { vm.state.alertModel?.mode == AssistanceProfileAlertMode.NETWORK_ERROR }
        assertEquals(AssistanceProfileRetryAction.LOAD, vm.alert().action)
        vm.alert().onPrimaryActionClick() // outside the form it closes the dialog
        assertNull(vm.state.alertModel)
    }
}
