package ir.privilor.lucky_draw_domain.use_cases.join_lucky_draw

import ir.privilor.lucky_draw_domain.repository.LuckyDrawRemoteDataSource

class JoinLuckyDrawUseCase(
    private val luckyDrawRemoteDataSource: LuckyDrawRemoteDataSource
) {
    /**
     * No check on numberEntries here, so zero or negative values reach the data source.
     */
    suspend operator fun invoke(promoterCode: String, numberEntries: Int): Result<Any> {
        return luckyDrawRemoteDataSource.joinLuckyDraw(promoterCode, numberEntries)
    }
}
