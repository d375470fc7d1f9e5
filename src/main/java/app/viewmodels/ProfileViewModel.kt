package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.SafeApiCall
import app.posts.query.ChangePasswordAction
import app.posts.query.ProfileRepository
import app.posts.query.editUserProfile
import com.eldero.network.Resource
import com.eldero.network.models.userProfile.ProfileData
import kotlinx.coroutines.launch

/** The signed-in user's account: logout, account deletion, password and profile changes. */
class ProfileViewModel(val repository: ProfileRepository) : ViewModel() {

    /** The result of a logout (LogoutTask) or an account deletion (DeleteAccountTask). */
    val accountResult = MutableLiveData<Resource<Any?>>()

    /** The result of a password change. */
    val passwordChangeResult = MutableLiveData<Resource<Any?>>()

    /** The result of a profile edit: the updated profile. */
    val profileEditResult = MutableLiveData<Resource<ProfileData?>>()

    /**
     * The result goes to its own LiveData, apart from accountResult, so logout observers do not
     * react to a password change.
     */
    fun changePassword(authorization: String, masterToken: String, params: HashMap<String, String>) {
        viewModelScope.launch {
            passwordChangeResult.value = SafeApiCall { ChangePasswordAction(repository, authorization, masterToken, params)() }
        }
    }

    fun editProfile(authorization: String, masterToken: String, body: HashMap<String, String?>) {
        viewModelScope.launch {
            // The cast narrows editUserProfile's result to ProfileData?. A value of another type
            // throws ClassCastException inside the SafeApiCall block.
            profileEditResult.value = SafeApiCall { repository.editUserProfile(authorization, masterToken, body) as ProfileData? }
        }
    }
}
