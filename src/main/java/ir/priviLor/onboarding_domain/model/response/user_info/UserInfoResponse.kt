/*
 * Bundles one User with a BaseInfo, a message and a Boolean status flag.
 */
package ir.privilor.onboarding_domain.model.response.user_info

import ir.privilor.onboarding_domain.model.response.BaseInfo

data class UserInfoResponse(
    val baseInfo: BaseInfo,
    val message: String,
    val status: Boolean,
    val user: User
)
