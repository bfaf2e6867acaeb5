/*
 * Holds three click or swipe handlers in one Function0, chosen by action. Action 0 closes a menu
 * held in first and sets the Boolean in second to true. Action 1 sets both states to false. Any
 * other value treats first as the view model and second as the LayoutDirection, and moves the tab
 * index by one with wraparound. Before the new index is stored, it hides content and calls the
 * leave hooks for tabs 1 and 3.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.LayoutDirection;

import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent;
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabSwipeAction implements Function0 {

    public final int action;

    /**
     * A MutableState for actions 0 and 1, and a LotteryFundDetailsViewModel otherwise.
     */
    public final Object first;

    /**
     * A MutableState for actions 0 and 1, and a LayoutDirection otherwise.
     */
    public final Object second;

    public TabSwipeAction(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                MutableState mutableState = (MutableState) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                LotteryFundDetailsScreenKt.setMenuExpanded(mutableState, false);
                mutableState2.setValue(Boolean.TRUE);
                break;
            case 1:
                ((MutableState) this.first).setValue(false);
                ((MutableState) this.second).setValue(false);
                break;
            default:
                LotteryFundDetailsViewModel lotteryFundDetailsViewModel = (LotteryFundDetailsViewModel) this.first;
                boolean isLtr = true;
                if (((LayoutDirection) this.second) != LayoutDirection.Ltr) {
                    isLtr = false;
                }
                // Content visibility is set to false before the index changes.
                lotteryFundDetailsViewModel.onEvent(new LotteryFundDetailsEvent.SetContentVisibility(false));
                // Right-to-left layouts mirror the swipe direction
                if (!isLtr) {
                    // The flip is written back to the view model's field rather than to a local,
                    // so the next call starts from the flipped value.
                    lotteryFundDetailsViewModel.swipeForward = !lotteryFundDetailsViewModel.swipeForward;
                }
                boolean forward = lotteryFundDetailsViewModel.swipeForward;
                int nextIndex;
                if (forward) {
                    // floorMod keeps the result in the range 0 to size-1. With 4 tabs, moving
                    // forward from 3 gives 0, and moving backward from 0 gives floorMod(-1, 4) =
                    // 3. An empty tab list makes the divisor 0, and floorMod then throws
                    // ArithmeticException.
                    nextIndex = Math.floorMod(lotteryFundDetailsViewModel.getState().getTabIndex() + 1, lotteryFundDetailsViewModel.getState().getTabs().size());
                } else if (!forward) {
                    nextIndex = Math.floorMod(lotteryFundDetailsViewModel.getState().getTabIndex() - 1, lotteryFundDetailsViewModel.getState().getTabs().size());
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // These checks read the old index, so they must run before updateTabIndex. Each
                // hook fires only when leaving its tab for a different one.
                if (lotteryFundDetailsViewModel.getState().getTabIndex() == 1 && nextIndex != 1) {
                    lotteryFundDetailsViewModel.onLeavingSecondTab();
                }
                if (lotteryFundDetailsViewModel.getState().getTabIndex() == 3 && nextIndex != 3) {
                    lotteryFundDetailsViewModel.onLeavingFourthTab();
                }
                lotteryFundDetailsViewModel.updateTabIndex(nextIndex);
                break;
        }
        return Unit.INSTANCE;
    }
}
