/*
 * Holds the arguments for one of two content composables and replays them on invoke. The first
 * constructor sets branch 0 and targets LoginScreenKt.LoginContentSection; the second sets branch
 * 1 and targets PersonalChatScreenKt.PersonalChatContent. Both constructors write into the same
 * ten Object slots, two Function slots and three booleans. invoke then casts each slot back to the
 * type its branch stored there. The first invoke argument is the Composer; the second is not read,
 * and neither constructor keeps its changed argument.
 */
package ir.privilor.login_presentation.screens.login_screen;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.core_ui.AppViewModel;
import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.login_presentation.model.login_screen.LoginState;
import ir.privilor.login_presentation.screens.PhoneHintBoxState;
import ir.privilor.messages_presantation.screens.personal_chat_screen.PersonalChatScreenKt;
import ir.privilor.messages_presantation.screens.personal_chat_screen.PersonalChatViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Recomposition lambda for either the login content section or the personal chat content
public final class ScreenContentLambda implements Function2 {
    /**
     * 0 selects the login reading of the shared slots; any other value takes the chat path, though
     * the constructors only ever set 0 or 1.
     */
    public final int branch;
    /**
     * A slot's meaning depends on branch. For example, fifth holds the activity result launcher
     * for login but the user name for chat. Each cast in invoke must match the constructor that
     * filled the slot, or recomposition fails with ClassCastException instead of a compile error.
     */
    public final Object first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth;
    /**
     * Login stores two Function1 callbacks in these slots and chat stores two Function0 callbacks;
     * the casts in invoke restore the arity.
     */
    public final Function onFirstAction;
    public final Function onSecondAction;
    /**
     * Forwarded in the same order to whichever target is chosen; their meaning comes from that
     * target's parameters.
     */
    public final boolean flag, flag2, flag3;

    /**
     * Login constructor: the slot assignments below are what the branch 0 casts in invoke depend
     * on.
     */
    public ScreenContentLambda(Modifier modifier,
            boolean flag,
            LoginState state,
            Sizing sizing,
            Spacing spacing,
            ManagedActivityResultLauncher managedActivityResultLauncher,
            boolean flag2,
            AppViewModel appViewModel,
            LoginViewModel loginViewModel,
            boolean flag3,
            Context context,
            CoroutineScope coroutineScope,
            PhoneHintBoxState phoneHintBoxState,
            Function1 function1,
            Function1 function12,
            int changed) {
        this.branch = 0;
        this.first = modifier;
        this.second = state;
        this.third = sizing;
        this.fourth = spacing;
        this.fifth = managedActivityResultLauncher;
        this.sixth = appViewModel;
        this.seventh = loginViewModel;
        this.eighth = context;
        this.ninth = coroutineScope;
        this.tenth = phoneHintBoxState;
        // function1 is read back as onPhoneChanged and function12 as onRequestSms, so swapping
        // these two assignments would swap the callbacks without a compile error.
        this.onFirstAction = (Function) function1;
        this.onSecondAction = (Function) function12;
        this.flag = flag;
        this.flag2 = flag2;
        this.flag3 = flag3;
    }

    /**
     * Chat constructor: past currentUserPassword the slot numbers no longer follow parameter
     * order, since flag2 and flag3 are skipped and passwordHint goes to eighth.
     */
    public ScreenContentLambda(PersonalChatViewModel viewModel,
            boolean flag,
            Integer currentLoginStep,
            String currentUserPhoneWithRegExp,
            String currentLoginToken,
            String currentUserName,
            String currentUserAvatar,
            String currentUserPassword,
            boolean flag2,
            String passwordHint,
            boolean flag3,
            SnackbarHostState snackbarHostState,
            Function0 function0,
            Function0 function02,
            Function0 function03,
            int changed) {
        this.branch = 1;
        this.first = viewModel;
        this.second = currentLoginStep;
        this.third = currentUserPhoneWithRegExp;
        this.fourth = currentLoginToken;
        this.fifth = currentUserName;
        this.sixth = currentUserAvatar;
        this.seventh = currentUserPassword;
        this.eighth = passwordHint;
        this.ninth = snackbarHostState;
        // function0 sits in tenth rather than a Function slot and is read back as onBack; the
        // other two Function0 callbacks take the Function slots.
        this.tenth = function0;
        this.onFirstAction = (Function) function02;
        this.onSecondAction = (Function) function03;
        this.flag = flag;
        this.flag2 = flag2;
        this.flag3 = flag3;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.branch) {
            case 0: {
                // Login branch
                Modifier modifier = (Modifier) this.first;
                LoginState state = (LoginState) this.second;
                Sizing sizing = (Sizing) this.third;
                Spacing spacing = (Spacing) this.fourth;
                ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.fifth;
                AppViewModel appVm = (AppViewModel) this.sixth;
                LoginViewModel loginVm = (LoginViewModel) this.seventh;
                Context context = (Context) this.eighth;
                CoroutineScope scope = (CoroutineScope) this.ninth;
                PhoneHintBoxState phoneHintState = (PhoneHintBoxState) this.tenth;
                Function1 onPhoneChanged = (Function1) this.onFirstAction;
                Function1 onRequestSms = (Function1) this.onSecondAction;

                // The flags passed on come from RecomposeScopeImplKt.a with a constant argument;
                // b, the caller's flags, is never read.
                int changed = RecomposeScopeImplKt.a(android.R.string.copy);
                // a is cast to Composer here, so invoke must receive a Composer first; flag, flag2
                // and flag3 keep their positions among the other arguments.
                LoginScreenKt.LoginContentSection(
                        modifier,
                        flag,
                        state,
                        sizing,
                        spacing,
                        launcher,
                        flag2,
                        appVm,
                        loginVm,
                        flag3,
                        context,
                        scope,
                        phoneHintState,
                        onPhoneChanged,
                        onRequestSms,
                        (Composer) a,
                        changed);
                return Unit.INSTANCE;
            }
            default: {
                PersonalChatViewModel vm = (PersonalChatViewModel) this.first;
                Integer currentLoginStep = (Integer) this.second;
                String currentUserPhoneWithRegExp = (String) this.third;
                String token = (String) this.fourth;
                String currentUserName = (String) this.fifth;
                String currentUserAvatar = (String) this.sixth;
                String currentUserPassword = (String) this.seventh;
                String passwordHint = (String) this.eighth;
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.ninth;
                Function0 onBack = (Function0) this.tenth;
                Function0 onAuthoritySubmitPassword = (Function0) this.onFirstAction;
                Function0 onAuthority404 = (Function0) this.onSecondAction;

                // The chat branch uses a different constant from the login branch, and again the
                // incoming b is ignored.
                int changed = RecomposeScopeImplKt.a(1);
                // Five String arguments in a row (phone, token, name, avatar, password) are passed
                // by position, so swapping any two would compile and hand the wrong value to
                // PersonalChatContent.
                PersonalChatScreenKt.PersonalChatContent(
                        vm,
                        flag,
                        currentLoginStep,
                        currentUserPhoneWithRegExp,
                        token,
                        currentUserName,
                        currentUserAvatar,
                        currentUserPassword,
                        flag2,
                        passwordHint,
                        flag3,
                        snackbarHostState,
                        onBack,
                        onAuthoritySubmitPassword,
                        onAuthority404,
                        (Composer) a,
                        changed);
                return Unit.INSTANCE;
            }
        }
    }
}
