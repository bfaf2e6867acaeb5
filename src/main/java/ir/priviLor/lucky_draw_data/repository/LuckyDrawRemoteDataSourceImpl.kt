/*
 * Wraps each FamilyBankApi call in runCatching to give the domain Result values, passing the token
 * and id through unchanged.
 */
package ir.privilor.lucky_draw_data.repository

import ir.privilor.lucky_draw_data.remote.FamilyBankApi
import ir.privilor.lucky_draw_domain.repository.LuckyDrawRemoteDataSource

/** Turns every exception from the API into Result.failure. */
class LuckyDrawRemoteDataSourceImpl(private val familyBankApi: FamilyBankApi) : LuckyDrawRemoteDataSource {
    /**
     * The return types are inferred as Result of the API's response types.
     */
    override suspend fun joinLuckyDraw(token: String, luckyDrawId: Int) =
        runCatching { familyBankApi.joinLuckyDraw(token, luckyDrawId) }

    override suspend fun getLuckyDraws(token: String) = runCatching { familyBankApi.getLuckyDraws(token) }
}
