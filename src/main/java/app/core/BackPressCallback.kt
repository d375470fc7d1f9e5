/*
 * Turns a system back press into a response that depends on the owner: the constructor takes the
 * owner object and an integer action code, and handleOnBackPressed switches on that code. Each
 * branch casts the owner to the matching fragment or activity type, then finishes the activity,
 * removes the fragment through HomeActivity, pops the back stack or shows an exit prompt. The
 * callback is created enabled, so it takes presses as soon as it is added to a dispatcher.
 * BaseFragment registers it with code 0 so that presses reach its handleBack.
 */
package app.core

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.core2.AppUtils
import app.ui.fragments.ActivityFragment
import app.ui.fragments.AdOverlayFragment
import app.ui.fragments.EmptyFragment
import app.ui.fragments.ChatFragment
import app.ui.fragments.ConsentFragment
import app.ui.fragments.ForgotPasswordFragment
import app.ui.fragments.SettingsFragment
import com.eldero.ui.activities.HomeActivity

// [action] tells what kind of object [owner] is and so what a back press does for it.
class BackPressCallback(private val owner:Any,private val action:Int ) :
    OnBackPressedCallback(true) {
    /**
     * Every branch casts owner to the type its action code expects. Actions 4, 2, 7 and 1 cast inside
     * the try, so a wrong type is logged and swallowed. Actions 6, 5 and the default cast before
     * the try, and 0 has no try at all, so a wrong type throws out of this method.
     */
    override fun handleOnBackPressed() {
        when(action){
            4->{
                try {
                    var fragment=(owner as EmptyFragment)
                    // finish closes only the host activity, while actions 2, 7 and the default
                    // branch use finishAffinity and so also close the activities below it that
                    // share its affinity.
                    fragment.requireActivity().finish()
                }catch (e:Exception){
                    AppUtils.logWithTag(this::class.java.name,e.toString())
                    e.printStackTrace()
                }

            }
            6->{
                var fragment=(owner as ActivityFragment)
                try {
                    // Inside HomeActivity the fragment is removed through the activity after the
                    // bottom bar visibility update. Any other host pops its own back stack
                    // instead.
                    if (fragment.requireActivity() is HomeActivity) {
                        (fragment.requireActivity() as HomeActivity).updateBottomBarVisibility()
                        (fragment.requireActivity() as HomeActivity).removeFragment(fragment)

                    } else {
                        fragment.requireActivity().supportFragmentManager.popBackStack()
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
            // Subclasses of BaseFragment control this case by overriding handleBack.
            0->{
                (owner as BaseFragment<*, *, *>).handleBack()
            }
            3->{
                (owner as ChatFragment).apply {
                    try {
                        // chatView gets the press first in both branches. Below root level the
                        // chat icon comes back and the fragment is removed; at root level the user
                        // is asked whether to exit.
                        chatView?.onBackPressed()
                        if (!isRootLevel) {
                            (requireActivity() as HomeActivity).setChatIconVisibility(View.VISIBLE)
                            (requireActivity() as HomeActivity).removeFragment(this)
                        } else {
                        (requireActivity() as HomeActivity).showExitPrompt()
                    }
                    }catch (e:Exception){
                        AppUtils.logWithTag(this::class.java.name,e.toString())
                        e.printStackTrace()
                    }
                }

            }
            5->{
                var fragment=(owner as ForgotPasswordFragment)
                try {
                    if (fragment.requireActivity() is HomeActivity) {
                        (fragment.requireActivity() as HomeActivity).removeFragment(fragment)
                    } else {
                        fragment.requireActivity().supportFragmentManager.popBackStack()
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
            2->{
                try {
                    var fragment=(owner as ConsentFragment)
                    // finishAffinity leaves the app here rather than returning to an earlier
                    // screen in the same task.
                    fragment.requireActivity().finishAffinity()

                }catch (e:Exception){
                    AppUtils.logWithTag(this::class.java.name,e.toString())
                    e.printStackTrace()
                }

            }
            7->{
                try {
                    var fragment=(owner as AdOverlayFragment)
                    fragment.requireActivity().finishAffinity()

                }catch (e:Exception){
                    AppUtils.logWithTag(this::class.java.name,e.toString())
                    e.printStackTrace()
                }

            }
            // Only this case treats the owner as an activity rather than a fragment.
            1->{
            try {
                var activity=(owner as HomeActivity)
                activity.showExitPrompt()
            }catch (e:Exception){
                AppUtils.logWithTag(HomeActivity::class.java.name,e.toString())
                e.printStackTrace()
            }

        }
            else->{
                var fragment=(owner as SettingsFragment)
                try {
                    // isLogin becomes 0 when settings or any value in the chain is null. Only the
                    // value 1 in a HomeActivity removes the fragment and keeps the app open. For
                    // example, null settings give 0, and the task is closed with finishAffinity.
                    var isLogin = fragment.settings?.getGeneral1()?.getLogin_settings()?.getGuest_browsing_allowed_bool() ?: 0
                    if (fragment.requireActivity() is HomeActivity && isLogin == 1) {
                        (fragment.requireActivity() as HomeActivity).removeFragment(fragment)
                    } else {
                        fragment.requireActivity().finishAffinity()
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }
}
