/*
 * Replays one of two composables for a consultation request model. The single-argument constructor
 * selects variant 1, which builds a Coil image request for the consultant's photo and draws
 * ConsultantImage; the two-argument constructor selects variant 0, which redraws the whole
 * ConsultationRequestDetailsAlertDialog with flags from updateChangedFlags(1). Only variant 1
 * checks the changed flags for skipping.
 */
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

public final class ConsultationRequestDetailsContent implements Function2 {
    public final int variant;
    /**
     * Read on every invocation, so the image URL follows whatever getItem returns at that moment.
     */
    public final ConsultationRequestDetailsAlertModel model;

    /**
     * Note the inverted numbering: this shorter overload picks variant 1, and the overload with an
     * extra int picks variant 0.
     */
    public ConsultationRequestDetailsContent(ConsultationRequestDetailsAlertModel consultationRequestDetailsAlertModel) {
        this.variant = 1;
        this.model = consultationRequestDetailsAlertModel;
    }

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
                ConsultationRequestDetailsAlertDialogKt.ConsultationRequestDetailsAlertDialog(this.model, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Skips via skipToGroupEnd only when the low two bits of changedArg equal 2 and
                // the composer can skip; for example 2 or 6 may skip, while 3 always draws.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // The Context comes from LocalContext, so the request is built from the
                    // composition in which this runs.
                    ImageRequest.Builder builder = new ImageRequest.Builder((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    // Prefer the consultant's image, falling back to the consultant of the call time
                    Consultant consultant = this.model.getItem().getConsultant();
                    String fullImageUrl;
                    // The assignment inside the test also sends a consultant with a null URL to
                    // the fallback; for example, a consultant URL of null with a call-time
                    // consultant URL set uses the call-time URL.
                    if (consultant == null || (fullImageUrl = consultant.getFullImageUrl()) == null) {
                        CallTime callTime = this.model.getItem().getCallTime();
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
                    // When every step of the chain yields null, null is still handed to data and
                    // the request is built anyway.
                    builder.data(fullImageUrl);
                    // Fills the full width and scales with FillWidth; the two painter resources
                    // and the constant flags 432 are passed as they are.
                    ConsultationRequestDetailsAlertDialogKt.ConsultantImage(builder.build(), null, modifier, PainterResources_androidKt.painterResource(2131231001, composer, 0), PainterResources_androidKt.painterResource(2131230952, composer, 0), ContentScale.Companion.getFillWidth(), composer, 432);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
