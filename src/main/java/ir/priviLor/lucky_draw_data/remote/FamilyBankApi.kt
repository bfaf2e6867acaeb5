/*
 * Declares the Retrofit calls for listing lucky draws and joining one; each call sends the session
 * token as a header.
 */
package ir.privilor.lucky_draw_data.remote

import ir.privilor.lucky_draw_domain.model.response.get.GetLuckyDrawsResponse
import ir.privilor.lucky_draw_domain.model.response.join.JoinLuckyDrawResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The lucky-draw endpoints; the session token goes in the header "token". */
interface FamilyBankApi {
    @GET("Vamino/api/v3/lucky-draws")
    suspend fun getLuckyDraws(@Header("token") token: String): GetLuckyDrawsResponse

    /**
     * The id fills the {id} path segment; for example, 5 gives lucky-draws/5/join.
     */
    @POST("Vamino/api/v3/lucky-draws/{id}/join")
    suspend fun joinLuckyDraw(@Header("token") token: String, @Path("id") luckyDrawId: Int): JoinLuckyDrawResponse
}
