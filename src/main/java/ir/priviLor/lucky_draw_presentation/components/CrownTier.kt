package ir.privilor.lucky_draw_presentation.components

/** The crown shown beside the first three winners. */
enum class CrownTier {
    GOLD, SILVER, BRONZE;

    companion object {
        fun of(rank: Int): CrownTier? = entries.getOrNull(rank - 1)
    }
}
