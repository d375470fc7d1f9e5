/*
 * Acts as an (Any?) -> Unit callback whose mode decides how a value is applied to a
 * PageDetailFragment. Modes 0 and 1 take a Resource. A success is passed through Gson into
 * GetAllPagesResponseList, stored as loadedPage and shown. Blank JSON, empty content, parse
 * errors, failures and other states show the empty state instead. Mode 1 also sets hasLoaded and
 * logs an error on the activity after a failure. Modes 2 and 3 take a Boolean login or clear-all
 * result, and any other mode reloads the stored bookmark ids into the view model and the post list
 * view.
 */
package app.ui.fragments

import com.obvomex.baselibrary.custompost.AMSPostListComposeView
import com.google.gson.Gson
import com.eldero.network.APIData
import com.eldero.network.Resource
import com.eldero.network.response.GetAllPagesResponseList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core2.AppUtils
import app.core2.errorLog
import app.core.SafeApiCall

class ResourceHandler(private val fragment: PageDetailFragment,private val mode:Int):(Any?) -> Unit {
    override fun invoke(value: Any?) {

        when (mode) {

            0 -> {
                when (val resource = value as Resource<*>) {
                    is Resource.Success -> {

                        try {
                            //convert response body to model and store data
                            val gson = Gson()
                            // Serializing and then deserializing maps whatever type value holds
                            // onto GetAllPagesResponseList by JSON field names. A null value
                            // serializes to "null", which passes the check below and deserializes
                            // to null. The !! then throws, and the catch shows the empty state.
                            val data = gson.toJson(resource.value)
                            // Null, empty or "{}" JSON shows the empty state without touching
                            // loadedPage.
                            if (data != null && data.length > 0 && data.trim() != "{}") {
                                fragment.loadedPage =
                                    gson.fromJson(data, GetAllPagesResponseList::class.java)
                                AppUtils.logError("Inside load value")
                                // loadedPage is kept even when content is empty; for example, a
                                // size of 0 shows the empty state.
                                if (fragment.loadedPage!!.content.size > 0) {

                                    fragment.showPage(fragment.loadedPage!!)
                                } else {

                                    fragment.showEmptyState()
                                }
                            } else {
                                //data is invalid show empty state
                                fragment.showEmptyState()
                            }
                        } catch (e: Exception) {
                            //exception occurred While fetching data
                            fragment.showEmptyState()
                        }
                    }

                    is Resource.Failure -> {
                        AppUtils.logError("Inside Error")
                        //failed while fetching data from network
                        fragment.showEmptyState()
                    }

                    else -> {
                        AppUtils.logError("Inside Error")
                        //exception occurred While fetching data
                        fragment.showEmptyState()
                    }
                }
            }

            1 -> {
                when (val resource = value as Resource<*>) {
                    is Resource.Success -> {

                        try {
                            val gson = Gson()
                            AppUtils.logError("Inside load value")
                            val data = gson.toJson(resource.value)
                            if (data != null && data.length > 0 && data.trim() != "{}") {
                                fragment.loadedPage =
                                    gson.fromJson(data, GetAllPagesResponseList::class.java)

                                // Set only for non-blank JSON and before the size check, so a page
                                // with zero content items still counts as loaded; mode 0 never
                                // sets it.
                                fragment.hasLoaded = true

                                if (fragment.loadedPage!!.content.size > 0) {

                                    fragment.showPage(fragment.loadedPage!!)
                                } else {
                                    //Data Invalid or empty
                                    fragment.showEmptyState()
                                }
                            } else {
                                //data is invalid show empty state
                                fragment.showEmptyState()
                            }
                        } catch (e: Exception) {
                            //exception occurred While fetching data
                            fragment.showEmptyState()
                        }
                    }

                    is Resource.Failure -> {
                        AppUtils.logError("Inside Error")
                        //failed while fetching data from network
                        fragment.showEmptyState()
                        // This error log after a failure is the only thing that mode 1 adds over
                        // mode 0, besides hasLoaded.
                        fragment.requireActivity().errorLog(
                            "Error - ",
                            "Please try again later!",
                        )
                    }

                    else -> {
                        AppUtils.logError("Inside Error")

                        //exception occurred While fetching data
                        fragment.showEmptyState()
                        fragment.requireActivity().errorLog(
                            "Error - ",
                            "Please try again later!",
                        )
                    }
                }
            }

            2 -> {
                // A plain cast, so a null value throws here, whereas mode 3 treats null as false.
                if(value as Boolean){
                    // The token was read when the screen opened; the new login's goes to the view model.
                    fragment.sendLoginToken()
                    //to update bookmark data
                    CoroutineScope(Dispatchers.IO).launch {
                        // Launched on the IO dispatcher in a new scope and not awaited.
                        SafeApiCall { fragment.loadBookmarks() }
                    }
                    // Runs without waiting for loadBookmarks, so it reads whatever bookmark data
                    // APIData holds at this moment.
                    fragment.viewModel.updateBookmarks(
                        APIData.getInstance().getBookmarkData(fragment.requireContext())
                    )
                    AMSPostListComposeView.triggerBookmarkUpdateString(fragment.viewModel.bookmarkIds)
                }
            }
            3 -> {
                if(value as Boolean?==true){
                    //delete all bookmarks
                    fragment.viewModel.bookmarkIds = ArrayList()
                    APIData.getInstance().setBookmarkData(fragment.requireContext(),ArrayList())
                    AMSPostListComposeView.triggerBookmarkUpdateString(emptyList())

                }
            }

            else -> {
                //to update bookmark data
                fragment.viewModel.updateBookmarks(
                    APIData.getInstance().getBookmarkData(fragment.requireContext())
                )
                // Same refresh as the end of mode 2, without the token hand-off or the network
                // reload.
                AMSPostListComposeView.triggerBookmarkUpdateString(fragment.viewModel.bookmarkIds)
            }
        }
    }
}
