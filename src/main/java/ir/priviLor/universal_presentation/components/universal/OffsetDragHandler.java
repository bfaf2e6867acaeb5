/*
 * Applies one zoom, pan and rotation step to three shared Compose states. Each call builds on the
 * current values, so steps accumulate across calls.
 */
package ir.privilor.universal_presentation.components.universal;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OffsetDragHandler implements Function3 {
    public final MutableFloatState scale;
    public final MutableState offset;
    public final MutableFloatState rotation;

    public OffsetDragHandler(MutableFloatState scale, MutableState offset, MutableFloatState rotation) {
        this.scale = scale;
        this.offset = offset;
        this.rotation = rotation;
    }

    @Override
    public final Object invoke(Object zoomChange, Object panChange, Object rotationChange) {
        // Unboxing throws if a null float arrives.
        float floatValue = (Float) zoomChange;
        Offset pan = (Offset) panChange;
        float floatValue2 = (Float) rotationChange;
        MutableFloatState mutableFloatState = this.scale;
        // Zoom is multiplicative: a scale of 1.5 with a step of 2 becomes 3.0, and a step of 1
        // leaves it unchanged.
        mutableFloatState.setFloatValue(mutableFloatState.getFloatValue() * floatValue);
        MutableState mutableState = this.offset;
        FullScreenMediaDialogKt.addPan(mutableState, pan);
        MutableFloatState rotationState = this.rotation;
        // Rotation is additive: 10 plus a step of 5 gives 15.
        rotationState.setFloatValue(rotationState.getFloatValue() + floatValue2);
        return Unit.INSTANCE;
    }
}
