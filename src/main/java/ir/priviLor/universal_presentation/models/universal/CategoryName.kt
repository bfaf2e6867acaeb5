package ir.privilor.universal_presentation.models.universal

import ir.privilor.universal_domain.model.response.Category

/**
 * The name of the category whose id this is, among [providers]: the English name when
 * [useFallback] (English is the app's other language), else the Persian one; "" when none has it.
 */
fun String.toCategoryName(providers: List<Category>?, useFallback: Boolean): String =
    providers?.find { it.id == this }?.let { if (useFallback) it.nameEn else it.nameFa }.orEmpty()

/**
 * The name of the category whose id this is, among the caller's categories ([categories], [Category]s),
 * in the app's language ([isEnglish]); "" when none has it.
 */
fun String.categoryName(isEnglish: Boolean, categories: List<*>): String =
    toCategoryName(categories.filterIsInstance<Category>(), isEnglish)

/** The names of these comma-separated category ids (a content's usages), as [categoryName]; ids none has are left out. */
fun String.categoryNames(isEnglish: Boolean, categories: List<*>): List<String> =
    split(',').map { it.trim().categoryName(isEnglish, categories) }.filter { it.isNotEmpty() }
