/*
 * Builds the body of a fund form inside a column: a name field, a currency selector, a second text
 * field, then a row holding the amount and member count fields. All four text fields share isError
 * and use onNameDone as their done action. Each field gets its own focus action built from the
 * same focus manager. When composer.F returns false, composer.x() runs and nothing is emitted.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import app.compose.helpers.ComposeUtils
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FormTextField
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundCurrencySelector

/**
 * Holds the form's current values, hints and change callbacks. invoke reads them on each pass and
 * hands them straight to the fields.
 */
class FundFormSectionCard(
    val nameText: String,
    val isError: Boolean,
    val nameHint: String,
    val onNameDone: () -> Unit,
    val focusManager: FocusManager,
    val onNameChanged: (String) -> Unit,
    val currency: FundCurrency,
    val isCurrencyReadOnly: Boolean,
    val onCurrencyChanged: (FundCurrency) -> Unit,
    val secondaryText: String,
    val secondaryHint: String,
    val onSecondaryChanged: (String) -> Unit,
    val spacing: Spacing,
    val amountValue: String,
    val amountHint: String,
    val onAmountChanged: (String) -> Unit,
    val count: Int?,
    val countHint: String,
    val onCountChanged: (String) -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // With changed 16 the arguments are (0, false); with 0 or 17 the second argument is true.
        if (composer.F(changed and 1, (changed and 0x11) != 16)) {
            val nameLabel = StringResources_androidKt.a(2131755077, composer)
            // Each field's focus action is remembered and recreated when the focus manager changes
            val nameFocusChanged = composer.m(focusManager)
            var nameFocusAction = composer.g()
            if (nameFocusChanged || nameFocusAction == Composer.Companion.a) {
                // The integer given to AlertDialogContent2 differs per field: 0 for the name field
                // and 1, 2 and 3 for the later ones. Each remembered action is therefore a
                // separate instance.
                nameFocusAction = AlertDialogContent2(focusManager, 0)
                composer.H(nameFocusAction)
            }
            FormTextField(
                nameText, nameLabel, false, false, false, isError, nameHint, onNameDone,
                nameFocusAction as () -> Unit, onNameChanged, null, composer, 0, 0, 1052
            )
            // The selector receives both isCurrencyReadOnly and its negation, so those two flags
            // always disagree.
            FundCurrencySelector(currency, isCurrencyReadOnly, onCurrencyChanged, null, !isCurrencyReadOnly, composer, 0)
            val secondaryLabel = StringResources_androidKt.a(2131755097, composer)
            val secondaryFocusChanged = composer.m(focusManager)
            var secondaryFocusAction = composer.g()
            if (secondaryFocusChanged || secondaryFocusAction == Composer.Companion.a) {
                secondaryFocusAction = AlertDialogContent2(focusManager, 1)
                composer.H(secondaryFocusAction)
            }
            // Unlike the name field, this one passes true as its fourth argument and 3072 as its
            // first int flag.
            FormTextField(
                secondaryText, secondaryLabel, false, true, false, isError, secondaryHint, onNameDone,
                secondaryFocusAction as () -> Unit, onSecondaryChanged, null, composer, 3072, 0, 1044
            )

            // Row holding the amount and members count fields side by side
            val rowModifier = SizeKt.f(Modifier.Companion.j, 1.0f)
            // The gap between row children comes from spacing.medium passed through SdpHelperKt.a.
            // The row node is then emitted with the same sequence used for the boxes in
            // ComposableLambdas.
            val rowPolicy = RowKt.a(
                Arrangement.g(SdpHelperKt.a(spacing.medium, composer)),
                Alignment.Companion.j,
                composer,
                48
            )
            val keyHash = composer.I()
            val localMap = composer.C()
            val layoutModifier = ComposedModifierKt.d(composer, rowModifier)
            val nodeConstructor = ComposeUiNode.Companion.b
            if (composer.v() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.w(nodeConstructor)
            } else {
                composer.D()
            }
            Updater.a(composer, rowPolicy, ComposeUiNode.Companion.g)
            Updater.a(composer, localMap, ComposeUiNode.Companion.f)
            val setKeyHash = ComposeUiNode.Companion.j
            if (composer.n() || composer.g() != keyHash) {
                ComposeUtils.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updater.a(composer, layoutModifier, ComposeUiNode.Companion.d)
            val rowScope = RowScopeInstance.a
            // The amount and count fields take identical rowScope.a arguments, so they are laid
            // out alike within the row.
            val amountModifier = rowScope.a(Modifier.Companion.j, 1.0f, true)
            val amountLabel = StringResources_androidKt.a(2131755087, composer)
            val amountFocusChanged = composer.m(focusManager)
            var amountFocusAction = composer.g()
            if (amountFocusChanged || amountFocusAction == Composer.Companion.a) {
                amountFocusAction = AlertDialogContent2(focusManager, 2)
                composer.H(amountFocusAction)
            }
            FormTextField(
                amountValue, amountLabel, false, false, false, isError, amountHint, onNameDone,
                amountFocusAction as () -> Unit, onAmountChanged, amountModifier, composer, 0, 0, 28
            )
            val countModifier = rowScope.a(Modifier.Companion.j, 1.0f, true)
            // A null or zero count shows as an empty field, and any other number shows as its
            // decimal text; for example, 5 gives "5" and 0 gives an empty string.
            val countText = if (count == null || count != 0) count?.toString() ?: "" else ""
            val countLabel = StringResources_androidKt.a(2131755069, composer)
            val countFocusChanged = composer.m(focusManager)
            var countFocusAction = composer.g()
            if (countFocusChanged || countFocusAction == Composer.Companion.a) {
                countFocusAction = AlertDialogContent2(focusManager, 3)
                composer.H(countFocusAction)
            }
            FormTextField(
                countText, countLabel, true, false, false, isError, countHint, onNameDone,
                countFocusAction as () -> Unit, onCountChanged, countModifier, composer, 384, 0, 24
            )
            // Closes the row node after the count field, which ends the column content.
            composer.M()
        } else {
            composer.x()
        }
    }
}
