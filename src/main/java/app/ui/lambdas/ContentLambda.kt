/*
 * Packs the arguments of one of four composable UIs into an object that Compose can call as a
 * parameterless composable lambda. A private primary constructor holds every field with a default.
 * Each public secondary constructor fills only its own variant's fields and fixes the type tag: 0
 * for a checkbox row, 1 for the subscription alert, 2 for the vertical content item and 3 for the
 * loan-details dialog. On invoke, the tag picks the branch that renders, so fields that belong to
 * other variants keep their defaults and that branch does not read them.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.screen.plans.ShowSubscriptionAlert
import ir.privilor.ai_domain.model.response.Content
import ir.privilor.ai_presentation.components.ContentVerticalItem
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.GetLoanDetailsResponse
import ir.privilor.lottery_fund_presentation.components.LoanDetailsAlertDialog

/**
 * The primary constructor is private, so every instance comes from a secondary constructor and its
 * type matches the fields that constructor set. Adding a variant needs both a new constructor and
 * a new when branch.
 */
class ContentLambda private constructor(
    //Multi-function lambdas
    val type: Int,
    val spacing: Spacing? = null,
    val isChecked: Boolean = false,
    val onCheckedChange: ((Boolean) -> Unit)? = null,
    val isButtonEnabled: Boolean = false,
    val colorScheme: ColorScheme? = null,
    val checkboxText: String = "",
    val checkBoxDescription: String = "",
    val plans: List<Any?> = emptyList(),
    val clearFundFieldsAfterSubscription: () -> Unit = {},
    val navigateBack: () -> Unit = {},
    val openFundEndpoints: () -> Unit = {},
    val modifier: Modifier = Modifier,
    val title: String = "",
    val contents: List<Content?>? = null,
    val content: Content? = null,
    val resendOtp: (Any?, Any?, Any?, Any?, Any?, Any?) -> Unit = { _, _, _, _, _, _ -> },
    val details: GetLoanDetailsResponse? = null,
    val payInstallment: (String) -> Unit = {},
    val installmentNumberText: String = "",
    val onDismissRequest: () -> Unit = {},
) : @Composable () -> Unit {
    // Any tag other than 0, 1 or 2 falls to the loan dialog branch, which needs details to be
    // non-null or the !! throws.
    @Composable
    override fun invoke() = when (type) {
        // Checkbox row: spacing must be non-null here or the !! throws. After that first !! the
        // smart cast lets later spacing reads skip the check. Padding is asymmetric: medium at the
        // start, giant at the end, and tiny above and below.
        0 -> Row(
            modifier = Modifier.padding(
                start = spacing!!.medium.sdp,
                top = spacing.tiny.sdp,
                end = spacing.giant.sdp,
                bottom = spacing.tiny.sdp,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The type-0 constructor always passes a non-null onCheckedChange. A null callback
            // could only come through the private constructor.
            Checkbox(
                checked = isChecked,
                onCheckedChange = onCheckedChange,
                enabled = isButtonEnabled,
            )
            // weight(1f) gives the text column all the width left after the checkbox, so long text
            // ellipsizes instead of widening the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp),
            ) {
                // The title colour depends on isButtonEnabled. Both branches assert colorScheme
                // with !!, so the description below can read it without another check.
                Text(
                    text = checkboxText,
                    color = if (isButtonEnabled) colorScheme!!.q else colorScheme!!.s,
                    fontWeight = FontWeight.q,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.m,
                )
                // The description may take two lines before the ellipsis; the title takes only
                // one.
                Text(
                    text = checkBoxDescription,
                    color = colorScheme.s,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.o,
                )
            }
        }

        // Arguments are passed by position, so their order must match ShowSubscriptionAlert's
        // parameter list.
        1 -> ShowSubscriptionAlert(
            plans,
            isChecked,
            isButtonEnabled,
            clearFundFieldsAfterSubscription,
            navigateBack,
            openFundEndpoints,
            modifier,
        )

        // These arguments are also positional. contents and content may be null and are passed on
        // unchanged.
        2 -> ContentVerticalItem(
            modifier,
            isChecked,
            title,
            contents,
            content,
            isButtonEnabled,
            resendOtp,
        )

        else -> LoanDetailsAlertDialog(
            isChecked,
            title,
            isButtonEnabled,
            details!!,
            payInstallment,
            installmentNumberText,
            onDismissRequest,
        )
    }

    // Checkbox-row variant: every field that branch 0 reads arrives here as a non-null parameter,
    // so the !! checks in invoke cannot fail for objects built this way.
    constructor(
        spacing: Spacing,
        isChecked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        isButtonEnabled: Boolean,
        colorScheme: ColorScheme,
        checkboxText: String,
        checkBoxDescription: String,
    ) : this(
        type = 0,
        spacing = spacing,
        isChecked = isChecked,
        onCheckedChange = onCheckedChange,
        isButtonEnabled = isButtonEnabled,
        colorScheme = colorScheme,
        checkboxText = checkboxText,
        checkBoxDescription = checkBoxDescription,
    )

    // changed: recomposition flags, not used here
    constructor(
        plans: List<Any?>,
        isChecked: Boolean,
        isButtonEnabled: Boolean,
        clearFundFieldsAfterSubscription: () -> Unit,
        navigateBack: () -> Unit,
        openFundEndpoints: () -> Unit,
        modifier: Modifier,
        changed: Int,
    ) : this(
        type = 1,
        plans = plans,
        isChecked = isChecked,
        isButtonEnabled = isButtonEnabled,
        clearFundFieldsAfterSubscription = clearFundFieldsAfterSubscription,
        navigateBack = navigateBack,
        openFundEndpoints = openFundEndpoints,
        modifier = modifier,
    )

    // changed: recomposition flags, not used here
    constructor(
        modifier: Modifier,
        isChecked: Boolean,
        title: String,
        contents: List<Content?>?,
        content: Content?,
        isButtonEnabled: Boolean,
        resendOtp: (Any?, Any?, Any?, Any?, Any?, Any?) -> Unit,
        changed: Int,
    ) : this(
        type = 2,
        modifier = modifier,
        isChecked = isChecked,
        title = title,
        contents = contents,
        content = content,
        isButtonEnabled = isButtonEnabled,
        resendOtp = resendOtp,
    )

    // changed: recomposition flags, not used here
    constructor(
        isChecked: Boolean,
        title: String,
        isButtonEnabled: Boolean,
        details: GetLoanDetailsResponse,
        payInstallment: (String) -> Unit,
        installmentNumberText: String,
        onDismissRequest: () -> Unit,
        changed: Int,
    ) : this(
        type = 3,
        isChecked = isChecked,
        title = title,
        isButtonEnabled = isButtonEnabled,
        details = details,
        payInstallment = payInstallment,
        installmentNumberText = installmentNumberText,
        onDismissRequest = onDismissRequest,
    )
}
