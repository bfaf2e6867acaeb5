/*
 * Renders one line of text through SpacingText, with the wording, spacing, typography and style
 * arguments chosen by branch and by the count qty. Each branch first checks whether it may skip.
 * It then passes two Spacing values through SdpHelperKt.a as SpacingText's second and third
 * arguments, loads a string resource, and supplies the theme color scheme plus a small int.
 * Branches 0 and 1 choose between a plain and a formatted string by qty, while branches 2 and 3
 * always format qty in.
 */
package app.composables;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacingTextLambda implements Function2 {
    public final int branch;// which text variant is shown
    public final int qty;
    public final Spacing spacing;

    /**
     * The branch is taken as given. The two-argument constructor below fixes branch 3, which is
     * reached through the default case.
     */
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
                // If the low two bits of the second argument equal 2 and getSkipping() is true,
                // the body is skipped with skipToGroupEnd. For example, 6 & 3 = 2 allows skipping,
                // while 3 & 3 = 3 forces the body to run.
                if ((((Integer) o2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    float s = SdpHelperKt.a(spacing.getTiny(), composer);
                    float s1 = SdpHelperKt.a(spacing.getExtraTiny(), composer);

                    FontWeight fontWeight = FontWeight.Companion.getBold();
                    TextStyle labelMedium = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
                    int textSecondary = 0;
                    String allTestPlanText;
                    // Only a positive qty is formatted in, so 0 or a negative value uses the
                    // argument-free resource. Branch 1 differs because it formats negative values
                    // too.
                    if (qty > 0) {
                        // Each arm sits in its own replace group with a distinct key so the
                        // composer can tell which arm ran before. Every start must be matched by
                        // endReplaceGroup before the arm ends.
                        composer.startReplaceGroup(-1683811743);
                        allTestPlanText = StringResources_androidKt.stringResource(2131756917, new Object[]{qty}, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1683660711); allTestPlanText = StringResources_androidKt.stringResource(2131756954, composer, 0); composer.endReplaceGroup();
                    }
                    // The fifth argument is 0 here, as in branch 2, and the final 0 is the mask
                    // given to SpacingText.
                    SpacingTextKt.SpacingText(allTestPlanText, s, s1, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable), textSecondary, fontWeight
                            , labelMedium, composer, 0);
                } else composer.skipToGroupEnd();
            }
            case 1 -> {
                if ((((Integer) o2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String noTestPlan;
                    float s = SdpHelperKt.a(spacing.getMedium(), composer);
                    float s1 = SdpHelperKt.a(spacing.getExtraTiny(), composer);
                    int primary;
                    FontWeight fontWeight = FontWeight.Companion.getBold();

                    TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelMedium();
                    // qty 0 uses the argument-free string, and any other value, such as 3 or -2,
                    // is formatted in.
                    if (qty == 0) {
                        composer.startReplaceGroup(1035444393); noTestPlan = StringResources_androidKt.stringResource(2131756932, composer, 0); composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1035447318);
                        noTestPlan = StringResources_androidKt.stringResource(2131756953, new Object[]{qty}, composer, 0);
                        composer.endReplaceGroup();
                    }
                    // The same qty test runs again to pick the fifth SpacingText argument: 1 for
                    // zero and 2 otherwise, each in its own replace group.
                    if (qty == 0) {
                        composer.startReplaceGroup(1035454319);
                        primary = 1;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1035456216);
                        primary = 2;
                        composer.endReplaceGroup();
                    }
                    SpacingTextKt.SpacingText(noTestPlan, s, s1, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable), primary, fontWeight
                            , labelSmall, composer, 0);
                } else composer.skipToGroupEnd();
            }
            case 2 -> {
                if ((((Integer) o2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // qty is always formatted, so qty 0 still produces the formatted string. The
                    // style read here is labelLarge.
                    String hasFreeTrial = StringResources_androidKt.stringResource(2131756916, new Object[]{qty}, composer, 0);
                    float s = SdpHelperKt.a(spacing.getMedium(), composer);
                    float s1 = SdpHelperKt.a(spacing.getTiny(), composer);
                    FontWeight fontWeight = FontWeight.Companion.getBold();

                    TextStyle bodySmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge();
                    int textSecondary = 0;

                    SpacingTextKt.SpacingText(hasFreeTrial, s, s1, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable), textSecondary, fontWeight
                            , bodySmall, composer, 0);
                } else composer.skipToGroupEnd();
            }
            default -> {
                if ((((Integer) o2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String rankChange = StringResources_androidKt.stringResource(2131755963, new Object[]{qty}, composer, 0);
                    float s = SdpHelperKt.a(spacing.getMedium(), composer);
                    float s1 = SdpHelperKt.a(spacing.getExtraTiny(), composer);

                    TextStyle labelMedium = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
                    int textColor = 3;
                    // Unlike the other branches, this one passes null instead of a bold FontWeight
                    // and 3 as the fifth argument.
                    SpacingTextKt.SpacingText(rankChange, s, s1, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable), textColor, null, labelMedium, composer, 0);
                } else composer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
