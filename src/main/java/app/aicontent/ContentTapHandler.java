/*
 * Resolves a universal Content into localized text and a first-slide image URL and hands them to a
 * five-argument callback when invoked. The flag chooses the En or Fa title and description.
 * Variant 0 replaces a null fallbackText with an empty string, while every other variant passes it
 * through unchanged, null included.
 */
package app.aicontent;

import ir.privilor.universal_domain.model.response.Content;
import ir.privilor.universal_domain.model.response.Media;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class ContentTapHandler implements Function0 {
    public final int variant;
    public final boolean useEnglish;
    public final Content content;
    public final Function5 onAction;
    public final String fallbackText;

    public ContentTapHandler(boolean useEnglish, Content content, Function5 onAction, String fallbackText, int variant) {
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
        String it;
        String imageUrl;
        // Stands in for the first callback argument in variant 0 and stays empty when fallbackText
        // is null.
        String str = "";
        switch (this.variant) {
            case 0:
                title = this.useEnglish ? this.content.getTitleEn() : this.content.getTitleFa();
                description = this.useEnglish ? this.content.getDescriptionEn() : this.content.getDescriptionFa();
                it = this.fallbackText;
                if (it != null) {
                    str = it;
                }
                // An empty slide list and a first slide without a full image URL both produce an
                // empty image URL.
                firstSlid = (Media) CollectionsKt.getOrNull(this.content.getSlid(), 0);
                if (firstSlid == null || (imageUrl = firstSlid.getFullImageUrl()) == null) {
                    imageUrl = "";
                }
                // Order is text, image URL, title, description, type enum name.
                this.onAction.invoke(str, imageUrl, title, description, this.content.getType().name());
                break;
            default:
                // Same title, description and image resolution as variant 0; only the text
                // argument differs.
                title = this.useEnglish ? this.content.getTitleEn() : this.content.getTitleFa();
                description = this.useEnglish ? this.content.getDescriptionEn() : this.content.getDescriptionFa();
                firstSlid = (Media) CollectionsKt.getOrNull(this.content.getSlid(), 0);
                if (firstSlid == null || (imageUrl = firstSlid.getFullImageUrl()) == null) {
                    imageUrl = "";
                }
                this.onAction.invoke(this.fallbackText, imageUrl, title, description, this.content.getType().name());
                break;
        }
        return Unit.INSTANCE;
    }
}
