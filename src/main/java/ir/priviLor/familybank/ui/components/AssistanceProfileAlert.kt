/*
 * Draws the donor/beneficiary profile dialog from one AssistanceProfileAlertModel, whose mode
 * chooses between the editable form and a status view. The status view shows an icon, the model's
 * texts and retry/close buttons. The form holds no profile data of its own: each edit builds a
 * copy of formModel and hands it to onFormChange, so the values it shows come back through the
 * next model. Only the terms checkbox, the missing-fields flag and each picker's open flag live in
 * local Compose state. The label functions at the end map every enum entry to its string resource.
 */
package ir.priviLor.familybank.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.composables.ComposeSlotLambda
import ir.priviLor.familybank.R
import ir.priviLor.familybank.domain.model.response.locations.cities.City
import ir.priviLor.familybank.domain.model.response.locations.provinces.Province
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileAlertMode
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileAlertModel
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileFormModel
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileType
import ir.priviLor.familybank.ui.model.profile.ContactMethod
import ir.priviLor.familybank.ui.model.profile.DonorBudgetRange
import ir.priviLor.familybank.ui.model.profile.DonorHelpType
import ir.priviLor.familybank.ui.model.profile.DonorKind
import ir.priviLor.familybank.ui.model.profile.DonorLocationScope
import ir.priviLor.familybank.ui.model.profile.NeedCategory
import ir.priviLor.familybank.ui.model.profile.NeedUrgency

/** The icon over the dialog's message: busy, done or failed. */
enum class AssistanceProfileAlertVisualType { LOADING, SUCCESS, ERROR }

/**
 * Draws a fixed 40dp icon and adds that size to the caller's modifier; it has no content
 * description, so screen readers skip it.
 */
@Composable
fun AssistanceProfileAlertVisual(visualType: AssistanceProfileAlertVisualType, modifier: Modifier) {
    // Refresh stands for busy, CheckCircle for done and Warning for failed.
    val icon = when (visualType) {
        AssistanceProfileAlertVisualType.LOADING -> Icons.Filled.Refresh
        AssistanceProfileAlertVisualType.SUCCESS -> Icons.Filled.CheckCircle
        AssistanceProfileAlertVisualType.ERROR -> Icons.Filled.Warning
    }
    // Only ERROR uses the theme's error color; LOADING and SUCCESS both use primary.
    val tint = if (visualType == AssistanceProfileAlertVisualType.ERROR) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
    Icon(icon, contentDescription = null, tint = tint, modifier = modifier.size(40.dp))
}

/**
 * The donor/beneficiary profile dialog of [model] (AssistanceProfileViewModel's alert). The form
 * is sent only when a province and a city are chosen, a beneficiary's need has a title and the
 * matching terms are accepted; otherwise it says what is missing.
 */
@Composable
fun AssistanceProfileAlert(model: AssistanceProfileAlertModel) {
    // Tapping outside the dialog or pressing back does nothing unless showCloseAction is true, so
    // the dialog cannot be dismissed while that flag is off.
    Dialog(onDismissRequest = { if (model.showCloseAction) model.onDismiss() }) {
        Surface(shape = MaterialTheme.shapes.large, modifier = Modifier.fillMaxWidth()) {
            Column(
                Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // FORM shows no icon. Both error modes share the warning icon, and every mode not
                // named here falls into else and shows the busy icon.
                val visual = when (model.mode) {
                    AssistanceProfileAlertMode.FORM -> null
                    AssistanceProfileAlertMode.SUCCESS -> AssistanceProfileAlertVisualType.SUCCESS
                    AssistanceProfileAlertMode.NETWORK_ERROR, AssistanceProfileAlertMode.SERVER_ERROR -> AssistanceProfileAlertVisualType.ERROR
                    else -> AssistanceProfileAlertVisualType.LOADING
                }
                visual?.let { AssistanceProfileAlertVisual(it, Modifier) }
                // Each of the four texts is optional, and a null resource id simply drops that
                // line. Only the secondary message uses the error color.
                model.titleRes?.let { Text(stringResource(it), style = MaterialTheme.typography.titleMedium) }
                model.subtitleRes?.let { Text(stringResource(it), style = MaterialTheme.typography.bodySmall) }
                model.messageRes?.let { Text(stringResource(it), style = MaterialTheme.typography.bodyMedium) }
                model.secondaryMessageRes?.let { Text(stringResource(it), color = MaterialTheme.colorScheme.error) }
                // In FORM mode the form brings its own buttons, so showActions is ignored there.
                if (model.mode == AssistanceProfileAlertMode.FORM) {
                    AssistanceProfileForm(model)
                } else if (model.showActions) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Retry is hidden after a success. The Close button calls
                        // onPrimaryActionClick rather than onDismiss, so the model decides what
                        // closing means in each mode.
                        if (model.mode != AssistanceProfileAlertMode.SUCCESS) {
                            OutlinedButton(onClick = model.onRetryClick) { Text(stringResource(R.string.assistance_profile_retry)) }
                        }
                        Button(onClick = model.onPrimaryActionClick) { Text(stringResource(R.string.assistance_profile_close)) }
                    }
                }
            }
        }
    }
}

/** The alert's buttons by weight: a filled, an outlined and a text button with [label]. */
@Composable
fun ProfileAlertPrimaryButton(modifier: Modifier, label: String, onClick: () -> Unit, enabled: Boolean) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(label) }
}

@Composable
fun ProfileAlertSecondaryButton(modifier: Modifier, label: String, onClick: () -> Unit, enabled: Boolean) {
    OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) { Text(label) }
}

@Composable
fun ProfileAlertTextButton(modifier: Modifier, label: String, onClick: () -> Unit, enabled: Boolean) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) { Text(label) }
}

/** A titled section of the assistance profile alert: its title, a subtitle under it, then [content]. */
@Composable
fun ProfileAlertSection(title: String, subtitle: String, modifier: Modifier, content: @Composable () -> Unit) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        content()
    }
}

/**
 * Casts a ComposeSlotLambda slot to a composable label function. Because the cast is suppressed
 * and unchecked, the slot's real parameter and return types are not verified here.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> slotLabel(index: Int) = ComposeSlotLambda(index) as @Composable (T) -> String

/**
 * Same cast as slotLabel, but to row content for the profile-type buttons.
 */
@Suppress("UNCHECKED_CAST")
private fun rowSlot(index: Int) = ComposeSlotLambda(index) as @Composable RowScope.() -> Unit

@Composable
private fun AssistanceProfileForm(model: AssistanceProfileAlertModel) {
    val form = model.formModel
    val change = model.onFormChange
    // Terms start accepted when editing an existing profile and unaccepted when adding a new one.
    // Since remember has no key, this first value persists across recompositions.
    var termsAccepted by remember { mutableStateOf(model.selectedProfile != null) }
    // This flag changes only when the primary button is tapped. The warning therefore stays
    // visible after the fields are filled in, until the next tap.
    var showMissing by remember { mutableStateOf(false) }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        AssistanceProfileType.entries.forEach { type ->
            val content = rowSlot(if (type == AssistanceProfileType.DONOR) 22 else 23)
            // The selected type is a filled button that does nothing on tap; only the other type's
            // outlined button reports a change.
            if (form.profileType == type) Button(onClick = {}, content = content)
            else OutlinedButton(onClick = { model.onProfileTypeSelected(type) }, content = content)
        }
    }
    // The shown province is the one whose id matches form.provinceId. An id of 0, or one not found
    // in the list, leaves it null, and the picker then shows its title.
    ProfilePicker(
        stringResource(R.string.assistance_profile_province), model.provinces, model.provinces.firstOrNull { it.id == form.provinceId },
        slotLabel<Province>(13),
    ) { province ->
        change(form.copy(provinceId = province.id, cityId = 0))
        // The chosen id is reported to the model after the form change has been handed on.
        model.onProvinceSelected(province.id)
    }
    ProfilePicker(
        stringResource(R.string.assistance_profile_city), model.cities, model.cities.firstOrNull { it.id == form.cityId },
        slotLabel<City>(14),
    ) { change(form.copy(cityId = it.id)) }
    // These pickers have an empty title, so when their choice is null the button shows no text.
    ProfilePicker("", ContactMethod.entries, form.contactMethod, slotLabel(12)) { change(form.copy(contactMethod = it)) }
    if (form.profileType == AssistanceProfileType.DONOR) {
        // The donor-only fields; switching to beneficiary hides them but does not clear them from
        // the form here.
        ProfilePicker("", DonorKind.entries, form.donorKind, slotLabel(17)) { change(form.copy(donorKind = it)) }
        ProfilePicker("", DonorHelpType.entries, form.donorHelpType, slotLabel(18)) { change(form.copy(donorHelpType = it)) }
        ProfilePicker("", NeedCategory.entries, form.donorPreferredCategory, slotLabel(19)) { change(form.copy(donorPreferredCategory = it)) }
        ProfilePicker("", DonorLocationScope.entries, form.donorLocationScope, slotLabel(20)) { change(form.copy(donorLocationScope = it)) }
        ProfilePicker("", DonorBudgetRange.entries, form.donorBudgetRange, slotLabel(21)) { change(form.copy(donorBudgetRange = it)) }
    } else {
        ProfilePicker("", NeedCategory.entries, form.beneficiaryNeedCategory, slotLabel(15)) { change(form.copy(beneficiaryNeedCategory = it)) }
        ProfilePicker("", NeedUrgency.entries, form.beneficiaryNeedUrgency, slotLabel(16)) { change(form.copy(beneficiaryNeedUrgency = it)) }
        // A null need title shows as empty. Typing stores the text even when it is blank, and a
        // blank title still fails the required check.
        OutlinedTextField(
            form.beneficiaryNeedTitle.orEmpty(), { change(form.copy(beneficiaryNeedTitle = it)) },
            label = { Text(stringResource(R.string.assistance_profile_need_title_hint)) }, modifier = Modifier.fillMaxWidth(),
        )
    }
    OutlinedTextField(
        form.description.orEmpty(), { change(form.copy(description = it)) },
        label = { Text(stringResource(R.string.assistance_profile_description_hint)) }, modifier = Modifier.fillMaxWidth(),
    )
    // The whole row toggles the terms flag. Passing null as the checkbox's change handler leaves
    // the tap to the row, so the state is never flipped twice.
    Row(Modifier.clickable { termsAccepted = !termsAccepted }, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(termsAccepted, null)
        Text(stringResource(R.string.assistance_profile_accept_terms))
    }
    if (showMissing) Text(stringResource(R.string.assistance_profile_required_fields), color = MaterialTheme.colorScheme.error)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = model.onDismiss) { Text(stringResource(R.string.assistance_profile_close)) }
        // Delete is offered only when an existing profile is being edited.
        if (model.selectedProfile != null) {
            OutlinedButton(onClick = model.onDeleteClick) { Text(stringResource(R.string.assistance_profile_action_delete)) }
        }
        // Validates only on tap. For example, with terms accepted, provinceId 3 and cityId 0,
        // showMissing becomes true and onPrimaryActionClick is not called. A null confirmRes falls
        // back to the add label.
        Button(onClick = {
            showMissing = !termsAccepted || form.lacksRequiredField()
            if (!showMissing) model.onPrimaryActionClick()
        }) { Text(stringResource(model.confirmRes ?: R.string.assistance_profile_action_add)) }
    }
}

/**
 * Province and city ids must be positive, and a beneficiary also needs a need title that is not
 * blank; donors have no extra required field. For example, a beneficiary whose title is only
 * spaces counts as missing a field.
 */
private fun AssistanceProfileFormModel.lacksRequiredField() = provinceId <= 0 || cityId <= 0 ||
    (profileType == AssistanceProfileType.BENEFICIARY && beneficiaryNeedTitle.isNullOrBlank())

/** A field that shows its choice and, when tapped, the options under it. */
@Composable
private fun <T> ProfilePicker(title: String, options: List<T>, selected: T?, label: @Composable (T) -> String, onSelect: (T) -> Unit) {
    // Each picker keeps its own open flag. Tapping the button toggles the list, and picking an
    // option closes it before reporting the option.
    var open by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        OutlinedButton(onClick = { open = !open }, modifier = Modifier.fillMaxWidth()) {
            Text(if (selected != null) label(selected) else title)
        }
        // The options are shown inline under the button, not in a popup, so a long list grows the
        // dialog's scrolling column.
        if (open) options.forEach { option ->
            Text(
                label(option),
                Modifier.fillMaxWidth().clickable { open = false; onSelect(option) }.padding(8.dp),
            )
        }
    }
}

/**
 * Each label function is a when expression over its enum, so it must cover every entry; adding an
 * entry without a string stops the build.
 */
@Composable
fun contactMethodLabel(method: ContactMethod): String = stringResource(
    when (method) {
        ContactMethod.APP -> R.string.contact_method_app
        ContactMethod.PHONE -> R.string.contact_method_phone
        ContactMethod.SMS -> R.string.contact_method_sms
        ContactMethod.WHATSAPP -> R.string.contact_method_whatsapp
    },
)

@Composable
fun needCategoryLabel(category: NeedCategory): String = stringResource(
    when (category) {
        NeedCategory.LIVELIHOOD -> R.string.need_category_livelihood
        NeedCategory.HOUSING -> R.string.need_category_housing
        NeedCategory.MEDICAL -> R.string.need_category_medical
        NeedCategory.EDUCATION -> R.string.need_category_education
        NeedCategory.JOB -> R.string.need_category_job
        NeedCategory.DEBT -> R.string.need_category_debt
        NeedCategory.OTHER -> R.string.need_category_other
    },
)

@Composable
fun needUrgencyLabel(urgency: NeedUrgency): String = stringResource(
    when (urgency) {
        NeedUrgency.LOW -> R.string.need_urgency_low
        NeedUrgency.MEDIUM -> R.string.need_urgency_medium
        NeedUrgency.HIGH -> R.string.need_urgency_high
        NeedUrgency.CRITICAL -> R.string.need_urgency_critical
    },
)

@Composable
fun donorKindLabel(kind: DonorKind): String = stringResource(
    when (kind) {
        DonorKind.INDIVIDUAL -> R.string.donor_kind_individual
        DonorKind.ORGANIZATION -> R.string.donor_kind_organization
        DonorKind.GROUP -> R.string.donor_kind_group
    },
)

@Composable
fun donorHelpTypeLabel(type: DonorHelpType): String = stringResource(
    when (type) {
        DonorHelpType.FINANCIAL -> R.string.donor_help_type_financial
        DonorHelpType.NON_CASH -> R.string.donor_help_type_non_cash
        DonorHelpType.LOAN_SUPPORT -> R.string.donor_help_type_loan_support
        DonorHelpType.JOB -> R.string.donor_help_type_job
        DonorHelpType.EDUCATION -> R.string.donor_help_type_education
        DonorHelpType.MEDICAL -> R.string.donor_help_type_medical
        DonorHelpType.CONSULTATION -> R.string.donor_help_type_consultation
        DonorHelpType.OTHER -> R.string.donor_help_type_other
    },
)

@Composable
fun donorLocationScopeLabel(scope: DonorLocationScope): String = stringResource(
    when (scope) {
        DonorLocationScope.CITY -> R.string.donor_location_scope_city
        DonorLocationScope.PROVINCE -> R.string.donor_location_scope_province
        DonorLocationScope.COUNTRY -> R.string.donor_location_scope_country
    },
)

@Composable
fun donorBudgetRangeLabel(range: DonorBudgetRange): String = stringResource(
    when (range) {
        DonorBudgetRange.NOT_SPECIFIED -> R.string.donor_budget_range_not_specified
        DonorBudgetRange.UNDER_5M -> R.string.donor_budget_range_under_5m
        DonorBudgetRange.BETWEEN_5_20M -> R.string.donor_budget_range_5_20m
        DonorBudgetRange.BETWEEN_20_50M -> R.string.donor_budget_range_20_50m
        DonorBudgetRange.ABOVE_50M -> R.string.donor_budget_range_above_50m
    },
)
