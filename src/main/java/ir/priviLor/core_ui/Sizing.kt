/*
 * Supplies the default size table that screens read through LocalSizing; each member is an Int in
 * sdp units returned by an open getter, not a stored field. Because nothing is stored, every read
 * re-runs the getter and a subclass can override any member. Six members read another member
 * instead of a literal: actionIconSize, navigationIconSize, alertMaxWidth, avatar, dialogMaxWidth
 * and icon. An override of the member they read therefore moves them too. Members that merely
 * share a number are separate literals and do not follow each other.
 */
package ir.privilor.core_ui

/**
 * The class and its members are open, so a subclass instance provided through LocalSizing can
 * replace any value; readers get a plain Sizing() when nothing is provided.
 */
open class Sizing {
    /**
     * Values are bare Ints; callers turn them into a size, as roundedShape does for a radius with
     * .sdp.
     */
    open val smallTextSize: Int get() = 11
    open val inlineIconSize: Int get() = 16
    open val toolbarIconSize: Int get() = 23
    open val indicatorHeight: Int get() = 4

    open val chipHeight: Int get() = 42
    /**
     * Two-step chain: actionIconSize reads navigationIconSize, which reads iconButtonSize (40), so
     * all three are 40 by default. Overriding iconButtonSize to 44 makes all three 44, while
     * overriding navigationIconSize to 36 changes it and actionIconSize but leaves iconButtonSize
     * at 40.
     */
    open val actionIconSize: Int get() = navigationIconSize
    open val emptyStateIconSize: Int get() = 80
    open val bannerHeight: Int get() = 180

    open val minTouchTarget: Int get() = 44
    /**
     * Reads iconButtonSize, which is declared further down; this works because getters run on
     * access, whereas a stored initializer in a base class that reads an overridden property can
     * see 0 during construction.
     */
    open val navigationIconSize: Int get() = iconButtonSize
    open val buttonHeight: Int get() = 48
    open val cornerRadiusSmall: Int get() = 8

    open val listItemHeight: Int get() = 48
    open val cornerRadiusLarge: Int get() = 16
    open val tabHeight: Int get() = 50
    open val cornerRadiusMedium: Int get() = 12

    open val dotSize: Int get() = 5
    open val smallButtonHeight: Int get() = 36
    open val bottomBarHeight: Int get() = 70
    open val switchWidth: Int get() = 39

    open val checkboxSize: Int get() = 18
    open val bodyTextSize: Int get() = 16
    open val labelTextSize: Int get() = 12
    open val titleTextSize: Int get() = 18

    open val progressBarHeight: Int get() = 4
    open val leadingIconSize: Int get() = 18
    open val toggleWidth: Int get() = 39
    /**
     * maxDialogWidth is the source for alertMaxWidth and dialogMaxWidth; sheetMaxWidth and
     * maxFormWidth hold the same 373 as separate literals and do not follow an override of it.
     */
    open val maxDialogWidth: Int get() = 373

    open val chipCornerRadius: Int get() = 8
    open val iconButtonSize: Int get() = 40
    open val headlineTextSize: Int get() = 28
    open val cardImageSize: Int get() = 67

    open val badgeSize: Int get() = 12
    open val captionTextSize: Int get() = 14
    open val tinyTextSize: Int get() = 10
    open val tinyCornerRadius: Int get() = 4

    open val largeTitleTextSize: Int get() = 22
    open val focusedBorderWidth: Int get() = 3
    open val trailingIconSize: Int get() = 18
    open val headerHeight: Int get() = 88

    open val navigationRailWidth: Int get() = 80
    open val profileImageSize: Int get() = 70
    open val thumbnailHeight: Int get() = 126
    open val toggleHeight: Int get() = 28

    open val compactSearchBarHeight: Int get() = 34
    open val dividerThickness: Int get() = 2
    open val listItemLargeHeight: Int get() = 70
    open val subtitleTextSize: Int get() = 15

    open val displayTextSize: Int get() = 26
    open val avatarSize: Int get() = 48
    open val segmentedButtonHeight: Int get() = 52
    open val dialogMinWidth: Int get() = 280

    open val radioButtonSize: Int get() = 28
    open val smallAvatarSize: Int get() = 40
    open val pageIndicatorSpacing: Int get() = 3
    open val hairlineWidth: Int get() = 1

    open val iconSize: Int get() = 24
    open val smallLabelTextSize: Int get() = 14
    open val chipTextSize: Int get() = 12
    open val buttonTextSize: Int get() = 16

    open val cardCornerRadius: Int get() = 12
    open val largeIconSize: Int get() = 32
    open val shadowElevation: Int get() = 4
    open val mediumIconSize: Int get() = 20

    open val inputTextSize: Int get() = 14
    open val cardWidth: Int get() = 210
    open val sheetMaxWidth: Int get() = 373
    open val strokeWidth: Int get() = 3

    open val smallElevation: Int get() = 4
    open val snackbarCornerRadius: Int get() = 12
    open val menuTextSize: Int get() = 15
    open val indicatorDotSize: Int get() = 5

    open val miniFabSize: Int get() = 32
    open val closeIconSize: Int get() = 18
    open val tileHeight: Int get() = 67
    open val underlineHeight: Int get() = 2

    open val sectionTitleTextSize: Int get() = 23
    open val logoSize: Int get() = 90
    open val tabTextSize: Int get() = 15
    open val selectionIndicatorHeight: Int get() = 6

    open val imagePreviewHeight: Int get() = 180
    open val badgeDotSize: Int get() = 5
    open val progressIndicatorStrokeWidth: Int get() = 4
    open val bottomNavigationHeight: Int get() = 52

    open val posterHeight: Int get() = 140
    open val hintTextSize: Int get() = 13
    open val largeAvatarSize: Int get() = 80
    open val titleIconSize: Int get() = 28

    open val sidebarWidth: Int get() = 220
    open val tooltipTextSize: Int get() = 12
    open val statusIconSize: Int get() = 28
    open val toolbarTitleTextSize: Int get() = 22

    open val bottomSheetPeekHeight: Int get() = 250
    /**
     * maxContentWidth (620) and wideContentWidth (626) are distinct literals with no link between
     * them.
     */
    open val maxContentWidth: Int get() = 620
    open val errorTextSize: Int get() = 15
    open val sectionHeaderTextSize: Int get() = 22

    open val dialogTitleTextSize: Int get() = 22
    open val appBarTitleTextSize: Int get() = 24
    open val drawerWidth: Int get() = 280
    open val inputFieldHeight: Int get() = 45

    /**
     * dialogWidth (340) lies between dialogMinWidth (280) and maxDialogWidth (373) only through
     * these literal values; nothing here keeps that order if any of them is overridden.
     */
    open val dialogWidth: Int get() = 340
    open val buttonIconSize: Int get() = 20
    open val borderWidth: Int get() = 1

    open val cardHeight: Int get() = 60
    open val headerTextSize: Int get() = 20
    open val tableTextSize: Int get() = 14
    open val listItemTextSize: Int get() = 16

    open val compactButtonHeight: Int get() = 40
    open val pageTitleTextSize: Int get() = 24
    open val cardTitleTextSize: Int get() = 18
    open val toolbarHeight: Int get() = 48

    open val summaryCardHeight: Int get() = 65
    open val secondaryTextSize: Int get() = 14
    open val chartHeight: Int get() = 210
    open val sheetCornerRadius: Int get() = 24

    open val tagCornerRadius: Int get() = 12
    open val badgeTextSize: Int get() = 10
    open val dialogCornerRadius: Int get() = 16
    open val scrollbarWidth: Int get() = 3

    open val listRowHeight: Int get() = 61
    open val footnoteTextSize: Int get() = 12
    open val dotIndicatorSize: Int get() = 6
    open val handleCornerRadius: Int get() = 5

    open val imageHeight: Int get() = 150
    open val searchFieldHeight: Int get() = 40
    open val fieldCornerRadius: Int get() = 12
    open val summaryRowHeight: Int get() = 61

    open val smallDotSize: Int get() = 8
    open val metadataTextSize: Int get() = 12
    open val emptyStateImageSize: Int get() = 80
    open val buttonCornerRadius: Int get() = 12

    open val menuItemHeight: Int get() = 40
    open val chevronIconSize: Int get() = 16
    open val tabCornerRadius: Int get() = 12
    open val pillHeight: Int get() = 39

    open val handleHeight: Int get() = 4
    open val formWidth: Int get() = 320
    open val progressTrackHeight: Int get() = 3
    open val counterTextSize: Int get() = 19

    open val tooltipCornerRadius: Int get() = 10
    open val wideContentWidth: Int get() = 626
    open val dragHandleWidth: Int get() = 32
    open val heroImageHeight: Int get() = 126

    open val textFieldCornerRadius: Int get() = 16
    open val amountTextSize: Int get() = 22
    open val largeAmountTextSize: Int get() = 28
    open val primaryButtonHeight: Int get() = 52

    open val cardMinHeight: Int get() = 75
    open val subheadingTextSize: Int get() = 18
    open val buttonMinWidth: Int get() = 150
    open val focusIndicatorWidth: Int get() = 3

    open val imageWidth: Int get() = 150
    open val progressCornerRadius: Int get() = 6
    open val rowIconContainerSize: Int get() = 40
    open val smallBadgeSize: Int get() = 12

    open val menuIconSize: Int get() = 16
    open val maxSheetHeight: Int get() = 500
    open val statusDotSize: Int get() = 8
    open val checkboxCornerRadius: Int get() = 4

    open val menuMaxWidth: Int get() = 260
    open val maxCardWidth: Int get() = 340
    open val chipAvatarSize: Int get() = 30
    open val maxFormWidth: Int get() = 373

    open val maxDialogHeight: Int get() = 640
    open val radioIconSize: Int get() = 18
    open val trailingTextSize: Int get() = 14
    open val inputLabelTextSize: Int get() = 16

    open val switchThumbSize: Int get() = 22
    open val previewImageSize: Int get() = 150
    open val fabSize: Int get() = 65
    open val loaderSize: Int get() = 48

    open val listIconSize: Int get() = 18
    open val bottomSheetCornerRadius: Int get() = 20
    open val statCardHeight: Int get() = 95
    open val badgeCornerRadius: Int get() = 5

    open val smallIndicatorSize: Int get() = 6
    open val stepIndicatorSize: Int get() = 22
    open val tooltipArrowSize: Int get() = 8
    open val detailRowHeight: Int get() = 61

    open val illustrationSize: Int get() = 200
    open val dialogIconSize: Int get() = 18
    open val actionButtonHeight: Int get() = 56
    open val smallChipHeight: Int get() = 30

    open val captionIconSize: Int get() = 10
    open val legendTextSize: Int get() = 14
    open val appBarHeight: Int get() = 56
    open val largeButtonWidth: Int get() = 80

    open val progressBarCornerRadius: Int get() = 8
    open val dialogIconContainerSize: Int get() = 28
    open val filterChipHeight: Int get() = 32
    open val smallIconSize: Int get() = 10

    open val popupCornerRadius: Int get() = 12
    open val descriptionTextSize: Int get() = 14
    open val badgeContainerSize: Int get() = 28
    open val sectionIconSize: Int get() = 16

    open val arrowIconSize: Int get() = 7
    open val indicatorCornerRadius: Int get() = 3
    open val bulletSize: Int get() = 7
    open val thumbnailSize: Int get() = 40

    open val bottomNavigationIconSize: Int get() = 22
    open val legendDotSize: Int get() = 7
    open val pagerDotSize: Int get() = 7
    open val dropdownIconSize: Int get() = 18

    open val outlineWidth: Int get() = 2
    open val segmentHeight: Int get() = 42
    open val swatchSize: Int get() = 12
    open val menuCornerRadius: Int get() = 8

    // Members read by the screens under their own names (values in sdp units, like the rest).
    open val accentBarHeight: Int get() = 4
    open val accentBarWidth: Int get() = 48
    open val actionButtonSize: Int get() = 40
    open val actionLoaderSize: Int get() = 18
    /**
     * alertMaxWidth and dialogMaxWidth both return maxDialogWidth, so they are 373 by default and
     * change together with it.
     */
    open val alertMaxWidth: Int get() = maxDialogWidth
    open val animationDuration: Int get() = 300
    /**
     * avatar returns avatarSize (48) and follows an override of it; other members that also equal
     * 48, such as defaultImageSize, sdp48 and rowHeight, are independent literals.
     */
    open val avatar: Int get() = avatarSize
    /**
     * Width and height are separate literals of equal value; overriding one leaves the other at
     * 14.
     */
    open val blossomHeight: Int get() = 14
    open val blossomWidth: Int get() = 14
    /**
     * borderExtraThin, divider, hairlineWidth, borderWidth and sdp1 all hold 1 as separate
     * literals, so changing one does not thin or thicken the others.
     */
    open val borderExtraThin: Int get() = 1
    open val borderedSurfaceCornerRadius: Int get() = 12
    open val boxSize: Int get() = 40
    open val cardElevation: Int get() = 2
    open val chatActionSize: Int get() = 36
    open val chatBubbleCornerRadius: Int get() = 16
    open val chatIconSize: Int get() = 20
    open val chatInputBottomPadding: Int get() = 6
    open val chatInputCornerRadius: Int get() = 22
    open val chatInputElevation: Int get() = 2
    open val chatInputHorizontalPadding: Int get() = 12
    /**
     * The maximum of 120 stays above chatInputMinHeight (44) only because of these literal values;
     * nothing here enforces that order under overrides.
     */
    open val chatInputMaxHeight: Int get() = 120
    open val chatInputMinHeight: Int get() = 44
    open val chatInputVerticalPadding: Int get() = 8
    open val chatSendButtonElevation: Int get() = 2
    open val chatSmallIconSize: Int get() = 16
    open val circleBadgeSize: Int get() = 56
    open val compactArrowIconSize: Int get() = 14
    /**
     * cornerRadius is a literal 12, not an alias of cornerRadiusMedium or cardCornerRadius, which
     * hold the same value independently.
     */
    open val cornerRadius: Int get() = 12
    open val defaultImageSize: Int get() = 48
    open val dialogContentMinHeight: Int get() = 120
    /**
     * Same source and value as alertMaxWidth.
     */
    open val dialogMaxWidth: Int get() = maxDialogWidth
    open val dialogShadowElevation: Int get() = 8
    open val dialogTonalElevation: Int get() = 2
    open val dimension: Int get() = 24
    open val divider: Int get() = 1
    open val dotHeight: Int get() = 6
    open val dotWidth: Int get() = 6
    open val edgeShadowHeight: Int get() = 12
    /**
     * Separate from Spacing.elevation, which also yields 4 but follows Spacing.tiny instead.
     */
    open val elevation: Int get() = 4
    open val emptyListHeight: Int get() = 200
    open val emptyMessageMinHeight: Int get() = 80
    open val emptyStateHeight: Int get() = 200
    open val errorImageSize: Int get() = 120
    /**
     * Like the blossom pair, width and height are separate literals of 10.
     */
    open val flakeHeight: Int get() = 10
    open val flakeWidth: Int get() = 10
    open val formTopOffset: Int get() = 24
    open val gradientHeight: Int get() = 24
    open val gridIconSize: Int get() = 32
    /**
     * icon returns iconSize (24); iconNormal, dimension, lg and larger are also 24 but do not
     * follow an override of iconSize.
     */
    open val icon: Int get() = iconSize
    open val iconBox: Int get() = 40
    open val iconBoxSize: Int get() = 48
    open val iconExtraTiny: Int get() = 12
    open val iconMd: Int get() = 20
    open val iconNormal: Int get() = 24
    /**
     * iconSizeSmall and iconSmall are separate literals of 16.
     */
    open val iconSizeSmall: Int get() = 16
    open val iconSmall: Int get() = 16
    open val imageSize: Int get() = 64
    open val indicatorSize: Int get() = 24
    open val labelValueCardCornerRadius: Int get() = 10
    open val largeCardIconSize: Int get() = 32
    open val larger: Int get() = 24
    open val lg: Int get() = 24
    open val listMaxHeight: Int get() = 300
    open val loaderDotSize: Int get() = 8
    open val loadingIndicatorDotRadius: Int get() = 3
    open val loadingIndicatorRadius: Int get() = 18
    open val loadingIndicatorSize: Int get() = 40
    open val loadingIndicatorStrokeWidth: Int get() = 3
    open val loadingSpinnerInset: Int get() = 4
    open val loadingSpinnerRadius: Int get() = 14
    open val loadingSpinnerSize: Int get() = 36
    open val loadingSpinnerStrokeWidth: Int get() = 3
    open val lockBackgroundSize: Int get() = 36
    open val lockIconSize: Int get() = 18
    open val lottieSize: Int get() = 200
    /**
     * The same names mean different values across the two locals: Sizing.medium is 16 while
     * Spacing.medium is 8, and Sizing.mediumPlus is 20 while Spacing.mediumPlus is 10.
     */
    open val medium: Int get() = 16
    open val mediumPlus: Int get() = 20
    open val overlayIconSize: Int get() = 24
    open val p120: Int get() = 120
    open val p70: Int get() = 70
    open val plusIconSize: Int get() = 16
    open val progressBarWidth: Int get() = 120
    /**
     * Collapsed (4) is below expanded (8) by default; no check keeps that order if either is
     * overridden.
     */
    open val progressHeightCollapsed: Int get() = 4
    open val progressHeightExpanded: Int get() = 8
    open val progressIndicator: Int get() = 24
    open val progressIndicatorHeight: Int get() = 4
    open val progressIndicatorSize: Int get() = 24
    open val progressLT: Int get() = 6
    open val progressSize: Int get() = 24
    open val progressStrokeWidth: Int get() = 3
    open val radius14: Int get() = 14
    open val radiusSmall: Int get() = 8
    open val roundedCorner12: Int get() = 12
    open val roundedCorner15: Int get() = 15
    open val roundedCorner18: Int get() = 18
    open val rowHeight: Int get() = 48
    open val scrollableMaxHeight: Int get() = 240
    open val sdp1: Int get() = 1
    open val sdp2: Int get() = 2
    open val sdp48: Int get() = 48
    open val searchBarHeight: Int get() = 40
    open val searchButtonSize: Int get() = 36
    /**
     * selectedDotWidth (18) and unselectedDotWidth (6) are independent; overriding one does not
     * rescale the other.
     */
    open val selectedDotWidth: Int get() = 18
    open val sendButtonSize: Int get() = 40
    open val sendIconSize: Int get() = 20
    open val serviceListCornerRadius: Int get() = 12
    open val serviceListElevation: Int get() = 1
    open val servicesListCornerRadius: Int get() = 12
    open val servicesListTonalElevation: Int get() = 1
    open val shareIconSize: Int get() = 20
    open val size52: Int get() = 52
    /**
     * small is 12 here but 6 in Spacing, while tiny is 4 in both.
     */
    open val small: Int get() = 12
    open val smallIcon: Int get() = 14
    open val smallIconButton: Int get() = 28
    open val smallPlus: Int get() = 14
    open val spacerHeight: Int get() = 16
    open val spinnerSize: Int get() = 18
    open val statusBadgeSize: Int get() = 48
    open val statusBarHeight: Int get() = 6
    open val statusBarWidth: Int get() = 4
    open val submitLoaderSize: Int get() = 20
    open val subscriptionCardCornerRadius: Int get() = 14
    open val tiny: Int get() = 4
    open val typeIcon: Int get() = 20
    open val unselectedDotWidth: Int get() = 6
    open val visibilityIconHeight: Int get() = 20
    /**
     * Inner size 28 is half of warningIconSize's 56 only by literal value; overriding one does not
     * adjust the other.
     */
    open val warningIconInnerSize: Int get() = 28
    open val warningIconSize: Int get() = 56
    open val warningIconStrokeWidth: Int get() = 3
    open val x2: Int get() = 2
}
