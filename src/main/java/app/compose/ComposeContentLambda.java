/*
 * Packs the arguments of one of five composables into a single Function2 that is invoked with a
 * Composer and a changed-flags integer. Each constructor stores differently typed values into the
 * same ten untyped fields and fixes kind between 0 and 4. invoke switches on kind, casts the
 * fields back to their types, and either forwards them to another composable or builds the UI
 * inline. Kinds 0, 1 and 2 forward to CallTimeSelector, ActivePlansContent and
 * ExportFundAlertDialog. Kind 3 assembles an outlined text field and kind 4 a shadowed top app
 * bar, and both can skip their content.
 */
package app.compose;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import app.ui.animation.LambdaDispatcher;
import app.ui.animation.ScreenContentLambda;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.priviLor.familybank.ui.screen.plans.ActivePlansScreenKt;
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanViewModel;
import ir.privilor.consultation_presentation.ui.section.add.components.CallTimeSelectorKt;
import ir.privilor.core.domain.model.remote.response.ServiceStatus;
import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.core_ui.components.TopBarShadowDefaults;
import ir.privilor.core_ui.components.TopBarShadowStyleKt;
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse;
import ir.privilor.lottery_fund_presentation.components.ExportFundAlertDialogKt;
import ir.privilor.lottery_fund_presentation.components.KeyboardActionsLambda;
import ir.privilor.lottery_fund_presentation.components.LabelTextContent;
import ir.privilor.lottery_fund_presentation.components.TextStyleLabelContent;
import ir.privilor.messages_presantation.screens.personal_chat_screen.ChatAppBarActions;
import ir.privilor.messages_presantation.screens.personal_chat_screen.PersonalChatViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Kinds 0 to 3 store a Function0 here. Kind 4 stores the second MutableState, which is handed
     * to the chat app bar actions.
     */
    public final Object action;
    /**
     * Holds a Function1 for kinds 0 to 3, but the PersonalChatViewModel for kind 4.
     */
    public final Object callback;
    /**
     * Passed straight through for kinds 0 to 2. In kind 3 it drives both the field and its styled
     * label, and in kind 4 it goes to the title content.
     */
    public final boolean enabled;
    /**
     * Holds a Function1 for kind 0, a Function2 for kind 1, a Function0 for kind 2, the label
     * String for kind 3, or the first chat action MutableState for kind 4.
     */
    public final Object extra;
    /**
     * Holds a List for kind 0, a String for kind 1, a ServiceStatus for kind 2, a ColorScheme for
     * kind 3, or the sender nickname for kind 4.
     */
    public final Object first;
    public final boolean flag;
    /**
     * Set only by the constructors. The ServiceStatus constructor gives 2, the first
     * boolean-and-List one gives 0, the SubscriptionPlanViewModel one gives 1, the Spacing one
     * gives 3, and the Sizing-and-PersonalChatViewModel one gives 4.
     */
    public final int kind;
    /**
     * Holds an Integer for kind 0, a String for kind 1, a GetLotteryFundDetailsResponse for kind
     * 2, the placeholder String for kind 3, or the message text for kind 4.
     */
    public final Object second;
    public final String title;
    /**
     * Holds a List for kinds 0 and 2, a SubscriptionPlanViewModel for kind 1, a Spacing for kind
     * 3, or a Sizing for kind 4.
     */
    public final Object value;

    /**
     * The slot each argument lands in must match the casts in case 2 of invoke. A value stored in
     * the wrong slot fails only later, as a ClassCastException when the lambda runs.
     */
    public ComposeContentLambda(ServiceStatus serviceStatus, boolean z, GetLotteryFundDetailsResponse getLotteryFundDetailsResponse, String str, List list, boolean z2, Function1 function1, Function0 function0, Function0 function02, int i) {
        this.kind = 2;
        this.first = serviceStatus;
        this.flag = z;
        this.second = getLotteryFundDetailsResponse;
        this.title = str;
        this.value = list;
        this.enabled = z2;
        this.callback = function1;
        this.action = function0;
        this.extra = function02;
    }

    /**
     * The two List arguments go to different slots: list into value and list2 into first. invoke
     * hands CallTimeSelector list, num, str, list2 in that order, after the two booleans.
     */
    public ComposeContentLambda(boolean z, boolean z2, List list, Integer num, String str, List list2, Function1 function1, Function1 function12, Function0 function0, int i) {
        this.kind = 0;
        this.flag = z;
        this.enabled = z2;
        this.value = list;
        this.second = num;
        this.title = str;
        this.first = list2;
        this.callback = function1;
        this.extra = function12;
        this.action = function0;
    }

    /**
     * Forwarded to ActivePlansContent in constructor order, with str2 and str3 reaching it as the
     * fifth and sixth arguments.
     */
    public ComposeContentLambda(boolean z, SubscriptionPlanViewModel subscriptionPlanViewModel, String str, boolean z2, String str2, String str3, Function1 function1, Function2 function2, Function0 function0, int i) {
        this.kind = 1;
        this.flag = z;
        this.value = subscriptionPlanViewModel;
        this.title = str;
        this.enabled = z2;
        this.first = str2;
        this.second = str3;
        this.callback = function1;
        this.extra = function2;
        this.action = function0;
    }

    /**
     * The view model and the two states are not called here. invoke captures them into the
     * navigation icon and action lambdas it builds.
     */
    public ComposeContentLambda(boolean flag, Sizing sizing, String title, String nickname, String messageText, boolean hasPendingImages, PersonalChatViewModel viewModel, MutableState firstActionState, MutableState secondActionState) {
        this.kind = 4;
        this.flag = flag;
        this.value = sizing;
        this.title = title;
        this.first = nickname;
        this.second = messageText;
        this.enabled = hasPendingImages;
        this.callback = viewModel;
        this.extra = firstActionState;
        this.action = secondActionState;
    }

    /**
     * str2 becomes the placeholder text and str3 the label text. function0 is the callback wired
     * to the keyboard action.
     */
    public ComposeContentLambda(Spacing spacing, Function0 function0, Sizing sizing, ColorScheme colorScheme, String str, Function1 function1, boolean z, boolean z2, String str2, String str3) {
        this.kind = 3;
        this.value = spacing;
        this.action = function0;
        this.first = colorScheme;
        this.title = str;
        this.callback = function1;
        this.flag = z;
        this.enabled = z2;
        this.second = str2;
        this.extra = str3;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Every field is read into a local before the switch, so each case only casts. A case that
        // reads a slot its constructor filled with another type throws ClassCastException.
        int kind = this.kind;
        Modifier.Companion companion = Modifier.Companion.j;
        Unit unit = Unit.INSTANCE;
        Object valueObject = this.value;
        Object function1Obj = this.callback;
        Object actionObject = this.action;
        Object extra = this.extra;
        Object secondObject = this.second;
        Object firstObject = this.first;
        switch (kind) {
            case 0: {
                List values = (List) valueObject;
                Integer initialIndex = (Integer) secondObject;
                List onChange = (List) firstObject;
                Function1 function1 = (Function1) function1Obj;
                Function1 dpToPx = (Function1) extra;
                Function0 onOpen = (Function0) actionObject;
                Composer composer = (Composer) composerObject;
                // Cases 0 to 2 ignore the incoming changed value and pass updateChangedFlags(1)
                // instead.
                CallTimeSelectorKt.CallTimeSelector(flag, enabled, values, initialIndex, title, onChange, function1, dpToPx,
                        onOpen, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                Composer composer11 = (Composer) composerObject;
                SubscriptionPlanViewModel subscriptionPlanViewModel = (SubscriptionPlanViewModel) valueObject;
                String filterLabel = (String) firstObject;
                String chipLabel = (String) secondObject;
                Function1 onRemove = (Function1) function1Obj;
                Function2 function2 = (Function2) extra;
                Function0 onClearAll = (Function0) actionObject;
                ActivePlansScreenKt.ActivePlansContent(
                        flag,
                        subscriptionPlanViewModel,
                        title,
                        enabled,
                        filterLabel,
                        chipLabel,
                        onRemove,
                        function2,
                        onClearAll,
                        composer11,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                Composer composer10 = (Composer) composerObject;
                ServiceStatus serviceStatus = (ServiceStatus) firstObject;
                GetLotteryFundDetailsResponse getLotteryFundDetailsResponse = (GetLotteryFundDetailsResponse) secondObject;
                List list = (List) valueObject;
                Function1 function1 = (Function1) function1Obj;
                Function0 onDismiss = (Function0) actionObject;
                Function0 onExportClick = (Function0) extra;
                // The two Function0 values are passed action first, then extra. This matches how
                // the kind 2 constructor stored function0 and function02.
                ExportFundAlertDialogKt.ExportFundAlertDialog(
                        serviceStatus,
                        flag,
                        getLotteryFundDetailsResponse,
                        title,
                        list,
                        enabled,
                        function1,
                        onDismiss,
                        onExportClick,
                        composer10,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 3: {
                Spacing spacing = (Spacing) valueObject;
                Function0 callback = (Function0) actionObject;
                ColorScheme colorScheme = (ColorScheme) firstObject;
                // Read once and reused as the base of both colours built at 74% alpha in the field
                // colours below.
                long containerColor = colorScheme.p;
                Function1 onValueChange = (Function1) function1Obj;
                String placeholder = (String) secondObject;
                String label = (String) extra;
                Composer composer9 = (Composer) composerObject;
                // Unboxing requires the second invoke argument to be a non-null Integer.
                int changed = (Integer) changedObject;
                // The second argument is false only when changed & 3 equals 2: for example,
                // changed 2 gives false and changed 3 gives true. When the call returns false, the
                // else branch skips the group.
                if (composer9.F(changed & 1, (changed & 3) != 2)) {
                    // Applies SizeKt.f at fraction 1.0f, then pads by spacing.contentPadding after
                    // converting it through SdpHelperKt.a with the composer.
                    Modifier modifier =
                            PaddingKt.f(
                                    SizeKt.f(companion, 1.0f),
                                    SdpHelperKt.a(spacing.contentPadding, composer9));

                    TextStyle textStyle = MaterialTheme.c(composer9).k;

                    KeyboardOptions keyboardOptions = new KeyboardOptions(9, 7, 115);

                    // The IME action callback is only rebuilt when the wrapped callback changes.
                    boolean callbackChanged = composer9.changed(callback);
                    Object cachedAction = composer9.rememberedValue();
                    // The comparison with Composer.Companion.a also builds the lambda when the
                    // slot still holds that sentinel rather than a stored value, as on first
                    // composition.
                    if (callbackChanged || cachedAction == Composer.Companion.a) {
                        cachedAction = new KeyboardActionsLambda(2, callback);
                        composer9.updateRememberedValue(cachedAction);
                    }
                    KeyboardActions keyboardActions =
                            new KeyboardActions(
                                    (Function1) cachedAction, null, null, 62);

                    // The corner size of 12 goes through the same SdpHelperKt.a conversion as the
                    // padding.
                    RoundedCornerShape roundedCornerShape =
                            RoundedCornerShapeKt.b(SdpHelperKt.a(12, composer9));
                    OutlinedTextFieldDefaults outlinedTextFieldDefaults =
                            OutlinedTextFieldDefaults.a;
                    long primaryColor =
                            colorScheme.a;
                    long fadedColor =
                            Color.b(0.32f, colorScheme.A_3);
                    // Only some colour slots get explicit values: two from containerColor at 74%
                    // alpha, one from colorScheme.y at 18%, then primaryColor and fadedColor. The
                    // remaining slots are passed 0L.
                    TextFieldColors textFieldColors =
                            OutlinedTextFieldDefaults.c(
                                    0L, Color.b(0.74f, containerColor), Color.b(0.74f, containerColor), 0L,
                                    Color.b(0.18f, colorScheme.y), 0L, primaryColor, fadedColor, 0L, 0L, composer9, 2147477327);

                    // Renders the placeholder string, taken from the second slot, through
                    // LabelTextContent.
                    ComposableLambdaImpl labelContent =
                            ComposableLambdaKt.c(
                                    -131671187, new LabelTextContent(placeholder, 3), composer9);
                    boolean isEnabled = this.enabled;
                    // Built from isEnabled, the colour scheme and label, so the label's styling
                    // follows the same enabled value that is given to the field.
                    ComposableLambdaImpl styledLabelContent =
                            ComposableLambdaKt.c(
                                    -1741684294,
                                    new TextStyleLabelContent(isEnabled, colorScheme, label),
                                    composer9);

                    // title is passed first, alongside onValueChange. this.flag and isEnabled go
                    // into separate parameters, so the two can differ.
                    OutlinedTextFieldKt.b(
                            title, onValueChange, modifier, this.flag, textStyle,
                            labelContent, null, null, styledLabelContent, isEnabled,
                            null, keyboardOptions, keyboardActions, true, 0, 0,
                            roundedCornerShape, textFieldColors, composer9,
                            1572864, 12779904, 0, 1855376);
                } else {
                    // Reached when the skip test fails, so no content is emitted for this group.
                    composer9.skipToGroupEnd();
                }
                return unit;
            }
            // Handles kind 4, and any other value outside 0 to 3, although the constructors only
            // ever produce 4.
            default: {
                Sizing sizing = (Sizing) valueObject;
                String senderNickname = (String) firstObject;
                String uploadProgress = (String) secondObject;
                PersonalChatViewModel viewModel = (PersonalChatViewModel) function1Obj;
                MutableState firstActionState = (MutableState) extra;
                MutableState secondActionState = (MutableState) actionObject;
                Composer composer8 = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Applies the same skip test on changed as kind 3.
                if (composer8.F(changed & 1, (changed & 3) != 2)) {
                    // The shadow style depends on this.flag, so changing flag changes the bar's
                    // shadow.
                    Modifier modifier = TopBarShadowStyleKt.topBarShadow(companion,
                            TopBarShadowDefaults.shadowStyle(this.flag, composer8, 0));
                    float defaultHeight = TopAppBarDefaults.a;

                    ColorScheme colorScheme = MaterialTheme.a(composer8);
                    long shadowTone =
                            colorScheme.c;

                    // Throws NullPointerException at once when sizing is null. Its value is not
                    // otherwise read in this branch.
                    sizing.getClass();

                    TopAppBarColors topAppBarColors =
                            TopAppBarDefaults.b(
                                    Color.b(0.22f, shadowTone), composer8);

                    // Combines title, sender nickname, upload progress text and the enabled value,
                    // which the kind 4 constructor received as hasPendingImages.
                    ComposableLambdaImpl titleContent = ComposableLambdaKt.c(
                            -200663868,
                            new ScreenContentLambda(
                                    title,
                                    senderNickname,
                                    uploadProgress,
                                    this.enabled
                            ),
                            composer8
                    );

                    // The navigation icon receives only the view model, wrapped in
                    // LambdaDispatcher.
                    ComposableLambdaImpl navIcon = ComposableLambdaKt.c(
                            -2050425914,
                            new LambdaDispatcher(12, viewModel),
                            composer8
                    );

                    // Both MutableState objects go to the actions, so changes made there are
                    // visible to every other holder of those states.
                    ComposableLambdaImpl actions = ComposableLambdaKt.c(
                            -1675865361,
                            new ChatAppBarActions(firstActionState, secondActionState, 1),
                            composer8
                    );

                    // Assembles the bar from the title, navigation icon and actions lambdas, the
                    // shadow modifier and topAppBarColors.
                    AppBarKt.c(titleContent, modifier, navIcon, actions, 0.0F, null, topAppBarColors, null,
                            composer8, 3462, 176);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
