/*
 * Builds the arguments for either a content tap callback or a model selection and fires them when
 * invoked as a no-argument function. The variant chosen at construction decides how the untyped
 * fields target, callback and label are cast and which callback shape is called, so a wrong
 * pairing of variant and field types fails with ClassCastException only at invoke time. For
 * content, the flag picks the En or Fa title and description, the image URL comes from the first
 * slide, and a null label or missing image URL becomes an empty string.
 */
package app.aicontent;

import androidx.compose.runtime.MutableState;

import ir.privilor.ai_domain.model.response.Slid;
import ir.privilor.ai_presentation.models.AiModelType;
import ir.privilor.universal_domain.model.response.Content;
import ir.privilor.universal_domain.model.response.Media;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;

public final class AiContentActionHandler implements Function0 {
    /**
     * Selects the branch in invoke: 0 is universal Content with a six-argument callback, 1 is
     * model selection, 2 is ai-domain Content with a six-argument callback, and any other value is
     * ai-domain Content with a seven-argument callback that also receives the id.
     */
    public final int variant;
    public final boolean useEnglish;
    public final Object target;
    public final Object callback;
    public final Object label;

    public AiContentActionHandler(Object target, Object callback, boolean useEnglish, Object label, int variant) {
        this.variant = variant;
        this.useEnglish = useEnglish;
        this.target = target;
        this.callback = callback;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        String title;
        String description;
        String it;
        String imageUrl;
        List<Integer> usageIds;
        Slid firstSlid;
        switch (this.variant) {
            case 0: {
                // Universal-domain Content, whose usage id is passed as a single string rather
                // than a list.
                Content content = (Content) this.target;
                Function6 onTap = (Function6) this.callback;
                it = (String) this.label;
                title = this.useEnglish ? content.getTitleEn() : content.getTitleFa();
                description = this.useEnglish ? content.getDescriptionEn() : content.getDescriptionFa();
                if (it == null) {
                    it = "";
                }
                String usageIdString = content.getUsageIdString();
                // getOrNull returns null for an empty slide list, so content with no slides yields
                // an empty image URL instead of throwing IndexOutOfBoundsException.
                Media firstMedia = (Media) CollectionsKt.getOrNull(content.getSlid(), 0);
                if (firstMedia == null || (imageUrl = firstMedia.getFullImageUrl()) == null) {
                    imageUrl = "";
                }
                // Argument order is label, usage id string, image URL, title, description, type
                // enum name; for example, a null label and no slides gives ("", usageIdString, "",
                // title, description, typeName).
                onTap.invoke(it, usageIdString, imageUrl, title, description, content.getType().name());
                break;
            }
            case 1: {
                Function1 onSelect = (Function1) this.target;
                AiModelType aiModelType = (AiModelType) this.callback;
                MutableState state = (MutableState) this.label;
                // here the flag gates whether the selection is applied
                if (this.useEnglish) {
                    // The state is reset to false before the selection callback runs, so anything
                    // the callback reads sees the cleared state; when the flag is false neither
                    // the state nor the callback is touched.
                    state.setValue(Boolean.FALSE);
                    onSelect.invoke(aiModelType);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Same steps as variant 0 but on the ai-domain Content, whose usage ids arrive as
                // a List of Integer and whose slides are Slid objects.
                ir.privilor.ai_domain.model.response.Content content = (ir.privilor.ai_domain.model.response.Content) this.target;
                Function6 onTap = (Function6) this.callback;
                it = (String) this.label;
                title = this.useEnglish ? content.getTitleEn() : content.getTitleFa();
                description = this.useEnglish ? content.getDescriptionEn() : content.getDescriptionFa();
                if (it == null) {
                    it = "";
                }
                usageIds = content.getUsageId();
                firstSlid = (Slid) CollectionsKt.getOrNull(content.getSlid(), 0);
                if (firstSlid == null || (imageUrl = firstSlid.getFullImageUrl()) == null) {
                    imageUrl = "";
                }
                onTap.invoke(it, usageIds, imageUrl, title, description, content.getType().name());
                break;
            }
            default: {
                ir.privilor.ai_domain.model.response.Content content = (ir.privilor.ai_domain.model.response.Content) this.target;
                Function7 onTap = (Function7) this.callback;
                it = (String) this.label;
                title = this.useEnglish ? content.getTitleEn() : content.getTitleFa();
                description = this.useEnglish ? content.getDescriptionEn() : content.getDescriptionFa();
                // The id is rendered through String.valueOf and is passed first, ahead of the
                // label.
                String contentIdString = String.valueOf(content.getId());
                if (it == null) {
                    it = "";
                }
                usageIds = content.getUsageId();
                firstSlid = (Slid) CollectionsKt.getOrNull(content.getSlid(), 0);
                if (firstSlid == null || (imageUrl = firstSlid.getFullImageUrl()) == null) {
                    imageUrl = "";
                }
                // Seven arguments: id string, label, usage id list, image URL, title, description,
                // type enum name.
                onTap.invoke(contentIdString, it, usageIds, imageUrl, title, description, content.getType().name());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
