/*
 * Captures every argument of NavigationDrawerKt.NavigationDrawer at construction and replays that
 * call when invoked with a Composer, returning Unit. All stored values are final, so each replay
 * uses the construction-time arguments; only the composer comes from the caller, and the second
 * invoke argument is ignored.
 */
package app.ui.drawer;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ir.priviLor.familybank.ui.screen.navigation.drawer.NavigationDrawerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationDrawerLambda implements Function2 {
    public final boolean firstFlag;
    public final DrawerState drawerState;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final boolean secondFlag;
    public final List items;
    public final String fourthText;
    public final boolean thirdFlag;
    public final int firstNumber;
    public final int secondNumber;
    public final int thirdNumber;
    public final int fourthNumber;
    public final Function1 onItemClick;
    /**
     * Stored as ComposableLambdaImpl and cast to Function2 when passed on.
     */
    public final ComposableLambdaImpl content;
    /**
     * Both changed values go through RecomposeScopeImplKt.updateChangedFlags, but changed first
     * has its lowest bit set, so 4 becomes 5 before the update while changed1 is passed unchanged.
     */
    public final int changed;
    public final int changed1;

    public NavigationDrawerLambda(boolean firstFlag, DrawerState drawerState, String firstText, String secondText, String thirdText, boolean secondFlag, List items, String fourthText, boolean thirdFlag, int firstNumber, int secondNumber, int thirdNumber, int fourthNumber, Function1 onItemClick, ComposableLambdaImpl content, int changed, int changed1) {
        this.firstFlag = firstFlag;
        this.drawerState = drawerState;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.secondFlag = secondFlag;
        this.items = items;
        this.fourthText = fourthText;
        this.thirdFlag = thirdFlag;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.fourthNumber = fourthNumber;
        this.onItemClick = onItemClick;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Argument order must match NavigationDrawer's parameters exactly, because neighbouring
        // parameters share types and a swap would still compile.
        NavigationDrawerKt.NavigationDrawer(this.firstFlag, this.drawerState, this.firstText, this.secondText, this.thirdText, this.secondFlag, this.items, this.fourthText, this.thirdFlag, this.firstNumber, this.secondNumber, this.thirdNumber, this.fourthNumber, this.onItemClick, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
