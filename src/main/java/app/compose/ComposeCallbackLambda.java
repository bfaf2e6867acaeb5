/*
 * Adapts one of two composables to a Function2 call that takes a composer and changed flags. Kind
 * 0 renders AddConsultationComponentsKt.DescriptionInput, and every other kind renders
 * CloseNotificationOnScreenResumeKt.PersonalChatScreenObserver, both with the captured text and
 * callback.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.priviLor.familybank.notification.CloseNotificationOnScreenResumeKt;
import ir.privilor.consultation_presentation.ui.section.add.components.AddConsultationComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCallbackLambda implements Function2 {
    public final int kind;
    public final Function1 callback;
    public final String text;

  public ComposeCallbackLambda(int unused, int kind, String text, Function1 callback) {
    this.kind = kind;
      this.text = text;
    this.callback = callback;
  }

  @Override
  public Object invoke(Object composer0, Object integer) {
    // The incoming second argument is never read. Each branch passes updateChangedFlags(1)
    // instead, and invoke always returns Unit.
    switch (this.kind) {
      case 0:
        Composer composer = (Composer)composer0;
        AddConsultationComponentsKt.DescriptionInput(text, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        break;
      default:
        Composer composer2 = (Composer)composer0;
        CloseNotificationOnScreenResumeKt.PersonalChatScreenObserver(text, this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        break;
    }
    return Unit.INSTANCE;
  }
}
