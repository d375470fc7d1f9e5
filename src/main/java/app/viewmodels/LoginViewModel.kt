/*
 * Each public call starts a coroutine in viewModelScope, builds an action from the repository,
 * tokens and form values, runs it through SafeApiCall and stores the returned Resource in that
 * call's own private MutableLiveData. Screens observe only the read-only views. The five flows
 * share nothing but the repository, so they can run in any order. Nothing is posted until a call
 * finishes, and if two calls of one kind overlap, whichever finishes last wins.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.SafeApiCall
import app.posts.query.ForgotPasswordAction
import app.posts.query.GetUserProfileAction
import app.posts.query.LoginAction
import app.posts.query.LoginRepository
import app.posts.query.RegisterUserAction
import app.posts.query.VerifyUserAction
import com.eldero.network.Resource
import com.eldero.network.models.login.ForgotPasswordData
import com.eldero.network.models.login.LoginData
import com.eldero.network.models.login.VerifyUserData
import com.eldero.network.models.userProfile.ProfileData
import kotlinx.coroutines.launch

/** Sign-in, sign-up and password reset of the app's users, each result as a Resource. */
class LoginViewModel(val repository: LoginRepository) : ViewModel() {
    /**
     * These holders are private so that only this view model writes results. Screens get them
     * through the LiveData views below.
     */
    private val login = MutableLiveData<Resource<LoginData?>>()
    private val register = MutableLiveData<Resource<LoginData?>>()
    private val verify = MutableLiveData<Resource<VerifyUserData?>>()
    private val forgot = MutableLiveData<Resource<ForgotPasswordData?>>()
    private val profile = MutableLiveData<Resource<ProfileData?>>()

    val loginResponse: LiveData<Resource<LoginData?>> = login
    val registerResponse: LiveData<Resource<LoginData?>> = register
    val verifyUserResponse: LiveData<Resource<VerifyUserData?>> = verify
    val forgotPasswordResponse: LiveData<Resource<ForgotPasswordData?>> = forgot
    val userProfile: LiveData<Resource<ProfileData?>> = profile

    fun login(masterToken: String, params: HashMap<String, String>) {
        // viewModelScope runs on the main thread, so setting value directly is allowed here.
        // SafeApiCall turns the action's outcome, success or failure, into the Resource that
        // observers receive.
        viewModelScope.launch { login.value = SafeApiCall { LoginAction(repository, masterToken, params)() } }
    }

    fun registerUser(masterToken: String, email: String, password: String) {
        // Registration yields the same LoginData shape as login, so both flows can be handled
        // alike.
        viewModelScope.launch { register.value = SafeApiCall { RegisterUserAction(repository, masterToken, email, password)() } }
    }

    fun verifyUser(masterToken: String, email: String) {
        viewModelScope.launch { verify.value = SafeApiCall { VerifyUserAction(repository, masterToken, email)() } }
    }

    fun forgotPassword(masterToken: String, email: String) {
        viewModelScope.launch { forgot.value = SafeApiCall { ForgotPasswordAction(repository, masterToken, email)() } }
    }

    fun getUserProfile(authorization: String, masterToken: String) {
        // The argument order differs from the other calls: the authorization comes first, then the
        // master token, in the same order the action takes them.
        viewModelScope.launch { profile.value = SafeApiCall { GetUserProfileAction(repository, authorization, masterToken)() } }
    }
}
