/*
 * Click guard that checks a service status before content is opened. A null status calls
 * onNoStatus, an inactive one shows the service-inactive snackbar in coroutineScope, and an active
 * one with a remaining count of zero or less calls onContentTypeRequired with a content type;
 * every other case does nothing. The two variants differ only in that type: PREMIUM for variant 0,
 * LIMITED otherwise.
 */
package ir.privilor.universal_presentation.screens.content;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;

import ir.privilor.core.domain.model.remote.response.ServiceStatus;
import ir.privilor.universal_domain.model.response.Content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ContentAccessCheck implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int variant;
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final SnackbarHostState snackbarHostState;
    public final ServiceStatus serviceStatus;
    public final Function1 onContentTypeRequired;
    public final Function0 onNoStatus;

    /**
     * Any variant other than 0 takes the default branch, so 1 and 5 behave alike.
     */
    public ContentAccessCheck(ServiceStatus serviceStatus, Function0 onNoStatus, CoroutineScope coroutineScope, Function1 onContentTypeRequired, SnackbarHostState snackbarHostState, Context context, int i) {
        this.variant = i;
        this.serviceStatus = serviceStatus;
        this.onNoStatus = onNoStatus;
        this.coroutineScope = coroutineScope;
        this.onContentTypeRequired = onContentTypeRequired;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ServiceStatus status = this.serviceStatus;
                // Checks run in this order, so an inactive status never reaches the remaining
                // check and a null status never reaches the snackbar.
                if (status == null) {
                    this.onNoStatus.invoke();
                    break;
                } else if (!status.isActive()) {
                    ContentScreenKt.launchServiceInactiveSnackbar(this.coroutineScope, this.snackbarHostState, this.context);
                    break;
                } else if (status.getRemaining() != null) {
                    Integer remaining = status.getRemaining();
                    // A null second read counts as 0 and also triggers the callback. With
                    // remaining 3 nothing happens; with 0 or -2 the content type is passed on.
                    if ((remaining != null ? remaining.intValue() : 0) <= 0) {
                        this.onContentTypeRequired.invoke(Content.ContentType.PREMIUM);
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
                        this.onContentTypeRequired.invoke(Content.ContentType.LIMITED);
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
