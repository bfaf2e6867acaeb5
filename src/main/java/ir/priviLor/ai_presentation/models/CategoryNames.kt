package ir.privilor.ai_presentation.models

import ir.privilor.ai_domain.model.Category

/** The name of the category (a provider) with [id] among [categories], in English or Persian; "" when it is not there. */
fun stringToCategoryName(id: Int, categories: List<*>, english: Boolean): String =
    categories.filterIsInstance<Category>().find { it.id == "$id" }?.let { if (english) it.nameEn else it.nameFa }.orEmpty()

/** The names of the categories (usages) with [ids] among [categories], in the order of [ids]; unknown ids are left out. */
fun stringToCategoryUsages(ids: List<Int>, english: Boolean, categories: List<*>): List<String> =
    ids.map { stringToCategoryName(it, categories, english) }.filter { it.isNotEmpty() }
