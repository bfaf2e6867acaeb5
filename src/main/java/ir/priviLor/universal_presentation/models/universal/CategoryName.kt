package ir.privilor.universal_presentation.models.universal

import ir.privilor.universal_domain.model.response.Category

/**
 * The name of the category whose id this is, among [providers]: the English name when
 * [useFallback] (English is the app's other language), else the Persian one; "" when none has it.
 */
fun String.toCategoryName(providers: List<Category>?, useFallback: Boolean): String =
    providers?.find { it.id == this }?.let { if (useFallback) it.nameEn else it.nameFa }.orEmpty()
