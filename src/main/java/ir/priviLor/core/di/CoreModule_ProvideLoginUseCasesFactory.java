/*
 * Declares the Dagger-generated Factory for CoreUseCases, with scope and qualifier metadata
 * annotations that carry no values, and get as its member.
 */
package ir.privilor.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ir.privilor.core.domain.use_cases.CoreUseCases;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvideLoginUseCasesFactory implements Factory<CoreUseCases> {
    @Override
    public final Object get() {
        throw null;
    }
}
