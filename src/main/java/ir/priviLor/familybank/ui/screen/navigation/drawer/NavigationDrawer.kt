package ir.priviLor.familybank.ui.screen.navigation.drawer

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.ui.drawer.LottieDrawerContentLambda
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import ir.priviLor.familybank.R
import ir.priviLor.familybank.ui.model.navigation.NavigationDrawerItemModel
import ir.priviLor.familybank.ui.model.navigation.NavigationItemType
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing

/**
 * The main screen's navigation drawer around [content]: the sheet (LottieDrawerContentLambda) holds
 * the user's header with the seasonal counts, the [items] (contact-us only when [contactUsEnabled],
 * consultations only when [supportEnabled]), and under them the app's logo animation, played once
 * each time the drawer opens, and [versionName]. A click hands the item's type to [onItemClick].
 */
@Composable
fun NavigationDrawer(
    isLightTheme: Boolean,
    drawerState: DrawerState,
    firstName: String,
    lastName: String,
    phone: String,
    contactUsEnabled: Boolean,
    items: List<NavigationDrawerItemModel>,
    versionName: String,
    supportEnabled: Boolean,
    snowCount: Int,
    leafCount: Int,
    blossomCount: Int,
    sunlightCount: Int,
    onItemClick: (NavigationItemType) -> Unit,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val sizing = LocalSizing.current
    val spacing = LocalSpacing.current
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(if (isLightTheme) R.raw.splash_day else R.raw.splash_night))
    val animatable = rememberLottieAnimatable()
    val isOpen = drawerState.isOpen
    LaunchedEffect(isOpen, composition.value) {
        if (isOpen) animatable.animate(composition.value)
    }
    ModalNavigationDrawer(
        drawerContent = {
            LottieDrawerContentLambda(
                isLightTheme, sizing, firstName, lastName, phone, snowCount, leafCount, blossomCount, sunlightCount,
                items, contactUsEnabled, onItemClick, supportEnabled, context, isOpen, spacing, animatable, versionName,
                composition,
            )()
        },
        drawerState = drawerState,
        content = content,
    )
}
