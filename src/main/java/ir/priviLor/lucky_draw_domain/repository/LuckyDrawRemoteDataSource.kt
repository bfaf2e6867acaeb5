package ir.privilor.lucky_draw_domain.repository

/**
 * Both results carry Any, so callers must cast the value to use it.
 */
interface LuckyDrawRemoteDataSource {
    suspend fun joinLuckyDraw(promoterCode: String, numberEntries: Int): Result<Any>
    suspend fun getLuckyDraws(username: String): Result<Any>
}
