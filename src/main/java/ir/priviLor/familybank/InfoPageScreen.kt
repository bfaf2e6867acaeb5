/*
 * Shows one of four informational pages chosen by pageContentType, taking the title resource and
 * the text from AppViewModel's base info. A markdown page and a contact-us content are both built
 * on every call. The Scaffold body draws the contact content for type 1 and the markdown page for
 * every other type.
 */
package ir.priviLor.familybank

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavHostController
import app.ui.content.ContactUsContent
import app.ui.content.ScrollableMarkdown
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.model.app_view_model.User

/**
 * The about-us (0), contact-us (1), privacy-policy (2) and app-usage (3) pages: the base info's text
 * for the page as markdown, under a bar with the page's title and a way back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InfoPageScreen(
    mainViewModel: ViewModelLazy<MainScreenViewModel>,
    currentUser: User?,
    navController: NavHostController,
    loginViewModel: ViewModelLazy<AppViewModel>,
    pageContentType: Int,
) {
    val baseInfo = loginViewModel.value.state.baseInfo
    // Any type other than 0, 1 or 2 falls to app usage, so a 7 shows the app-usage page. A null
    // base info gives empty text under the matching title.
    val (title, text) = when (pageContentType) {
        0 -> R.string.about_us to baseInfo?.aboutUs
        1 -> R.string.contact_us_card_title to baseInfo?.contactUs
        2 -> R.string.privacy_policy to baseInfo?.privacy
        else -> R.string.app_usage to baseInfo?.appUsage
    }
    // Built even when the contact page is the one shown. It and the contact content each get their
    // own scroll state.
    val page = ScrollableMarkdown.forInsetMarkdown(rememberScrollState(), text.orEmpty(), LocalSpacing.current)
    // The contact page adds the base info's ways to reach support under its text (app.ui.content's
    // ContactUsContent): a link opens in its app, the support number in the dialer.
    val context = LocalContext.current
    // The link callback casts its argument to String and opens it with ACTION_VIEW, and the number
    // callback dials it through a tel: URI. When no app handles the intent,
    // ActivityNotFoundException is swallowed and the tap does nothing. A missing phone number or
    // email becomes an empty string.
    val contactUs = ContactUsContent(rememberScrollState(), LocalSpacing.current, text.orEmpty(), baseInfo,
        { try { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it as String))) } catch (e: ActivityNotFoundException) { } },
        { try { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) } catch (e: ActivityNotFoundException) { } },
        baseInfo?.callPhone.orEmpty(), baseInfo?.email.orEmpty(), stringResource(R.string.not_specified), context)
    // The contact content is invoked with the Scaffold's padding and the current composer, while
    // the markdown page needs only the padding.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(title)) },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding -> if (pageContentType == 1) contactUs(padding, currentComposer, 0) else page(padding) }
}
