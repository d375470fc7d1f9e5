// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: the profile screen.
package com.obvomex.baselibrary.profile

import android.content.Context
import android.util.AttributeSet
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitledView
import com.obvomex.baselibrary.utils.label

class AMSProfileValue {
    var listener: AMSProfileListener? = null
    var leftButtonType: AMSTitleBar.LeftButtonType = AMSTitleBar.LeftButtonType.BACK
    var loginEnabled = true
    var loggedIn = false
    var chatEnabled = false
    var wishlistEnabled = false
    var rewardsEnabled = false
    var addressEnabled = false
    var ordersEnabled = false
    var bookmarkEnabled = false
    var changePasswordEnabled = false
    var titleBarHeading = ""
    var guestLabel = ""
    var loginLabel = ""
    var name = ""
    var email = ""
    var rewardsLabel = ""
    var rewardsPoints = ""
    var wishlistLabel = ""
    var ordersLabel = ""
    var addressLabel = ""
    var changePasswordLabel = ""
    var logoutLabel = ""
    var deleteAccountLabel = ""
    var settingsLabel = ""
    var chatLabel = ""
    var chatImageUrl = ""
    var bookmarkLabel = ""
    var appVersion = ""
}

/** The user (or guest) header and the account entries the value enables; taps go to its [AMSProfileListener]. */
class AMSProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AMSTitledView(context, attrs) {
    fun createProfileView(value: AMSProfileValue) {
        val l = value.listener
        title(value.leftButtonType, value.titleBarHeading) { l?.onTitleBarLeftButtonClick(it) }
        body.removeAllViews()
        val signedOut: () -> Unit = {
            value.loggedIn = false
            createProfileView(value)
        }
        if (value.loggedIn) {
            body.label(value.name.trim(), 20f) { l?.editProfile() }
            body.label(value.email, 14f) { l?.editProfile() }
        } else {
            body.label(value.guestLabel, 20f)
            if (value.loginEnabled) body.label(value.loginLabel) { l?.openLoginScreen() }
        }
        if (value.rewardsEnabled) body.label("${value.rewardsLabel}  ${value.rewardsPoints}")
        if (value.wishlistEnabled) body.label(value.wishlistLabel) { l?.openWishlistScreen() }
        if (value.ordersEnabled) body.label(value.ordersLabel) { l?.openOrdersScreen() }
        if (value.addressEnabled) body.label(value.addressLabel) { l?.openAddressScreen() }
        if (value.bookmarkEnabled) body.label(value.bookmarkLabel) { l?.openBookmark() }
        if (value.loggedIn && value.changePasswordEnabled) body.label(value.changePasswordLabel) { l?.openChangePasswordScreen() }
        if (value.chatEnabled) body.label(value.chatLabel) { l?.openChatScreen() }
        body.label(value.settingsLabel) { l?.openSettingsScreen() }
        if (value.loggedIn) {
            body.label(value.logoutLabel) { l?.logout(signedOut) }
            body.label(value.deleteAccountLabel) { l?.deleteAccount(signedOut) }
        }
        body.label(value.appVersion, 12f)
    }
}
