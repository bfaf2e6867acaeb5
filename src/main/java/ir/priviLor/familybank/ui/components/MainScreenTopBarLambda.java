/*
 * Holds the twenty-one arguments of one MainScreenTopBar call and passes them on when Compose
 * invokes it with a Composer. The arguments are a title, four visibility flags, the AI model type,
 * a loading flag, four counts, an elevation, a Lottie composition, a style, five Function0
 * callbacks, one Function1 for model selection and a modifier. Every field is final and assigned
 * once in the constructor, so an instance never changes after it is built.
 */
package ir.priviLor.familybank.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.airbnb.lottie.LottieComposition;

import ir.privilor.ai_presentation.models.AiModelType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that calls MainScreenTopBar again with every value captured at construction. Each
 * invoke therefore redraws with the same arguments rather than with fresh state.
 */
public final class MainScreenTopBarLambda implements Function2 {
    public final String title;
    public final boolean showBack;
    public final boolean showMenu;
    public final boolean showSearch;
    public final boolean showNotifications;
    public final AiModelType modelType;
    public final boolean isLoading;
    public final int badgeCount;
    public final int unreadCount;
    public final int totalCount;
    public final int pendingCount;
    public final float elevation;
    public final LottieComposition animation;
    public final Function0 onNavigationClick;
    public final MainTopBarStyle style;
    public final Function0 onBack;
    public final Function0 onMenu;
    public final Function0 onSearch;
    public final Function1 onModelSelected;
    public final Function0 onAction;
    public final Modifier modifier;

    /**
     * The last int parameter, flags, is not written to any field. invoke builds its own changed
     * mask from the constant 1.
     */
    public MainScreenTopBarLambda(String title, boolean showBack, boolean showMenu, boolean showSearch, boolean showNotifications, AiModelType modelType, boolean isLoading, int badgeCount, int unreadCount, int totalCount, int pendingCount, float elevation, LottieComposition animation, Function0 onNavigationClick, MainTopBarStyle style, Function0 onBack, Function0 onMenu, Function0 onSearch, Function1 onModelSelected, Function0 onAction, Modifier modifier, int flags) {
        this.title = title;
        this.showBack = showBack;
        this.showMenu = showMenu;
        this.showSearch = showSearch;
        this.showNotifications = showNotifications;
        this.modelType = modelType;
        this.isLoading = isLoading;
        this.badgeCount = badgeCount;
        this.unreadCount = unreadCount;
        this.totalCount = totalCount;
        this.pendingCount = pendingCount;
        this.elevation = elevation;
        this.animation = animation;
        this.onNavigationClick = onNavigationClick;
        this.style = style;
        this.onBack = onBack;
        this.onMenu = onMenu;
        this.onSearch = onSearch;
        this.onModelSelected = onModelSelected;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask starts from 1 no matter what the caller passed. Only this first mask is
        // computed; the two int arguments after it go to MainScreenTopBar as 0.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order must match MainScreenTopBar exactly. Neighbours share types (four booleans,
        // four ints, five Function0), so a swap still compiles and silently sends values to the
        // wrong parameter.
        MainScreenTopBarKt.MainScreenTopBar(this.title, this.showBack, this.showMenu, this.showSearch, this.showNotifications, this.modelType, this.isLoading, this.badgeCount, this.unreadCount, this.totalCount, this.pendingCount, this.elevation, this.animation, this.onNavigationClick, this.style, this.onBack, this.onMenu, this.onSearch, this.onModelSelected, this.onAction, this.modifier, composer, changed, 0, 0);
        // Function2 has to return an Object, so Unit.INSTANCE is returned. All drawing happens
        // inside the call above.
        return Unit.INSTANCE;
    }
}
