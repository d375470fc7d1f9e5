/*
 * Shows the user's bookmarked posts in a post list and keeps bookmark state in step between local
 * storage, the list view, the view models and the server. onViewCreated reads settings, arguments
 * and login state, sets up the list, title bar and ads, then calls loadPosts. loadPosts turns the
 * sorting, search, category, tag and attribute-filter state into queryParams and hands them to
 * viewModel.updateQuery. Sort, filter and refresh callbacks set needsRefresh and call loadPosts
 * again. A bookmark toggle updates the stored ID list, the list view and the bookmark view model,
 * then calls the server or, when offline, a stored add/remove map that onFragmentReady later sends
 * as two batched requests.
 */
package app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.obvomex.baselibrary.custompost.AMSPostListComposeView
import com.obvomex.baselibrary.custompost.AMSPostListListener
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.posts.AMSSortingComposeView
import com.obvomex.baselibrary.posts.AMSSortingListener
import com.obvomex.baselibrary.posts.AMSSortingValue
import com.obvomex.baselibrary.posts.AMSValueList
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.CommonUtils
import com.eldero.databinding.FragmentBookmarkBinding
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.ApiInterface
import com.eldero.network.models.AttributeValues
import com.eldero.network.models.ValueListFilter
import com.eldero.network.response.GetAllPagesResponseList
import com.eldero.ui.activities.HomeActivity
import com.eldero.ui.interfaces.BookmarkInterface
import com.eldero.ui.listener.FilterListener
import com.eldero.ui.listener.PostPagingListener
import app.ads.AdManager
import app.core.BaseFragment
import app.core2.AdDisplayManager
import app.core2.AppThemeManager
import app.core2.AppUtils
import app.posts.query.BookmarkRepository
import app.utils.removeSharedPreference
import app.viewmodels.BookmarkViewModel
import app.viewmodels.UserViewModel
import app.viewmodels.SplashViewModel
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * The fragment is its own listener for the title bar, paging, post list, filter screen, sort sheet
 * and bookmark toggles. viewModel is a SplashViewModel, as getViewModelClass returns that class.
 */
class BookmarkFragment : BaseFragment<SplashViewModel, FragmentBookmarkBinding, BookmarkRepository>(),
    AMSTitleBarListener,
    PostPagingListener,
    AMSPostListListener,
    FilterListener,
    AMSSortingListener,
    BookmarkInterface {

    /* ================= CONSTANTS ================= */

    private val titleText = "Bookmarks"

    /* ================= STATE FLAGS ================= */

    private var needsRefresh = false
    /**
     * Set once the first load has launched the list and empty-state collectors, so later loads do
     * not launch a second set.
     */
    private var collectorsStarted = false
    /**
     * Set by onFilterClicked. onFiltersChanged acts only while it is true and then clears it, so a
     * filter callback with no filter click before it is ignored.
     */
    private var filterPending = false
    /**
     * True when at least one attribute has a selected value. It only drives the filter icon.
     */
    private var hasActiveFilter = false
    /**
     * Public field. While it is true, any change of hidden state, whether hiding or showing, pops
     * this fragment instead of reloading it.
     */
    @JvmField var reloadOnShow = false
    /**
     * Defaults to grid when settings give no view style. It is passed to createPostList and
     * chooses which collector the first load starts.
     */
    private var isGridView = true
    /**
     * Defaults to true. A missing showTotalCount setting also counts as 1, so the count shows.
     */
    private var showPostCount = true
    /**
     * When true, the category, tag and search arguments are never read, so the query carries no
     * filter for them.
     */
    private var allPosts = false

    /* ================= DATA ================= */

    private var searchQuery: String? = ""
    /**
     * Rebuilt by every load that has a master token. onRefreshButtonClick sends the last built map
     * again before loadPosts builds a new one.
     */
    private var queryParams = hashMapOf<String, String>()

    /**
     * Read from the arguments and joined with commas into filter[category]. The tag list below
     * does the same for filter[post_tag].
     */
    private var categoryIds: ArrayList<String>? = null
    private var tagIds: ArrayList<String>? = null

    /**
     * Working copy handed to the filter screen through tempFilter. Its attributeList is what
     * loadPosts turns into filter[...] parameters.
     */
    private var pendingFilter = ValueListFilter()
    /**
     * A val whose lists applyFilter overwrites in place. tempFilter deep-copies it so edits on the
     * filter screen do not reach it.
     */
    private val appliedFilter = ValueListFilter()
    /**
     * ASC matches the Oldest option, which is preselected in the sort list built in onViewCreated.
     */
    private var sorting = APIData.SORTING.ASC
    private val sortingValue = AMSSortingValue()

    /**
     * Cleared at every load and on view creation, filled by cachePage, and read when an item is
     * opened.
     */
    private var postsById = hashMapOf<String, GetAllPagesResponseList>()
    /**
     * Keyed by the attribute's aId as a string and published to APIData as attributeListHash.
     */
    private var attributeValuesById = hashMapOf<String, AttributeValues>()

    /* ================= UI ================= */

    @JvmField var postListView: AMSPostListComposeView? = null
    /**
     * A new sheet is created on every sort click. All of them share sortingValue, so the checked
     * option carries over.
     */
    private var sortingView: AMSSortingComposeView? = null

    /**
     * lateinit fields, assigned in onViewCreated before the ad block uses them. Reading them
     * earlier throws.
     */
    private lateinit var topAdLayout: LinearLayout
    private lateinit var bottomAdLayout: LinearLayout

    /**
     * Built lazily by createViewModelLazy from store, extras and factory producers given by
     * ActivityViewModelProvider with indexes 0 to 2. onBookmarkClicked writes pendingBookmarks and
     * bookmarkChanged on it, and onViewCreated observes bookmarkChanged.
     */
    private val bookmarkViewModel by createViewModelLazy(BookmarkViewModel::class, ActivityViewModelProvider(this, 0) as () -> ViewModelStore, ActivityViewModelProvider(this, 1) as () -> CreationExtras, ActivityViewModelProvider(this, 2) as () -> ViewModelProvider.Factory)

    /* ================= VIEW MODELS ================= */

    private val authViewModel by createViewModelLazy(UserViewModel::class, ActivityViewModelProvider(this, 3) as () -> ViewModelStore, ActivityViewModelProvider(this, 4) as () -> CreationExtras, ActivityViewModelProvider(this, 5) as () -> ViewModelProvider.Factory)

    /* ================= LIFECYCLE ================= */

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This runs for both hiding and showing.
        if (reloadOnShow) {
            popSelf()
        }
    }

    /* ================= BASE FRAGMENT ================= */

    override fun createRepository(): BookmarkRepository =
        BookmarkRepository(
            remoteDataSource.buildApi(ApiInterface::class.java),
            database,
            networkManager
        )

    /**
     * Passing false leaves the inflated root unattached, so the fragment machinery attaches it to
     * the container.
     */
    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBookmarkBinding =
        FragmentBookmarkBinding.inflate(layoutInflater, container, false)

    override fun getPostResponse() {
        // No-op override
    }

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    /* ================= VIEW SETUP ================= */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives each new view an empty cache so posts from an earlier view are not opened from
        // stale data.
        postsById = hashMapOf()

        postListView = binding.postView

        // The context and listeners go on the view model before updateBookmarks and the first
        // query use them.
        viewModel.context = requireContext()
        postListView?.setListener(this)
        viewModel.bookmarkListener = this
        // Seeds the view model with the stored bookmark IDs before any query runs.
        viewModel.updateBookmarks(APIData.getInstance().getBookmarkData(requireContext()))

        val settings = APIData.getInstance().getSettingsData(requireContext())
        // Without settings or post_settings, the grid view and post count keep their defaults, and
        // the publish-date and author flags in APIData stay as they were.
        if (settings != null && settings.post_settings != null){
            APIData.getInstance()
                .setShowPublishDateListing(settings.post_settings?.showPublishDateListing ?: 0)
            APIData.getInstance()
                .setShowAuthor(settings.post_settings?.showAuthorOnPost ?: 0)

            showPostCount = (settings.post_settings?.showTotalCount ?: 1) == 1
            if (settings.post_settings?.postsViewStyle != null) {
                // This comparison is case-sensitive: "grid" gives a grid, while "Grid" or "list"
                // gives a list.
                isGridView = settings.post_settings?.postsViewStyle.equals("grid", false)
            }
        }

        // The login flag and login data both live in the CMS_SHARED_PREFERENCES store.
        // clearSessionState removes them.
        if (requireContext().getSharedPreferences(
                "CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE
            ).getBoolean("isLoggedIn", false)
        ) {
            val loginModelData = APIData.getInstance().getLoginData(requireContext())
            // The header value is the token type and access token joined by one space, for example
            // "Bearer abc".
            viewModel.setAuthToken(
                "${loginModelData?.token_type} ${loginModelData?.access_token}"
            )
        }


        // Both ad containers must be set before the ad block below reads them.
        topAdLayout = binding.postView.topAdView
        bottomAdLayout = binding.postView.bottomAdView

        // Routes the view model's PostPagingListener callbacks, such as cachePage and
        // updatePostCount, to this fragment.
        viewModel.pagingListener = this

        try {
            // Any failure while reading the flag falls back to false, so the category, tag and
            // search arguments are still read.
            if (arguments != null && arguments?.containsKey(com.eldero.network.API.ALL_POSTS) == true) {
                allPosts = arguments?.getBoolean(com.eldero.network.API.ALL_POSTS)!!
            }
        } catch (e: Exception) {
            e.printStackTrace()

            allPosts = false
        }

        // Category, tag and search arguments apply only when the fragment is not showing all
        // posts.
        if (!allPosts) {
            try {
                if (arguments != null && arguments?.containsKey(com.eldero.network.API.CATEGORY_ID) == true) {
                    categoryIds = arguments?.getStringArrayList(com.eldero.network.API.CATEGORY_ID)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (arguments != null && arguments?.containsKey(com.eldero.network.API.TAG_ID) == true) {
                    tagIds = arguments?.getStringArrayList(com.eldero.network.API.TAG_ID)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (arguments != null && arguments?.containsKey(com.eldero.network.API.FROM_SEARCH) == true) {
                    arguments?.getBoolean(com.eldero.network.API.FROM_SEARCH)
                }

                if (arguments != null && arguments?.containsKey(com.eldero.network.API.SEARCH_VALUE) == true) {
                    searchQuery =
                        arguments?.getString(com.eldero.network.API.SEARCH_VALUE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // If both lists are present, only formCategory is flagged, although both still go into
            // the query.
            if (!categoryIds.isNullOrEmpty())
                appliedFilter.formCategory = true
            else if (!tagIds.isNullOrEmpty())
                appliedFilter.formTags = true
        }

        // The list is built and set to its timeout and bookmark mode before any load, so the first
        // results arrive into a configured view.
        postListView?.createPostList(isGridView, false, false, showPostCount)
        postListView?.showTimeOut()
        postListView?.isBookmarkFragment()
        viewModel.postType = "bookmarks"


        // With no network and offline mode off, no query is sent and the timeout view shows.
        // loadPosts makes the same check on every later call.
        if (!AppUtils.isNetworkAvailable(requireContext())
            && !AppThemeManager.isOfflineModeEnabled
        ) {
            binding.postView.disableHeader()
            binding.postView.showTimeOut(true)
        } else {
            loadPosts()
        }

        binding.titleBarPosts.setTitleBarHeading(titleText)
        binding.titleBarPosts.setTitleBarListener(this)

        try {
            // The menu or blank left button applies only when opened from the bottom bar. If the
            // host is not HomeActivity, the cast throws and the catch below handles it.
            if (arguments != null && arguments?.containsKey(API.FROM_BOTTOM) == true && arguments?.getBoolean(
                    API.FROM_BOTTOM
                )!!
            ) {
                val activity = requireActivity() as HomeActivity
                if (activity.isSideMenuEnabled()) {
                    binding.titleBarPosts.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                } else {
                    binding.titleBarPosts.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        /* Load the post list ads */
        try {
            val adDisplayManager = AdDisplayManager(requireActivity())
            // The newer ad manager loads the "post_list" placement. Otherwise a legacy banner
            // loads only when the page toggle is present and not 0, the ad list is not empty and
            // its first entry has a unit ID; only that first entry is used.
            if (adDisplayManager.isNewImplementationVersion) {
                adDisplayManager
                    .loadAds("post_list", topAdLayout, bottomAdLayout, "")
            } else if (settings != null)
                if (settings.app_monetization?.android?.blogListsPageToggle != null) {
                    if (settings.app_monetization?.android?.blogListsPageToggle != 0) {
                        val blogListsPageAds = settings.app_monetization?.android?.blogListsPageAds
                        if (blogListsPageAds != null &&
                            blogListsPageAds.size > 0
                        ) {
                            if (!settings.app_monetization?.android?.blogListsPageAds?.get(0)?.ad_unit_id.isNullOrEmpty()) {
                                val firstAd = blogListsPageAds[0]
                                AdManager.loadBanner(
                                    requireContext(),
                                    firstAd.ad_unit_id ?: "",
                                    firstAd.ad_position ?: "",
                                    postListView!!.getTopAdView(),
                                    postListView!!.getBottomAdView()
                                )
                            }
                        }
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Sort IDs map in onItemClick as 0 to DESC, 1 to FEATURE and any other to ASC, so Oldest
        // at ID 2 is preselected to match the initial ASC.
        val sorts = listOf(
            AMSValueList(0, "Latest", false),
            AMSValueList(1, "Featured", false),
            AMSValueList(2, "Oldest", true)
        ).toList()

        sortingValue.sortingList = sorts

        // Only non-null login states reach RefreshTrigger with index 0; null states are ignored.
        authViewModel.loginState.observe(viewLifecycleOwner) { login ->
            if (login != null) {
                RefreshTrigger(this, 0).invoke(login)
            }
        }

        // Logout and bookmark changes each go through FunctionObserver with their own
        // RefreshTrigger index. bookmarkChanged is emitted by onBookmarkClicked in this fragment.
        authViewModel.logoutResult.observe(viewLifecycleOwner, FunctionObserver(RefreshTrigger(this, 1), 1))

        bookmarkViewModel.bookmarkChanged.observe(viewLifecycleOwner, FunctionObserver(RefreshTrigger(this, 2), 2))
    }

    /* ================= POST LIST LISTENER ================= */

    override fun onItemClickedPageDetail(itemId: AMSPostListValue) {
        try {
            val fragment = PageDetailFragment()
            val bundle = Bundle()

            // The detail screen reads the post from the shared postListHash. An empty map is
            // replaced by a fresh one, and the cached post is added under the item's ID.
            var postListingItemMap = APIData.getInstance().postListHash
            val cachedPost = postsById[itemId.itemId]

            if (postListingItemMap.size == 0) {
                postListingItemMap = hashMapOf()
            }

            // If the post was never cached or was cleared by a reload, the map is saved unchanged
            // and the detail screen gets only the ID.
            cachedPost?.let { data ->
                itemId.itemId?.let { id ->
                    postListingItemMap[id] = data
                }
            }

            APIData.getInstance().setPostListHash(postListingItemMap)

            bundle.putString(com.eldero.network.API.POST_ID, itemId.itemId)
            bundle.putBoolean(com.eldero.network.API.FROM_POST, true)
            fragment.arguments = bundle
            addFragment(fragment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updatePostCount(count: Int?) {
        // A null count shows " - ". A count of 12 shows " 12 ".
        var countData = " - "

        count?.let {
            countData = " $it "
        }

        postListView?.updatePostListCount(countData)
    }

    /* ================= POST PAGING ================= */

    override fun cachePage(page: GetAllPagesResponseList) {
        // Pages without an ID are never cached, so opening one passes no cached data to the detail
        // screen.
        page.id?.let { postsById[it] = page }
    }

    /**
     * Clears the login flag, login data and user profile that the login checks read.
     */
    override fun clearSessionState() {
        requireContext().removeSharedPreference("isLoggedIn")
        requireContext().removeSharedPreference("login_data")
        requireContext().removeSharedPreference("user_profile_data")
    }

    /* ================= FILTER LIFECYCLE ================= */

    override val tempFilter: ValueListFilter get() {
        // A pending filter that already has attributes is returned as is, keeping selections in
        // progress. Otherwise the filter screen gets a fresh deep copy of the applied filter.
        if (pendingFilter.attributeList.isNotEmpty()) return pendingFilter

        pendingFilter = ValueListFilter()
        pendingFilter = appliedFilter.deepCopy()
        return pendingFilter
    }

    override val originalFilter: ValueListFilter get() = appliedFilter

    override fun onFiltersChanged(attributeList: ArrayList<AttributeValues>) {
        // Example: two attributes, one with three selected values, gives hasActiveFilter true and
        // a filter icon shown as active.
        if (filterPending) {
            CommonUtils.showLogsError("-----${attributeList.size}")

            // clearGrid runs in a launched coroutine, so it is not guaranteed to finish before
            // loadPosts below starts.
            lifecycleScope.launch {
                clearGrid(this@BookmarkFragment)
            }
            // The new attributes must be on pendingFilter before loadPosts, because loadPosts
            // builds the filter[...] parameters from it.
            pendingFilter.attributeList = attributeList
            needsRefresh = true
            loadPosts()
            filterPending = false

            hasActiveFilter = false
            for (attribute in attributeList)
                if (attribute.selectedAttributeList.size > 0)
                    hasActiveFilter = true

            postListView?.updateFilterIcon(hasActiveFilter)
        }
    }

    override fun applyFilter(value: ValueListFilter) {
        appliedFilter.categoriesList = value.categoriesList
        appliedFilter.tagList = value.tagList
        appliedFilter.attributeList = value.attributeList
        // The lookup map is rebuilt only for a non-empty list. With an empty list, the previous
        // map is published again.
        if (appliedFilter.attributeList.isNotEmpty()) {
            attributeValuesById = hashMapOf()
            for (attributeValues in appliedFilter.attributeList) {
                attributeValuesById[attributeValues.aId.toString()] = attributeValues
            }
        }

        APIData.getInstance().attributeListHash = attributeValuesById
    }

    override fun getAdapterType(isWebViewAd: Boolean) {
        // No-op override
    }

    /* ================= TITLE BAR ================= */

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        handleLeftButtonClick(leftButton, this)
    }

    override fun onLoginClicked() {
        // The login screen opens only when the login module is not disabled (a value of 1 disables
        // it) and the user is not already logged in.
        if (APIData.getInstance().getSettingsData(requireContext())?.general1?.login_settings?.disable_login_signup_module != 1
            && !requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                .getBoolean("isLoggedIn", false)
        ) {
            authViewModel.resetLoginState()
            addFragment(LoginFragment())
        }
    }

    override fun onCloseClick() {
        // No-op override
    }

    /* ================= SORTING ================= */

    override fun onSortingClicked() {
        // Each click creates a new sort sheet that shares sortingValue and reports back through
        // onItemClick.
        sortingView = AMSSortingComposeView()
        sortingView?.setSortingList(sortingValue)
        sortingView?.setListener(this)
        sortingView?.show(requireActivity().supportFragmentManager, sortingView?.tag)
    }

    override fun onItemClick(itemId: Int, name: String, isFeatured: Boolean) {
        CommonUtils.showLogsError("ItemClicked")

        // Example: itemId 1 checks only Featured, sets FEATURE, and the reload sends
        // sorting=featured. With a null sort list, nothing changes and nothing reloads.
        sortingValue.sortingList?.let { list ->
            for (value in list)
                value.sortCheck = value.sortId == itemId

            sorting = when (itemId) {
                0 -> APIData.SORTING.DESC
                1 -> APIData.SORTING.FEATURE
                else -> APIData.SORTING.ASC
            }
            needsRefresh = true
            AppUtils.logError("Latest Sort Called")
            loadPosts()
            postListView?.updateSortIcon(true)
        }
    }

    /* ================= REFRESH ================= */

    override fun onRefreshButtonClick() {
        // Clears the shared post ID and sends the previous query again before loadPosts builds and
        // sends a fresh one.
        APIData.getInstance().postID = ""

        viewModel.updateQuery(queryParams)

        needsRefresh = true
        loadPosts()
    }

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        super.onRightButtonClick(rightButton)

        // Beyond the base class handling, only the search button is handled here; it opens the
        // search screen flagged FROM_SEARCH.
        if (rightButton == AMSTitleBar.RightButtonType.SEARCH)
            addFragment(
                PostSearchFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(com.eldero.network.API.FROM_SEARCH, true)
                    }
                }
            )
    }

    override fun onFilterClicked() {
        // Setting the flag before the screen opens is what lets onFiltersChanged accept its
        // result.
        filterPending = true

        addFragment(FilterFragment().apply { listener = this@BookmarkFragment })
    }

    /* ================= LOAD DATA ================= */

    private fun loadPosts() {
        if (!AppUtils.isNetworkAvailable(requireContext()) && !AppThemeManager.isOfflineModeEnabled) {
            binding.postView.disableHeader()
            binding.postView.showTimeOut(true)
        } else {
            // Every load starts with an empty post cache, so cachePage refills it from the new
            // results.
            postsById = hashMapOf()

            AppUtils.logError("Inside Post")

            // Without a master token, no query is sent, but the list view is still told to update.
            if (!APIData.getInstance().getMasterToken(requireContext()).isNullOrEmpty()) {
                var categoryValues = ""
                // Category IDs ["4", "9"] become "4,9". Tags are joined the same way.
                if (!categoryIds.isNullOrEmpty() && categoryIds?.size!! > 0) {
                    for (i in 0 until categoryIds?.size!!)
                        categoryValues = if (i == 0) {
                            categoryIds?.get(i).toString()
                        } else {
                            "$categoryValues,${categoryIds?.get(i).toString()}"
                        }
                }

                var tagValues = ""
                if (!tagIds.isNullOrEmpty() && tagIds?.size!! > 0) {
                    for (i in 0 until tagIds?.size!!)
                        tagValues = if (i == 0) {
                            tagIds?.get(0).toString()
                        } else {
                            "$tagValues,${tagIds?.get(i).toString()}"
                        }
                }
                // A new map on every load ensures that a cleared search or a removed filter does
                // not linger from an earlier query.
                queryParams = hashMapOf()
                queryParams["sorting"] = when (sorting) {
                    APIData.SORTING.FEATURE -> "featured"
                    APIData.SORTING.DESC -> "desc"
                    APIData.SORTING.ASC -> "asc"
                }
                if (!searchQuery.isNullOrEmpty())
                    queryParams["search"] = searchQuery!!
                // skip 0 always asks for the first page, with POST_LIMIT items per page.
                queryParams["limit"] = com.eldero.network.API.POST_LIMIT.toString()
                queryParams["skip"] = "0"

                // Each attribute with selections adds its own key. For example, aId 5 with values
                // a and b gives filter[5]=a,b.
                for (value in pendingFilter.attributeList) {
                    if (value.selectedAttributeList.isNotEmpty()) {
                        var attributeLists = ""
                        for (i in 0 until value.selectedAttributeList.size) {
                            attributeLists = if (i == 0) {
                                value.selectedAttributeList[i].id ?: ""
                            } else {
                                "$attributeLists,${value.selectedAttributeList[i].id}"
                            }
                        }

                        queryParams["filter[" + value.aId.toString() + "]"] = attributeLists
                    }
                }
                if (!tagIds.isNullOrEmpty())
                    queryParams["filter[post_tag]"] = tagValues.toString()

                if (!categoryIds.isNullOrEmpty())
                    queryParams["filter[category]"] = categoryValues.toString()

                viewModel.pagingListener = this
                viewModel.updateQuery(queryParams)

                APIData.getInstance().postID = ""

                // The list and load-state collectors start with the first load, once; a later
                // load with needsRefresh still false (a bookmark change) reaches them through
                // updateQuery. Loads after a sort, filter or refresh set it to true and collect
                // into the grid. This fragment never resets it to false.
                if (!needsRefresh && !collectorsStarted) {
                    collectorsStarted = true
                    lifecycleScope.launch {
                        if (isGridView) collectBookmarks() else collectPageListFlow()
                    }
                    lifecycleScope.launch {
                        viewModel.firstPageEmpty.collect { isEmpty -> if (isEmpty) binding.postView.showEmptyBookmark() }
                    }
                } else if (needsRefresh) {
                    lifecycleScope.launch {
                        collectRefreshedBookmarks(this@BookmarkFragment)
                    }
                }
            }

            // This runs whether or not a query was sent, passing on whether the load was a
            // refresh.
            postListView?.updateData(needsRefresh)
        }
    }

    /**
     * Sends bookmark changes stored while offline. Entries marked true are added and false ones
     * removed, each set in one batched request.
     */
    override fun onFragmentReady() {
        CommonUtils.showLogsError("-------Post List Network monitor")

        val bookmarkPostArray = arrayListOf<String>()
        val removeBookMarkPostArray = arrayListOf<String>()
        val bookmarkPostListHash = APIData.getInstance().getBookmarkList(requireContext())
        if (bookmarkPostListHash.isNotEmpty()) {
            for (key in bookmarkPostListHash.keys) {
                if (bookmarkPostListHash[key] == true)
                    bookmarkPostArray.add(key)
                else
                    removeBookMarkPostArray.add(key)
            }

            if (bookmarkPostArray.isNotEmpty()) {
                val data = hashMapOf<String, ArrayList<String>>(
                    "post_ids" to bookmarkPostArray
                )
                // Each reply goes to BookmarkSyncCallback with its set and the stored map, then
                // reloads. If both sets are non-empty, loadPosts runs twice.
                viewModel.addBookmark(
                    viewModel.authToken,
                    com.eldero.network.API.amsMasterToken,
                    data
                ) { isSuccess ->
                    BookmarkSyncCallback(bookmarkPostArray, bookmarkPostListHash, this, 0).invoke(isSuccess)
                    loadPosts()
                }
            }

            if (removeBookMarkPostArray.isNotEmpty()) {
                val data = hashMapOf<String, ArrayList<String>>(
                    "post_ids" to removeBookMarkPostArray
                )
                viewModel.removeBookmark(
                    viewModel.authToken,
                    com.eldero.network.API.amsMasterToken,
                    data
                ) { isSuccess ->
                    BookmarkSyncCallback(removeBookMarkPostArray, bookmarkPostListHash, this, 1).invoke(isSuccess)
                    loadPosts()
                }
            }

        } else
            onRefreshButtonClick()
    }

    override fun showTimeOut() {
        // With a connection it only shows the timeout view. Without one, offline mode tries the
        // offline bookmark sync, and otherwise the timeout shows.
        if (CommonUtils.checkForInternet(requireContext()))
            binding.postView.showTimeOut()
        else
            if (isOfflineMode)
                onFragmentReady()
            else
                binding.postView.showTimeOut()
    }

    /* ================= BOOKMARK ================= */

    override fun onBookmarkClicked(id: String, isAdd: Boolean, isSuccess: (isSuccess: Boolean) -> Unit) {

        // The stored list is copied so it is not changed in place. An add skips an ID already
        // present, so duplicates never build up.
        val bookmarkList = APIData.getInstance().getBookmarkData(requireContext())
        val bookmarkListString = ArrayList(bookmarkList)

        if (isAdd) {
            if (!bookmarkListString.contains(id)) {
                bookmarkListString.add(id)
            }
        } else {
            bookmarkListString.remove(id)
            // On removal, the launched removeBookmark receives the list that already lacks the ID.
            lifecycleScope.launch {
                removeBookmark(this@BookmarkFragment, id, bookmarkListString)
            }
        }

        // The new list is saved and pushed to the list view and view model before any server call,
        // so the UI updates at once.
        APIData.getInstance().setBookmarkData(requireContext(), bookmarkListString)

        AMSPostListComposeView.triggerBookmarkUpdateString(bookmarkListString)

        viewModel.bookmarkIds = bookmarkListString


        // Records the intent for this ID and emits Unit, which fires the bookmarkChanged observer
        // set up in onViewCreated.
        bookmarkViewModel.pendingBookmarks[id] = isAdd
        bookmarkViewModel.mutableBookmarkChanged.value = Unit


        // The server is called with a one-ID post_ids body, and its result goes to isSuccess.
        // isSuccess is called only on this connected path.
        if (CommonUtils.checkForInternet(requireContext())) {
            if (isAdd) {
                val ids = arrayListOf(id)
                val data = hashMapOf<String, ArrayList<String>>(
                    "post_ids" to ids
                )
                viewModel.addBookmark(
                    viewModel.authToken,
                    com.eldero.network.API.amsMasterToken,
                    data
                ) { success ->
                    isSuccess(success)
                }
            } else {
                val ids = arrayListOf(id)
                val data = hashMapOf<String, ArrayList<String>>(
                    "post_ids" to ids
                )
                viewModel.removeBookmark(
                    viewModel.authToken,
                    com.eldero.network.API.amsMasterToken,
                    data
                ) { success ->
                    isSuccess(success)
                }
            }
        } else {
            // Offline with offline mode, the change is saved into the stored ID-to-add map, which
            // onFragmentReady later sends.
            if (AMSColorUtils.isOfflineModeEnabled()) {
                var listOfBookmark =
                    APIData.getInstance().getBookmarkList(requireContext()).toMutableMap()
                listOfBookmark[id] = isAdd
                APIData.getInstance().saveBookmarkList(HashMap(listOfBookmark), requireContext())

                var bookmarkPostArray = arrayListOf<String>()
                var removeBookMarkPostArray = arrayListOf<String>()

                // Example: a stored map {a: true, b: false} gives add [a] and remove [b].
                for (key in listOfBookmark.keys) {
                    val bookmarkPost = listOfBookmark[key]

                    if (bookmarkPost == true)
                        bookmarkPostArray.add(key)
                    else
                        removeBookMarkPostArray.add(key)
                }
                viewModel.saveOfflineBookmarks(
                    bookmarkPostArray,
                    removeBookMarkPostArray
                )
            }
        }
    }

}
