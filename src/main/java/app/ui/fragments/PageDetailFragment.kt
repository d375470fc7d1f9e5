/*
 * Shows one post or page chosen by the arguments and manages bookmarks for posts. onViewCreated
 * reads the id, sets up the title bar, seeds the view model with stored bookmark ids, starts
 * collectPages and wires the user and bookmark observers. It then reuses loadedPage when hasLoaded
 * is set, and otherwise calls loadDetails. Results from the kept maps, the database or the API go
 * through ResourceHandler. showPage and showEmptyState hand a list of AMSPostListValue items to
 * viewModel.setPageContent. Bookmark taps update local storage and the list view at once, then
 * call the server; offline with offline mode on, the change is queued for onFragmentReady to send.
 */
package app.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.core.BaseFragment
import app.core.SafeApiCall
import app.core2.AppThemeManager
import app.core2.AppUtils
import app.posts.query.BookmarkRepository
import app.posts.query.loadAllPosts
import app.viewmodels.BookmarkViewModel
import app.viewmodels.UserViewModel
import app.viewmodels.SplashViewModel
import coil.load
import com.eldero.databinding.FragmentPagesDetailBinding
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.ApiInterface
import com.eldero.network.Resource
import com.eldero.network.response.GetAllPagesResponseList
import com.eldero.ui.activities.GalleryActivity
import com.eldero.ui.activities.HomeActivity
import com.obvomex.baselibrary.custompost.AMSPostListComposeView
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One post (POST_ID with FROM_POST) or page (PAGE_ID): its title, featured image (a tap opens it in
 * the gallery) and content blocks. A post can be bookmarked from the title bar.
 */
class PageDetailFragment : BaseFragment<SplashViewModel, FragmentPagesDetailBinding, BookmarkRepository>(),
    AMSTitleBarListener {

    /** The shown post or page, as last loaded. */
    var loadedPage: GetAllPagesResponseList? = null

    /** Set once a load from the API has been parsed, so a new view does not load again. */
    var hasLoaded = false
    /**
     * POST_ID or PAGE_ID, depending on fromPost. When it is null, loadDetails shows the empty
     * state and the right button does nothing.
     */
    private var itemId: String? = null
    private var fromPost = false
    /**
     * Created on first use through createRepository; loadDetails and loadBookmarks use this
     * instance.
     */
    private val repository by lazy { createRepository() }

    /**
     * Its ViewModelStore, CreationExtras and factory all come from ActivityStoreAccessor, so its
     * scope is whatever store that accessor returns.
     */
    val bookmarkViewModel: BookmarkViewModel by createViewModelLazy(
        BookmarkViewModel::class,
        ActivityStoreAccessor(this, 0) as () -> ViewModelStore,
        ActivityStoreAccessor(this, 1) as () -> CreationExtras,
        ActivityStoreAccessor(this, 2) as () -> ViewModelProvider.Factory
    )
    private val loginViewModel: UserViewModel by createViewModelLazy(
        UserViewModel::class,
        ActivityStoreAccessor(this, 3) as () -> ViewModelStore,
        ActivityStoreAccessor(this, 4) as () -> CreationExtras,
        ActivityStoreAccessor(this, 5) as () -> ViewModelProvider.Factory
    )

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPagesDetailBinding =
        FragmentPagesDetailBinding.inflate(inflater, container, false)

    override fun createRepository(): BookmarkRepository =
        BookmarkRepository(remoteDataSource.buildApi(ApiInterface::class.java), database, networkManager)

    /**
     * The cast throws if the host is not HomeActivity.
     */
    fun getHostActivity() = requireActivity() as HomeActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        fromPost = bundle?.getBoolean(API.FROM_POST) ?: false
        // FROM_POST selects which key holds the id; the other key is ignored.
        itemId = if (fromPost) bundle?.getString(API.POST_ID) else bundle?.getString(API.PAGE_ID)

        binding.titleBarDetail.setTitleBarListener(this)
        binding.titleBarDetail.setTitleBarHeading(bundle?.getString(API.POST_TITLE) ?: "")
        // FROM_BOTTOM marks a root screen, which gets MENU or no button instead of BACK.
        if (bundle?.getBoolean(API.FROM_BOTTOM) == true) {
            binding.titleBarDetail.setLeftButton(
                if (getHostActivity().isSideMenuEnabled()) AMSTitleBar.LeftButtonType.MENU
                else AMSTitleBar.LeftButtonType.NONE
            )
        } else {
            binding.titleBarDetail.setLeftButton(AMSTitleBar.LeftButtonType.BACK)
        }

        sendLoginToken()
        // Seeds the view model with the locally stored ids before any server answer, so bookmark
        // state shows at once.
        viewModel.updateBookmarks(APIData.getInstance().getBookmarkData(requireContext()))
        // Launched in the view's lifecycle scope, so collection stops with the view.
        viewLifecycleOwner.lifecycleScope.launch { collectPages() }

        // Null values are ignored; only true or false reach ResourceHandler.
        loginViewModel.loginState.observe(viewLifecycleOwner) { loggedIn ->
            if (loggedIn != null) ResourceHandler(this, 2).invoke(loggedIn)
        }
        loginViewModel.logoutResult.observe(viewLifecycleOwner, FunctionObserver(ResourceHandler(this, 3), 3))
        bookmarkViewModel.bookmarkChanged.observe(viewLifecycleOwner, FunctionObserver(ResourceHandler(this, 4), 4))

        // Both conditions are needed: hasLoaded with a null loadedPage still loads again.
        if (hasLoaded && loadedPage != null) showPage(loadedPage!!) else loadDetails()
    }

    /**
     * The item kept by the list it was opened from is shown at once (mode 0); otherwise it is asked
     * for (mode 1), from the database when there is no connection and offline mode is on.
     */
    private fun loadDetails() {
        // The return works because showEmptyState returns Unit.
        val id = itemId ?: return showEmptyState()
        // A hit for the id in the kept post or page map is shown without any request.
        val kept = if (fromPost) APIData.getInstance().postListHash[id] else APIData.getInstance().pageListHash[id]
        if (kept != null) {
            ResourceHandler(this, 0).invoke(Resource.Success(kept))
            return
        }
        // Reading offline needs both no network and offlineModeEnabled; otherwise the API is asked
        // even without a connection.
        val offline = !AppUtils.isNetworkAvailable(requireContext()) && AppThemeManager.offlineModeEnabled
        val masterToken = APIData.getInstance().getMasterToken(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            val result = SafeApiCall {
                // Only posts are read from the database, so an offline page still goes to the API;
                // a missing row gives a null result.
                if (offline && fromPost) {
                    repository.database!!.getCommonDao().getPostDetailsFromPostsTable(id).firstOrNull()?.let { repository.convertPost(it) }
                } else {
                    // Headers come from the view model's auth token and the stored master token;
                    // the new HashMap is a mutable copy of them.
                    val headers: MutableMap<String, String?> = HashMap(repository.buildHeaders(viewModel.authToken, masterToken))
                    if (fromPost) repository.api.getPost(headers, id) else repository.api.getPages(headers, id)
                }
            }
            // Uses this@PageDetailFragment because a plain this inside launch would be the
            // coroutine scope.
            ResourceHandler(this@PageDetailFragment, 1).invoke(result)
        }
    }

    /** Shows [page]: its title, featured image and content blocks, and the bookmark button of a post. */
    fun showPage(page: GetAllPagesResponseList) {
        // A null title keeps the heading taken from the arguments.
        page.title?.let { binding.titleBarDetail.setTitleBarHeading(it) }

        val settings = APIData.getInstance().getSettingsData(requireContext())
        // Posts only, with enableBookmarking at 1 and the login module not disabled; missing
        // settings mean no bookmark button.
        val canBookmark = fromPost && settings?.post_settings?.enableBookmarking == 1 &&
                settings.general1?.login_settings?.disable_login_signup_module != 1
        binding.titleBarDetail.setRightButton(
            if (canBookmark) AMSTitleBar.RightButtonType.BOOK else AMSTitleBar.RightButtonType.NONE
        )

        // Only image media counts: a null type is treated as an image, while any other type, such
        // as video, gives no featured image.
        val image = page.featuredMedia?.takeIf { it.type == null || it.type == "image" }?.sourceFile
        if (!image.isNullOrEmpty()) {
            // getAPIPageUrl turns sourceFile into a full URL; that same URL is loaded into the
            // view and sent to the gallery.
            val imageUrl = APIData.getInstance().getAPIPageUrl(image, requireContext())
            binding.imageFeatured.visibility = View.VISIBLE
            binding.imageFeatured.load(imageUrl)
            binding.imageFeatured.setOnClickListener { openGallery(arrayListOf(imageUrl)) }
        } else {
            binding.imageFeatured.visibility = View.GONE
        }

        val items = ArrayList<Any>()
        // The first item carries the id, the title and the excerpt, or the description when the
        // excerpt is null or empty.
        items.add(AMSPostListValue().apply {
            itemId = page.id
            itemTitle = page.title
            itemDescription = page.excerpt?.takeIf { it.isNotEmpty() } ?: page.description
        })
        // Blocks without a value are skipped; the title falls back to the heading text, and both
        // may be null.
        for (block in page.content) {
            val value = block.value ?: continue
            items.add(AMSPostListValue().apply {
                itemTitle = value.title?.text ?: value.heading?.text
                itemDescription = value.paragraph?.text
            })
        }
        // The whole list replaces earlier content; for example, a page with two valued blocks
        // gives three items.
        viewModel.setPageContent(items)
    }

    /** Nothing to show: the content is replaced by a notice. */
    fun showEmptyState() {
        binding.imageFeatured.visibility = View.GONE
        viewModel.setPageContent(listOf(AMSPostListValue().apply { itemTitle = "No content to show" }))
    }

    private fun openGallery(images: ArrayList<String>) {
        val intent = Intent(requireContext(), GalleryActivity::class.java)
        intent.putStringArrayListExtra("imageList", images)
        // Position 0, because the list holds only the one featured image.
        intent.putExtra("viewPosition", 0)
        startActivity(intent)
    }

    /** After a login: the user's bookmarks are read from the server and stored. */
    suspend fun loadBookmarks() {
        val context = requireContext()
        val masterToken = APIData.getInstance().getMasterToken(context)
        // The first call sends no paging arguments.
        var response = repository.loadAllPosts(viewModel.authToken, masterToken, "bookmarks", hashMapOf(), null)
        // The first answer holds one page; the count says whether all of them must be asked for.
        val count = response.postCount ?: 0
        // Example: a postCount of 45 with 20 posts returned asks again with skip 0 and limit 45. A
        // null count counts as 0, so no second call is made.
        if (count > (response.listposts?.size ?: 0)) {
            response = repository.loadAllPosts(viewModel.authToken, masterToken, "bookmarks", hashMapOf("skip" to "0", "limit" to count.toString()), null)
        }
        // Posts without an id are dropped before the ids are stored.
        val ids = ArrayList(response.listposts.orEmpty().mapNotNull { it.id })
        APIData.getInstance().setBookmarkData(context, ids)
        // Switched to Main because the view model and the list view are updated here, whatever
        // dispatcher called this method.
        withContext(Dispatchers.Main) {
            viewModel.updateBookmarks(ids)
            AMSPostListComposeView.triggerBookmarkUpdateString(ids)
        }
    }

    /**
     * Adds ([add]) or removes the bookmark of post [id]: without a login the login screen opens;
     * online the request is sent and [isSuccess] gets its outcome; offline (with offline mode) the
     * change is queued until the connection returns.
     */
    fun onBookmarkClicked(id: String, add: Boolean, isSuccess: (Boolean) -> Unit) {
        val prefs = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        // When the user is not logged in, the item id and the intended action go into
        // LoginFragment's arguments, and nothing is changed locally.
        if (!prefs.getBoolean("isLoggedIn", false)) {
            val loginFragment = LoginFragment()
            loginFragment.arguments = Bundle().apply {
                putString("bookmark_item_id", id)
                putBoolean("bookmark_action", add)
            }
            loginViewModel.resetLoginState()
            addFragment(loginFragment)
            return
        }

        // A copy of the stored list. An id already present is not added again, so this path adds
        // no duplicates.
        val bookmarks = ArrayList(APIData.getInstance().getBookmarkData(requireContext()))
        if (add) {
            if (!bookmarks.contains(id)) bookmarks.add(id)
        } else {
            bookmarks.remove(id)
        }
        // Local storage, the view model and the list view are all updated before the server
        // answers, so the icon flips at once.
        APIData.getInstance().setBookmarkData(requireContext(), bookmarks)
        viewModel.bookmarkIds = bookmarks
        AMSPostListComposeView.triggerBookmarkUpdateString(bookmarks)
        // Recorded as pending with the intended action; a later toggle of the same id overwrites
        // it.
        bookmarkViewModel.pendingBookmarks[id] = add

        // Only with internet. Offline without offline mode, the local change stays, but nothing is
        // sent or queued.
        if (CommonUtils.checkForInternet(requireContext())) {
            val body: MutableMap<String, ArrayList<String>> = hashMapOf("post_ids" to arrayListOf(id))
            if (add) {
                viewModel.addBookmark(viewModel.authToken, API.amsMasterToken, body) {
                    ResultForwarder(isSuccess, this, bookmarks, 0).invoke(it)
                }
            } else {
                viewModel.removeBookmark(viewModel.authToken, API.amsMasterToken, body) {
                    ResultForwarder(isSuccess, this, bookmarks, 1).invoke(it)
                }
            }
        } else if (AMSColorUtils.isOfflineModeEnabled()) {
            val queued = APIData.getInstance().getBookmarkList(requireContext())
            // The queue maps an id to true for add or false for remove. Toggling an id again
            // overwrites its entry, so only the last action is kept.
            queued[id] = add
            APIData.getInstance().saveBookmarkList(queued, requireContext())
            // Split into the ids to add and the ids to remove for the view model.
            viewModel.saveOfflineBookmarks(queued.filterValues { it }.keys.toList(), queued.filterValues { !it }.keys.toList())
        }
    }

    /** The connection is back: bookmark changes queued offline are sent, then dropped from the queue. */
    override fun onFragmentReady() {
        // The two requests are independent; a list that is empty skips its call.
        val queued = APIData.getInstance().getBookmarkList(requireContext())
        val addList = ArrayList(queued.filterValues { it }.keys)
        val removeList = ArrayList(queued.filterValues { !it }.keys)
        if (addList.isNotEmpty()) {
            viewModel.addBookmark(viewModel.authToken, API.amsMasterToken, hashMapOf("post_ids" to addList),
                BookmarkRemoveCallback(addList, queued, this, 0))
        }
        if (removeList.isNotEmpty()) {
            viewModel.removeBookmark(viewModel.authToken, API.amsMasterToken, hashMapOf("post_ids" to removeList),
                BookmarkRemoveCallback(removeList, queued, this, 1))
        }
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        handleLeftButtonClick(leftButton, this)
    }

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        // Without an id the button does nothing.
        val id = itemId ?: return
        if (rightButton == AMSTitleBar.RightButtonType.BOOK) {
            // Adds the bookmark when the id is not in the view model's list and removes it when it
            // is.
            BookmarkToggleHandler(this, 0).invoke(id, !viewModel.bookmarkIds.contains(id))
        }
    }
}
