/*
 * Handles the export button's click. It captures everything the export step needs, then uses the
 * service status and Android version to decide whether to export now, ask for storage permission,
 * report an error or report unavailability. The captured dialog, result and file-type states and
 * the coroutine scope are passed untouched to ExportFundAlertDialogKt.exportFundFile, which does
 * the export itself.
 */
package ir.privilor.lottery_fund_presentation.components;

import android.content.Context;
import android.os.Build;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import ir.privilor.core.domain.model.remote.response.ServiceStatus;
import ir.privilor.core.util.UiText;
import ir.privilor.core_ui.Sizing;
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ExportFundClickAction implements Function0 {
    public final Context context;
    public final boolean isExporting;
    public final Function0 onConfirm;
    public final Function1 onError;
    public final Function0 onUnavailable;
    /**
     * Used only below API 29, to request WRITE_EXTERNAL_STORAGE when it is not yet granted; this
     * class does not start the export after a grant.
     */
    public final ManagedActivityResultLauncher permissionLauncher;
    public final ServiceStatus serviceStatus;
    public final MutableState showDialogState;
    public final CoroutineScope scope;
    public final MutableState resultState;
    public final GetLotteryFundDetailsResponse details;
    public final MutableState fileTypeState;
    public final Sizing sizing;
    public final String fileName;

    public ExportFundClickAction(ServiceStatus serviceStatus, Context context, ManagedActivityResultLauncher permissionLauncher, Function1 onError, Function0 onUnavailable, boolean isExporting, MutableState showDialogState, CoroutineScope scope, MutableState resultState, Function0 onConfirm, GetLotteryFundDetailsResponse details, MutableState fileTypeState, Sizing sizing, String fileName) {
        this.serviceStatus = serviceStatus;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.onError = onError;
        this.onUnavailable = onUnavailable;
        this.isExporting = isExporting;
        this.showDialogState = showDialogState;
        this.scope = scope;
        this.resultState = resultState;
        this.onConfirm = onConfirm;
        this.details = details;
        this.fileTypeState = fileTypeState;
        this.sizing = sizing;
        this.fileName = fileName;
    }

    @Override
    public final Object invoke() {
        ServiceStatus serviceStatus = this.serviceStatus;
        // A null status goes straight to onUnavailable; no error is reported, no permission is
        // requested and no export happens.
        if (serviceStatus != null) {
            boolean active = serviceStatus.isActive();
            Function1 onError = this.onError;
            // An inactive service reports an error through onError with a fixed string resource
            // and does not export.
            if (active) {
                int sdkInt = Build.VERSION.SDK_INT;
                Context context = this.context;
                boolean isExporting = this.isExporting;
                MutableState showDialogState = this.showDialogState;
                CoroutineScope scope = this.scope;
                MutableState resultState = this.resultState;
                Function0 onConfirm = this.onConfirm;
                GetLotteryFundDetailsResponse details = this.details;
                MutableState fileTypeState = this.fileTypeState;
                Sizing sizing = this.sizing;
                String fileName = this.fileName;
                // Below API 29 the storage write permission has to be granted first
                if (sdkInt < 29) {
                    // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is
                    // held. Any other value, such as -1 for denied, launches the request instead,
                    // so on API 28 without the grant the click only asks for permission.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        ExportFundAlertDialogKt.exportFundFile(isExporting, showDialogState, scope, resultState, onConfirm, onError, context, details, fileTypeState, sizing, fileName);
                    } else {
                        this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                } else {
                    // From API 29 on, for example on API 33, no storage permission is checked and
                    // the export starts directly.
                    ExportFundAlertDialogKt.exportFundFile(isExporting, showDialogState, scope, resultState, onConfirm, onError, context, details, fileTypeState, sizing, fileName);
                }
            } else {
                onError.invoke(new UiText.StringResource(2131756852));
            }
        } else {
            this.onUnavailable.invoke();
        }
        return Unit.INSTANCE;
    }
}
