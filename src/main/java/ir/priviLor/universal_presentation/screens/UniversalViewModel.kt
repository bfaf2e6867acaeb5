/*
 * Drives the universal home screen and its loan-request, content and category flows. The UI hands
 * UniversalEvent values to onEvent, which fetches through UniversalUseCases, writes the outcome
 * into one Compose-observed UniversalState, and sends one-shot navigation and snackbar requests on
 * a channel. Most request outcomes are also reported as ad-trace events through CoreUseCases.
 * Every state change goes through setState as a read-copy-write of the current value, so later
 * steps in a coroutine see what earlier steps wrote. An EventBus subscription lets other parts of
 * the app trigger a home reload; it is registered at construction and removed in onCleared.
 */
package ir.privilor.universal_presentation.screens

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.privilor.core.R
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.domain.use_cases.CoreUseCases
import ir.privilor.core.util.UiEvent
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.ResettableViewModel
import ir.privilor.universal_domain.model.request.GetCategoriesByTypeRequest
import ir.privilor.universal_domain.model.request.GetContentRequest
import ir.privilor.universal_domain.model.request.GetContentsRequest
import ir.privilor.universal_domain.model.request.GetUniversalRequest
import ir.privilor.universal_domain.model.request.LoanRequestAddRequest
import ir.privilor.universal_domain.model.request.LoanRequestCheckRequest
import ir.privilor.universal_domain.model.response.universal.GetUniversalResponse
import ir.privilor.universal_domain.model.response.Category
import ir.privilor.universal_domain.model.response.universal.HomeSection
import ir.privilor.universal_domain.use_cases.UniversalUseCases
import ir.privilor.universal_presentation.models.universal.SectionType
import ir.privilor.universal_presentation.screens.universal.CategoryClickHandler
import ir.privilor.universal_presentation.models.universal.LoanRequestAlertModel
import ir.privilor.universal_presentation.models.universal.LoanRequestAlertType
import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.models.universal.UniversalState
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Hilt supplies both use-case sets and the EventBus, and ResettableViewModel adds reset, which
 * puts the screen back to its starting values.
 */
@HiltViewModel
class UniversalViewModel @Inject constructor(
    private val useCases: UniversalUseCases,
    private val coreUseCases: CoreUseCases,
    private val eventBus: EventBus,
) : ResettableViewModel, ViewModel() {

    /**
     * Set to true when a contents page load throws or the server answers with a false status, and
     * back to false at the start of every GetContents and on reset.
     */
    private var contentsLoadFailed = false

    /**
     * Compose snapshot state holding the whole screen state; composables that read it through
     * getState are recomposed whenever setState replaces the value.
     */
    private val state = mutableStateOf(UniversalState())

    /**
     * Returns the current snapshot value, so callers build a new state with copy and hand it to
     * setState rather than mutating what they got.
     */
    fun getState() = state.value

    /**
     * Created with the default rendezvous capacity, so send suspends until a collector takes the
     * event; that is why every send here runs inside a coroutine.
     */
    val uiEvents = Channel<UiEvent>()
    /**
     * receiveAsFlow gives each event to exactly one collector, so a navigation or snackbar is
     * handled once, and a sender waits while nobody collects.
     */
    val uiEventFlow = uiEvents.receiveAsFlow()

    /**
     * Category id of the most recent GetContents, recorded before its request is sent.
     */
    private var lastCategoryId: String? = null
    /**
     * Raw type of the last GetContents that succeeded, kept as given, including "-1", not the
     * empty filter actually sent for it.
     */
    private var lastFilterId: String? = null

    init {
        // Pairs with the unregister in onCleared; without this registration onUniversalEvent would
        // never receive posted events.
        eventBus.register(this)
    }

    /**
     * Restores a fresh UniversalState and clears the paging bookkeeping; the event channel and the
     * EventBus registration are untouched, so the instance stays usable afterwards.
     */
    override fun reset() {
        setState(UniversalState())
        contentsLoadFailed = false
        lastCategoryId = null
        lastFilterId = null
    }

    override fun onCleared() {
        // EventBus keeps a reference to each registered subscriber, so unregistering stops it from
        // calling into a cleared ViewModel whose scope is cancelled.
        eventBus.unregister(this)
    }

    /**
     * Single entry point for screen actions. Branches that call the network or send on the channel
     * launch in viewModelScope and are cancelled with the ViewModel, while plain state changes
     * such as ChangeBottomSheetSlide apply at once on the caller's thread.
     */
    fun onEvent(event: UniversalEvent) {
        when (event) {
            is UniversalEvent.ChangeLoanRequestAlert -> {
                // A null type with a null action stores an alert model that carries no alert type,
                // which is how the alert is closed.
                showLoanRequestAlert(null, null)
            }

            is UniversalEvent.AddLoanRequest -> {
                // Shows a loading alert, runs the request on the IO dispatcher, then replaces the
                // alert with the outcome; the Result is handled back on the launching dispatcher.
                viewModelScope.launch {
                    val request =
                        event.run { LoanRequestAddRequest(firstName, lastName, token) }
                    // The loading alert gets an empty action, so its button does nothing while the
                    // request runs.
                    showLoanRequestAlert(LoanRequestAlertType.IsLoading) {}
                    // Both a false status and a thrown failure end in a ConnectionError alert
                    // whose action replays this same event, so a retry repeats the loading alert,
                    // the request and the tracking.
                    withContext(Dispatchers.IO) { useCases.addLoanRequest(request) }.onSuccess { response ->
                        when (response.status) {
                            true -> showLoanRequestAlert(LoanRequestAlertType.RequestedSuccessfully) {}
                            false -> {
                                // The retry rebuilds the event in its constructor order of token,
                                // first name, last name, which differs from the request's order of
                                // first name, last name, token.
                                showLoanRequestAlert(LoanRequestAlertType.ConnectionError) {
                                    onEvent(
                                        UniversalEvent.AddLoanRequest(
                                            event.token, event.firstName, event.lastName
                                        )
                                    )
                                }
                            }
                        }
                        // Tracked after the alert is chosen, for either status value, with the
                        // server's message.
                        sendAdTraceEvent(
                            eventToken = "8hkrid",
                            parameters = listOf(
                                AdTraceParameter("Status", response.status.toString()),
                                AdTraceParameter("Message", response.message),
                            ),
                        )
                    }.onFailure {
                        showLoanRequestAlert(LoanRequestAlertType.ConnectionError) {
                            onEvent(
                                UniversalEvent.AddLoanRequest(
                                    event.token, event.firstName, event.lastName
                                )
                            )
                        }
                        // A thrown failure reports Status as the literal "Error"; toString turns a
                        // null exception message into the text "null".
                        sendAdTraceEvent(
                            eventToken = "8hkrid",
                            parameters = listOf(
                                AdTraceParameter("Status", "Error"),
                                AdTraceParameter("Message", it.message.toString()),
                            )
                        )
                    }
                }
            }

            is UniversalEvent.CheckLoanRequest -> {
                // Checks eligibility first: true status with canRequest true opens the AddRequest
                // alert, canRequest false shows RequestedBefore, and a false status or an
                // exception offers a retry of this check.
                viewModelScope.launch {
                    val request = LoanRequestCheckRequest(event.token)
                    showLoanRequestAlert(LoanRequestAlertType.IsLoading) {}
                    withContext(Dispatchers.IO) { useCases.checkLoanRequest(request) }.onSuccess { response ->
                        when (response.status) {
                            true -> when (response.canRequest) {
                                // The AddRequest alert keeps the check's message, and the names
                                // entered in it feed a new AddLoanRequest carrying this check's
                                // token.
                                true -> showLoanRequestAlert(
                                    LoanRequestAlertType.AddRequest(
                                        event.message
                                    ) { firstName, lastName ->
                                        onEvent(
                                            UniversalEvent.AddLoanRequest(
                                                event.token, firstName, lastName
                                            )
                                        )
                                    }) {}

                                false -> showLoanRequestAlert(LoanRequestAlertType.RequestedBefore) {}
                            }

                            false -> showLoanRequestAlert(LoanRequestAlertType.ConnectionError) {
                                onEvent(UniversalEvent.CheckLoanRequest(event.message, event.token))
                            }
                        }
                        sendAdTraceEvent(
                            eventToken = "8hkrid",
                            parameters = listOf(
                                AdTraceParameter("Status", response.status.toString()),
                                AdTraceParameter("Message", response.message),
                            ),
                        )
                    }.onFailure {
                        showLoanRequestAlert(LoanRequestAlertType.ConnectionError) {
                            onEvent(UniversalEvent.CheckLoanRequest(event.message, event.token))
                        }
                        sendAdTraceEvent(
                            eventToken = "8hkrid",
                            parameters = listOf(
                                AdTraceParameter("Status", "Error"),
                                AdTraceParameter("Message", it.message.toString()),
                            ),
                        )
                    }
                }
            }

            is UniversalEvent.GetContentById -> {
                // Clears the previous content before loading, so content from an earlier id is not
                // shown while the new one is fetched.
                viewModelScope.launch {
                    setState(
                        getState().copy(contentIsLoading = true, getContentByIdResponse = null)
                    )
                    val res =
                        withContext(Dispatchers.IO) { useCases.getContent(GetContentRequest(event.token, event.id)) }
                    // Any successful Result is stored whatever its status field says; only a
                    // thrown failure shows the unknown-error snackbar.
                    res.onSuccess {
                        setState(
                            getState().copy(
                                contentIsLoading = false, getContentByIdResponse = it
                            )
                        )
                        sendAdTraceEvent(
                            eventToken = "jf3meu",
                            parameters = listOf(
                                AdTraceParameter("ContentId", event.id),
                                AdTraceParameter("Status", it.status.toString()),
                                AdTraceParameter("Message", it.message),
                            ),
                        )
                    }
                    res.onFailure {
                        sendAdTraceEvent(
                            eventToken = "jf3meu",
                            parameters = listOf(
                                AdTraceParameter("ContentId", event.id),
                                AdTraceParameter("Status", "Error"),
                                AdTraceParameter("Message", it.message.toString()),
                            ),
                        )
                        // Loading is turned off before the snackbar send, because send suspends
                        // until the event is collected.
                        setState(getState().copy(contentIsLoading = false))
                        uiEvents.send(UiEvent.ShowSnackBar(UiText.StringResource(R.string.unknown_error)))
                    }
                }
            }

            is UniversalEvent.NavigateToWebPageScreen -> {
                // The URL is form-encoded to fit in one route segment; for example "a/b c" becomes
                // "a%2Fb+c".
                viewModelScope.launch {
                    uiEvents.send(
                        UiEvent.Navigate(
                            "web_page_screen" + "/" + URLEncoder.encode(
                                event.url, StandardCharsets.UTF_8.name()
                            )
                        )
                    )
                }
            }

            is UniversalEvent.ChangeBottomSheetSlide -> {
                // Applied synchronously, with no coroutine, so the new slide value is in state as
                // soon as onEvent returns.
                setState(getState().copy(sheetSlide = event.slide))
            }

            UniversalEvent.NavigateUp -> {
                viewModelScope.launch {
                    uiEvents.send(UiEvent.NavigateUp)
                }
            }

            is UniversalEvent.NavigateToOnlineSupportScreen -> {
                viewModelScope.launch {
                    // Names are joined without encoding: phone "p", first name "A" and last name
                    // "B" give "personal_chat_screen/p/A B/false".
                    uiEvents.send(
                        UiEvent.Navigate(
                            "personal_chat_screen" + "/" + event.phone + "/" + event.firstName + " " +
                                event.lastName + "/false"
                        )
                    )
                }
            }

            UniversalEvent.NavigateToContactUsScreen -> {
                viewModelScope.launch {
                    uiEvents.send(UiEvent.Navigate("contact_us_screen"))
                }
            }

            UniversalEvent.NavigateToAppUsageScreen -> {
                viewModelScope.launch {
                    uiEvents.send(UiEvent.Navigate("app_usage_screen"))
                }
            }

            is UniversalEvent.NavigateToContentScreen -> {
                viewModelScope.launch {
                    uiEvents.send(UiEvent.Navigate("content_screen"))
                }
            }

            is UniversalEvent.NavigateToCategoriesScreen -> {
                viewModelScope.launch {
                    // Segments follow the order category type, content type, filter, title, and
                    // none of them is encoded.
                    uiEvents.send(
                        UiEvent.Navigate(
                            "categories_screen" + "/" + event.categoryType + "/" + event.contentType + "/" + event.filter + "/" + event.title
                        )
                    )
                }
            }

            is UniversalEvent.NavigateToContentsScreen -> {
                viewModelScope.launch {
                    // The title travels as a query parameter: id 7, type 2 and title T give
                    // "contents_screen/7/2?contents_screen_title=T".
                    uiEvents.send(
                        UiEvent.Navigate(
                            "contents_screen" + "/" + event.categoryId + "/" + event.contentType + "?contents_screen_title=" + event.title
                        )
                    )
                }
            }

            is UniversalEvent.GetCategoriesByType -> {
                viewModelScope.launch {
                    // A filter of "-1" is sent as an empty string; any other value passes through
                    // unchanged.
                    val filter = when (event.filter == "-1") {
                        true -> ""
                        false -> event.filter
                    }
                    val request = GetCategoriesByTypeRequest(
                        token = event.token, type = event.type, filter = filter
                    )
                    // Old categories are dropped so the new request starts from an empty list.
                    setState(
                        getState().copy(
                            categoriesIsLoading = true, getCategoriesByTypeResponse = null
                        )
                    )
                    withContext(Dispatchers.IO) { useCases.getCategoriesByType(request) }.onSuccess { response ->
                        when (response.status) {
                            true -> setState(
                                getState().copy(
                                    categoriesIsLoading = false,
                                    getCategoriesByTypeResponse = response
                                )
                            )

                            // A false status keeps the response out of state and shows the
                            // connection-error snackbar, while an exception shows the
                            // unknown-error one.
                            false -> {
                                setState(getState().copy(categoriesIsLoading = false))
                                uiEvents.send(UiEvent.ShowSnackBar(UiText.StringResource(R.string.connection_error)))
                            }
                        }
                    }.onFailure {
                        setState(getState().copy(categoriesIsLoading = false))
                        uiEvents.send(UiEvent.ShowSnackBar(UiText.StringResource(R.string.unknown_error)))
                    }
                }
            }

            is UniversalEvent.GetContents -> {
                viewModelScope.launch {
                    // Recorded before the call, so it holds the latest id even when the request
                    // then fails.
                    lastCategoryId = event.id
                    contentsLoadFailed = false
                    // Page 1 or lower replaces the list and clears the old response; later pages
                    // keep it so the new page can be appended. contentsLastPage is set to the
                    // requested page before the answer arrives.
                    setState(
                        when (event.page > 1) {
                            true -> getState().copy(
                                contentsIsLoading = true, contentsLastPage = event.page
                            )

                            false -> getState().copy(
                                contentsIsLoading = true,
                                getContentsResponse = null,
                                contentsLastPage = event.page
                            )
                        }
                    )
                    // Same "-1" to empty mapping as for categories, applied here to the content
                    // type.
                    val filter = when (event.type == "-1") {
                        true -> ""
                        false -> event.type
                    }
                    val request = GetContentsRequest(
                        token = event.token, id = event.id, page = event.page, type = filter
                    )
                    withContext(Dispatchers.IO) { useCases.getContents(request) }.onSuccess { response ->
                        when (response.status) {
                            true -> {
                                lastFilterId = event.type
                                // For later pages, new items are appended to those already held,
                                // and the other fields of the stored response stay as they were
                                // from the first page.
                                when (event.page > 1) {
                                    true -> {
                                        val lastResponseContents =
                                            getState().getContentsResponse?.contents ?: listOf()
                                        val newResponseContents = response.contents
                                        if (response.contents.isNotEmpty()) {
                                            setState(
                                                getState().copy(
                                                    contentsIsLoading = false,
                                                    getContentsResponse = getState().getContentsResponse?.copy(
                                                        contents = lastResponseContents + newResponseContents
                                                    )
                                                )
                                            )
                                        } else {
                                            // An empty later page marks the end of the list by
                                            // setting contentsLastPage to 0; the early return also
                                            // skips the tracking call below, so such a page is not
                                            // reported.
                                            setState(
                                                getState().copy(
                                                    contentsIsLoading = false, contentsLastPage = 0
                                                )
                                            )
                                            return@onSuccess
                                        }
                                    }

                                    false -> setState(
                                        getState().copy(
                                            contentsIsLoading = false, getContentsResponse = response
                                        )
                                    )
                                }
                            }

                            false -> {
                                // The page counter steps back one, so after a failed page 3 it
                                // reads 2, and asking for the next page requests 3 again.
                                contentsLoadFailed = true
                                setState(
                                    getState().copy(
                                        contentsIsLoading = false, contentsLastPage = event.page - 1
                                    )
                                )
                                uiEvents.send(UiEvent.ShowSnackBar(UiText.StringResource(R.string.connection_error)))
                            }
                        }
                        sendAdTraceEvent(
                            eventToken = "sv1zbr",
                            parameters = listOf(
                                AdTraceParameter("CategoryId", event.id),
                                AdTraceParameter("UserId", event.userId),
                                AdTraceParameter("Status", response.status.toString()),
                                AdTraceParameter("Message", response.message),
                            ),
                        )
                    }.onFailure {
                        sendAdTraceEvent(
                            eventToken = "sv1zbr",
                            parameters = listOf(
                                AdTraceParameter("CategoryId", event.id),
                                AdTraceParameter("UserId", event.userId),
                                AdTraceParameter("Status", "Error"),
                                AdTraceParameter("Message", it.message.toString()),
                            ),
                        )
                        // Same rollback as for a false status, so a thrown failure and a refused
                        // page leave paging in the same state.
                        contentsLoadFailed = true
                        setState(
                            getState().copy(contentsIsLoading = false, contentsLastPage = event.page - 1)
                        )
                        uiEvents.send(UiEvent.ShowSnackBar(UiText.StringResource(R.string.unknown_error)))
                    }
                }
            }

            is UniversalEvent.SendAdTraceEvent -> {
                sendAdTraceEvent(event.eventToken, event.parameters)
            }

            // HideChatBox changes nothing in this ViewModel.
            UniversalEvent.HideChatBox -> Unit

            is UniversalEvent.GetUniversalData -> {
                // A cached response with status true is kept; a missing one or one with a false
                // status is cleared before fetching.
                val response = getState().getUniversalResponse
                if (response == null || response.status != true) {
                    setState(getState().copy(getUniversalResponse = null))
                }
                // The request is stored only once, from the first event with a token; later
                // events, such as the reload from onUniversalEvent with a null token, reuse it.
                // Until one is stored, the coroutine below returns without loading.
                if (getState().getUniversalRequest == null && event.token != null) {
                    setState(
                        getState().copy(
                            getUniversalRequest = GetUniversalRequest(
                                event.token ?: return
                            )
                        )
                    )
                }
                // This network call runs on the scope's default dispatcher, unlike the other network
                // calls, which use Dispatchers.IO.
                viewModelScope.launch {
                    val request = getState().getUniversalRequest ?: return@launch
                    setState(getState().copy(isLoading = true))
                    val universalResponse = useCases.getUniversal(request)
                    universalResponse.onSuccess {
                        when (it.status) {
                            // A false status only stops loading and leaves getUniversalResponse as
                            // it was after the clearing above.
                            true -> setState(
                                getState().copy(
                                    isLoading = false, getUniversalResponse = it
                                )
                            )

                            false -> {
                                setState(getState().copy(isLoading = false))
                            }
                        }
                        sendAdTraceEvent(
                            eventToken = "16enm6",
                            parameters = listOf(
                                AdTraceParameter("UserId", event.userId),
                                AdTraceParameter("Status", it.status.toString()),
                                AdTraceParameter("Message", it.message),
                            ),
                        )
                    }
                    universalResponse.onFailure {
                        sendAdTraceEvent(
                            eventToken = "16enm6",
                            parameters = listOf(
                                AdTraceParameter("UserId", event.userId),
                                AdTraceParameter("Status", "Error"),
                                AdTraceParameter("Message", it.message.toString()),
                            ),
                        )
                        // An exception stores an empty response with status false, so the screen
                        // has lists to render, and the next GetUniversalData, seeing the false
                        // status, clears it and fetches again.
                        setState(
                            getState().copy(
                                isLoading = false,
                                getUniversalResponse = GetUniversalResponse(
                                    accessories = listOf(),
                                    banners = listOf(),
                                    providers = listOf(),
                                    usages = listOf(),
                                    message = "",
                                    scrollables = listOf(),
                                    slider = listOf(),
                                    status = false,
                                    homeSections = listOf(),
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /** A home section's "more": the categories screen of the section's kind, with its tag and title. */
    fun openSection(section: HomeSection, isEnglish: Boolean) = onEvent(
        UniversalEvent.NavigateToCategoriesScreen(
            if (section.type == SectionType.PROVIDERS.value) "provider" else section.type, section.filter, section.filter,
            if (isEnglish) section.titleEn else section.titleFa,
        )
    )

    /** A home section's category: its contents. */
    fun openCategory(category: Category, section: HomeSection) = CategoryClickHandler(this, section, 0)(category.id)

    /**
     * Replaces the whole state at once; since callers build the value from getState().copy, only
     * the fields they name change.
     */
    fun setState(newState: UniversalState) {
        state.value = newState
    }

    /**
     * Every tracking call in this class goes through here to CoreUseCases.
     */
    private fun sendAdTraceEvent(eventToken: String, parameters: List<AdTraceParameter>) {
        coreUseCases.sendAdTraceEvent(eventToken, parameters)
    }

    /**
     * EventBus calls this for each posted core UniversalEvent; the work is launched in
     * viewModelScope, so it runs on the scope's dispatcher rather than on the posting thread.
     */
    @Subscribe
    fun onUniversalEvent(event: ir.privilor.core.event.UniversalEvent) {
        when (event) {
            is ir.privilor.core.event.UniversalEvent.ReloadUniversalScreen -> {
                viewModelScope.launch {
                    // Reloads for the first user from getAllUsers, passing a null token so the
                    // request stored by an earlier GetUniversalData is reused; with no users
                    // nothing happens.
                    coreUseCases.getAllUsers().firstOrNull()?.let { user ->
                        onEvent(UniversalEvent.GetUniversalData(null, user.id))
                    }
                }
            }
        }
    }

    /**
     * Each alert gets a dismiss callback that re-enters this method with a null type and action,
     * so dismissing and ChangeLoanRequestAlert close the alert the same way; onAction is the
     * alert's button, used for retries.
     */
    private fun showLoanRequestAlert(
        type: LoanRequestAlertType?, onAction: (() -> Unit)?
    ) {
        setState(
            getState().copy(
                loanRequestAlertModel = LoanRequestAlertModel(
                    type, { showLoanRequestAlert(null, null) }, onAction
                )
            )
        )
    }
}
