/*
 * Groups constants under nested interfaces, each keeping its values in a companion object so
 * callers read them as Keys.Prefs.PREF_ACCESS_TOKEN and the like. The strings name intent extras,
 * preference entries, HTTP methods, layout types and navigation codes, and the ints name theme and
 * social login choices; Fragments holds nothing. A stored value can only be found again with the
 * same string, so renaming a key's text leaves data saved under the old text unreadable.
 */
package com.eldero.base.utils

interface Keys {

    interface Fragments

    /**
     * A sender and its receiving screen must put and get each extra under the same constant, or
     * the receiver sees no value.
     */
    interface Extras{
        companion object{
            const val INTENT_EXTRA_ACTIVITY_NUMBER = "intent_ext_activity_number"
            const val INTENT_EXTRA_CONTENT_DETAILS = "intent_ext_content_details"
            const val INTENT_EXTRA_FULL_RESPONSE = "intent_ext_full_response"
            const val INTENT_EXTRA_API_CALL = "intent_ext_api_call"
            const val INTENT_EXTRA_IS_FOR_BOOKMARK = "intent_ext_is_for_bookmark"
        }
    }

    interface Prefs{
        companion object{
            const val PREF_IS_LOGGED_IN = "pref_is_logged_in"
            const val PREF_ACCESS_TOKEN = "pref_access_token"

            /** Configuration*/
            const val PREF_IS_CONFIGURATION_FETCHED = "pref_is_configuration_fetched"
            const val PREF_CONFIG_BASE_URL = "pref_config_base_url"
            const val PREF_CONFIG_CLIENT_ID = "pref_config_client_id"
            const val PREF_CONFIG_CLIENT_SECRET = "pref_config_client_secret"
            const val PREF_IS_PUSH_NOTIFICATION = "pref_is_push_notification"
            const val PREF_IS_MMP_ENABLED = "pref_is_mmp_enabled"
            const val PREF_TOP_MENU_ITEM_JSON = "pref_top_menu_item_json"
            const val PREF_LEFT_MENU_ITEM_JSON = "pref_left_menu_item_json"

            /**
             * PREF_THEME_STATE is the key, and the int constants that follow are the values saved
             * under it.
             */
            const val PREF_THEME_STATE = "pref_theme_state"
            /**
             * The value -1 stands apart from 0 to 5, which come in dark and light pairs per
             * suffix, with dark always even and light always odd.
             */
            const val PREF_THEME_STATE_DEFAULT = -1
            const val PREF_THEME_STATE_DARK_CAS = 0
            const val PREF_THEME_STATE_LIGHT_CAS = 1
            const val PREF_THEME_STATE_DARK_EPL = 2
            const val PREF_THEME_STATE_LIGHT_EPL = 3
            const val PREF_THEME_STATE_DARK_IIBF = 4
            const val PREF_THEME_STATE_LIGHT_IIBF = 5

            const val PREF_FEATURES_CONFIG_JSON = "pref_features_config_json"
            const val PREF_APP_MULTILINGUAL = "pref_app_multilingual"
            const val PREF_EXTERNAL_URL = "pref_external_url"
            const val PREF_LINE_OF_DEFENSE_ADDRESS = "pref_line_of_defense_address"
            const val PREF_COPYRIGHT_TEXT = "pref_copyright_text"
        }
    }

    interface Api{
        companion object{
            /**
             * These are lowercase, and Kotlin string equality is case-sensitive, so "GET" would
             * not equal API_METHOD_GET.
             */
            const val API_METHOD_GET = "get"
            const val API_METHOD_POST = "post"
        }
    }


    interface LayoutAlignmentTypes{
        companion object {
            const val LATEST = "latest"
            const val FEATURED = "featured"
        }
    }

    interface SocialLoginIconsTypes{
        companion object{
            /**
             * The values run 0, 1, 2 with no gaps, so they can serve as positions in a three-item
             * list in this order.
             */
            const val SOCIAL_LOGIN_GOOGLE = 0
            const val SOCIAL_LOGIN_FACEBOOK = 1
            const val SOCIAL_LOGIN_TWITTER = 2
        }
    }

    interface Codes{
        companion object{
            /**Activity Navigation Codes */
            const val GO_TO_LOGIN_PAGE = "go_to_login_page"
            /**
             * Navigation codes are plain strings, so the code that sends one and the code that
             * handles it must compare against the same constant.
             */
            const val GO_TO_HOME_PAGE = "go_to_home_page"
            const val GO_TO_REGISTRATION_PAGE = "go_to_registration_page"
            const val GO_TO_VERIFY_OTP = "go_to_verify_otp"

            /** General User Actions**/
            const val LOGOUT = "0"

            /** Dashboard Actions */
            const val FRAGMENT_DETAILS = "fragment_details"

        }
    }

}
