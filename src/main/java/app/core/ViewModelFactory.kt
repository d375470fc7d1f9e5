package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.posts.query.LoginRepository
import app.posts.query.ProfileRepository
import app.posts.query.SplashRepository
import app.base.Repository
import app.viewmodels.BookmarkViewModel
import app.viewmodels.LoginViewModel
import app.viewmodels.ProfileViewModel
import app.viewmodels.SplashViewModel

/**
 * A ViewModel factory that builds each supported view model from one shared repository.
 *
 * @param repository The repository handed to the created view model.
 * */

class ViewModelFactory(
	val repository: Repository
) : ViewModelProvider.NewInstanceFactory() {

	/**
	 * The one shared repository is cast to the repository type each view model needs, so it must
	 * implement every one of those interfaces or the matching branch throws ClassCastException.
	 */
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// Branches are checked in order with isAssignableFrom, so the first view model class that
		// modelClass is a supertype of wins.
		return when {
			// A request for ViewModel itself takes this first branch, because every listed class
			// is assignable to it.
			modelClass.isAssignableFrom(SplashViewModel::class.java) -> SplashViewModel(repository as SplashRepository)
			modelClass.isAssignableFrom(LoginViewModel::class.java) -> LoginViewModel(repository as LoginRepository)
			// BookmarkViewModel, below, is built without the repository, so it works with whatever
			// repository the factory holds.
			modelClass.isAssignableFrom(ProfileViewModel::class.java) -> ProfileViewModel(repository as ProfileRepository)
			// Any class not listed falls through to IllegalArgumentException rather than being
			// created reflectively.
			modelClass.isAssignableFrom(BookmarkViewModel::class.java) -> BookmarkViewModel()
			else -> throw IllegalArgumentException("------ViewModel Class not found!")
		} as T
	}
}
