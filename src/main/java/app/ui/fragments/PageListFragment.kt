/*
 * Shows a hierarchy of published pages as a tappable list, either fetched from the network or
 * handed over from a parent list. onViewCreated reads the arguments: with FROM_PAGES it renders
 * the sublist stored in the shared APIData instance, otherwise it fetches all pages with the
 * master token, and the view model's response reaches observePageResponse and then
 * parsePageResponse. Parsing sorts pages into levels through addPageAtLevel, linkSubPages hangs
 * each page on its parent one level up, and only level-0 pages are shown. Tapping an arrow stores
 * a page's children in APIData and opens a new instance of this fragment, which reads them back;
 * tapping an item opens PageDetailFragment by page id.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obvomex.baselibrary.custompages.AMSPageListComposeListener
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.custompages.AMSPageUIValue
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.titlebar.AMSTitleBar.LeftButtonType
import com.obvomex.baselibrary.titlebar.AMSTitleBar.RightButtonType
import com.obvomex.baselibrary.utils.CommonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eldero.databinding.FragmentPageListComposeBinding
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.ApiInterface
import com.eldero.network.response.GetAllPagesResponseList
import com.eldero.network.response.settingsResponse.CMSSettings
import com.eldero.network.response.settingsResponse.SettingsResponse
import com.eldero.ui.activities.HomeActivity
import app.ads.AdManager
import app.core.BaseFragment
import app.core2.AppThemeManager
import app.core2.AppUtils
import app.core2.AdDisplayManager
import app.data.Result
import app.posts.query.BookmarkRepository
import app.viewmodels.SplashViewModel

class PageListFragment : BaseFragment<SplashViewModel, FragmentPageListComposeBinding, BookmarkRepository>(),
 AMSPageListComposeListener {
    /**
     * Published pages from the last parse keyed by id; onItemClick only opens pages found here.
     */
    private var pageListHash = HashMap<String, GetAllPagesResponseList>()
    /**
     * Flat list of every page addPageAtLevel stored, across all levels.
     */
    var pageList: ArrayList<AMSPageListValue> = ArrayList()
    /**
     * Level-0 pages, the only ones passed to the view after a fetch.
     */
    var rootPageList: ArrayList<AMSPageListValue> = ArrayList()
    /**
     * Pages grouped by their level; linkSubPages walks it from the highest key down to 1.
     */
    var pagesByLevel: HashMap<Int, ArrayList<AMSPageListValue>> = HashMap()
    /**
     * Stays null when the fragment shows a handed-over sublist, which makes onRefreshButtonClick
     * do nothing.
     */
    private var masterToken: String? = null
    lateinit var adTopView: LinearLayout
    lateinit var adBottomView: LinearLayout
    private lateinit var adView: AdDisplayManager
    /**
     * Children handed over through APIData when this instance was opened from a parent list's
     * arrow.
     */
    var subPageList: List<AMSPageListValue>? = null
    private var uiValue = AMSPageUIValue()
    /**
     * Rebuilds uiValue from the stored CMS settings; without settings the defaults of a fresh
     * AMSPageUIValue remain.
     */
    private fun loadUiSettings() {
        uiValue = AMSPageUIValue()
        val settingsData: SettingsResponse? = APIData.getInstance().getSettingsData(requireContext())
        settingsData?.cms_settings?.let { cmsSettings: CMSSettings ->
            when (cmsSettings.layout) {
                "layout-1" -> {
                    uiValue.uiLayout = "2"
                }

                "layout-0" -> {
                    uiValue.uiLayout = "1"
                }

                else -> {
                    uiValue.uiLayout = "1"
                }
            }
            uiValue.backgroundColor =
                AppThemeManager.toColorModel(cmsSettings.backgroundColorObject?.app_data)
            val gradient =
                AppThemeManager.createGradientModel(cmsSettings.textColorObject?.app_data)
            // Text color is the first color of the gradient built from the settings, or a default
            // AMSColorItem when the gradient or its color list is null.
            uiValue.textColor = gradient?.colorList?.get(0) ?: AMSColorItem()
            uiValue.tileBackColor =
                AppThemeManager.toColorModel(cmsSettings.tileBackColorObject?.app_data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets all page state so a recreated view does not keep pages from an earlier parse.
        pageListHash = HashMap()
        pageList = ArrayList()
        rootPageList = ArrayList()
        pagesByLevel = HashMap()
        adTopView = binding.custAllPagesView.getTopAdView()
        adBottomView = binding.custAllPagesView.getBottomAdView()
        var isFromPages = false
        try {
            binding.custAllPagesView.setTitleHeading("Pages")
            // Without arguments this throws, and the outer catch then skips the title, button,
            // listener and settings setup below.
            val bundle = arguments!!
            // When opened from the bottom bar, the left button is a menu only if the host activity
            // has a side menu enabled.
            if (bundle.getBoolean(API.FROM_BOTTOM)) {
                val isSideMenuEnabled = (requireActivity() as HomeActivity).isSideMenuEnabled()
                if (isSideMenuEnabled) {
                    binding.custAllPagesView.setLeftButton(LeftButtonType.MENU)
                } else {
                    binding.custAllPagesView.setLeftButton(LeftButtonType.NONE)
                }
            }
            binding.custAllPagesView.setPageListener(this)
            // UI settings must be loaded before createPageList below, which receives uiValue.
            loadUiSettings()
            try {
                if (bundle.containsKey(API.POST_TITLE)) {
                    val title = bundle.getString(API.POST_TITLE)
                    title?.let {
                        binding.custAllPagesView.setTitleHeading(it)
                    }

                }
                // A sublist screen takes both the page map and its children from the shared
                // APIData instance instead of the network, so isFromPages becomes true and no
                // fetch follows.
                if (bundle.containsKey(API.FROM_PAGES)) {
                    isFromPages = bundle.getBoolean(API.FROM_PAGES)
                    if (isFromPages) {
                        pageListHash = APIData.getInstance().pageListHash
                        subPageList = APIData.getInstance().aMSSubPageList
                        binding.custAllPagesView.createPageList(
                            subPageList as MutableList<AMSPageListValue>,
                            uiValue,
                            false
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Each emission of the outer LiveData is itself a LiveData, which observePageResponse then
        // subscribes to.
        viewModel.pageListResponse.observe(
            viewLifecycleOwner,
            Observer(::observePageResponse)
        )

        // Only a top-level list fetches, and only with a non-null, non-empty master token;
        // otherwise the list stays empty.
        if (!isFromPages) {
            masterToken = APIData.getInstance().getMasterToken(requireContext())
            if (masterToken != null && !(masterToken ?: "").isEmpty()) {
                binding.custAllPagesView.showProgressBar(uiValue)
                fetchPages(masterToken!!)
            }
        }
        // Ads load through AdDisplayManager when it reports the new implementation, otherwise
        // through the legacy monetization settings.
        try {
            adView = AdDisplayManager(requireActivity())
            if (adView.isNewImplementationVersion) {
              adView.loadAds("page_list", adTopView, adBottomView, "")
            } else {
                val settingsData: SettingsResponse? =
                    APIData.getInstance().getSettingsData(requireContext())
                settingsData?.let { item ->
                    item.app_monetization?.android?.pageListsToggle?.let { toggle ->
                        if (toggle == 0) {
                            return
                        }
                        item.app_monetization?.android?.pageListsAds?.let { pageToggle ->
                            if (pageToggle.isNotEmpty()) {
                                // Only the first configured page-list ad is used, and an empty ad
                                // unit id skips the banner.
                                if (settingsData.app_monetization?.android?.pageListsAds?.get(0)?.ad_unit_id?.isEmpty() == true) return
                                settingsData.app_monetization?.android?.pageListsAds?.get(0)?.ad_unit_id?.let { adUnitId ->
                                    val adPosition =
                                        settingsData.app_monetization?.android?.pageListsAds?.get(
                                            0
                                        )?.ad_position
                                    val topAdView = binding.custAllPagesView.getTopAdView()
                                    val bottomAdView = binding.custAllPagesView.getBottomAdView()
                                    AdManager.loadBanner(
                                        requireContext(),
                                        adUnitId, adPosition!!, topAdView, bottomAdView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    /**
     * Re-runs the fetch through onRefreshButtonClick, which does nothing while masterToken is
     * null.
     */
    override fun onFragmentReady() {
        CommonUtils.showLogsError("--------Page List Network monitor")
        onRefreshButtonClick()
    }

    /**
     * Shows the timeout view instead of fetching when there is no network and offline mode is off;
     * otherwise the result arrives later through observePageResponse.
     */
    private fun fetchPages(masterToken: String) {
        if (!AppUtils.isNetworkAvailable(requireContext()) && !AppThemeManager.getOfflineModeEnabled()) {
            binding.custAllPagesView.showTimeOut(true)
            binding.custAllPagesView.hideProgressBar()
            return
        }
        binding.custAllPagesView.showProgressBar(uiValue)

        viewModel.getAllPages(masterToken)
    }

    /**
     * Recurses one level at a time until level equals the page's level, then stores the page in
     * pageList and in its pagesByLevel bucket. For example, a page with level 2 goes through calls
     * with 0, 1 and 2 and lands in pagesByLevel[2].
     */
    private fun addPageAtLevel(page: GetAllPagesResponseList, level: Int) {
        try {
            val itemPage = AMSPageListValue()
            // A page with a null or negative level is not stored.
            if (page.level != null && page.level == level) {
                itemPage.itemTitle = page.title
                itemPage.itemId = page.id
                itemPage.parentId = page.parent
                this.pageList.add(itemPage)

                // A level seen for the first time gets a fresh bucket; an existing bucket is
                // reused and put back under the same key.
                var pageListByLevel = ArrayList<AMSPageListValue>()

                try {
                    if (pagesByLevel.containsKey(level)) {
                        pageListByLevel = pagesByLevel[level]!!
                    }
                    pageListByLevel!!.add(itemPage)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                pagesByLevel[level] = pageListByLevel
            } else if ((page.level ?: -1) > level) {
                addPageAtLevel(page, level + 1)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Replaces all page state from a JSON array of pages and shows the level-0 pages. Only pages
     * whose status contains "publish" are kept; a kept page with a null id throws, and the catch
     * below then abandons the parse before the list is shown.
     */
    fun parsePageResponse(responseString: String) {
        try {
            val gson = Gson()

            val listType = object : TypeToken<MutableList<GetAllPagesResponseList?>?>() {}.type

            val pages = gson.fromJson<MutableList<GetAllPagesResponseList>>(
                responseString,
                listType
            )

            this.pageListHash = HashMap()
            this.pageList = ArrayList()
            this.rootPageList = ArrayList()
            this.pagesByLevel = HashMap()

            var i = 0
            val pageCount = pages.size
            while (i < pageCount) {
                val page = pages.elementAt(i)

                if (page.status?.contains("publish") == true) {
                    pageListHash.put(page.id!!, page)
                    addPageAtLevel(page, 0)
                }
                i++
            }

            // Shares the map so sublist instances and the detail screen can look pages up by id.
            APIData.getInstance().pageListHash = pageListHash

            // Children must be linked before the roots are copied out, because the view reaches
            // nested pages through pageSubList.
            linkSubPages()

            val rootPages = pagesByLevel[0]
            if (rootPages != null) {
                var j = 0
                val rootSize = rootPages.size
                while (j < rootSize) {
                    val item = rootPages.get(j)
                    this.rootPageList.add(item)
                    j++
                }
            }
            binding.custAllPagesView.createPageList(rootPageList, uiValue, true)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // Attaches each page to its parent one level up, starting from the deepest level
    fun linkSubPages() {
        try {
            // A level with no published pages, or none above it, is skipped; the others are linked.
            for (i in (pagesByLevel.keys.maxOrNull() ?: 0) downTo 1) {
                val pagesListByLevel = pagesByLevel[i] ?: continue
                val mainPageList = pagesByLevel[i - 1] ?: continue

                var j = 0
                val pageListSize = pagesListByLevel.size
                while (j < pageListSize) {
                    val itemPage = pagesListByLevel[j]

                    AppUtils.logError("Level Parent ID------- " + itemPage.parentId)

                    // The child is appended to every page one level up whose itemId equals its
                    // parentId; for example, a level-2 page with parent "7" joins the pageSubList
                    // of the level-1 page whose itemId is "7", while a parent sitting at any other
                    // level is never matched.
                    val parentId = itemPage.parentId

                    var k = 0
                    val mainPageListSize = mainPageList.size
                    while (k < mainPageListSize) {
                        val mainPage = mainPageList[k]
                        if (mainPage?.itemId == parentId) {
                            // A list set in the else branch comes from listOf and cannot take more
                            // items, so the existing children are copied into a new list with this
                            // child appended.
                            if (mainPage.pageSubList != null) {
                                if (!mainPage.pageSubList!!.isEmpty()) {
                                    val amsPageListValues = ArrayList<AMSPageListValue>()
                                    amsPageListValues.addAll(mainPage.pageSubList as MutableList<AMSPageListValue>)
                                    amsPageListValues.add(itemPage)
                                    mainPage.pageSubList = amsPageListValues
                                }
                            } else {
                                val amsPageListValues = listOf(itemPage)

                                mainPage.pageSubList = amsPageListValues

                                mainPageList.set(k, mainPage)
                            }
                        }
                        k++
                    }
                    j++
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentPageListComposeBinding {
        return FragmentPageListComposeBinding.inflate(inflater, parent, false)
    }

    override fun createRepository(): BookmarkRepository {
        return BookmarkRepository(
            remoteDataSource.buildApi(ApiInterface::class.java),
            database,
            networkManager
        )
    }

    /**
     * Retrying after a timeout goes through the same path as a refresh.
     */
    override fun onTimeOutClicked() {
        AppUtils.logError("Time out")
        onRefreshButtonClick()
    }

    override fun onLeftButtonClick(leftButton: LeftButtonType) {
        AppUtils.logError("Left button clicked")
        handleLeftButtonClick(leftButton, this)
    }

    override fun onRightButtonClick(rightButton: RightButtonType) {

    }

    /**
     * Clears the list before refetching; a sublist instance has no token and ignores refresh.
     */
    override fun onRefreshButtonClick() {
        if (masterToken != null) {
            binding.custAllPagesView.clearUI()
            fetchPages(masterToken!!)
        }
    }

    /**
     * Only pages with children open a nested list; the children travel through APIData because the
     * new instance reads them back in onViewCreated.
     */
    override fun onArrowClicked(positionItem: AMSPageListValue) {
        AppUtils.logError("Arrow clicked")
        if (positionItem.pageSubList != null && !positionItem.pageSubList!!.isEmpty()) {
            APIData.getInstance().aMSSubPageList = positionItem.pageSubList!!
            val pageListFragment = PageListFragment()
            val bundle = Bundle()
            bundle.putBoolean(API.FROM_PAGES, true)
            bundle.putString(API.POST_TITLE, positionItem.itemTitle)
            pageListFragment.arguments = bundle
            addFragment(pageListFragment)
        }
    }

    /**
     * Only pages present in pageListHash open a detail screen, which receives just the page id in
     * its arguments. When the shared map already has entries, the page is written into it under
     * its id.
     */
    override fun onItemClick(positionItem: AMSPageListValue) {
        val itemId = positionItem.itemId
        if (pageListHash.containsKey(itemId)) {
            val page = pageListHash[itemId]!!
            val detailFragment = PageDetailFragment()
            val bundle = Bundle()
            if (APIData.getInstance().pageListHash.size == 0) {
                val map = HashMap<String, GetAllPagesResponseList>()
                map[itemId!!] = page
            } else {
                APIData.getInstance().pageListHash[itemId!!] = page
            }
            bundle.putString(API.PAGE_ID, itemId)
            detailFragment.arguments = bundle
            addFragment(detailFragment)
        }
    }

    /**
     * Hides the progress bar on any result; a success with data is parsed, a success with null
     * data leaves the list as it was, and an error shows its message and the timeout view.
     */
    private fun observePageResponse(pageResponse: LiveData<Result<String?>>) {
        pageResponse.observe(
            viewLifecycleOwner
        ) { result ->
            binding.custAllPagesView.hideProgressBar()
            if (result is Result.Success<*>) {
                val response = (result as Result.Success<String>).data
                if (response != null) {
                    parsePageResponse(response)
                }
            } else if (result is Result.Error) {
                showToast((result as Result.Error).customMessage)
                try {
                    binding.custAllPagesView.showTimeOut(true)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
