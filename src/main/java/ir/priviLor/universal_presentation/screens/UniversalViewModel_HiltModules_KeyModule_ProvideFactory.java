/*
 * Dagger-generated Factory of Boolean whose get always yields TRUE; InstanceHolder is an empty
 * nested class.
 */
package ir.privilor.universal_presentation.screens;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UniversalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    /**
     * Returns the shared Boolean.TRUE constant on each call and reads no state.
     */
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
