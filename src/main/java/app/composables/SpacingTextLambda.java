package app.composables;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws one line of text whose wording, padding and colour depend on branch and qty; branch 3
 * comes from the two-argument constructor.
 */
public final class SpacingTextLambda implements Function2 {
    public final int branch;// which text variant is shown
    public final int qty;
    public final Spacing spacing;

    public SpacingTextLambda(Spacing spacing, int qty, int branch) {
        this.branch = branch;
        this.spacing = spacing;
        this.qty = qty;

    }

    public SpacingTextLambda(int qty, Spacing spacing) {
        this.branch = 3;
        this.qty = qty;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        switch (branch) {
            case 0 -> {
                // o2 must be a non-null Integer or the unboxing fails. The second argument is
                // false only when its low two bits equal 2: o2 of 2 or 6 gives false, 0, 1 or 3
                // gives true.
                if (composer.F(1 & ((Integer) o2).intValue(), (((Integer) o2).intValue() & 3) != 2)) {
                    float s = SdpHelperKt.a(spacing.tiny, composer);
                    float s1 = SdpHelperKt.a(spacing.extraTiny, composer);

                    Modifier defaultMod = PaddingKt.g(Modifier.Companion.j, s, s1);
                    FontWeight fontWeight = FontWeight.r;
                    TextStyle labelMedium = MaterialTheme.c(composer).o;
                    long textSecondary = MaterialTheme.a(composer).m;
                    String allTestPlanText;
                    // Only a positive qty uses the formatted string; zero and negative values take
                    // the fixed resource.
                    if (qty > 0) {
                        composer.O(-1683811743);
                        allTestPlanText = StringResources_androidKt.b(2131756917, new Object[]{qty}, composer);
                        composer.G();
                    } else {
                        allTestPlanText = com.google.common.util.concurrent.b.h(composer, -1683660711, 2131756954, composer);
                    }
                    TextKt.b(allTestPlanText, defaultMod, textSecondary, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null
                            , labelMedium, composer, 196608, 3072, 57304);
                } else composer.x();
            }
            case 1 -> {
                if (composer.F(1 & ((Integer) o2).intValue(), (((Integer) o2).intValue() & 3) != 2)) {
                    String noTestPlan;
                    float s = SdpHelperKt.a(spacing.medium, composer);
                    float s1 = SdpHelperKt.a(spacing.extraTiny, composer);
                    long primary;
                    Modifier defaultMod = PaddingKt.g(Modifier.Companion.j, s, s1);
                    FontWeight fontWeight = FontWeight.r;

                    TextStyle labelSmall = MaterialTheme.c(composer).n;
                    // Unlike branch 0, only a qty of exactly 0 takes the fixed text; a negative
                    // qty is formatted like a positive one.
                    if (qty == 0) {
                        noTestPlan = com.google.common.util.concurrent.b.h(composer, 1035444393, 2131756932, composer);
                    } else {
                        composer.O(1035447318);
                        noTestPlan = StringResources_androidKt.b(2131756953, new Object[]{qty}, composer);
                        composer.G();
                    }
                    // The colour follows the same zero test as the text, so a zero count gets a
                    // different colour from any other value.
                    if (qty == 0) {
                        composer.O(1035454319);
                        primary = MaterialTheme.a(composer).a;
                        composer.G();
                    } else {
                        composer.O(1035456216);
                        primary = MaterialTheme.a(composer).s;
                        composer.G();
                    }
                    TextKt.b(noTestPlan, defaultMod, primary, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null
                            , labelSmall, composer, 196608, 3072, 57304);
                } else composer.x();
            }
            case 2 -> {
                if (composer.F(1 & ((Integer) o2).intValue(), (((Integer) o2).intValue() & 3) != 2)) {
                    // qty is formatted with no zero check, so 0 goes through the same string as
                    // any other count.
                    String hasFreeTrial = StringResources_androidKt.b(2131756916, new Object[]{qty}, composer);
                    float s = SdpHelperKt.a(spacing.medium, composer);
                    float s1 = SdpHelperKt.a(spacing.tiny, composer);
                    Modifier defaultMod = PaddingKt.g(Modifier.Companion.j, s, s1);
                    FontWeight fontWeight = FontWeight.r;

                    TextStyle bodySmall = MaterialTheme.c(composer).m;
                    long textSecondary = MaterialTheme.a(composer).m;

                    TextKt.b(hasFreeTrial, defaultMod, textSecondary, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null
                            , bodySmall, composer, 196608, 3072, 57304);
                } else composer.x();
            }
            // Reached by branch 3 and by any value other than 0, 1 or 2.
            default -> {
                if (composer.F(1 & ((Integer) o2).intValue(), (((Integer) o2).intValue() & 3) != 2)) {
                    String rankChange = StringResources_androidKt.b(2131755963, new Object[]{qty}, composer);
                    float s = SdpHelperKt.a(spacing.medium, composer);
                    float s1 = SdpHelperKt.a(spacing.extraTiny, composer);
                    Modifier defaultMod = PaddingKt.g(Modifier.Companion.j, s, s1);

                    TextStyle labelMedium = MaterialTheme.c(composer).o;
                    long textColor = MaterialTheme.a(composer).d;
                    // Unlike the other branches, no font weight is passed, and the trailing
                    // integer arguments are 0 and 57336 instead of 196608 and 57304.
                    TextKt.b(rankChange, defaultMod, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, labelMedium, composer, 0, 3072, 57336);
                } else composer.x();
            }
        }
        return Unit.INSTANCE;
    }
}
