/*
 * Holds a table of named int constants that other code reads as static fields. Most are set where
 * they are declared, which makes them constant variables. The others are blank finals assigned in
 * the static block, so they are not compile-time constants: reading one from another class loads
 * and initializes this class at that moment, and none of them can serve as a case label in a
 * switch. The values rise along with the names' character order, with gaps between some
 * neighbours, and the static block's values fill slots inside that same rising sequence.
 */
package d.b;

/**
 * Final, so it cannot be subclassed. It has no methods, and each member is a public static final
 * int set either at its declaration or in the static block below.
 */
public final class a
{
	/**
	 * At 2130903041 this is the lowest value here, and each field declared after it holds a larger
	 * number than the field before it.
	 */
	public static final int actionBarDivider = 2130903041;

	public static final int actionBarItemBackground = 2130903042;

	/**
	 * No initializer, so Java requires the static block to assign it exactly once; it gets
	 * 2130903043, which sits between actionBarItemBackground (2130903042) and actionBarSize
	 * (2130903044).
	 */
	public static final int actionBarPopupTheme;

	public static final int actionBarSize;

	public static final int actionBarSplitStyle = 2130903045;

	public static final int actionBarStyle;

	public static final int actionBarTabBarStyle;

	public static final int actionBarTabStyle;

	public static final int actionBarTabTextStyle;

	public static final int actionBarTheme;

	public static final int actionBarWidgetTheme;

	/**
	 * Set at its declaration and so a constant variable: other classes built against it embed
	 * 2130903052 itself, and a change here reaches only code that is rebuilt.
	 */
	public static final int actionButtonStyle = 2130903052;

	public static final int actionDropDownStyle;

	public static final int actionLayout = 2130903054;

	public static final int actionMenuTextAppearance = 2130903055;

	public static final int actionMenuTextColor = 2130903056;

	public static final int actionModeBackground = 2130903057;

	public static final int actionModeCloseButtonStyle = 2130903058;

	public static final int actionModeCloseDrawable = 2130903059;

	public static final int actionModeCopyDrawable = 2130903060;

	public static final int actionModeCutDrawable = 2130903061;

	public static final int actionModeFindDrawable = 2130903062;

	public static final int actionModePasteDrawable = 2130903063;

	public static final int actionModePopupWindowStyle;

	public static final int actionModeSelectAllDrawable = 2130903065;

	public static final int actionModeShareDrawable = 2130903066;

	public static final int actionModeSplitBackground = 2130903067;

	public static final int actionModeStyle;

	public static final int actionModeWebSearchDrawable = 2130903069;

	public static final int actionOverflowButtonStyle;

	public static final int actionOverflowMenuStyle;

	public static final int actionProviderClass = 2130903072;

	public static final int actionViewClass = 2130903073;

	public static final int activityChooserViewStyle = 2130903074;

	/**
	 * The sequence jumps from 2130903074 to 2130903080, so no field in this class holds 2130903075
	 * through 2130903079.
	 */
	public static final int alertDialogButtonGroupStyle = 2130903080;

	/**
	 * This field and the next two get 2130903081 to 2130903083 in the static block, and the inline
	 * run then resumes with allowStacking at 2130903084.
	 */
	public static final int alertDialogCenterButtons;

	public static final int alertDialogStyle;

	public static final int alertDialogTheme;

	public static final int allowStacking = 2130903084;

	/**
	 * Follows allowStacking because after the shared "al" the letter 'p' sorts after 'l', matching
	 * 2130903085 coming after 2130903084.
	 */
	public static final int alpha = 2130903085;

	public static final int alphabeticModifiers = 2130903086;

	public static final int arrowHeadLength = 2130903094;

	public static final int arrowShaftLength = 2130903095;

	public static final int autoCompleteTextViewStyle;

	public static final int autoSizeMaxTextSize = 2130903097;

	public static final int autoSizeMinTextSize = 2130903098;

	public static final int autoSizePresetSizes = 2130903099;

	public static final int autoSizeStepGranularity = 2130903100;

	public static final int autoSizeTextType = 2130903101;

	/**
	 * autoSizeTextType holds 2130903101 and this holds 2130903103, so 2130903102 belongs to no
	 * field here.
	 */
	public static final int background = 2130903103;

	public static final int backgroundSplit = 2130903104;

	public static final int backgroundStacked = 2130903105;

	public static final int backgroundTint = 2130903106;

	public static final int backgroundTintMode = 2130903107;

	public static final int barLength = 2130903108;

	public static final int borderlessButtonStyle = 2130903119;

	public static final int buttonBarButtonStyle = 2130903134;

	public static final int buttonBarNegativeButtonStyle = 2130903135;

	public static final int buttonBarNeutralButtonStyle = 2130903136;

	public static final int buttonBarPositiveButtonStyle = 2130903137;

	public static final int buttonBarStyle = 2130903138;

	public static final int buttonCompat = 2130903139;

	public static final int buttonGravity = 2130903140;

	public static final int buttonIconDimen = 2130903141;

	public static final int buttonPanelSideLayout = 2130903142;

	/**
	 * Not a constant variable, so code elsewhere that reads buttonStyle triggers this class's
	 * initialization first; its 2130903143 fills the slot between buttonPanelSideLayout
	 * (2130903142) and buttonStyleSmall (2130903144).
	 */
	public static final int buttonStyle;

	public static final int buttonStyleSmall = 2130903144;

	public static final int buttonTint = 2130903145;

	public static final int buttonTintMode = 2130903146;

	public static final int checkboxStyle;

	public static final int checkedTextViewStyle = 2130903162;

	public static final int closeIcon = 2130903182;

	public static final int closeItemLayout = 2130903189;

	public static final int collapseContentDescription = 2130903190;

	public static final int collapseIcon = 2130903191;

	public static final int color = 2130903194;

	/**
	 * The color fields run through 2130903194 to 2130903206 with only 2130903204 left out, inline
	 * and block-assigned values alternating within the run.
	 */
	public static final int colorAccent;

	public static final int colorBackgroundFloating = 2130903196;

	public static final int colorButtonNormal;

	public static final int colorControlActivated;

	public static final int colorControlHighlight;

	public static final int colorControlNormal;

	public static final int colorError = 2130903201;

	public static final int colorPrimary;

	public static final int colorPrimaryDark = 2130903203;

	public static final int colorSwitchThumbNormal;

	public static final int commitIcon = 2130903206;

	public static final int contentDescription = 2130903210;

	public static final int contentInsetEnd = 2130903211;

	public static final int contentInsetEndWithActions = 2130903212;

	public static final int contentInsetLeft = 2130903213;

	public static final int contentInsetRight = 2130903214;

	public static final int contentInsetStart = 2130903215;

	public static final int contentInsetStartWithNavigation = 2130903216;

	public static final int controlBackground = 2130903223;

	public static final int customNavigationLayout = 2130903231;

	public static final int defaultQueryHint = 2130903235;

	public static final int dialogCornerRadius = 2130903238;

	public static final int dialogPreferredPadding = 2130903239;

	public static final int dialogTheme;

	public static final int displayOptions = 2130903241;

	public static final int divider = 2130903242;

	public static final int dividerHorizontal = 2130903243;

	public static final int dividerPadding = 2130903244;

	public static final int dividerVertical = 2130903245;

	public static final int drawableBottomCompat = 2130903246;

	public static final int drawableEndCompat = 2130903247;

	public static final int drawableLeftCompat = 2130903248;

	public static final int drawableRightCompat = 2130903249;

	public static final int drawableSize = 2130903250;

	public static final int drawableStartCompat = 2130903251;

	public static final int drawableTint = 2130903252;

	public static final int drawableTintMode = 2130903253;

	public static final int drawableTopCompat = 2130903254;

	public static final int drawerArrowStyle;

	/**
	 * Sorts before dropdownListPreferredItemHeight (2130903256 against 2130903257) because capital
	 * 'D' has a lower character code than small 'd'.
	 */
	public static final int dropDownListViewStyle;

	public static final int dropdownListPreferredItemHeight = 2130903257;

	public static final int editTextBackground = 2130903258;

	public static final int editTextColor = 2130903259;

	/**
	 * Assigned 2130903260 in the static block, between editTextColor (2130903259) and elevation
	 * (2130903261).
	 */
	public static final int editTextStyle;

	public static final int elevation = 2130903261;

	public static final int expandActivityOverflowButtonDrawable = 2130903269;

	public static final int firstBaselineToTopHeight = 2130903291;

	public static final int font = 2130903293;

	public static final int fontFamily = 2130903294;

	public static final int fontProviderAuthority = 2130903295;

	public static final int fontProviderCerts = 2130903296;

	public static final int fontProviderFetchStrategy = 2130903297;

	public static final int fontProviderFetchTimeout = 2130903298;

	public static final int fontProviderPackage = 2130903299;

	public static final int fontProviderQuery = 2130903300;

	public static final int fontStyle = 2130903301;

	public static final int fontVariationSettings = 2130903302;

	public static final int fontWeight = 2130903303;

	public static final int gapBetweenBars = 2130903305;

	public static final int goIcon = 2130903306;

	public static final int height = 2130903309;

	public static final int hideOnContentScroll = 2130903314;

	public static final int homeAsUpIndicator = 2130903321;

	public static final int homeLayout = 2130903322;

	public static final int icon = 2130903324;

	public static final int iconTint = 2130903331;

	public static final int iconTintMode = 2130903332;

	public static final int iconifiedByDefault = 2130903333;

	public static final int imageButtonStyle;

	public static final int indeterminateProgressStyle = 2130903335;

	public static final int initialActivityCount = 2130903336;

	public static final int isLightTheme = 2130903339;

	public static final int itemPadding = 2130903346;

	public static final int lastBaselineToBottomHeight = 2130903355;

	public static final int layout = 2130903357;

	/**
	 * layout holds 2130903357 and this holds 2130903420, the widest gap in the sequence, so no
	 * field holds a value in between.
	 */
	public static final int lineHeight = 2130903420;

	public static final int listChoiceBackgroundIndicator = 2130903422;

	public static final int listChoiceIndicatorMultipleAnimated = 2130903423;

	public static final int listChoiceIndicatorSingleAnimated = 2130903424;

	public static final int listDividerAlertDialog = 2130903425;

	public static final int listItemLayout = 2130903426;

	public static final int listLayout = 2130903427;

	public static final int listMenuViewStyle;

	public static final int listPopupWindowStyle;

	public static final int listPreferredItemHeight = 2130903430;

	public static final int listPreferredItemHeightLarge = 2130903431;

	public static final int listPreferredItemHeightSmall = 2130903432;

	public static final int listPreferredItemPaddingEnd = 2130903433;

	public static final int listPreferredItemPaddingLeft = 2130903434;

	public static final int listPreferredItemPaddingRight = 2130903435;

	public static final int listPreferredItemPaddingStart = 2130903436;

	public static final int logo = 2130903437;

	public static final int logoDescription = 2130903438;

	public static final int maxButtonHeight = 2130903443;

	public static final int measureWithLargestChild = 2130903445;

	public static final int menu = 2130903446;

	public static final int multiChoiceItemLayout = 2130903448;

	public static final int navigationContentDescription = 2130903450;

	public static final int navigationIcon = 2130903451;

	public static final int navigationMode = 2130903452;

	public static final int numericModifiers = 2130903455;

	public static final int overlapAnchor = 2130903456;

	public static final int paddingBottomNoButtons = 2130903457;

	public static final int paddingEnd = 2130903458;

	public static final int paddingStart = 2130903459;

	public static final int paddingTopNoTitle = 2130903460;

	public static final int panelBackground = 2130903461;

	/**
	 * Because its value comes from the static block, a switch cannot use panelMenuListTheme as a
	 * case label, though panelBackground (2130903461) and panelMenuListWidth (2130903463) can be
	 * used.
	 */
	public static final int panelMenuListTheme;

	public static final int panelMenuListWidth = 2130903463;

	public static final int popupMenuStyle = 2130903476;

	public static final int popupTheme = 2130903477;

	public static final int popupWindowStyle = 2130903478;

	public static final int preserveIconSpacing = 2130903479;

	public static final int progressBarPadding = 2130903482;

	public static final int progressBarStyle = 2130903483;

	public static final int queryBackground = 2130903484;

	public static final int queryHint = 2130903485;

	public static final int radioButtonStyle;

	public static final int ratingBarStyle;

	public static final int ratingBarStyleIndicator = 2130903488;

	public static final int ratingBarStyleSmall = 2130903489;

	public static final int searchHintIcon = 2130903506;

	public static final int searchIcon = 2130903507;

	public static final int searchViewStyle;

	public static final int seekBarStyle;

	public static final int selectableItemBackground = 2130903510;

	public static final int selectableItemBackgroundBorderless = 2130903511;

	public static final int showAsAction = 2130903512;

	public static final int showDividers = 2130903513;

	public static final int showText = 2130903516;

	public static final int showTitle = 2130903517;

	public static final int singleChoiceItemLayout = 2130903522;

	public static final int spinBars = 2130903528;

	public static final int spinnerDropDownItemStyle = 2130903529;

	/**
	 * spinnerStyle takes 2130903530 and the next field, splitTrack, holds 2130903534, leaving
	 * 2130903531 to 2130903533 unassigned.
	 */
	public static final int spinnerStyle;

	public static final int splitTrack = 2130903534;

	public static final int srcCompat = 2130903535;

	public static final int state_above_anchor = 2130903538;

	public static final int subMenuArrow = 2130903547;

	public static final int submitBackground = 2130903548;

	public static final int subtitle = 2130903549;

	public static final int subtitleTextAppearance = 2130903550;

	public static final int subtitleTextColor = 2130903551;

	public static final int subtitleTextStyle = 2130903552;

	public static final int suggestionRowLayout = 2130903553;

	public static final int switchMinWidth = 2130903555;

	public static final int switchPadding = 2130903556;

	public static final int switchStyle;

	public static final int switchTextAppearance = 2130903558;

	public static final int textAllCaps = 2130903585;

	public static final int textAppearanceLargePopupMenu = 2130903596;

	public static final int textAppearanceListItem = 2130903597;

	public static final int textAppearanceListItemSecondary = 2130903598;

	public static final int textAppearanceListItemSmall = 2130903599;

	public static final int textAppearancePopupMenuHeader = 2130903601;

	public static final int textAppearanceSearchResultSubtitle = 2130903602;

	public static final int textAppearanceSearchResultTitle = 2130903603;

	public static final int textAppearanceSmallPopupMenu = 2130903604;

	public static final int textColorAlertDialogListItem = 2130903607;

	/**
	 * Gets 2130903608 from the static block; textLocale then jumps to 2130903611, skipping
	 * 2130903609 and 2130903610.
	 */
	public static final int textColorSearchUrl;

	public static final int textLocale = 2130903611;

	public static final int theme = 2130903613;

	public static final int thickness = 2130903614;

	public static final int thumbTextPadding = 2130903616;

	public static final int thumbTint = 2130903617;

	public static final int thumbTintMode = 2130903618;

	public static final int tickMark = 2130903619;

	public static final int tickMarkTint = 2130903620;

	public static final int tickMarkTintMode = 2130903621;

	public static final int tint = 2130903623;

	public static final int tintMode = 2130903624;

	public static final int title = 2130903625;

	public static final int titleMargin = 2130903627;

	public static final int titleMarginBottom = 2130903628;

	public static final int titleMarginEnd = 2130903629;

	public static final int titleMarginStart = 2130903630;

	public static final int titleMarginTop = 2130903631;

	public static final int titleMargins = 2130903632;

	public static final int titleTextAppearance = 2130903633;

	public static final int titleTextColor = 2130903634;

	public static final int titleTextStyle = 2130903635;

	/**
	 * This field and toolbarStyle take the consecutive values 2130903637 and 2130903638 from the
	 * static block, and the inline value of tooltipForegroundColor then continues at 2130903639.
	 */
	public static final int toolbarNavigationButtonStyle;

	public static final int toolbarStyle;

	public static final int tooltipForegroundColor = 2130903639;

	public static final int tooltipFrameBackground = 2130903640;

	public static final int tooltipText = 2130903641;

	public static final int track = 2130903643;

	public static final int trackTint = 2130903644;

	public static final int trackTintMode = 2130903645;

	public static final int ttcIndex = 2130903646;

	public static final int viewInflaterClass = 2130903653;

	public static final int voiceIcon = 2130903654;

	public static final int windowActionBar = 2130903655;

	public static final int windowActionBarOverlay = 2130903656;

	public static final int windowActionModeOverlay = 2130903657;

	public static final int windowFixedHeightMajor = 2130903658;

	public static final int windowFixedHeightMinor = 2130903659;

	public static final int windowFixedWidthMajor = 2130903660;

	public static final int windowFixedWidthMinor = 2130903661;

	public static final int windowMinWidthMajor = 2130903662;

	public static final int windowMinWidthMinor = 2130903663;

	/**
	 * The highest value, 2130903664, closing an unbroken inline run that starts at windowActionBar
	 * (2130903655).
	 */
	public static final int windowNoTitle = 2130903664;

	static {
		// Runs once when the class is initialized, before any of these fields can be read; each
		// line fills a field declared above without an initializer, and leaving one out would
		// leave a blank final unassigned, which Java rejects.
		actionBarPopupTheme = 2130903043;
		actionBarSize = 2130903044;
		actionBarStyle = 2130903046;
		actionBarTabBarStyle = 2130903047;
		actionBarTabStyle = 2130903048;
		actionBarTabTextStyle = 2130903049;
		actionBarTheme = 2130903050;
		actionBarWidgetTheme = 2130903051;
		actionDropDownStyle = 2130903053;
		actionModePopupWindowStyle = 2130903064;
		actionModeStyle = 2130903068;
		actionOverflowButtonStyle = 2130903070;
		actionOverflowMenuStyle = 2130903071;
		alertDialogCenterButtons = 2130903081;
		alertDialogStyle = 2130903082;
		alertDialogTheme = 2130903083;
		autoCompleteTextViewStyle = 2130903096;
		buttonStyle = 2130903143;
		checkboxStyle = 2130903157;
		colorAccent = 2130903195;
		colorButtonNormal = 2130903197;
		colorControlActivated = 2130903198;
		colorControlHighlight = 2130903199;
		colorControlNormal = 2130903200;
		colorPrimary = 2130903202;
		colorSwitchThumbNormal = 2130903205;
		// The assignments keep the same rising order as the declarations, so dialogTheme at
		// 2130903240 comes after colorSwitchThumbNormal at 2130903205 and before drawerArrowStyle
		// at 2130903255.
		dialogTheme = 2130903240;
		drawerArrowStyle = 2130903255;
		dropDownListViewStyle = 2130903256;
		editTextStyle = 2130903260;
		imageButtonStyle = 2130903334;
		listMenuViewStyle = 2130903428;
		listPopupWindowStyle = 2130903429;
		panelMenuListTheme = 2130903462;
		radioButtonStyle = 2130903486;
		ratingBarStyle = 2130903487;
		searchViewStyle = 2130903508;
		seekBarStyle = 2130903509;
		spinnerStyle = 2130903530;
		switchStyle = 2130903557;
		textColorSearchUrl = 2130903608;
		toolbarNavigationButtonStyle = 2130903637;
		// The last assignment; once the block ends, every blank final holds its value and keeps it
		// for as long as the class stays loaded.
		toolbarStyle = 2130903638;
	}
}
