/*
 * Shows post categories in a layout picked from the stored category settings, as either a
 * top-level screen that loads them or a nested screen that shows one category's children. On the
 * top-level screen, the categories observed from the view model are grouped by level into
 * levelMap. buildPageTree then hangs each page under its parent, and the first non-empty level is
 * shown and also saved in APIData. Tapping a category opens its posts or, in nested layouts, a new
 * instance of this fragment, which reads the children from APIData.aMSSubCategoryList in
 * onViewCreated. When opened from search, the fragment filters the saved categories by title
 * instead of loading them.
 */
package app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.core.BaseFragment
import app.base.Repository
import app.core2.AppThemeManager
import app.core2.AppUtils
import app.gallery.CategoryComparator
import app.posts.query.BookmarkRepository
import app.viewmodels.UserViewModel
import app.viewmodels.SplashViewModel
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.tagsCat.AMSCategoryComposeListener
import com.obvomex.baselibrary.tagsCat.AMSCategoryValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.CommonUtils
import com.eldero.databinding.FragmentPostCategoryComposeBinding
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.ApiInterface
import com.eldero.network.response.Categories
import com.eldero.ui.activities.HomeActivity
import app.utils.PreferenceHelper
import java.util.HashMap
import java.util.Locale

/**
 * Serves as the click listener for both the category list and the title bar; the type arguments
 * pick the view model, binding and repository that BaseFragment supplies.
 */
class CategoryListFragment : BaseFragment<SplashViewModel, FragmentPostCategoryComposeBinding, BookmarkRepository>(),
    AMSCategoryComposeListener,AMSTitleBarListener{
    /**
     * Token read from APIData; categories are loaded only when it is non-empty and not "0".
     */
    private var masterToken: String? = null
    /**
     * True on a nested screen, whose list comes from the parent through APIData, so refresh and
     * loading are skipped.
     */
    private var isFromCategory: Boolean = false
    private var subCategoryList: List<AMSPageListValue>? = null
    /**
     * Set from the bundle; when true, the saved categories are filtered by searchValue and nothing
     * is loaded.
     */
    private var fromSearch = false
    /**
     * The local maps named pagesById in the methods below shadow this field.
     */
    val pagesById = hashMapOf<String, AMSPageListValue>()

    /**
     * Pages for every category with a level of 0 or more, in arrival order; cleared on each new
     * result.
     */
    private val pageList = ArrayList<AMSPageListValue>()
    private val selectedIds = mutableListOf<Any>()

    /**
     * Maps level to a map from category id to page; a repeated id on the same level replaces the
     * earlier page.
     */
    private val levelMap = hashMapOf<Int, HashMap<String, AMSPageListValue>>()
    /**
     * Activity-scoped, so resetting its login state here also affects the login screen opened
     * afterwards.
     */
    private val loginViewModel by activityViewModels<UserViewModel>()
    private var searchValue: String? = ""
     /**
      * Rebuilds categoryValue from scratch on every call, so settings changes are picked up and no
      * flag from an earlier layout survives; with no settings data it stays at the library
      * defaults. It copies showRefresh, so showRefresh must be set before this runs.
      */
     private fun resetCategoryValue(){
        categoryValue = AMSCategoryValue()
        val settingsData = APIData.getInstance().getSettingsData(requireContext())
        if (settingsData != null) {
            if(settingsData.categorySettings!=null){
                val categorySettings =  settingsData.categorySettings
                categoryValue.inverted = false

                // layout-1 and layout-4 are list layouts (uiType 0) without and with background,
                // and layout-5 also sets inverted. layout-2 and layout-3 use uiType 1, with
                // layout-3 putting text inside. onItemClick treats uiType 1, or uiType 0 with
                // inverted, as nested.
                categorySettings?.layout?.let {
                    when (it) {
                        "layout-1" -> {
                            categoryValue.uiType = 0
                            categoryValue.uiLayout = 1
                            categoryValue.hasBackground = false

                        }

                        "layout-2" -> {
                            categoryValue.uiType = 1
                            categoryValue.uiLayout = 1
                        }

                        "layout-3" -> {
                            categoryValue.uiType = 1
                            categoryValue.uiLayout = 1
                            categoryValue.textInSide = true
                        }

                        "layout-4" -> {
                            categoryValue.uiType = 0
                            categoryValue.uiLayout = 1
                            categoryValue.hasBackground = true
                        }

                        "layout-5" -> {
                            categoryValue.uiType = 0
                            categoryValue.uiLayout = 1
                            categoryValue.hasBackground = true
                            categoryValue.inverted = true
                        }

                        else -> {
                            categoryValue.uiType = 0
                            categoryValue.uiLayout = 1

                        }
                    }
                } ?: kotlin.run {
                    categoryValue.uiType = 0
                    categoryValue.uiLayout = 1

                }

                categorySettings?.backgroundColorObject
                // The result comes only from the background color object; headerBackgroundColor
                // serves only as the receiver of let.
                categoryValue.backgroundColor = AppThemeManager.headerBackgroundColor.let {
                    AppThemeManager.toColorModel(categorySettings?.backgroundColorObject?.app_data)
                }


                categorySettings?.textColorObject
                // Uses the first colour of the gradient built from the settings; if the model or
                // its list is null, an empty AMSColorItem is used.
                categoryValue.textColor = AppThemeManager.run {
                    createGradientModel(categorySettings?.textColorObject?.app_data)?.colorList?.get(
                        0
                    )
                } ?: AMSColorItem()

                // The overlay is set only when the settings carry one; otherwise the default from
                // the fresh AMSCategoryValue remains.
                if(categorySettings?.imageOverlayColorObject?.app_data != null){
                    categorySettings?.imageOverlayColorObject?.app_data
                    categoryValue.imageOverlayColor =   AppThemeManager.toColorModel(categorySettings?.imageOverlayColorObject?.app_data)
                }

                categorySettings?.tileBackColorObject
                categoryValue.tileBackColor =   AppThemeManager.toColorModel(categorySettings?.tileBackColorObject?.app_data)

                categoryValue.imageRatio = categorySettings?.imageRatio
                categoryValue.imageShape = categorySettings?.imageShape
                categoryValue.colCount = categorySettings?.columnCount
                // Images show only when the flag is exactly 1; a null flag counts as 0.
                categoryValue.showImage = (categorySettings?.showCategoryImage ?: 0) == 1
                categoryValue.showRefresh = showRefresh
                // An absent flag means center crop; a present one enables it only when it is 1, so
                // 0 gives false and null gives true.
                categorySettings?.showCenterCrop?.let {
                    categoryValue.isCenterCrop = (categorySettings?.showCenterCrop ?: 0) == 1

                } ?: kotlin.run {
                    categoryValue.isCenterCrop = true
                }

            }else{
                // Without category settings, the list is plain, with no background or images and
                // solid black text at opacity "1".
                categoryValue.uiType = 0
                categoryValue.uiLayout = 1
                categoryValue.hasBackground = false
                categoryValue.showImage = false
                categoryValue.showRefresh = showRefresh
                categoryValue.textColor = AppThemeManager.createSolidColorModel("#000000","1")?.colorList?.get(
                    0) ?: AMSColorItem()
            }
        }

    }

    private var categoryValue = AMSCategoryValue()
    private var showRefresh = true

    /**
     * Opens the post list for the given ids, with the title passed along for the next screen's
     * heading.
     */
    private fun openPostsFragment(categoryId: ArrayList<String>, postTitle: String) {
        val fragment = BlogListFragment()
        val bundle = Bundle()
        bundle.putStringArrayList(API.CATEGORY_ID, categoryId)
        bundle.putString(API.POST_TITLE, postTitle)
        fragment.arguments = bundle
        addFragment(fragment)
    }
    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun createRepository(): BookmarkRepository {
        return BookmarkRepository(
            remoteDataSource.buildApi(ApiInterface::class.java),
            database,networkManager
        )
    }

    /**
     * Runs the same load as the refresh button once BaseFragment reports the fragment ready.
     */
    override fun onFragmentReady() {
        CommonUtils.showLogsError("--------Category List Network monitor")
        onRefreshButtonClick()
    }

    // Attaches every page of a level to its parent page on the level above
    private fun buildPageTree() {
        try {
            // Walks from the deepest level up to level 1, so a page gets its children before it is
            // itself attached to its parent. A level with no categories, or none above it, is
            // skipped.
            for (i in (levelMap.keys.maxOrNull() ?: 0) downTo 1) {
                // A level with no map of its own is skipped, and so is a level whose parent level
                // is missing, so its pages stay unattached.
                val currentLevelPages = levelMap[i] ?: continue
                val parentLevelPages = levelMap[i - 1] ?: continue

                for ((_, pageModel) in currentLevelPages) {
                    val parentId = pageModel.parentId
                    // Pages are shared objects with pageList, so setting pageSubList here changes
                    // what the list view shows; putting the parent back stores the same reference.
                    if (parentLevelPages.containsKey(parentId)) {
                        val parentPage = parentLevelPages[parentId]
                        // Appending copies the existing children into a new list plus this page.
                        // For example, a parent with [A] and a new child B ends with [A, B].
                        if (parentPage!!.pageSubList != null) {
                            val children = parentPage.pageSubList
                            val updatedList = ArrayList<AMSPageListValue>()
                            if (!children.isNullOrEmpty()) {
                                updatedList.addAll(children)
                                updatedList.add(pageModel)
                                parentPage.pageSubList = updatedList
                                parentLevelPages[parentId!!] = parentPage
                            }
                        } else {
                            // The first child found gives the parent a one-item list.
                            parentPage.pageSubList = listOf(pageModel)
                            parentLevelPages[parentId!!] = parentPage
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // Stores the category under the first level, from the given one upwards, that matches its own level
    private fun addCategoryLevel(category: Categories, level: Int) {
        try {
            val pageModel = AMSPageListValue()
            // A category whose level is above the requested one makes the method recurse with
            // level + 1; one with a null level, or one below the starting level, is not stored.
            if (category.level != null && category.level == level) {

                pageModel.apply {
                    itemTitle = category.name
                    itemId = category.id
                    parentId = category.parent
                    if (category.image != null) {
                        imageUrl = APIData.getInstance().getAPIPageUrl(category.image?.sourceFile, null)
                    }

                }
                pageList.add(pageModel)
                var pagesById = hashMapOf<String, AMSPageListValue>()
                try {
                    if (levelMap.containsKey(level)) {
                        pagesById = levelMap[level]!!
                    }
                    pagesById[category.id!!] = pageModel
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                levelMap[level] = pagesById
            } else if (category.level != null && category.level > level) {
                addCategoryLevel(category, level + 1)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPostCategoryComposeBinding {
        return FragmentPostCategoryComposeBinding.inflate(inflater, container, false)
    }

    /**
     * Opens the children whatever the layout; a page with no children does nothing.
     */
    override fun onArrowClick(positionItem: AMSPageListValue) {
        AppUtils.logError("Arrow click")
        openSubCategories(positionItem)
    }

    /**
     * The item id is dereferenced with !!, so a page without an id throws here.
     */
    override fun onItemClick(positionItem: AMSPageListValue) {
        val categoryId = positionItem.itemId
        val listOfId = arrayListOf<String>()
        listOfId.add(categoryId!!)
        when {
            categoryValue.uiType == 1 -> {
                // Nested layout -> open sub-categories when there are any
                if (positionItem.pageSubList.isNullOrEmpty()) {
                    openPostsFragment(listOfId, positionItem.itemTitle ?: "")
                } else {
                    openSubCategories(positionItem)
                }
            }

            categoryValue.uiType == 0 && categoryValue.inverted -> {
                // listUI + inverted -> behave like nested
                if (positionItem.pageSubList.isNullOrEmpty()) {
                    openPostsFragment(listOfId, positionItem.itemTitle ?: "")
                } else {
                    openSubCategories(positionItem)
                }
            }

            else -> {
                // Layouts 1 and 4 always open posts, even when the category has children.
                openPostsFragment(listOfId, positionItem.itemTitle ?: "")
            }
        }


    }

    /**
     * The children travel through the APIData singleton, not the bundle, which carries only the
     * flag and the title. The new fragment reads them back in onViewCreated.
     */
    private fun openSubCategories(positionItem: AMSPageListValue) {
        if (positionItem.pageSubList != null && !positionItem.pageSubList.isNullOrEmpty()) {
            APIData.getInstance().aMSSubCategoryList = positionItem.pageSubList!!
            val fragment = CategoryListFragment()
            val bundle = Bundle()
            bundle.putBoolean(API.FROM_CATEGORY, true)
            bundle.putString("categoryTitle", positionItem.itemTitle)
            fragment.arguments = bundle
            addFragment(fragment)
        }
    }

    /**
     * Left-button handling is delegated to the shared handler with this fragment.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        handleLeftButtonClick(leftButton, this)
    }

    /**
     * A nested screen ignores refresh because its list came from the parent. Otherwise it shows
     * progress, rereads the token and reloads.
     */
    override fun onRefreshButtonClick() {

        if (!isFromCategory) {

           binding.custAllPagesView.showProgressbar(categoryValue)
            masterToken = APIData.getInstance().getMasterToken(requireContext())
            if (masterToken!!.isNotEmpty() && masterToken != "0") {
                loadCategories(masterToken!!)
            }
        }
    }


    /**
     * After a timeout, the base handling runs first and then the same reload as refresh.
     */
    override fun onTimeOutClicked() {
        super.onTimeOutClicked()
        onRefreshButtonClick()
    }

    /**
     * Search opens PostSearchFragment marked as coming from categories. The bookmark button checks
     * the stored "isLoggedIn" flag and sends logged-out users to LoginFragment after resetting the
     * shared login state.
     */
    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        if (rightButton == AMSTitleBar.RightButtonType.SEARCH) {
            val fragment = PostSearchFragment()
            val bundle = Bundle()
            bundle.putBoolean(API.FROM_SEARCH, true)
            bundle.putBoolean(API.FROM_CATEGORY, true)
            fragment.arguments = bundle
            addFragment(fragment)
        }
        if (rightButton == AMSTitleBar.RightButtonType.BOOK) {
            val context = requireContext()
            val sharedPrefs = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            val isLoggedIn = sharedPrefs.getBoolean("isLoggedIn", false)
            if (isLoggedIn) {
                addFragment(BookmarkFragment())
            } else {
                loginViewModel.resetLoginState()
                addFragment(LoginFragment())
            }
        }
    }

    /**
     * Settings are reset first so the progress bar matches the current layout. A request goes out
     * unless the device is offline and offline mode is off. The results arrive through
     * categoriesLiveData, which onViewCreated observes.
     */
    private fun loadCategories(token: String) {

        resetCategoryValue()

        binding.custAllPagesView.showProgressbar(categoryValue)

        if (!AppUtils.isNetworkAvailable(requireContext()) && !AppThemeManager.getOfflineModeEnabled()) {
            binding.custAllPagesView.showNoInternet()
            binding.custAllPagesView.hideProgressBar()
        } else {
            viewModel.loadCategories(token)
        }
    }

    /**
     * The steps run in order: title, then the nested case, then the header buttons. Last comes
     * either the search filter or the load with its observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        binding.custAllPagesView.setPageListener(this)
        // The returned settings are not used here; they are read again further down.
        APIData.getInstance().getSettingsData(requireContext())


        try {
            // This default heading is replaced by POST_TITLE when present, and on nested screens
            // by categoryTitle.
            binding.titleBarPage.setTitleBarHeading("Category")
            binding.titleBarPage.setTitleBarListener(this)
            if(bundle!= null) {
                if (bundle.containsKey(API.POST_TITLE)) {
                    val postTitle = bundle.getString(API.POST_TITLE)
                    if (postTitle != null) {
                        binding.titleBarPage.setTitleBarHeading(postTitle)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if(bundle!= null) {
                if (bundle.containsKey(API.FROM_CATEGORY)) {
                    isFromCategory = bundle.getBoolean(API.FROM_CATEGORY)
                    val title = bundle.getString("categoryTitle")
                    if (isFromCategory) {
                        // This must come before showCategoryList, because resetCategoryValue
                        // copies showRefresh into the layout.
                        showRefresh = false

                        subCategoryList = APIData.getInstance().aMSSubCategoryList
                        // The cast assumes the shared list is mutable; any exception is caught
                        // below, leaving the screen without a list.
                        val sortedList = (subCategoryList as MutableList<AMSPageListValue>).sortedWith(CategoryComparator())
                        showCategoryList(sortedList.toList())
                        binding.titleBarPage.setTitleBarHeading(
                            title!!
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val settingsData = APIData.getInstance().getSettingsData(requireContext())
        if (settingsData != null) {
            val rightButtonList = mutableListOf<AMSTitleBar.RightButtonType>()
            if (settingsData.categorySettings != null) {
                if (settingsData.categorySettings?.showSearchInHeader != null) {
                    if (settingsData.categorySettings?.showSearchInHeader == 1) {
                        rightButtonList.add(AMSTitleBar.RightButtonType.SEARCH)
                    }
                }

                // The bookmark button needs the login module enabled, where a null flag counts as
                // enabled, and the settings flag set to 1. When the module is disabled, NONE is
                // set, but the later call applies rightButtonList, which may still hold SEARCH.
                if (settingsData.general1?.login_settings?.disable_login_signup_module != 1) {
                    if (settingsData.categorySettings?.showBookmarkInHeader == 1) {
                        rightButtonList.add(AMSTitleBar.RightButtonType.BOOK)
                    }
                } else {
                 binding.titleBarPage.setRightButton(
                    AMSTitleBar.RightButtonType.NONE
                )
                }
            }

            binding.titleBarPage.setRightButton(rightButtonList)

            try {
                if(bundle!= null) {
                    if (bundle.containsKey(API.FROM_SEARCH)) {
                        fromSearch = bundle.getBoolean(API.FROM_SEARCH)
                    }
                }
                if(bundle!= null) {
                    if (bundle.containsKey(API.SEARCH_VALUE)) {
                        searchValue = bundle.getString(API.SEARCH_VALUE)
                    }
                }

                // Search results show no header buttons.
                if (fromSearch) {
                 binding.titleBarPage.setRightButton(
                    AMSTitleBar.RightButtonType.NONE
                )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Matching is a case-insensitive substring test under Locale.ROOT, so "news" matches
        // "Local News". An empty search value matches everything, and a null title is treated as
        // "". Categories come from what the observer saved through setCategoriesData.
        if (fromSearch) {
            val categories = APIData.getInstance().getCategoriesData(requireContext())
            searchValue?.let { searchedValue ->
                val searchList =
                    categories?.filter { item ->
                        val title = item.itemTitle ?: ""
                        title.lowercase(Locale.ROOT).contains(searchedValue.lowercase(Locale.ROOT))
                    }
                AppUtils.logError("Inside ---- " + searchList?.size)
                if (!searchList.isNullOrEmpty()) {
                    showCategoryList(searchList)
                } else {
                    // An empty result shows the library's no-timeout view.
                    binding.custAllPagesView.showNoTimeOut()
                }
            }

        } else if (!isFromCategory) {
            masterToken = APIData.getInstance().getMasterToken(requireContext())
            if (masterToken!!.isNotEmpty() && masterToken != "0") {
                loadCategories(masterToken!!)
            }

            try {
                // A missing bundle throws on !! and is caught, leaving the left button as is. With
                // FROM_BOTTOM, MENU is replaced by NONE when the HomeActivity side menu is off.
                if(bundle!!.getBoolean(API.FROM_BOTTOM)){
                    binding.titleBarPage.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                    if((requireActivity() as HomeActivity).isSideMenuEnabled()){
                        binding.titleBarPage.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                    } else {
                        binding.titleBarPage.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                    }
                }

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // The observer is bound to the view lifecycle; pageList and levelMap are fragment
            // fields, so each emission starts them afresh.
            viewModel.categoriesLiveData.observe(viewLifecycleOwner) { result ->
                if (result is List<*>) {
                    (result as? List<Categories>)?.let {
                        pageList.clear()
                        levelMap.clear()
                        it.forEach { item ->
                            item?.level?.let { level ->
                                try {
                                    val pageModel = AMSPageListValue()
                                    // Items with a null level never get this far, and negative
                                    // levels are dropped here.
                                    if (item.level != null && item.level >= 0) {
                                        pageModel.apply {
                                            itemTitle = item.name
                                            itemId = item.id
                                            parentId = item.parent
                                            if (item.image != null) {
                                                imageUrl =
                                                    APIData.getInstance().getAPIPageUrl(
                                                        item.image?.sourceFile, null
                                                    )
                                            }
                                        }
                                        pageList.add(pageModel)
                                        var pagesById = hashMapOf<String, AMSPageListValue>()
                                        try {
                                            if (levelMap.containsKey(level)) {
                                                pagesById = levelMap[level]!!
                                            }
                                            // A null id throws inside the inner try, so the page
                                            // is kept in pageList but not in levelMap. The level's
                                            // map is stored regardless, possibly empty.
                                            pagesById[item.id!!] = pageModel
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        levelMap[level] = pagesById
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Links each category under its parent, so nested layouts can open them.
                        buildPageTree()
                        PreferenceHelper.checkNotEmpty(it) {

                            var listToShow: List<AMSPageListValue>? = null
                            // Checks indices from 0 up to the number of levels minus 1 and takes
                            // the first non-empty one. With levels {0, 1, 2}, it shows level 0,
                            // and deeper pages are reached through pageSubList.
                            for (i in 0..levelMap.size - 1) {
                                listToShow = levelMap[i]?.map { map -> map.value }
                                if (listToShow?.isNotEmpty() == true) {
                                    break
                                }
                            }
                            // Saved for the search branch, which reads it back through
                            // getCategoriesData.
                            APIData.getInstance().setCategoriesData(listToShow)

                            listToShow?.let { topLevel ->
                                showCategoryList(topLevel)
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * Rereads the settings before each display and re-registers this fragment as the listener
     * after the list is handed over.
     */
    private fun showCategoryList(listToShow: List<AMSPageListValue>) {

        resetCategoryValue()

       binding.custAllPagesView.openConsentScreen(
            listToShow,
            categoryValue
        )
        binding.custAllPagesView.setPageListener(this)
    }
}
