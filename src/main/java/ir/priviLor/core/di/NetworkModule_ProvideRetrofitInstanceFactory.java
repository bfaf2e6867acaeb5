/*
 * Declares the Dagger-generated Factory for Retrofit, with scope and qualifier metadata
 * annotations that carry no values.
 */
package ir.privilor.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRetrofitInstanceFactory implements Factory<Retrofit> {
    @Override
    public final Object get() {
        throw null;
    }
}
