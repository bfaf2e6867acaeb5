/*
 * Repeats a titled section composable that wraps nested content. Kind 0 draws
 * FundFormComponentsKt.FormSectionCard, and any other kind draws
 * AssistanceProfileAlertKt.ProfileAlertSection. Title, subtitle, modifier and the content lambda
 * are passed unchanged, with the content cast to Function2 at the call.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import ir.priviLor.familybank.ui.components.AssistanceProfileAlertKt;
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundFormComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormContentLambda implements Function2 {
    public final int kind;
    public final ComposableLambdaImpl content;
    public final Modifier modifier;
    public final String subtitle;
    public final String title;

    /**
     * No flags word is stored here; both branches use the fixed value 3073 as the input to
     * updateChangedFlags.
     */
    public FormContentLambda(String title, String subtitle, Modifier modifier, ComposableLambdaImpl content, int i, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        switch (kind) {
            case 0:
                // FormSectionCard takes an extra trailing int, given as 0 here, which
                // ProfileAlertSection does not have.
                FundFormComponentsKt.FormSectionCard(this.title, this.subtitle, this.modifier, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(3073), 0);
                break;
            default:
                AssistanceProfileAlertKt.ProfileAlertSection(this.title, this.subtitle, this.modifier, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
        }
        return Unit.INSTANCE;
    }
}
