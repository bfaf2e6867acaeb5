/*
 * Composable lambda that draws TopBarActions again with the RowScope it captured, the four
 * visibility flags, the model type, the loading flag, the style and four callbacks. The captured
 * RowScope is passed as the first argument of TopBarActions.
 */
package ir.priviLor.familybank.ui.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.privilor.ai_presentation.models.AiModelType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RowMainScreenTopBarLambda implements Function2 {
    public final RowScope rowScope;
    public final boolean showBack;
    public final boolean showMenu;
    public final boolean showSearch;
    public final boolean showNotifications;
    public final AiModelType modelType;
    public final boolean isLoading;
    public final MainTopBarStyle style;
    public final Function0 onBack;
    public final Function0 onMenu;
    public final Function1 onModelSelected;
    public final Function0 onAction;
    public final int changedBits;

    /**
     * The four boolean parameters sit side by side and map by position to the fields of the same
     * names. A swap among them still compiles, and the same holds for the Function0 parameters
     * onBack, onMenu and onAction.
     */
    public RowMainScreenTopBarLambda(RowScope rowScope, boolean showBack, boolean showMenu, boolean showSearch, boolean showNotifications, AiModelType modelType, boolean isLoading, MainTopBarStyle style, Function0 onBack, Function0 onMenu, Function1 onModelSelected, Function0 onAction, int changedBits) {
        this.rowScope = rowScope;
        this.showBack = showBack;
        this.showMenu = showMenu;
        this.showSearch = showSearch;
        this.showNotifications = showNotifications;
        this.modelType = modelType;
        this.isLoading = isLoading;
        this.style = style;
        this.onBack = onBack;
        this.onMenu = onMenu;
        this.onModelSelected = onModelSelected;
        this.onAction = onAction;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedBits is OR-ed with 1 before updateChangedFlags, so 0 becomes 1. The final
        // argument is passed as 0.
        MainScreenTopBarKt.TopBarActions(this.rowScope, this.showBack, this.showMenu, this.showSearch, this.showNotifications, this.modelType, this.isLoading, this.style, this.onBack, this.onMenu, this.onModelSelected, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
        return Unit.INSTANCE;
    }
}
