/*
 * Declares callbacks that hand navigation, logout, account deletion and title-bar left-button
 * clicks to whatever class implements it.
 */
package com.obvomex.baselibrary.profile

import com.obvomex.baselibrary.titlebar.AMSTitleBar

interface AMSProfileListener {
    fun openAddressScreen()
    fun editProfile()
    fun openOrdersScreen()
    fun openChangePasswordScreen()
    fun openChatScreen()
    fun openSettingsScreen()
    fun openBookmark()
    fun openWishlistScreen()
    fun openLoginScreen()
    /**
     * The implementer receives the success action and decides when to invoke it.
     */
    fun logout(onLogoutSuccess: () -> Unit)
    fun deleteAccount(onDeleteSuccess: () -> Unit)
    fun onTitleBarLeftButtonClick(buttonType: AMSTitleBar.LeftButtonType)
}
