/*
 * Builds a bordered description surface inside a composition. invoke derives a modifier from the
 * captured vertical scale, asks SdpHelperKt.a for four size values, and hands
 * FundDescriptionSurface a remembered inner lambda that holds the text, item list, clipboard and
 * callbacks. The captured fields are fixed at construction; only the composer and the changed
 * flags vary per call, so new values need a new instance. sizing is read only by the inner
 * FundDescriptionContentLambda.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.platform.ClipboardManager;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CopyableSurfaceContent implements Function2 {

    public final float scale;
    public final Sizing sizing;
    public final float height;
    public final RoundedCornerShape shape;
    public final ColorScheme colorScheme;
    public final Spacing spacing;
    public final String text;
    public final List items;
    public final CoroutineScope scope;
    public final ClipboardManager clipboard;
    public final Function0 onCopy;
    public final boolean isCopyable;
    public final Function0 onDismiss;

    public CopyableSurfaceContent(float scale,
                                   Sizing sizing,
                                   float height,
                                   RoundedCornerShape shape,
                                   ColorScheme colorScheme,
                                   Spacing spacing,
                                   String text,
                                   List items,
                                   CoroutineScope scope,
                                   ClipboardManager clipboard,
                                   Function0 onCopy,
                                   boolean isCopyable,
                                   Function0 onDismiss) {
        this.scale = scale;
        this.sizing = sizing;
        this.height = height;
        this.shape = shape;
        this.colorScheme = colorScheme;
        this.spacing = spacing;
        this.text = text;
        this.items = items;
        this.scope = scope;
        this.clipboard = clipboard;
        this.onCopy = onCopy;
        this.isCopyable = isCopyable;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object objComposer, Object objChanged) {
        Composer composer = (Composer) objComposer;
        // Unboxing the Integer throws NullPointerException when changed is null.
        int changed = ((Integer) objChanged).intValue();
        // Same test as the other surfaces: when the low two bits of changed equal 2 and the
        // composer is skipping, only composer.skipToGroupEnd runs.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            Modifier.Companion companion = Modifier.Companion;
            // Scales only vertically: x stays at 1.0f and y takes this.scale, so a scale of 0.5f
            // halves the drawn height while the width is unchanged. The scale is applied before
            // fillMaxWidth in the chain.
            Modifier modifier1 = ScaleKt.scale(companion, 1.0f, this.scale);
            // Takes 90% of the available width; with 400 units available, the surface asks for
            // 360.
            Modifier modifier2 = SizeKt.fillMaxWidth(modifier1, 0.9f);
            float sdp373 = SdpHelperKt.a(373, composer);
            // modifier3 and modifierLimited are the same object as modifier2, so no further
            // constraint is added before the call below.
            Modifier modifier3 = modifier2;
            // The width cap is 373 through SdpHelperKt.a, and height caps the height (both in FundDescriptionSurface).
            Modifier modifierLimited = modifier3;
            ColorScheme colors = this.colorScheme;
            float sdp5 = SdpHelperKt.a(5, composer);
            float shadow = sdp5;
            float sdp16 = SdpHelperKt.a(16, composer);
            float borderWidth = sdp16;
            float sdp1 = SdpHelperKt.a(1, composer);
            // This uses 0.18f of the outline, against 0.2f in FundSummaryCardContent.
            // FundDescriptionContent gets the same colors object used for containerColor and the
            // border, so all three read from one scheme.
            ComposableLambdaImpl surfaceContent = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(219278411, true, new FundDescriptionContentLambda(this.height, this.spacing, this.text, this.items, colors, this.scope, this.clipboard, this.onCopy, this.sizing, this.isCopyable, this.onDismiss), composer, 54);
            // this.height reaches both the surface and the inner content, so both use one height
            // value. FundDescriptionSurface gets 0 as its changed flags.
            FundDescriptionContentKt.FundDescriptionSurface(modifierLimited, sdp373, this.height, this.shape, colors, shadow, borderWidth, sdp1, 0.18f, (Function2) surfaceContent, composer, 0);
        } else {
            // Reached only when changed & 3 is 2 and the composer is skipping. For example,
            // changed 6 gives 6 & 3 = 2, so the previous output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
