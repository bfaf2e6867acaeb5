package ir.priviLor.familybank.ui.screen.navigation.drawer.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.content.ContactUsContent
import ir.priviLor.familybank.R
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.model.app_view_model.BaseInfo

/**
 * The contact page over the base info (app.ui.content's ComposableDispatcher kind 0 calls it): its text and its
 * ways to reach support, a link to [onLinkClick], the support number to [onChange]. Reached by no job: the
 * drawer's contact page is InfoPageScreen's.
 */
@Composable
fun ContactUsScreen(baseInfo: BaseInfo, onChange: (String) -> Unit, onEditLocation: () -> Unit, onLinkClick: (String) -> Unit) {
    ContactUsContent(rememberScrollState(), LocalSpacing.current, baseInfo.contactUs, baseInfo, { onLinkClick(it as String) },
        { onChange(it as String) }, baseInfo.callPhone, baseInfo.email, stringResource(R.string.not_specified),
        LocalContext.current)(PaddingValues(), currentComposer, 0)
}
