/*
 * Builds a new OkHttpClient on every get call, with read, connect and write timeouts each set to
 * 15 seconds. No instance is cached here.
 */
package ir.privilor.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
    @Override
    public final OkHttpClient get() {
        OkHttpClient build = new OkHttpClient.Builder().readTimeout(15L, TimeUnit.SECONDS).connectTimeout(15L, TimeUnit.SECONDS).writeTimeout(15L, TimeUnit.SECONDS).build();
        // Enforces the provider's non-null contract: a null result fails at once with this message
        // instead of reaching callers.
        if (build == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return build;
    }

    public static final class InstanceHolder {
    }
}
