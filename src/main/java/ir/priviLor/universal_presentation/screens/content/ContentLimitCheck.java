/*
 * Guard run before an action that depends on a service status: a null status calls onNoStatus, an
 * inactive one launches the service-inactive snackbar, and an active status whose remaining count
 * is zero or below calls onLimitReached. An active status with a null or positive count does
 * nothing. Both variants run the same checks and calls, so variant only decides which branch is
 * entered.
 */
package ir.privilor.universal_presentation.screens.content;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;

import ir.privilor.core.domain.model.remote.response.ServiceStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ContentLimitCheck implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int variant;
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final SnackbarHostState snackbarHostState;
    public final ServiceStatus serviceStatus;
    public final Function0 onLimitReached;
    public final Function0 onNoStatus;

    /**
     * Argument order differs from field order: onNoStatus comes second and onLimitReached fourth,
     * so the two Function0 arguments can be swapped without a type error.
     */
    public ContentLimitCheck(ServiceStatus serviceStatus, Function0 onNoStatus, CoroutineScope coroutineScope, Function0 onLimitReached, SnackbarHostState snackbarHostState, Context context, int i) {
        this.variant = i;
        this.serviceStatus = serviceStatus;
        this.onNoStatus = onNoStatus;
        this.coroutineScope = coroutineScope;
        this.onLimitReached = onLimitReached;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ServiceStatus status = this.serviceStatus;
                // The checks are ordered null, active, remaining; each match breaks out, so at
                // most one callback or snackbar runs per call.
                if (status == null) {
                    this.onNoStatus.invoke();
                    break;
                } else if (!status.isActive()) {
                    ContentScreenKt.launchServiceInactiveSnackbar(this.coroutineScope, this.snackbarHostState, this.context);
                    break;
                } else if (status.getRemaining() != null) {
                    Integer remaining = status.getRemaining();
                    // Example: remaining 1 skips the callback, while remaining 0 or -1 calls
                    // onLimitReached; a null from this read is treated as 0.
                    if ((remaining != null ? remaining.intValue() : 0) <= 0) {
                        this.onLimitReached.invoke();
                        break;
                    }
                }
                break;
            default:
                ServiceStatus status2 = this.serviceStatus;
                if (status2 == null) {
                    this.onNoStatus.invoke();
                    break;
                } else if (!status2.isActive()) {
                    ContentScreenKt.launchServiceInactiveSnackbar(this.coroutineScope, this.snackbarHostState, this.context);
                    break;
                } else if (status2.getRemaining() != null) {
                    Integer remaining2 = status2.getRemaining();
                    if ((remaining2 != null ? remaining2.intValue() : 0) <= 0) {
                        this.onLimitReached.invoke();
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
