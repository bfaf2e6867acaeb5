package ir.privilor.lucky_draw_domain.use_cases.get_lucky_draws

import ir.privilor.lucky_draw_domain.model.response.get.GetLuckyDrawsResponse
import ir.privilor.lucky_draw_domain.repository.LuckyDrawRemoteDataSource

class GetLuckyDrawsUseCase(
    private val luckyDrawRemoteDataSource: LuckyDrawRemoteDataSource
) {
    /**
     * Forwards the token unchanged and returns the data source's Result as is.
     */
    suspend operator fun invoke(token: String): Result<GetLuckyDrawsResponse> {
        return luckyDrawRemoteDataSource.getLuckyDraws(token)
    }
}
