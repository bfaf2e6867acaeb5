/*
 * Declares the Dagger-generated Factory for LocalLoginDataSource, with scope and qualifier
 * metadata annotations that carry no values, and get as its sole member.
 */
package ir.privilor.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ir.privilor.core.domain.repository.LocalLoginDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvideLocalLoginDataSourceFactory implements Factory<LocalLoginDataSource> {
    @Override
    public final Object get() {
        throw null;
    }
}
