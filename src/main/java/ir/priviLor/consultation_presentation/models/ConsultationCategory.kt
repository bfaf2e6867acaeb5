package ir.privilor.consultation_presentation.models

import ir.privilor.consultation_presentation.R

/** What the consultation is about; each name is the request's `category` on the server. */
enum class ConsultationCategory(val iconRes: Int, val titleRes: Int) {
    Financial(R.drawable.money_bag_broken, R.string.consultation_category_financial),
    Legal(R.drawable.ic_receipt, R.string.consultation_category_legal),
    Other(R.drawable.ic_dashboard_support, R.string.consultation_category_other),
}
