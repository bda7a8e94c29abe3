/*
 * Holds named int identifiers, sorted into five nested holder classes by kind: AttrRes,
 * DrawableRes, IdRes, LayoutRes and StringRes. The outer class declares no fields or methods.
 * Callers reach a value through its qualified name, such as AppResources.DrawableRes.male.
 * Qualifying matters because some simple names (icon, text, title, divider, like) appear in two
 * holders with different values. Most fields are constant variables, so their literals are copied
 * into every class that reads them. One to three fields per holder are blank finals set in a
 * static block, and these act differently at compile time and load time. In each holder the values
 * rise with declaration order, and the five numeric spans do not overlap.
 */
package ru.ok.view;

/**
 * Declared final, so it cannot be subclassed. It has no explicit constructor, so Java supplies a
 * public no-argument one, but an instance would carry no state because every member is a static
 * nested class.
 */
public final class AppResources {

    /**
     * Attribute-kind identifiers, running from 2130968576 (actionBarDivider) up to 2130969143
     * (windowNoTitle) in the same order as the declarations. Each later value is strictly larger,
     * so no two fields here share a value. The whole span lies below the smallest DrawableRes
     * value, 2131230726.
     */
    public static final class AttrRes {
        /**
         * Constant variable: javac copies 2130968576 into every class that reads
         * AttrRes.actionBarDivider. Editing this literal therefore leaves already-compiled readers
         * holding the old number until they are rebuilt. Reading it also does not trigger
         * initialization of AttrRes.
         */
        public static final int actionBarDivider = 2130968576;
        public static final int actionBarItemBackground = 2130968577;
        public static final int actionBarPopupTheme = 2130968578;
        public static final int actionBarSize = 2130968579;
        public static final int actionBarSplitStyle = 2130968580;
        public static final int actionBarStyle = 2130968581;
        public static final int actionBarTabBarStyle = 2130968582;
        public static final int actionBarTabStyle = 2130968583;
        public static final int actionBarTabTextStyle = 2130968584;
        public static final int actionBarTheme = 2130968585;
        public static final int actionBarWidgetTheme = 2130968586;
        /**
         * actionBg (2130968587) lies inside the unbroken run 2130968576..2130968610 of
         * action-prefixed fields. It does not sit next to the background-prefixed fields, which
         * start at 2130968633.
         */
        public static final int actionBg = 2130968587;
        public static final int actionButtonStyle = 2130968588;
        public static final int actionDropDownStyle = 2130968589;
        public static final int actionLayout = 2130968590;
        public static final int actionMenuTextAppearance = 2130968591;
        public static final int actionMenuTextColor = 2130968592;
        public static final int actionModeBackground = 2130968593;
        public static final int actionModeCloseButtonStyle = 2130968594;
        public static final int actionModeCloseDrawable = 2130968595;
        public static final int actionModeCopyDrawable = 2130968596;
        public static final int actionModeCutDrawable = 2130968597;
        public static final int actionModeFindDrawable = 2130968598;
        public static final int actionModePasteDrawable = 2130968599;
        public static final int actionModePopupWindowStyle = 2130968600;
        public static final int actionModeSelectAllDrawable = 2130968601;
        public static final int actionModeShareDrawable = 2130968602;
        public static final int actionModeSplitBackground = 2130968603;
        public static final int actionModeStyle = 2130968604;
        public static final int actionModeWebSearchDrawable = 2130968605;
        public static final int actionOverflowButtonStyle = 2130968606;
        public static final int actionOverflowMenuStyle = 2130968607;
        public static final int actionProviderClass = 2130968608;
        public static final int actionViewClass = 2130968609;
        public static final int activityChooserViewStyle = 2130968610;
        /**
         * The first gap in this holder: activityChooserViewStyle is 2130968610 and this field is
         * 2130968612, so 2130968611 belongs to no field here. Code must never derive one
         * identifier by adding an offset to a neighbour.
         */
        public static final int actualImageResource = 2130968612;
        public static final int actualImageScaleType = 2130968613;
        public static final int actualImageUri = 2130968614;
        public static final int alertDialogButtonGroupStyle = 2130968615;
        public static final int alertDialogCenterButtons = 2130968616;
        public static final int alertDialogStyle = 2130968617;
        public static final int alertDialogTheme = 2130968618;
        /**
         * Jumps from alertDialogTheme (2130968618) to 2130968622, leaving three values between
         * them unassigned in this holder. arrowHeadLength and arrowShaftLength are adjacent
         * (2130968622, 2130968623).
         */
        public static final int arrowHeadLength = 2130968622;
        public static final int arrowShaftLength = 2130968623;
        public static final int aspectRatio = 2130968624;
        public static final int autoCompleteTextViewStyle = 2130968625;
        /**
         * Follows autoCompleteTextViewStyle (2130968625) after a gap of six. avatarShape and
         * avatarStub are adjacent, but defaultAvatarShape (2130968708) is far away, so code must
         * not find one avatar value from another by position.
         */
        public static final int avatarShape = 2130968631;
        public static final int avatarStub = 2130968632;
        public static final int background = 2130968633;
        public static final int backgroundImage = 2130968634;
        public static final int backgroundSplit = 2130968635;
        public static final int backgroundStacked = 2130968636;
        public static final int backgroundTint = 2130968637;
        public static final int backgroundTintMode = 2130968638;
        /**
         * barAngle through barrierDirection form the consecutive run 2130968640..2130968644, after
         * 2130968639 is skipped.
         */
        public static final int barAngle = 2130968640;
        public static final int barColor = 2130968641;
        public static final int barLength = 2130968642;
        public static final int barWidth = 2130968643;
        public static final int barrierDirection = 2130968644;
        /**
         * borderStrokeWidth (2130968650) comes after a gap of six values. borderlessButtonStyle
         * (2130968652) skips one more, so the two border-related names differ by 2, not 1.
         */
        public static final int borderStrokeWidth = 2130968650;
        public static final int borderlessButtonStyle = 2130968652;
        public static final int bubbleDrawable = 2130968656;
        public static final int bubbleTextSize = 2130968657;
        public static final int buttonBarButtonStyle = 2130968658;
        public static final int buttonBarNegativeButtonStyle = 2130968659;
        public static final int buttonBarNeutralButtonStyle = 2130968660;
        public static final int buttonBarPositiveButtonStyle = 2130968661;
        public static final int buttonBarStyle = 2130968662;
        public static final int buttonPanelSideLayout = 2130968664;
        public static final int buttonStyle = 2130968665;
        public static final int buttonStyleSmall = 2130968666;
        public static final int buttonTint = 2130968667;
        public static final int buttonTintMode = 2130968668;
        public static final int chainUseRtl = 2130968669;
        public static final int checkboxStyle = 2130968670;
        public static final int checkedTextViewStyle = 2130968671;
        public static final int circleColor = 2130968672;
        public static final int closeIcon = 2130968673;
        public static final int closeItemLayout = 2130968674;
        public static final int collapseContentDescription = 2130968675;
        public static final int collapseIcon = 2130968676;
        /**
         * color is 2130968679, three past collapseIcon (2130968676). The
         * colorAccent..colorSwitchThumbNormal group skips 2130968681 and 2130968686, so it is not
         * a clean run either.
         */
        public static final int color = 2130968679;
        public static final int colorAccent = 2130968680;
        public static final int colorButtonNormal = 2130968682;
        public static final int colorControlActivated = 2130968683;
        public static final int colorControlHighlight = 2130968684;
        public static final int colorControlNormal = 2130968685;
        public static final int colorPrimary = 2130968687;
        public static final int colorPrimaryDark = 2130968688;
        public static final int colorSwitchThumbNormal = 2130968689;
        public static final int commitIcon = 2130968690;
        public static final int constraintSet = 2130968691;
        public static final int constraint_referenced_ids = 2130968692;
        public static final int content = 2130968693;
        /**
         * contentInsetEnd is 2130968695 and contentInsetLeft is 2130968697, leaving 2130968696
         * unused here. Left, Right and Start then run 2130968697..2130968699.
         */
        public static final int contentInsetEnd = 2130968695;
        public static final int contentInsetLeft = 2130968697;
        public static final int contentInsetRight = 2130968698;
        public static final int contentInsetStart = 2130968699;
        public static final int controlBackground = 2130968702;
        /**
         * customNavigationLayout is 2130968707, one below the value the static block gives
         * defaultAvatarShape (2130968708). Declaration order and value order therefore still agree
         * across the blank final.
         */
        public static final int customNavigationLayout = 2130968707;
        /**
         * Blank final with no initializer: its value, 2130968708, is assigned only in the static
         * block at the end of AttrRes. It is therefore not a constant expression. It cannot serve
         * as a switch case label or an annotation element value, and javac does not copy it into
         * readers. The first read of this field is what triggers initialization of AttrRes.
         */
        public static final int defaultAvatarShape;
        /**
         * defaultQueryHint (2130968709) directly follows the blank final's 2130968708. The run
         * continues without a break through elevation at 2130968727.
         */
        public static final int defaultQueryHint = 2130968709;
        public static final int delayMillis = 2130968710;
        public static final int dialogPreferredPadding = 2130968711;
        public static final int dialogTheme = 2130968712;
        public static final int displayOptions = 2130968713;
        public static final int divider = 2130968714;
        public static final int dividerHorizontal = 2130968716;
        public static final int dividerPadding = 2130968717;
        public static final int dividerVertical = 2130968718;
        public static final int drawProgress = 2130968719;
        public static final int drawableSize = 2130968720;
        public static final int drawerArrowStyle = 2130968721;
        public static final int dropDownListViewStyle = 2130968722;
        public static final int dropdownListPreferredItemHeight = 2130968723;
        public static final int editTextBackground = 2130968724;
        public static final int editTextColor = 2130968725;
        public static final int editTextStyle = 2130968726;
        public static final int elevation = 2130968727;
        public static final int emptyVisibility = 2130968729;
        public static final int expandActivityOverflowButtonDrawable = 2130968732;
        /**
         * fadeDuration is 2130968742, ten past expandActivityOverflowButtonDrawable (2130968732).
         * The fastScroll* fields continue consecutively from it to 2130968749.
         */
        public static final int fadeDuration = 2130968742;
        public static final int failureImage = 2130968743;
        public static final int failureImageScaleType = 2130968744;
        public static final int fastScrollEnabled = 2130968745;
        public static final int fastScrollHorizontalThumbDrawable = 2130968746;
        public static final int fastScrollHorizontalTrackDrawable = 2130968747;
        public static final int fastScrollVerticalThumbDrawable = 2130968748;
        public static final int fastScrollVerticalTrackDrawable = 2130968749;
        /**
         * femaleAvatarPlaceholder (2130968752), groupAvatarPlaceholder (2130968766) and
         * maleAvatarPlaceholder (2130968874) are far apart. Choosing among them has to name each
         * field; it cannot offset from one of them.
         */
        public static final int femaleAvatarPlaceholder = 2130968752;
        public static final int font = 2130968753;
        public static final int fontProviderAuthority = 2130968755;
        public static final int fontProviderCerts = 2130968756;
        public static final int fontProviderFetchStrategy = 2130968757;
        public static final int fontProviderFetchTimeout = 2130968758;
        public static final int fontProviderPackage = 2130968759;
        public static final int fontProviderQuery = 2130968760;
        public static final int fontStyle = 2130968761;
        public static final int fontWeight = 2130968762;
        public static final int gapBetweenBars = 2130968764;
        public static final int goIcon = 2130968765;
        public static final int groupAvatarPlaceholder = 2130968766;
        public static final int height = 2130968768;
        public static final int hideOnContentScroll = 2130968769;
        public static final int homeAsUpIndicator = 2130968773;
        public static final int homeLayout = 2130968774;
        /**
         * AttrRes.icon (2130968775) shares its simple name with IdRes.icon (2131296412). After
         * static imports of both holders, an unqualified icon is ambiguous and does not compile,
         * so write the holder name.
         */
        public static final int icon = 2130968775;
        public static final int iconifiedByDefault = 2130968778;
        public static final int imageSize = 2130968780;
        public static final int indeterminateProgressStyle = 2130968781;
        public static final int initialActivityCount = 2130968785;
        public static final int isLightTheme = 2130968787;
        public static final int itemPadding = 2130968790;
        public static final int klassIcon = 2130968794;
        public static final int layout = 2130968795;
        public static final int layoutManager = 2130968796;
        /**
         * layout_constrainedHeight through layout_constraintWidth_percent fill
         * 2130968802..2130968842 with no gap. That is 41 fields for 41 values. The next value,
         * 2130968843, is skipped before layout_editor_absoluteX.
         */
        public static final int layout_constrainedHeight = 2130968802;
        public static final int layout_constrainedWidth = 2130968803;
        public static final int layout_constraintBaseline_creator = 2130968804;
        public static final int layout_constraintBaseline_toBaselineOf = 2130968805;
        public static final int layout_constraintBottom_creator = 2130968806;
        public static final int layout_constraintBottom_toBottomOf = 2130968807;
        public static final int layout_constraintBottom_toTopOf = 2130968808;
        public static final int layout_constraintCircle = 2130968809;
        public static final int layout_constraintCircleAngle = 2130968810;
        public static final int layout_constraintCircleRadius = 2130968811;
        public static final int layout_constraintDimensionRatio = 2130968812;
        public static final int layout_constraintEnd_toEndOf = 2130968813;
        public static final int layout_constraintEnd_toStartOf = 2130968814;
        public static final int layout_constraintGuide_begin = 2130968815;
        public static final int layout_constraintGuide_end = 2130968816;
        public static final int layout_constraintGuide_percent = 2130968817;
        public static final int layout_constraintHeight_default = 2130968818;
        public static final int layout_constraintHeight_max = 2130968819;
        public static final int layout_constraintHeight_min = 2130968820;
        public static final int layout_constraintHeight_percent = 2130968821;
        public static final int layout_constraintHorizontal_bias = 2130968822;
        public static final int layout_constraintHorizontal_chainStyle = 2130968823;
        public static final int layout_constraintHorizontal_weight = 2130968824;
        public static final int layout_constraintLeft_creator = 2130968825;
        public static final int layout_constraintLeft_toLeftOf = 2130968826;
        public static final int layout_constraintLeft_toRightOf = 2130968827;
        public static final int layout_constraintRight_creator = 2130968828;
        public static final int layout_constraintRight_toLeftOf = 2130968829;
        public static final int layout_constraintRight_toRightOf = 2130968830;
        public static final int layout_constraintStart_toEndOf = 2130968831;
        public static final int layout_constraintStart_toStartOf = 2130968832;
        public static final int layout_constraintTop_creator = 2130968833;
        public static final int layout_constraintTop_toBottomOf = 2130968834;
        public static final int layout_constraintTop_toTopOf = 2130968835;
        public static final int layout_constraintVertical_bias = 2130968836;
        public static final int layout_constraintVertical_chainStyle = 2130968837;
        public static final int layout_constraintVertical_weight = 2130968838;
        public static final int layout_constraintWidth_default = 2130968839;
        public static final int layout_constraintWidth_max = 2130968840;
        public static final int layout_constraintWidth_min = 2130968841;
        public static final int layout_constraintWidth_percent = 2130968842;
        /**
         * layout_editor_absoluteX is 2130968844, after the single unused 2130968843. The
         * goneMargin fields that follow run 2130968846..2130968851.
         */
        public static final int layout_editor_absoluteX = 2130968844;
        public static final int layout_editor_absoluteY = 2130968845;
        public static final int layout_goneMarginBottom = 2130968846;
        public static final int layout_goneMarginEnd = 2130968847;
        public static final int layout_goneMarginLeft = 2130968848;
        public static final int layout_goneMarginRight = 2130968849;
        public static final int layout_goneMarginStart = 2130968850;
        public static final int layout_goneMarginTop = 2130968851;
        /**
         * layout_optimizationLevel is 2130968854, skipping 2130968852 and 2130968853 after
         * layout_goneMarginTop.
         */
        public static final int layout_optimizationLevel = 2130968854;
        public static final int listChoiceBackgroundIndicator = 2130968858;
        public static final int listDividerAlertDialog = 2130968859;
        public static final int listItemLayout = 2130968860;
        public static final int listLayout = 2130968861;
        public static final int listPopupWindowStyle = 2130968863;
        public static final int listPreferredItemHeight = 2130968864;
        public static final int listPreferredItemHeightLarge = 2130968865;
        public static final int listPreferredItemHeightSmall = 2130968866;
        public static final int listPreferredItemPaddingLeft = 2130968867;
        public static final int listPreferredItemPaddingRight = 2130968868;
        public static final int logo = 2130968872;
        public static final int logoDescription = 2130968873;
        public static final int maleAvatarPlaceholder = 2130968874;
        public static final int materialProgressImageView = 2130968875;
        public static final int maxButtonHeight = 2130968877;
        public static final int maxHeight = 2130968878;
        public static final int maxWidth = 2130968879;
        /**
         * measureWithLargestChild is 2130968909, the widest jump in this part of the holder: 30
         * above maxWidth (2130968879). multiChoiceItemLayout then jumps again to 2130968926.
         */
        public static final int measureWithLargestChild = 2130968909;
        public static final int multiChoiceItemLayout = 2130968926;
        public static final int navigationContentDescription = 2130968927;
        public static final int navigationIcon = 2130968928;
        public static final int navigationMode = 2130968929;
        /**
         * okActionBarSize opens a run 2130968931..2130968941 that holds the three ok text colours
         * and the seven ok text sizes.
         */
        public static final int okActionBarSize = 2130968931;
        public static final int okTextColorPrimary = 2130968932;
        public static final int okTextColorSecondary = 2130968933;
        public static final int okTextColorTertiary = 2130968934;
        /**
         * The size suffixes follow text order, not numeric order. okTextSizeNormalPlus10
         * (2130968939) sits below okTextSizeNormalPlus2 (2130968940), so comparing these
         * identifiers says nothing about which size is larger.
         */
        public static final int okTextSizeLarge = 2130968935;
        public static final int okTextSizeNormal = 2130968936;
        public static final int okTextSizeNormalMinus2 = 2130968937;
        public static final int okTextSizeNormalMinus5 = 2130968938;
        public static final int okTextSizeNormalPlus10 = 2130968939;
        public static final int okTextSizeNormalPlus2 = 2130968940;
        public static final int okTextSizeNormalPlus6 = 2130968941;
        public static final int overlapAnchor = 2130968942;
        public static final int overlayImage = 2130968943;
        public static final int paddingEnd = 2130968945;
        public static final int paddingStart = 2130968946;
        public static final int panelBackground = 2130968948;
        public static final int panelMenuListTheme = 2130968949;
        public static final int panelMenuListWidth = 2130968950;
        public static final int pausedColor = 2130968956;
        public static final int placeholderImage = 2130968957;
        public static final int placeholderImageScaleType = 2130968958;
        public static final int playingColor = 2130968959;
        public static final int popupMenuStyle = 2130968960;
        public static final int popupTheme = 2130968961;
        public static final int popupWindowStyle = 2130968962;
        public static final int preserveIconSpacing = 2130968963;
        public static final int pressedStateOverlayImage = 2130968964;
        /**
         * progressArcOffset (2130968966) skips 2130968965 after pressedStateOverlayImage. The
         * progressBar* and progressStrokeWidthCoefficient fields follow consecutively up to
         * 2130968972.
         */
        public static final int progressArcOffset = 2130968966;
        public static final int progressBarAutoRotateInterval = 2130968967;
        public static final int progressBarImage = 2130968968;
        public static final int progressBarImageScaleType = 2130968969;
        public static final int progressBarPadding = 2130968970;
        public static final int progressBarStyle = 2130968971;
        public static final int progressStrokeWidthCoefficient = 2130968972;
        /**
         * progress_color_1..progress_color_4 are consecutive (2130968973..2130968976), so
         * progress_color_1 + 3 equals progress_color_4 in this holder. Only the named fields, not
         * that arithmetic, are guaranteed by the declarations.
         */
        public static final int progress_color_1 = 2130968973;
        public static final int progress_color_2 = 2130968974;
        public static final int progress_color_3 = 2130968975;
        public static final int progress_color_4 = 2130968976;
        /**
         * The psts-prefixed run from 2130968978 to 2130968990 has two holes. 2130968979 lies
         * before pstsDividerPadding2 and 2130968987 before pstsTextAllCaps2, so the numeric suffix
         * on those names matches nothing in the values.
         */
        public static final int pstsDividerColor = 2130968978;
        public static final int pstsDividerPadding2 = 2130968980;
        public static final int pstsIndicatorColor = 2130968981;
        public static final int pstsIndicatorHeight = 2130968982;
        public static final int pstsScrollOffset = 2130968983;
        public static final int pstsShouldExpand = 2130968984;
        public static final int pstsTabBackground = 2130968985;
        public static final int pstsTabPaddingLeftRight = 2130968986;
        public static final int pstsTextAllCaps2 = 2130968988;
        public static final int pstsUnderlineColor = 2130968989;
        public static final int pstsUnderlineHeight = 2130968990;
        public static final int queryBackground = 2130968991;
        public static final int queryHint = 2130968992;
        public static final int radioButtonStyle = 2130968993;
        public static final int radius = 2130968994;
        public static final int ratingBarStyle = 2130968995;
        public static final int remainingColor = 2130968998;
        public static final int retryImage = 2130968999;
        public static final int retryImageScaleType = 2130969000;
        public static final int reverseLayout = 2130969001;
        public static final int rimColor = 2130969002;
        public static final int rimWidth = 2130969003;
        /**
         * roundAsCircle through roundingBorderWidth are ten consecutive values,
         * 2130969005..2130969014. The four corner fields sit together at 2130969006..2130969009.
         */
        public static final int roundAsCircle = 2130969005;
        public static final int roundBottomLeft = 2130969006;
        public static final int roundBottomRight = 2130969007;
        public static final int roundTopLeft = 2130969008;
        public static final int roundTopRight = 2130969009;
        public static final int roundWithOverlayColor = 2130969010;
        public static final int roundedCornerRadius = 2130969011;
        public static final int roundingBorderColor = 2130969012;
        public static final int roundingBorderPadding = 2130969013;
        public static final int roundingBorderWidth = 2130969014;
        /**
         * scrollBlockingOffset is 2130969017, after roundingBorderWidth (2130969014) with two
         * unused values between.
         */
        public static final int scrollBlockingOffset = 2130969017;
        public static final int searchHintIcon = 2130969019;
        public static final int searchIcon = 2130969020;
        public static final int searchViewStyle = 2130969021;
        public static final int selectableItemBackground = 2130969023;
        public static final int selectableItemBackgroundBorderless = 2130969024;
        public static final int showAsAction = 2130969026;
        public static final int showDividers = 2130969027;
        public static final int showText = 2130969028;
        public static final int singleChoiceItemLayout = 2130969030;
        public static final int spanCount = 2130969031;
        public static final int spinBars = 2130969032;
        public static final int spinSpeed = 2130969033;
        public static final int spinnerDropDownItemStyle = 2130969034;
        public static final int spinnerStyle = 2130969035;
        public static final int splitTrack = 2130969036;
        public static final int stackFromEnd = 2130969038;
        /**
         * The state_ fields are not consecutive. state_above_anchor is 2130969039 and
         * state_buffering is 2130969040, but state_playing jumps to 2130969043.
         */
        public static final int state_above_anchor = 2130969039;
        public static final int state_buffering = 2130969040;
        public static final int state_playing = 2130969043;
        public static final int strokeWidth = 2130969046;
        public static final int submitBackground = 2130969050;
        public static final int subtitle = 2130969051;
        public static final int subtitleTextAppearance = 2130969052;
        public static final int subtitleTextColor = 2130969053;
        public static final int subtitleTextStyle = 2130969054;
        public static final int suggestionRowLayout = 2130969055;
        public static final int switchMinWidth = 2130969056;
        public static final int switchPadding = 2130969057;
        public static final int switchStyle = 2130969058;
        public static final int switchTextAppearance = 2130969059;
        /**
         * text is 2130969080, 21 above switchTextAppearance (2130969059), the largest gap in the
         * text-related area. IdRes.text has the same simple name and holds 2131296625.
         */
        public static final int text = 2130969080;
        public static final int textAllCaps = 2130969081;
        public static final int textAppearanceLargePopupMenu = 2130969082;
        public static final int textAppearanceListItem = 2130969083;
        public static final int textAppearanceListItemSmall = 2130969085;
        public static final int textAppearanceSearchResultSubtitle = 2130969087;
        public static final int textAppearanceSearchResultTitle = 2130969088;
        public static final int textAppearanceSmallPopupMenu = 2130969089;
        public static final int textColor = 2130969090;
        public static final int textColorAlertDialogListItem = 2130969091;
        public static final int textColorSearchUrl = 2130969093;
        public static final int textSize = 2130969094;
        public static final int theme = 2130969095;
        public static final int thickness = 2130969096;
        public static final int thumbTextPadding = 2130969097;
        /**
         * title (2130969106) comes 9 past thumbTextPadding (2130969097) and shares its simple name
         * with IdRes.title (2131296637). The titleMargin* and titleText* fields then run
         * 2130969110..2130969117.
         */
        public static final int title = 2130969106;
        public static final int titleMarginBottom = 2130969110;
        public static final int titleMarginEnd = 2130969111;
        public static final int titleMarginStart = 2130969112;
        public static final int titleMarginTop = 2130969113;
        public static final int titleMargins = 2130969114;
        public static final int titleTextAppearance = 2130969115;
        public static final int titleTextColor = 2130969116;
        public static final int titleTextStyle = 2130969117;
        public static final int toolbarNavigationButtonStyle = 2130969119;
        public static final int toolbarStyle = 2130969120;
        public static final int track = 2130969124;
        /**
         * viewAspectRatio (2130969132) comes 8 past track (2130969124). The window* fields after
         * it are consecutive to the end of the holder.
         */
        public static final int viewAspectRatio = 2130969132;
        public static final int voiceIcon = 2130969133;
        public static final int windowActionBar = 2130969134;
        public static final int windowActionBarOverlay = 2130969135;
        public static final int windowActionModeOverlay = 2130969136;
        public static final int windowFixedHeightMajor = 2130969137;
        public static final int windowFixedHeightMinor = 2130969138;
        public static final int windowFixedWidthMajor = 2130969139;
        public static final int windowFixedWidthMinor = 2130969140;
        public static final int windowMinWidthMajor = 2130969141;
        public static final int windowMinWidthMinor = 2130969142;
        /**
         * windowNoTitle, 2130969143, is the largest AttrRes value, so every AttrRes value is at
         * most 2130969143.
         */
        public static final int windowNoTitle = 2130969143;

        static {
            // Runs once, when AttrRes is initialized, and only the first read of
            // defaultAvatarShape causes that, since the constant fields are copied into readers.
            // Java requires this blank final to be assigned exactly once, so removing this line or
            // adding a second assignment is a compile error.
            defaultAvatarShape = 2130968708;
        }
    }

    /**
     * Drawable-kind identifiers, running from 2131230726 (abc_ab_share_pack_mtrl_alpha) to
     * 2131231127 (user_stub) in declaration order. The whole span sits above AttrRes's top
     * (2130969143) and below IdRes's start (2131296262).
     */
    public static final class DrawableRes {
        /**
         * abc_ab_share_pack_mtrl_alpha through abc_control_background_material fill
         * 2131230726..2131230742 without a gap. As constant variables, these values are copied
         * into reading classes at compile time.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public static final int abc_action_bar_item_background_material = 2131230727;
        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
        public static final int abc_btn_colored_material = 2131230732;
        public static final int abc_btn_default_mtrl_shape = 2131230733;
        public static final int abc_btn_radio_material = 2131230734;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
        public static final int abc_cab_background_internal_bg = 2131230739;
        public static final int abc_cab_background_top_material = 2131230740;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
        public static final int abc_control_background_material = 2131230742;
        /**
         * abc_edit_text_material (2131230744) is the first gap in this holder: 2131230743 is
         * skipped after abc_control_background_material.
         */
        public static final int abc_edit_text_material = 2131230744;
        /**
         * The abc_ic_menu_* fields are not consecutive. 2131230749 and 2131230752 are skipped, so
         * abc_ic_menu_cut_mtrl_alpha (2131230751) + 1 is not abc_ic_menu_paste_mtrl_am_alpha
         * (2131230753).
         */
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
        /**
         * Jumps from abc_ic_menu_share_mtrl_alpha (2131230755) to 2131230764.
         * abc_item_background_holo_dark through abc_popup_background_mtrl_mult then run without a
         * gap to 2131230778.
         */
        public static final int abc_item_background_holo_dark = 2131230764;
        public static final int abc_item_background_holo_light = 2131230765;
        public static final int abc_list_divider_mtrl_alpha = 2131230766;
        public static final int abc_list_focused_holo = 2131230767;
        public static final int abc_list_longpressed_holo = 2131230768;
        public static final int abc_list_pressed_holo_dark = 2131230769;
        public static final int abc_list_pressed_holo_light = 2131230770;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
        public static final int abc_list_selector_background_transition_holo_light = 2131230772;
        public static final int abc_list_selector_disabled_holo_dark = 2131230773;
        public static final int abc_list_selector_disabled_holo_light = 2131230774;
        public static final int abc_list_selector_holo_dark = 2131230775;
        public static final int abc_list_selector_holo_light = 2131230776;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
        public static final int abc_popup_background_mtrl_mult = 2131230778;
        /**
         * abc_spinner_mtrl_am_alpha is 2131230790, 12 above abc_popup_background_mtrl_mult, and
         * starts a run to 2131230796.
         */
        public static final int abc_spinner_mtrl_am_alpha = 2131230790;
        public static final int abc_spinner_textfield_background_material = 2131230791;
        public static final int abc_switch_thumb_material = 2131230792;
        public static final int abc_switch_track_mtrl_alpha = 2131230793;
        public static final int abc_tab_indicator_material = 2131230794;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
        public static final int abc_text_cursor_material = 2131230796;
        /**
         * The abc_textfield_* fields run 2131230803..2131230807 after a gap of six from
         * abc_text_cursor_material (2131230796).
         */
        public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
        public static final int abc_textfield_default_mtrl_alpha = 2131230804;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_material = 2131230807;
        /**
         * avatar_group (2131230809) and btn_pause_video_overlay (2131230824) are 15 apart.
         * btn_play_video_overlay follows the pause one at 2131230825.
         */
        public static final int avatar_group = 2131230809;
        public static final int btn_pause_video_overlay = 2131230824;
        public static final int btn_play_video_overlay = 2131230825;
        /**
         * bullet_gray, bullet_orange and bullet_selector are consecutive, 2131230833..2131230835.
         */
        public static final int bullet_gray = 2131230833;
        public static final int bullet_orange = 2131230834;
        public static final int bullet_selector = 2131230835;
        /**
         * The eight c_bubble_* fields fill 2131230841..2131230848 in text order of their suffixes.
         */
        public static final int c_bubble_action_bar = 2131230841;
        public static final int c_bubble_action_bar_gray = 2131230842;
        public static final int c_bubble_default = 2131230843;
        public static final int c_bubble_empty = 2131230844;
        public static final int c_bubble_empty_default = 2131230845;
        public static final int c_bubble_small = 2131230846;
        public static final int c_bubble_tab = 2131230847;
        public static final int c_bubble_tab_gray = 2131230848;
        /**
         * feed_footer_action_light_bg is 2131230883, 35 above c_bubble_tab_gray (2131230848).
         * female (2131230885) skips one more, and male is far off at 2131231036.
         */
        public static final int feed_footer_action_light_bg = 2131230883;
        public static final int female = 2131230885;
        public static final int ic_ab_back_dark = 2131230887;
        public static final int ic_ab_back_white = 2131230888;
        public static final int ic_ab_realperson = 2131230889;
        public static final int ic_ab_settings = 2131230890;
        public static final int ic_birthday_orange_18 = 2131230891;
        public static final int ic_birthday_profile_18 = 2131230892;
        public static final int ic_birthday_white_18 = 2131230893;
        /**
         * The ic_comments_* group starts at 2131230898 after ic_birthday_white_18 (2131230893),
         * then runs consecutively through the crown icons to 2131230904.
         */
        public static final int ic_comments_grey = 2131230898;
        public static final int ic_comments_grey_2 = 2131230899;
        public static final int ic_comments_grey_little = 2131230900;
        public static final int ic_comments_orange = 2131230901;
        public static final int ic_comments_white = 2131230902;
        public static final int ic_crown_18 = 2131230903;
        public static final int ic_crown_profile_18 = 2131230904;
        /**
         * ic_feed_comments_dark opens an unbroken run 2131230906..2131230931 covering the feed,
         * klass, angle, live, lock, media and mobile-online icons.
         */
        public static final int ic_feed_comments_dark = 2131230906;
        public static final int ic_feed_comments_grey = 2131230907;
        public static final int ic_feed_comments_light = 2131230908;
        public static final int ic_feed_klass_grey = 2131230909;
        public static final int ic_feed_klass_light = 2131230910;
        public static final int ic_feed_light = 2131230911;
        public static final int ic_feed_like_dark = 2131230912;
        public static final int ic_feed_reaction_grey = 2131230913;
        public static final int ic_feed_reaction_light = 2131230914;
        public static final int ic_feed_share_dark = 2131230915;
        public static final int ic_feed_share_grey = 2131230916;
        public static final int ic_feed_share_light = 2131230917;
        public static final int ic_klass_grey_2 = 2131230918;
        public static final int ic_klass_light = 2131230919;
        public static final int ic_klass_white = 2131230920;
        public static final int ic_klass_white_small = 2131230921;
        public static final int ic_left_angle = 2131230922;
        public static final int ic_left_angle_white = 2131230923;
        public static final int ic_live = 2131230924;
        public static final int ic_lock_user = 2131230925;
        public static final int ic_lock_user_grey = 2131230926;
        public static final int ic_lock_user_list = 2131230927;
        public static final int ic_lock_user_white = 2131230928;
        public static final int ic_media_small = 2131230929;
        public static final int ic_mobile_online = 2131230930;
        public static final int ic_mobile_online_pic = 2131230931;
        /**
         * ic_msg_error (2131230942) comes 11 past ic_mobile_online_pic. It begins a run to
         * 2131230957 that takes in the send, music, notify, logo, pause and paused-video icons.
         */
        public static final int ic_msg_error = 2131230942;
        public static final int ic_msg_send = 2131230943;
        /**
         * ic_msg_send1..ic_msg_send6 are consecutive (2131230944..2131230949), just after
         * ic_msg_send (2131230943). ic_msg_send + n therefore equals ic_msg_sendn for n from 1 to
         * 6 in this holder.
         */
        public static final int ic_msg_send1 = 2131230944;
        public static final int ic_msg_send2 = 2131230945;
        public static final int ic_msg_send3 = 2131230946;
        public static final int ic_msg_send4 = 2131230947;
        public static final int ic_msg_send5 = 2131230948;
        public static final int ic_msg_send6 = 2131230949;
        public static final int ic_music_paused = 2131230950;
        public static final int ic_music_play = 2131230951;
        public static final int ic_notify_com = 2131230952;
        public static final int ic_notify_like = 2131230953;
        public static final int ic_ok_logo = 2131230954;
        public static final int ic_pause_small = 2131230955;
        public static final int ic_paused_video = 2131230956;
        public static final int ic_paused_video_pressed = 2131230957;
        /**
         * ic_play_small (2131230963) comes after a gap of five from ic_paused_video_pressed.
         */
        public static final int ic_play_small = 2131230963;
        public static final int ic_play_video = 2131230964;
        /**
         * ic_play_video_pressed is 2131230966, two past ic_play_video (2131230964). The paused
         * pair is adjacent instead (2131230956, 2131230957), so no single offset maps each video
         * icon to its pressed variant.
         */
        public static final int ic_play_video_pressed = 2131230966;
        public static final int ic_react_wdgt1 = 2131230967;
        public static final int ic_react_wdgt1_white = 2131230968;
        public static final int ic_realperson_18 = 2131230969;
        /**
         * ic_right_angle (2131230971) and ic_right_angle_white (2131230972) are adjacent, like
         * ic_left_angle and ic_left_angle_white (2131230922, 2131230923), but the two pairs are
         * far apart.
         */
        public static final int ic_right_angle = 2131230971;
        public static final int ic_right_angle_white = 2131230972;
        public static final int ic_share_grey = 2131230974;
        public static final int ic_share_grey_2 = 2131230975;
        public static final int ic_share_grey_little = 2131230976;
        public static final int ic_share_orange = 2131230977;
        public static final int ic_share_white = 2131230978;
        /**
         * ic_tamtam_app is 2131230986, eight past ic_share_white (2131230978). From there the
         * values run unbroken to 2131231030.
         */
        public static final int ic_tamtam_app = 2131230986;
        public static final int ic_tamtam_app_small = 2131230987;
        public static final int ic_tamtam_white = 2131230988;
        public static final int ic_user_light = 2131230989;
        public static final int ic_videolayer_refresh = 2131230990;
        public static final int ic_views_grey_little = 2131230991;
        public static final int ic_volume_off = 2131230992;
        /**
         * The ico_* fields fill 2131230993..2131231030 (38 values, 38 fields). Grey and orange
         * variants are usually adjacent, but not always: ico_klass_16_grey (2131230997) + 1 is
         * ico_klass_16_grey_aligned (2131230998), with orange at 2131230999. A colour swap
         * therefore has to name the target field.
         */
        public static final int ico_comment_16_grey = 2131230993;
        public static final int ico_comment_16_orange = 2131230994;
        public static final int ico_feed_24_grey = 2131230995;
        public static final int ico_feed_24_orange = 2131230996;
        public static final int ico_klass_16_grey = 2131230997;
        public static final int ico_klass_16_grey_aligned = 2131230998;
        public static final int ico_klass_16_orange = 2131230999;
        public static final int ico_klass_16_orange_aligned = 2131231000;
        public static final int ico_klass_24_grey = 2131231001;
        public static final int ico_klass_24_orange = 2131231002;
        /**
         * ico_logout (2131231003) has no colour suffix and sits just before its grey and orange 24
         * variants (2131231004, 2131231005).
         */
        public static final int ico_logout = 2131231003;
        public static final int ico_logout_24_grey = 2131231004;
        public static final int ico_logout_24_orange = 2131231005;
        public static final int ico_nature_thin_24_grey = 2131231006;
        public static final int ico_nature_thin_24_orange = 2131231007;
        public static final int ico_recent_thin_24_grey = 2131231008;
        public static final int ico_recent_thin_24_orange = 2131231009;
        public static final int ico_reply_16_grey = 2131231010;
        public static final int ico_reply_16_orange = 2131231011;
        public static final int ico_send_24_grey = 2131231012;
        public static final int ico_send_24_orange = 2131231013;
        public static final int ico_share_16_grey = 2131231014;
        public static final int ico_share_16_orange = 2131231015;
        public static final int ico_smile_24_grey = 2131231016;
        public static final int ico_smile_24_orange = 2131231017;
        public static final int ico_smile_square_thin_24_grey = 2131231018;
        public static final int ico_smile_square_thin_24_orange = 2131231019;
        public static final int ico_smile_thin_24_grey = 2131231020;
        public static final int ico_smile_thin_24_orange = 2131231021;
        public static final int ico_sport_thin_24_grey = 2131231022;
        public static final int ico_sport_thin_24_orange = 2131231023;
        public static final int ico_symbols_thin_24_grey = 2131231024;
        public static final int ico_symbols_thin_24_orange = 2131231025;
        public static final int ico_transport_thin_24_grey = 2131231026;
        public static final int ico_transport_thin_24_orange = 2131231027;
        public static final int ico_user_24_grey = 2131231028;
        public static final int ico_user_24_orange = 2131231029;
        public static final int ico_volume_on = 2131231030;
        /**
         * il_anonymous is 2131231033, two past ico_volume_on (2131231030). like_circle,
         * list_divider and male follow consecutively to 2131231036.
         */
        public static final int il_anonymous = 2131231033;
        public static final int like_circle = 2131231034;
        public static final int list_divider = 2131231035;
        public static final int male = 2131231036;
        /**
         * The notification_* and notify_panel fields fill 2131231053..2131231065 without a gap,
         * after 16 values are skipped above male.
         */
        public static final int notification_action_background = 2131231053;
        public static final int notification_bg = 2131231054;
        public static final int notification_bg_low = 2131231055;
        public static final int notification_bg_low_normal = 2131231056;
        public static final int notification_bg_low_pressed = 2131231057;
        public static final int notification_bg_normal = 2131231058;
        public static final int notification_bg_normal_pressed = 2131231059;
        public static final int notification_icon_background = 2131231060;
        public static final int notification_klass = 2131231061;
        public static final int notification_template_icon_bg = 2131231062;
        public static final int notification_template_icon_low_bg = 2131231063;
        public static final int notification_tile_bg = 2131231064;
        public static final int notify_panel_notification_icon_bg = 2131231065;
        /**
         * oval_accent_button, its ripple and src variants, and oval_white run
         * 2131231066..2131231069. pin (2131231073) skips three values after them.
         */
        public static final int oval_accent_button = 2131231066;
        public static final int oval_accent_button_ripple = 2131231067;
        public static final int oval_accent_button_src = 2131231068;
        public static final int oval_white = 2131231069;
        public static final int pin = 2131231073;
        /**
         * Blank final, set to 2131231074 in the static block below. It is not a constant
         * expression, and its first read is what initializes DrawableRes. Its value still fits
         * between pin (2131231073) and the later fields.
         */
        public static final int profile_bg;
        /**
         * Blank final, set to 2131231094 in the static block. It lies 20 above profile_bg, so the
         * profile fields are not a contiguous group.
         */
        public static final int profile_placeholder_female;
        /**
         * Blank final, set to 2131231095 in the static block, one above
         * profile_placeholder_female. Like the other two, it cannot be used as a case label in a
         * switch.
         */
        public static final int profile_placeholder_user;
        /**
         * reaction_like_medium (2131231102) is 7 above profile_placeholder_user (2131231095), and
         * reaction_photo_bg follows at 2131231103.
         */
        public static final int reaction_like_medium = 2131231102;
        public static final int reaction_photo_bg = 2131231103;
        /**
         * replied_to is 2131231105, skipping 2131231104. The selector_* fields follow at
         * 2131231106, 2131231107, 2131231110 and 2131231111, so they too have a hole.
         */
        public static final int replied_to = 2131231105;
        public static final int selector_bg = 2131231106;
        public static final int selector_bg_feed_footer_action_light = 2131231107;
        public static final int selector_circle = 2131231110;
        public static final int selector_oval_ripple = 2131231111;
        /**
         * tabbar_selector (2131231118) and track_play_pause_small (2131231123) are five apart.
         * Then 2131231124 and 2131231125 hold the two transparent fields.
         */
        public static final int tabbar_selector = 2131231118;
        public static final int track_play_pause_small = 2131231123;
        public static final int transparent_alpha_orange2 = 2131231124;
        public static final int transparent_grey = 2131231125;
        /**
         * user_stub, 2131231127, is the largest DrawableRes value, one past the skipped
         * 2131231126.
         */
        public static final int user_stub = 2131231127;

        static {
            // Executed once, during DrawableRes initialization. All three blank finals must be
            // assigned here exactly once, or the class does not compile.
            profile_bg = 2131231074;
            // 2131231094 sits 20 above the profile_bg value set on the line before.
            profile_placeholder_female = 2131231094;
            // 2131231095, one above the female placeholder, keeps declaration order and value
            // order in agreement for this holder.
            profile_placeholder_user = 2131231095;
        }
    }

    /**
     * Id-kind identifiers, running from 2131296262 (action0) to 2131296706 (wrap_content) in
     * declaration order, above DrawableRes's top (2131231127) and below LayoutRes's start
     * (2131427328).
     */
    public static final class IdRes {
        /**
         * action0 through activity_chooser_view_content fill 2131296262..2131296282 without a gap:
         * 21 fields, 21 values.
         */
        public static final int action0 = 2131296262;
        public static final int action_bar = 2131296263;
        public static final int action_bar_activity_content = 2131296264;
        public static final int action_bar_container = 2131296265;
        public static final int action_bar_root = 2131296266;
        public static final int action_bar_spinner = 2131296267;
        public static final int action_bar_subtitle = 2131296268;
        public static final int action_bar_title = 2131296269;
        public static final int action_container = 2131296270;
        public static final int action_context_bar = 2131296271;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_layout = 2131296274;
        public static final int action_menu_divider = 2131296275;
        public static final int action_menu_presenter = 2131296276;
        public static final int action_mode_bar = 2131296277;
        public static final int action_mode_bar_stub = 2131296278;
        public static final int action_mode_close_button = 2131296279;
        public static final int action_text = 2131296280;
        public static final int actions = 2131296281;
        public static final int activity_chooser_view_content = 2131296282;
        /**
         * alertTitle is 2131296285, skipping two values. all and always follow at 2131296286 and
         * 2131296287.
         */
        public static final int alertTitle = 2131296285;
        public static final int all = 2131296286;
        public static final int always = 2131296287;
        /**
         * async (2131296290) and avatar (2131296299) are nine apart, and basic, beginning and
         * blocking resume at 2131296302.
         */
        public static final int async = 2131296290;
        public static final int avatar = 2131296299;
        public static final int basic = 2131296302;
        public static final int beginning = 2131296303;
        public static final int blocking = 2131296304;
        public static final int bottom = 2131296306;
        public static final int buttonPanel = 2131296319;
        /**
         * cancel_action through centerInside are consecutive, 2131296324..2131296327.
         */
        public static final int cancel_action = 2131296324;
        public static final int center = 2131296325;
        public static final int centerCrop = 2131296326;
        public static final int centerInside = 2131296327;
        public static final int chains = 2131296330;
        public static final int checkbox = 2131296331;
        public static final int chronometer = 2131296333;
        public static final int circle = 2131296334;
        public static final int collapseActionView = 2131296347;
        /**
         * comment_action and comment_count are adjacent (2131296348, 2131296349), as are
         * like_action/like_count (2131296432, 2131296433) and reshare_action/reshare_count
         * (2131296526, 2131296527). Each count is its action plus one, but the three pairs sit far
         * apart.
         */
        public static final int comment_action = 2131296348;
        public static final int comment_count = 2131296349;
        public static final int contentPanel = 2131296352;
        public static final int content_container = 2131296353;
        public static final int counters_layout = 2131296359;
        public static final int custom = 2131296360;
        public static final int customPanel = 2131296361;
        public static final int decor_content_parent = 2131296364;
        public static final int default_activity_button = 2131296365;
        public static final int disableHome = 2131296372;
        /**
         * IdRes.divider (2131296374) shares its simple name with AttrRes.divider (2130968714), so
         * the holder name must be written wherever both are visible.
         */
        public static final int divider = 2131296374;
        public static final int edit_query = 2131296377;
        public static final int end = 2131296381;
        public static final int end_padder = 2131296382;
        /**
         * Blank final, set to 2131296385 in the static block. It is not a constant expression, so
         * it cannot be a case label or annotation value, and reading it initializes IdRes. Its
         * value lies between end_padder (2131296382) and expand_activities_button (2131296388).
         */
        public static final int error_text;
        public static final int expand_activities_button = 2131296388;
        public static final int expanded_menu = 2131296389;
        /**
         * fitBottomStart through fitXY are consecutive (2131296396..2131296400). focusCrop skips
         * one, to 2131296402.
         */
        public static final int fitBottomStart = 2131296396;
        public static final int fitCenter = 2131296397;
        public static final int fitEnd = 2131296398;
        public static final int fitStart = 2131296399;
        public static final int fitXY = 2131296400;
        public static final int focusCrop = 2131296402;
        public static final int forever = 2131296403;
        public static final int gone = 2131296407;
        public static final int home = 2131296409;
        public static final int homeAsUp = 2131296410;
        /**
         * IdRes.icon (2131296412) shares its simple name with AttrRes.icon (2130968775).
         */
        public static final int icon = 2131296412;
        public static final int icon_group = 2131296414;
        public static final int ifRoom = 2131296416;
        public static final int image = 2131296417;
        public static final int info = 2131296423;
        public static final int invisible = 2131296425;
        public static final int italic = 2131296426;
        public static final int item_touch_helper_previous_elevation = 2131296427;
        public static final int left = 2131296430;
        /**
         * IdRes.like (2131296431) shares its simple name with StringRes.like (2131492971). The
         * like_* fields after it run to 2131296435.
         */
        public static final int like = 2131296431;
        public static final int like_action = 2131296432;
        public static final int like_count = 2131296433;
        public static final int like_icon = 2131296434;
        public static final int like_layout = 2131296435;
        /**
         * line1 and line3 are adjacent values (2131296436, 2131296437) even though the names skip
         * 2, and this holder has no line2 field.
         */
        public static final int line1 = 2131296436;
        public static final int line3 = 2131296437;
        public static final int listMode = 2131296443;
        public static final int list_item = 2131296444;
        /**
         * media_actions (2131296470) comes 26 above list_item (2131296444), the largest gap in the
         * first half of this holder.
         */
        public static final int media_actions = 2131296470;
        public static final int middle = 2131296476;
        public static final int multiply = 2131296479;
        public static final int never = 2131296484;
        public static final int none = 2131296486;
        public static final int normal = 2131296487;
        /**
         * notification_background (2131296488) is followed by the notification_main_column pair at
         * 2131296490 and 2131296491, so 2131296489 is skipped.
         */
        public static final int notification_background = 2131296488;
        public static final int notification_main_column = 2131296490;
        public static final int notification_main_column_container = 2131296491;
        public static final int notification_type_generic = 2131296492;
        public static final int packed = 2131296494;
        public static final int parent = 2131296498;
        public static final int parentPanel = 2131296499;
        public static final int percent = 2131296502;
        /**
         * progress_circular and progress_horizontal are adjacent (2131296516, 2131296517), 14
         * above percent (2131296502).
         */
        public static final int progress_circular = 2131296516;
        public static final int progress_horizontal = 2131296517;
        public static final int radio = 2131296522;
        public static final int reshare_action = 2131296526;
        public static final int reshare_count = 2131296527;
        public static final int right = 2131296528;
        public static final int right_icon = 2131296529;
        public static final int right_side = 2131296530;
        public static final int rounded = 2131296532;
        public static final int screen = 2131296536;
        public static final int scrollView = 2131296540;
        /**
         * The ten search_* fields fill 2131296544..2131296553 without a gap.
         */
        public static final int search_badge = 2131296544;
        public static final int search_bar = 2131296545;
        public static final int search_button = 2131296546;
        public static final int search_close_btn = 2131296547;
        public static final int search_edit_frame = 2131296548;
        public static final int search_go_btn = 2131296549;
        public static final int search_mag_icon = 2131296550;
        public static final int search_plate = 2131296551;
        public static final int search_src_text = 2131296552;
        public static final int search_voice_btn = 2131296553;
        public static final int select_dialog_listview = 2131296555;
        public static final int selection = 2131296556;
        public static final int self_avatar = 2131296557;
        public static final int separator = 2131296559;
        public static final int shortcut = 2131296560;
        public static final int showCustom = 2131296561;
        public static final int showHome = 2131296562;
        public static final int showTitle = 2131296563;
        public static final int split_action_bar = 2131296571;
        public static final int spread = 2131296572;
        public static final int spread_inside = 2131296573;
        public static final int square = 2131296574;
        public static final int src_atop = 2131296575;
        public static final int src_in = 2131296576;
        public static final int src_over = 2131296577;
        public static final int start = 2131296578;
        public static final int status_bar_latest_event_content = 2131296579;
        public static final int submit_area = 2131296588;
        public static final int tabMode = 2131296592;
        public static final int tabbar_item__nv_notification = 2131296593;
        /**
         * The tag_* fields are spread out (2131296596, 2131296597, 2131296607, 2131296609,
         * 2131296612, 2131296614, 2131296615, 2131296622), so a tag key has to be named; it cannot
         * be computed from another tag.
         */
        public static final int tag_badge_click_listener = 2131296596;
        public static final int tag_click_action = 2131296597;
        public static final int tag_photo = 2131296607;
        public static final int tag_photo_info_page = 2131296609;
        public static final int tag_photos = 2131296612;
        public static final int tag_render_data = 2131296614;
        public static final int tag_shown_on_sroll_pixels = 2131296615;
        public static final int tag_url = 2131296622;
        /**
         * IdRes.text (2131296625) shares its name with AttrRes.text. text2 and textSpacerNoButtons
         * follow it consecutively.
         */
        public static final int text = 2131296625;
        public static final int text2 = 2131296626;
        public static final int textSpacerNoButtons = 2131296627;
        public static final int text_klass = 2131296630;
        public static final int text_klass_count = 2131296631;
        public static final int time = 2131296635;
        /**
         * IdRes.title (2131296637) shares its name with AttrRes.title. title_template is
         * 2131296639, skipping one.
         */
        public static final int title = 2131296637;
        public static final int title_template = 2131296639;
        public static final int top = 2131296641;
        public static final int topPanel = 2131296642;
        public static final int up = 2131296653;
        public static final int useLogo = 2131296654;
        /**
         * Blank final, set to 2131296676 in the static block. The value places it between useLogo
         * (2131296654) and views_count (2131296699).
         */
        public static final int view_type_pera_error;
        /**
         * Blank final, set to 2131296677, one above view_type_pera_error. Neither is a constant
         * expression, so neither can be a switch case label.
         */
        public static final int view_type_pera_progress;
        /**
         * views_count is 2131296699, and it has no adjacent action field, unlike the comment, like
         * and reshare count fields.
         */
        public static final int views_count = 2131296699;
        public static final int withText = 2131296704;
        public static final int wrap = 2131296705;
        /**
         * wrap_content, 2131296706, is the largest IdRes value.
         */
        public static final int wrap_content = 2131296706;

        static {
            // Runs once, during IdRes initialization. Each of the three blank finals is assigned
            // exactly once here, as Java requires.
            error_text = 2131296385;
            // 2131296676 and, on the next line, 2131296677 are adjacent, so the two view_type_pera
            // fields differ by exactly 1.
            view_type_pera_error = 2131296676;
            view_type_pera_progress = 2131296677;
        }
    }

    /**
     * Layout-kind identifiers, running from 2131427328 to 2131427525 in declaration order, above
     * IdRes's top (2131296706) and below StringRes's start (2131492864).
     */
    public static final class LayoutRes {
        /**
         * The abc_action_* layouts fill 2131427328..2131427336, and abc_alert_dialog_material then
         * skips to 2131427338.
         */
        public static final int abc_action_bar_title_item = 2131427328;
        public static final int abc_action_bar_up_container = 2131427329;
        public static final int abc_action_bar_view_list_nav_layout = 2131427330;
        public static final int abc_action_menu_item_layout = 2131427331;
        public static final int abc_action_menu_layout = 2131427332;
        public static final int abc_action_mode_bar = 2131427333;
        public static final int abc_action_mode_close_item_material = 2131427334;
        public static final int abc_activity_chooser_view = 2131427335;
        public static final int abc_activity_chooser_view_list_item = 2131427336;
        public static final int abc_alert_dialog_material = 2131427338;
        public static final int abc_dialog_title_material = 2131427340;
        /**
         * abc_expanded_menu_layout through abc_list_menu_item_radio run 2131427341..2131427345.
         * 2131427346 is skipped before abc_popup_menu_item_layout.
         */
        public static final int abc_expanded_menu_layout = 2131427341;
        public static final int abc_list_menu_item_checkbox = 2131427342;
        public static final int abc_list_menu_item_icon = 2131427343;
        public static final int abc_list_menu_item_layout = 2131427344;
        public static final int abc_list_menu_item_radio = 2131427345;
        public static final int abc_popup_menu_item_layout = 2131427347;
        public static final int abc_screen_content_include = 2131427348;
        public static final int abc_screen_simple = 2131427349;
        public static final int abc_screen_simple_overlay_action_mode = 2131427350;
        public static final int abc_screen_toolbar = 2131427351;
        public static final int abc_search_dropdown_item_icons_2line = 2131427352;
        public static final int abc_search_view = 2131427353;
        public static final int abc_select_dialog_material = 2131427354;
        /**
         * The action_widget* layouts sit at 2131427357, 2131427358, 2131427360 and 2131427361,
         * leaving 2131427359 unused between them.
         */
        public static final int action_widget_view_light_counters = 2131427357;
        public static final int action_widgets_fancy_counters = 2131427358;
        public static final int action_widgets_view_content_light = 2131427360;
        public static final int action_widgets_view_content_light_full = 2131427361;
        /**
         * Blank final, set to 2131427418 in the static block. It is not a constant expression, and
         * its first read initializes LayoutRes.
         */
        public static final int item_error;
        /**
         * Blank final, set to 2131427434, 16 above item_error, so the two item layouts are not
         * adjacent.
         */
        public static final int item_progress;
        /**
         * likes_view_light (2131427439) is 5 above item_progress, keeping value order aligned with
         * declaration order across the two blank finals.
         */
        public static final int likes_view_light = 2131427439;
        /**
         * The notification_* layouts run from 2131427464 to 2131427478 with holes at 2131427469,
         * 2131427471, 2131427474 and 2131427476.
         */
        public static final int notification_action = 2131427464;
        public static final int notification_action_tombstone = 2131427465;
        public static final int notification_media_action = 2131427466;
        public static final int notification_media_cancel_action = 2131427467;
        public static final int notification_template_big_media = 2131427468;
        public static final int notification_template_big_media_narrow = 2131427470;
        public static final int notification_template_custom_big = 2131427472;
        public static final int notification_template_icon_group = 2131427473;
        public static final int notification_template_media = 2131427475;
        public static final int notification_template_part_chronometer = 2131427477;
        public static final int notification_template_part_time = 2131427478;
        /**
         * The three select_dialog_* layouts are consecutive (2131427490..2131427492).
         */
        public static final int select_dialog_item_material = 2131427490;
        public static final int select_dialog_multichoice_material = 2131427491;
        public static final int select_dialog_singlechoice_material = 2131427492;
        /**
         * support_simple_spinner_dropdown_item is 2131427523, 31 above
         * select_dialog_singlechoice_material, the largest gap in this holder.
         */
        public static final int support_simple_spinner_dropdown_item = 2131427523;
        /**
         * tabbar_item, 2131427525, is the largest LayoutRes value. It is unrelated to
         * IdRes.tabbar_item__nv_notification (2131296593).
         */
        public static final int tabbar_item = 2131427525;

        static {
            // Runs once, during LayoutRes initialization. Both blank finals must be assigned
            // exactly once here.
            item_error = 2131427418;
            item_progress = 2131427434;
        }
    }

    /**
     * String-kind identifiers, running from 2131492864 to 2131493045 in declaration order, the
     * highest span of the five holders.
     */
    public static final class StringRes {
        /**
         * The first eight abc_ strings fill 2131492864..2131492871. abc_search_hint then jumps to
         * 2131492886, and the run continues to 2131492894.
         */
        public static final int abc_action_bar_home_description = 2131492864;
        public static final int abc_action_bar_home_description_format = 2131492865;
        public static final int abc_action_bar_home_subtitle_description_format = 2131492866;
        public static final int abc_action_bar_up_description = 2131492867;
        public static final int abc_action_menu_overflow_description = 2131492868;
        public static final int abc_action_mode_done = 2131492869;
        public static final int abc_activity_chooser_view_see_all = 2131492870;
        public static final int abc_activitychooserview_choose_application = 2131492871;
        public static final int abc_search_hint = 2131492886;
        public static final int abc_searchview_description_clear = 2131492887;
        public static final int abc_searchview_description_query = 2131492888;
        public static final int abc_searchview_description_search = 2131492889;
        public static final int abc_searchview_description_submit = 2131492890;
        public static final int abc_searchview_description_voice = 2131492891;
        public static final int abc_shareactionprovider_share_with = 2131492892;
        public static final int abc_shareactionprovider_share_with_application = 2131492893;
        public static final int abc_toolbar_collapse_description = 2131492894;
        /**
         * action_comment, action_like and action_reshare are consecutive (2131492895..2131492897),
         * just below the age_ blank finals.
         */
        public static final int action_comment = 2131492895;
        public static final int action_like = 2131492896;
        public static final int action_reshare = 2131492897;
        /**
         * Blank final, set to 2131492898 in the static block. It is not a constant expression, and
         * reading it initializes StringRes.
         */
        public static final int age_1;
        /**
         * Blank final, set to 2131492899, one above age_1.
         */
        public static final int age_2;
        /**
         * Blank final, set to 2131492900. The age_ family has exactly the suffixes 1, 2 and 5,
         * with consecutive values.
         */
        public static final int age_5;
        /**
         * ago (2131492901) directly follows age_5's 2131492900. The and-prefixed strings follow at
         * 2131492902..2131492904.
         */
        public static final int ago = 2131492901;
        public static final int and = 2131492902;
        public static final int and_more = 2131492903;
        public static final int and_you = 2131492904;
        public static final int at = 2131492907;
        /**
         * comment, comments and comments_count_format are consecutive (2131492917..2131492919),
         * ten above at (2131492907).
         */
        public static final int comment = 2131492917;
        public static final int comments = 2131492918;
        public static final int comments_count_format = 2131492919;
        /**
         * hours_1, hours_2 and hours_5 are consecutive (2131492967..2131492969). Like the minutes_
         * and sec_ families, this one has only the suffixes 1, 2 and 5.
         */
        public static final int hours_1 = 2131492967;
        public static final int hours_2 = 2131492968;
        public static final int hours_5 = 2131492969;
        public static final int in = 2131492970;
        /**
         * StringRes.like (2131492971) shares its simple name with IdRes.like (2131296431).
         * like_count_format directly follows at 2131492972.
         */
        public static final int like = 2131492971;
        public static final int like_count_format = 2131492972;
        /**
         * minutes_1, minutes_2 and minutes_5 run 2131492980..2131492982, eleven above the hours_
         * family, so no fixed offset links matching members of the two families.
         */
        public static final int minutes_1 = 2131492980;
        public static final int minutes_2 = 2131492981;
        public static final int minutes_5 = 2131492982;
        public static final int ok_font_family = 2131492986;
        /**
         * one_minute_ago and one_sec_ago are adjacent (2131492987, 2131492988), directly after
         * ok_font_family (2131492986).
         */
        public static final int one_minute_ago = 2131492987;
        public static final int one_sec_ago = 2131492988;
        /**
         * reshare_count_format is 2131493000. The *_count_format strings (2131492919, 2131492972,
         * 2131493000, 2131493008) are scattered, so each must be named directly.
         */
        public static final int reshare_count_format = 2131493000;
        public static final int right_now = 2131493002;
        /**
         * sec_1, sec_2 and sec_5 run 2131493004..2131493006, two above right_now (2131493002).
         */
        public static final int sec_1 = 2131493004;
        public static final int sec_2 = 2131493005;
        public static final int sec_5 = 2131493006;
        public static final int simple_count_format = 2131493008;
        public static final int status_bar_notification_info_overflow = 2131493012;
        /**
         * think_cool, think_cool_multiple and think_cool_you are consecutive
         * (2131493023..2131493025), and today follows at 2131493026.
         */
        public static final int think_cool = 2131493023;
        public static final int think_cool_multiple = 2131493024;
        public static final int think_cool_you = 2131493025;
        public static final int today = 2131493026;
        /**
         * yesterday is 2131493043, 17 above today (2131493026), so the two day strings are not
         * neighbours.
         */
        public static final int yesterday = 2131493043;
        /**
         * you_only, 2131493045, is the largest StringRes value and the largest value across all
         * five holders.
         */
        public static final int you_only = 2131493045;

        static {
            // Runs once, during StringRes initialization. Each age_ blank final is assigned
            // exactly once here, as Java's definite-assignment rule requires.
            age_1 = 2131492898;
            age_2 = 2131492899;
            age_5 = 2131492900;
        }
    }
}
