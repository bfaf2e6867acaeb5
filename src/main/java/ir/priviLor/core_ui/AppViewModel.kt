/*
 * Holds app-wide Compose state, the server's base info and the signed-in accounts, in one AppState
 * that only this class replaces. Callers fill it through setUserInfo and setBaseInfo; each copies
 * the current state with one field swapped, so the other field survives. Other code changes it by
 * posting AppEvent on the default EventBus. The instance subscribes on creation and unsubscribes
 * when cleared, and its handler runs on the main thread.
 */
package ir.privilor.core_ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.privilor.core_ui.events.AppEvent
import ir.privilor.core_ui.model.app_view_model.AppState
import ir.privilor.core_ui.model.app_view_model.BaseInfo
import ir.privilor.core_ui.model.app_view_model.User
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * App-wide state shared by every screen: the server's base info and the signed-in account. Other
 * view models reach it through the default EventBus (AppEvent).
 */
@HiltViewModel
class AppViewModel @Inject constructor() : ViewModel() {
    /**
     * Backed by snapshot state, so composables that read it recompose whenever a new AppState is
     * assigned. Each update builds a new copy instead of mutating fields.
     */
    var state by mutableStateOf(AppState())
        private set

    init {
        // EventBus throws at registration unless the class has a public @Subscribe method; here
        // that method is onEvent.
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        // Unregistering stops the bus from holding and calling a view model whose scope has ended.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivers on the main thread and hands the event over to it when it is posted from
     * another thread, so state is written only there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppEvent) {
        // ChangeUserName renames every account in the list, and a null list stays null.
        // HideChatBox is accepted but changes nothing here.
        when (event) {
            is AppEvent.ChangeUserName -> state = state.copy(
                accounts = state.accounts?.map { it.copy(firstName = event.firstName, lastName = event.lastName) }
            )
            AppEvent.HideChatBox -> Unit
        }
    }

    fun setUserInfo(
        credit: String, date: String, email: String, firstName: String, id: String, imageUrl: String,
        lastName: String, otherIdentificationCode: String, phone: String, roleId: String, status: String,
        token: String, userIdentificationCode: String,
    ) {
        val user = User(
            credit = credit, date = date, roleId = roleId, email = email, firstName = firstName, id = id,
            imageUrl = imageUrl, lastName = lastName, otherIdentificationCode = otherIdentificationCode,
            phone = phone, status = status, token = token, userIdentificationCode = userIdentificationCode,
        )
        // Replaces any earlier accounts with a one-item list, so a later ChangeUserName renames
        // only this user.
        state = state.copy(accounts = listOf(user))
    }

    fun setBaseInfo(
        developerPhone: String, eitaa: String, eitaaUrl: String, email: String, instagram: String,
        instagramUrl: String, webSite: String, webSiteUrl: String, isSnow: String, isLeaf: String,
        isBlossom: String, isSunLight: String, lastVersion: String, messageEnabled: String,
        messageText: String?, messageTitle: String?, messageVersion: Int, contactUsEnabled: String?,
        supportEnabled: String?, minVersion: String, skype: String, skypeUrl: String, stopText: String?,
        stopTitle: String?, supportPhone: String, telegram: String, telegramUrl: String, updateLink: String?,
        updateText: String?, updateTitle: String?, uploadUrl: String?, smsPhone: String, callPhone: String,
        generalMessage: String, contactUs: String, aboutUs: String, privacy: String, appUsage: String,
        fundUsage: String, loanRequestMessage: String?, phoneScreenMessage: String?,
        checkCodeScreenMessage: String?, universalScreenMessage: String?, activePlanScreenMessage: String?,
        subscriptionPlanScreenMessage: String?, onlineSupportMessage: String?,
        subscriptionPurchaseMessage: String?, assistanceProfileMessage: String?, subscriptionIsActive: String,
        chatsIntervalSec: Int?, subscriptionIsVisible: String, loginEnabled: String, pushPolicy: String,
    ) {
        // Arguments go by position, so their order must match BaseInfo's constructor. With this
        // many String fields, a shifted argument still compiles.
        val baseInfo = BaseInfo(
            developerPhone, eitaa, eitaaUrl, email, instagram, instagramUrl, webSite, webSiteUrl, isSnow, isLeaf,
            isBlossom, isSunLight, lastVersion, messageEnabled, messageText, messageTitle, messageVersion,
            contactUsEnabled, supportEnabled, minVersion, skype, skypeUrl, stopText, stopTitle, supportPhone,
            telegram, telegramUrl, updateLink, updateText, updateTitle, uploadUrl, smsPhone, callPhone,
            generalMessage, contactUs, aboutUs, privacy, appUsage, fundUsage, loanRequestMessage,
            phoneScreenMessage, checkCodeScreenMessage, universalScreenMessage, activePlanScreenMessage,
            subscriptionPlanScreenMessage, onlineSupportMessage, subscriptionPurchaseMessage,
            assistanceProfileMessage, subscriptionIsActive, chatsIntervalSec, subscriptionIsVisible,
            loginEnabled, pushPolicy,
        )
        // Only baseInfo is swapped, and the accounts already set are kept.
        state = state.copy(baseInfo = baseInfo)
    }
}
