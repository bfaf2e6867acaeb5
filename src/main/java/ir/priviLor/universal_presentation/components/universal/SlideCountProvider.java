/*
 * Zero-argument provider whose result depends on variant. Variant 0 yields how many slides the
 * list's first Slider holds, and the other variants work on the list or its first element instead.
 */
package ir.privilor.universal_presentation.components.universal;

import ir.privilor.universal_domain.model.response.universal.Slide;
import ir.privilor.universal_domain.model.response.universal.Slider;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.internal.SerializerCache;

import okhttp3.Handshake;

public final class SlideCountProvider implements Function0 {
    public final int variant;
    public final List items;

    public SlideCountProvider(int variant, List items) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // The count defaults to 0, which variant 0 returns when the list, the Slider it obtains or
        // that Slider's data is null.
        int i = 0;
        List items = this.items;
        switch (this.variant) {
            case 0:
                if (items != null) {
                    // The element is whatever CollectionsKt.B returns for index 0 and this list,
                    // cast to Slider.
                    Slider slider = (Slider) CollectionsKt.B(0, items);
                    if (slider != null) {
                        List<Slide> data = slider.getData();
                        if (data != null) {
                            i = data.size();
                        }
                    }
                }
                return Integer.valueOf(i);
            case 1:
                SerializerCache serializerCache = SerializersCacheKt.a;
                // items.get(0) throws if the list is empty, and the cast throws if that element is
                // not a KType.
                return ((KType) items.get(0)).l();
            case 2:
                SerializerCache otherSerializerCache = SerializersCacheKt.a;
                return ((KType) items.get(0)).l();
            case 3:
                return ((Handshake.Companion) null).a(items);
            default:
                return ((Handshake.Companion) null).b(items);
        }
    }
}
