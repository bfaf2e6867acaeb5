/*
 * Holds the spacing scale as ten constructor steps, with defaults rising from 2 to 22. Read-only
 * aliases are layered on top, and each alias getter returns one of those steps. The aliases store
 * nothing, so a Spacing built with a different step changes every alias tied to it. LocalSpacing
 * supplies Spacing() when nothing else is provided.
 */
package ir.privilor.core_ui

/**
 * For example, Spacing(medium = 10) makes md, spacingS, itemGap and the other medium aliases 10,
 * while tagPadding still follows tiny.
 */
open class Spacing(
    val extraTiny: Int = 2,
    val tiny: Int = 4,
    val small: Int = 6,
    val medium: Int = 8,
    val large: Int = 10,
    val extraLarge: Int = 12,
    val huge: Int = 15,
    val giant: Int = 18,
    val massive: Int = 20,
    val jumbo: Int = 22,
) {
    /**
     * zero is not a parameter and stays 0 in every instance; the steps are final vals, so a
     * subclass can change them only through the constructor.
     */
    val zero: Int = 0

    // Names the screens read, each tied to one of the steps above.
    val xxSmall: Int get() = extraTiny
    val spacingXXXS: Int get() = extraTiny
    val extraSmall: Int get() = tiny
    val xSmall: Int get() = tiny
    val spacingXXS: Int get() = tiny
    val textSpacing: Int get() = tiny
    val dotPadding: Int get() = tiny
    val iconSpacing: Int get() = small
    val spacingXS: Int get() = small
    val smallMedium: Int get() = small
    val gap: Int get() = small
    val beta: Int get() = small
    val md: Int get() = medium
    val spacingS: Int get() = medium
    val itemGap: Int get() = medium
    val itemSpacing: Int get() = medium
    val listSpacing: Int get() = medium
    val buttonGap: Int get() = medium
    val contentSpacing: Int get() = medium
    val loaderSpacing: Int get() = medium
    val headerGap: Int get() = medium
    val headerSpacing: Int get() = medium
    val tagPadding: Int get() = tiny
    val tagHorizontalPadding: Int get() = medium
    val vertical: Int get() = medium
    val verticalPadding: Int get() = medium
    val elevation: Int get() = tiny
    /**
     * Returns jumbo (22) here, unlike Sizing.iconSize, which is 24.
     */
    val iconSize: Int get() = jumbo
    val normal: Int get() = large
    val spacingM: Int get() = large
    val mediumPlus: Int get() = large
    val desiredSpacing: Int get() = large
    val contentGap: Int get() = extraLarge
    val semiLarge: Int get() = extraLarge
    val padding: Int get() = extraLarge
    val horizontal: Int get() = extraLarge
    val horizontalPadding: Int get() = extraLarge
    val contentPadding: Int get() = extraLarge
    val cardPadding: Int get() = extraLarge
    val startPadding: Int get() = extraLarge
    val endSpacing: Int get() = extraLarge
    val headerTopPadding: Int get() = extraLarge
    val sectionPadding: Int get() = extraLarge
    val dialogPadding: Int get() = huge
    val screenPadding: Int get() = huge
    val expandedSpaceHorizontal: Int get() = huge
    val sectionGap: Int get() = huge
    val spacingL: Int get() = huge
    val contentBottomSpacing: Int get() = giant
    val bottomBarSpacing: Int get() = giant
    val bigger: Int get() = giant
    val superLarge: Int get() = massive
    val xxLarge: Int get() = massive
    val spacingXxl: Int get() = jumbo
}
