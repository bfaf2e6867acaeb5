/*
 * Captures a notification, its width and height, and its click handler so that the recompose scope
 * can call NotificationItem again with them and the composer it supplies.
 */
package app.notification;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.notifications_domain.model.response.UserNotification;
import ir.privilor.notifications_presentation.components.NotificationItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda that re-invokes NotificationItem on recomposition. */
public final class NotificationItemLambda implements Function2 {
    public final float width;
    public final float height;
    public final UserNotification notification;
    public final Function0 onClick;

    public NotificationItemLambda(float width, float height, UserNotification notification, Function0 onClick, int defaults) {
        this.width = width;
        this.height = height;
        this.notification = notification;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        // updateChangedFlags derives the forwarded flags from the constant 1; the second invoke
        // argument is not read.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
        NotificationItemKt.NotificationItem(this.width, this.height, this.notification, this.onClick, $composer, changed2);
        return Unit.INSTANCE;
    }
}
