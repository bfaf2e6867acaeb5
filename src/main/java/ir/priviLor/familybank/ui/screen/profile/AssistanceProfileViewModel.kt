/*
 * Drives a dialog for adding, editing and deleting a user's donor or beneficiary assistance
 * profile, keeping everything the dialog shows in one observable state. Opening the dialog fetches
 * the profiles and builds a form from the donor profile, else the beneficiary one. It then fetches
 * provinces and, if the form already has a province, that province's cities. Every change replaces
 * the whole alert model through buildAlertModel or createAlertModel, which also attach callbacks
 * that route the dialog's clicks back into the add, update, delete, retry and reset methods. Each
 * network step moves the alert through a busy mode and then to FORM, SUCCESS, NETWORK_ERROR or
 * SERVER_ERROR, recording the retry action so a retry repeats that step.
 */
package ir.priviLor.familybank.ui.screen.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import ir.priviLor.familybank.R
import ir.priviLor.familybank.domain.model.request.profile.add.AddAssistanceProfileRequest
import ir.priviLor.familybank.domain.model.request.profile.update.UpdateAssistanceProfileRequest
import ir.priviLor.familybank.domain.model.response.locations.cities.City
import ir.priviLor.familybank.domain.model.response.locations.provinces.Province
import ir.priviLor.familybank.domain.model.response.profile.Profile
import ir.priviLor.familybank.domain.model.response.profile.toForm
import ir.priviLor.familybank.domain.use_cases.AppUseCases
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileAlertMode
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileAlertModel
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileEvent
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileFormModel
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileRetryAction
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileState
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileType

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Injected by Hilt with AppUseCases, whose use cases carry out every request here; each one
 * receives the token passed in by the caller.
 */
@HiltViewModel
class AssistanceProfileViewModel @Inject constructor(
    val mainUseCases: AppUseCases,
) : ViewModel() {

    /**
     * Backed by Compose state, so composables reading it recompose on each assignment. Only this
     * class assigns it, and each update here assigns a new object, either a copy or a fresh state.
     */
    var state: AssistanceProfileState by mutableStateOf(
        AssistanceProfileState(),
    )
        private set

    /**
     * Entry point for showing the dialog: it starts from a fresh state holding only a LOADING
     * alert, then loads the profiles in the background.
     */
    fun openAlertDialog(event: AssistanceProfileEvent.OpenAssistanceProfileAlertDialog) {
        val token = event.token

        // Replacing the state rather than copying it resets hasAnyProfile and the other state
        // fields to their defaults. buildAlertModel's defaults are still read from whatever alert
        // is current before this assignment.
        state = AssistanceProfileState(
            alertModel = buildAlertModel(
                token = token,
                mode = AssistanceProfileAlertMode.LOADING,
                action = AssistanceProfileRetryAction.LOAD,
                messageRes = R.string.assistance_profile_load_loading,
            ),
        )

        // The coroutine runs in viewModelScope, so it ends when the ViewModel is cleared; no
        // handle to it is kept here.
        viewModelScope.launch {
            loadAssistanceProfileInitialData(token)
        }
    }

    /**
     * Public trigger for the province list. It is also called after the profile loads and from the
     * province retry callback, and it does nothing when there is no alert.
     */
    fun loadProvinces(token: String) {
        val oldAlert = state.alertModel ?: return

        // Skips the fetch when provinces are already loaded or a fetch is pending.
        // loadProvincesIfNeeded sets isDismissible to true before requesting and back to false in
        // each branch, so the flag marks a pending fetch here. After an error the list is empty
        // and the flag is false, so a retry passes this check.
        if (oldAlert.provinces.isNotEmpty() || oldAlert.isDismissible) return

        viewModelScope.launch {
            loadProvincesIfNeeded(token)
        }
    }

    /**
     * There is no guard here. Each call starts its own request, and only a response for the
     * province still selected is left in state.
     */
    fun loadCities(
        provinceId: Int,
        token: String,
    ) {
        // Each call launches its own coroutine; loadCitiesForProvince records provinceId as
        // selected before it suspends.
        viewModelScope.launch {
            loadCitiesForProvince(
                provinceId = provinceId,
                token = token,
            )
        }
    }

    /**
     * Loads both profiles and turns the result into the FORM alert; on success it then starts the
     * province and city loads.
     */
    private suspend fun loadAssistanceProfileInitialData(token: String) {
        // Marks the alert LOADING again. state.copy keeps the other state fields, and alert fields
        // not passed here come from the current alert through buildAlertModel's defaults.
        state = state.copy(
            alertModel = buildAlertModel(
                token = token,
                mode = AssistanceProfileAlertMode.LOADING,
                action = AssistanceProfileRetryAction.LOAD,
                messageRes = R.string.assistance_profile_load_loading,
            ),
        )

        // A failed call goes to onFailure and shows the network error; a response with status
        // false shows the server error instead. Both keep LOAD as the retry action.
        mainUseCases.getAssistanceProfileUseCase(
            token = token,
        ).onSuccess { response ->
            if (!response.status) {
                showServerError(
                    token = token,
                    action = AssistanceProfileRetryAction.LOAD,
                )
                // Leaves the success handler, so a rejected response produces no form and starts
                // no follow-up loads.
                return@onSuccess
            }

            val fetchedDonorProfile = response.donorProfile
            val fetchedBeneficiaryProfile = response.beneficiaryProfile
            // The donor profile wins when both exist. Example: donor and beneficiary both returned
            // gives a donor form; only a beneficiary gives a beneficiary form; neither gives null.
            val selectedProfile = fetchedDonorProfile ?: fetchedBeneficiaryProfile

            // With no profile the form starts blank as a DONOR form, and the title and message
            // below switch to the add and empty-state variants.
            val formModel = selectedProfile?.toForm()
                ?: AssistanceProfileFormModel(profileType = AssistanceProfileType.DONOR)
            // Builds the FORM alert with cleared provinces and cities, province id 0 and both
            // flags false. hasAnyProfile is true only when the response field is exactly true;
            // null counts as false.
            state = state.copy(
                hasAnyProfile = response.hasAnyProfile == true,
                alertModel = createAlertModel(
                    token = token,
                    mode = AssistanceProfileAlertMode.FORM,
                    action = AssistanceProfileRetryAction.LOAD,
                    donorProfile = fetchedDonorProfile,
                    beneficiaryProfile = fetchedBeneficiaryProfile,
                    selectedProfile = selectedProfile,
                    formModel = formModel,
                    provinces = emptyList(),
                    cities = emptyList(),
                    isDismissible = false,
                    isEnabled = false,
                    selectedProvinceId = 0,
                    messageRes = if (selectedProfile == null) {
                        R.string.assistance_profile_empty_state_message
                    } else {
                        R.string.assistance_profile_edit_subtitle
                    },
                    secondaryMessageRes = null,
                ),
            )

            // Called only after the state above is stored, because loadProvinces checks the new
            // alert: with provinces emptied and isDismissible false, its guard lets the fetch
            // start.
            loadProvinces(
                token = token,
            )

            // A province id above 0 means the loaded profile already has a province, so its cities
            // are fetched to fill the form. Example: provinceId 12 calls loadCities(12), while
            // provinceId 0 starts nothing.
            formModel.provinceId.takeIf { it > 0 }?.let { provinceId ->
                loadCities(
                    provinceId = provinceId,
                    token = token,
                )
            }
        }.onFailure {
            // Any failure of the call itself ends here, with LOAD as the retry action.
            showNetworkError(
                token = token,
                action = AssistanceProfileRetryAction.LOAD,
            )
        }
    }

    /**
     * Fetches the province list and writes it into the current alert, leaving every other field as
     * it is at the moment of writing.
     */
    private suspend fun loadProvincesIfNeeded(token: String) {
        // Without an alert there is nothing to fill, so no request is sent.
        val oldAlert = state.alertModel ?: return

        // Marks the fetch as pending through isDismissible and clears secondaryMessageRes, so an
        // earlier province or city error is hidden while the request runs.
        state = state.copy(
            alertModel = createAlertModel(
                token = token,
                mode = oldAlert.mode,
                action = oldAlert.action,
                donorProfile = oldAlert.donorProfile,
                beneficiaryProfile = oldAlert.beneficiaryProfile,
                selectedProfile = oldAlert.selectedProfile,
                formModel = oldAlert.formModel,
                provinces = oldAlert.provinces,
                cities = oldAlert.cities,
                isDismissible = true,
                isEnabled = oldAlert.isEnabled,
                selectedProvinceId = oldAlert.selectedProvinceId,
                messageRes = oldAlert.messageRes,
                secondaryMessageRes = null,
            ),
        )

        // The alert can change while this suspends, for example through form edits or a city load.
        mainUseCases.getProvincesUseCase.fetchProvinces(token)
            .onSuccess { response ->
                val currentAlert = state.alertModel ?: return@onSuccess

                // A true status stores the provinces, treating a null list as empty.
                if (response.status) {
                    state = state.copy(
                        alertModel = createAlertModel(
                            token = token,
                            mode = currentAlert.mode,
                            action = currentAlert.action,
                            donorProfile = currentAlert.donorProfile,
                            beneficiaryProfile = currentAlert.beneficiaryProfile,
                            selectedProfile = currentAlert.selectedProfile,
                            formModel = currentAlert.formModel,
                            provinces = response.provinces.orEmpty(),
                            cities = currentAlert.cities,
                            isDismissible = false,
                            isEnabled = currentAlert.isEnabled,
                            selectedProvinceId = currentAlert.selectedProvinceId,
                            messageRes = currentAlert.messageRes,
                            secondaryMessageRes = null,
                        ),
                    )
                } else {
                    // A false status leaves an empty list and shows the province error message.
                    // isDismissible returns to false as in the success branch, so the retry
                    // callback can pass loadProvinces' guard.
                    state = state.copy(
                        alertModel = createAlertModel(
                            token = token,
                            mode = currentAlert.mode,
                            action = currentAlert.action,
                            donorProfile = currentAlert.donorProfile,
                            beneficiaryProfile = currentAlert.beneficiaryProfile,
                            selectedProfile = currentAlert.selectedProfile,
                            formModel = currentAlert.formModel,
                            provinces = emptyList(),
                            cities = currentAlert.cities,
                            isDismissible = false,
                            isEnabled = currentAlert.isEnabled,
                            selectedProvinceId = currentAlert.selectedProvinceId,
                            messageRes = currentAlert.messageRes,
                            secondaryMessageRes = R.string.assistance_profile_provinces_error_message,
                        ),
                    )
                }
            }
            .onFailure {
                // A failed call is handled like a false status: the same re-read of the alert, an
                // empty list and the province error message.
                val currentAlert = state.alertModel ?: return@onFailure

                state = state.copy(
                    alertModel = createAlertModel(
                        token = token,
                        mode = currentAlert.mode,
                        action = currentAlert.action,
                        donorProfile = currentAlert.donorProfile,
                        beneficiaryProfile = currentAlert.beneficiaryProfile,
                        selectedProfile = currentAlert.selectedProfile,
                        formModel = currentAlert.formModel,
                        provinces = emptyList(),
                        cities = currentAlert.cities,
                        isDismissible = false,
                        isEnabled = currentAlert.isEnabled,
                        selectedProvinceId = currentAlert.selectedProvinceId,
                        messageRes = currentAlert.messageRes,
                        secondaryMessageRes = R.string.assistance_profile_provinces_error_message,
                    ),
                )
            }
    }

    /**
     * Fetches the cities of one province and stores them in the current alert, provided that
     * province is still the selected one when the answer arrives.
     */
    private suspend fun loadCitiesForProvince(
        provinceId: Int,
        token: String,
    ) {
        // No alert means no dialog to fill, so nothing is requested.
        val oldAlert = state.alertModel ?: return

        // Keeps the current city list only when the same province is requested again, as on a
        // retry. Example: selectedProvinceId 3 with provinceId 3 keeps the list; provinceId 5
        // clears it, so cities of province 3 are not shown for 5.
        val preservedCities = if (oldAlert.selectedProvinceId == provinceId) {
            oldAlert.cities
        } else {
            emptyList()
        }

        // Records the province as selected before suspending, which lets the response check below
        // tell stale answers apart. isEnabled is true while the request runs, and each handled
        // outcome sets it back to false; a dropped stale answer leaves that to the newer request.
        state = state.copy(
            alertModel = createAlertModel(
                token = token,
                mode = oldAlert.mode,
                action = oldAlert.action,
                donorProfile = oldAlert.donorProfile,
                beneficiaryProfile = oldAlert.beneficiaryProfile,
                selectedProfile = oldAlert.selectedProfile,
                formModel = oldAlert.formModel,
                provinces = oldAlert.provinces,
                cities = preservedCities,
                isDismissible = oldAlert.isDismissible,
                isEnabled = true,
                selectedProvinceId = provinceId,
                messageRes = oldAlert.messageRes,
                secondaryMessageRes = null,
            ),
        )

        mainUseCases.getCitiesUseCase.fetchCities(
            token = token,
            provinceId = provinceId,
        ).onSuccess { response ->
            val currentAlert = state.alertModel?.takeIf { it.selectedProvinceId == provinceId } ?: return@onSuccess

            // A true status stores the cities, treating a null list as empty.
            if (response.status) {
                state = state.copy(
                    alertModel = createAlertModel(
                        token = token,
                        mode = currentAlert.mode,
                        action = currentAlert.action,
                        donorProfile = currentAlert.donorProfile,
                        beneficiaryProfile = currentAlert.beneficiaryProfile,
                        selectedProfile = currentAlert.selectedProfile,
                        formModel = currentAlert.formModel,
                        provinces = currentAlert.provinces,
                        cities = response.cities.orEmpty(),
                        isDismissible = currentAlert.isDismissible,
                        isEnabled = false,
                        selectedProvinceId = provinceId,
                        messageRes = currentAlert.messageRes,
                        secondaryMessageRes = null,
                    ),
                )
            } else {
                // A false status empties the cities and shows the city error message. That message
                // shares the secondaryMessageRes slot with the province error, so whichever is
                // written last is shown.
                state = state.copy(
                    alertModel = createAlertModel(
                        token = token,
                        mode = currentAlert.mode,
                        action = currentAlert.action,
                        donorProfile = currentAlert.donorProfile,
                        beneficiaryProfile = currentAlert.beneficiaryProfile,
                        selectedProfile = currentAlert.selectedProfile,
                        formModel = currentAlert.formModel,
                        provinces = currentAlert.provinces,
                        cities = emptyList(),
                        isDismissible = currentAlert.isDismissible,
                        isEnabled = false,
                        selectedProvinceId = provinceId,
                        messageRes = currentAlert.messageRes,
                        secondaryMessageRes = R.string.assistance_profile_cities_error_message,
                    ),
                )
            }
        }.onFailure {
            // A failed call gets the same stale check, the same empty list and the same city error
            // as a false status.
            val currentAlert = state.alertModel?.takeIf { it.selectedProvinceId == provinceId } ?: return@onFailure

            state = state.copy(
                alertModel = createAlertModel(
                    token = token,
                    mode = currentAlert.mode,
                    action = currentAlert.action,
                    donorProfile = currentAlert.donorProfile,
                    beneficiaryProfile = currentAlert.beneficiaryProfile,
                    selectedProfile = currentAlert.selectedProfile,
                    formModel = currentAlert.formModel,
                    provinces = currentAlert.provinces,
                    cities = emptyList(),
                    isDismissible = currentAlert.isDismissible,
                    isEnabled = false,
                    selectedProvinceId = provinceId,
                    messageRes = currentAlert.messageRes,
                    secondaryMessageRes = R.string.assistance_profile_cities_error_message,
                ),
            )
        }
    }

    /**
     * The retry path for LOAD. It replaces the whole state, then fetches provinces and, when the
     * form has a province, cities. Those already in the alert carry over through buildAlertModel's
     * defaults, which are evaluated before the assignment.
     */
    private suspend fun getAssistanceProfile(token: String) {
        // Shows LOADING while keeping the current alert's form, lists and flags through
        // buildAlertModel's defaults.
        state = state.copy(
            alertModel = buildAlertModel(
                token = token,
                mode = AssistanceProfileAlertMode.LOADING,
                action = AssistanceProfileRetryAction.LOAD,
                messageRes = R.string.assistance_profile_load_loading,
            ),
        )

        // Same branches as the initial load: status false leads to the server error and a failed
        // call to the network error, both with LOAD for a further retry.
        mainUseCases.getAssistanceProfileUseCase(token).onSuccess { response ->
            if (!response.status) {
                showServerError(token, AssistanceProfileRetryAction.LOAD)
                return@onSuccess
            }

            val fetchedDonorProfile = response.donorProfile
            val fetchedBeneficiaryProfile = response.beneficiaryProfile
            // Donor first, then beneficiary, as in the initial load.
            val selectedProfile = fetchedDonorProfile ?: fetchedBeneficiaryProfile

            // hasAnyProfile counts only a response field that is exactly true, as in the initial
            // load.
            state = AssistanceProfileState(
                hasAnyProfile = response.hasAnyProfile == true,
                alertModel = buildAlertModel(
                    token = token,
                    mode = AssistanceProfileAlertMode.FORM,
                    action = AssistanceProfileRetryAction.LOAD,
                    donorProfile = fetchedDonorProfile,
                    beneficiaryProfile = fetchedBeneficiaryProfile,
                    selectedProfile = selectedProfile,
                    formModel = selectedProfile?.toForm()
                        ?: AssistanceProfileFormModel(profileType = AssistanceProfileType.DONOR),
                    messageRes = if (selectedProfile == null) {
                        R.string.assistance_profile_empty_state_message
                    } else {
                        R.string.assistance_profile_edit_subtitle
                    },
                ),
            )

            // If provinces are already in the carried-over alert, loadProvinces returns at its
            // guard and no request is made.
            loadProvinces(token)
            // Reads the province from the form just stored, so the loaded profile's province
            // decides which cities are fetched.
            state.alertModel?.let { alert ->
                alert.formModel.provinceId.takeIf { it > 0 }?.let { provinceId ->
                    loadCities(provinceId, token)
                }
            }
        }.onFailure {
            showNetworkError(token, AssistanceProfileRetryAction.LOAD)
        }
    }

    /**
     * Wrapper over createAlertModel whose defaults are read from the current state.alertModel when
     * the call is made. Any argument left out keeps the current alert's value, or an empty or zero
     * value when there is no alert. messageRes is the exception: it defaults to null, so callers
     * pass it explicitly to keep it. secondaryMessageRes is always null, so every update made
     * through here clears a province or city error message.
     */
    private fun buildAlertModel(
        token: String,
        mode: AssistanceProfileAlertMode,
        action: AssistanceProfileRetryAction,
        messageRes: Int? = null,
        donorProfile: Profile? = state.alertModel?.donorProfile,
        beneficiaryProfile: Profile? = state.alertModel?.beneficiaryProfile,
        selectedProfile: Profile? = state.alertModel?.selectedProfile,
        formModel: AssistanceProfileFormModel = state.alertModel?.formModel ?: AssistanceProfileFormModel(),
        provinces: List<Province> = state.alertModel?.provinces ?: emptyList(),
        cities: List<City> = state.alertModel?.cities ?: emptyList(),
        isDismissible: Boolean = state.alertModel?.isDismissible ?: false,
        isEnabled: Boolean = state.alertModel?.isEnabled ?: false,
        selectedProvinceId: Int = state.alertModel?.selectedProvinceId ?: 0,
    ): AssistanceProfileAlertModel =
        createAlertModel(
            token = token,
            mode = mode,
            action = action,
            donorProfile = donorProfile,
            beneficiaryProfile = beneficiaryProfile,
            selectedProfile = selectedProfile,
            formModel = formModel,
            provinces = provinces,
            cities = cities,
            isDismissible = isDismissible,
            isEnabled = isEnabled,
            selectedProvinceId = selectedProvinceId,
            messageRes = messageRes,
            secondaryMessageRes = null,
        )

    /**
     * Builds the complete alert: it copies the given fields, derives the title, subtitle, confirm
     * label and button visibility from the mode and selectedProfile, and attaches the dialog's
     * callbacks. The callbacks capture this call's token and mode. Every assignment of an alert in
     * this class goes through here, so the captured mode matches the alert holding them.
     */
    private fun createAlertModel(
        token: String,
        mode: AssistanceProfileAlertMode,
        action: AssistanceProfileRetryAction,
        donorProfile: Profile?,
        beneficiaryProfile: Profile?,
        selectedProfile: Profile?,
        formModel: AssistanceProfileFormModel,
        provinces: List<Province>,
        cities: List<City>,
        isDismissible: Boolean,
        isEnabled: Boolean,
        selectedProvinceId: Int,
        messageRes: Int?,
        secondaryMessageRes: Int?,
    ): AssistanceProfileAlertModel {
        // An existing profile counts only in FORM mode. Example: FORM with a selected profile
        // gives the edit title and the update label; FORM with null gives the add title and no
        // confirm label; any other mode gives no confirm label.
        val hasExistingProfile = mode == AssistanceProfileAlertMode.FORM &&
            selectedProfile != null

        // The callbacks with no comment below work as follows. onFormChange stores the edited
        // form, keeps mode, action and message, and clears any secondary error. onProvinceSelected
        // and onRetryCitiesClick call loadCities, the latter with the selected province id;
        // onRetryProvincesClick calls loadProvinces; onDeleteClick starts the delete. showActions
        // and showCloseAction are both false exactly in LOADING, SUBMITTING and DELETING.
        return AssistanceProfileAlertModel(
            mode = mode,
            action = action,
            donorProfile = donorProfile,
            beneficiaryProfile = beneficiaryProfile,
            selectedProfile = selectedProfile,
            formModel = formModel,
            provinces = provinces,
            cities = cities,
            isDismissible = isDismissible,
            isEnabled = isEnabled,
            selectedProvinceId = selectedProvinceId,
            messageRes = messageRes,
            secondaryMessageRes = secondaryMessageRes,
            // Busy modes show neither a title nor a subtitle.
            titleRes = when (mode) {
                AssistanceProfileAlertMode.LOADING -> null
                AssistanceProfileAlertMode.SUCCESS -> R.string.assistance_profile_success_title
                AssistanceProfileAlertMode.NETWORK_ERROR -> R.string.assistance_profile_network_error_title
                AssistanceProfileAlertMode.SERVER_ERROR -> R.string.assistance_profile_server_error_title
                // FORM is the only mode whose title depends on more than the mode, choosing it by
                // hasExistingProfile.
                AssistanceProfileAlertMode.FORM -> if (hasExistingProfile) {
                    R.string.assistance_profile_edit_delete_title
                } else {
                    R.string.assistance_profile_add_delete_title
                }
                AssistanceProfileAlertMode.SUBMITTING -> null
                AssistanceProfileAlertMode.DELETING -> null
            },
            subtitleRes = when (mode) {
                // Every mode that has a title also gets the same subtitle resource.
                AssistanceProfileAlertMode.FORM -> R.string.assistance_profile_error_subtitle
                AssistanceProfileAlertMode.LOADING -> null
                AssistanceProfileAlertMode.SUCCESS -> R.string.assistance_profile_error_subtitle
                AssistanceProfileAlertMode.NETWORK_ERROR -> R.string.assistance_profile_error_subtitle
                AssistanceProfileAlertMode.SERVER_ERROR -> R.string.assistance_profile_error_subtitle
                AssistanceProfileAlertMode.SUBMITTING -> null
                AssistanceProfileAlertMode.DELETING -> null
            },
            confirmRes = if (hasExistingProfile) {
                // Only FORM with a selected profile gets the update label.
                R.string.assistance_profile_action_update
            } else {
                null
            },
            showActions = mode == AssistanceProfileAlertMode.FORM ||
                    mode == AssistanceProfileAlertMode.NETWORK_ERROR ||
                    mode == AssistanceProfileAlertMode.SUCCESS ||
                    mode == AssistanceProfileAlertMode.SERVER_ERROR,
            showCloseAction = mode != AssistanceProfileAlertMode.LOADING &&
                    mode != AssistanceProfileAlertMode.SUBMITTING &&
                    mode != AssistanceProfileAlertMode.DELETING,
            onPrimaryActionClick = {
                // Outside the form the primary action just closes the dialog.
                if (mode == AssistanceProfileAlertMode.FORM) {
                    // Decides between add and update from the alert that is current at click time,
                    // not from this call's arguments. A type switch that set selectedProfile to
                    // null therefore makes the next submit an add.
                    if (state.alertModel?.selectedProfile == null) {
                        viewModelScope.launch { addAssistanceProfile(token) }
                    } else {
                        viewModelScope.launch { updateAssistanceProfile(token) }
                    }
                } else {
                    resetState()
                }
            },
            onDismiss = {
                resetState()
            },
            onFormChange = { form ->
                state.alertModel?.let { alert ->
                    state = state.copy(
                        alertModel = buildAlertModel(
                            token = token,
                            mode = alert.mode,
                            action = alert.action,
                            messageRes = alert.messageRes,
                            formModel = form,
                        ),
                    )
                }
            },
            onRetryClick = {
                when (state.alertModel?.action) {
                    // Repeats the step recorded in the current alert's action. LOAD uses
                    // getAssistanceProfile, which keeps the loaded lists, rather than the initial
                    // load, which clears them.
                    AssistanceProfileRetryAction.LOAD -> viewModelScope.launch { getAssistanceProfile(token) }
                    AssistanceProfileRetryAction.ADD -> viewModelScope.launch { addAssistanceProfile(token) }
                    AssistanceProfileRetryAction.UPDATE -> viewModelScope.launch { updateAssistanceProfile(token) }
                    // Delete retries with the type of the alert's form, which showServerError and
                    // showNetworkError carry over.
                    AssistanceProfileRetryAction.DELETE -> viewModelScope.launch { deleteAssistanceProfile(token) }
                    // No alert means there is nothing to retry.
                    null -> Unit
                }
            },
            onProfileTypeSelected = { type ->
                state.alertModel?.let { alert ->
                    val profile = when (type) {
                        // Switching type shows that type's loaded profile, or null when the user
                        // has none of that type.
                        AssistanceProfileType.DONOR -> alert.donorProfile
                        AssistanceProfileType.BENEFICIARY -> alert.beneficiaryProfile
                    }
                    // A missing profile gives a blank form of the chosen type.
                    val form = profile?.toForm() ?: AssistanceProfileFormModel(profileType = type)

                    // selectedProfile changes with the type, which switches the title, the confirm
                    // label and whether submit adds or updates.
                    state = state.copy(
                        alertModel = buildAlertModel(
                            token = token,
                            mode = alert.mode,
                            action = alert.action,
                            messageRes = alert.messageRes,
                            selectedProfile = profile,
                            formModel = form,
                        ),
                    )

                    // Only a stored province, an id above 0, triggers a city load; with 0 no
                    // request is made.
                    if (form.provinceId > 0) {
                        loadCities(form.provinceId, token)
                    }
                }
            },
            onProvinceSelected = { provinceId ->
                loadCities(provinceId, token)
            },
            onRetryProvincesClick = {
                loadProvinces(token)
            },
            onRetryCitiesClick = {
                state.alertModel?.let { alert ->
                    loadCities(alert.selectedProvinceId, token)
                }
            },
            onDeleteClick = {
                viewModelScope.launch { deleteAssistanceProfile(token) }
            },
        )
    }

    /**
     * Sends a new profile built from the alert's form and shows the outcome.
     */
    private suspend fun addAssistanceProfile(token: String) {
        // No alert means there is nothing to submit.
        val oldAlert = state.alertModel ?: return
        // The form is read once here, so edits made while the request runs are not part of the
        // request.
        val form = oldAlert.formModel

        // SUBMITTING hides the title, subtitle and both action areas; provinces, cities and flags
        // carry over through the defaults.
        state = state.copy(
            alertModel = buildAlertModel(
                token = token,
                mode = AssistanceProfileAlertMode.SUBMITTING,
                action = AssistanceProfileRetryAction.ADD,
                messageRes = R.string.assistance_profile_submit_loading,
                donorProfile = oldAlert.donorProfile,
                beneficiaryProfile = oldAlert.beneficiaryProfile,
                selectedProfile = oldAlert.selectedProfile,
                formModel = form,
            ),
        )

        val profileType = form.profileType
        val isDonor = profileType == AssistanceProfileType.DONOR
        // AssistanceProfileType has exactly the two values matched in onProfileTypeSelected's
        // exhaustive when, so exactly one of these flags is true.
        val isBeneficiary = profileType == AssistanceProfileType.BENEFICIARY

        // Donor-only fields are sent only for a donor, and need fields only for a beneficiary.
        // The other group is null. The shared fields are always sent; the dialog submits only
        // after the user has accepted the matching terms.
        val request = AddAssistanceProfileRequest(
            profileType = profileType.value,
            provinceId = form.provinceId,
            cityId = form.cityId,
            contactMethod = form.contactMethod.value,
            contactPolicy = form.contactPolicy.value,
            description = form.description,
            donorKind = form.donorKind.value.takeIf { isDonor },
            donorHelpType = form.donorHelpType.value.takeIf { isDonor },
            donorPreferredCategory = form.donorPreferredCategory.value.takeIf { isDonor },
            donorLocationScope = form.donorLocationScope.value.takeIf { isDonor },
            donorBudgetRange = form.donorBudgetRange.value.takeIf { isDonor },
            donorIsAnonymous = form.donorIsAnonymous.takeIf { isDonor },
            needCategory = form.beneficiaryNeedCategory.value.takeIf { isBeneficiary },
            needTitle = form.beneficiaryNeedTitle.takeIf { isBeneficiary },
            needDescription = form.beneficiaryNeedDescription.takeIf { isBeneficiary },
            needUrgency = form.beneficiaryNeedUrgency.value.takeIf { isBeneficiary },
            needAmountEstimated = form.beneficiaryNeedAmount.takeIf { isBeneficiary },
            acceptMatchingConsent = true,
        )

        // A call failure shows the network error and a false status the server error, both with
        // ADD, so a retry resubmits the carried-over form.
        mainUseCases.addAssistanceProfileUseCase(
            token = token,
            profile = request,
        ).onSuccess { response ->
            if (response.status) {
                // The server's copy of the new profile. It may be null, in which case both stored
                // profiles stay as they were.
                val addedProfile = response.profile
                // The type string in the response decides which slot the new profile fills.
                // Example: adding a beneficiary while a donor exists keeps the donor and stores
                // the new beneficiary.
                val newDonorProfile = if (addedProfile?.profileType == "donor") {
                    addedProfile
                } else {
                    oldAlert.donorProfile
                }

                val newBeneficiaryProfile = if (addedProfile?.profileType == "beneficiary") {
                    addedProfile
                } else {
                    oldAlert.beneficiaryProfile
                }

                // The form is rebuilt from the server's profile when one came back; otherwise the
                // submitted form stays. Setting selectedProfile to the new profile makes a later
                // FORM alert treat it as an edit.
                state = state.copy(
                    alertModel = buildAlertModel(
                        token = token,
                        mode = AssistanceProfileAlertMode.SUCCESS,
                        action = AssistanceProfileRetryAction.ADD,
                        messageRes = R.string.assistance_profile_success_add_message,
                        donorProfile = newDonorProfile,
                        beneficiaryProfile = newBeneficiaryProfile,
                        selectedProfile = addedProfile,
                        formModel = addedProfile?.toForm() ?: form,
                    ),
                )
            } else {
                showServerError(token, AssistanceProfileRetryAction.ADD)
            }
        }.onFailure {
            showNetworkError(token, AssistanceProfileRetryAction.ADD)
        }
    }

    /**
     * The update request has no profileType and no consent. The type goes to the use case as a
     * separate argument and selects which profile is changed.
     */
    private suspend fun updateAssistanceProfile(token: String) {
        // Sends the form as an update of the profile of the form's type.
        val oldAlert = state.alertModel ?: return
        val form = oldAlert.formModel

        // Same SUBMITTING step as the add path, with UPDATE as the retry action.
        state = state.copy(
            alertModel = buildAlertModel(
                token = token,
                mode = AssistanceProfileAlertMode.SUBMITTING,
                action = AssistanceProfileRetryAction.UPDATE,
                messageRes = R.string.assistance_profile_submit_loading,
                donorProfile = oldAlert.donorProfile,
                beneficiaryProfile = oldAlert.beneficiaryProfile,
                selectedProfile = oldAlert.selectedProfile,
                formModel = form,
            ),
        )

        val profileType = form.profileType
        val isDonor = profileType == AssistanceProfileType.DONOR
        val isBeneficiary = profileType == AssistanceProfileType.BENEFICIARY

        // Fields are chosen by type exactly as in the add request, with the other type's group
        // left null.
        val request = UpdateAssistanceProfileRequest(
            provinceId = form.provinceId,
            cityId = form.cityId,
            contactMethod = form.contactMethod.value,
            contactPolicy = form.contactPolicy.value,
            description = form.description,
            donorKind = form.donorKind.value.takeIf { isDonor },
            donorHelpType = form.donorHelpType.value.takeIf { isDonor },
            donorPreferredCategory = form.donorPreferredCategory.value.takeIf { isDonor },
            donorLocationScope = form.donorLocationScope.value.takeIf { isDonor },
            donorBudgetRange = form.donorBudgetRange.value.takeIf { isDonor },
            donorIsAnonymous = form.donorIsAnonymous.takeIf { isDonor },
            needCategory = form.beneficiaryNeedCategory.value.takeIf { isBeneficiary },
            needTitle = form.beneficiaryNeedTitle.takeIf { isBeneficiary },
            needDescription = form.beneficiaryNeedDescription.takeIf { isBeneficiary },
            needUrgency = form.beneficiaryNeedUrgency.value.takeIf { isBeneficiary },
            needAmountEstimated = form.beneficiaryNeedAmount.takeIf { isBeneficiary },
        )

        // profileType.value selects the profile to update. Failures lead to the network or server
        // error with UPDATE as the retry action.
        mainUseCases.updateAssistanceProfileUseCase(
            token = token,
            profileType = profileType.value,
            profile = request,
        ).onSuccess { response ->
            if (response.status) {
                val updatedProfile = response.profile
                // As in the add path, the response's type string decides which stored profile is
                // replaced, and a null profile leaves both unchanged.
                val newDonorProfile = if (updatedProfile?.profileType == "donor") {
                    updatedProfile
                } else {
                    oldAlert.donorProfile
                }

                val newBeneficiaryProfile = if (updatedProfile?.profileType == "beneficiary") {
                    updatedProfile
                } else {
                    oldAlert.beneficiaryProfile
                }

                // selectedProfile becomes the server's copy, which may be null if none came back,
                // and the form is rebuilt from it when present.
                state = state.copy(
                    alertModel = buildAlertModel(
                        token = token,
                        mode = AssistanceProfileAlertMode.SUCCESS,
                        action = AssistanceProfileRetryAction.UPDATE,
                        messageRes = R.string.assistance_profile_success_update_message,
                        donorProfile = newDonorProfile,
                        beneficiaryProfile = newBeneficiaryProfile,
                        selectedProfile = updatedProfile,
                        formModel = updatedProfile?.toForm() ?: form,
                    ),
                )
            } else {
                showServerError(token, AssistanceProfileRetryAction.UPDATE)
            }
        }.onFailure {
            showNetworkError(token, AssistanceProfileRetryAction.UPDATE)
        }
    }

    /**
     * Deletes the profile of the form's current type and shows the result.
     */
    private suspend fun deleteAssistanceProfile(token: String) {
        val oldAlert = state.alertModel ?: return
        // The type to delete is taken from the form, the one the dialog is showing.
        val form = oldAlert.formModel

        // DELETING hides the title, subtitle and actions, as SUBMITTING does.
        state = state.copy(
            alertModel = buildAlertModel(
                token = token,
                mode = AssistanceProfileAlertMode.DELETING,
                action = AssistanceProfileRetryAction.DELETE,
                messageRes = R.string.assistance_profile_delete_loading_title,
                donorProfile = oldAlert.donorProfile,
                beneficiaryProfile = oldAlert.beneficiaryProfile,
                selectedProfile = oldAlert.selectedProfile,
                formModel = form,
            ),
        )

        // A call failure or a false status leads to the network or server error with DELETE, so a
        // retry repeats the delete for the same form type.
        mainUseCases.deleteAssistanceProfileUseCase(
            token = token,
            profileType = form.profileType.value,
        ).onSuccess { response ->
            if (response.status) {
                val deletedType = form.profileType

                // On success only the deleted type's profile is removed, selectedProfile becomes
                // null and the form resets to a blank one of the same type.
                state = state.copy(
                    alertModel = buildAlertModel(
                        token = token,
                        mode = AssistanceProfileAlertMode.SUCCESS,
                        action = AssistanceProfileRetryAction.DELETE,
                        messageRes = R.string.assistance_profile_success_delete_message,
                        donorProfile = oldAlert.donorProfile.takeIf {
                            // Example: deleting DONOR while both profiles exist clears the donor
                            // and keeps the beneficiary; deleting BENEFICIARY does the reverse.
                            deletedType != AssistanceProfileType.DONOR
                        },
                        beneficiaryProfile = oldAlert.beneficiaryProfile.takeIf {
                            deletedType != AssistanceProfileType.BENEFICIARY
                        },
                        selectedProfile = null,
                        formModel = AssistanceProfileFormModel(
                            profileType = deletedType,
                        ),
                    ),
                )
            } else {
                showServerError(token, AssistanceProfileRetryAction.DELETE)
            }
        }.onFailure {
            showNetworkError(token, AssistanceProfileRetryAction.DELETE)
        }
    }

    /**
     * Replaces the whole state with a default one; dismiss calls it, and so does the primary
     * button outside FORM. Coroutines already launched are not cancelled, and their handlers act
     * on whatever state they find when they resume.
     */
    fun resetState() {
        state = AssistanceProfileState()
    }

    /**
     * Switches to NETWORK_ERROR while keeping the profiles and form, so a retry can resend them.
     * Other fields carry over through buildAlertModel's defaults, and secondary messages are
     * cleared.
     */
    private fun showNetworkError(
        token: String,
        action: AssistanceProfileRetryAction,
    ) {
        // May be null; then the profiles are null and the form is blank.
        val oldAlert = state.alertModel

        state = state.copy(
            alertModel = buildAlertModel(
                token = token,
                mode = AssistanceProfileAlertMode.NETWORK_ERROR,
                action = action,
                messageRes = R.string.assistance_profile_network_error_message,
                donorProfile = oldAlert?.donorProfile,
                beneficiaryProfile = oldAlert?.beneficiaryProfile,
                selectedProfile = oldAlert?.selectedProfile,
                formModel = oldAlert?.formModel ?: AssistanceProfileFormModel(),
            ),
        )
    }

    /**
     * Used when the server answered with status false. Otherwise it works like showNetworkError,
     * with SERVER_ERROR and its message.
     */
    private fun showServerError(
        token: String,
        action: AssistanceProfileRetryAction,
    ) {
        val oldAlert = state.alertModel

        state = state.copy(
            alertModel = buildAlertModel(
                token = token,
                mode = AssistanceProfileAlertMode.SERVER_ERROR,
                action = action,
                messageRes = R.string.assistance_profile_server_error_message,
                donorProfile = oldAlert?.donorProfile,
                beneficiaryProfile = oldAlert?.beneficiaryProfile,
                selectedProfile = oldAlert?.selectedProfile,
                formModel = oldAlert?.formModel ?: AssistanceProfileFormModel(),
            ),
        )
    }
}
