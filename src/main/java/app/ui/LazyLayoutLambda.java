/*
 * Packages the arguments of one composable call into a two-argument function that repeats the call
 * when it is invoked with a Composer and an Integer. The kind field picks the target: 0 draws
 * FundConnectionErrorStateKt.ConnectionErrorState, 1 a LazyColumn, and any other value a LazyRow.
 * Six Object slots, one boolean and one Function hold the arguments, and what each slot holds
 * depends on kind. For that reason invoke casts each slot to the type its branch needs. The text
 * constructor fixes kind to 0, while the other constructor takes kind from the caller.
 */
package app.ui;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.lottery_fund_presentation.screens.components.FundConnectionErrorStateKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyLayoutLambda implements Function2 {
    /**
     * Selects the branch in invoke. The slot types written by the constructor must match that
     * branch, or the casts there throw ClassCastException.
     */
    public final int kind;
    public final Object dataFive;
    public final Object dataFour;
    public final Object dataOne;
    public final Object dataSix;
    public final Object dataThree;
    public final Object dataTwo;
    /**
     * Holds a Function0 action for kind 0 and a Function1 item-content lambda for the list kinds.
     */
    public final Function callback;
    public final boolean flag;
    /**
     * For kind 0 this is the base of the changed word for ConnectionErrorState. For the list kinds
     * it is passed as the final int argument of LazyColumn or LazyRow.
     */
    public final int changedFlags;

    /**
     * Used for the list kinds. Arrangement and alignment are typed Object because the column reads
     * them as a vertical arrangement and a horizontal alignment, and the row reads them the other
     * way round. Kind must not be 0 here, because kind 0 would cast the Modifier slot to String.
     */
    public LazyLayoutLambda(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean flag, Function1 content, int i, int changedFlags, int kind) {
        this.kind = kind;
        this.dataOne = modifier;
        this.dataTwo = lazyListState;
        this.dataThree = paddingValues;
        this.dataFour = arrangement;
        this.dataFive = alignment;
        this.dataSix = flingBehavior;
        this.flag = flag;
        this.callback = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Always sets kind 0. Sizing and spacing go into slots five and six, where the kind 0 branch
     * reads them back.
     */
    public LazyLayoutLambda(String firstText, String secondText, String thirdText, String fourthText, boolean flag, Sizing sizing, Spacing spacing, Function0 onAction, int changedFlags) {
        this.kind = 0;
        this.dataOne = firstText;
        this.dataTwo = secondText;
        this.dataThree = thirdText;
        this.dataFour = fourthText;
        this.flag = flag;
        this.dataFive = sizing;
        this.dataSix = spacing;
        this.callback = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        switch (kind) {
            case 0:
                String firstText = (String) this.dataOne;
                String secondText = (String) this.dataTwo;
                String thirdText = (String) this.dataThree;
                String fourthText = (String) this.dataFour;
                Sizing sizing = (Sizing) this.dataFive;
                Spacing spacing = (Spacing) this.dataSix;
                Function0 onAction = (Function0) this.callback;
                ((Integer) changedValue).intValue();
                // The stored word gets its lowest bit set before updateChangedFlags. Flag is
                // passed fifth, between the four texts and sizing.
                FundConnectionErrorStateKt.ConnectionErrorState(firstText, secondText, thirdText, fourthText, this.flag, sizing, spacing, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                Modifier modifier = (Modifier) this.dataOne;
                LazyListState lazyListState = (LazyListState) this.dataTwo;
                PaddingValues paddingValues = (PaddingValues) this.dataThree;
                Arrangement.Vertical vertical = (Arrangement.Vertical) this.dataFour;
                Alignment.Horizontal horizontal = (Alignment.Horizontal) this.dataFive;
                FlingBehavior flingBehavior = (FlingBehavior) this.dataSix;
                boolean columnFlag = this.flag;
                Function1 columnContent = (Function1) this.callback;
                ((Integer) changedValue).getClass();
                int columnChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                // The fourth argument is fixed to false, and flag takes the position of
                // LazyColumn's userScrollEnabled. The changed word comes from 1 alone, while the
                // stored changedFlags fills the final int.
                LazyDslKt.LazyColumn(modifier, lazyListState, paddingValues, false, vertical, horizontal, flingBehavior, columnFlag, columnContent, composer, columnChanged, this.changedFlags);
                break;
            default:
                Modifier rowModifier = (Modifier) this.dataOne;
                LazyListState rowListState = (LazyListState) this.dataTwo;
                PaddingValues rowPadding = (PaddingValues) this.dataThree;
                Arrangement.Horizontal rowArrangement = (Arrangement.Horizontal) this.dataFour;
                Alignment.Vertical rowAlignment = (Alignment.Vertical) this.dataFive;
                FlingBehavior rowFlingBehavior = (FlingBehavior) this.dataSix;
                boolean rowFlag = this.flag;
                Function1 rowContent = (Function1) this.callback;
                ((Integer) changedValue).getClass();
                int rowChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                // Mirrors the column branch, but with a horizontal arrangement and a vertical
                // alignment read from the same slots.
                LazyDslKt.LazyRow(rowModifier, rowListState, rowPadding, false, rowArrangement, rowAlignment, rowFlingBehavior, rowFlag, rowContent, composer, rowChanged, this.changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
