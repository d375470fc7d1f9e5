/*
 * Keeps one shared, in-memory cache of app settings, categories, post and page lists and
 * sub-lists, and stores user state as JSON in the "CMS_SHARED_PREFERENCES" store using Gson. That
 * user state covers the cart, bookmarks, profile, login, ads and search history. Callers reach the
 * object through the companion's getInstance, which creates it on the first call and returns it
 * afterwards. settingsData is filled either by a setter or, lazily, from preferences by
 * getSettingsData; the URL builders and getPostListSetting read the field without loading it, so
 * they give empty strings or defaults until it is set. isLanguageEnabled and setImageResources
 * copy values derived from settings into the AMSLanguageUtils and AMSIconUtils statics, and the
 * master token pairs API.amsMasterToken with the encrypted preferences held by MainApplication.
 */
package com.eldero.network

import android.content.Context
import androidx.core.content.edit
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.model.AMSCartProductItem
import com.obvomex.baselibrary.utils.AMSIconUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eldero.MainApplication
import com.eldero.network.models.AttributeValues
import com.eldero.network.models.login.LoginData
import com.eldero.network.models.userProfile.ProfileData
import com.eldero.network.models.userProfile.User
import com.eldero.network.response.GetAllPagesResponseList
import com.eldero.network.response.settingsResponse.AdsData
import com.eldero.network.response.settingsResponse.SettingsResponse
import app.core2.AppUtils
import java.lang.reflect.Type
import app.utils.getPrefValue
import app.utils.removePref

/**
 * All state here is per instance, so only values written through the object from getInstance are
 * seen by code that reads through it.
 */
class APIData {

    /**
     * Refreshed from getMasterToken each time getSettingsData finds settingsData null, even when
     * no settings are stored.
     */
    var tokenMaster: String? = null
    /**
     * Null until set directly or loaded by getSettingsData; the URL builders and
     * getPostListSetting read this field without triggering that load.
     */
    var settingsData: SettingsResponse? = null
    /**
     * Cached by the first getCategoriesData call that finds data; storeCategoriesData writes only
     * to preferences and does not refresh this field.
     */
    var categoriesData: List<AMSPageListValue>? = null
    /**
     * Null means not yet computed; once isLanguageEnabled(context) sets it, later calls return it
     * without rereading settings.
     */
    var isLanguageEnabled: Boolean? = null
    var postSorting = SORTING.DESC

    var postID: String? = ""
    /**
     * These three maps are swapped wholesale by the setters, and the getters hand out the same map
     * object, so a caller's edits change the cache directly.
     */
    private var postList: HashMap<String, GetAllPagesResponseList> = hashMapOf()
    private var pageList: HashMap<String, GetAllPagesResponseList> = hashMapOf()
    private var attributeData: HashMap<String, AttributeValues> = hashMapOf()

    /**
     * Holds the last list read by getPostSearchData and is returned again when the preference
     * later reads "0".
     */
    private var postSearchList: ArrayList<String>? = null
    /**
     * Both sub-lists stay null until their setters run; the matching getters and properties throw
     * before that.
     */
    private var subAMSCategoryList: List<AMSPageListValue>? = null
    private var subAMSPageList: List<AMSPageListValue>? = null

    /**
     * Display switches kept as Int; both start at 1.
     */
    var showPublishDateListing: Int = 1
    var showAuthor: Int = 1

    enum class SORTING {
        ASC, DESC, FEATURE
    }

    /**
     * Works only while the cached flag is null and settings can be loaded; with no stored settings
     * it returns false and tries again on the next call. The feature is on when the billing add-on
     * language_support_feature status is 1. Auto-translate is turned on only when that holds and
     * general1.enable_auto_translate is also 1.
     */
    fun isLanguageEnabled(context: Context): Boolean {
        var flag = false
        if (isLanguageEnabled == null) {
            val setting = getSettingsData(context)
            if (setting != null) {
                val enableLang1 = setting.billing?.subscription_add_ons?.language_support_feature?.status == 1

                isLanguageEnabled = enableLang1

                if (isLanguageEnabled == true) {
                    AMSLanguageUtils.setAutoTranslateEnabled(setting.general1?.enable_auto_translate == 1)
                    AMSLanguageUtils.setLanguageEnabled(isLanguageEnabled ?: false)
                } else {
                    AMSLanguageUtils.setAutoTranslateEnabled(false)
                    AMSLanguageUtils.setLanguageEnabled(false)
                }
                // Preference errors are only logged; by then isLanguageEnabled has already been
                // cached.
                try {
                    val savedLang = API.LANG.getPrefValue(context)
                    val defaultLang = API.DEFAULT_LANG.getPrefValue(context)

                    val langSelect = setting.general1?.enable_language_selection

                    // With language selection enabled, a saved language wins unless it reads "0",
                    // in which case the default is used. With selection off, the saved choice is
                    // removed and the default applies.
                    if (langSelect != null && langSelect == 1) {
                        if (savedLang != "0")
                            AMSLanguageUtils.setDownloadedLanguage(savedLang)
                        else
                            AMSLanguageUtils.setDownloadedLanguage(defaultLang)
                    } else {
                        API.LANG.removePref(context)
                        AMSLanguageUtils.setDownloadedLanguage(defaultLang)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // A null cache, meaning settings were unavailable, falls through as false.
        isLanguageEnabled?.let {
            flag = it
        }

        return flag
    }

    /**
     * Reads preferences only while settingsData is null. A stored "0" leaves it null, so every
     * later call reads again until settings exist.
     */
    fun getSettingsData(context: Context): SettingsResponse? {
        if (settingsData == null) {
            val jsonData = "settingsData".getPrefValue(context)
            val gson = Gson()
            if (jsonData != "0")
                settingsData = gson.fromJson(jsonData, SettingsResponse::class.java)

            tokenMaster = getInstance().getMasterToken(context)
        }
        return settingsData
    }

    /**
     * An empty stored string gives an empty list, and a JSON parse failure also returns an empty
     * list instead of throwing.
     */
    fun getCartProducts(context: Context): ArrayList<AMSCartProductItem> {
        val gson = Gson()
        var listData = ArrayList<AMSCartProductItem>()
        val jsonData = "cart_products".getPrefValue(context)

        if (jsonData.isNotEmpty()) {
            try {
                listData = gson.fromJson(
                    jsonData,
                    object : TypeToken<ArrayList<AMSCartProductItem>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return ArrayList()
            }
        }
        return if (listData.isEmpty() || listData.size == 1) {
            listData
        } else
            listData.toList() as ArrayList<AMSCartProductItem>
    }

    /**
     * An item counts as the same product when name, id and attributes are all equal. Its quantity
     * is then summed as integers, for example stored "2" plus incoming "3" saves "5", and its
     * price and oldPrice take the incoming values.
     */
    fun addCartProduct(context: Context, product: AMSCartProductItem) {
        val gson = Gson()
        var listData: ArrayList<AMSCartProductItem>
        val jsonData = "cart_products".getPrefValue(context)

        if (jsonData.isNotEmpty()) {
            // If the stored JSON cannot be parsed, the cart restarts as an empty list, and the
            // write below then replaces the stored cart.
            listData = try {
                gson.fromJson(
                    jsonData,
                    object : TypeToken<ArrayList<AMSCartProductItem?>?>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                ArrayList()
            }

            var indexProduct = -1

            for ((index, item) in listData.withIndex()) {
                if (item.name == product.name
                    && item.id == product.id
                    && item.attributes == product.attributes
                ) {
                    indexProduct = index
                    break
                }
            }

            // toInt sits outside any try, so a non-numeric quantity throws here and nothing is
            // saved.
            if (indexProduct >= 0) {
                listData[indexProduct].quantity = (
                        listData[indexProduct].quantity.toInt() + product.quantity.toInt()
                        ).toString()
                listData[indexProduct].price = product.price
                listData[indexProduct].oldPrice = product.oldPrice
            } else
                listData.add(product)
        } else {
            listData = ArrayList()
            listData.add(product)
        }

        // The whole list is reserialized and overwrites "cart_products" in a single edit.
        val jsonCartProducts = gson.toJson(listData)

        context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit {
            putString("cart_products", jsonCartProducts)
        }
    }

    /**
     * The in-memory token is used unless it is empty or "0"; otherwise the encrypted preference is
     * read, with "" as its default. A value found there is returned but not copied back into
     * API.amsMasterToken.
     */
    fun getMasterToken(context: Context): String {
        return if (API.amsMasterToken.isEmpty() || API.amsMasterToken == "0") {
            (context.applicationContext as MainApplication).encryptedSharedPrefs
                .getString("masterToken", "")
                ?: API.amsMasterToken
        } else
            API.amsMasterToken
    }

    /**
     * Writes to encrypted preferences and then updates the in-memory token, so getMasterToken
     * returns the new value at once.
     */
    fun saveMasterToken(context: Context, token: String) {
        (context.applicationContext as MainApplication).encryptedSharedPrefs
            .putString("masterToken", token)
        API.amsMasterToken = token
    }

    /**
     * Stores the caller's map itself, not a copy.
     */
    fun setPostListHash(postList: HashMap<String, GetAllPagesResponseList>) {
        this.postList = postList
    }

    fun getPostListHash(): HashMap<String, GetAllPagesResponseList> {
        return postList
    }

    fun setPageListHash(pageList: HashMap<String, GetAllPagesResponseList>) {
        this.pageList = pageList
    }

    fun getPageListHash(): HashMap<String, GetAllPagesResponseList> {
        return pageList
    }

    fun setAttributeListHash(attributeData: HashMap<String, AttributeValues>) {
        this.attributeData = attributeData
    }

    fun getAttributeListHash(): HashMap<String, AttributeValues> {
        return attributeData
    }

    /**
     * A stored "0" leaves the cache null, so the next call reads preferences again.
     */
    fun getCategoriesData(context: Context): List<AMSPageListValue>? {
        if (categoriesData == null) {
            val jsonData = "categoriesData".getPrefValue(context)
            val gson = Gson()
            if (jsonData != "0") {
                categoriesData = gson.fromJson(
                    jsonData,
                    object : TypeToken<List<AMSPageListValue>>() {}.type
                )
            }
        }
        return categoriesData
    }

    /**
     * Maps ids to Boolean under "id_list". Empty text, "0", a JSON null and parse errors all yield
     * an empty map.
     */
    fun getBookmarkList(context: Context): HashMap<String, Boolean> {
        val json = "id_list".getPrefValue(context)
        return try {
            if (json.isEmpty() || json == "0")
                hashMapOf()
            else {
                val mapType: Type = object : TypeToken<HashMap<String, Boolean>>() {}.type
                Gson().fromJson(json, mapType) ?: hashMapOf()
            }
        } catch (e: Exception) {
            hashMapOf()
        }
    }

    /**
     * Uses the key "id_list", which is separate from the "bookmark_list" key used by
     * getBookmarkData and setBookmarkData.
     */
    fun saveBookmarkList(idList: HashMap<String, Boolean>, context: Context) {
        val jsonData = Gson().toJson(idList)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit {
            putString("id_list", jsonData)
        }
    }

    fun getProfileImageUrl(
        userId: String,
        url: String?,
    ): String {
        var profileImageUrl = "" //final url
        if (!url.isNullOrEmpty()) {
            if (url.startsWith("http")) {
                return url
            }
            try {
                settingsData?.let { data ->
                    profileImageUrl =
                        ((data.aws_url + "/" + userId + "/"
                                + data.aws_directory?.user_profile?.profile_image) + url)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AppUtils.logError(profileImageUrl)
        }
        return profileImageUrl
    }



    /**
     * Stores the raw string; getUserProfileData expects it to be a serialized User.
     */
    fun setUserProfileData(context: Context, data: String) {
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit {
            putString("user_profile_data", data)
        }
    }

    fun getUserProfileData(context: Context): ProfileData? {
        val jsonData = "user_profile_data".getPrefValue(context)
        return if (jsonData.isNotEmpty() && jsonData != "0") {
            val gson = Gson()
            // The writers store the User alone (login, profile fetch and edit).
            ProfileData(gson.fromJson(jsonData, User::class.java))
        } else {
            null
        }
    }

    /**
     * Ads are saved sorted by ad_position as an integer, so positions 10, 2, 5 are stored as 2, 5,
     * 10. If any position is not numeric, toInt throws and the unsorted data is stored instead.
     */
    fun setAdvertisementsData(context: Context, data: AdsData) {
        val jsonSort = try {
            Gson().toJson(data.sortedBy { ad -> ad.ad_position.toInt() })
        } catch (e: Exception) {
            e.printStackTrace()
            Gson().toJson(data)
        }
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit {
            putString("app_monetization_data", jsonSort)
        }
    }

    /**
     * Empty text or "0" yields null; otherwise the JSON written by setAdvertisementsData is parsed
     * back.
     */
    fun getAdvertisementsData(context: Context): AdsData? {
        val jsonData = "app_monetization_data".getPrefValue(context)
        return if (jsonData.isNotEmpty() && jsonData != "0") {
            val gson = Gson()
            gson.fromJson<AdsData>(jsonData, AdsData::class.java)
        } else {
            null
        }
    }

    fun setLoginData(context: Context, data: String) {
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit {
            putString("login_data", data)
        }
    }

    fun getLoginData(context: Context): LoginData? {
        val jsonData = "login_data".getPrefValue(context)
        val gson = Gson()
        // A missing login ("0") gives null, and so does "", for which Gson returns null.
        return if (jsonData == "0") null else gson.fromJson<LoginData>(jsonData, LoginData::class.java)
    }

    /**
     * Clears only the preference; an already-loaded settingsData field stays, and getSettingsData
     * keeps returning it.
     */
    fun removeSettingsData(context: Context) {
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)?.edit()?.remove("settingsData")
            ?.apply()
    }

    /**
     * Reads the cart, drops the entry at position and rewrites the whole list. A position out of
     * range is caught, so the unchanged list is written back.
     */
    fun removeCartProduct(context: Context, position: Int) {
        val gson = Gson()
        val jsonData = "cart_products".getPrefValue(context)
        var listData: ArrayList<AMSCartProductItem> = try {
            gson.fromJson(
                jsonData,
                object : TypeToken<ArrayList<AMSCartProductItem>?>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }

        if (listData.isNotEmpty() && listData.size != 1)
            listData = listData.toList() as ArrayList<AMSCartProductItem>
        try {
            listData.removeAt(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val jsonCartProducts = gson.toJson(listData.toList())
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit {
            putString("cart_products", jsonCartProducts)
        }
    }

    /**
     * "0" or empty text gives a new empty list.
     */
    fun getBookmarkData(context: Context): ArrayList<String> {
        val jsonData = "bookmark_list".getPrefValue(context)
        val gson = Gson()
        return if (jsonData != "0" && jsonData.isNotEmpty()) {
            gson.fromJson(
                jsonData,
                object : TypeToken<ArrayList<String>>() {}.type
            )
        } else {
            ArrayList()
        }
    }

    fun setBookmarkData(context: Context, arrayList: ArrayList<String>) {
        val jsonData = Gson().toJson(arrayList)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit {
            putString("bookmark_list", jsonData)
        }
    }

    /**
     * Because categoriesData is not updated here, getCategoriesData keeps returning any list it
     * already cached until that field is reset.
     */
    fun storeCategoriesData(context: Context, arrayList: ArrayList<AMSPageListValue>) {
        val gson = Gson()
        val jsonData = gson.toJson(arrayList)
        val pref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        pref.edit {
            putString("categoriesData", jsonData)
        }
    }

    fun storeCategorySearchData(context: Context, arrayList: ArrayList<String>) {
        val gson = Gson()
        val jsonData = gson.toJson(arrayList)
        val pref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        pref.edit {
            putString("CategorySearch", jsonData)
        }
    }

    /**
     * Parsed against the raw ArrayList type, so the JSON string elements written by
     * storeCategorySearchData come back as strings. A stored "0" gives null.
     */
    fun getCategorySearchData(context: Context): ArrayList<String>? {
        val jsonData = "CategorySearch".getPrefValue(context)
        val gson = Gson()
        if (jsonData != "0") {
            return gson.fromJson<ArrayList<String>>(jsonData, ArrayList::class.java as Type)
        }
        return null
    }

    fun storeTagsSearchData(context: Context, arrayList: ArrayList<String>) {
        val gson = Gson()
        val jsonData = gson.toJson(arrayList)
        val pref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        pref.edit {
            putString("tagsSearch", jsonData)
        }
    }

    /**
     * Same reading rules as getCategorySearchData, applied to the "tagsSearch" key.
     */
    fun getTagsSearchData(context: Context): ArrayList<String>? {
        val jsonData = "tagsSearch".getPrefValue(context)
        val gson = Gson()
        if (jsonData != "0") {
            return gson.fromJson<ArrayList<String>>(jsonData, ArrayList::class.java as Type)
        }
        return null
    }

    fun storePostSearchData(context: Context, arrayList: ArrayList<String>) {
        val gson = Gson()
        val jsonData = gson.toJson(arrayList)
        val pref = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        pref.edit {
            putString("postSearch", jsonData)
        }
    }

    /**
     * Updates postSearchList only when the preference is not "0", so the returned list can come
     * from an earlier call.
     */
    fun getPostSearchData(context: Context): ArrayList<String>? {
        val jsonData = "postSearch".getPrefValue(context)
        val gson = Gson()
        if (jsonData != "0") {
            postSearchList = gson.fromJson<ArrayList<String>>(jsonData, ArrayList::class.java as Type)
        }
        return postSearchList
    }

    fun setAMSSubCategoryList(subCategoryList: List<AMSPageListValue>) {
        this.subAMSCategoryList = subCategoryList
    }

    fun getAMSSubCategoryList(): List<AMSPageListValue> {
        // The !! throws if this is called before setAMSSubCategoryList.
        return subAMSCategoryList!!
    }

    fun setAMSSubPageList(subPageList: List<AMSPageListValue>) {
        this.subAMSPageList = subPageList
    }

    fun getAMSSubPageList(): List<AMSPageListValue> {
        // The !! throws if this is called before setAMSSubPageList.
        return subAMSPageList!!
    }

    /**
     * Works like the two-argument overload, but takes the user id from settingsData.user_id
     * instead of a parameter.
     */
    fun getProfileImageUrl(url: String?): String {
        var fullUrl = ""

        if (url.isNullOrEmpty()) {
            return fullUrl
        }

        if (url.startsWith("http")) {
            return url
        }

        try {
            settingsData?.let { data ->
                fullUrl = (data.aws_url + "/" + data.user_id + "/"
                        + data.aws_directory?.user_profile?.profile_image) + url
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppUtils.logError(fullUrl)

        return fullUrl
    }

    /**
     * Does nothing when data or its base_style is null; otherwise it overwrites the AMSIconUtils
     * statics that screens read. The button shape falls back to "midround".
     */
    fun setImageResources(data: SettingsResponse?) {
        data?.let {
            data.appearance?.base_style?.let {
                AMSIconUtils.isHeaderIconBlack = it.areAllHeaderIconBlack()
                AMSIconUtils.headerSeparatorColorObject = it.getHeaderSeparatorColor()
                AMSIconUtils.buttonShape = it.button_shape ?: "midround"
                AMSIconUtils.headerHamburgerIconUrl = it.getHeaderHamburgerIcon(data)
                AMSIconUtils.headerBackIcon = it.getHeaderBackIcon(data)
                AMSIconUtils.headerSearchIcon = it.getHeaderSearchIcon(data)
                AMSIconUtils.headerShareIcon = it.getHeaderShareIcon(data)
                AMSIconUtils.headerWishlistIcon = it.getHeaderWishlistIcon(data)
                AMSIconUtils.headerBookmarkIcon = it.getHeaderBookmarkIcon(data)
                AMSIconUtils.headerCartIcon = it.getHeaderCartIcon(data)
                AMSIconUtils.headerProfileIcon = it.getHeaderProfileIcon(data)
                AMSIconUtils.listingSortIcon = it.getListingSortIcon(data)
                AMSIconUtils.listingFilterIcon = it.getListingFilterIcon(data)
                AMSIconUtils.listingListViewIcon = it.getListingListViewIcon(data)
                AMSIconUtils.listingGridViewIcon = it.getListingGridViewIcon(data)
                AMSIconUtils.profileRewardIcon = it.getProfileRewardIcon(data)
                AMSIconUtils.profileBookmarkIcon = it.getProfileBookmarkIcon(data)
                AMSIconUtils.profileWishlistIcon = it.getProfileWishlistIcon(data)
                AMSIconUtils.profileOrderHistoryIcon = it.getProfileOrderHistoryIcon(data)
                AMSIconUtils.profileSavedAddressIcon = it.getProfileSavedAddressIcon(data)
                AMSIconUtils.profileChangePasswordIcon = it.getProfileChangePasswordIcon(data)
                AMSIconUtils.profileChatIcon = it.getProfileChatIcon(data)
                AMSIconUtils.profileSettingsIcon = it.getProfileSettingsIcon(data)
                AMSIconUtils.profileLogoutIcon = it.getProfileLogoutIcon(data)
                AMSIconUtils.profileDeleteAccountIcon = it.getProfileDeleteAccountIcon(data)
                AMSIconUtils.settingPushNotificationsIcon =
                    it.getSettingPushNotificationIcon(data)
                AMSIconUtils.settingNotificationIcon = it.getSettingNotificationIcon(data)
                AMSIconUtils.settingSiteIcon = it.getSettingSiteIcon(data)
                AMSIconUtils.settingCurrencyIcon = it.getSettingCurrencyIcon(data)
                AMSIconUtils.settingLanguageIcon = it.getSettingLanguageIcon(data)
                AMSIconUtils.settingTermsAndConditionsIcon =
                    it.getSettingTermsAndConditionsIcon(data)
                AMSIconUtils.settingChatIcon = it.getSettingChatIcon(data)
                AMSIconUtils.settingAppearanceIcon = it.getSettingAppearanceIcon(data)
                AMSIconUtils.settingOfflineIcon = it.getSettingOfflineIcon(data)
            }
        }
    }

    /**
     * With no settings loaded, the AMSPostListValue defaults are returned. Otherwise center crop
     * is on only when the flag equals 1, and the shape and ratio fall back to "soft_corner" and
     * "1:1".
     */
    fun getPostListSetting(): AMSPostListValue {
        val postListData = AMSPostListValue()
        try {
            settingsData?.let { data ->
                postListData.isCenterCrop = data.post_settings?.showCenterCropImagesOnPostListingPage == 1
                postListData.setImageShape(data.post_settings?.imageShapeOnPostListingPage ?: "soft_corner")
                postListData.setImageRatio(data.post_settings?.imageRatioOnPostListingPage ?: "1:1")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return postListData
    }

    /**
     * Builds aws_url/user_id/app_id/flaticon directory and appends url with no separator. A null
     * url or unloaded settings gives "".
     */
    fun getAPIPageIconUrl(url: String?): String {
        var fullUrl = ""
        if (url != null) {
            try {
                settingsData?.let { data ->
                    fullUrl = (data.aws_url + "/" + data.user_id + "/"
                            + data.app_id + "/" + data.aws_directory?.icons?.flaticon) + url
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return fullUrl
    }

    /**
     * Same layout as getAPIPageIconUrl, but uses the customCms directory followed by a "/" before
     * url.
     */
    fun getAPIPageUrl(url: String?, context: Context?): String {
        var fullUrl = ""
        if (url != null) {
            try {
                settingsData?.let { data ->
                    fullUrl = (data.aws_url + "/" + data.user_id + "/"
                            + data.app_id + "/" + data.aws_directory?.customCms?.customCms + "/") + url
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return fullUrl
    }

    // Property and setter forms of the accessors above, as the screens use them.
    var postListHash: HashMap<String, GetAllPagesResponseList>
        /**
         * The JvmName annotations give each accessor a JVM name distinct from the get/set methods
         * declared above, whose signatures would otherwise clash.
         */
        @JvmName("postListHash") get() = postList
        @JvmName("postListHash") set(value) { postList = value }
    var pageListHash: HashMap<String, GetAllPagesResponseList>
        @JvmName("pageListHash") get() = pageList
        @JvmName("pageListHash") set(value) { pageList = value }
    var attributeListHash: HashMap<String, AttributeValues>
        @JvmName("attributeListHash") get() = attributeData
        @JvmName("attributeListHash") set(value) { attributeData = value }
    var aMSSubCategoryList: List<AMSPageListValue>
        /**
         * Goes through getAMSSubCategoryList, so reading this before any list is set throws.
         */
        @JvmName("aMSSubCategoryList") get() = getAMSSubCategoryList()
        @JvmName("aMSSubCategoryList") set(value) { subAMSCategoryList = value }
    var aMSSubPageList: List<AMSPageListValue>
        /**
         * Reads through getAMSSubPageList and so throws before a list is set.
         */
        @JvmName("aMSSubPageList") get() = getAMSSubPageList()
        @JvmName("aMSSubPageList") set(value) { subAMSPageList = value }

    /**
     * Kotlin already generates setShowPublishDateListing and the other setters for these var
     * properties, so these functions need the apply-prefixed JVM names to compile.
     */
    @JvmName("applyShowPublishDateListing") fun setShowPublishDateListing(value: Int) { showPublishDateListing = value }
    @JvmName("applyShowAuthor") fun setShowAuthor(value: Int) { showAuthor = value }
    @JvmName("applySettingsData") fun setSettingsData(value: SettingsResponse?) { settingsData = value }
    @JvmName("applyCategoriesData") fun setCategoriesData(value: List<AMSPageListValue>?) { categoriesData = value }

    companion object {
        /**
         * Delegates to getInstance, so both routes return the same object.
         */
        val instance: APIData @JvmName("instance") get() = getInstance()

        private var sharedInstance: APIData? = null
        /**
         * The first call creates the shared object and stores it; each later call returns that
         * same object.
         */
        fun getInstance(): APIData {
            if (sharedInstance == null) {
                sharedInstance = APIData()
            }
            return sharedInstance ?: APIData()
        }
    }
}
