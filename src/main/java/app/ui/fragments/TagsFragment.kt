/*
 * Shows tags from the API or the local database in the custom list view. onViewCreated reads the
 * arguments (search mode, search text, title and bottom-bar origin), sets up the title bar and
 * calls loadTags. loadTags picks the source. With no connection and offline mode off, it shows the
 * no-internet state. Otherwise retryLoad fetches inside the view's lifecycle scope, stores API
 * results when offline mode is on, and hands the result to TagsResultHandler. showTags turns a
 * JSON array into list items, and a tapped tag opens BlogListFragment filtered by that tag's id.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.core.BaseFragment
import app.core.SafeApiCall
import app.core2.AppThemeManager
import app.core2.AppUtils
import app.posts.query.BookmarkRepository
import app.viewmodels.SplashViewModel
import com.eldero.databinding.FragmentTagsBinding
import com.eldero.entity.TagsEntity
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.ApiInterface
import com.eldero.network.response.Tags
import com.eldero.ui.activities.HomeActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.tagsCat.AMSCategoryComposeListener
import com.obvomex.baselibrary.tagsCat.AMSCategoryValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import kotlinx.coroutines.launch

/**
 * The tag list (a menu's tags item with no id, ALL_POSTS), or the tags matching SEARCH_VALUE when
 * opened from the tag search. A tapped tag opens its posts.
 */
class TagsFragment : BaseFragment<SplashViewModel, FragmentTagsBinding, BookmarkRepository>(),
    AMSCategoryComposeListener, AMSTitleBarListener {

    /** Set when there is no connection and offline mode is on: the tags come from the database. */
    var fromCache = false
    /**
     * Decides three things: the query (search or all tags), the kind passed to TagsResultHandler,
     * and whether the refresh and search buttons appear.
     */
    private var fromSearch = false
    /**
     * Empty when the argument is missing; it is read only when fromSearch is true.
     */
    private var searchValue: String = ""
    /**
     * One object shared by showProgressbar and openConsentScreen, so the showRefresh flag set in
     * onViewCreated reaches both.
     */
    private val tagsValue = AMSCategoryValue()
    /**
     * Lazy, so createRepository runs on first use in retryLoad and reads the API and database at
     * that point, not when the fragment is constructed.
     */
    private val repository by lazy { createRepository() }

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTagsBinding =
        FragmentTagsBinding.inflate(inflater, container, false)

    override fun createRepository(): BookmarkRepository =
        BookmarkRepository(remoteDataSource.buildApi(ApiInterface::class.java), database, networkManager)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        fromSearch = bundle?.getBoolean(API.FROM_SEARCH) ?: false
        searchValue = bundle?.getString(API.SEARCH_VALUE) ?: ""
        // Search results are a fixed list; only the full list refreshes.
        tagsValue.showRefresh = !fromSearch

        // Falls back to "Tags" only when the argument is missing; an empty title is kept as it is.
        binding.titleBarTags.setTitleBarHeading(bundle?.getString(API.POST_TITLE) ?: "Tags")
        binding.titleBarTags.setTitleBarListener(this)
        if (bundle?.getBoolean(API.FROM_BOTTOM) == true) {
            binding.titleBarTags.setLeftButton(
                if ((requireActivity() as HomeActivity).isSideMenuEnabled()) AMSTitleBar.LeftButtonType.MENU
                else AMSTitleBar.LeftButtonType.NONE
            )
        } else {
            binding.titleBarTags.setLeftButton(AMSTitleBar.LeftButtonType.BACK)
        }
        // Only the full list offers search, so the search results never show the search button.
        if (!fromSearch) {
            binding.titleBarTags.setRightButton(AMSTitleBar.RightButtonType.SEARCH)
        }
        binding.custAllTagsView.setPageListener(this)
        // Runs on every view creation, so returning to this screen reloads the tags.
        loadTags()
    }

    private fun loadTags() {
        // The progress bar is shown before the connectivity check, and the no-internet branch
        // hides it again.
        binding.custAllTagsView.showProgressbar(tagsValue)
        val online = AppUtils.isNetworkAvailable(requireContext())
        // The three cases work out like this. Online: the API. Offline with offline mode on: the
        // database. Offline with offline mode off: the no-internet state, and nothing is loaded.
        if (!online && !AppThemeManager.offlineModeEnabled) {
            binding.custAllTagsView.showNoInternet()
            binding.custAllTagsView.hideProgressBar()
            return
        }
        // For example, online = false with offline mode on gives fromCache = true and
        // retryLoad(true).
        fromCache = !online
        retryLoad(fromCache)
    }

    /**
     * Loads the tags, from the database when [fromDatabase], else from the API (and, in offline
     * mode, keeps them in the database). TagsResultHandler shows the result: kind 0 for the full
     * list, kind 1 for search results.
     */
    fun retryLoad(fromDatabase: Boolean) {
        // Kind 1 means search results and kind 0 means the full list; it is fixed before the
        // coroutine starts.
        val kind = if (fromSearch) 1 else 0
        // The view lifecycle scope is cancelled when the view is destroyed, so a load that
        // finishes late never reaches the handler.
        viewLifecycleOwner.lifecycleScope.launch {
            // The value returned from either branch is wrapped by SafeApiCall and passed to
            // TagsResultHandler as it is.
            val result = SafeApiCall {
                if (fromDatabase) {
                    // This path needs a database in the repository; `!!` throws if it is null.
                    val dao = repository.database!!.getCommonDao()
                    val rows = if (fromSearch) dao.getAllTagsSearch(searchValue) else dao.getAllTags()
                    // Only id, count, name, slug and taxonomy are copied from the stored rows. The
                    // other Tags fields keep their defaults.
                    rows.map { Tags(id = it.tagId, count = it.count, name = it.name, slug = it.slug, taxonomy = it.taxonomy) }
                } else {
                    // The headers are built from an empty first argument and the stored master
                    // token.
                    val headers = repository.buildHeaders("", APIData.getInstance().getMasterToken(requireContext()))
                    val tags = if (fromSearch) repository.api.getAllTagsSearch(headers, hashMapOf("search" to searchValue))
                    else repository.api.getAllTags(headers)
                    // In offline mode the rows are saved so that later offline loads can read
                    // them. A null list inserts nothing, null entries are dropped, and missing
                    // numeric fields are stored as 0.
                    if (AppThemeManager.offlineModeEnabled) {
                        repository.database?.getCommonDao()?.insertTags(tags.orEmpty().filterNotNull().map {
                            TagsEntity(it.id, it.count ?: 0, it.appId ?: 0, it.userId ?: 0, it.clientId ?: 0, it.description,
                                it.name, it.slug, it.taxonomy, it.deletedAt, it.updatedAt, it.createdAt)
                        })
                    }
                    // The API list is returned unfiltered; null entries are removed later in
                    // showTags.
                    tags
                }
            }
            TagsResultHandler(this@TagsFragment, kind).invoke(result)
        }
    }

    /** Shows the tags given as a JSON array; none shows the no-results state. */
    fun showTags(json: String) {
        // The TypeToken keeps the generic list type, which Gson needs to parse into Tags objects.
        val type = object : TypeToken<List<Tags?>?>() {}.type
        val tags: List<Tags?>? = Gson().fromJson(json, type)
        // A null array or null entries are dropped. For example, "[null, {...}]" gives one item.
        val items = tags.orEmpty().filterNotNull().map { tag ->
            AMSPageListValue().apply {
                itemId = tag.id
                itemTitle = tag.name
            }
        }
        // No usable tags shows the no-results state rather than an empty list.
        if (items.isEmpty()) {
            binding.custAllTagsView.showNoTimeOut()
        } else {
            binding.custAllTagsView.openConsentScreen(items, tagsValue)
        }
    }

    private fun openPosts(tag: AMSPageListValue) {
        val fragment = BlogListFragment()
        val bundle = Bundle()
        // A tag without an id returns here, before the fragment is added, so the tap does nothing.
        bundle.putStringArrayList(API.TAG_ID, arrayListOf(tag.itemId ?: return))
        // A tag without a name opens its posts with an empty heading.
        bundle.putString(API.POST_TITLE, tag.itemTitle ?: "")
        fragment.arguments = bundle
        addFragment(fragment)
    }

    /**
     * A tap on the item and a tap on its arrow both open the same posts.
     */
    override fun onItemClick(positionItem: AMSPageListValue) = openPosts(positionItem)

    override fun onArrowClick(positionItem: AMSPageListValue) = openPosts(positionItem)

    /**
     * Refresh and timeout both rerun loadTags, so connectivity and offline mode are checked again.
     */
    override fun onRefreshButtonClick() = loadTags()

    override fun onTimeOutClicked() = loadTags()

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        handleLeftButtonClick(leftButton, this)
    }

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        // Only the search button is handled; other right-button types are ignored.
        if (rightButton == AMSTitleBar.RightButtonType.SEARCH) {
            val fragment = PostSearchFragment()
            val bundle = Bundle()
            // Both flags are set, telling the search screen it was opened from the tag list.
            bundle.putBoolean(API.FROM_SEARCH, true)
            bundle.putBoolean(API.FROM_TAGS, true)
            fragment.arguments = bundle
            addFragment(fragment)
        }
    }
}
