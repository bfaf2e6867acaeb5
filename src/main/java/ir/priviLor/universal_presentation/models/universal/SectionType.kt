package ir.privilor.universal_presentation.models.universal

/** Kinds of home section; [value] is matched against HomeSection.type. */
enum class SectionType(val value: String) {
    PROVIDERS("providers"),
    USAGE("usage"),
    SLIDER("slider"),
    BANNER("banner"),
    ACCESSORIES("accessories"),
    SCROLLABLE("scrollable"),
    SPACER("spacer"),
}
