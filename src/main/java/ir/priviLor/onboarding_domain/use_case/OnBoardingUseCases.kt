package ir.privilor.onboarding_domain.use_case

import android.content.SharedPreferences
import ir.privilor.onboarding_domain.remote.OnBoardingApi
import javax.inject.Inject
import retrofit2.Retrofit

/** What the splash and the onboarding need: the server's base or user info and the onboarding-done flag. */
class OnBoardingUseCases @Inject constructor(retrofit: Retrofit, private val preferences: SharedPreferences) {
    private val api = retrofit.create(OnBoardingApi::class.java)

    suspend fun getBaseInfo() = runCatching { api.getBaseInfo() }
    suspend fun getUserInfo(token: String) = runCatching { api.getUserInfo(token) }
    fun isOnBoardingDone() = preferences.getBoolean(ON_BOARDING_DONE, false)
    fun setOnBoardingDone() = preferences.edit().putBoolean(ON_BOARDING_DONE, true).apply()

    private companion object {
        const val ON_BOARDING_DONE = "on_boarding_done"
    }
}
