/*
 * One Function2 class serves three composable lambdas, and the constructor used fixes kind. Kind 0
 * draws the top-bar menu ActionButton, kind 1 shows the lottery-details Lottie animation, and kind
 * 2 renders the lottery-funds dashboard state. All three use floatValue. The two Object fields
 * hold whatever that constructor stored, and invoke casts them back to those types. Only the
 * constructors set kind, so each cast in invoke matches the payload stored alongside it.
 */
package ir.priviLor.familybank.ui.components;

import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.airbnb.lottie.LottieComposition;

import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.core_ui.components.ActionButtonKt;
import ir.privilor.lottery_fund_presentation.components.LotteryDetailsAlertDialogKt;
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.componnents.LotteryFundsDashboardStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainTopBarLambda implements Function2 {
    // Selects which composable this lambda renders
    public final int kind;
    /**
     * For kind 0 it goes with Modifier.Companion into RotateKt.a. For kind 1 it is passed to
     * LotteryLottieAnimation, and for kind 2 to DashboardStateContent.
     */
    public final float floatValue;
    /**
     * These hold the style and the click callback for kind 0, the composition and the modifier for
     * kind 1, and the sizing and spacing for kind 2.
     */
    public final Object first;
    public final Object second;

    /**
     * Constructor for kind 0, the menu button. Unlike the other two constructors, it takes no
     * flags argument.
     */
    public MainTopBarLambda(float floatValue, MainTopBarStyle mainTopBarStyle, Function0 function0) {
        this.kind = 0;
        this.floatValue = floatValue;
        this.first = mainTopBarStyle;
        this.second = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        float value = this.floatValue;
        switch (this.kind) {
            case 0: {
                MainTopBarStyle mainTopBarStyle = (MainTopBarStyle) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composer = (Composer) obj;
                // Only kind 0 reads the changed int. It passes intValue & 1, and whether the low
                // two bits differ from 2, to composer.F. For example, 2 gives 0 and false, and 3
                // gives 1 and true. When that call returns false, the else branch calls
                // composer.x() instead of drawing.
                int intValue = ((Integer) obj2).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    Modifier modifier = RotateKt.a(Modifier.Companion.j, value);
                    ImageVector imageVector = MenuKt.a;
                    // MenuKt.a is a static field, so this build runs only while it is still null.
                    // Every later kind-0 draw, from any instance, reuses the stored vector.
                    if (imageVector == null) {
                        // Lazily builds and caches the Filled.Menu icon
                        ImageVector.Builder builder = new ImageVector.Builder("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = VectorKt.a;
                        SolidColor solidColor = new SolidColor(Color.b);
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.h(3.0f, 18.0f);
                        pathBuilder.e(18.0f);
                        pathBuilder.l(-2.0f);
                        pathBuilder.f(3.0f, 16.0f);
                        pathBuilder.l(2.0f);
                        pathBuilder.a();
                        pathBuilder.h(3.0f, 13.0f);
                        pathBuilder.e(18.0f);
                        pathBuilder.l(-2.0f);
                        pathBuilder.f(3.0f, 11.0f);
                        pathBuilder.l(2.0f);
                        pathBuilder.a();
                        pathBuilder.h(3.0f, 6.0f);
                        pathBuilder.l(2.0f);
                        pathBuilder.e(18.0f);
                        pathBuilder.f(21.0f, 6.0f);
                        pathBuilder.f(3.0f, 6.0f);
                        pathBuilder.a();
                        ImageVector.Builder.c(builder, pathBuilder.a, solidColor);
                        imageVector = builder.d();
                        MenuKt.a = imageVector;
                    }
                    // The style decides the icon size, which is wrapped in Dp as ActionButton
                    // requires.
                    float iconSize = mainTopBarStyle.iconSize;
                    // The content description is read from a string resource through the composer,
                    // so it follows the current locale configuration.
                    String description = StringResources_androidKt.a(2131756572, composer);
                    long themeColor = MaterialTheme.a(composer).d;
                    // The style's iconTint and the colour just read from the MaterialTheme colour
                    // scheme both go into Color.b, and its result is the tint given to the button.
                    long tint = Color.b(mainTopBarStyle.iconTint, themeColor);
                    // The Function0 captured by the constructor is handed to ActionButton after
                    // the description.
                    ActionButtonKt.ActionButton(modifier, false, false, imageVector, new Dp(iconSize), tint, description, function0, composer, 0, 6);
                } else {
                    composer.x();
                }
                return unit;
            }
            case 1: {
                LottieComposition composition = (LottieComposition) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 1 and 2 do not look at the changed int and always pass
                // updateChangedFlags(1).
                LotteryDetailsAlertDialogKt.LotteryLottieAnimation(composition, value, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            default: {
                Sizing sizing = (Sizing) this.first;
                Spacing spacing = (Spacing) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LotteryFundsDashboardStateKt.DashboardStateContent(value, sizing, spacing, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
        }
    }

    /**
     * Constructor for kind 2. It stores sizing in first and spacing in second, the order the
     * default branch of invoke reads them in.
     */
    public MainTopBarLambda(float floatValue, Sizing sizing, Spacing spacing, int flags) {
        this.kind = 2;
        this.floatValue = floatValue;
        this.first = sizing;
        this.second = spacing;
    }

    /**
     * Constructor for kind 1. Here the composition comes first and floatValue second, unlike the
     * other two constructors, where floatValue leads.
     */
    public MainTopBarLambda(LottieComposition composition, float floatValue, Modifier modifier, int flags) {
        this.kind = 1;
        this.first = composition;
        this.floatValue = floatValue;
        this.second = modifier;
    }
}
