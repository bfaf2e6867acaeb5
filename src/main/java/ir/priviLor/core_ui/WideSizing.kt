/*
 * Supplies the wide layout's size numbers by overriding members of Sizing, each with a custom
 * getter that returns an integer literal. No member reads another member, a field or any outside
 * state, so reads can happen in any order and a value changes only when its literal here is
 * edited. Each value is a bare Int with no unit attached in this class; whatever reads it decides
 * how to convert it.
 */
package ir.privilor.core_ui

class WideSizing : Sizing() {
    /**
     * A get() override has no backing field and runs again on each read, but because it only
     * returns a literal, every read gives the same number.
     */
    override val smallTextSize: Int get() = 16

    /**
     * Three icon slots beside content differ here: inlineIconSize 18, leadingIconSize 20 and
     * trailingIconSize 24.
     */
    override val inlineIconSize: Int get() = 18

    override val toolbarIconSize: Int get() = 34

    override val indicatorHeight: Int get() = 6

    /**
     * Chip heights run smallChipHeight 45, filterChipHeight 50, chipHeight 56; each is set on its
     * own, so changing one does not shift the others.
     */
    override val chipHeight: Int get() = 56

    override val actionIconSize: Int get() = 38

    override val emptyStateIconSize: Int get() = 90

    /**
     * bannerHeight and imagePreviewHeight both return 250, yet they are separate overrides, so changing one leaves
     * the other as it is.
     */
    override val bannerHeight: Int get() = 250

    /**
     * Nothing in this class clamps other sizes to minTouchTarget; for example, iconButtonSize is
     * 38 and miniFabSize is 44, both below 60.
     */
    override val minTouchTarget: Int get() = 60

    override val navigationIconSize: Int get() = 38

    /**
     * Button heights here step from smallButtonHeight 40 to compactButtonHeight 56, buttonHeight
     * 64, primaryButtonHeight 70 and actionButtonHeight 80; 64 is also returned by listItemHeight,
     * toolbarHeight and loaderSize.
     */
    override val buttonHeight: Int get() = 64

    /**
     * The general corner radii are tinyCornerRadius 6, cornerRadiusSmall 12, cornerRadiusMedium 16
     * and cornerRadiusLarge 17, so medium and large differ by only 1.
     */
    override val cornerRadiusSmall: Int get() = 12

    override val listItemHeight: Int get() = 64

    override val cornerRadiusLarge: Int get() = 17

    override val tabHeight: Int get() = 70

    override val cornerRadiusMedium: Int get() = 16

    /**
     * Dot-like sizes are all separate literals: dotSize 7, dotIndicatorSize and badgeDotSize 8,
     * pagerDotSize and legendDotSize 10, smallDotSize and statusDotSize 12.
     */
    override val dotSize: Int get() = 7

    override val smallButtonHeight: Int get() = 40

    override val bottomBarHeight: Int get() = 98

    override val switchWidth: Int get() = 48

    override val checkboxSize: Int get() = 26

    /**
     * The general text scale climbs tinyTextSize 14, smallTextSize 16, bodyTextSize 18,
     * subtitleTextSize 20, captionTextSize 22, titleTextSize 24, largeTitleTextSize 33,
     * displayTextSize 35 and headlineTextSize 40.
     */
    override val bodyTextSize: Int get() = 18

    override val labelTextSize: Int get() = 16

    override val titleTextSize: Int get() = 24

    override val progressBarHeight: Int get() = 6

    override val leadingIconSize: Int get() = 20

    /**
     * toggleWidth 48 with toggleHeight 36 sits beside switchWidth 48 with switchThumbSize 32; the
     * two widths match only as separate literals.
     */
    override val toggleWidth: Int get() = 48

    /**
     * The value 520 is repeated in maxDialogWidth, sheetMaxWidth and maxFormWidth; each must be edited on its own
     * if they are meant to stay equal.
     */
    override val maxDialogWidth: Int get() = 520

    override val chipCornerRadius: Int get() = 12

    override val iconButtonSize: Int get() = 38

    /**
     * Among text sizes only largeAmountTextSize at 44 is larger than this 40; appBarTitleTextSize
     * and pageTitleTextSize come next at 36.
     */
    override val headlineTextSize: Int get() = 40

    override val cardImageSize: Int get() = 90

    override val badgeSize: Int get() = 16

    override val captionTextSize: Int get() = 22

    override val tinyTextSize: Int get() = 14

    override val tinyCornerRadius: Int get() = 6

    override val largeTitleTextSize: Int get() = 33

    override val focusedBorderWidth: Int get() = 4

    override val trailingIconSize: Int get() = 24

    /**
     * headerHeight shares 120 with largeAvatarSize, a match by literal only.
     */
    override val headerHeight: Int get() = 120

    /**
     * The side widths grow from navigationRailWidth 90 to sidebarWidth 300 and drawerWidth 360.
     */
    override val navigationRailWidth: Int get() = 90

    /**
     * profileImageSize and listItemLargeHeight both return 100, and thumbnailHeight and heroImageHeight both return 160.
     */
    override val profileImageSize: Int get() = 100

    override val thumbnailHeight: Int get() = 160

    override val toggleHeight: Int get() = 36

    override val compactSearchBarHeight: Int get() = 45

    override val dividerThickness: Int get() = 3

    override val listItemLargeHeight: Int get() = 100

    override val subtitleTextSize: Int get() = 20

    override val displayTextSize: Int get() = 35

    /**
     * The avatar-like sizes step chipAvatarSize 42, smallAvatarSize 56, avatarSize 68,
     * profileImageSize 100 and largeAvatarSize 120.
     */
    override val avatarSize: Int get() = 68

    override val segmentedButtonHeight: Int get() = 70

    /**
     * 360 appears in dialogMinWidth, drawerWidth and menuMaxWidth; no member here reads another, so none of them
     * follows a change to the rest.
     */
    override val dialogMinWidth: Int get() = 360

    override val radioButtonSize: Int get() = 42

    override val smallAvatarSize: Int get() = 56

    override val pageIndicatorSpacing: Int get() = 4

    override val hairlineWidth: Int get() = 2

    override val iconSize: Int get() = 36

    override val smallLabelTextSize: Int get() = 20

    override val chipTextSize: Int get() = 16

    override val buttonTextSize: Int get() = 22

    override val cardCornerRadius: Int get() = 18

    override val largeIconSize: Int get() = 44

    override val shadowElevation: Int get() = 5

    override val mediumIconSize: Int get() = 28

    override val inputTextSize: Int get() = 20

    /**
     * cardWidth shares 300 with sidebarWidth and chartHeight; maxCardWidth is 560, so the gap
     * between the two card widths is 260.
     */
    override val cardWidth: Int get() = 300

    override val sheetMaxWidth: Int get() = 520

    override val strokeWidth: Int get() = 4

    override val smallElevation: Int get() = 6

    override val snackbarCornerRadius: Int get() = 16

    override val menuTextSize: Int get() = 20

    override val indicatorDotSize: Int get() = 6

    override val miniFabSize: Int get() = 44

    override val closeIconSize: Int get() = 26

    override val tileHeight: Int get() = 90

    override val underlineHeight: Int get() = 3

    override val sectionTitleTextSize: Int get() = 24

    override val logoSize: Int get() = 130

    override val tabTextSize: Int get() = 20

    override val selectionIndicatorHeight: Int get() = 8

    override val imagePreviewHeight: Int get() = 250

    override val badgeDotSize: Int get() = 8

    override val progressIndicatorStrokeWidth: Int get() = 6

    override val bottomNavigationHeight: Int get() = 72

    override val posterHeight: Int get() = 180

    override val hintTextSize: Int get() = 18

    override val largeAvatarSize: Int get() = 120

    override val titleIconSize: Int get() = 42

    override val sidebarWidth: Int get() = 300

    override val tooltipTextSize: Int get() = 16

    override val statusIconSize: Int get() = 36

    override val toolbarTitleTextSize: Int get() = 30

    /**
     * The peek height of 340 is a little under half of maxSheetHeight 720; neither value is
     * computed from the other.
     */
    override val bottomSheetPeekHeight: Int get() = 340

    /**
     * 820 is the largest value here, returned by maxContentWidth, wideContentWidth and maxDialogHeight alike.
     */
    override val maxContentWidth: Int get() = 820

    override val errorTextSize: Int get() = 20

    override val sectionHeaderTextSize: Int get() = 30

    override val dialogTitleTextSize: Int get() = 30

    override val appBarTitleTextSize: Int get() = 36

    override val drawerWidth: Int get() = 360

    override val inputFieldHeight: Int get() = 65

    /**
     * dialogWidth shares 560 with maxCardWidth; each must be edited on its own.
     */
    override val dialogWidth: Int get() = 560

    override val buttonIconSize: Int get() = 30

    /**
     * borderWidth and hairlineWidth return 2, the smallest value in this class.
     */
    override val borderWidth: Int get() = 2

    override val cardHeight: Int get() = 84

    override val headerTextSize: Int get() = 28

    override val tableTextSize: Int get() = 20

    override val listItemTextSize: Int get() = 22

    override val compactButtonHeight: Int get() = 56

    override val pageTitleTextSize: Int get() = 36

    override val cardTitleTextSize: Int get() = 24

    /**
     * Bar heights in this class are toolbarHeight 64, bottomNavigationHeight 72, appBarHeight 80
     * and bottomBarHeight 98.
     */
    override val toolbarHeight: Int get() = 64

    override val summaryCardHeight: Int get() = 90

    override val secondaryTextSize: Int get() = 20

    override val chartHeight: Int get() = 300

    override val sheetCornerRadius: Int get() = 28

    override val tagCornerRadius: Int get() = 18

    override val badgeTextSize: Int get() = 14

    override val dialogCornerRadius: Int get() = 22

    override val scrollbarWidth: Int get() = 4

    override val listRowHeight: Int get() = 85

    override val footnoteTextSize: Int get() = 16

    override val dotIndicatorSize: Int get() = 8

    override val handleCornerRadius: Int get() = 6

    override val imageHeight: Int get() = 220

    override val searchFieldHeight: Int get() = 54

    override val fieldCornerRadius: Int get() = 18

    override val summaryRowHeight: Int get() = 84

    override val smallDotSize: Int get() = 12

    override val metadataTextSize: Int get() = 16

    override val emptyStateImageSize: Int get() = 110

    override val buttonCornerRadius: Int get() = 16

    override val menuItemHeight: Int get() = 54

    override val chevronIconSize: Int get() = 22

    override val tabCornerRadius: Int get() = 24

    override val pillHeight: Int get() = 48

    override val handleHeight: Int get() = 6

    /**
     * formWidth 440 and maxFormWidth 520 differ by 80, a gap that follows from the two literals
     * rather than from any calculation.
     */
    override val formWidth: Int get() = 440

    override val progressTrackHeight: Int get() = 4

    override val counterTextSize: Int get() = 24

    override val tooltipCornerRadius: Int get() = 14

    override val wideContentWidth: Int get() = 820

    override val dragHandleWidth: Int get() = 56

    override val heroImageHeight: Int get() = 160

    override val textFieldCornerRadius: Int get() = 22

    override val amountTextSize: Int get() = 32

    override val largeAmountTextSize: Int get() = 44

    override val primaryButtonHeight: Int get() = 70

    /**
     * cardMinHeight, emptyStateImageSize and largeButtonWidth all return 110, and imageHeight, buttonMinWidth,
     * imageWidth and previewImageSize all return 220, each on its own.
     */
    override val cardMinHeight: Int get() = 110

    override val subheadingTextSize: Int get() = 24

    override val buttonMinWidth: Int get() = 220

    override val focusIndicatorWidth: Int get() = 4

    override val imageWidth: Int get() = 220

    override val progressCornerRadius: Int get() = 8

    override val rowIconContainerSize: Int get() = 56

    override val smallBadgeSize: Int get() = 16

    override val menuIconSize: Int get() = 22

    /**
     * maxSheetHeight 720 is not derived from maxDialogHeight 820 or any other member.
     */
    override val maxSheetHeight: Int get() = 720

    override val statusDotSize: Int get() = 12

    override val checkboxCornerRadius: Int get() = 5

    override val menuMaxWidth: Int get() = 360

    override val maxCardWidth: Int get() = 560

    override val chipAvatarSize: Int get() = 42

    override val maxFormWidth: Int get() = 520

    override val maxDialogHeight: Int get() = 820

    override val radioIconSize: Int get() = 24

    override val trailingTextSize: Int get() = 20

    override val inputLabelTextSize: Int get() = 22

    override val switchThumbSize: Int get() = 32

    override val previewImageSize: Int get() = 220

    /**
     * fabSize 92 is a little over twice miniFabSize 44; both are fixed literals.
     */
    override val fabSize: Int get() = 92

    override val loaderSize: Int get() = 64

    override val listIconSize: Int get() = 24

    override val bottomSheetCornerRadius: Int get() = 28

    /**
     * Card heights here are cardHeight 84, summaryCardHeight 90, cardMinHeight 110 and
     * statCardHeight 135; cardHeight 84 also matches summaryRowHeight and detailRowHeight.
     */
    override val statCardHeight: Int get() = 135

    override val badgeCornerRadius: Int get() = 6

    override val smallIndicatorSize: Int get() = 8

    override val stepIndicatorSize: Int get() = 32

    override val tooltipArrowSize: Int get() = 12

    override val detailRowHeight: Int get() = 84

    /**
     * illustrationSize 150 is larger than logoSize 130 and emptyStateImageSize 110.
     */
    override val illustrationSize: Int get() = 150

    override val dialogIconSize: Int get() = 38

    override val actionButtonHeight: Int get() = 80

    override val smallChipHeight: Int get() = 45

    override val captionIconSize: Int get() = 14

    override val legendTextSize: Int get() = 30

    override val appBarHeight: Int get() = 80

    override val largeButtonWidth: Int get() = 110

    override val progressBarCornerRadius: Int get() = 12

    override val dialogIconContainerSize: Int get() = 50

    /**
     * dialogIconContainerSize and filterChipHeight both return 50, as legendDotSize and pagerDotSize both return 10;
     * they are distinct members that happen to match.
     */
    override val filterChipHeight: Int get() = 50

    override val smallIconSize: Int get() = 14

    override val popupCornerRadius: Int get() = 18

    override val descriptionTextSize: Int get() = 20

    override val badgeContainerSize: Int get() = 40

    override val sectionIconSize: Int get() = 22

    override val arrowIconSize: Int get() = 10

    override val indicatorCornerRadius: Int get() = 8

    override val bulletSize: Int get() = 10

    override val thumbnailSize: Int get() = 56

    override val bottomNavigationIconSize: Int get() = 30

    override val legendDotSize: Int get() = 10

    override val pagerDotSize: Int get() = 10

    override val dropdownIconSize: Int get() = 24

    override val outlineWidth: Int get() = 3

    override val segmentHeight: Int get() = 60

    override val swatchSize: Int get() = 8

    /**
     * menuCornerRadius shares 12 with cornerRadiusSmall, chipCornerRadius, progressBarCornerRadius
     * and tooltipArrowSize, each a separate literal.
     */
    override val menuCornerRadius: Int get() = 12
}
