package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The login state shared by the screens of one activity: the login screens post, the others follow. */
class UserViewModel : ViewModel() {

    /** Set by a login: true when the user signed in; null until then. */
    val loginState = MutableLiveData<Boolean?>()

    /** Set by a logout. */
    val logoutResult = MutableLiveData<Boolean?>()

    /** Set by an account deletion. */
    val deleteAccountResult = MutableLiveData<Boolean?>()

    /** Set when bookmarks were taken away elsewhere, so the lists redraw their marks. */
    val unBookmarkState = MutableLiveData<Boolean>()

    /** Pulsed (true, then null) when the profile changed. */
    val profileUpdated = MutableLiveData<Boolean?>()

    /** Set when the server refused the stored login. */
    val unauthorized = MutableLiveData<Boolean>()

    /** Forgets an earlier login result, so it does not fire again when the login screen opens. */
    fun resetLoginState() {
        // Observers receive this null as well, so they must read null as "no result yet".
        loginState.value = null
    }
}
