/*
 * Builds the outer card of a fund summary. invoke chains modifiers from the captured
 * horizontalPadding and contentScale, builds a RoundedCornerShape, a container color and a
 * BorderStroke from the color scheme, and passes them with a FundScrollContent lambda to
 * SurfaceKt.a. Of the 27 captured values, horizontalPadding, contentScale and colorScheme shape
 * only the card; the other 24 go unchanged into FundScrollContent, and sizing is used only there.
 * Fields never change after construction, so changing any of them needs a new instance.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.Color;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core.domain.model.remote.response.ServiceStatus;
import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.core_ui.model.money.FundCurrency;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FundSummaryCardContent implements Function2 {

    public final Sizing sizing;
    public final float horizontalPadding;
    public final float contentScale;
    public final ColorScheme colorScheme;
    public final String title;
    public final String subtitle;
    public final Function0 onClose;
    public final ServiceStatus serviceStatus;
    public final Spacing spacing;
    public final String code;
    public final FundCurrency currency;
    /**
     * backgroundColor and borderColor are held as long values and only forwarded to
     * FundScrollContent. The border drawn around the card uses a separately computed color, not
     * this field.
     */
    public final long backgroundColor;
    public final long borderColor;
    public final Function1 onSelect;
    public final String label;
    public final FocusManager focusManager;
    public final int index;
    /**
     * The five MutableState fields are the objects the creator passed in, and FundScrollContent
     * receives the same objects, so any write to them is seen by every holder.
     */
    public final MutableState expandedState;
    public final MutableState errorState;
    public final List items;
    public final boolean isEnabled;
    public final Function0 onConfirm;
    public final boolean isReadOnly;
    public final Function0 onCancel;
    public final MutableState textState;
    public final MutableState amountState;
    public final MutableState dateState;

    public FundSummaryCardContent(Sizing sizing,
                                   float horizontalPadding,
                                   float contentScale,
                                   ColorScheme colorScheme,
                                   String title,
                                   String subtitle,
                                   Function0 onClose,
                                   ServiceStatus serviceStatus,
                                   Spacing spacing,
                                   String code,
                                   FundCurrency currency,
                                   long backgroundColor,
                                   long borderColor,
                                   Function1 onSelect,
                                   String label,
                                   FocusManager focusManager,
                                   int index,
                                   MutableState expandedState,
                                   MutableState errorState,
                                   List items,
                                   boolean isEnabled,
                                   Function0 onConfirm,
                                   boolean isReadOnly,
                                   Function0 onCancel,
                                   MutableState textState,
                                   MutableState amountState,
                                   MutableState dateState) {
        this.sizing = sizing;
        this.horizontalPadding = horizontalPadding;
        this.contentScale = contentScale;
        this.colorScheme = colorScheme;
        this.title = title;
        this.subtitle = subtitle;
        this.onClose = onClose;
        this.serviceStatus = serviceStatus;
        this.spacing = spacing;
        this.code = code;
        this.currency = currency;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.onSelect = onSelect;
        this.label = label;
        this.focusManager = focusManager;
        this.index = index;
        this.expandedState = expandedState;
        this.errorState = errorState;
        this.items = items;
        this.isEnabled = isEnabled;
        this.onConfirm = onConfirm;
        this.isReadOnly = isReadOnly;
        this.onCancel = onCancel;
        this.textState = textState;
        this.amountState = amountState;
        this.dateState = dateState;
    }

    @Override
    public final Object invoke(Object objComposer, Object objChanged) {
        Composer composer = (Composer) objComposer;
        // Unboxing throws NullPointerException for a null changed value.
        int changed = ((Integer) objChanged).intValue();
        // composer.F receives bit 0 of changed and whether the low two bits differ from 2. For
        // changed 2 or 6 the second argument is false; for 0, 1 or 3 it is true. The card is built
        // only when F returns true.
        if (composer.F(changed & 1, (changed & 3) != 2)) {
            Modifier.Companion companion = Modifier.Companion.j;
            Modifier modifier1 = SizeKt.f(companion, 0.92f);
            // Each modifier call takes the previous result, so the chain runs in a fixed order:
            // 0.92f, then horizontalPadding, then the 420 value, then contentScale. Reordering the
            // calls changes the resulting modifier.
            Modifier modifier2 = SizeKt.j(0.0f, this.horizontalPadding, 1, modifier1);
            float sdp420 = SdpHelperKt.a(420, composer);
            Modifier modifier3 = modifier2;
            Modifier modifier4 = SizeKt.v(0.0f, sdp420, 1, modifier3);
            Modifier modifier5 = ScaleKt.a(modifier4, 1.0f, this.contentScale);
            float sdp18 = SdpHelperKt.a(18, composer);
            RoundedCornerShape shapeLarge = RoundedCornerShapeKt.b(sdp18);
            ColorScheme colors = this.colorScheme;
            long containerColor = colors.p;
            float sdp5 = SdpHelperKt.a(5, composer);
            float shadow = sdp5;
            float sdp16 = SdpHelperKt.a(16, composer);
            float borderWidth = sdp16;
            Modifier modifierWithBorder = modifier5;
            float sdp1 = SdpHelperKt.a(1, composer);
            // This local borderColor is built from 0.2f and the scheme's A_3 entry. It is a
            // different value from the borderColor field passed to FundScrollContent below, even
            // though the names match.
            long borderColor = Color.b(0.2f, colors.A_3);
            long borderColor2 = borderColor;
            BorderStroke border = BorderStrokeKt.a(sdp1, borderColor2);
            // A new FundScrollContent is built from 24 fields in a fixed positional order and
            // passed with key 1169657211. sizing sits between isEnabled and onConfirm, unlike the
            // field order, so check positions when adding a field.
            ComposableLambdaImpl summaryContent = ComposableLambdaKt.c(1169657211, new FundScrollContent(this.title, this.subtitle, this.onClose, this.serviceStatus, this.spacing, this.code, this.currency, this.backgroundColor, this.borderColor, this.onSelect, this.label, this.focusManager, this.index, this.expandedState, this.errorState, this.items, this.isEnabled, this.sizing, this.onConfirm, this.isReadOnly, this.onCancel, this.textState, this.amountState, this.dateState), composer);
            // The SdpHelperKt.a results for 5 and 16 go in as shadow and borderWidth, after the
            // shape, containerColor and a 0L argument, and before the BorderStroke and the content
            // lambda.
            SurfaceKt.a(modifierWithBorder, shapeLarge, containerColor, 0L, shadow, borderWidth, border, summaryContent, composer, 12582912, 8);
        } else {
            // Runs whenever composer.F returns false.
            composer.x();
        }
        return Unit.INSTANCE;
    }
}
