/*
 * Sets up HTTP: an OkHttp client with 15-second read, connect and write timeouts, and a singleton
 * Retrofit that uses Gson over that client.
 */
package ir.privilor.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * This is unscoped, so each injection builds a new client. The singleton Retrofit keeps the
     * client it received first.
     */
    @Provides
    fun provideHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .readTimeout(15L, TimeUnit.SECONDS).connectTimeout(15L, TimeUnit.SECONDS).writeTimeout(15L, TimeUnit.SECONDS).build()

    /**
     * The backend's address is a setting: the Java system property app.base_url (ending in '/').
     */
    @Provides
    @Singleton
    fun provideRetrofitInstance(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("app.base_url", "http://127.0.0.1:8080/"))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
