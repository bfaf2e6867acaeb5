/*
 * The splash screen's state: a loading flag, the base-info and user-info answers, and the start
 * screen, each null until set.
 */
package ir.privilor.onboarding_presentation.model.splash

import ir.privilor.onboarding_domain.model.response.BaseInfoResponse
import ir.privilor.onboarding_domain.model.response.user_info.UserInfoResponse

data class SplashState(
    val isLoading: Boolean = false,
    val baseInfoResponse: BaseInfoResponse? = null,
    val userInfoResponse: UserInfoResponse? = null,
    val startScreen: String? = null,
)
