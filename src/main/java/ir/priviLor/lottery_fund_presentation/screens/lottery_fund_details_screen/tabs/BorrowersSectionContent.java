/*
 * Holds every argument of one FundBorrowersSection call and replays that call when used as a
 * composable content lambda, which takes a Composer and an int. The constructor only stores
 * values. invoke forwards all stored fields unchanged and in constructor order, together with the
 * Composer, so each run draws the borrowers section again from the same captured inputs. invoke
 * casts its int argument without reading it, and the constructor drops its final int.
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

/**
 * Every field is final and set once, so showing different borrowers, texts or callbacks needs a
 * new instance.
 */
public final class BorrowersSectionContent implements Function2 {
    public final boolean isExpanded;
    public final DraggableState draggableState;
    public final NestedScrollConnection scrollConnection;
    public final Function0 onRefresh;
    public final LazyListState listState;
    public final List borrowers;
    public final String searchQuery;
    public final boolean isSearchVisible;
    public final boolean isLoading;
    public final String emptyText;
    public final boolean showError;
    public final UiText errorText;
    public final boolean isRefreshing;
    public final Function1 onSearchChange;
    public final Function1 onItemClick;
    public final Function0 onClearSearch;
    public final Function0 onRetry;
    public final List filters;
    public final boolean showFilters;
    public final boolean showHeader;
    public final String titleText;
    public final String subtitleText;
    public final boolean showActions;
    public final Function1 onFilterChange;
    public final String placeholder;
    public final Function2 itemContent;
    public final Function1 onExpand;
    public final Function1 onCollapse;
    public final Function1 onAction;
    public final Function1 onDismiss;
    public final boolean isCompact;
    public final boolean isEditable;
    public final ComposableLambdaImpl headerContent;

    /**
     * Parameters are stored positionally, and many neighbours share a type (boolean, String,
     * Function1). Swapping two of them at a call site still compiles but wires the section
     * wrongly. The trailing int is accepted but not kept, so it has no effect on invoke.
     */
    public BorrowersSectionContent(boolean z, DraggableState draggableState, NestedScrollConnection nestedScrollConnection, Function0 function0, LazyListState lazyListState, List list, String str, boolean z2, boolean z3, String str2, boolean z4, UiText uiText, boolean z5, Function1 function1, Function1 function12, Function0 function02, Function0 function03, List list2, boolean z6, boolean z7, String str3, String str4, boolean z8, Function1 function13, String str5, Function2 function2, Function1 function14, Function1 function15, Function1 function16, Function1 function17, boolean z9, boolean z10, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.isExpanded = z;
        this.draggableState = draggableState;
        this.scrollConnection = nestedScrollConnection;
        this.onRefresh = function0;
        this.listState = lazyListState;
        this.borrowers = list;
        this.searchQuery = str;
        this.isSearchVisible = z2;
        this.isLoading = z3;
        this.emptyText = str2;
        this.showError = z4;
        this.errorText = uiText;
        this.isRefreshing = z5;
        this.onSearchChange = function1;
        this.onItemClick = function12;
        this.onClearSearch = function02;
        this.onRetry = function03;
        this.filters = list2;
        this.showFilters = z6;
        this.showHeader = z7;
        this.titleText = str3;
        this.subtitleText = str4;
        this.showActions = z8;
        this.onFilterChange = function13;
        this.placeholder = str5;
        this.itemContent = function2;
        this.onExpand = function14;
        this.onCollapse = function15;
        this.onAction = function16;
        this.onDismiss = function17;
        this.isCompact = z9;
        this.isEditable = z10;
        this.headerContent = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The flags passed to FundBorrowersSection come from updateChangedFlags applied to a fixed
        // constant, not from the int argument, so every replay passes the same flags.
        int a = RecomposeScopeImplKt.updateChangedFlags(385);
        // The argument list must follow FundBorrowersSection's parameter order field for field.
        // The Composer comes from the first invoke argument, and the three trailing zeros fill its
        // remaining int parameters.
        FundBorrowersSectionKt.FundBorrowersSection(this.isExpanded, this.draggableState, this.scrollConnection, this.onRefresh, this.listState, this.borrowers, this.searchQuery, this.isSearchVisible, this.isLoading, this.emptyText, this.showError, this.errorText, this.isRefreshing, this.onSearchChange, this.onItemClick, this.onClearSearch, this.onRetry, this.filters, this.showFilters, this.showHeader, this.titleText, this.subtitleText, this.showActions, this.onFilterChange, this.placeholder, this.itemContent, this.onExpand, this.onCollapse, this.onAction, this.onDismiss, this.isCompact, this.isEditable, this.headerContent, (Composer) obj, a, 0, 0, 0);
        // Unit is returned only to satisfy the Function2 return type, so callers get no data back.
        return Unit.INSTANCE;
    }
}
