/*
 * Shows the stored search history for posts, tags or categories and starts a search from it.
 * onViewCreated reads three flags from the arguments, sets up the title bar, then calls
 * loadSearchData. loadSearchData reads the history list for the chosen kind into searchHistory and
 * displays it through a SearchAdapter. When a search finishes, the text is added to that shared
 * list and written back to the same store. navigateToResults then opens the matching result screen
 * with the text.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.core.BaseFragment
import app.core.SwitchHandler
import app.posts.query.BookmarkRepository
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.eldero.databinding.FragmentPostSearchBinding
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.ApiInterface
import app.viewmodels.SplashViewModel
import ui.SearchAdapter

class PostSearchFragment :
    BaseFragment<SplashViewModel, FragmentPostSearchBinding, BookmarkRepository>(),
    AMSTitleBarListener {

    /**
     * With all three flags false the screen works on post history. When loading and storing,
     * fromTags is checked before fromCategory. navigateToResults checks fromCategory first.
     */
    private var fromSearch = false
    private var fromTags = false
    private var fromCategory = false
    private var searchText: String = ""
    private var searchHistory: ArrayList<String>? = null

    override fun getViewModelClass() = SplashViewModel::class.java

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPostSearchBinding {
        return FragmentPostSearchBinding.inflate(layoutInflater, container, false)
    }

    override fun createRepository(): BookmarkRepository {
        val api = remoteDataSource.buildApi(ApiInterface::class.java)
        return BookmarkRepository(api, null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Each flag is read in its own guarded block. A failure is only printed, and that flag
            // keeps its previous value, false on first creation.
            try {
                if (it.containsKey(API.FROM_SEARCH)) {
                    fromSearch = it.getBoolean(API.FROM_SEARCH)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        arguments?.let {
            try {
                if (it.containsKey(API.FROM_TAGS)) {
                    fromTags = it.getBoolean(API.FROM_TAGS)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        arguments?.let {
            try {
                if (it.containsKey(API.FROM_CATEGORY)) {
                    fromCategory = it.getBoolean(API.FROM_CATEGORY)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // Only when opened from search does the title bar switch to a search field and drop its
        // right button.
        if (fromSearch) {
            binding.titleBarPosts.setRightButton(AMSTitleBar.RightButtonType.NONE)
            binding.titleBarPosts.setCenterType(AMSTitleBar.CenterType.SEARCH)
        }
        binding.titleBarPosts.setTitleBarListener(this)
        binding.searchFrame.setBackgroundColor(
            AMSThemeColorUtils.getSearchDefaultBackColor().toArgb()
        )
        loadSearchData()
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        handleLeftButtonClick(leftButton, this@PostSearchFragment)
    }

    /**
     * Clicking or clearing the search bar reloads the list from storage, replacing the in-memory
     * history.
     */
    override fun onSearchBarClicked() {
        super.onSearchBarClicked()
        loadSearchData()
    }

    override fun onSearchClearClicked() {
        super.onSearchClearClicked()
        loadSearchData()
    }

    override fun onSearchFinished(textValue: String) {
        super.onSearchFinished(textValue)
        searchText = textValue
        // New text goes to the front and an existing entry is neither moved nor duplicated. For
        // example, ["a","b"] plus "c" gives ["c","a","b"], while adding "b" leaves it unchanged. A
        // null or empty history becomes a new one-item list.
        if (searchHistory != null && searchHistory!!.isNotEmpty()) {
            if (!searchHistory!!.contains(searchText)) searchHistory!!.add(0, searchText)
        } else {
            searchHistory = ArrayList()
            searchHistory!!.add(searchText)
        }
        // The whole list is written back under the same kind it was loaded from.
        if (fromTags) {
            APIData.getInstance().storeTagsSearchData(requireContext(), searchHistory!!)
        } else if (fromCategory) {
            APIData.getInstance().storeCategorySearchData(requireContext(), searchHistory!!)
        } else {
            APIData.getInstance().storePostSearchData(requireContext(), searchHistory!!)
        }
        navigateToResults()
    }

    /**
     * Every branch sends the search text as both SEARCH_VALUE and POST_TITLE with FROM_SEARCH set
     * to true. Only the destination fragment differs.
     */
    fun navigateToResults() {
        if (fromCategory) {
            val bundle = Bundle()
            val fragment = CategoryListFragment()
            bundle.putString(API.SEARCH_VALUE, searchText)
            bundle.putBoolean(API.FROM_SEARCH, true)
            bundle.putString(API.POST_TITLE, searchText)
            fragment.arguments = bundle
            addFragment(fragment)
        } else if (fromTags) {
            val bundle = Bundle()
            val fragment = TagsFragment()
            bundle.putString(API.SEARCH_VALUE, searchText)
            bundle.putBoolean(API.FROM_SEARCH, true)
            bundle.putString(API.POST_TITLE, searchText)
            fragment.arguments = bundle
            addFragment(fragment)
        } else {
            val bundle = Bundle()
            val fragment = BlogListFragment()
            bundle.putString(API.SEARCH_VALUE, searchText)
            bundle.putBoolean(API.FROM_SEARCH, true)
            bundle.putString(API.POST_TITLE, searchText)
            fragment.arguments = bundle
            addFragment(fragment)
        }

    }

    fun loadSearchData() {
        binding.searchListRecycler.visibility = View.VISIBLE
        // kind is passed to the adapter as its type and follows the same flag order as the stores.
        var kind = "post"
        if (fromTags) {
            searchHistory = APIData.getInstance().getTagsSearchData(requireContext())
            kind = "tag"
        } else if (fromCategory) {
            searchHistory = APIData.getInstance().getCategorySearchData(requireContext())
            kind = "category"
        } else {
            searchHistory = APIData.getInstance().getPostSearchData(requireContext())
            kind = "post"
        }
        // A missing stored history becomes an empty list. searchDataList is the same list object
        // as searchHistory, not a copy.
        if (searchHistory == null) searchHistory = ArrayList()
        var searchDataList: ArrayList<String> = searchHistory ?: ArrayList()

        val context = requireContext()
        var handler = SwitchHandler(this@PostSearchFragment, 10)
        // Each call builds a new adapter and layout manager, replacing those already set on the
        // recycler.
        SearchAdapter().apply {
            items = searchDataList
            this.context = context
            type = kind
            this.handler = handler
            binding.searchListRecycler.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.searchListRecycler.adapter = this
        }
    }
}
