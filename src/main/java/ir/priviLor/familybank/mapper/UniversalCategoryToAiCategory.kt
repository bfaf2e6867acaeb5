/*
 * Converts a universal-domain category response into the ai_domain Category by copying all ten
 * fields, one to one, by the same names and without changing any value.
 */
package ir.priviLor.familybank.mapper

import ir.privilor.ai_domain.model.Category

fun ir.privilor.universal_domain.model.response.Category.toAiCategory(): Category {
    return Category(
        date = this.date,
        id = this.id,
        type = this.type,
        imageUrl = this.imageUrl,
        nameEn = this.nameEn,
        nameFa = this.nameFa,
        parentId = this.parentId,
        showOnMainScreen = this.showOnMainScreen,
        tags = this.tags,
        status = this.status
    )
}
