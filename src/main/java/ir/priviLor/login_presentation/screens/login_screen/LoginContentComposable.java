/*
 * Renders the login phone section: invoke reads the phone text, the loading flag and an optional
 * server message, builds three callbacks, and hands everything to PhoneSection. Each callback is
 * cached in the composer's remembered slots. It is rebuilt only when one of the fields it captures
 * reports a change, so recompositions with the same inputs reuse the same instances. The
 * constructor only stores its arguments, and all the work happens in invoke, whose second argument
 * is the Compose changed-flags int.
 */
package ir.privilor.login_presentation.screens.login_screen;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;

import ir.privilor.core_ui.AppViewModel;
import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.core_ui.model.app_view_model.BaseInfo;
import ir.privilor.login_presentation.model.login_screen.LoginState;
import ir.privilor.login_presentation.screens.PhoneHintBoxState;
import ir.privilor.login_presentation.screens.PhoneSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Composable lambda that renders the phone section of the login screen
public final class LoginContentComposable implements Function2 {

        /**
         * Only phoneInput is read from this state, to get the text shown in the phone field.
         */
        public final LoginState state;
        public final boolean isLoading;
        public final AppViewModel appViewModel;
        public final boolean isCompact;
        public final Sizing sizing;
        public final Spacing spacing;
        public final boolean showHint;
        public final PhoneHintBoxState phoneHintState;

        // context / launcher
        public final Context context;
        /**
         * Captured by the continue callback together with context, onPhoneChanged, scope and
         * onAction; a change to any of the five rebuilds that callback.
         */
        public final ManagedActivityResultLauncher phoneLauncher;

        // scope & phone change
        public final Function1 onPhoneChanged;
        public final CoroutineScope scope;
        public final Function1 onAction;

        /**
         * Captured by the other two callbacks; both are rebuilt whenever a different view model
         * instance is passed in.
         */
        public final LoginViewModel viewModel;

        public LoginContentComposable(
                Context context,
                ManagedActivityResultLauncher phoneLauncher,
                AppViewModel appViewModel,
                Sizing sizing,
                Spacing spacing,
                LoginState state,
                PhoneHintBoxState phoneHintState,
                LoginViewModel viewModel,
                Function1 onPhoneChanged,
                Function1 onAction,
                CoroutineScope scope,
                boolean isLoading,
                boolean isCompact,
                boolean showHint) {
                this.state = state;
                this.isLoading = isLoading;
                this.appViewModel = appViewModel;
                this.isCompact = isCompact;
                this.sizing = sizing;
                this.spacing = spacing;
                this.showHint = showHint;
                this.phoneHintState = phoneHintState;
                this.context = context;
                this.phoneLauncher = phoneLauncher;
                this.onPhoneChanged = onPhoneChanged;
                this.scope = scope;
                this.onAction = onAction;
                this.viewModel = viewModel;
        }

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
                // i is the changed bitmask; only its low two bits are checked below.
                Composer composer = (Composer) composerArg;
                int i = (Integer) changedArg;
                String phone;
                // Skipped (only skipToGroupEnd runs, no callback is built) when the low bits of the
                // flags are 2 and the composer is skipping.
                if ((i & 3) != 2 || !composer.getSkipping()) {
                        phone = this.state.phoneInput.getPhone();
                        boolean z = this.isLoading;
                        // The phone boxes are read-only, and a complete number is not sent again,
                        // while a request is loading.
                        Boolean phoneIsLoading = z;
                        String phoneMessage;
                        // When getBaseInfo returns null, phoneMessage stays null and PhoneSection
                        // receives that null.
                        BaseInfo baseInfo = this.appViewModel.getState().getBaseInfo();
                        if (baseInfo != null) {
                                phoneMessage = baseInfo.getPhoneScreenMessage();
                        } else {
                                phoneMessage = null;
                        }

                        // Uses | rather than || so every changed call runs on every pass; Compose
                        // compares each argument against its stored copy in call order, and
                        // short-circuiting would skip some comparisons and shift the ones after
                        // them.
                        Boolean changed1 = composer.changed(this.context)
                                        | composer.changed(this.phoneLauncher)
                                        | composer.changedInstance(this.onPhoneChanged)
                                        | composer.changed(this.scope)
                                        | composer.changedInstance(this.onAction);
                        Object eventAction = composer.rememberedValue();
                        // getEmpty marks a slot that was never written, so the first composition
                        // always builds the callback even when nothing reports a change.
                        if (changed1 || eventAction == Composer.Companion.getEmpty()) {
                                eventAction = new TextFieldValueToText(
                                                this.context,
                                                this.phoneLauncher,
                                                this.onPhoneChanged,
                                                this.scope,
                                                this.onAction);
                                // Storing the new instance lets later passes with unchanged inputs
                                // get it back from rememberedValue instead of allocating again.
                                composer.updateRememberedValue((Object) eventAction);
                        }
                        Function0 onPhoneContinueClick = (Function0) eventAction;

                        // Keyed on the loading flag and the view model, the two values
                        // ActionButtonRecomposeCallback captures; a flip of isLoading yields a
                        // fresh callback.
                        boolean LoginActionBoxEvent = composer.changed(z) | composer.changed(this.viewModel);
                        Object actionBoxEventAction = composer.rememberedValue();
                        if (LoginActionBoxEvent || actionBoxEventAction == Composer.Companion.getEmpty()) {
                                actionBoxEventAction = new ActionButtonRecomposeCallback(
                                                this.isLoading,
                                                this.viewModel);
                                composer.updateRememberedValue((Object) actionBoxEventAction);
                        }
                        Function1 onPhoneClick = (Function1) actionBoxEventAction;

                        // Only the view model is a key, because the other constructor argument is
                        // the fixed 4, so nothing else can make the cached instance stale.
                        boolean changed3 = composer.changed(this.viewModel);
                        Object invoke = composer.rememberedValue();
                        if (changed3 || invoke == Composer.Companion.getEmpty()) {
                                invoke = new LoginInputLambda(
                                                this.viewModel, 4);
                                composer.updateRememberedValue((Object) invoke);
                        }
                        Function1 onPhoneSectionFocusChanged = (Function1) invoke;
                        // The arguments are positional. Swapping same-typed ones such as isCompact
                        // and showHint, or two of the callbacks, would still compile but pass the
                        // wrong values.
                        PhoneSectionKt.PhoneSection(
                                        this.isCompact,
                                        this.sizing,
                                        this.spacing,
                                        phone,
                                        phoneIsLoading,
                                        this.showHint,
                                        phoneMessage,
                                        this.phoneHintState,
                                        onPhoneContinueClick,
                                        onPhoneClick,
                                        onPhoneSectionFocusChanged,
                                        composer,
                                        0, 0);
                } else {
                        // Reached only when (i & 3) == 2 and the composer is skipping. For
                        // example, i = 6 gives 6 & 3 = 2, while i = 1 or i = 4 always takes the
                        // compose branch above.
                        composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
}
