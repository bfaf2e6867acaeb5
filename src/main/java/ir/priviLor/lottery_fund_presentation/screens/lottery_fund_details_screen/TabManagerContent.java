/*
 * Captures every argument of LotteryFundDetailsTabsKt.LotteryFundDetailsTabs and runs that
 * composable again when Compose invokes this object with a Composer, so the whole tab screen can
 * be redrawn from one stored call. The constructor stores its parameters in final fields. invoke()
 * passes the fields back in the same sequence, followed by the Composer, a fixed flags value and
 * zeros; the incoming flags are only cast and then dropped. The values stay fixed for the object's
 * lifetime, so drawing with new screen state needs a new instance.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen;

import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import ir.privilor.core.util.UiText;
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class TabManagerContent implements Function2 {
    /**
     * Read only by invoke(); 0, 1 and any other value all make the identical call, so the result
     * does not depend on it.
     */
    public final int kind;
    public final Modifier modifier;
    public final boolean showHeader;
    public final String title;
    /**
     * Stored as ComposableLambdaImpl but passed as Function2 through a cast, which holds because
     * ComposableLambdaImpl implements Function2; bodyContent is handled the same way. tabContent
     * is already a Function2 and needs no cast.
     */
    public final ComposableLambdaImpl headerContent;
    public final Function2 tabContent;
    public final ComposableLambdaImpl bodyContent;
    public final String subtitle;
    public final String fundAlias;
    public final String fundName;
    public final GetLotteryFundDetailsResponse details;
    public final String currency;
    /**
     * Taken from i, the constructor's first int; the kind comes from the last int, i3.
     */
    public final int selectedTab;
    /**
     * The lists here, membersList and transactions are stored by reference, not copied, so changes
     * made to them after construction reach the callee on the next invoke().
     */
    public final List tabItems;
    /**
     * isOwner, isManager and isMember are another run of same-typed fields, so the positional rule
     * below applies to them too.
     */
    public final boolean isOwner;
    public final boolean isManager;
    public final boolean isMember;
    /**
     * onTabSelected and onPageChanged are adjacent Function1 fields, and their order must match
     * the callee's parameter order.
     */
    public final Function1 onTabSelected;
    public final Function1 onPageChanged;
    public final DraggableState dragState;
    public final Function0 onDragEnd;
    public final Function1 onMemberClick;
    public final Function2 onMemberEdit;
    public final Function1 onMemberDelete;
    public final Function1 onRefresh;
    public final Function1 onTransactionClick;
    public final Function1 onLoanStart;
    public final Function1 onLoanReset;
    public final String searchText;
    public final boolean hasSearch;
    public final boolean hasDate;
    public final String phoneFilter;
    public final boolean isChatEnabled;
    /**
     * emptyText and errorText are passed as UiText without being resolved; no Context is captured
     * here to turn them into strings.
     */
    public final UiText emptyText;
    public final List membersList;
    public final boolean isLoading;
    public final Function1 onBorrowerSelect;
    public final Function1 onBorrowerRemove;
    public final Function0 onLoanConfirm;
    public final Function0 onLoanDismiss;
    public final String roleText;
    public final boolean canEdit;
    public final boolean canRemove;
    public final String alias;
    public final boolean hasError;
    public final UiText errorText;
    public final List transactions;
    public final Function1 onTransactionRequest;
    public final Function1 onMessageSend;
    public final Function0 onChatAction;
    public final Function0 onUserUpdate;
    /**
     * Five Function1 fields sit in a row, from onBorrowerAdd to onBorrowerNameChange. Their
     * relative order is the callee's parameter order, and since they share one type, a swap
     * compiles yet wires each handler to the wrong action.
     */
    public final Function1 onBorrowerAdd;
    public final Function1 onBorrowerEdit;
    public final Function1 onBorrowerRoleChange;
    public final Function1 onBorrowerPhoneChange;
    public final Function1 onBorrowerNameChange;
    public final Function4 onItemRender;
    public final Function1 onBorrowerSearch;
    public final Function1 onSearchChange;
    public final Function1 onSearchSubmit;
    public final Function0 onSearchClear;
    public final Function0 onRetry;
    /**
     * Three booleans sit in a row here, like the longer runs further down, and the same positional
     * rule applies.
     */
    public final boolean isTransactionAlertShown;
    public final boolean isTransactionPending;
    public final boolean canRequest;
    public final Function0 onLoanDetailsOpen;
    public final Function0 onLoanCancel;
    public final boolean isLoanDialogShown;
    public final boolean hasLoanStarted;
    public final boolean canStartLoan;
    public final Function0 onAddMember;
    public final Function0 onAddMemberConfirm;
    public final boolean isAddingMember;
    public final boolean isMessageSending;
    public final boolean isMessageListEmpty;
    public final boolean canSendMessage;
    public final boolean canManageMembers;
    public final boolean canViewTransactions;
    public final Function0 onRefreshAll;
    public final Function0 onLoanEditConfirm;
    /**
     * The last six booleans, isOwnerView to canManage, are passed just before the Composer; their
     * count and order must match the callee exactly.
     */
    public final boolean isOwnerView;
    public final boolean isMemberView;
    public final boolean isSectionVisible;
    public final boolean canDonate;
    public final boolean hasMemberFilter;
    public final boolean canManage;

    /**
     * Only stores parameters in fields: there are no checks, copies or defaults, so nulls are
     * stored as given. The parameter order follows the callee's argument order; for example, z24
     * to z29 land in isOwnerView through canManage. Because many neighbouring parameters share a
     * type, such as the Function1 runs and the boolean runs, a mis-ordered call site still
     * compiles and silently hands values to the wrong slot. Keep this signature, the field list
     * and the call in invoke() changed together.
     */
    public TabManagerContent(Modifier modifier, boolean z, String str, ComposableLambdaImpl composableLambdaImpl, Function2 function2, ComposableLambdaImpl composableLambdaImpl2, String str2, String str3, String str4, GetLotteryFundDetailsResponse getLotteryFundDetailsResponse, String str5, int i, List list, boolean z2, boolean z3, boolean z4, Function1 function1, Function1 function12, DraggableState draggableState, Function0 function0, Function1 function13, Function2 function22, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function1 function18, String str6, boolean z5, boolean z6, String str7, boolean z7, UiText uiText, List list2, boolean z8, Function1 function19, Function1 function110, Function0 function02, Function0 function03, String str8, boolean z9, boolean z10, String str9, boolean z11, UiText uiText2, List list3, Function1 function111, Function1 function112, Function0 function04, Function0 function05, Function1 function113, Function1 function114, Function1 function115, Function1 function116, Function1 function117, Function4 function4, Function1 function118, Function1 function119, Function1 function120, Function0 function06, Function0 function07, boolean z12, boolean z13, boolean z14, Function0 function08, Function0 function09, boolean z15, boolean z16, boolean z17, Function0 function010, Function0 function011, boolean z18, boolean z19, boolean z20, boolean z21, boolean z22, boolean z23, Function0 function012, Function0 function013, boolean z24, boolean z25, boolean z26, boolean z27, boolean z28, boolean z29, int i2, int i3) {
        // The kind comes from the final parameter, i3, so a call ending in (..., 0, 1) builds kind
        // 1.
        this.kind = i3;
        this.modifier = modifier;
        this.showHeader = z;
        this.title = str;
        this.headerContent = composableLambdaImpl;
        this.tabContent = function2;
        this.bodyContent = composableLambdaImpl2;
        this.subtitle = str2;
        this.fundAlias = str3;
        this.fundName = str4;
        this.details = getLotteryFundDetailsResponse;
        this.currency = str5;
        this.selectedTab = i;
        this.tabItems = list;
        this.isOwner = z2;
        this.isManager = z3;
        this.isMember = z4;
        this.onTabSelected = function1;
        this.onPageChanged = function12;
        this.dragState = draggableState;
        this.onDragEnd = function0;
        this.onMemberClick = function13;
        this.onMemberEdit = function22;
        this.onMemberDelete = function14;
        this.onRefresh = function15;
        this.onTransactionClick = function16;
        this.onLoanStart = function17;
        this.onLoanReset = function18;
        this.searchText = str6;
        this.hasSearch = z5;
        this.hasDate = z6;
        this.phoneFilter = str7;
        this.isChatEnabled = z7;
        this.emptyText = uiText;
        this.membersList = list2;
        this.isLoading = z8;
        this.onBorrowerSelect = function19;
        this.onBorrowerRemove = function110;
        this.onLoanConfirm = function02;
        this.onLoanDismiss = function03;
        this.roleText = str8;
        this.canEdit = z9;
        this.canRemove = z10;
        this.alias = str9;
        this.hasError = z11;
        this.errorText = uiText2;
        this.transactions = list3;
        this.onTransactionRequest = function111;
        this.onMessageSend = function112;
        this.onChatAction = function04;
        this.onUserUpdate = function05;
        this.onBorrowerAdd = function113;
        this.onBorrowerEdit = function114;
        this.onBorrowerRoleChange = function115;
        this.onBorrowerPhoneChange = function116;
        this.onBorrowerNameChange = function117;
        this.onItemRender = function4;
        this.onBorrowerSearch = function118;
        this.onSearchChange = function119;
        this.onSearchSubmit = function120;
        this.onSearchClear = function06;
        this.onRetry = function07;
        this.isTransactionAlertShown = z12;
        this.isTransactionPending = z13;
        this.canRequest = z14;
        this.onLoanDetailsOpen = function08;
        this.onLoanCancel = function09;
        this.isLoanDialogShown = z15;
        this.hasLoanStarted = z16;
        this.canStartLoan = z17;
        this.onAddMember = function010;
        this.onAddMemberConfirm = function011;
        this.isAddingMember = z18;
        this.isMessageSending = z19;
        this.isMessageListEmpty = z20;
        this.canSendMessage = z21;
        this.canManageMembers = z22;
        this.canViewTransactions = z23;
        this.onRefreshAll = function012;
        this.onLoanEditConfirm = function013;
        this.isOwnerView = z24;
        this.isMemberView = z25;
        this.isSectionVisible = z26;
        this.canDonate = z27;
        this.hasMemberFilter = z28;
        this.canManage = z29;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // case 0 and default share one body. The discarded cast of the second argument still
            // throws ClassCastException for a non-Integer and NullPointerException for null.
            case 0:
            default:
                ((Integer) obj2).intValue();
                // The caller's flags are dropped and 1 is passed through updateChangedFlags
                // instead, starting from bit 0 set and bit 1 clear. In the low-two-bits test the
                // other lambdas here use, only a value of 2 in those bits allows a skip.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // The cast of obj to Composer fails if obj is not one. After it come the flags and
                // eight zero ints. The number and order of arguments must match
                // LotteryFundDetailsTabs exactly, since most neighbouring arguments share a type.
                LotteryFundDetailsTabsKt.LotteryFundDetailsTabs(this.modifier, this.showHeader, this.title, (Function2) this.headerContent, this.tabContent, (Function2) this.bodyContent, this.subtitle, this.fundAlias, this.fundName, this.details, this.currency, this.selectedTab, this.tabItems, this.isOwner, this.isManager, this.isMember, this.onTabSelected, this.onPageChanged, this.dragState, this.onDragEnd, this.onMemberClick, this.onMemberEdit, this.onMemberDelete, this.onRefresh, this.onTransactionClick, this.onLoanStart, this.onLoanReset, this.searchText, this.hasSearch, this.hasDate, this.phoneFilter, this.isChatEnabled, this.emptyText, this.membersList, this.isLoading, this.onBorrowerSelect, this.onBorrowerRemove, this.onLoanConfirm, this.onLoanDismiss, this.roleText, this.canEdit, this.canRemove, this.alias, this.hasError, this.errorText, this.transactions, this.onTransactionRequest, this.onMessageSend, this.onChatAction, this.onUserUpdate, this.onBorrowerAdd, this.onBorrowerEdit, this.onBorrowerRoleChange, this.onBorrowerPhoneChange, this.onBorrowerNameChange, this.onItemRender, this.onBorrowerSearch, this.onSearchChange, this.onSearchSubmit, this.onSearchClear, this.onRetry, this.isTransactionAlertShown, this.isTransactionPending, this.canRequest, this.onLoanDetailsOpen, this.onLoanCancel, this.isLoanDialogShown, this.hasLoanStarted, this.canStartLoan, this.onAddMember, this.onAddMemberConfirm, this.isAddingMember, this.isMessageSending, this.isMessageListEmpty, this.canSendMessage, this.canManageMembers, this.canViewTransactions, this.onRefreshAll, this.onLoanEditConfirm, this.isOwnerView, this.isMemberView, this.isSectionVisible, this.canDonate, this.hasMemberFilter, this.canManage, (Composer) obj, updatedFlags, 0, 0, 0, 0, 0, 0, 0, 0);
                // Unit is returned because Function2.invoke must return an Object.
                return Unit.INSTANCE;
            // Kind 1 repeats the default call word for word, so editing one branch without the
            // other would make the behaviour depend on kind.
            case 1:
                ((Integer) obj2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                LotteryFundDetailsTabsKt.LotteryFundDetailsTabs(this.modifier, this.showHeader, this.title, (Function2) this.headerContent, this.tabContent, (Function2) this.bodyContent, this.subtitle, this.fundAlias, this.fundName, this.details, this.currency, this.selectedTab, this.tabItems, this.isOwner, this.isManager, this.isMember, this.onTabSelected, this.onPageChanged, this.dragState, this.onDragEnd, this.onMemberClick, this.onMemberEdit, this.onMemberDelete, this.onRefresh, this.onTransactionClick, this.onLoanStart, this.onLoanReset, this.searchText, this.hasSearch, this.hasDate, this.phoneFilter, this.isChatEnabled, this.emptyText, this.membersList, this.isLoading, this.onBorrowerSelect, this.onBorrowerRemove, this.onLoanConfirm, this.onLoanDismiss, this.roleText, this.canEdit, this.canRemove, this.alias, this.hasError, this.errorText, this.transactions, this.onTransactionRequest, this.onMessageSend, this.onChatAction, this.onUserUpdate, this.onBorrowerAdd, this.onBorrowerEdit, this.onBorrowerRoleChange, this.onBorrowerPhoneChange, this.onBorrowerNameChange, this.onItemRender, this.onBorrowerSearch, this.onSearchChange, this.onSearchSubmit, this.onSearchClear, this.onRetry, this.isTransactionAlertShown, this.isTransactionPending, this.canRequest, this.onLoanDetailsOpen, this.onLoanCancel, this.isLoanDialogShown, this.hasLoanStarted, this.canStartLoan, this.onAddMember, this.onAddMemberConfirm, this.isAddingMember, this.isMessageSending, this.isMessageListEmpty, this.canSendMessage, this.canManageMembers, this.canViewTransactions, this.onRefreshAll, this.onLoanEditConfirm, this.isOwnerView, this.isMemberView, this.isSectionVisible, this.canDonate, this.hasMemberFilter, this.canManage, (Composer) obj, updatedFlags2, 0, 0, 0, 0, 0, 0, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
