/*
 * Shows the animated splash, waits for SplashViewModel to pick a destination, and then either
 * navigates or holds the user on a stop or update dialog built from the server's base info. The
 * view model's uiState holds the loaded base-info and user-info responses, and its
 * navigationEvents flow drives everything. Each Navigate event is stored, turned into alert state,
 * and passed on only when no alert is marked to show. Alert state lives in remembered MutableState
 * holders, so a dialog's buttons can resume the stored navigation later. navigateIfReady copies
 * the base info, and the user when present, into the app-wide AppViewModel before calling the
 * navigation callback.
 */
package ir.privilor.onboarding_presentation.screens.splash_screen

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.core_ui.components.BaseInfoAlertDialog
import ir.privilor.onboarding_domain.model.response.BaseInfo
import ir.privilor.onboarding_presentation.R
import ir.privilor.lottery_fund_presentation.components.alertAnimation
import ir.privilor.onboarding_presentation.model.splash.StopState
import ir.privilor.onboarding_presentation.model.splash.UpdateState
import kotlinx.coroutines.delay

/**
 * appVersion is compared as an integer against the server's minVersion and lastVersion. onNavigate
 * is never called directly here; it is only handed to navigateIfReady.
 */
@Composable
fun SplashScreen(
    isDarkTheme: Boolean,
    appViewModel: AppViewModel,
    snackBarState: SnackbarHostState,
    viewModel: SplashViewModel = hiltViewModel(),
    appVersion: Int,
    onNavigate: (UiEvent.Navigate) -> Unit,
) {
    // This snapshot is taken per recomposition. The coroutine below reads viewModel.uiState
    // directly, because a value captured when the effect started would not change afterwards.
    val state = viewModel.uiState


    // The raw Lottie file is chosen by theme, night or day, and the spec changes when isDarkTheme
    // changes.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(if (isDarkTheme) R.raw.splash_night else R.raw.splash_day))
    // Iterations of Int.MAX_VALUE keep the animation repeating while the splash is on screen. The
    // progress state is handed to SplashScreenContent.
    val progress = animateLottieCompositionAsState(composition.value, true, false, true, speed = 1.0f, iterations = Int.MAX_VALUE)

    val context = LocalContext.current
    // remember keeps these holders across recompositions, and null means nothing has been built
    // yet. navigateEvent keeps the last Navigate event so dialog buttons can finish the navigation
    // after the user responds.
    val stopAlert = remember { mutableStateOf<StopState?>(null) }
    val updateAlert = remember { mutableStateOf<UpdateState?>(null) }
    val navigateEvent = remember { mutableStateOf<UiEvent.Navigate?>(null) }


    // This is true when the active language resource equals the Persian label. It selects the Fa
    // texts and a right-to-left dialog.
    val isFa = stringResource(R.string.language) == "پارسی"

    // Strings are resolved here because stringResource is composable and cannot be called from the
    // nested function or the coroutine, which use these captured values as fallbacks.
    val stopAlertTitleDefaultValue = stringResource(R.string.stop_alert_title)
    val stopAlertTextDefaultValue = stringResource(R.string.stop_alert_text)
    val updateAlertTitleDefaultValue = stringResource(R.string.update_alert_title)
    val updateAlertTextDefaultValue = stringResource(R.string.update_alert_text)

    // These variants replace the update defaults when the app is below minVersion.
    val updateAlertTitleForOlderVersionDefaultValue = stringResource(R.string.update_alert_title_for_old_version)
    val updateAlertTextForOlderVersionDefaultValue = stringResource(R.string.update_alert_text_for_old_version)

    val sizing = localSizing.current
    // Passed as gearAlpha, this animates with state.isLoading.
    val progressVisibleAnim = alertAnimation(state.isLoading)
    // This is true only once loading has finished with neither response present. It is passed as
    // buttonAlpha.
    val messageTextVisibleAnim = alertAnimation(state.baseInfoResponse == null && state.userInfoResponse == null && !state.isLoading)

    val spacing = localSpacing.current

    // Builds the stop and update alerts from the "first;second" values of the base info
    fun function(it: BaseInfo) {
        // Each server text holds two parts separated by ";". For stopTitle "A;B" the parts are "A"
        // and "B". For "A", get(1) throws IndexOutOfBoundsException and the catch returns the
        // default. For null, the elvis returns the default.
        stopAlert.value = StopState(
            try {
                it.stopTitle?.split(";")?.get(0) ?: stopAlertTitleDefaultValue
            } catch (e: Exception) {
                stopAlertTitleDefaultValue
            },
            try {
                // The second title part falls back to the title default, the same as the first
                // part.
                it.stopTitle?.split(";")?.get(1) ?: stopAlertTitleDefaultValue
            } catch (e: Exception) {
                stopAlertTitleDefaultValue
            },
            try {
                it.stopText?.split(";")?.get(0) ?: stopAlertTextDefaultValue
            } catch (e: Exception) {
                stopAlertTextDefaultValue
            },

            try {
                it.stopText?.split(";")?.get(1) ?: stopAlertTextDefaultValue
            } catch (e: Exception) {
                stopAlertTextDefaultValue
            },
            false,
        )
        // toInt is outside any try, so minVersion must be a decimal string or this throws
        // NumberFormatException. Example: minVersion "5" with appVersion 4 gives true, so the
        // old-version defaults are used below.
        val version = it.minVersion.toInt() > appVersion
        // This uses the same split, but a failed get yields null so one elvis supplies the
        // default. For updateTitle "X", the first part is "X" and the second is the old-version or
        // normal default, depending on version. A null updateLink becomes an empty string.
        updateAlert.value = UpdateState(
            try { it.updateTitle?.split(";")?.get(0) } catch (e: Exception) { null } ?: if (version) updateAlertTitleForOlderVersionDefaultValue else updateAlertTitleDefaultValue,
            try { it.updateTitle?.split(";")?.get(1) } catch (e: Exception) { null } ?: if (version) updateAlertTitleForOlderVersionDefaultValue else updateAlertTitleDefaultValue,
            try { it.updateText?.split(";")?.get(0) } catch (e: Exception) { null } ?: if (version) updateAlertTextForOlderVersionDefaultValue else updateAlertTextDefaultValue,
            try { it.updateText?.split(";")?.get(1) } catch (e: Exception) { null } ?: if (version) updateAlertTextForOlderVersionDefaultValue else updateAlertTextDefaultValue,
            it.updateLink ?: "",
            false,
        )
    }

    // The dialog composes only while isShow is set. run makes the UpdateState the receiver, so
    // link and isMustShow below are its fields.
    updateAlert.value?.takeIf {
        it.isShow
    }?.run {
        // Confirm and dismiss both resume the stored navigation, and the labelled return leaves
        // the lambda without navigating when no event has arrived yet. When isMustShow is set, the
        // confirm button is hidden and back press or an outside tap does not dismiss, leaving only
        // the update button.
        BaseInfoAlertDialog(
            isRtl = isFa,
            icon = painterResource(R.drawable.alert_update),
            title = if (isFa) updateTitleFa else updateTitleEn,
            text = if (isFa) updateTextFa else updateTextEn,
            onDismiss = {
                navigateIfReady(viewModel, appViewModel, navigateEvent.value ?: return@BaseInfoAlertDialog, onNavigate)
            },
            extraButtonText = stringResource(R.string.update_now),
            confirmText = stringResource(R.string.update_cancel_btn_text),
            onExtraButton = {
                try {
                    // This opens the link with ACTION_VIEW. If no app handles the URI, the
                    // exception is swallowed and the dialog stays as it is.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(link)
                        ).apply {
                            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that
                            // is not an Activity.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        })
                } catch (e: ActivityNotFoundException) {
                }
            },
            onConfirm = {
                navigateIfReady(viewModel, appViewModel, navigateEvent.value ?: return@BaseInfoAlertDialog, onNavigate)
            },
            showExtraButton = true,
            showConfirmButton = !isMustShow,
            dismissOnBackPress = !isMustShow,
            showIcon = true,
            dismissOnClickOutside = !isMustShow,
        )
    }

    // The stop dialog has no confirm button, ignores back press and outside taps, and has an empty
    // onDismiss, so its extra button is the only way out.
    stopAlert.value?.takeIf {
        it.isShow
    }?.let {
        // The extra button hides and clears the alert, then finishes the host when the context
        // casts to Activity. With any other context, nothing is finished.
        BaseInfoAlertDialog(
            isRtl = isFa,
            icon = painterResource(R.drawable.alert_stop),
            title = if (isFa) it.titleFa else it.titleEn,
            text = if (isFa) it.textFa else it.textEn,
            onDismiss = { },
            extraButtonText = stringResource(R.string.stop_alert_button_text),
            confirmText = stringResource(R.string.dialog_action_confirm),
            onExtraButton = {
                it.isShow = false
                stopAlert.value = null
                (context as? Activity)?.finish()
            },
            onConfirm = { },
            showExtraButton = true,
            showConfirmButton = false,
            dismissOnBackPress = false,
            showIcon = true,
            dismissOnClickOutside = false,
        )
    }

    // Key true starts this block once while the screen stays composed. The first delay holds the
    // splash for 500 ms before anything is decided.
    LaunchedEffect(true) {
        delay(500)
        // findScreenToNavigate is requested only when no start screen has been chosen yet.
        if (viewModel.uiState.startScreen == null) {
            viewModel.findScreenToNavigate()
        }
        // collect does not return while the flow is active, so the rest of the logic runs per
        // event. Each event is handled fully before the next one is taken.
        viewModel.navigationEvents
            .collect { event ->
                when (event) {
                    is UiEvent.Navigate -> {
                        // After another 500 ms, the event is kept so the dialog buttons can still
                        // navigate to it.
                        delay(500)
                        navigateEvent.value = event

                        // Checks run in order: appEnabled "0" shows the stop alert. Otherwise, a
                        // version in the range from minVersion up to but excluding lastVersion
                        // gets an optional update, and one below minVersion gets a forced update.
                        // With minVersion 3 and lastVersion 5, app version 4 gets the optional
                        // dialog, 2 gets the forced one, and 5 or more gets neither.
                        viewModel.uiState.baseInfoResponse?.baseInfo?.let { baseInfo ->
                            function(baseInfo)
                            if (baseInfo.appEnabled == "0") {
                                stopAlert.value?.run {
                                    this.isShow = true
                                }
                            } else if (baseInfo.minVersion.toInt() <= appVersion && appVersion < baseInfo.lastVersion.toInt()) {
                                updateAlert.value?.run {
                                    this.isShow = true
                                }
                            } else if (baseInfo.minVersion.toInt() > appVersion) {
                                updateAlert.value?.run {
                                    this.isShow = true
                                    // isMustShow removes the update dialog's confirm and dismiss
                                    // paths.
                                    this.isMustShow = true
                                }
                            }
                        }

                        // The same checks run on the user-info base info. Because function assigns
                        // new alert objects, this replaces what the block above built when both
                        // responses are present.
                        viewModel.uiState.userInfoResponse?.baseInfo?.let { baseInfo ->
                            function(baseInfo)
                            if (baseInfo.appEnabled == "0") {
                                stopAlert.value?.run {
                                    this.isShow = true
                                }
                            } else if (baseInfo.minVersion.toInt() <= appVersion && appVersion < baseInfo.lastVersion.toInt()) {
                                updateAlert.value?.run {
                                    this.isShow = true
                                }
                            } else if (baseInfo.minVersion.toInt() > appVersion) {
                                updateAlert.value?.run {
                                    this.isShow = true
                                    this.isMustShow = true
                                }
                            }
                        }

                        // function sets both holders together, so once base info exists the event
                        // goes on only if neither alert was marked to show. Otherwise the dialog
                        // buttons take over.
                        if (stopAlert.value != null || updateAlert.value != null) {
                            if (updateAlert.value?.isShow == false && stopAlert.value?.isShow == false) {
                                navigateIfReady(viewModel, appViewModel, event, onNavigate)
                            }
                        } else {
                            // With no base info in either response, the event goes straight to
                            // navigateIfReady, which then navigates only for a login route.
                            navigateIfReady(viewModel, appViewModel, event, onNavigate)
                        }
                    }

                    is UiEvent.ShowSnackBar -> {
                        // showSnackbar suspends until the snackbar is dismissed, and the collector
                        // takes no further events until then.
                        snackBarState.showSnackbar(event.message.asString(context))
                    }

                    else -> {}
                }
            }
    }
    // The content receives the looping animation state, both alphas and the view model.
    Scaffold { padding ->
        SplashScreenContent(
            contentPadding = padding,
            isDarkTheme = isDarkTheme,
            spacing = spacing,
            sizing = sizing,
            animationState = progress,
            composition = composition,
            gearAlpha = progressVisibleAnim,
            buttonAlpha = messageTextVisibleAnim,
            viewModel = viewModel,
        )
    }
}

/**
 * Fills appViewModel before handing the event to navigate. A base-info response is copied and then
 * navigated. A user-info response navigates and returns only when it also carries a user.
 * Otherwise, only routes starting with "login_screen" are navigated. Example: a user-info response
 * with base info but no user, and a route not starting with "login_screen", copies the base info
 * and does not navigate.
 */
fun navigateIfReady(
    viewModel: SplashViewModel,
    appViewModel: AppViewModel,
    event: UiEvent.Navigate,
    navigate: (UiEvent.Navigate) -> Unit,
) {
    // Every base-info field is passed through unchanged. The same mapping is repeated below for
    // the user-info response, so a new field must be added in both places to reach appViewModel
    // from either source.
    viewModel.uiState.baseInfoResponse?.baseInfo?.let { baseInfo ->
        appViewModel.setBaseInfo(
            isSnow = baseInfo.isSnow,
            isLeaf = baseInfo.isLeaf,
            isBlossom = baseInfo.isBlossom,
            isSunLight = baseInfo.isSunLight,
            messageEnabled = baseInfo.messageEnabled,
            messageText = baseInfo.messageText,
            messageTitle = baseInfo.messageTitle,
            contactUsEnabled = baseInfo.contactUsEnabled,
            supportEnabled = baseInfo.supportEnabled,
            developerPhone = baseInfo.developerPhone,
            email = baseInfo.email,
            eitaa = baseInfo.eitaa,
            eitaaUrl = baseInfo.eitaaUrl,
            supportPhone = baseInfo.supportPhone,
            telegram = baseInfo.telegram,
            messageVersion = baseInfo.messageVersion,
            telegramUrl = baseInfo.telegramUrl,
            skype = baseInfo.skype,
            skypeUrl = baseInfo.skypeUrl,
            instagramUrl = baseInfo.instagramUrl,
            instagram = baseInfo.instagram,
            webSite = baseInfo.webSite,
            webSiteUrl = baseInfo.webSiteUrl,
            minVersion = baseInfo.minVersion,
            lastVersion = baseInfo.lastVersion,
            stopText = baseInfo.stopText,
            stopTitle = baseInfo.stopTitle,
            uploadUrl = baseInfo.uploadUrl,
            updateText = baseInfo.updateText,
            updateTitle = baseInfo.updateTitle,
            smsPhone = baseInfo.smsPhone,
            callPhone = baseInfo.callPhone,
            contactUs = baseInfo.contactUs,
            aboutUs = baseInfo.aboutUs,
            privacy = baseInfo.privacy,
            appUsage = baseInfo.appUsage,
            fundUsage = baseInfo.fundUsage,
            updateLink = baseInfo.updateLink,
            generalMessage = baseInfo.generalMessage,
            loanRequestMessage = baseInfo.loanRequestMessage,
            pushPolicy = baseInfo.pushPolicy,
            onlineSupportMessage = baseInfo.onlineSupportMessage,
            phoneScreenMessage = baseInfo.phoneScreenMessage,
            checkCodeScreenMessage = baseInfo.checkCodeScreenMessage,
            universalScreenMessage = baseInfo.universalScreenMessage,
            activePlanScreenMessage = baseInfo.activePlanScreenMessage,
            subscriptionPlanScreenMessage = baseInfo.subscriptionPlanScreenMessage,
            subscriptionPurchaseMessage = baseInfo.subscriptionPurchaseMessage,
            assistanceProfileMessage = baseInfo.assistanceProfileMessage,
            chatsIntervalSec = baseInfo.chatsIntervalSec,
            subscriptionIsVisible = baseInfo.subscriptionIsVisible,
            subscriptionIsActive = baseInfo.subscriptionIsActive,
            loginEnabled = baseInfo.loginEnabled,
        )
        // This navigates as soon as the base-info response is copied, before the user-info
        // response is looked at.
        navigate(event)
    }

    // This runs even after the block above, so when both responses are present, the user-info base
    // info overwrites the values just set.
    viewModel.uiState.userInfoResponse?.baseInfo?.let { baseInfo ->
        appViewModel.setBaseInfo(
            isSnow = baseInfo.isSnow,
            isLeaf = baseInfo.isLeaf,
            isBlossom = baseInfo.isBlossom,
            isSunLight = baseInfo.isSunLight,
            messageEnabled = baseInfo.messageEnabled,
            messageText = baseInfo.messageText,
            messageTitle = baseInfo.messageTitle,
            contactUsEnabled = baseInfo.contactUsEnabled,
            supportEnabled = baseInfo.supportEnabled,
            developerPhone = baseInfo.developerPhone,
            email = baseInfo.email,
            eitaa = baseInfo.eitaa,
            eitaaUrl = baseInfo.eitaaUrl,
            supportPhone = baseInfo.supportPhone,
            telegram = baseInfo.telegram,
            messageVersion = baseInfo.messageVersion,
            telegramUrl = baseInfo.telegramUrl,
            skype = baseInfo.skype,
            skypeUrl = baseInfo.skypeUrl,
            instagramUrl = baseInfo.instagramUrl,
            instagram = baseInfo.instagram,
            webSite = baseInfo.webSite,
            webSiteUrl = baseInfo.webSiteUrl,
            minVersion = baseInfo.minVersion,
            lastVersion = baseInfo.lastVersion,
            stopText = baseInfo.stopText,
            stopTitle = baseInfo.stopTitle,
            uploadUrl = baseInfo.uploadUrl,
            updateText = baseInfo.updateText,
            updateTitle = baseInfo.updateTitle,
            smsPhone = baseInfo.smsPhone,
            callPhone = baseInfo.callPhone,
            contactUs = baseInfo.contactUs,
            aboutUs = baseInfo.aboutUs,
            privacy = baseInfo.privacy,
            appUsage = baseInfo.appUsage,
            fundUsage = baseInfo.fundUsage,
            updateLink = baseInfo.updateLink,
            generalMessage = baseInfo.generalMessage,
            loanRequestMessage = baseInfo.loanRequestMessage,
            pushPolicy = baseInfo.pushPolicy,
            onlineSupportMessage = baseInfo.onlineSupportMessage,
            phoneScreenMessage = baseInfo.phoneScreenMessage,
            checkCodeScreenMessage = baseInfo.checkCodeScreenMessage,
            universalScreenMessage = baseInfo.universalScreenMessage,
            activePlanScreenMessage = baseInfo.activePlanScreenMessage,
            subscriptionPlanScreenMessage = baseInfo.subscriptionPlanScreenMessage,
            subscriptionPurchaseMessage = baseInfo.subscriptionPurchaseMessage,
            assistanceProfileMessage = baseInfo.assistanceProfileMessage,
            chatsIntervalSec = baseInfo.chatsIntervalSec,
            subscriptionIsVisible = baseInfo.subscriptionIsVisible,
            subscriptionIsActive = baseInfo.subscriptionIsActive,
            loginEnabled = baseInfo.loginEnabled,
        )
        // User fields, including token, reach appViewModel only here.
        viewModel.uiState.userInfoResponse?.user?.let { user ->
            appViewModel.setUserInfo(
                credit = user.credit,
                date = user.date,
                email = user.email,
                firstName = user.firstName,
                id = user.id,
                imageUrl = user.imageUrl,
                lastName = user.lastName,
                otherIdentificationCode = user.otherIdentificationCode,
                phone = user.phone,
                roleId = user.roleId,
                status = user.status,
                token = user.token,
                userIdentificationCode = user.userIdentificationCode,
            )
            navigate(event)
            // The return skips the login-route check at the end once a user has been set.
            return
        }
    }

    // This is reached unless a user was set above. A route starting with "login_screen" is still
    // passed to navigate, and any other route gets no call here.
    if (event.route.startsWith("login_screen")) {
        navigate(event)
    }
}
