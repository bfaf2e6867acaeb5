/*
 * Dagger Factory for DeleteUserUseCase: the dependency graph calls its get() whenever a
 * DeleteUserUseCase instance is requested, and the class keeps no fields.
 */
package ir.privilor.core.domain.use_cases.user.delete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteUserUseCase_Factory implements Factory<DeleteUserUseCase> {
  @Override
  public final DeleteUserUseCase get() {
    throw null;
  }
}
