/*
 * Draws the drawer's column content from values captured at construction, and is invoked with the
 * ColumnScope of the sheet that holds it. The header comes first, then one NavigationDrawerItem
 * for each item that passes the flag filter. Then, only when fourthFlag is set, the centred logo
 * animation and a small text under it follow. Item clicks reach onItemClick through
 * NavigationItemClickAction.
 */
package app.ui.drawer

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.model.navigation.NavigationDrawerItemModel
import ir.priviLor.familybank.ui.model.navigation.NavigationItemType
import ir.priviLor.familybank.ui.screen.navigation.drawer.NavigationDrawerHeader
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * The drawer sheet's content, which LottieDrawerContentLambda builds: the header (the user's texts
 * and the seasonal counts), the items (contact-us only while secondFlag, consultations only while
 * thirdFlag), each drawn by DrawerItemTextLambda/DrawerItemIconLambda and clicked through
 * NavigationItemClickAction, then, while fourthFlag (the drawer is open), the logo animation and
 * fourthText (the app's version).
 */
class ActivePlansTopBar(
    val translucentBackground: Boolean,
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
    val sizing: Sizing,
    val fourthFlag: Boolean,
    val spacing: Spacing,
    val animationState: LottieAnimationState,
    val fourthText: String,
    val compositionResult: LottieCompositionResult,
) {
    /**
     * with(scope) gives the body ColumnScope's align, which centres the logo and the text. The
     * suppression covers the cast of the click action to () -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: ColumnScope) = with(scope) {
        NavigationDrawerHeader(translucentBackground, firstText, secondText, thirdText, firstNumber, secondNumber, thirdNumber, fourthNumber)
        // Contact-us items stay only while secondFlag is set, and consultations only while
        // thirdFlag is set; every other type always stays. With secondFlag false and thirdFlag
        // true, contact-us drops out and consultations remain. No item is ever marked selected.
        items.filter { (it.type != NavigationItemType.CONTACT_US || secondFlag) && (it.type != NavigationItemType.CONSULTATIONS || thirdFlag) }
            .forEach { item ->
                NavigationDrawerItem(
                    label = { DrawerItemTextLambda(item, context, sizing, 0)() },
                    selected = false,
                    onClick = NavigationItemClickAction(onItemClick, item, 0) as () -> Unit,
                    modifier = Modifier.padding(horizontal = spacing.medium.sdp),
                    icon = { DrawerItemIconLambda(sizing, item, 0)() },
                )
            }
        if (fourthFlag) {
            // Progress is passed as a lambda, so the animation's current value is read while each
            // frame is drawn.
            LottieAnimation(compositionResult.value, { animationState.progress }, Modifier.align(Alignment.CenterHorizontally).size(sizing.logoSize.sdp))
            Text(fourthText, Modifier.align(Alignment.CenterHorizontally), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.labelSmall)
        }
    }
}
