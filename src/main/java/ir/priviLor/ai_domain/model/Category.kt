package ir.privilor.ai_domain.model

/** A content category (provider or usage) as the AI section shows it. */
data class Category(
    val date: String,
    val id: String,
    val type: String,
    val imageUrl: String,
    val nameEn: String,
    val nameFa: String,
    val parentId: Any,
    val showOnMainScreen: String,
    val tags: String,
    val status: String,
)
