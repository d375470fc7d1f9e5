/*
 * Handles the result of loading tags for a TagsFragment, with the integer kind choosing between
 * two nearly identical branches. On success the payload, whatever its type, is turned into a JSON
 * string with Gson and passed to showTags. Kind 0 also hides the tag view's progress bar. On
 * failure the fragment's fromCache flag and connectivity decide between retrying and showing a
 * timeout. Any other value, including null, shows the timeout.
 */
package app.ui.fragments

import com.obvomex.baselibrary.utils.CommonUtils
import com.google.gson.Gson
import com.eldero.network.Resource

class TagsResultHandler(
    private val fragment: TagsFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null value matches neither Success nor Failure, so it reaches the else branch.
                when (val resource = value as Resource<*>?) {
                    is Resource.Success<*> -> {
                        val jsonPayload = Gson().toJson(resource.value)
                        fragment.showTags(jsonPayload)
                        // The progress bar is hidden only after showTags has run.
                        fragment.binding.custAllTagsView.hideProgressBarTag("From Main")
                    }
                    is Resource.Failure -> {
                        fragment.run {
                            // With internet available a failure shows the timeout right away. A
                            // retry happens only when offline and fromCache is set.
                            if (CommonUtils.checkForInternet(requireContext())) {
                                binding.custAllTagsView.showTimeOut()
                            } else {
                                if (fromCache)
                                    retryLoad(true)
                                else
                                    binding.custAllTagsView.showTimeOut()
                            }
                        }
                    }
                    else -> {
                        fragment.binding.custAllTagsView.showTimeOut()
                    }
                }
            }
            else -> {
                // Same handling as kind 0, except the progress bar is never hidden here.
                val resource = value as Resource<*>?
                when (resource) {
                    is Resource.Success<*> -> {
                        val jsonPayload = Gson().toJson(resource.value)
                        fragment.showTags(jsonPayload)
                    }
                    is Resource.Failure -> {
                        fragment.run {
                            if (CommonUtils.checkForInternet(requireContext())) {
                                binding.custAllTagsView.showTimeOut()
                            } else {
                                if (fromCache)
                                    retryLoad(true)
                                else
                                    binding.custAllTagsView.showTimeOut()
                            }
                        }
                    }
                    else -> {
                        fragment.binding.custAllTagsView.showTimeOut()
                    }
                }
            }
        }
    }
}
