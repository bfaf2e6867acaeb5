/*
 * Wraps six different composable calls behind one Function2, so that each can be handed to Compose
 * as a (composer, changed) content lambda. Each constructor fixes branch to one value from 0 to 5
 * and stores its arguments in the seven shared Object slots, whose meaning depends on the branch.
 * invoke switches on branch, casts the slots back to the types that constructor stored, and
 * forwards them in order to the matching screen or component function. Every branch returns
 * Unit.INSTANCE. Because the slots are reused with different types, a constructor and its invoke
 * case must always be changed together.
 */
package R;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import ir.priviLor.familybank.ui.model.MainScreenState;
import ir.priviLor.familybank.ui.model.NavigationBarItems;
import ir.priviLor.familybank.ui.model.plans.PurchasedSubscriptionResultAlertState;
import ir.priviLor.familybank.ui.screen.MainScreenContentLambda;
import ir.priviLor.familybank.ui.screen.MainScreenViewModel;
import ir.priviLor.familybank.ui.screen.plans.PurchasedSubscriptionResultAlertDialogKt;
import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.messages_domain.model.response.get_all_messages.Message;
import ir.privilor.messages_presantation.screens.messages_screen.MessagesScreenKt;
import ir.privilor.messages_presantation.screens.messages_screen.MessagesViewModel;
import ir.privilor.messages_presantation.screens.messages_screen.components.MessageItemKt;
import ir.privilor.notifications_presentation.screens.NotificationsViewModel;
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel;
import ir.privilor.transactions_presentaiton.screens.transactions_screen.TransactionsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    /**
     * Selects the invoke case. Only the constructors write it, and each writes one fixed value, so
     * the default case is reached only for 5.
     */
    public final int branch;
    /**
     * The seven Object slots have no fixed type. For example, primary holds a Message in branch 0,
     * a Modifier in branch 1 and a view model in branches 2, 3 and 5, so reading a slot with a
     * cast its branch does not expect throws ClassCastException.
     */
    public final Object callback;
    public final Object modifier;
    public final Object primary;
    public final Object secondary;
    public final Object sizing;
    public final Object spacing;
    public final Object text;

    /**
     * Branch 0 stores the MessageItem arguments, with the Function1 kept in modifier and the
     * Function0 in callback; case 0 passes them back in constructor order.
     */
    public ComposeScreenLambda(Message message, Sizing sizing, Spacing spacing, String text, String secondaryText, Function1 onAction, Function0 onClick, int changed) {
        this.branch = 0;
        this.primary = message;
        this.sizing = sizing;
        this.spacing = spacing;
        this.text = text;
        this.secondary = secondaryText;
        this.modifier = onAction;
        this.callback = onClick;
    }

    /**
     * Branch 1 stores its arguments out of parameter order (modifier goes into primary, content
     * into modifier, colors into text), and case 1 reads them back with exactly this mapping.
     */
    public ComposeScreenLambda(Function0 onClick, Modifier modifier, ButtonElevation buttonElevation, Shape shape, ButtonColors buttonColors, PaddingValues paddingValues, ComposableLambdaImpl content, int changed) {
        this.branch = 1;
        this.callback = onClick;
        this.primary = modifier;
        this.sizing = buttonElevation;
        this.spacing = shape;
        this.text = buttonColors;
        this.secondary = paddingValues;
        this.modifier = content;
    }

    /**
     * Branch 2 keeps the LazyListState in callback and the caller's Function1 in modifier; the
     * TransactionsViewModel in secondary is also the one wrapped by the remembered callback built
     * in case 2.
     */
    public ComposeScreenLambda(MainScreenViewModel mainScreenViewModel, TransactionsViewModel transactionsViewModel, String text, Spacing spacing, Sizing sizing, LazyListState lazyListState, Function1 onAction) {
        this.branch = 2;
        this.primary = mainScreenViewModel;
        this.secondary = transactionsViewModel;
        this.text = text;
        this.spacing = spacing;
        this.sizing = sizing;
        this.callback = lazyListState;
        this.modifier = onAction;
    }

    /**
     * Branch 3 fields are later rewired into a MainScreenContentLambda, which takes them in a
     * different order: padding, spacing, state, main view model, notifications view model, sizing,
     * context.
     */
    public ComposeScreenLambda(MainScreenViewModel mainScreenViewModel, PaddingValues paddingValues, Spacing spacing, MainScreenState mainScreenState, NotificationsViewModel notificationsViewModel, Sizing sizing, Context context) {
        this.branch = 3;
        this.primary = mainScreenViewModel;
        this.text = paddingValues;
        this.spacing = spacing;
        this.secondary = mainScreenState;
        this.modifier = notificationsViewModel;
        this.sizing = sizing;
        this.callback = context;
    }

    /**
     * Branch 4 puts its five Function0 actions in callback, sizing, spacing, text and secondary,
     * and passes them to ActionButtons in that same order, so swapping two slots here swaps two
     * buttons' actions.
     */
    public ComposeScreenLambda(PurchasedSubscriptionResultAlertState alertState, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Modifier modifier, int changed) {
        this.branch = 4;
        this.primary = alertState;
        this.callback = firstAction;
        this.sizing = secondAction;
        this.spacing = thirdAction;
        this.text = fourthAction;
        this.secondary = fifthAction;
        this.modifier = modifier;
    }

    /**
     * Branch 5 puts its three strings into text, secondary and sizing, the SnackbarHostState into
     * spacing and the LazyListState into callback.
     */
    public ComposeScreenLambda(MessagesViewModel messagesViewModel, String text, String secondaryText, String tertiaryText, Function1 onAction, SnackbarHostState snackbarHostState, LazyListState lazyListState, int changed) {
        this.branch = 5;
        this.primary = messagesViewModel;
        this.text = text;
        this.secondary = secondaryText;
        this.sizing = tertiaryText;
        this.modifier = onAction;
        this.spacing = snackbarHostState;
        this.callback = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean transactionsVisible;
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MessageItemKt.MessageItem((Message) this.primary, (Sizing) this.sizing, (Spacing) this.spacing, (String) this.text, (String) this.secondary, (Function1) this.modifier, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ButtonKt.a((Function0) this.callback, (Modifier) this.primary, (ButtonElevation) this.sizing, (Shape) this.spacing, (ButtonColors) this.text, (PaddingValues) this.secondary, (ComposableLambdaImpl) this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(805306369));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                // Only branches 2 and 3 read the flags. Bit 0, and whether the low two bits equal
                // 2, are passed to F: flags 2 give (0, false) and flags 3 give (1, true). When F
                // returns false, the branch calls x and builds nothing.
                int transactionsFlags = ((Integer) changedArg).intValue();
                if (composer3.F(transactionsFlags & 1, (transactionsFlags & 3) != 2)) {
                    Boolean visibleFlag = ((MainScreenViewModel) this.primary).getUiState().transactionsVisible;
                    // A null transactionsVisible takes the b.s path, while a non-null one passes
                    // the Boolean to b.t. The two calls use different integer keys, and either
                    // result becomes the visible argument of TransactionsScreen.
                    if (visibleFlag == null) {
                        transactionsVisible = com.google.common.util.concurrent.b.s(composer3, -211754493, composer3);
                    } else {
                        transactionsVisible = com.google.common.util.concurrent.b.t(composer3, -211755702, visibleFlag);
                    }
                    // Remembered callback, rebuilt when the view model instance changes
                    boolean changed = composer3.m((TransactionsViewModel) this.secondary);
                    Object remembered = composer3.g();
                    if (changed || remembered == Composer.Companion.a) {
                        remembered = new androidx.compose.animation.core.h_2(18, (TransactionsViewModel) this.secondary);
                        composer3.H(remembered);
                    }
                    // The remembered callback comes before the caller's Function1 from modifier.
                    // Both are Function1, so swapping them would still compile.
                    TransactionsScreenKt.TransactionsScreen(transactionsVisible, (TransactionsViewModel) this.secondary, (String) this.text, (Spacing) this.spacing, (Sizing) this.sizing, (LazyListState) this.callback, (Function1) remembered, (Function1) this.modifier, composer3, 196672);
                } else {
                    composer3.x();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                int visibilityFlags = ((Integer) changedArg).intValue();
                if (composer4.F(visibilityFlags & 1, (visibilityFlags & 3) != 2)) {
                    Modifier fillModifier = SizeKt.f(Modifier.Companion.j, 1.0f);
                    // Hidden while the selected navigation item is the AI screen
                    boolean visible = !((NavigationBarItems) ((MainScreenViewModel) this.primary).getUiState().navigationBarItems.get(((MainScreenViewModel) this.primary).getUiState().selectedItemIndex)).route.equals("ai_screen");
                    // The enter and exit transitions are built from identical spec arguments. The
                    // animated content is a MainScreenContentLambda fed from this object's own
                    // slots, so what is shown while visible uses the view models and state
                    // captured here.
                    AnimatedVisibilityKt.d(visible, fillModifier, EnterExitTransitionKt.c(AnimationSpecKt.d(500, 0, null, 6), 14), EnterExitTransitionKt.k(AnimationSpecKt.d(500, 0, null, 6), 14), null, ComposableLambdaKt.c(-892689458, new MainScreenContentLambda((PaddingValues) this.text, (Spacing) this.spacing, (MainScreenState) this.secondary, (MainScreenViewModel) this.primary, (NotificationsViewModel) this.modifier, (Sizing) this.sizing, (Context) this.callback, 0), composer4), composer4, 200112, 16);
                } else {
                    composer4.x();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Forwards the alert state and the five actions exactly as the branch-4
                // constructor stored them.
                PurchasedSubscriptionResultAlertDialogKt.ActionButtons((PurchasedSubscriptionResultAlertState) this.primary, (Function0) this.callback, (Function0) this.sizing, (Function0) this.spacing, (Function0) this.text, (Function0) this.secondary, (Modifier) this.modifier, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Only branch 5 arrives here, since no constructor sets any other value;
            // MessagesScreen receives the three strings in text, secondary, sizing order.
            default:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MessagesScreenKt.MessagesScreen((MessagesViewModel) this.primary, (String) this.text, (String) this.secondary, (String) this.sizing, (Function1) this.modifier, (SnackbarHostState) this.spacing, (LazyListState) this.callback, composer6, RecomposeScopeImplKt.updateChangedFlags(1769481));
                return Unit.INSTANCE;
        }
    }
}
