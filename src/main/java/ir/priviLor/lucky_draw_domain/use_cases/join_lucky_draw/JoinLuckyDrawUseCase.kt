package ir.privilor.lucky_draw_domain.use_cases.join_lucky_draw

import ir.privilor.lucky_draw_domain.model.response.join.JoinLuckyDrawResponse
import ir.privilor.lucky_draw_domain.repository.LuckyDrawRemoteDataSource

class JoinLuckyDrawUseCase(
    private val luckyDrawRemoteDataSource: LuckyDrawRemoteDataSource
) {
    /**
     * The server decides whether the user may join (open, not full, not joined yet).
     */
    suspend operator fun invoke(token: String, luckyDrawId: Int): Result<JoinLuckyDrawResponse> {
        return luckyDrawRemoteDataSource.joinLuckyDraw(token, luckyDrawId)
    }
}
