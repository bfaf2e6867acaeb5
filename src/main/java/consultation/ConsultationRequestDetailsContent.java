package consultation;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import coil3.compose.SingletonAsyncImageKt;
import coil3.request.ImageRequest;

import ir.privilor.consultation_domain.model.response.Consultant;
import ir.privilor.consultation_domain.model.response.call_time.CallTime;
import ir.privilor.consultation_presentation.models.ConsultationRequestDetailsAlertModel;
import ir.privilor.consultation_presentation.ui.section.list.components.ConsultationRequestDetailsAlertDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders one of two composables chosen at construction. Variant 0 shows the alert dialog for
 * model, and variant 1 shows the consultant's image.
 */
public final class ConsultationRequestDetailsContent implements Function2 {
    public final int variant;
    public final ConsultationRequestDetailsAlertModel model;

    public ConsultationRequestDetailsContent(ConsultationRequestDetailsAlertModel consultationRequestDetailsAlertModel) {
        this.variant = 1;
        this.model = consultationRequestDetailsAlertModel;
    }

    /**
     * The flags argument is ignored. Choosing this constructor over the one-argument one is what
     * selects variant 0.
     */
    public ConsultationRequestDetailsContent(ConsultationRequestDetailsAlertModel consultationRequestDetailsAlertModel, int flags) {
        this.variant = 0;
        this.model = consultationRequestDetailsAlertModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changedArg is unboxed and its value discarded, so a null argument throws
                // NullPointerException and a non-Integer one throws ClassCastException before the
                // dialog is composed.
                ConsultationRequestDetailsAlertDialogKt.ConsultationRequestDetailsAlertDialog(this.model, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The call gets bit 0 of the changed flags and whether the low two bits differ
                // from 2. For example, 2 gives (0, false) and 3 gives (1, true). On false nothing
                // is built and the else branch runs.
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    Modifier modifier = SizeKt.f(Modifier.Companion.j, 1.0f);
                    ImageRequest.Builder builder = new ImageRequest.Builder((Context) composer.y(AndroidCompositionLocals_androidKt.b));
                    // Prefer the consultant's image, falling back to the consultant of the call time
                    Consultant consultant = this.model.item.getConsultant();
                    String fullImageUrl;
                    // A consultant whose URL is null is treated like a missing consultant, so the
                    // call time's consultant is tried next.
                    if (consultant == null || (fullImageUrl = consultant.getFullImageUrl()) == null) {
                        CallTime callTime = this.model.item.getCallTime();
                        if (callTime != null) {
                            Consultant callTimeConsultant = callTime.getConsultant();
                            if (callTimeConsultant != null) {
                                fullImageUrl = callTimeConsultant.getFullImageUrl();
                            } else {
                                fullImageUrl = null;
                            }
                        } else {
                            fullImageUrl = null;
                        }
                    }
                    // This is null when neither the item's consultant nor the call time's
                    // consultant yields a URL.
                    builder.c = fullImageUrl;
                    // Both drawable resources are resolved on every pass through this branch,
                    // whatever the URL turned out to be.
                    SingletonAsyncImageKt.b(builder.a(), null, modifier, PainterResources_androidKt.a(2131231001, 0, composer), PainterResources_androidKt.a(2131230952, 0, composer), ContentScale.Companion.d, composer, 432, 6);
                } else {
                    composer.x();
                }
                return Unit.a;
            }
        }
    }
}
