package com.eldero.network.response.settingsResponse

/** A colour setting; app_data is turned into a colour model by AppThemeManager. */
data class ColorObject(val app_data: ColorData? = null)

/** A solid colour (one stop) or a gradient (several stops, in order). */
data class ColorData(val type: String? = null, val colors: List<ColorStop>? = null, val angle: Float? = null)

data class ColorStop(val hex: String? = null, val alpha: Float? = null, val position: Float? = null)

data class Billing(val subscription_add_ons: SubscriptionAddOns? = null)

/** Paid add-ons; status 1 means paid. */
data class SubscriptionAddOns(val language_support_feature: AddOnStatus? = null, val customer_support_modules: CustomerSupportModules? = null)

data class AddOnStatus(val status: Int? = null)

data class CustomerSupportModules(val status: Int? = null, val data: ArrayList<DataCustomerSupportModules>? = null, val chatSetting: ChatSetting? = null)

data class ChatSetting(
    val showFloatingChatIcon: Int? = null, val floatingChatIconName: String? = null, val floatingChatIconBgColorObject: ColorObject? = null,
    val floatingChatIconColorObject: ColorObject? = null, val floatingChatIconType: String? = null,
)

data class DataCustomerSupportModules(val module: String? = null, val module_status: Int? = null, val module_data: ModuleData? = null)

data class ModuleData(val show_chat_on_all_screen: Int? = null, val android_api_key: String? = null, val android_app_id: String? = null)

data class PostSettings(
    val showPublishDateListing: Int? = null, val showAuthor: Int? = null, val showAuthorOnPost: Int? = null,
    val showFilter: Int? = null, val showSort: Int? = null, val showTotalCount: Int? = null, val postsViewStyle: String? = null,
    val enablePostSearch: Int? = null, val enableBookmarking: Int? = null, val showBookmarkIconOnPostListingPage: Int? = null,
    val showCenterCropImagesOnPostListingPage: Int? = null, val imageShapeOnPostListingPage: String? = null,
    val imageRatioOnPostListingPage: String? = null,
)

data class Appearance(val bottom_menu: BottomMenu? = null, val side_menu: SideMenu? = null, val base_style: BaseStyle? = null, val theme: Theme? = null, val fonts: Fonts? = null)

/** The fonts the app downloads at start (read by FontManager). */
data class Fonts(val heading_font_url: String? = null, val paragraph_font_url: String? = null)

/** The header and bottom menu colours (read by AppThemeManager). */
data class Theme(
    val header_background_color_object: ColorObject? = null, val header_text_color_object: ColorObject? = null,
    val bottom_menu_background_color_object: ColorObject? = null, val bottom_menu_border_color_object: ColorObject? = null,
    val bottom_menu_text_color_object: ColorObject? = null, val bottom_menu_selected_text_color_object: ColorObject? = null,
    val bottom_menu_icon_color_object: ColorObject? = null, val bottom_menu_selected_icon_color_object: ColorObject? = null,
)

data class BottomMenu(val enable_bottom_menu: Int? = null, val bottom_menu_items: List<BottomMenuItem> = ArrayList(), val bottom_menu_style: BottomMenuStyle = BottomMenuStyle())

data class BottomMenuStyle(
    val bottom_menu_icon_colour_type_for_menu: String? = null, val bottom_menu_icon_for_menu: String? = null,
    val bottom_menu_text_for_menu: String? = null, val bottom_menu_show_text: Int? = null, val bottom_menu_show_icon: Int? = null,
    val enable_haptic_on_touch: Int? = null, val bottom_menu_show_grid_view: Int? = null, val bottom_menu_grid_view_show_icon: Int? = null,
    val bottom_menu_grid_view_show_text: Int? = null, val bottom_menu_grid_view_column: Int? = null,
    val bottom_menu_grid_view_tile_shape: String? = null,
    val bottom_menu_grid_view_icon_text_color_object: ColorObject? = null, val bottom_menu_grid_view_icon_color_object: ColorObject? = null,
    val bottom_menu_grid_view_tile_background_color_object: ColorObject? = null,
    val bottom_menu_grid_view_tile_border_color_object: ColorObject? = null,
    val bottom_menu_grid_view_selected_icon_text_color_object: ColorObject? = null,
    val bottom_menu_grid_view_selected_icon_color_object: ColorObject? = null,
    val bottom_menu_grid_view_selected_tile_background_color_object: ColorObject? = null,
    val bottom_menu_grid_view_selected_tile_border_color_object: ColorObject? = null,
    val bottom_menu_grid_view_bg_color_object: ColorObject? = null, val bottom_menu_grid_page_bg_color_object: ColorObject? = null,
)

/** One bottom menu entry; item_type names the screen it opens, the selected ids the content. */
data class BottomMenuItem(
    val id: String? = null,
    val invidual_selected_item_id: String? = null,
    val individual_selected_item_id: String? = null,
    val item_icon: String? = null,
    val is_default: Int = 0,
    val item_link: String? = null,
    val item_icon_type: String? = null,
    val item_icon_flaticon_color: String? = null,
    val item_icon_color: String? = null,
    val item_name: String = "",
    val item_position: Int = 0,
    val position: Int = 0,
    val item_title: String = "",
    val item_type: String? = null,
    val status: Int = 0,
    val item_data: String? = null,
    val web_view_url: String? = null,
    val item_image: String? = null,
)

data class SideMenu(val default_menu: CustomProMenus? = null, val enable_menu: Int? = null, val side_menu_items: List<BottomMenuItem> = ArrayList())

data class CustomProMenus(
    val individual_selected_item_id: String? = null, val web_view_url: String? = null, val item_name: String? = null,
    val item_position: Int? = null, val item_type: String? = null,
)

/**
 * Button shape, header look and the icons chosen for the app's fixed places (icons maps a place,
 * such as "header_back", to an icon file of the [icon_type] set).
 */
data class BaseStyle(
    val button_shape: String? = null, val header_icon_color: String? = null, val header_separator_color: ColorObject? = null,
    val icon_type: String? = null, val icons: Map<String, String>? = null,
) {
    fun areAllHeaderIconBlack() = header_icon_color == "black"
    fun getHeaderSeparatorColor() = header_separator_color
    private fun icon(data: SettingsResponse, place: String) = icons?.get(place)?.let {
        val set = data.aws_directory?.icons
        data.aws_url + "/" + when (icon_type) { "light" -> set?.light; "regular" -> set?.regular; "flaticon" -> set?.flaticon; else -> set?.bold } + "/" + it
    }
    fun getHeaderHamburgerIcon(data: SettingsResponse) = icon(data, "header_hamburger")
    fun getHeaderBackIcon(data: SettingsResponse) = icon(data, "header_back")
    fun getHeaderSearchIcon(data: SettingsResponse) = icon(data, "header_search")
    fun getHeaderShareIcon(data: SettingsResponse) = icon(data, "header_share")
    fun getHeaderWishlistIcon(data: SettingsResponse) = icon(data, "header_wishlist")
    fun getHeaderBookmarkIcon(data: SettingsResponse) = icon(data, "header_bookmark")
    fun getHeaderCartIcon(data: SettingsResponse) = icon(data, "header_cart")
    fun getHeaderProfileIcon(data: SettingsResponse) = icon(data, "header_profile")
    fun getListingSortIcon(data: SettingsResponse) = icon(data, "listing_sort")
    fun getListingFilterIcon(data: SettingsResponse) = icon(data, "listing_filter")
    fun getListingListViewIcon(data: SettingsResponse) = icon(data, "listing_list_view")
    fun getListingGridViewIcon(data: SettingsResponse) = icon(data, "listing_grid_view")
    fun getProfileRewardIcon(data: SettingsResponse) = icon(data, "profile_reward")
    fun getProfileBookmarkIcon(data: SettingsResponse) = icon(data, "profile_bookmark")
    fun getProfileWishlistIcon(data: SettingsResponse) = icon(data, "profile_wishlist")
    fun getProfileOrderHistoryIcon(data: SettingsResponse) = icon(data, "profile_order_history")
    fun getProfileSavedAddressIcon(data: SettingsResponse) = icon(data, "profile_saved_address")
    fun getProfileChangePasswordIcon(data: SettingsResponse) = icon(data, "profile_change_password")
    fun getProfileChatIcon(data: SettingsResponse) = icon(data, "profile_chat")
    fun getProfileSettingsIcon(data: SettingsResponse) = icon(data, "profile_settings")
    fun getProfileLogoutIcon(data: SettingsResponse) = icon(data, "profile_logout")
    fun getProfileDeleteAccountIcon(data: SettingsResponse) = icon(data, "profile_delete_account")
    fun getSettingPushNotificationIcon(data: SettingsResponse) = icon(data, "setting_push_notification")
    fun getSettingNotificationIcon(data: SettingsResponse) = icon(data, "setting_notification")
    fun getSettingSiteIcon(data: SettingsResponse) = icon(data, "setting_site")
    fun getSettingCurrencyIcon(data: SettingsResponse) = icon(data, "setting_currency")
    fun getSettingLanguageIcon(data: SettingsResponse) = icon(data, "setting_language")
    fun getSettingTermsAndConditionsIcon(data: SettingsResponse) = icon(data, "setting_terms_and_conditions")
    fun getSettingChatIcon(data: SettingsResponse) = icon(data, "setting_chat")
    fun getSettingAppearanceIcon(data: SettingsResponse) = icon(data, "setting_appearance")
    fun getSettingOfflineIcon(data: SettingsResponse) = icon(data, "setting_offline")
}

data class AwsDirectory(val icons: Icons? = null, val user_profile: UserProfileDirectory? = null, val customCms: CustomCmsDirectory? = null)

/** Folder names of the icon sets under aws_url. */
data class Icons(val light: String? = null, val bold: String? = null, val regular: String? = null, val flaticon: String? = null)

data class UserProfileDirectory(val profile_image: String? = null)

data class CustomCmsDirectory(val customCms: String? = null)

data class WebViewSettings(val background_color: ColorObject? = null, val show_app_header_bool: String? = null)

data class CategorySettings(
    val layout: String? = null, val backgroundColorObject: ColorObject? = null, val textColorObject: ColorObject? = null,
    val imageOverlayColorObject: ColorObject? = null, val tileBackColorObject: ColorObject? = null, val imageRatio: String? = null,
    val imageShape: String? = null, val columnCount: Int? = null, val showCategoryImage: Int? = null, val showCenterCrop: Int? = null,
    val showSearchInHeader: Int? = null, val showBookmarkInHeader: Int? = null,
)

data class CMSSettings(val layout: String? = null, val backgroundColorObject: ColorObject? = null, val textColorObject: ColorObject? = null, val tileBackColorObject: ColorObject? = null)

data class AndroidPermissions(
    val isEnableCameraPermission: Int? = null, val isEnableMicrophonePermission: Int? = null, val isEnableContactsPermission: Int? = null,
    val isEnableForgroundLocationPermission: Int? = null, val isEnableBackgroundLocationPermission: Int? = null,
    val isEnablePhotoPermission: Int? = null, val isEnableVideoPermission: Int? = null,
)

data class AppMonetization(val android: AndroidMonetization? = null)

/** Banner ads of the post list and page list screens (toggle 0 = off). */
data class AndroidMonetization(val blogListsPageToggle: Int? = null, val blogListsPageAds: List<AdUnit>? = null, val pageListsToggle: Int? = null, val pageListsAds: List<AdUnit>? = null)

data class AdUnit(val ad_unit_id: String? = null, val ad_position: String? = null)

data class AppMonetizationSettings(val fitBannerAdInFullScreen: Int? = null)

/** The app's ads, stored sorted by ad_position. */
class AdsData : ArrayList<AppMonetizationData>()

data class AppMonetizationData(
    val ad_position: String = "0", val adStatus: String? = null, val type: String? = null, val location: ArrayList<Location> = ArrayList(),
    val androidAdUnitId: String? = null, val custom_ad_height: String? = null, val custom_ad_width: String? = null,
    val androidAdCustomScript: String? = null,
)

/** Where an ad shows: a screen (moduleName), a content id or "all", and top or bottom. */
data class Location(val moduleName: String? = null, val item: String? = null, val adPosition: String? = null)
