/*
 * Handles the submit click of a fund amount form by branching on the access decision that
 * resolveAccessDecision returns for the service status. Four decisions are handled. Two of them
 * hide the dialog and run callbacks, one recomputes whether the dialog is visible, and the last
 * parses the entered amount and submits it together with three acceptance flags. All screen state
 * lives in Compose MutableState objects shared with the caller, and this action writes them before
 * it calls back.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import ir.privilor.core.domain.model.remote.response.ServiceStatus;
import ir.privilor.core_ui.model.money.FundCurrency;
import ir.privilor.lottery_fund_presentation.util.MoneyInputLimitsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class FundAmountSubmitAction implements Function0 {
    public final MutableState $amountText;
    public final Function0 $onPrimaryAction;
    public final Function0 $onSecondaryAction;
    public final Function0 $onTertiaryAction;
    public final FundCurrency $currency;
    public final FocusManager $focusManager;
    public final MutableState $hasAmountError;
    public final boolean $isEnabled;
    public final MutableState $isPrivacyAccepted;
    public final MutableState $isProcessing;
    public final MutableState $isRulesAccepted;
    public final Function4 $onSubmit;
    public final ServiceStatus $serviceStatus;
    public final MutableState $showConfirmation;
    public final MutableState $isDialogVisible;
    public final MutableState $isTermsAccepted;

    /**
     * Constructor parameters do not follow field order. The eight MutableState arguments map, in
     * order, to dialog visibility, amount text, processing, amount error, confirmation, rules,
     * privacy and terms.
     */
    public FundAmountSubmitAction(ServiceStatus serviceStatus, Function0 function0, boolean z, Function0 function02, Function0 function03, FundCurrency fundCurrency, FocusManager focusManager, Function4 function4, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.$serviceStatus = serviceStatus;
        this.$onPrimaryAction = function0;
        this.$isEnabled = z;
        this.$onSecondaryAction = function02;
        this.$onTertiaryAction = function03;
        this.$currency = fundCurrency;
        this.$focusManager = focusManager;
        this.$onSubmit = function4;
        this.$isDialogVisible = mutableState;
        this.$amountText = mutableState2;
        this.$isProcessing = mutableState3;
        this.$hasAmountError = mutableState4;
        this.$showConfirmation = mutableState5;
        this.$isRulesAccepted = mutableState6;
        this.$isPrivacyAccepted = mutableState7;
        this.$isTermsAccepted = mutableState8;
    }

    @Override
    public final Object invoke() {
        ServiceStatus serviceStatus = this.$serviceStatus;
        // Ordinals 0 to 3 are handled; any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = ServiceAccessDialogSupportKt.resolveAccessDecision(serviceStatus).ordinal();
        MutableState mutableState = this.$isDialogVisible;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The amount is parsed against the currency. A null result, or a value of zero
                    // or less, leaves every state untouched and calls nothing.
                    Long amount = MoneyInputLimitsKt.parseAmount((String) ((MutableState) this.$amountText).getValue(), this.$currency);
                    if (amount != null) {
                        if (amount.longValue() > 0) {
                            // These states are written before onSubmit runs, so the callback
                            // already sees the dialog hidden, processing on and the error cleared.
                            mutableState.setValue(Boolean.FALSE);
                            ((MutableState) this.$isProcessing).setValue(Boolean.TRUE);
                            ((MutableState) this.$hasAmountError).setValue(Boolean.FALSE);
                            ((MutableState) this.$showConfirmation).setValue(Boolean.TRUE);
                            // Passing false means focus is not forcibly taken from a component
                            // that has captured it.
                            this.$focusManager.clearFocus(false);
                            // The amount is sent as the decimal string of the long. For example,
                            // if parseAmount returns 150000, onSubmit receives "150000" whatever
                            // formatting the typed text had, followed by the rules, privacy and
                            // terms values.
                            this.$onSubmit.invoke(String.valueOf(amount.longValue()), ((MutableState) this.$isRulesAccepted).getValue(), ((MutableState) this.$isPrivacyAccepted).getValue(), ((MutableState) this.$isTermsAccepted).getValue());
                        }
                    }
                } else {
                    ((MutableState) mutableState).setValue(Boolean.FALSE);
                    // The dialog is already hidden at this point; the secondary callback then runs
                    // before the tertiary one.
                    this.$onSecondaryAction.invoke();
                    this.$onTertiaryAction.invoke();
                }
            } else {
                // Visibility is the negation of hasStopTitle: a true result hides the dialog, and
                // false shows it.
                mutableState.setValue(Boolean.valueOf(!ServiceAccessDialogSupportKt.hasStopTitle(serviceStatus, this.$isEnabled)));
            }
        } else {
            mutableState.setValue(Boolean.FALSE);
            this.$onPrimaryAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
