/*
 * Fills a column with four FormCheckboxCard rows, each labeled from the shared lottery fund string
 * resources and each reporting toggles to its own callback. The first two cards derive their state
 * from the inverted isEnabled flag. The last two mirror their own flags directly.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FormCheckboxCard
import ir.privilor.lottery_fund_presentation.R as SharedR

/**
 * Content of the fund form section card with the four fund configuration checkboxes.
 * The second checkbox is only checkable while the first one is unchecked.
 */
internal class FundFormSectionLambda(
    private val isEnabled: Boolean,
    private val onFirstChange: (Boolean) -> Unit,
    private val isSecondRequired: Boolean,
    private val onSecondChange: (Boolean) -> Unit,
    private val isThirdEnabled: Boolean,
    private val onThirdChange: (Boolean) -> Unit,
    private val isFourthEnabled: Boolean,
    private val onFourthChange: (Boolean) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Shown checked exactly when isEnabled is false; toggles go through onFirstChange.
        FormCheckboxCard(
            stringResource(SharedR.string.lottery_account_configure_fund_association),
            onCheckedChange = { onFirstChange(it) },
            isChecked = isEnabled.not(),
        )

        // Checked only when isSecondRequired is true and isEnabled is false, and enabled only when
        // isEnabled is false. For example, isEnabled = true shows it unchecked and disabled
        // whatever isSecondRequired holds.
        FormCheckboxCard(
            stringResource(SharedR.string.lottery_account_configure_fund_expense),
            onCheckedChange = onSecondChange,
            isChecked = isSecondRequired && isEnabled.not(),
            isEnabled = isEnabled.not(),
        )

        // The third and fourth cards show their flags as given and pass no isEnabled argument.
        FormCheckboxCard(
            stringResource(SharedR.string.account_formFund_lotteryFundConfigureFundRegularExpense),
            onCheckedChange = onThirdChange,
            isChecked = isThirdEnabled,
        )

        FormCheckboxCard(
            stringResource(SharedR.string.account_formFund_lotteryFundConfigureFundPeriodicInstallments),
            onCheckedChange = onFourthChange,
            isChecked = isFourthEnabled,
        )
    }
}
