/*
 * Aggregates the universal response into lists of items grouped by kind, with both providers and
 * usages reusing Category, plus a status flag and a message.
 */
package ir.privilor.universal_domain.model.response.universal

import ir.privilor.universal_domain.model.response.Category

data class GetUniversalResponse(
    val accessories: List<Accessory>,
    val banners: List<Slide>,
    val providers: List<Category>,
    val usages: List<Category>,
    val message: String,
    val scrollables: List<Scrollable>,
    val slider: List<Slider>,
    val status: Boolean,
    val homeSections: List<HomeSection>
)
