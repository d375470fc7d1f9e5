/*
 * Shows a paged, sortable and filterable list of posts and handles bookmarking from that list. On
 * view creation it reads stored settings to choose grid or list layout, the title bar buttons and
 * whether filter, sort and count controls show, then reads its arguments and makes the first load.
 * loadPosts turns the sort order, search text, category and tag ids and the selected attribute
 * values into query parameters, passes them to the view model and collects its paging flow into
 * the list view. The filter screen and the sort sheet call back into this fragment, which sets
 * needsReload and calls loadPosts again. Bookmark taps update stored ids at once and roll back if
 * the server refuses; offline taps are queued in a map that onFragmentReady replays once
 * connectivity returns.
 */
package app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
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
import app.core.BaseFragment
import app.core2.AdDisplayManager
import app.core2.AppThemeManager
import app.core2.AppUtils
import app.ads.AdManager
import app.gallery.EmptyActivityActionHandler
import app.gallery.EmptyActivityResultHandler
import app.gallery.GalleryRowBuilder
import app.posts.query.BookmarkRepository
import app.utils.PreferenceHelper
import app.viewmodels.BookmarkViewModel
import app.viewmodels.UserViewModel
import app.viewmodels.SplashViewModel
import com.eldero.databinding.FragmentPostBlogListBinding
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.ApiInterface
import com.eldero.network.models.AttributeValues
import com.eldero.network.models.ValueListFilter
import com.eldero.network.response.GetAllPagesResponseList
import com.eldero.network.response.Values
import com.eldero.network.response.settingsResponse.SettingsResponse
import com.eldero.ui.activities.HomeActivity
import com.eldero.ui.listener.FilterListener
import com.eldero.ui.listener.PostPagingListener
import kotlinx.coroutines.launch

/**
 * Implements every listener itself, so the title bar, the post list view, the filter screen and
 * the sort sheet all call into this one instance, and the fields below are the query state those
 * callbacks share.
 */
class BlogListFragment :
    BaseFragment<SplashViewModel, FragmentPostBlogListBinding, BookmarkRepository>(),
    AMSTitleBarListener, PostPagingListener, AMSPostListListener, FilterListener, AMSSortingListener {

    /**
     * Set from the ALL_POSTS argument; when true, the category, tag and search arguments are never
     * read, so those values stay null or empty.
     */
    var allPosts: Boolean = false
    /**
     * Joined with commas into the filter[category] query parameter by loadPosts, e.g. ["3","7"]
     * becomes "3,7".
     */
    var categoryIds: ArrayList<String>? = null
    var tagIds: ArrayList<String>? = null
    /**
     * Replaced by the POST_TITLE argument when present; a null there leaves the heading empty.
     */
    private var title: String? = "Blogs"
    @JvmField var postListView: AMSPostListComposeView? = null
    /**
     * Becomes false when postsViewStyle is set to anything other than exactly "grid"; the
     * comparison is case-sensitive, so "Grid" also gives a list. It also picks the collector mode
     * passed to PagingListCollector.
     */
    private var gridLayout: Boolean = true
    /**
     * Rebuilt on every applyFilter, keyed by the attribute's aId as a string, and published
     * through APIData.
     */
    private var attributesById: HashMap<String, AttributeValues> = HashMap()
    /**
     * Filled by cachePage as pages arrive and emptied by every loadPosts, so it only holds pages
     * from the current query.
     */
    private var pagesById: HashMap<String, GetAllPagesResponseList> = HashMap()
    /**
     * DESC is the default, matching "Latest" being the checked option in the sort list built in
     * onViewCreated.
     */
    private var sorting = APIData.SORTING.DESC
    /**
     * Keeps the last built parameters; onRefreshButtonClick sends them to the view model again
     * before loadPosts rebuilds them.
     */
    private var queryParams = HashMap<String, String>()
    private lateinit var adTopView: LinearLayout
    private lateinit var adBottomView: LinearLayout
    /**
     * When null or empty, no "search" parameter is sent.
     */
    private var searchQuery: String? = ""
    /**
     * These three start true and become false only when the matching setting is present and not 1.
     */
    private var showFilter=true
    private var showSort=true
    private var showTotalCount=true
    private var sortingComposeView: AMSSortingComposeView? = null

    /**
     * The filter confirmed by the filter screen through applyFilter, exposed as originalFilter; it
     * stays the same object and only its lists are replaced.
     */
    private val appliedFilter = ValueListFilter()

    /**
     * The working copy handed out by tempFilter; its attribute list, not appliedFilter's, is what
     * loadPosts turns into filter[...] parameters.
     */
    private var pendingFilter = ValueListFilter()

    /**
     * Holds the three sort options from onViewCreated; onItemClick moves the check mark, and each
     * new sort sheet is shown with this same object.
     */
    private val sortingValue = AMSSortingValue()

    /**
     * Set by onFilterClicked and cleared after one onFiltersChanged, so filter results arriving
     * without an open filter screen are ignored.
     */
    private var awaitingFilterResult = false

    private var hasActiveFilter = false

    /**
     * False only for the first load. Once onFiltersChanged, onItemClick or onRefreshButtonClick
     * sets it, nothing in this class sets it back, so later loads take the re-collect path in
     * loadPosts.
     */
    private var needsReload: Boolean = false

    /**
     * Puts the page cached by cachePage for the tapped item into the shared APIData.postListHash
     * under the item id, then opens the detail screen with POST_ID and FROM_POST. If no page was
     * cached, the map is saved unchanged. Any exception is printed and no navigation happens.
     */
    override fun onItemClickedPageDetail(itemId: AMSPostListValue) {
        try {
            val pageDetailFragment = PageDetailFragment()
            val bundle = Bundle()
            val postListHash = APIData.instance.postListHash
            val cachedPage = pagesById[itemId.itemId]
            // Writes into the existing shared map when it has entries, otherwise into a new one,
            // so earlier entries are kept.
            val hashMap = if (postListHash.isEmpty()) HashMap() else postListHash
            if (cachedPage != null) {
                itemId.itemId?.let { hashMap[it] = cachedPage }
            }
            APIData.instance.postListHash = hashMap
            bundle.putString(API.POST_ID, itemId.itemId)
            bundle.putBoolean(API.FROM_POST, true)
            pageDetailFragment.arguments = bundle
            addFragment(pageDetailFragment)
        } catch (ae: Exception) {
            ae.printStackTrace()
        }

    }

    private val loginViewModel: UserViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentPostBlogListBinding {
        // Passes false so the layout is inflated with viewGroup's layout parameters but not
        // attached to it here.
        return FragmentPostBlogListBinding.inflate(inflater, viewGroup, false)
    }

    /**
     * Logged-out users get the login screen instead, with the item id and a bookmark flag in its
     * arguments, and the list reloads if login succeeds; nothing is changed locally. For logged-in
     * users the stored ids are updated at once. Online, the server is then called and its answer
     * decides which list is kept. Offline with offline mode on, the change is queued for
     * onFragmentReady.
     */
    override fun onBookmarkClicked(id: String, shouldMark: Boolean, isSuccess: (Boolean) -> Unit) {
        val prefs = requireContext().getSharedPreferences(
            "CMS_SHARED_PREFERENCES",
            Context.MODE_PRIVATE
        )
        val isLoggedIn = prefs.getBoolean("isLoggedIn", false)

        if (!isLoggedIn) {
            val loginFragment = LoginFragment()
            val args = Bundle().apply {
                putString("bookmark_item_id", id)
                putBoolean("bookmark_action", true)
            }
            loginFragment.arguments = args

            // Setup result listener
            loginFragment.dialogResultListener = { loginSuccess ->

                if (loginSuccess) {
                    // Reload the list once the user has logged in
                    onRefreshButtonClick()
                }
            }
            loginViewModel.resetLoginState()
            addFragment(loginFragment)
            return
        }

        // Continue with bookmark logic for logged-in users
        val currentList =
            APIData.instance.getBookmarkData(requireContext()).let { ArrayList(it) } // defensive copy
        // What is stored again, and shown, when the server turns the change down.
        val previousList = ArrayList(currentList)

        // Marking an id already present adds no duplicate, and unmarking an absent id changes
        // nothing.
        if (shouldMark) {
            if (!currentList.contains(id)) {
                currentList.add(id)
            }
        } else {
            currentList.remove(id)
        }

        // Saved before any server reply, so the list shows the new state immediately.
        APIData.instance.setBookmarkData(requireContext(), currentList)

        // The request body holds only this id under "post_ids"; ListResultForwarder gets 0 for an
        // add and 1 for a remove, with the list that was kept.
        if (CommonUtils.checkForInternet(requireContext())) {
            if (shouldMark) {
                // Add to bookmark
                val idList = ArrayList<String>().apply { add(id) }
                val body: MutableMap<String, ArrayList<String>> = HashMap()
                body["post_ids"] = idList

                viewModel.addBookmark(
                    viewModel.authToken,
                    API.amsMasterToken,
                    body
                ) {
                    // Success keeps the optimistic list; failure stores previousList again,
                    // undoing the change made above.
                    if (it) {
                        APIData.instance.setBookmarkData(requireContext(), currentList)
                        ListResultForwarder(isSuccess, this, currentList, 0).invoke(true)
                    } else {
                        APIData.instance.setBookmarkData(requireContext(), previousList)
                        ListResultForwarder(isSuccess, this, previousList, 0).invoke(false)
                    }
                }
            } else {
                // Remove from bookmark
                val idList = ArrayList<String>().apply { add(id) }
                val body: MutableMap<String, ArrayList<String>> = HashMap()
                body["post_ids"] = idList

                viewModel.removeBookmark(
                    viewModel.authToken,
                    API.amsMasterToken,
                    body
                ) {
                    if (it) {
                        APIData.instance.setBookmarkData(requireContext(), currentList)
                        ListResultForwarder(isSuccess, this, currentList, 1).invoke(true)
                    } else {
                        APIData.instance.setBookmarkData(requireContext(), previousList)
                        ListResultForwarder(isSuccess, this, previousList, 1).invoke(false)
                    }
                }
            }
        } else {
            // Without network and with offline mode off, only the local change made above stands
            // and nothing is queued.
            if (AMSColorUtils.isOfflineModeEnabled()) {

                // Get existing offline bookmark map
                val offlineMap = APIData.instance.getBookmarkList(requireContext()).toMutableMap()

                // Update current item
                offlineMap[id] = shouldMark

                // Save updated map
                APIData.instance.saveBookmarkList(HashMap(offlineMap), requireContext())

                // Separate lists for add/remove
                val addList = mutableListOf<String>()
                val removeList = mutableListOf<String>()

                // Splits the whole queue, not just this tap, into adds and removes, the same split
                // onFragmentReady uses when replaying.
                offlineMap.forEach { (key, value) ->
                    if (value) addList.add(key) else removeList.add(key)
                }

                // Pass both lists to the view model
                viewModel.saveOfflineBookmarks(addList, removeList)

                // Update UI state
                val bookmarks = APIData.instance.getBookmarkData(requireContext())
                bookmarks.addAll(addList)
                bookmarks.removeAll(removeList)

                // Save updated list back to APIData
                APIData.instance.setBookmarkData(requireContext(), bookmarks)

                binding.postView.refreshAdapterDataString(bookmarks)
                viewModel.bookmarkIds = currentList
                bookmarkViewModel.refreshBookmarks()
            }
        }
        // Reached only for logged-in users, online or offline, because the logged-out path returns
        // early.
        bookmarkViewModel.pendingBookmarks[id] = shouldMark
    }

    override fun getPostResponse() {

    }

    override fun getAdapterType(adapterType: Boolean) {}

    /**
     * Order matters: settings are read first because they decide layout and buttons; the auth
     * token and bookmark ids are set before the first load; the list view is configured and
     * createPostList called before loadPosts; observers are attached last, on viewLifecycleOwner
     * so they stop with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var fromBottom = false
        val bundle = arguments
        pagesById = HashMap()
        //for pages or post detail
        postListView = binding.postView
        viewModel.context = requireContext()
        postListView?.setListener(this)
        val settingsResponse = APIData.instance.getSettingsData(requireContext())
        // With no settings or no post_settings, the defaults stay: grid layout, filter, sort and
        // count shown, and the title bar's right buttons are not set here.
        if (settingsResponse != null && settingsResponse.post_settings != null) {
            APIData.instance.setShowPublishDateListing(settingsResponse.post_settings?.showPublishDateListing ?: 0)
            APIData.instance.setShowAuthor(settingsResponse.post_settings?.showAuthorOnPost ?: 0)
            // A value of 1 or an absent value shows the control; any other value, such as 0, hides
            // it.
            showFilter= !(settingsResponse.post_settings?.showFilter!=null
                    && settingsResponse.post_settings?.showFilter?.toInt() !=1)
            showSort= !(settingsResponse.post_settings?.showSort!=null
                    && settingsResponse.post_settings?.showSort?.toInt() !=1)
            showTotalCount= !(settingsResponse.post_settings?.showTotalCount!=null
                    && settingsResponse.post_settings?.showTotalCount?.toInt() !=1)
            if(settingsResponse.post_settings?.postsViewStyle !=null)
            {
                gridLayout = settingsResponse.post_settings?.postsViewStyle.equals("grid", false)
            }
            val rightButtonType = ArrayList<AMSTitleBar.RightButtonType>()
            // The search button appears only when enablePostSearch is exactly 1.
            if(settingsResponse.post_settings?.enablePostSearch!=null
                && settingsResponse.post_settings?.enablePostSearch == 1) {
                rightButtonType.add(AMSTitleBar.RightButtonType.SEARCH)
            }
            // Check the settings for the login module disable flag
            val loginDisabled =
                settingsResponse.general1?.login_settings?.disable_login_signup_module

            // The bookmark button needs the login module not disabled and both enableBookmarking
            // and showBookmarkIconOnPostListingPage equal to 1.
            if (loginDisabled == null || loginDisabled != 1) {
                if(settingsResponse.post_settings?.enableBookmarking!=null
                    && settingsResponse.post_settings?.enableBookmarking?.toInt() == 1
                    && settingsResponse.post_settings?.showBookmarkIconOnPostListingPage!=null
                    && settingsResponse.post_settings?.showBookmarkIconOnPostListingPage?.toInt()==1) {
                    rightButtonType.add(AMSTitleBar.RightButtonType.BOOK)
                }
            }
            binding.titleBarPosts.setRightButton(rightButtonType)
        }
        val prefs = requireContext().getSharedPreferences(
            "CMS_SHARED_PREFERENCES",
            Context.MODE_PRIVATE
        )
        val isLoggedIn = prefs.getBoolean("isLoggedIn", false)
        // The token is built as token type, a space, then access token, e.g. "Bearer abc".
        if (isLoggedIn) {
            val loginData =
                APIData.instance.getLoginData(requireContext())
            viewModel.setAuthToken(
                StringBuilder().append(loginData?.token_type).append(' ')
                    .append(loginData?.access_token)
                    .toString()
            )
        }
        // Stored bookmark ids go to the view model and the list before loading, so icons show the
        // saved state.
        viewModel.updateBookmarks(APIData.instance.getBookmarkData(requireContext()))
        binding.postView.refreshAdapterDataString(viewModel.bookmarkIds)
        // These containers are needed by both ad paths further down.
        adTopView = binding.postView.getTopAdView()
        adBottomView = binding.postView.getBottomAdView()
        // Registered so the view model can call this fragment's PostPagingListener methods such as
        // cachePage and updatePostCount.
        viewModel.pagingListener = this
        // Each argument is read in its own try, so a failing read keeps that field's default and
        // the others are still read.
        if (bundle != null) {
            try {
                if (bundle.containsKey(API.ALL_POSTS))
                    allPosts = bundle.getBoolean(API.ALL_POSTS)
            } catch (ae: Exception) {
                ae.printStackTrace()
                allPosts = false
            }
        }
        if (bundle != null) {
            try {
                if (bundle.containsKey(API.POST_TITLE))
                    title = bundle.getString(API.POST_TITLE)
            } catch (ae: Exception) {
                ae.printStackTrace()
            }
        }
        if (!allPosts) {
            if (bundle != null) {
                try {
                    if (bundle.containsKey(API.CATEGORY_ID))
                        categoryIds = bundle.getStringArrayList(API.CATEGORY_ID)
                } catch (ae: Exception) {
                    ae.printStackTrace()
                }
            }
            if (bundle != null) {
                try {
                    if (bundle.containsKey(API.TAG_ID))
                        tagIds = bundle.getStringArrayList(API.TAG_ID)
                } catch (ae: Exception) {
                    ae.printStackTrace()
                }
            }
            try {
                var fromSearch = false
                if (bundle != null) {
                    if (bundle.containsKey(API.FROM_SEARCH))
                        fromSearch = bundle.getBoolean(API.FROM_SEARCH)
                }
                if (bundle != null) {
                    if (bundle.containsKey(API.SEARCH_VALUE))
                        searchQuery = bundle.getString(API.SEARCH_VALUE)
                }
            } catch (ae: Exception) {
                ae.printStackTrace()
            }
            // Category takes precedence: with both category and tag ids, only formCategory is set,
            // although loadPosts still sends both filters.
            if (!categoryIds.isNullOrEmpty()) {
                appliedFilter.formCategory = true
            } else {
                if (!tagIds.isNullOrEmpty()) {
                    appliedFilter.formTags = true
                }
            }
        }

        postListView?.setImageRatio(settingsResponse?.post_settings?.imageRatioOnPostListingPage ?: "1:1")
        postListView?.setImageShape(settingsResponse?.post_settings?.imageShapeOnPostListingPage ?: "soft_corner")
        postListView?.createPostList(gridLayout,showFilter,showSort,showTotalCount)
        viewModel.postType = "posts"
        // Without network and offline mode, no load is made; the header is disabled and the
        // timeout view shown.
        if (AppUtils.isNetworkAvailable(requireContext()) || AppThemeManager.offlineModeEnabled) {
            loadPosts()
        } else {
            binding.postView.disableHeader()
            binding.postView.showTimeOut(true)
        }
        binding.titleBarPosts.setTitleBarHeading(title ?: "")
        binding.titleBarPosts.setTitleBarListener(this)

        // Only when opened from the bottom navigation is the left button set, to the menu when the
        // host's side menu is enabled and to none otherwise; a host that is not HomeActivity
        // throws inside the try and is only printed.
        if (bundle != null) {
            try {
                if (bundle.containsKey(API.FROM_BOTTOM))
                    fromBottom = bundle.getBoolean(API.FROM_BOTTOM)
                if (fromBottom) {
                    val activity: HomeActivity = requireActivity() as HomeActivity
                    if (activity.isSideMenuEnabled()) binding.titleBarPosts.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                    else binding.titleBarPosts.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                }
            } catch (ae: Exception) {
                ae.printStackTrace()
            }
        }
        // A newer ad setup loads the "post_list" placement into both containers; otherwise a
        // banner uses the first blogListsPageAds entry, and only when the page toggle is non-zero
        // and that entry's unit id is not empty. Failures are caught so the rest of setup still
        // runs.
        try {
            val adDisplayManager = AdDisplayManager(requireActivity())

            if (adDisplayManager.isNewImplementationVersion) {
                adDisplayManager.loadAds(
                    "post_list", adTopView, adBottomView, ""
                )

            } else {

                if (settingsResponse != null && settingsResponse.app_monetization?.android?.blogListsPageToggle != null && settingsResponse.app_monetization?.android?.blogListsPageToggle != 0) {
                    if (settingsResponse.app_monetization?.android?.blogListsPageAds != null && settingsResponse.app_monetization?.android?.blogListsPageAds!!.size > 0) {
                        if (!settingsResponse.app_monetization?.android?.blogListsPageAds?.get(0)?.ad_unit_id.isNullOrEmpty()) {
                            AdManager.loadBanner(
                                requireContext(),
                                settingsResponse.app_monetization?.android?.blogListsPageAds?.get(
                                    0
                                )?.ad_unit_id ?: "",
                                settingsResponse.app_monetization?.android?.blogListsPageAds?.get(
                                    0
                                )?.ad_position ?: "",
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
        // Ids 0, 1 and 2 are the positions onItemClick maps to FEATURE, DESC and ASC; "Latest"
        // starts checked to match the default sort.
        val list = ArrayList<AMSValueList>()
        list.add(AMSValueList(0,"Featured",false))
        list.add(AMSValueList(1,"Latest",true))
        list.add(AMSValueList(2,"Oldest",false))
        val listNew = list.toList()
        sortingValue.sortingList = listNew
        observeLogin(settingsResponse)
        observeUnBookMark()
        observeBookMark()
        bookmarkViewModel.bookmarkChanged.observe(viewLifecycleOwner, FunctionObserver(BookmarkCallback(this, 1), 1))
    }

    /**
     * Copies the three lists into the existing appliedFilter object rather than replacing it, so
     * originalFilter keeps returning the same instance. It does not reload posts; onFiltersChanged
     * does that.
     */
    override fun applyFilter(filter: ValueListFilter) {
        appliedFilter.categoriesList = filter.categoriesList
        appliedFilter.tagList = filter.tagList
        appliedFilter.attributeList = filter.attributeList

        //Create quickly useable HashMap for Attribute List; no attributes leave it empty
        attributesById = HashMap()
        if (appliedFilter.attributeList.isNotEmpty()) {
            for (attribute in appliedFilter.attributeList) {
                attributesById[attribute.aId.toString()] = attribute
            }
        }

        //Share to different classes
        APIData.instance.setAttributeListHash(attributesById)
    }

    override val originalFilter: ValueListFilter get() = appliedFilter

    /**
     * While the pending filter has attributes, the same object is returned so edits continue on
     * it; otherwise it is replaced with a deep copy of appliedFilter, so editing never changes the
     * applied filter directly.
     */
    override val tempFilter: ValueListFilter get() {
        if (pendingFilter.attributeList.isNotEmpty()) return pendingFilter
        pendingFilter = ValueListFilter()
        pendingFilter = appliedFilter.deepCopy()
        return pendingFilter
    }

    override fun cachePage(page: GetAllPagesResponseList) {
        // Pages without an id are not cached.
        page.id?.let { pagesById[it] = page }
    }

    override fun updatePostCount(count: Int?) {
        // Null or zero shows " - "; 12 shows " 12 ".
        val countStr = if (count == null || count == 0) " - " else " $count "
        postListView?.updatePostListCount(countStr)
    }

    /**
     * Acts once per onFilterClicked. The new attributes go into pendingFilter, which loadPosts
     * reads, and needsReload makes that load only re-collect the posts flow. The filter icon is
     * marked active when any attribute has at least one selected value.
     */
    override fun onFiltersChanged(attributesList: ArrayList<AttributeValues>) {
        if (!awaitingFilterResult) return
        CommonUtils.showLogsError("-----" + attributesList.size)
        lifecycleScope.launch { }
        pendingFilter.attributeList = attributesList
        needsReload = true
        loadPosts()
        awaitingFilterResult = false

        hasActiveFilter = attributesList.any { it.selectedAttributeList.size > 0 }
        postListView?.updateFilterIcon(hasActiveFilter)
    }

    /**
     * Removes the login flag, login data and profile data preferences and disables the list
     * header.
     */
    override fun clearSessionState() {
        binding.postView.disableHeader()
        PreferenceHelper.removePreference(
            requireContext(), "isLoggedIn",
        )
        PreferenceHelper.removePreference(
            requireContext(), "login_data",
        )
        PreferenceHelper.removePreference(
            requireContext(), "user_profile_data",
        )
    }

    override fun onFilterClicked() {
        // Set before the filter screen opens, so its onFiltersChanged result is accepted.
        awaitingFilterResult = true
        val filterFragment = FilterFragment().apply { listener = this@BlogListFragment }
        addFragment(filterFragment)
    }

    /**
     * Checks only the option whose sortId equals position. A position outside 0 to 2 leaves the
     * sort order unchanged but still reloads. Nothing runs past the check marks when the sort list
     * is null.
     */
    override fun onItemClick(position: Int, name: String, type: Boolean) {
        CommonUtils.showLogsError("ItemClicked")
        sortingValue.sortingList?.forEach{
            it.sortCheck = position == it.sortId
        }
        sortingValue.sortingList?.let {
            when (position) {
                0 -> sorting = APIData.SORTING.FEATURE
                1 -> sorting = APIData.SORTING.DESC
                2 -> sorting = APIData.SORTING.ASC
            }
            needsReload = true
            AppUtils.logError("Latest Sort Called")
            loadPosts()
            postListView?.updateSortIcon(true)
        }
    }

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun createRepository(): BookmarkRepository = BookmarkRepository(
        remoteDataSource.buildApi(ApiInterface::class.java), database, networkManager
    )

    /**
     * Activity-scoped, so the same instance is shared with other fragments of the host activity.
     */
    val bookmarkViewModel: BookmarkViewModel by activityViewModels()

    fun getHostActivity() = requireActivity() as HomeActivity

    /**
     * Replays the offline bookmark queue. Adds and removes go in separate calls, with
     * GalleryRowBuilder and EmptyActivityActionHandler handling each reply. This method refreshes
     * the list itself immediately when the queue is empty, and after the remove reply when only
     * removes were queued.
     */
    override fun onFragmentReady() {
        CommonUtils.showLogsError("-------Post List Network monitor")
        val addList = ArrayList<String>()
        val removeList = ArrayList<String>()
        val bookmarkList = APIData.instance.getBookmarkList(requireContext())
        if (bookmarkList.isNotEmpty()) {
            for ((key, value) in bookmarkList) {
                if (value) addList.add(key) else removeList.add(key)
            }
            if (addList.isNotEmpty()) {
                val body: MutableMap<String, ArrayList<String>> = HashMap()
                body["post_ids"] = addList
                viewModel.addBookmark(
                    viewModel.authToken,
                    API.amsMasterToken,
                    body
                ) {
                    GalleryRowBuilder(addList, this, bookmarkList, removeList, 1).invoke(it)
                }
            }
            if (removeList.isNotEmpty()) {
                val body: MutableMap<String, ArrayList<String>> = HashMap()
                body["post_ids"] = removeList
                viewModel.removeBookmark(
                    viewModel.authToken,
                    API.amsMasterToken,
                    body
                ) {
                    EmptyActivityActionHandler(removeList, this, bookmarkList, 2).invoke(it)
                    if (addList.isEmpty()) onRefreshButtonClick()
                }
            }
        } else {
            onRefreshButtonClick()
        }
    }

    /**
     * With internet the timeout view is shown; without it, offline mode replays the queue and
     * refreshes through onFragmentReady instead.
     */
    override fun showTimeOut() {
        if (CommonUtils.checkForInternet(requireContext())) {
            binding.postView.showTimeOut()
        } else if (isOfflineMode) {
            onFragmentReady()
        } else {
            binding.postView.showTimeOut()
        }
    }

    /**
     * Rebuilds all query parameters from the current fields, hands them to the view model and
     * starts collecting. Without network or offline mode it shows the timeout view instead. The
     * list view's updateData is called whenever network or offline mode is available, even when no
     * master token lets a query be built.
     */
    private fun loadPosts() {
        if (AppUtils.isNetworkAvailable(requireContext()) || AppThemeManager.offlineModeEnabled) {
            pagesById = HashMap()
            AppUtils.logError("Inside Post")
            if (!APIData.instance.getMasterToken(requireContext()).isNullOrEmpty()) {

                val sortOrder: String
                var categoryIds: String = ""
                var tagIds: String = ""
                sortOrder = when (sorting) {
                    APIData.SORTING.FEATURE -> "featured"
                    APIData.SORTING.DESC -> "desc"
                    APIData.SORTING.ASC -> "asc"
                }

                // Joins ids with commas, e.g. ["3","7"] becomes "3,7"; the local strings shadow
                // the list fields of the same name.
                if (this.categoryIds != null && (this.categoryIds?.size ?: 0) > 0) {
                    for (i in 0 until (this.categoryIds?.size ?: 0)) {
                        if (i == 0) categoryIds = this.categoryIds?.get(i) ?: ""
                        else categoryIds = categoryIds + "," + this.categoryIds?.get(i)
                    }
                }

                if (this.tagIds != null && (this.tagIds?.size ?: 0) > 0) {
                    for (j in 0 until (this.tagIds?.size ?: 0)) {
                        if (j == 0) tagIds = this.tagIds?.get(j) ?: ""
                        else tagIds = tagIds + "," + this.tagIds?.get(j)
                    }
                }

                // A new map each time, with skip always "0", so every load starts again at the
                // first page with POST_LIMIT items.
                queryParams = HashMap()
                queryParams["sorting"] = sortOrder
                if (!searchQuery.isNullOrEmpty()) {
                    searchQuery?.let { queryParams["search"] = it }
                }
                queryParams["limit"] = API.POST_LIMIT.toString()
                queryParams["skip"] = "0"
                // Each attribute with selected values becomes filter[aId] set to the value ids
                // joined by commas, e.g. aId 5 with values 11 and 12 gives filter[5]="11,12";
                // attributes with nothing selected are skipped.
                val attributeList: ArrayList<AttributeValues> = pendingFilter.attributeList
                if (attributeList.isNotEmpty()) {
                    for (position in 0..attributeList.size - 1) {
                        if (attributeList[position] != null) {
                            val attribute = attributeList[position]
                            val valueList: ArrayList<Values>? = attribute.selectedAttributeList
                            if (valueList != null && valueList.isNotEmpty()) {
                                var valueIds = ""
                                val valuesList = attribute.selectedAttributeList
                                for (i in 0 until (valuesList.size)) {
                                    if (i == 0) valueIds = valuesList[i].id ?: ""
                                    else valueIds = "$valueIds," + valuesList[i].id
                                }
                                queryParams["filter[" + attribute.aId + "]"] = valueIds
                            }
                        }
                    }
                }

                // Tag and category filters come from the argument lists, not from the filter
                // screen's selections.
                if (!this.tagIds.isNullOrEmpty()) {
                    queryParams["filter[post_tag]"] = tagIds
                }

                if (!this.categoryIds.isNullOrEmpty()) {
                    queryParams["filter[category]"] = categoryIds
                }

                viewModel.pagingListener = this
                viewModel.updateQuery(queryParams)
                APIData.instance.postID = ""
                // The first load starts one coroutine collecting the posts flow with mode 0 for
                // grid or 1 for list, and another collecting item count, empty state and load
                // state. Later loads only collect the posts flow again, with mode 2 for grid or 1
                // for list.
                if (!needsReload) {
                    lifecycleScope.launch {
                        CommonUtils.showLogsError("post detail Complete")
                        viewModel.postsFlow.collect(PagingListCollector(this@BlogListFragment, if (gridLayout) 0 else 1))
                    }
                    lifecycleScope.launch {
                        CommonUtils.showLogsError("post list Complete")
                        launch { collectItemCount(this@BlogListFragment) }
                        launch { collectItemEmpty(this@BlogListFragment) }
                        collectItemState(this@BlogListFragment)
                    }
                } else {
                    lifecycleScope.launch {
                        CommonUtils.showLogsError("post list Complete")
                        viewModel.postsFlow.collect(PagingListCollector(this@BlogListFragment, if (gridLayout) 2 else 1))
                    }
                }
            }
            postListView?.updateData(needsReload)
        } else {
            binding.postView.disableHeader()
            binding.postView.showTimeOut(true)
        }
    }

    /**
     * The previous parameters are pushed before loadPosts rebuilds them from the current sort,
     * search and filter fields.
     */
    override fun onRefreshButtonClick() {
        APIData.instance.postID = ""
        viewModel.updateQuery(queryParams)
        needsReload = true
        loadPosts()
    }

    override fun onSearchBarClicked() {
        super.onSearchBarClicked()
    }

    override fun onSearchClearClicked() {
        super.onSearchClearClicked()
    }

    override fun onCloseClick() {}

    override fun onSearchFinished(searchFor: String) {
        super.onSearchFinished(searchFor)
    }

    override fun onSortingClicked() {
        // A new sheet each time, but it reads the shared sortingValue, so the last chosen option
        // stays checked.
        sortingComposeView = AMSSortingComposeView()
        sortingComposeView?.setSortingList(sortingValue, true)
        sortingComposeView?.setListener(this)
        sortingComposeView?.show(requireActivity().supportFragmentManager, sortingComposeView?.tag)
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        handleLeftButtonClick(leftButton,this)
    }

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        super.onRightButtonClick(rightButton)
        // Matches by enum name, and the two checks are independent.
        if (rightButton.name.equals("SEARCH")) {
            val searchFragment = PostSearchFragment()
            val args = Bundle()
            args.putBoolean(API.FROM_SEARCH, true)
            searchFragment.arguments = args
            addFragment(searchFragment)
        }
        // Logged-out users get the login screen here without bookmark arguments or a result
        // listener, unlike onBookmarkClicked.
        if (rightButton.name.equals("BOOK")) {
            // Retrieve the shared preference
            val prefs = requireContext().getSharedPreferences(
                "CMS_SHARED_PREFERENCES",
                Context.MODE_PRIVATE
            )
            val isLoggedIn = prefs.getBoolean("isLoggedIn", false)
            if (isLoggedIn) {
                addFragment(BookmarkFragment())
            } else {
                val loginFragment = LoginFragment()
                val args = Bundle()
                loginFragment.arguments = args
                loginViewModel.resetLoginState()
                addFragment(loginFragment)
            }
        }
    }

    override fun onLoginClicked() {
            // Check the settings for the login module disable flag
            val loginDisabled =
                APIData.instance.getSettingsData(requireContext())?.general1?.login_settings?.disable_login_signup_module

            // Does nothing when the login module is disabled or the user is already logged in.
            if (loginDisabled != null && loginDisabled == 1) {
                return
            }

            val prefs = requireContext().getSharedPreferences(
                "CMS_SHARED_PREFERENCES",
                Context.MODE_PRIVATE
            )
            // Check if the user is already logged in
            val isLoggedIn = prefs.getBoolean("isLoggedIn", false)

            if (!isLoggedIn) {
                loginViewModel.resetLoginState()
                // Proceed with the login action
                addFragment(LoginFragment())
            }
    }

    private fun observeLogin(settingsResponse: SettingsResponse?) {
        // settingsResponse is the one read in onViewCreated, so this observer keeps using those
        // values.
        loginViewModel.loginState.observe(viewLifecycleOwner) { loggedIn ->
            // The token was read when the list opened; the new login's goes to the view model.
            if (loggedIn == true) APIData.instance.getLoginData(requireContext())?.let { viewModel.setAuthToken("${it.token_type} ${it.access_token}") }
            // After a login with bookmarking enabled, EmptyActivityResultHandler is invoked with
            // 1, the settings and this fragment.
            if (loggedIn == true && settingsResponse?.post_settings?.enableBookmarking?.toInt() == 1) {
                EmptyActivityResultHandler(1, settingsResponse, this).invoke(true)
            }
        }
    }

    private fun observeUnBookMark() {
        loginViewModel.unBookmarkState.observe(viewLifecycleOwner) { success ->
            if (success) {
                // Only a successful unbookmark redraws the icons, from the stored ids.
                binding.postView.refreshAdapterDataString(APIData.instance.getBookmarkData(requireContext()))
            }
        }
    }

    private fun observeBookMark() {
        // Each change is an (id, liked) pair and updates only that item's icon.
        bookmarkViewModel.bookmarkChanges.observe(viewLifecycleOwner) { result ->
            val id = result.first
            val liked = result.second
            binding.postView.changeBookmarkIcon(id, liked)
        }
    }
}
