package ir.privilor.lucky_draw_domain.repository

import ir.privilor.lucky_draw_domain.model.response.get.GetLuckyDrawsResponse
import ir.privilor.lucky_draw_domain.model.response.join.JoinLuckyDrawResponse

/**
 * The user's session token goes with each call; a failed call comes back as Result.failure.
 */
interface LuckyDrawRemoteDataSource {
    suspend fun joinLuckyDraw(token: String, luckyDrawId: Int): Result<JoinLuckyDrawResponse>
    suspend fun getLuckyDraws(token: String): Result<GetLuckyDrawsResponse>
}
