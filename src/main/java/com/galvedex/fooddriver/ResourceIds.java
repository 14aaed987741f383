/*
 * Holds a fixed table of 678 named int identifiers, running from 0x7f0a0000 to 0x7f0a02a5, for
 * other code to compare against or pass around by name. Some fields are compile-time constants
 * given their value where they are declared. The rest are blank finals that receive their numbers
 * in the static block at the end of the class. The declarations are sorted by name, and the values
 * follow the same order: each field holds the number after the previous one, so the table has no
 * gaps and no repeats. There are no methods and no mutable state, so the only ordering rule is
 * that the static block runs before any blank final is read, and class initialization guarantees
 * that.
 */
package com.galvedex.fooddriver;

/**
 * Declared final so it cannot be subclassed, and every member is static, so callers read values as
 * ResourceIds.name without an instance. Two kinds of field share one alphabetical list. Those
 * written as name=value are constant variables, and javac copies their values into each caller at
 * compile time. Those written as name; are assigned only in the static block and are read from
 * this class at run time. Anyone adding or renumbering an entry must keep both its alphabetical
 * place and the consecutive numbering, because name order and value order match throughout.
 */
public final class ResourceIds {
	/**
	 * The uppercase names come first because the list is sorted by character code, and every
	 * capital letter is below every lowercase letter. This run starts at 0x7f0a0000 with AFRIKAANS
	 * and ends at 0x7f0a004b with VOIP, 76 entries in all.
	 */
	public static final int AFRIKAANS=0x7f0a0000;
	public static final int ALT=0x7f0a0001;
	public static final int ARABIC=0x7f0a0002;
	public static final int BENGALI=0x7f0a0003;
	public static final int BOTTOM_END=0x7f0a0004;
	public static final int BOTTOM_START=0x7f0a0005;
	public static final int CENTER=0x7f0a0006;
	public static final int CHINESE_SIMPLIFIED=0x7f0a0007;
	public static final int CHINESE_TRADITIONAL=0x7f0a0008;
	/**
	 * Names are compared character by character. CTRL (0x7f0a0009) lands after CHINESE_TRADITIONAL
	 * because T is above H at the second character, and before CZECH because T is below Z there.
	 */
	public static final int CTRL=0x7f0a0009;
	public static final int CZECH=0x7f0a000a;
	public static final int DANISH=0x7f0a000b;
	public static final int DUTCH=0x7f0a000c;
	public static final int ENGLISH=0x7f0a000d;
	public static final int FARSI=0x7f0a000e;
	/**
	 * A name that is a prefix of another sorts first. So FIXED_LINE takes 0x7f0a000f and
	 * FIXED_LINE_OR_MOBILE takes the next value, 0x7f0a0010; the characters after the shared
	 * prefix only matter once that prefix runs out.
	 */
	public static final int FIXED_LINE=0x7f0a000f;
	public static final int FIXED_LINE_OR_MOBILE=0x7f0a0010;
	public static final int FRENCH=0x7f0a0011;
	public static final int FUNCTION=0x7f0a0012;
	public static final int GERMAN=0x7f0a0013;
	public static final int GREEK=0x7f0a0014;
	public static final int GUJARATI=0x7f0a0015;
	public static final int HEBREW=0x7f0a0016;
	public static final int HINDI=0x7f0a0017;
	public static final int INDONESIA=0x7f0a0018;
	public static final int ITALIAN=0x7f0a0019;
	public static final int JAPANESE=0x7f0a001a;
	public static final int KAZAKH=0x7f0a001b;
	public static final int KOREAN=0x7f0a001c;
	public static final int LEFT=0x7f0a001d;
	/**
	 * The five LOCALE_ names follow the same rule. LOCALE_NETWORK (0x7f0a001e) precedes
	 * LOCALE_NETWORK_SIM (0x7f0a001f) because it is its prefix, and LOCALE_ONLY (0x7f0a0020) comes
	 * after both because O is above N. The NETWORK_ and SIM_ groups further down are laid out the
	 * same way, so inserting a new combination shifts every later value by one.
	 */
	public static final int LOCALE_NETWORK=0x7f0a001e;
	public static final int LOCALE_NETWORK_SIM=0x7f0a001f;
	public static final int LOCALE_ONLY=0x7f0a0020;
	public static final int LOCALE_SIM=0x7f0a0021;
	public static final int LOCALE_SIM_NETWORK=0x7f0a0022;
	public static final int MARATHI=0x7f0a0023;
	public static final int META=0x7f0a0024;
	public static final int MOBILE=0x7f0a0025;
	public static final int NETWORK_LOCALE=0x7f0a0026;
	public static final int NETWORK_LOCALE_SIM=0x7f0a0027;
	public static final int NETWORK_ONLY=0x7f0a0028;
	public static final int NETWORK_SIM=0x7f0a0029;
	public static final int NETWORK_SIM_LOCALE=0x7f0a002a;
	public static final int PAGER=0x7f0a002b;
	public static final int PERSONAL_NUMBER=0x7f0a002c;
	public static final int POLISH=0x7f0a002d;
	public static final int PORTUGUESE=0x7f0a002e;
	public static final int PREMIUM_RATE=0x7f0a002f;
	public static final int PUNJABI=0x7f0a0030;
	public static final int RIGHT=0x7f0a0031;
	public static final int RUSSIAN=0x7f0a0032;
	public static final int SHARED_COST=0x7f0a0033;
	public static final int SHIFT=0x7f0a0034;
	public static final int SIM_LOCALE=0x7f0a0035;
	public static final int SIM_LOCALE_NETWORK=0x7f0a0036;
	public static final int SIM_NETWORK=0x7f0a0037;
	public static final int SIM_NETWORK_LOCALE=0x7f0a0038;
	public static final int SIM_ONLY=0x7f0a0039;
	public static final int SLOVAK=0x7f0a003a;
	public static final int SLOVENIAN=0x7f0a003b;
	public static final int SPANISH=0x7f0a003c;
	public static final int SWEDISH=0x7f0a003d;
	public static final int SYM=0x7f0a003e;
	public static final int TAGALOG=0x7f0a003f;
	public static final int TOLL_FREE=0x7f0a0040;
	public static final int TOP_END=0x7f0a0041;
	public static final int TOP_START=0x7f0a0042;
	public static final int TURKISH=0x7f0a0043;
	public static final int UAN=0x7f0a0044;
	public static final int UKRAINIAN=0x7f0a0045;
	public static final int UNKNOWN=0x7f0a0046;
	public static final int URDU=0x7f0a0047;
	public static final int UZBEK=0x7f0a0048;
	public static final int VIETNAMESE=0x7f0a0049;
	public static final int VOICEMAIL=0x7f0a004a;
	public static final int VOIP=0x7f0a004b;
	/**
	 * Lowercase names begin here at 0x7f0a004c, right after VOIP, because lowercase letters sort
	 * above all capitals. This is the one point where the list crosses from capitals to lowercase,
	 * and the numbering carries straight on without restarting.
	 */
	public static final int accessibility_action_clickable_span=0x7f0a004c;
	/**
	 * The numbered suffixes are sorted as text, not as numbers. accessibility_custom_action_1 is
	 * 0x7f0a004e, _10 through _19 follow it at 0x7f0a004f to 0x7f0a0058, and _2 only arrives at
	 * 0x7f0a0059. Code that wants the id for action n therefore cannot compute it as a base plus
	 * n; it has to name the field or map n to it explicitly.
	 */
	public static final int accessibility_custom_action_0=0x7f0a004d;
	public static final int accessibility_custom_action_1=0x7f0a004e;
	public static final int accessibility_custom_action_10=0x7f0a004f;
	public static final int accessibility_custom_action_11=0x7f0a0050;
	public static final int accessibility_custom_action_12=0x7f0a0051;
	public static final int accessibility_custom_action_13=0x7f0a0052;
	public static final int accessibility_custom_action_14=0x7f0a0053;
	public static final int accessibility_custom_action_15=0x7f0a0054;
	public static final int accessibility_custom_action_16=0x7f0a0055;
	public static final int accessibility_custom_action_17=0x7f0a0056;
	public static final int accessibility_custom_action_18=0x7f0a0057;
	public static final int accessibility_custom_action_19=0x7f0a0058;
	public static final int accessibility_custom_action_2=0x7f0a0059;
	public static final int accessibility_custom_action_20=0x7f0a005a;
	public static final int accessibility_custom_action_21=0x7f0a005b;
	public static final int accessibility_custom_action_22=0x7f0a005c;
	public static final int accessibility_custom_action_23=0x7f0a005d;
	public static final int accessibility_custom_action_24=0x7f0a005e;
	public static final int accessibility_custom_action_25=0x7f0a005f;
	public static final int accessibility_custom_action_26=0x7f0a0060;
	public static final int accessibility_custom_action_27=0x7f0a0061;
	public static final int accessibility_custom_action_28=0x7f0a0062;
	public static final int accessibility_custom_action_29=0x7f0a0063;
	public static final int accessibility_custom_action_3=0x7f0a0064;
	public static final int accessibility_custom_action_30=0x7f0a0065;
	public static final int accessibility_custom_action_31=0x7f0a0066;
	public static final int accessibility_custom_action_4=0x7f0a0067;
	public static final int accessibility_custom_action_5=0x7f0a0068;
	public static final int accessibility_custom_action_6=0x7f0a0069;
	public static final int accessibility_custom_action_7=0x7f0a006a;
	public static final int accessibility_custom_action_8=0x7f0a006b;
	public static final int accessibility_custom_action_9=0x7f0a006c;
	/**
	 * This is the first field written without a value. As a blank final it must be assigned
	 * exactly once, and the static block gives it 0x7f0a006d, the number between
	 * accessibility_custom_action_9 and action_bar. Because it is not a constant variable, a
	 * switch statement cannot use it as a case label. Reading it from another class makes that
	 * class load and initialize ResourceIds first.
	 */
	public static final int accountNumberView;
	/**
	 * The action_ entries through activity_chooser_view_content are all constants, from 0x7f0a006e
	 * to 0x7f0a0080. They may be used in switch labels, and their values are copied into callers
	 * when those callers are compiled, so changing one of these numbers means recompiling every
	 * class that mentions it.
	 */
	public static final int action_bar=0x7f0a006e;
	public static final int action_bar_activity_content=0x7f0a006f;
	public static final int action_bar_container=0x7f0a0070;
	public static final int action_bar_root=0x7f0a0071;
	public static final int action_bar_spinner=0x7f0a0072;
	public static final int action_bar_subtitle=0x7f0a0073;
	public static final int action_bar_title=0x7f0a0074;
	public static final int action_container=0x7f0a0075;
	public static final int action_context_bar=0x7f0a0076;
	public static final int action_divider=0x7f0a0077;
	public static final int action_image=0x7f0a0078;
	public static final int action_menu_divider=0x7f0a0079;
	public static final int action_menu_presenter=0x7f0a007a;
	public static final int action_mode_bar=0x7f0a007b;
	public static final int action_mode_bar_stub=0x7f0a007c;
	public static final int action_mode_close_button=0x7f0a007d;
	public static final int action_text=0x7f0a007e;
	public static final int actions=0x7f0a007f;
	public static final int activity_chooser_view_content=0x7f0a0080;
	public static final int add=0x7f0a0081;
	public static final int adjust_height=0x7f0a0082;
	public static final int adjust_width=0x7f0a0083;
	public static final int alertTitle=0x7f0a0084;
	public static final int all=0x7f0a0085;
	public static final int always=0x7f0a0086;
	public static final int amu_text=0x7f0a0087;
	public static final int async=0x7f0a0088;
	public static final int auto=0x7f0a0089;
	/**
	 * autoAcceptSwitch and bankNameView receive 0x7f0a008a and 0x7f0a008b in the static block.
	 * These fill the two values between auto (0x7f0a0089) and barrier (0x7f0a008c): their names
	 * fix their place in the sequence even though their values are written far below.
	 */
	public static final int autoAcceptSwitch;
	public static final int bankNameView;
	public static final int barrier=0x7f0a008c;
	public static final int barrierCustomerDetails=0x7f0a008d;
	public static final int barrierCustomerDetailsEnd=0x7f0a008e;
	public static final int barrierEnd=0x7f0a008f;
	public static final int beginning=0x7f0a0090;
	public static final int blocking=0x7f0a0091;
	public static final int bottom=0x7f0a0092;
	/**
	 * The three bottom entries here are blank finals set to 0x7f0a0093, 0x7f0a0094 and 0x7f0a0095,
	 * while bottomView beside them is a constant at 0x7f0a0096. Whether a field is written with a
	 * value or not has no effect on where it sits in the numbering.
	 */
	public static final int bottomDivider;
	public static final int bottomLine;
	public static final int bottomNavigationView;
	public static final int bottomView=0x7f0a0096;
	/**
	 * Most btn entries are blank finals. A handful are written as constants: btnAppInfo, btnFaq,
	 * btnFeedback, btnNextEarning, btnNotification, btnPickOrder, btnPreviousEarning and
	 * btnReferFriend. The whole run covers 0x7f0a0097 to 0x7f0a00c0 without a gap. A single switch
	 * over several of these can only use the constant ones as labels; the others need if and else
	 * comparisons.
	 */
	public static final int btnAppInfo=0x7f0a0097;
	public static final int btnApply;
	public static final int btnBack;
	public static final int btnCallRestaurant;
	public static final int btnCancel;
	public static final int btnChangeLanguage;
	public static final int btnChangePassword;
	public static final int btnClose;
	public static final int btnCollectCash;
	public static final int btnComplete;
	public static final int btnContactUs;
	public static final int btnDeliverOrder;
	public static final int btnDepositCash;
	public static final int btnError;
	/**
	 * btnFaq is a constant, so case ResourceIds.btnFaq: compiles and matches 0x7f0a00a5. By
	 * contrast, case ResourceIds.btnError: would be rejected, even though btnError holds
	 * 0x7f0a00a4, one less, once the static block has run.
	 */
	public static final int btnFaq=0x7f0a00a5;
	public static final int btnFeedback=0x7f0a00a6;
	public static final int btnForgotPassword;
	public static final int btnHelp;
	public static final int btnLoginHistory;
	public static final int btnLogout;
	public static final int btnMap;
	public static final int btnNavigate;
	public static final int btnNext;
	public static final int btnNextEarning=0x7f0a00ae;
	public static final int btnNotification=0x7f0a00af;
	public static final int btnOkay;
	public static final int btnOrderDetails;
	public static final int btnPastTrips;
	public static final int btnPickOrder=0x7f0a00b3;
	public static final int btnPrevious;
	public static final int btnPreviousEarning=0x7f0a00b5;
	public static final int btnPrivacyPolicy;
	public static final int btnReferFriend=0x7f0a00b7;
	public static final int btnResendCode;
	public static final int btnResetPassword;
	public static final int btnSubmit;
	public static final int btnTermsAndConditions;
	public static final int btnTransactions;
	public static final int btnTurnOn;
	public static final int btnUpdatePicture;
	public static final int btnViewAll;
	public static final int btnViewProfile;
	/**
	 * buttonPanel sorts after every btn name because u is above t at the second character. That
	 * puts it at 0x7f0a00c1, one past btnViewProfile at 0x7f0a00c0.
	 */
	public static final int buttonPanel=0x7f0a00c1;
	public static final int cancel_button=0x7f0a00c2;
	/**
	 * A blank final given 0x7f0a00c3 in the static block, between cancel_button (0x7f0a00c2) and
	 * center (0x7f0a00c4).
	 */
	public static final int cbPickOrder;
	public static final int center=0x7f0a00c4;
	public static final int center_horizontal=0x7f0a00c5;
	public static final int center_vertical=0x7f0a00c6;
	public static final int chains=0x7f0a00c7;
	public static final int checkbox=0x7f0a00c8;
	public static final int checked=0x7f0a00c9;
	public static final int chip=0x7f0a00ca;
	/**
	 * chip, chip1, chip2, chip3 and chip_group run from 0x7f0a00ca to 0x7f0a00ce. Digits sort
	 * below the underscore, so chip_group comes after chip3 rather than before chip1.
	 */
	public static final int chip1=0x7f0a00cb;
	public static final int chip2=0x7f0a00cc;
	public static final int chip3=0x7f0a00cd;
	public static final int chip_group=0x7f0a00ce;
	public static final int chronometer=0x7f0a00cf;
	/**
	 * circularProgress, clRoot and clSwitch are blank finals at 0x7f0a00d0 to 0x7f0a00d2. clRoot
	 * and clSwitch sort before the constant clamp (0x7f0a00d3) because capital R and S are below
	 * lowercase a.
	 */
	public static final int circularProgress;
	public static final int clRoot;
	public static final int clSwitch;
	public static final int clamp=0x7f0a00d3;
	public static final int clear_text=0x7f0a00d4;
	public static final int clip_horizontal=0x7f0a00d5;
	public static final int clip_vertical=0x7f0a00d6;
	public static final int collapseActionView=0x7f0a00d7;
	public static final int color=0x7f0a00d8;
	public static final int confirm_button=0x7f0a00d9;
	public static final int connectionErrorView;
	public static final int container=0x7f0a00db;
	public static final int content=0x7f0a00dc;
	public static final int contentPanel=0x7f0a00dd;
	public static final int coordinator=0x7f0a00de;
	public static final int countryCodeHolder=0x7f0a00df;
	public static final int countryCodePicker;
	public static final int custom=0x7f0a00e1;
	public static final int customPanel=0x7f0a00e2;
	public static final int cut=0x7f0a00e3;
	/**
	 * cvPickup is a blank final at 0x7f0a00e4 and cvRoot is a constant at 0x7f0a00e5. These two
	 * similarly named fields are one value apart, but only cvRoot may be used as a switch label.
	 */
	public static final int cvPickup;
	public static final int cvRoot=0x7f0a00e5;
	public static final int dark=0x7f0a00e6;
	public static final int date_picker_actions=0x7f0a00e7;
	public static final int decor_content_parent=0x7f0a00e8;
	public static final int default_activity_button=0x7f0a00e9;
	public static final int design_bottom_sheet=0x7f0a00ea;
	public static final int design_menu_item_action_area=0x7f0a00eb;
	public static final int design_menu_item_action_area_stub=0x7f0a00ec;
	public static final int design_menu_item_text=0x7f0a00ed;
	public static final int design_navigation_view=0x7f0a00ee;
	public static final int dialog_button=0x7f0a00ef;
	public static final int dimensions=0x7f0a00f0;
	public static final int direct=0x7f0a00f1;
	public static final int disableHome=0x7f0a00f2;
	/**
	 * Among the divider entries, dividerAboveAddress, dividerCustomerDetails and dividerTop are
	 * blank finals (0x7f0a00f3, 0x7f0a00f6, 0x7f0a00fa), and the other four are constants. They
	 * interleave in one sequence, so the kind of each field has to be checked one by one rather
	 * than inferred from its prefix.
	 */
	public static final int dividerAboveAddress;
	public static final int dividerBelowEarningDetails=0x7f0a00f4;
	public static final int dividerBottom=0x7f0a00f5;
	public static final int dividerCustomerDetails;
	public static final int dividerDutyStatus=0x7f0a00f7;
	public static final int dividerTermsAndPrivacyPolicy=0x7f0a00f8;
	public static final int dividerToolbar=0x7f0a00f9;
	public static final int dividerTop;
	public static final int drop=0x7f0a00fb;
	public static final int dropdown_menu=0x7f0a00fc;
	public static final int editText_search=0x7f0a00fd;
	public static final int edit_query=0x7f0a00fe;
	/**
	 * The four blank finals from emailAddressView to emergencyContactRelationshipView take
	 * 0x7f0a00ff through 0x7f0a0102, and emptyView resumes the constants at 0x7f0a0103. Capitals
	 * inside the names decide the order: emergencyContactMobileNumberView precedes
	 * emergencyContactNameView because M is below N.
	 */
	public static final int emailAddressView;
	public static final int emergencyContactMobileNumberView;
	public static final int emergencyContactNameView;
	public static final int emergencyContactRelationshipView;
	public static final int emptyView=0x7f0a0103;
	public static final int end=0x7f0a0104;
	public static final int enterAlways=0x7f0a0105;
	public static final int enterAlwaysCollapsed=0x7f0a0106;
	/**
	 * All five et entries are blank finals, 0x7f0a0107 to 0x7f0a010b. They are ordered New, Old,
	 * Password, Phone, Verification by their first differing character.
	 */
	public static final int etNewPassword;
	public static final int etOldPassword;
	public static final int etPassword;
	public static final int etPhoneNumber;
	public static final int etVerificationCode;
	public static final int exitUntilCollapsed=0x7f0a010c;
	public static final int expand_activities_button=0x7f0a010d;
	public static final int expanded_menu=0x7f0a010e;
	/**
	 * All six fab entries are blank finals, 0x7f0a010f to 0x7f0a0114. fade follows at 0x7f0a0115
	 * because b is below d at the third character, so every fab name sorts ahead of it.
	 */
	public static final int fabCalendar;
	public static final int fabCallCustomer;
	public static final int fabCallRestaurant;
	public static final int fabCenterMap;
	public static final int fabLogin;
	public static final int fabReset;
	public static final int fade=0x7f0a0115;
	public static final int fastscroll=0x7f0a0116;
	public static final int fill=0x7f0a0117;
	public static final int fill_horizontal=0x7f0a0118;
	public static final int fill_vertical=0x7f0a0119;
	public static final int filled=0x7f0a011a;
	public static final int fitToContents=0x7f0a011b;
	public static final int fixed=0x7f0a011c;
	/**
	 * flMainContainer through flSuggestion are constants from 0x7f0a011d to 0x7f0a0120. floating
	 * follows at 0x7f0a0121 because every capital after fl sorts below the lowercase o.
	 */
	public static final int flMainContainer=0x7f0a011d;
	public static final int flRoot=0x7f0a011e;
	public static final int flSlideView=0x7f0a011f;
	public static final int flSuggestion=0x7f0a0120;
	public static final int floating=0x7f0a0121;
	public static final int forever=0x7f0a0122;
	public static final int fragment_container_view_tag=0x7f0a0123;
	/**
	 * A blank final assigned 0x7f0a0124, between fragment_container_view_tag (0x7f0a0123) and
	 * ghost_view (0x7f0a0125).
	 */
	public static final int fullNameView;
	public static final int ghost_view=0x7f0a0125;
	public static final int ghost_view_holder=0x7f0a0126;
	public static final int glide_custom_view_target_tag=0x7f0a0127;
	public static final int gone=0x7f0a0128;
	public static final int group_divider=0x7f0a0129;
	public static final int groups=0x7f0a012a;
	public static final int guidelineEnd=0x7f0a012b;
	public static final int guidelineStart=0x7f0a012c;
	public static final int hideable=0x7f0a012d;
	public static final int home=0x7f0a012e;
	public static final int homeAddressView;
	public static final int homeAsUp=0x7f0a0130;
	public static final int horizontal=0x7f0a0131;
	public static final int hybrid=0x7f0a0132;
	public static final int icon=0x7f0a0133;
	public static final int icon_frame=0x7f0a0134;
	public static final int icon_group=0x7f0a0135;
	public static final int icon_only=0x7f0a0136;
	public static final int ifRoom=0x7f0a0137;
	public static final int image=0x7f0a0138;
	public static final int imageView_arrow=0x7f0a0139;
	public static final int image_flag=0x7f0a013a;
	public static final int img_clear_query=0x7f0a013b;
	public static final int img_dismiss=0x7f0a013c;
	public static final int indicatorView;
	public static final int info=0x7f0a013e;
	public static final int invisible=0x7f0a013f;
	public static final int italic=0x7f0a0140;
	public static final int itemAccount=0x7f0a0141;
	public static final int itemEarnings=0x7f0a0142;
	public static final int itemOrders=0x7f0a0143;
	public static final int item_touch_helper_previous_elevation=0x7f0a0144;
	/**
	 * The iv entries mix the two kinds. ivDeliverOrders, ivEdit, ivError, ivIcon, ivOrdersReady
	 * and ivProfile are blank finals; ivMessage, ivOrderDelivered, ivRatings, ivRestaurant and
	 * ivTotalOrders are constants. ivOrderDelivered (0x7f0a014a) precedes ivOrdersReady
	 * (0x7f0a014b) because capital D is below lowercase s.
	 */
	public static final int ivDeliverOrders;
	public static final int ivEdit;
	public static final int ivError;
	public static final int ivIcon;
	public static final int ivMessage=0x7f0a0149;
	public static final int ivOrderDelivered=0x7f0a014a;
	public static final int ivOrdersReady;
	public static final int ivProfile;
	public static final int ivRatings=0x7f0a014d;
	public static final int ivRestaurant=0x7f0a014e;
	public static final int ivTotalOrders=0x7f0a014f;
	public static final int joinedOnView;
	public static final int labeled=0x7f0a0151;
	public static final int largeLabel=0x7f0a0152;
	public static final int left=0x7f0a0153;
	public static final int light=0x7f0a0154;
	public static final int linToolbar=0x7f0a0155;
	public static final int line1=0x7f0a0156;
	public static final int line3=0x7f0a0157;
	public static final int linear_flag_border=0x7f0a0158;
	public static final int linear_flag_holder=0x7f0a0159;
	public static final int listMode=0x7f0a015a;
	public static final int list_item=0x7f0a015b;
	public static final int llRoot;
	public static final int llToolbar=0x7f0a015d;
	public static final int mapFragment=0x7f0a015e;
	public static final int masked=0x7f0a015f;
	public static final int message=0x7f0a0160;
	public static final int middle=0x7f0a0161;
	public static final int mini=0x7f0a0162;
	public static final int mirror=0x7f0a0163;
	public static final int mobileNumberView;
	/**
	 * The month_ and mtrl_ entries form one unbroken constant run from 0x7f0a0165 to 0x7f0a017f.
	 * Any of them may appear in a switch, and renumbering here would change values already copied
	 * into compiled callers.
	 */
	public static final int month_grid=0x7f0a0165;
	public static final int month_navigation_bar=0x7f0a0166;
	public static final int month_navigation_fragment_toggle=0x7f0a0167;
	public static final int month_navigation_next=0x7f0a0168;
	public static final int month_navigation_previous=0x7f0a0169;
	public static final int month_title=0x7f0a016a;
	public static final int mtrl_calendar_day_selector_frame=0x7f0a016b;
	public static final int mtrl_calendar_days_of_week=0x7f0a016c;
	public static final int mtrl_calendar_frame=0x7f0a016d;
	public static final int mtrl_calendar_main_pane=0x7f0a016e;
	public static final int mtrl_calendar_months=0x7f0a016f;
	public static final int mtrl_calendar_selection_frame=0x7f0a0170;
	public static final int mtrl_calendar_text_input_frame=0x7f0a0171;
	public static final int mtrl_calendar_year_selector_frame=0x7f0a0172;
	public static final int mtrl_card_checked_layer_id=0x7f0a0173;
	public static final int mtrl_child_content_container=0x7f0a0174;
	public static final int mtrl_internal_children_alpha_tag=0x7f0a0175;
	public static final int mtrl_motion_snapshot_view=0x7f0a0176;
	public static final int mtrl_picker_fullscreen=0x7f0a0177;
	public static final int mtrl_picker_header=0x7f0a0178;
	public static final int mtrl_picker_header_selection_text=0x7f0a0179;
	public static final int mtrl_picker_header_title_and_selection=0x7f0a017a;
	public static final int mtrl_picker_header_toggle=0x7f0a017b;
	public static final int mtrl_picker_text_input_date=0x7f0a017c;
	public static final int mtrl_picker_text_input_range_end=0x7f0a017d;
	public static final int mtrl_picker_text_input_range_start=0x7f0a017e;
	public static final int mtrl_picker_title_text=0x7f0a017f;
	public static final int multiply=0x7f0a0180;
	public static final int navigation_header_container=0x7f0a0181;
	public static final int never=0x7f0a0182;
	public static final int noPickupsView;
	public static final int noScroll=0x7f0a0184;
	public static final int none=0x7f0a0185;
	public static final int normal=0x7f0a0186;
	public static final int notification_background=0x7f0a0187;
	public static final int notification_main_column=0x7f0a0188;
	public static final int notification_main_column_container=0x7f0a0189;
	/**
	 * nricView (0x7f0a018a), offlineView (0x7f0a018c) and onlineSwitch (0x7f0a018e) are blank
	 * finals. They alternate with the constants off (0x7f0a018b) and on (0x7f0a018d), so
	 * neighbouring numbers here switch kind at every step.
	 */
	public static final int nricView;
	public static final int off=0x7f0a018b;
	public static final int offlineView;
	public static final int on=0x7f0a018d;
	public static final int onlineSwitch;
	public static final int outline=0x7f0a018f;
	public static final int packed=0x7f0a0190;
	public static final int parallax=0x7f0a0191;
	public static final int parent=0x7f0a0192;
	public static final int parentPanel=0x7f0a0193;
	public static final int parent_matrix=0x7f0a0194;
	public static final int passwordView;
	public static final int password_toggle=0x7f0a0196;
	public static final int peekHeight=0x7f0a0197;
	public static final int percent=0x7f0a0198;
	public static final int pin=0x7f0a0199;
	public static final int preferenceDivider=0x7f0a019a;
	public static final int progress=0x7f0a019b;
	/**
	 * Plain progress comes first at 0x7f0a019b because it is a prefix of both names that follow.
	 * Capital B sorts below the underscore, so progressBar takes 0x7f0a019c, ahead of
	 * progress_circular at 0x7f0a019d.
	 */
	public static final int progressBar;
	public static final int progress_circular=0x7f0a019d;
	public static final int progress_horizontal=0x7f0a019e;
	public static final int radio=0x7f0a019f;
	public static final int ratingBar;
	public static final int recycler_countryDialog=0x7f0a01a1;
	public static final int recycler_view=0x7f0a01a2;
	public static final int repeat=0x7f0a01a3;
	public static final int right=0x7f0a01a4;
	public static final int right_icon=0x7f0a01a5;
	public static final int right_side=0x7f0a01a6;
	public static final int rlClickConsumer=0x7f0a01a7;
	public static final int rlRatings=0x7f0a01a8;
	public static final int rlRoot=0x7f0a01a9;
	public static final int rlSlideView;
	public static final int rlTotalOrders=0x7f0a01ab;
	public static final int rl_holder=0x7f0a01ac;
	public static final int rl_query_holder=0x7f0a01ad;
	public static final int rl_title=0x7f0a01ae;
	public static final int rounded=0x7f0a01af;
	public static final int row_index_key=0x7f0a01b0;
	/**
	 * In this run only rvEarningDetails (0x7f0a01b1) and rvMessages (0x7f0a01b5) are constants.
	 * The other twelve rv entries are blank finals filled in from 0x7f0a01b2 to 0x7f0a01be.
	 * rvEarningDetails sorts before rvEarnings because D is below s.
	 */
	public static final int rvEarningDetails=0x7f0a01b1;
	public static final int rvEarnings;
	public static final int rvLanguages;
	public static final int rvLoginHistory;
	public static final int rvMessages=0x7f0a01b5;
	public static final int rvOptions;
	public static final int rvOrderAcceptance;
	public static final int rvOrderDetails;
	public static final int rvOrders;
	public static final int rvPickupDetails;
	public static final int rvPickups;
	public static final int rvRating;
	public static final int rvTransactions;
	public static final int rvTrips;
	public static final int satellite=0x7f0a01bf;
	public static final int save_non_transition_alpha=0x7f0a01c0;
	public static final int save_overlay_view=0x7f0a01c1;
	public static final int scale=0x7f0a01c2;
	public static final int scale_down=0x7f0a01c3;
	public static final int screen=0x7f0a01c4;
	public static final int scroll=0x7f0a01c5;
	public static final int scrollIndicatorDown=0x7f0a01c6;
	public static final int scrollIndicatorUp=0x7f0a01c7;
	public static final int scrollView=0x7f0a01c8;
	public static final int scrollable=0x7f0a01c9;
	public static final int search_badge=0x7f0a01ca;
	public static final int search_bar=0x7f0a01cb;
	public static final int search_button=0x7f0a01cc;
	public static final int search_close_btn=0x7f0a01cd;
	public static final int search_edit_frame=0x7f0a01ce;
	public static final int search_go_btn=0x7f0a01cf;
	public static final int search_mag_icon=0x7f0a01d0;
	public static final int search_plate=0x7f0a01d1;
	public static final int search_src_text=0x7f0a01d2;
	public static final int search_voice_btn=0x7f0a01d3;
	public static final int seekbar=0x7f0a01d4;
	public static final int seekbar_value=0x7f0a01d5;
	public static final int select_dialog_listview=0x7f0a01d6;
	public static final int selected=0x7f0a01d7;
	public static final int shortcut=0x7f0a01d8;
	public static final int showCustom=0x7f0a01d9;
	public static final int showHome=0x7f0a01da;
	public static final int showTitle=0x7f0a01db;
	public static final int skipCollapsed=0x7f0a01dc;
	public static final int slide=0x7f0a01dd;
	/**
	 * slideView and slideViewStartDelivery are blank finals at 0x7f0a01de and 0x7f0a01df. They
	 * follow slide (0x7f0a01dd), which is a prefix of both.
	 */
	public static final int slideView;
	public static final int slideViewStartDelivery;
	public static final int smallLabel=0x7f0a01e0;
	public static final int snackbar_action=0x7f0a01e1;
	public static final int snackbar_text=0x7f0a01e2;
	public static final int snap=0x7f0a01e3;
	public static final int snapMargins=0x7f0a01e4;
	public static final int spacer=0x7f0a01e5;
	public static final int spinner=0x7f0a01e6;
	public static final int split_action_bar=0x7f0a01e7;
	public static final int spread=0x7f0a01e8;
	public static final int spread_inside=0x7f0a01e9;
	public static final int src_atop=0x7f0a01ea;
	public static final int src_in=0x7f0a01eb;
	public static final int src_over=0x7f0a01ec;
	public static final int standard=0x7f0a01ed;
	public static final int start=0x7f0a01ee;
	public static final int stretch=0x7f0a01ef;
	public static final int submenuarrow=0x7f0a01f0;
	public static final int submit_area=0x7f0a01f1;
	public static final int swap=0x7f0a01f2;
	/**
	 * A blank final set to 0x7f0a01f3, the only non-constant between submit_area and switchWidget.
	 */
	public static final int swipeRefreshLayout;
	public static final int switchWidget=0x7f0a01f4;
	public static final int tabMode=0x7f0a01f5;
	/**
	 * tagBankInfo to tagVehicleInfo have capitals right after tag, so they come before every tag_
	 * name. That gives them 0x7f0a01f6 to 0x7f0a01f9, ahead of tag_accessibility_actions at
	 * 0x7f0a01fa.
	 */
	public static final int tagBankInfo=0x7f0a01f6;
	public static final int tagBasicInfo=0x7f0a01f7;
	public static final int tagEmergencyContact=0x7f0a01f8;
	public static final int tagVehicleInfo=0x7f0a01f9;
	public static final int tag_accessibility_actions=0x7f0a01fa;
	public static final int tag_accessibility_clickable_spans=0x7f0a01fb;
	public static final int tag_accessibility_heading=0x7f0a01fc;
	public static final int tag_accessibility_pane_title=0x7f0a01fd;
	public static final int tag_screen_reader_focusable=0x7f0a01fe;
	public static final int tag_transition_group=0x7f0a01ff;
	public static final int tag_unhandled_key_event_manager=0x7f0a0200;
	public static final int tag_unhandled_key_listeners=0x7f0a0201;
	public static final int terrain=0x7f0a0202;
	public static final int test_checkbox_android_button_tint=0x7f0a0203;
	public static final int test_checkbox_app_button_tint=0x7f0a0204;
	public static final int test_radiobutton_android_button_tint=0x7f0a0205;
	public static final int test_radiobutton_app_button_tint=0x7f0a0206;
	public static final int text=0x7f0a0207;
	public static final int text2=0x7f0a0208;
	public static final int textEnd=0x7f0a0209;
	public static final int textSpacerNoButtons=0x7f0a020a;
	public static final int textSpacerNoTitle=0x7f0a020b;
	public static final int textStart=0x7f0a020c;
	public static final int textView_code=0x7f0a020d;
	public static final int textView_countryName=0x7f0a020e;
	public static final int textView_noresult=0x7f0a020f;
	public static final int textView_selectedCountry=0x7f0a0210;
	public static final int textView_title=0x7f0a0211;
	public static final int text_input_end_icon=0x7f0a0212;
	public static final int text_input_start_icon=0x7f0a0213;
	public static final int textinput_counter=0x7f0a0214;
	public static final int textinput_error=0x7f0a0215;
	public static final int textinput_helper_text=0x7f0a0216;
	public static final int textinput_placeholder=0x7f0a0217;
	public static final int textinput_prefix_text=0x7f0a0218;
	public static final int textinput_suffix_text=0x7f0a0219;
	public static final int thinWorm=0x7f0a021a;
	public static final int thumb=0x7f0a021b;
	/**
	 * tilNewPassword, tilOldPassword and tilVerificationCode are constants. tilPassword and
	 * tilPhoneNumber, which sort between them at 0x7f0a021e and 0x7f0a021f, are blank finals. The
	 * et fields with the same suffixes are all blank finals.
	 */
	public static final int tilNewPassword=0x7f0a021c;
	public static final int tilOldPassword=0x7f0a021d;
	public static final int tilPassword;
	public static final int tilPhoneNumber;
	public static final int tilVerificationCode=0x7f0a0220;
	public static final int time=0x7f0a0221;
	public static final int title=0x7f0a0222;
	public static final int titleDividerNoCustom=0x7f0a0223;
	public static final int title_template=0x7f0a0224;
	public static final int toolbar=0x7f0a0225;
	public static final int top=0x7f0a0226;
	public static final int topPanel=0x7f0a0227;
	public static final int touch_outside=0x7f0a0228;
	public static final int transition_current_scene=0x7f0a0229;
	public static final int transition_layout_save=0x7f0a022a;
	public static final int transition_position=0x7f0a022b;
	public static final int transition_scene_layoutid_cache=0x7f0a022c;
	public static final int transition_transform=0x7f0a022d;
	/**
	 * The tv block is the longest stretch of blank finals, running from tvAmount at 0x7f0a022e to
	 * tvWalletAmount at 0x7f0a028d. A scattered few are constants, such as tvDeliveredAgoTime,
	 * tvDistance, tvOff, tvOn, tvPaymentMethod, tvTotal and tvTotalEarnings. The static block
	 * assigns the blank ones in the same alphabetical order, so any value can be checked against
	 * its neighbours in either list.
	 */
	public static final int tvAmount;
	public static final int tvAppName;
	public static final int tvAppVersion;
	public static final int tvCollectFromCustomerAmount;
	public static final int tvCollectedCash;
	public static final int tvCouponDeduction;
	public static final int tvCustomerAddress;
	public static final int tvCustomerName;
	public static final int tvCustomerNameAndOrder;
	public static final int tvDate;
	public static final int tvDateTime;
	/**
	 * After the shared tvDeliver, e is below y, so this constant holds 0x7f0a0239, between
	 * tvDateTime (0x7f0a0238) and tvDeliveryAddress (0x7f0a023a).
	 */
	public static final int tvDeliveredAgoTime=0x7f0a0239;
	public static final int tvDeliveryAddress;
	public static final int tvDeliveryCharges;
	/**
	 * A constant that is a prefix of the next two names, so it takes 0x7f0a023c ahead of
	 * tvDistanceAndEta (0x7f0a023d) and tvDistanceAndTime (0x7f0a023e).
	 */
	public static final int tvDistance=0x7f0a023c;
	public static final int tvDistanceAndEta;
	public static final int tvDistanceAndTime;
	public static final int tvDutyStatus;
	public static final int tvEarnings;
	public static final int tvHeader;
	public static final int tvItemDetails;
	public static final int tvItemTotal;
	/**
	 * Within tvLabel, constants and blank finals alternate from tvLabelAddress (0x7f0a0244) to
	 * tvLabelWallet (0x7f0a026a). For example, tvLabelEarnings is a constant at 0x7f0a024f, while
	 * tvLabelDutyStatus just before it is a blank final at 0x7f0a024e.
	 */
	public static final int tvLabelAddress=0x7f0a0244;
	public static final int tvLabelArrivedAtRestaurant=0x7f0a0245;
	public static final int tvLabelAutoAccept;
	public static final int tvLabelBankInfo=0x7f0a0247;
	public static final int tvLabelBasicInfo=0x7f0a0248;
	public static final int tvLabelCollectFromCustomer;
	public static final int tvLabelCoupon;
	public static final int tvLabelDeliverOrders;
	public static final int tvLabelDeliveryCharges;
	public static final int tvLabelDropOff;
	public static final int tvLabelDutyStatus;
	public static final int tvLabelEarnings=0x7f0a024f;
	public static final int tvLabelEmergencyContact=0x7f0a0250;
	public static final int tvLabelHeader=0x7f0a0251;
	public static final int tvLabelItemTotal=0x7f0a0252;
	public static final int tvLabelMessage;
	public static final int tvLabelNewOrder=0x7f0a0254;
	public static final int tvLabelNotReceivedYet=0x7f0a0255;
	public static final int tvLabelNotesToRider;
	public static final int tvLabelOfferDiscount;
	public static final int tvLabelOrderAccepted=0x7f0a0258;
	public static final int tvLabelOrderDetails=0x7f0a0259;
	public static final int tvLabelOrderReceived=0x7f0a025a;
	public static final int tvLabelOrders=0x7f0a025b;
	public static final int tvLabelOrdersReady;
	public static final int tvLabelPaymentMode;
	public static final int tvLabelPickup=0x7f0a025e;
	public static final int tvLabelPickupRequest=0x7f0a025f;
	public static final int tvLabelPreparing=0x7f0a0260;
	public static final int tvLabelRating;
	public static final int tvLabelRecentTransactions=0x7f0a0262;
	public static final int tvLabelRestaurantCharges;
	public static final int tvLabelTitle;
	public static final int tvLabelTotalAmount=0x7f0a0265;
	public static final int tvLabelTotalCashCollected=0x7f0a0266;
	public static final int tvLabelTotalEarnings=0x7f0a0267;
	public static final int tvLabelTotalOrders;
	public static final int tvLabelVehicleInfo=0x7f0a0269;
	public static final int tvLabelWallet;
	public static final int tvLanguageName;
	public static final int tvLastUpdated;
	public static final int tvMessage;
	public static final int tvName;
	/**
	 * tvOff (0x7f0a026f) and tvOn (0x7f0a0271) are constants, with the blank final tvOfferDiscount
	 * at 0x7f0a0270 between them. tvOff is a prefix of tvOfferDiscount, and f is below n.
	 */
	public static final int tvOff=0x7f0a026f;
	public static final int tvOfferDiscount;
	public static final int tvOn=0x7f0a0271;
	public static final int tvOrderAccepted;
	public static final int tvOrderCount;
	public static final int tvOrderNumber;
	public static final int tvOrderReceived;
	public static final int tvOrderStatus;
	public static final int tvPaymentMethod=0x7f0a0277;
	public static final int tvPaymentMode;
	public static final int tvPrice;
	public static final int tvRatingText;
	public static final int tvRatings;
	public static final int tvResendCountdown;
	public static final int tvRestaurantAddress;
	public static final int tvRestaurantAddressDirections;
	public static final int tvRestaurantCharges;
	public static final int tvRestaurantName;
	public static final int tvSlide;
	public static final int tvStatus;
	public static final int tvSubTitle;
	public static final int tvSuggestion;
	public static final int tvTime;
	public static final int tvTimeAgo;
	public static final int tvTitle;
	/**
	 * tvTotal is a constant at 0x7f0a0288 and a prefix of the three names after it. Of those,
	 * tvTotalAmount and tvTotalOrders are blank finals, while tvTotalEarnings at 0x7f0a028a is a
	 * constant.
	 */
	public static final int tvTotal=0x7f0a0288;
	public static final int tvTotalAmount;
	public static final int tvTotalEarnings=0x7f0a028a;
	public static final int tvTotalOrders;
	public static final int tvValue;
	public static final int tvWalletAmount;
	public static final int unchecked=0x7f0a028e;
	public static final int uniform=0x7f0a028f;
	public static final int unlabeled=0x7f0a0290;
	public static final int unreadView=0x7f0a0291;
	public static final int up=0x7f0a0292;
	public static final int useLogo=0x7f0a0293;
	/**
	 * The three vehicle entries are blank finals at 0x7f0a0294 to 0x7f0a0296. vertical follows as
	 * a constant at 0x7f0a0297 because h is below r at the third character.
	 */
	public static final int vehicleDrivingLicenseClassView;
	public static final int vehicleInfoView;
	public static final int vehicleInsuranceCompanyView;
	public static final int vertical=0x7f0a0297;
	/**
	 * A blank final given 0x7f0a0298, between vertical and view_offset_helper, because capital F
	 * is below the underscore.
	 */
	public static final int viewFlipper;
	public static final int view_offset_helper=0x7f0a0299;
	public static final int visible=0x7f0a029a;
	public static final int visible_removing_fragment_view_tag=0x7f0a029b;
	/**
	 * webView and webview are separate fields because Java names are case-sensitive. Capital V
	 * sorts first, giving 0x7f0a029c and 0x7f0a029d. Both are blank finals, so a caller that uses
	 * one in place of the other still compiles, and the mix-up only shows as a different id at run
	 * time.
	 */
	public static final int webView;
	public static final int webview;
	public static final int wide=0x7f0a029e;
	public static final int window=0x7f0a029f;
	public static final int withText=0x7f0a02a0;
	public static final int withinBounds=0x7f0a02a1;
	public static final int worm=0x7f0a02a2;
	public static final int wrap=0x7f0a02a3;
	public static final int wrap_content=0x7f0a02a4;
	/**
	 * zero_corner_chip closes the table at 0x7f0a02a5, the 678th value counting from 0x7f0a0000.
	 * Keeping the ordering rule means a new name that sorts last takes 0x7f0a02a6, while a name
	 * inserted earlier moves every later constant and blank final up by one.
	 */
	public static final int zero_corner_chip=0x7f0a02a5;
	static {
		// Assigns the blank finals declared above, in the same alphabetical order as the
		// declarations. Java rejects the class if any of them is left unassigned here or assigned
		// twice. The block runs during class initialization, so other classes reading these fields
		// see the assigned numbers rather than the default 0.
		accountNumberView=0x7f0a006d;
		autoAcceptSwitch=0x7f0a008a;
		bankNameView=0x7f0a008b;
		bottomDivider=0x7f0a0093;
		bottomLine=0x7f0a0094;
		bottomNavigationView=0x7f0a0095;
		btnApply=0x7f0a0098;
		btnBack=0x7f0a0099;
		btnCallRestaurant=0x7f0a009a;
		btnCancel=0x7f0a009b;
		btnChangeLanguage=0x7f0a009c;
		btnChangePassword=0x7f0a009d;
		btnClose=0x7f0a009e;
		btnCollectCash=0x7f0a009f;
		btnComplete=0x7f0a00a0;
		btnContactUs=0x7f0a00a1;
		btnDeliverOrder=0x7f0a00a2;
		btnDepositCash=0x7f0a00a3;
		btnError=0x7f0a00a4;
		// The jump from btnError (0x7f0a00a4) to btnForgotPassword (0x7f0a00a7) is where btnFaq
		// and btnFeedback, declared as constants, hold 0x7f0a00a5 and 0x7f0a00a6. Every value
		// skipped in this block belongs to a constant field above.
		btnForgotPassword=0x7f0a00a7;
		btnHelp=0x7f0a00a8;
		btnLoginHistory=0x7f0a00a9;
		btnLogout=0x7f0a00aa;
		btnMap=0x7f0a00ab;
		btnNavigate=0x7f0a00ac;
		btnNext=0x7f0a00ad;
		btnOkay=0x7f0a00b0;
		btnOrderDetails=0x7f0a00b1;
		btnPastTrips=0x7f0a00b2;
		btnPrevious=0x7f0a00b4;
		btnPrivacyPolicy=0x7f0a00b6;
		btnResendCode=0x7f0a00b8;
		btnResetPassword=0x7f0a00b9;
		btnSubmit=0x7f0a00ba;
		btnTermsAndConditions=0x7f0a00bb;
		btnTransactions=0x7f0a00bc;
		btnTurnOn=0x7f0a00bd;
		btnUpdatePicture=0x7f0a00be;
		btnViewAll=0x7f0a00bf;
		btnViewProfile=0x7f0a00c0;
		// Skips 0x7f0a00c1 and 0x7f0a00c2, which belong to the constants buttonPanel and
		// cancel_button, declared between btnViewProfile and cbPickOrder.
		cbPickOrder=0x7f0a00c3;
		circularProgress=0x7f0a00d0;
		clRoot=0x7f0a00d1;
		clSwitch=0x7f0a00d2;
		connectionErrorView=0x7f0a00da;
		countryCodePicker=0x7f0a00e0;
		cvPickup=0x7f0a00e4;
		dividerAboveAddress=0x7f0a00f3;
		dividerCustomerDetails=0x7f0a00f6;
		dividerTop=0x7f0a00fa;
		emailAddressView=0x7f0a00ff;
		emergencyContactMobileNumberView=0x7f0a0100;
		emergencyContactNameView=0x7f0a0101;
		emergencyContactRelationshipView=0x7f0a0102;
		etNewPassword=0x7f0a0107;
		etOldPassword=0x7f0a0108;
		etPassword=0x7f0a0109;
		etPhoneNumber=0x7f0a010a;
		etVerificationCode=0x7f0a010b;
		fabCalendar=0x7f0a010f;
		fabCallCustomer=0x7f0a0110;
		fabCallRestaurant=0x7f0a0111;
		fabCenterMap=0x7f0a0112;
		fabLogin=0x7f0a0113;
		fabReset=0x7f0a0114;
		fullNameView=0x7f0a0124;
		homeAddressView=0x7f0a012f;
		indicatorView=0x7f0a013d;
		ivDeliverOrders=0x7f0a0145;
		ivEdit=0x7f0a0146;
		ivError=0x7f0a0147;
		ivIcon=0x7f0a0148;
		ivOrdersReady=0x7f0a014b;
		ivProfile=0x7f0a014c;
		joinedOnView=0x7f0a0150;
		llRoot=0x7f0a015c;
		mobileNumberView=0x7f0a0164;
		noPickupsView=0x7f0a0183;
		nricView=0x7f0a018a;
		offlineView=0x7f0a018c;
		onlineSwitch=0x7f0a018e;
		passwordView=0x7f0a0195;
		progressBar=0x7f0a019c;
		ratingBar=0x7f0a01a0;
		rlSlideView=0x7f0a01aa;
		rvEarnings=0x7f0a01b2;
		rvLanguages=0x7f0a01b3;
		rvLoginHistory=0x7f0a01b4;
		rvOptions=0x7f0a01b6;
		rvOrderAcceptance=0x7f0a01b7;
		rvOrderDetails=0x7f0a01b8;
		rvOrders=0x7f0a01b9;
		rvPickupDetails=0x7f0a01ba;
		rvPickups=0x7f0a01bb;
		rvRating=0x7f0a01bc;
		rvTransactions=0x7f0a01bd;
		rvTrips=0x7f0a01be;
		slideView=0x7f0a01de;
		slideViewStartDelivery=0x7f0a01df;
		swipeRefreshLayout=0x7f0a01f3;
		tilPassword=0x7f0a021e;
		tilPhoneNumber=0x7f0a021f;
		// The tv assignments start at 0x7f0a022e, the value after transition_transform
		// (0x7f0a022d), which is the last constant before the tv names.
		tvAmount=0x7f0a022e;
		tvAppName=0x7f0a022f;
		tvAppVersion=0x7f0a0230;
		tvCollectFromCustomerAmount=0x7f0a0231;
		tvCollectedCash=0x7f0a0232;
		tvCouponDeduction=0x7f0a0233;
		tvCustomerAddress=0x7f0a0234;
		tvCustomerName=0x7f0a0235;
		tvCustomerNameAndOrder=0x7f0a0236;
		tvDate=0x7f0a0237;
		tvDateTime=0x7f0a0238;
		tvDeliveryAddress=0x7f0a023a;
		tvDeliveryCharges=0x7f0a023b;
		tvDistanceAndEta=0x7f0a023d;
		tvDistanceAndTime=0x7f0a023e;
		tvDutyStatus=0x7f0a023f;
		tvEarnings=0x7f0a0240;
		tvHeader=0x7f0a0241;
		tvItemDetails=0x7f0a0242;
		tvItemTotal=0x7f0a0243;
		// Skips 0x7f0a0244 and 0x7f0a0245, which the constants tvLabelAddress and
		// tvLabelArrivedAtRestaurant hold, so tvLabelAutoAccept is 0x7f0a0246.
		tvLabelAutoAccept=0x7f0a0246;
		tvLabelCollectFromCustomer=0x7f0a0249;
		tvLabelCoupon=0x7f0a024a;
		tvLabelDeliverOrders=0x7f0a024b;
		tvLabelDeliveryCharges=0x7f0a024c;
		tvLabelDropOff=0x7f0a024d;
		tvLabelDutyStatus=0x7f0a024e;
		tvLabelMessage=0x7f0a0253;
		tvLabelNotesToRider=0x7f0a0256;
		tvLabelOfferDiscount=0x7f0a0257;
		tvLabelOrdersReady=0x7f0a025c;
		tvLabelPaymentMode=0x7f0a025d;
		tvLabelRating=0x7f0a0261;
		tvLabelRestaurantCharges=0x7f0a0263;
		tvLabelTitle=0x7f0a0264;
		tvLabelTotalOrders=0x7f0a0268;
		tvLabelWallet=0x7f0a026a;
		tvLanguageName=0x7f0a026b;
		tvLastUpdated=0x7f0a026c;
		tvMessage=0x7f0a026d;
		tvName=0x7f0a026e;
		tvOfferDiscount=0x7f0a0270;
		tvOrderAccepted=0x7f0a0272;
		tvOrderCount=0x7f0a0273;
		tvOrderNumber=0x7f0a0274;
		tvOrderReceived=0x7f0a0275;
		tvOrderStatus=0x7f0a0276;
		tvPaymentMode=0x7f0a0278;
		tvPrice=0x7f0a0279;
		tvRatingText=0x7f0a027a;
		tvRatings=0x7f0a027b;
		tvResendCountdown=0x7f0a027c;
		tvRestaurantAddress=0x7f0a027d;
		tvRestaurantAddressDirections=0x7f0a027e;
		tvRestaurantCharges=0x7f0a027f;
		tvRestaurantName=0x7f0a0280;
		tvSlide=0x7f0a0281;
		tvStatus=0x7f0a0282;
		tvSubTitle=0x7f0a0283;
		tvSuggestion=0x7f0a0284;
		tvTime=0x7f0a0285;
		tvTimeAgo=0x7f0a0286;
		tvTitle=0x7f0a0287;
		tvTotalAmount=0x7f0a0289;
		tvTotalOrders=0x7f0a028b;
		tvValue=0x7f0a028c;
		tvWalletAmount=0x7f0a028d;
		// The vehicle trio takes three consecutive values here, and viewFlipper skips 0x7f0a0297,
		// which the constant vertical holds.
		vehicleDrivingLicenseClassView=0x7f0a0294;
		vehicleInfoView=0x7f0a0295;
		vehicleInsuranceCompanyView=0x7f0a0296;
		viewFlipper=0x7f0a0298;
		// These two names differ only in the case of one letter, and their values are adjacent
		// (0x7f0a029c and 0x7f0a029d), matching their declaration order.
		webView=0x7f0a029c;
		webview=0x7f0a029d;
	}
}
