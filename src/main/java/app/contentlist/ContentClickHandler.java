/*
 * Turns a universal Content into id, text, usage id, first-slide image URL, localized title and
 * description, and type name, and sends them to a seven-argument callback when invoked. Variants
 * 0, 1 and 2 run identical steps and replace a null fallbackText with an empty string. Any other
 * variant, including the 3 set by the four-argument constructor, passes fallbackText unchanged and
 * reads the id, usage id and image before the text.
 */
package app.contentlist;

import ir.privilor.universal_domain.model.response.Content;
import ir.privilor.universal_domain.model.response.Media;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function7;

public final class ContentClickHandler implements Function0 {
    public final int variant;
    public final Function7 onAction;
    public final Content content;
    public final String fallbackText;
    public final boolean useEnglish;

    /**
     * Fixes the variant at 3, which invoke routes to its default branch.
     */
    public ContentClickHandler(Function7 onAction, Content content, String fallbackText, boolean useEnglish) {
        this.variant = 3;
        this.onAction = onAction;
        this.content = content;
        this.fallbackText = fallbackText;
        this.useEnglish = useEnglish;
    }

    /**
     * The variant is supplied by the caller: 0 to 2 select the branches that substitute an empty
     * string for a null fallbackText, and any other value selects the pass-through branch.
     */
    public ContentClickHandler(boolean useEnglish, Content content, Function7 onAction, String fallbackText, int variant) {
        this.variant = variant;
        this.useEnglish = useEnglish;
        this.content = content;
        this.onAction = onAction;
        this.fallbackText = fallbackText;
    }

    @Override
    public final Object invoke() {
        String title;
        String description;
        Media firstSlid;
        // Shared default that replaces a null fallbackText in variants 0 to 2.
        String str = "";
        String id;
        String usageId;
        String imageUrl;
        switch (this.variant) {
            case 0:
                title = this.useEnglish ? this.content.getTitleEn() : this.content.getTitleFa();
                description = this.useEnglish ? this.content.getDescriptionEn() : this.content.getDescriptionFa();
                id = this.content.getId();
                String str2 = this.fallbackText;
                if (str2 != null) {
                    str = str2;
                }
                usageId = this.content.getUsageIdString();
                // getOrNull yields null for an empty slide list, so missing slides and a null full
                // image URL both end as an empty string.
                firstSlid = (Media) CollectionsKt.getOrNull(this.content.getSlid(), 0);
                if (firstSlid == null || (imageUrl = firstSlid.getFullImageUrl()) == null) {
                    imageUrl = "";
                }
                // Argument order is id, text, usage id string, image URL, title, description, type
                // name; for example, a null fallbackText and no slides gives (id, "", usageId, "",
                // title, description, typeName).
                this.onAction.invoke(id, str, usageId, imageUrl, title, description, this.content.getType().name());
                break;
            case 1:
                title = this.useEnglish ? this.content.getTitleEn() : this.content.getTitleFa();
                description = this.useEnglish ? this.content.getDescriptionEn() : this.content.getDescriptionFa();
                id = this.content.getId();
                String str22 = this.fallbackText;
                if (str22 != null) {
                    str = str22;
                }
                usageId = this.content.getUsageIdString();
                firstSlid = (Media) CollectionsKt.getOrNull(this.content.getSlid(), 0);
                if (firstSlid == null || (imageUrl = firstSlid.getFullImageUrl()) == null) {
                    imageUrl = "";
                }
                this.onAction.invoke(id, str, usageId, imageUrl, title, description, this.content.getType().name());
                break;
            case 2:
                title = this.useEnglish ? this.content.getTitleEn() : this.content.getTitleFa();
                description = this.useEnglish ? this.content.getDescriptionEn() : this.content.getDescriptionFa();
                id = this.content.getId();
                String str222 = this.fallbackText;
                if (str222 != null) {
                    str = str222;
                }
                usageId = this.content.getUsageIdString();
                firstSlid = (Media) CollectionsKt.getOrNull(this.content.getSlid(), 0);
                if (firstSlid == null || (imageUrl = firstSlid.getFullImageUrl()) == null) {
                    imageUrl = "";
                }
                this.onAction.invoke(id, str, usageId, imageUrl, title, description, this.content.getType().name());
                break;
            default:
                id = this.content.getId();
                usageId = this.content.getUsageIdString();
                firstSlid = (Media) CollectionsKt.getOrNull(this.content.getSlid(), 0);
                if (firstSlid == null || (imageUrl = firstSlid.getFullImageUrl()) == null) {
                    imageUrl = "";
                }
                title = this.useEnglish ? this.content.getTitleEn() : this.content.getTitleFa();
                description = this.useEnglish ? this.content.getDescriptionEn() : this.content.getDescriptionFa();
                // fallbackText goes through as is, so a null reaches the callback in this branch.
                this.onAction.invoke(id, this.fallbackText, usageId, imageUrl, title, description, this.content.getType().name());
                break;
        }
        return Unit.INSTANCE;
    }
}
