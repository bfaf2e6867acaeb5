/*
 * Adapts LoanDonationAlertDialogKt.LoanDonationAlertDialog to a (composer, changed) function. It
 * holds 22 dialog arguments captured at construction and passes them by position in their declared
 * order, followed by the composer and flags derived from the constant 1. The incoming changed
 * value is only null-checked, so redrawing with new arguments needs a new instance.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.core.domain.model.remote.response.ServiceStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatusOptionsContent implements Function2 {

    /**
     * Fields follow the same order as the constructor parameters and the dialog's arguments.
     * Neighbours often share a type: four booleans from showIcon to isLoading, five Function0
     * callbacks from onClick to onCancel, three Strings at the end. A shifted position still
     * compiles.
     */
    public final ServiceStatus serviceStatus;
    public final String title;
    public final Function1 onChange;
    public final boolean isChecked;
    public final List options;
    public final int selectedIndex;
    /**
     * Both colors are held as long values and forwarded unchanged; containerColor comes before
     * contentColor in every position.
     */
    public final long containerColor;
    public final long contentColor;
    /**
     * A Function2 handed to the dialog as is; this class never invokes it.
     */
    public final Function2 content;
    public final boolean showIcon;
    public final boolean showDivider;
    public final boolean isExpanded;
    public final boolean isLoading;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function0 onCancel;
    public final String placeholder;
    public final String helperText;
    public final String errorText;
    public final Function0 onSubmit;

    public StatusOptionsContent(ServiceStatus serviceStatus,
                                 String title,
                                 Function1 onChange,
                                 boolean isChecked,
                                 List options,
                                 int selectedIndex,
                                 long containerColor,
                                 long contentColor,
                                 Function2 content,
                                 boolean showIcon,
                                 boolean showDivider,
                                 boolean isExpanded,
                                 boolean isLoading,
                                 Function0 onClick,
                                 Function0 onLongClick,
                                 Function0 onDismiss,
                                 Function0 onRetry,
                                 Function0 onCancel,
                                 String placeholder,
                                 String helperText,
                                 String errorText,
                                 Function0 onSubmit,
                                 int flags) {
        this.serviceStatus = serviceStatus;
        this.title = title;
        this.onChange = onChange;
        this.isChecked = isChecked;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.content = content;
        this.showIcon = showIcon;
        this.showDivider = showDivider;
        this.isExpanded = isExpanded;
        this.isLoading = isLoading;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.placeholder = placeholder;
        this.helperText = helperText;
        this.errorText = errorText;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object objComposer, Object objChanged) {
        Composer composer = (Composer) objComposer;
        Integer changedInt = (Integer) objChanged;
        // getClass only dereferences the Integer, so a null changed throws NullPointerException
        // before the dialog is drawn.
        changedInt.getClass();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The dialog receives every field untransformed. To add an argument, extend the field
        // list, the constructor and this call at the same position.
        LoanDonationAlertDialogKt.LoanDonationAlertDialog(this.serviceStatus, this.title, this.onChange, this.isChecked, this.options, this.selectedIndex, this.containerColor, this.contentColor, this.content, this.showIcon, this.showDivider, this.isExpanded, this.isLoading, this.onClick, this.onLongClick, this.onDismiss, this.onRetry, this.onCancel, this.placeholder, this.helperText, this.errorText, this.onSubmit, composer, $changed);
        return Unit.INSTANCE;
    }
}
