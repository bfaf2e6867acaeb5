package app.ui.drawer

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import ir.priviLor.familybank.ui.model.navigation.NavigationDrawerItemModel
import ir.priviLor.familybank.ui.model.navigation.NavigationItemType
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * Builds the drawer sheet and passes every captured value on to ActivePlansTopBar as its content.
 * (Rewritten from its compiled form as a plain composable class.)
 */
class LottieDrawerContentLambda(
    val translucentBackground: Boolean,
    val sizing: Sizing,
    val firstText: String,
    val secondText: String,
    val thirdText: String,
    val firstNumber: Int,
    val secondNumber: Int,
    val thirdNumber: Int,
    val fourthNumber: Int,
    val items: List<NavigationDrawerItemModel>,
    val secondFlag: Boolean,
    val onItemClick: (NavigationItemType) -> Unit,
    val thirdFlag: Boolean,
    val context: Context,
    val fourthFlag: Boolean,
    val spacing: Spacing,
    /**
     * animationState arrives as a LottieAnimatable but is stored as LottieAnimationState, so any
     * animatable passed in is kept under the wider type.
     */
    animationState: LottieAnimatable,
    val fourthText: String,
    val compositionResult: LottieCompositionResult,
) {
    val animationState: LottieAnimationState = animationState

    @Composable
    operator fun invoke() {
        // The sheet is tinted like the top bar (primaryContainer at 0.22) when translucentBackground,
        // else it takes the theme's background.
        val background = if (translucentBackground) {
            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.22f)
        } else {
            MaterialTheme.colorScheme.background
        }
        // ActivePlansTopBar takes sizing after context, not second as in this class. Keep that
        // order when adding arguments.
        ModalDrawerSheet(Modifier.fillMaxWidth(0.6f), drawerContainerColor = background) {
            ActivePlansTopBar(translucentBackground, firstText, secondText, thirdText, firstNumber, secondNumber, thirdNumber, fourthNumber, items, secondFlag, onItemClick, thirdFlag, context, sizing, fourthFlag, spacing, animationState, fourthText, compositionResult)(this)
        }
    }
}
