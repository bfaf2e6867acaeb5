/*
 * Packs the arguments of one of two composable calls into a Function2, with the constructor
 * choosing which: the String constructor sets variant 0 and invoke forwards to
 * NavigationDrawerHeader, while the Modifier constructor sets variant 1 and invoke forwards to
 * FundSearchItem. Fields are typed Object and cast back in invoke, so each cast only holds for the
 * variant whose constructor filled it.
 */
package app.ui.drawer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.priviLor.familybank.ui.screen.navigation.drawer.NavigationDrawerHeaderKt;
import ir.privilor.core.util.UiText;
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs.FundSearchComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DrawerHeaderContentLambda implements Function2 {
    // 0 renders the drawer header, any other value the fund search item
    public final int variant;
    /**
     * Holds a String in variant 0 and a Modifier in variant 1; secondary holds a String or UiText,
     * and tertiary a String or Function0.
     */
    public final Object primary;
    public final boolean flag;
    public final Object secondary;
    public final int firstNumber;
    public final int secondNumber;
    public final int thirdNumber;
    public final Object tertiary;
    /**
     * In variant 0 this is an ordinary argument to NavigationDrawerHeader; in variant 1 it is ORed
     * with 1 and passed through RecomposeScopeImplKt.a.
     */
    public final int fourthNumber;

    public DrawerHeaderContentLambda(boolean flag, String primary, String secondary, String tertiary, int firstNumber, int secondNumber, int thirdNumber, int fourthNumber, int ignored) {
        this.variant = 0;
        this.flag = flag;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.fourthNumber = fourthNumber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only obj is used, cast to Composer; obj2 is ignored and both branches return Unit.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // The last argument is the fixed RecomposeScopeImplKt.a(1), not derived from
                    // any stored field.
                    NavigationDrawerHeaderKt.NavigationDrawerHeader(this.flag, (String) this.primary, (String) this.secondary, (String) this.tertiary, this.firstNumber, this.secondNumber, this.thirdNumber, this.fourthNumber, composer, RecomposeScopeImplKt.a(1));
                    break;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    FundSearchComponentsKt.FundSearchItem((Modifier) this.primary, this.flag, (UiText) this.secondary, this.firstNumber, this.secondNumber, this.thirdNumber, (Function0) this.tertiary, composer, RecomposeScopeImplKt.a(this.fourthNumber | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public DrawerHeaderContentLambda(Modifier modifier, boolean flag, UiText text, int firstNumber, int secondNumber, int thirdNumber, Function0 action, int changed) {
        this.variant = 1;
        this.primary = modifier;
        this.flag = flag;
        this.secondary = text;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.tertiary = action;
        this.fourthNumber = changed;
    }
}
