/*
 * Stores every argument of one FundMembersSection call and replays that call when used as a
 * composable content lambda, which takes a Composer and an int. invoke forwards all stored fields
 * in constructor order, together with the Composer and flags derived from a fixed constant. Each
 * run therefore draws the members section again from the same captured inputs. The int passed to
 * invoke is only cast, and the constructor's trailing int is dropped.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs;

import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import ir.privilor.core.util.UiText;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Fields are final and set once, so new members, texts or callbacks require a new instance.
 */
public final class MembersSectionContent implements Function2 {
    public final DraggableState draggableState;
    public final NestedScrollConnection scrollConnection;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final Function1 onSearch;
    public final LazyListState listState;
    public final String query;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final String emptyLabel;
    public final boolean showEmpty;
    public final UiText errorMessage;
    public final boolean showError;
    public final Function1 onRetry;
    public final Function1 onMemberClick;
    public final Function0 onAddClick;
    public final Function0 onEditClick;
    public final boolean isEditable;
    public final boolean isCompact;
    public final Function0 onRefresh;
    public final List members;
    public final Function1 onSort;
    public final Function4 rowContent;
    public final String sortLabel;
    public final boolean showSort;
    public final Function2 headerContent;
    public final Function1 onFilter;
    public final Function1 onDelete;
    public final Function1 onDetails;
    public final Function1 onExport;
    public final boolean showActions;
    public final boolean showFooter;
    public final ComposableLambdaImpl footerContent;

    /**
     * Parameters are stored positionally, and several neighbours share a type (String, boolean,
     * Function1). Swapping two at a call site compiles but wires the section wrongly. The final
     * int is not stored.
     */
    public MembersSectionContent(DraggableState draggableState, NestedScrollConnection nestedScrollConnection, String str, String str2, String str3, Function1 function1, LazyListState lazyListState, String str4, boolean z, boolean z2, String str5, boolean z3, UiText uiText, boolean z4, Function1 function12, Function1 function13, Function0 function0, Function0 function02, boolean z5, boolean z6, Function0 function03, List list, Function1 function14, Function4 function4, String str6, boolean z7, Function2 function2, Function1 function15, Function1 function16, Function1 function17, Function1 function18, boolean z8, boolean z9, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.draggableState = draggableState;
        this.scrollConnection = nestedScrollConnection;
        this.title = str;
        this.subtitle = str2;
        this.caption = str3;
        this.onSearch = function1;
        this.listState = lazyListState;
        this.query = str4;
        this.isLoading = z;
        this.isRefreshing = z2;
        this.emptyLabel = str5;
        this.showEmpty = z3;
        this.errorMessage = uiText;
        this.showError = z4;
        this.onRetry = function12;
        this.onMemberClick = function13;
        this.onAddClick = function0;
        this.onEditClick = function02;
        this.isEditable = z5;
        this.isCompact = z6;
        this.onRefresh = function03;
        this.members = list;
        this.onSort = function14;
        this.rowContent = function4;
        this.sortLabel = str6;
        this.showSort = z7;
        this.headerContent = function2;
        this.onFilter = function15;
        this.onDelete = function16;
        this.onDetails = function17;
        this.onExport = function18;
        this.showActions = z8;
        this.showFooter = z9;
        this.footerContent = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The flags come from updateChangedFlags on a fixed constant and do not depend on the
        // incoming int, so repeated invocations pass identical flags.
        int a = RecomposeScopeImplKt.updateChangedFlags(49);
        // The arguments must follow FundMembersSection's parameter order field for field. The
        // Composer comes from the first invoke argument, and the trailing zeros fill its remaining
        // int parameters.
        FundMembersSectionKt.FundMembersSection(this.draggableState, this.scrollConnection, this.title, this.subtitle, this.caption, this.onSearch, this.listState, this.query, this.isLoading, this.isRefreshing, this.emptyLabel, this.showEmpty, this.errorMessage, this.showError, this.onRetry, this.onMemberClick, this.onAddClick, this.onEditClick, this.isEditable, this.isCompact, this.onRefresh, this.members, this.onSort, this.rowContent, this.sortLabel, this.showSort, this.headerContent, this.onFilter, this.onDelete, this.onDetails, this.onExport, this.showActions, this.showFooter, this.footerContent, (Composer) obj, a, 0, 0, 0);
        // Unit only satisfies the Function2 return type.
        return Unit.INSTANCE;
    }
}
