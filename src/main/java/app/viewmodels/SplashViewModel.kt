package app.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.core.SafeApiCall
import app.data.Result
import app.posts.query.PostsQuery
import app.posts.query.SplashRepository
import app.posts.query.addBookmark
import app.posts.query.removeBookmark
import com.eldero.entity.CategoryEntity
import com.eldero.entity.PagesEntity
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.Resource
import com.eldero.network.models.AttributeValues
import com.eldero.network.models.ValueListFilter
import com.eldero.network.models.userProfile.ProfileData
import com.eldero.network.response.Categories
import com.eldero.network.response.GetAllPagesResponseList
import com.eldero.network.response.MasterTokenResponse
import com.eldero.network.response.settingsResponse.SettingsResponse
import com.eldero.ui.interfaces.BookmarkInterface
import com.eldero.ui.listener.PostPagingListener
import com.google.gson.Gson
import com.obvomex.baselibrary.custompost.AMSPostListValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * The view model of the splash screen and the content screens (posts, bookmarks, pages,
 * categories), built by ViewModelFactory over the screen's BookmarkRepository. Results come as
 * LiveData of Resource values, the posts as a paging flow.
 */
class SplashViewModel(val repository: SplashRepository) : ViewModel() {

    /** The screen's context; post images are addressed through it. */
    var context: Context? = null

    /** The post list screen told what each loaded page of posts brought. */
    var pagingListener: PostPagingListener? = null

    /** Set by the bookmarks screen: offline, the post query then answers with every bookmarked post. */
    var bookmarkListener: BookmarkInterface? = null

    /** The endpoint the post query reads: "posts" or "bookmarks". */
    var postType: String = "posts"

    /**
     * Empty means a guest, and fetchSettings then skips the profile request.
     */
    private var authorization = ""

    /** The signed-in user's "token_type access_token", or "" for a guest. */
    val authToken: String get() = authorization

    fun setAuthToken(token: String) {
        authorization = token
    }

    /** The ids of the posts the user has bookmarked. */
    var bookmarkIds: ArrayList<String> = ArrayList()

    fun updateBookmarks(ids: ArrayList<String>) {
        // Copied, so later changes to the caller's list do not reach this one.
        bookmarkIds = ArrayList(ids)
    }

    // ---------------------------------------------------------------- splash

    private val token = MutableLiveData<Resource<MasterTokenResponse?>>()
    private val settings = MutableLiveData<Resource<SettingsResponse?>>()
    private val login = MutableLiveData<Resource<ProfileData?>>()

    /** The master token asked for with the app's client id (and secret, when one is stored). */
    val tokenLiveData: LiveData<Resource<MasterTokenResponse?>> = token

    /** The app's settings. */
    val settingsLiveData: LiveData<Resource<SettingsResponse?>> = settings

    /** The signed-in user's profile, asked for after the settings; a 401 means the stored login is stale. */
    val loginLiveData: LiveData<Resource<ProfileData?>> = login

    fun fetchMasterToken() {
        viewModelScope.launch {
            token.value = SafeApiCall {
                val headers = repository.buildHeaders()
                // "0" is the app's mark for a secret that was never stored.
                if (API.AMS_CLIENT_SECRET != "0") headers["AmsClientSecret"] = API.AMS_CLIENT_SECRET
                repository.api.getToken(headers)
            }
        }
    }

    fun fetchSettings(masterToken: String) {
        viewModelScope.launch {
            settings.value = SafeApiCall { repository.api.getSettings(repository.buildHeaders(masterToken = masterToken)) }
            // The profile is requested only after the settings have been set, and only for a
            // signed-in user. For a guest, loginLiveData never changes.
            if (authToken.isNotEmpty()) {
                login.value = SafeApiCall { repository.api.getUserProfile(repository.buildHeaders(authToken, masterToken)) }
            }
        }
    }

    // ---------------------------------------------------------------- bookmarks

    /** Sends body's "post_ids" to the user's bookmarks; [callback] is told whether the server took them. */
    fun addBookmark(authToken: String, masterToken: String, body: Map<String, Any>, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            // The callback runs on the main thread, from viewModelScope. Any result other than
            // Resource.Success counts as false.
            callback(SafeApiCall { repository.addBookmark(authToken, masterToken, postIds(body)) } is Resource.Success)
        }
    }

    /** Takes body's "post_ids" out of the user's bookmarks; [callback] is told whether the server took it. */
    fun removeBookmark(authToken: String, masterToken: String, body: Map<String, Any>, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            callback(SafeApiCall { repository.removeBookmark(authToken, masterToken, postIds(body)) } is Resource.Success)
        }
    }

    /** Offline: marks [add] as bookmarked and [remove] as not in the stored posts. */
    fun saveOfflineBookmarks(add: List<String>, remove: List<String>) {
        viewModelScope.launch {
            // The result is dropped, so a failure to store the marks goes unreported.
            SafeApiCall { repository.updateBookmarks(ArrayList(add), ArrayList(remove)) }
        }
    }

    /**
     * Every value of body must be a collection, or the cast throws. The ids become strings:
     * {"post_ids": [12, 15]} becomes {"post_ids": ["12", "15"]}.
     */
    private fun postIds(body: Map<String, Any>) =
        HashMap(body.mapValues { (_, ids) -> ArrayList((ids as Collection<*>).map { it.toString() }) })

    // ---------------------------------------------------------------- posts

    private var query = HashMap<String, String>()
    /**
     * The source the pager built last. updateQuery invalidates it, and the pager then builds a
     * fresh one that reads the new query.
     */
    private var source: PostsSource? = null
    private val empty = MutableStateFlow(false)

    /** Whether the first page of the current query came back without posts. */
    val firstPageEmpty: StateFlow<Boolean> = empty

    /** The posts (or bookmarks) of the current query, page by page, as the post list shows them. */
    val postsFlow: Flow<PagingData<AMSPostListValue>> =
        Pager(PagingConfig(pageSize = API.POST_LIMIT, initialLoadSize = API.POST_LIMIT)) { PostsSource().also { source = it } }
            .flow.cachedIn(viewModelScope)

    /**
     * A StateFlow keeps only the latest content, so a collector starts from the items set last.
     */
    private val pageContent = MutableStateFlow(PagingData.empty<Any>())

    /** The detail screen's content: the title and content blocks of the post or page it shows. */
    val pagesFlow: Flow<PagingData<Any>> = pageContent

    fun setPageContent(items: List<Any>) {
        // One static page; nothing more is loaded for it later.
        pageContent.value = PagingData.from(items)
    }

    /** Sets the query (sorting, search, filters) and loads the posts again from the first page. */
    fun updateQuery(query: HashMap<String, String>) {
        this.query = HashMap(query)
        // Before the first collection there is no source yet; the first load then reads the query
        // set here.
        source?.invalidate()
    }

    private inner class PostsSource : PagingSource<Int, AMSPostListValue>() {
        /**
         * No refresh key, so every refresh, including one after updateQuery, starts again at skip
         * 0.
         */
        override fun getRefreshKey(state: PagingState<Int, AMSPostListValue>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AMSPostListValue> {
            // The key is an offset: the number of posts loaded so far, not a page number.
            val skip = params.key ?: 0
            val filters = HashMap(query).apply {
                // With a limit of 20, the second load asks for skip=20 and limit=20.
                put("skip", skip.toString())
                put("limit", params.loadSize.toString())
            }
            return try {
                val response = withContext(Dispatchers.IO) {
                    PostsQuery(repository, authToken, API.amsMasterToken, postType, filters, bookmarkListener).load()
                }
                val posts = response.listposts.orEmpty()
                // Only the first page reports the empty state, the post count and the filters, so
                // later pages do not reset them.
                if (skip == 0) {
                    empty.value = posts.isEmpty()
                    pagingListener?.updatePostCount(response.postCount)
                    pagingListener?.applyFilter(ValueListFilter().apply {
                        for (attribute in response.attributes) attributeList.add(AttributeValues().apply {
                            aId = attribute.id
                            aLabel = attribute.label
                            attributeList = ArrayList(attribute.values)
                        })
                    })
                }
                posts.forEach { pagingListener?.cachePage(it) }
                // A page shorter than the load size ends the list. Otherwise the next key is the
                // offset after these posts: at skip 20, 20 posts give 40, while 13 posts end the
                // list. There is no previous key, so pages load only forward.
                LoadResult.Page(posts.map(::toItem), null, if (posts.size < params.loadSize) null else skip + posts.size)
            } catch (e: Exception) {
                // Cancellation is rethrown so paging can cancel the load, rather than turning it
                // into an error page.
                if (e is CancellationException) throw e
                // A 401 means the server refused the stored login. The listener clears the session
                // state, then shows the timeout message like any other failure.
                if ((e as? HttpException)?.code() == 401) pagingListener?.clearSessionState()
                pagingListener?.showTimeOut()
                LoadResult.Error(e)
            }
        }
    }

    private fun toItem(post: GetAllPagesResponseList) = APIData.getInstance().getPostListSetting().apply {
        itemId = post.id
        itemTitle = post.title
        itemDescription = post.excerpt
        // An empty or missing source file leaves imageUrl null rather than building a URL from
        // nothing.
        imageUrl = post.featuredMedia?.sourceFile?.takeIf { it.isNotEmpty() }?.let { APIData.getInstance().getAPIPageUrl(it, context) }
    }

    // ---------------------------------------------------------------- pages and categories

    private val pageRequests = MutableLiveData<LiveData<Result<String?>>>()

    /** One LiveData per getAllPages call, giving the pages as JSON or the message to show. */
    val pageListResponse: LiveData<LiveData<Result<String?>>> = pageRequests

    /**
     * Typed Any? because a success carries the bare list and a failure the Resource; observers
     * must check which one arrived.
     */
    private val categories = MutableLiveData<Any?>()

    /** The categories (a List<Categories>), or the failed Resource. */
    val categoriesLiveData: LiveData<Any?> = categories

    fun getAllPages(masterToken: String) {
        // Each call publishes a new LiveData. Its block runs only once that inner LiveData is
        // observed.
        pageRequests.value = liveData {
            // A failure with an empty message falls back to a fixed text, so the screen always has
            // a message to show.
            emit(when (val pages = SafeApiCall { loadPages(masterToken) }) {
                is Resource.Success -> Result.Success(Gson().toJson(pages.value))
                is Resource.Failure -> Result.Error(pages.errorMessage.ifEmpty { "Please try again later!" })
            })
        }
    }

    fun loadCategories(masterToken: String) {
        viewModelScope.launch {
            val result = SafeApiCall { loadCategoryList(masterToken) }
            // A success posts the list itself, which may be null; a failure posts the Resource.
            categories.value = if (result is Resource.Success) result.value else result
        }
    }

    /**
     * Without a network manager this is false, so the server is asked.
     */
    private fun isOffline() = repository.networkManager?.isConnectedToInternet() == false

    /** Offline the stored pages; online the server's, stored for offline use when offline mode is on. */
    private suspend fun loadPages(masterToken: String): List<GetAllPagesResponseList?>? {
        val dao = repository.database?.getCommonDao()
        // Offline, the stored pages are returned without a server call; with no database the
        // result is null.
        if (isOffline()) return dao?.getAllPages()?.map {
            GetAllPagesResponseList(
                postId = it.page_id, title = it.title, status = it.status, level = it.level, appId = it.appId,
                userId = it.userId, clientId = it.clientId, type = it.type, slug = it.slug, description = it.description,
                sourceFile = it.sourceFile, excerpt = it.excerpt, updatedAt = it.updatedAt, createdAt = it.createdAt,
                authorUserId = it.authorUserId, authorData = it.authorData, content = ArrayList(it.content.orEmpty()),
                parentId = it.parent_id, isFeatured = it.isFeatured,
            )
        }
        val pages = repository.api.getAllPages(repository.buildHeaders(masterToken = masterToken))
        // Only a non-null answer replaces the store, so a null from the server keeps the stored
        // pages.
        if (repository.offlineModeEnabled && dao != null && pages != null) {
            // Cleared first, so pages removed on the server do not stay stored.
            dao.deleteAllPages()
            // Null numbers become 0 to fit the NOT NULL columns of the pages table.
            dao.insertPages(pages.filterNotNull().map {
                PagesEntity(
                    it.id, it.title, it.status, it.parent, it.level ?: 0, it.appId ?: 0, it.userId ?: 0, it.clientId ?: 0,
                    it.type, it.slug, it.description, it.sourceFile, it.excerpt, it.updatedAt, it.createdAt,
                    it.authorUserId ?: 0L, it.authorData, it.content, it.isFeatured,
                )
            })
        }
        return pages
    }

    /** Offline the stored categories; online the server's, stored for offline use when offline mode is on. */
    private suspend fun loadCategoryList(masterToken: String): List<Categories?>? {
        val dao = repository.database?.getCommonDao()
        if (isOffline()) return dao?.getAllCategories()?.map {
            Categories(
                it.id, it.count, it.appId, it.userId, it.clientId, it.content, it.name, it.slug, it.taxonomy,
                it.parent, it.image, it.sourceFile, it.level, it.deletedAt, it.updatedAt, it.createdAt,
            )
        }
        val list = repository.api.getAllCategories(repository.buildHeaders(masterToken = masterToken))
        if (repository.offlineModeEnabled && dao != null && list != null) {
            // Inserted without clearing first, unlike pages. Null numbers become 0 for the NOT
            // NULL columns.
            dao.insertCategories(list.filterNotNull().map {
                CategoryEntity(
                    it.id, it.count ?: 0, it.appId ?: 0, it.userId ?: 0, it.clientId ?: 0, it.content, it.name, it.slug,
                    it.taxonomy, it.parent, it.image, it.sourceFile, it.level ?: 0, it.deletedAt, it.updatedAt, it.createdAt,
                )
            })
        }
        return list
    }
}
