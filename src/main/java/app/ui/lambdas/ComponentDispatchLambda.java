/*
 * Holds the arguments for one of seven Compose UI calls and makes that call when invoked with a
 * Composer and a changed value. Five constructors each fix one mode from 0 to 4, while the first
 * takes its mode from the caller and is the only way to reach mode 5 or the default branch. All
 * constructors share three Object and two boolean fields whose real types depend on the mode.
 * invoke casts the fields back for each mode; only mode 2 reads the changed argument, and every
 * path returns Unit.INSTANCE.
 */
package app.ui.lambdas;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import ir.privilor.core_ui.model.money.FundCurrency;
import ir.privilor.login_presentation.components.InputsGeneratorKt;
import ir.privilor.login_presentation.model.login_screen.InputFeedbackStatus;
import ir.privilor.lottery_fund_domain.model.response.report.FundReportPeriod;
import ir.privilor.lottery_fund_presentation.components.LotteryAlertDialogKt;
import ir.privilor.lottery_fund_presentation.components.SaveMemberAlertDialogKt;
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundBackupUiKt;
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundCurrencySelectorKt;
import ir.privilor.lottery_fund_presentation.screens.fund_report.components.FundReportRangeComponentsKt;
import ir.privilor.lucky_draw_presentation.components.LuckyDrawWinnersAlertDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentDispatchLambda implements Function2 {
    public final int mode;
    public final Object onConfirm;
    public final boolean enabled;
    public final Object onDismiss;
    public final Object onCancel;
    public final boolean showDialog;

    /**
     * In the general constructor onConfirm is always a String, while onDismiss and onCancel keep
     * whatever the caller passes. The caller must match what the chosen branch casts: a
     * FundReportPeriod and a Function0 for mode 5, or a List and a Modifier for the default
     * branch.
     */
    public ComponentDispatchLambda(Object onDismiss, String onConfirm, boolean enabled, boolean showDialog, Object onCancel, int flags, int mode) {
        this.mode = mode;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.enabled = enabled;
        this.showDialog = showDialog;
        this.onCancel = onCancel;
    }

    public ComponentDispatchLambda(String onConfirm, String onDismiss, boolean enabled, boolean showDialog, Function0 onCancel, int flags) {
        this.mode = 0;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.showDialog = showDialog;
        this.onCancel = onCancel;
    }

    /**
     * Mode 3 puts its Modifier into onDismiss, a different slot from mode 1, which keeps its
     * Modifier in onCancel.
     */
    public ComponentDispatchLambda(String onConfirm, boolean enabled, boolean showDialog, Function0 onCancel, Modifier onDismiss, int flags) {
        this.mode = 3;
        this.onConfirm = onConfirm;
        this.enabled = enabled;
        this.showDialog = showDialog;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
    }

    /**
     * Mode 2 is the only constructor without a flags parameter; its branch instead reads the
     * changed argument passed to invoke.
     */
    public ComponentDispatchLambda(boolean enabled, List onConfirm, List onDismiss, Function1 onCancel, boolean showDialog) {
        this.mode = 2;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.showDialog = showDialog;
    }

    public ComponentDispatchLambda(FundCurrency onConfirm, boolean enabled, Function1 onDismiss, Modifier onCancel, boolean showDialog, int flags) {
        this.mode = 1;
        this.onConfirm = onConfirm;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.showDialog = showDialog;
    }

    public ComponentDispatchLambda(boolean enabled, boolean showDialog, Function0 onCancel, Function0 onConfirm, Modifier onDismiss, int flags) {
        this.mode = 4;
        this.enabled = enabled;
        this.showDialog = showDialog;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            // Reached for any mode outside 0 to 5, which only the general constructor can produce.
            // The winners list comes from onDismiss and the text from onConfirm.
            default: {
                List winners = (List)this.onDismiss;
                String text = (String)this.onConfirm;
                Modifier modifier = (Modifier)this.onCancel;
                Composer composer = (Composer)composerArg;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                LuckyDrawWinnersAlertDialogKt.WinnersList(winners, text, this.enabled, this.showDialog, modifier, composer, updatedFlags);
                break;
            }
            case 3: {
                String text = (String)this.onConfirm;
                Function0 clickAction = (Function0)this.onCancel;
                Modifier modifier = (Modifier)this.onDismiss;
                Composer composer = (Composer)composerArg;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // SelectableChip takes the flags and composer first and the two booleans last, the
                // reverse of most calls here.
                LotteryAlertDialogKt.SelectableChip(updatedFlags, composer, modifier, text, clickAction, this.enabled, this.showDialog);
                break;
            }
            case 4: {
                Function0 firstAction = (Function0)this.onCancel;
                Function0 secondAction = (Function0)this.onConfirm;
                Modifier modifier = (Modifier)this.onDismiss;
                Composer composer = (Composer)composerArg;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                SaveMemberAlertDialogKt.SaveAndDismissButtons(this.enabled, this.showDialog, firstAction, secondAction, modifier, composer, updatedFlags);
                break;
            }
            case 5: {
                // Mode 5 relies on the general constructor having stored a FundReportPeriod in
                // onDismiss; any other object there makes this cast throw ClassCastException.
                FundReportPeriod fundReportPeriod = (FundReportPeriod)this.onDismiss;
                String text = (String)this.onConfirm;
                Function0 clickAction = (Function0)this.onCancel;
                Composer composer = (Composer)composerArg;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                FundReportRangeComponentsKt.ReportPeriodRow(fundReportPeriod, text, this.enabled, this.showDialog, clickAction, composer, updatedFlags);
                break;
            }
            case 1: {
                FundCurrency fundCurrency = (FundCurrency)this.onConfirm;
                Function1 onSelect = (Function1)this.onDismiss;
                Modifier modifier = (Modifier)this.onCancel;
                Composer composer = (Composer)composerArg;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Here showDialog is passed after the modifier, not next to enabled.
                FundCurrencySelectorKt.FundCurrencySelector(fundCurrency, this.enabled, onSelect, modifier, this.showDialog, composer, updatedFlags);
                break;
            }
            case 0: {
                String firstText = (String)this.onConfirm;
                String secondText = (String)this.onDismiss;
                Function0 clickAction = (Function0)this.onCancel;
                Composer composer = (Composer)composerArg;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                FundBackupUiKt.BackupInfoRow(firstText, secondText, this.enabled, this.showDialog, clickAction, composer, updatedFlags);
                break;
            }
            case 2: {
                List firstList = (List)this.onConfirm;
                List secondList = (List)this.onDismiss;
                Function1 onChange = (Function1)this.onCancel;
                Composer composer = (Composer)composerArg;
                // The two low bits of changed feed the check below. For changed 2, changed & 1 is
                // 0 and (2 & 3) != 2 is false; for changed 3 the two values are 1 and true.
                int changed = (Integer)changedArg;
                // When the check fails, InputsGenerator is not called and composer.x() runs in its
                // place.
                if (composer.F(changed & 1, (changed & 3) != 2)) {
                    // Two colours are taken from the current theme, and the second is produced by
                    // Color.b from 0.3 and another theme value.
                    long color = MaterialTheme.a(composer).a;
                    long dimmedColor = Color.b(0.3f, MaterialTheme.a(composer).r);
                    // Besides the stored fields, this call fixes two booleans to true and the
                    // status to InputFeedbackStatus.Normal, and it passes constant flag values
                    // rather than ones taken from changed.
                    InputsGeneratorKt.InputsGenerator(this.enabled, firstList, secondList, true, onChange, color, this.showDialog, dimmedColor, true, InputFeedbackStatus.Normal, 0, composer, 905972736, 6, 0);
                    break;
                }
                composer.x();
            }
        }
        return Unit.INSTANCE;
    }
}
