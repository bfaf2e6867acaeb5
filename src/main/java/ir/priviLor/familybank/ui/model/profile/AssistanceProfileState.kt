/*
 * Defines the assistance profile dialog's request event, its screen state and the model that draws
 * the dialog. The mode decides what the dialog shows, and the retry action records which request
 * the retry button repeats. The model carries both the texts to show, as resource ids, and the
 * callbacks its controls call. The form, the loaded donor and beneficiary profiles, and the
 * province and city lists all travel inside the model.
 */
package ir.priviLor.familybank.ui.model.profile

import ir.priviLor.familybank.domain.model.response.locations.cities.City
import ir.priviLor.familybank.domain.model.response.locations.provinces.Province
import ir.priviLor.familybank.domain.model.response.profile.Profile

sealed class AssistanceProfileEvent {
    /**
     * Carries the signed-in user's token for the dialog's requests.
     */
    data class OpenAssistanceProfileAlertDialog(val token: String) : AssistanceProfileEvent()
}

/** alertModel is the open dialog (null: closed). */
data class AssistanceProfileState(
    val alertModel: AssistanceProfileAlertModel? = null,
    val hasAnyProfile: Boolean = false,
)

/**
 * The dialog is in exactly one of these modes at a time.
 */
enum class AssistanceProfileAlertMode { LOADING, FORM, SUBMITTING, DELETING, SUCCESS, NETWORK_ERROR, SERVER_ERROR }

/** What the retry button repeats. */
enum class AssistanceProfileRetryAction { LOAD, ADD, UPDATE, DELETE }

/** The whole dialog: what it shows and what its controls call (built by AssistanceProfileViewModel). */
data class AssistanceProfileAlertModel(
    val mode: AssistanceProfileAlertMode,
    val action: AssistanceProfileRetryAction,
    val titleRes: Int?,
    val subtitleRes: Int?,
    val messageRes: Int?,
    val secondaryMessageRes: Int?,
    val confirmRes: Int?,
    val isEnabled: Boolean,
    val isDismissible: Boolean,
    val showActions: Boolean,
    val showCloseAction: Boolean,
    val formModel: AssistanceProfileFormModel,
    val donorProfile: Profile?,
    val beneficiaryProfile: Profile?,
    val selectedProfile: Profile?,
    val provinces: List<Province>,
    val cities: List<City>,
    val selectedProvinceId: Int,
    val onDismiss: () -> Unit,
    val onPrimaryActionClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onRetryClick: () -> Unit,
    val onRetryProvincesClick: () -> Unit,
    val onRetryCitiesClick: () -> Unit,
    val onFormChange: (AssistanceProfileFormModel) -> Unit,
    val onProfileTypeSelected: (AssistanceProfileType) -> Unit,
    val onProvinceSelected: (Int) -> Unit,
)
