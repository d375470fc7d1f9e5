/*
 * Builds the side-menu list from stored settings. Items with status 1 are sorted with
 * CategoryComparator(0) and mapped to AMSSideMenuItem rows, titled by item_title or by item_name
 * when that is empty. A tapped row is mapped back to its settings item by position and passed to
 * HomeActivity.createMenuFragment. fromBottom comes from the arguments and decides both the left
 * title-bar button and whether this screen pops itself before the new one is shown.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.BaseFragment
import app.gallery.CategoryComparator
import app.posts.query.BookmarkRepository
import app.viewmodels.SplashViewModel
import com.eldero.databinding.FragmentMainMenuBinding
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.ApiInterface
import com.eldero.network.response.settingsResponse.BottomMenuItem
import com.eldero.ui.activities.HomeActivity
import com.obvomex.baselibrary.model.AMSSideMenuItem
import com.obvomex.baselibrary.sidemenu.AMSSideMenuRecycleViewAdapter
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

/**
 * The side menu: the active items of the settings' side menu, in their order. A tapped item opens
 * its screen, built by HomeActivity's menu factory; opened over a screen, the menu closes first.
 */
class MainMenuFragment : BaseFragment<SplashViewModel, FragmentMainMenuBinding, BookmarkRepository>(),
    AMSTitleBarListener {

    /**
     * Set from the arguments in onViewCreated; false when there are no arguments or no FROM_BOTTOM
     * key.
     */
    private var fromBottom = false

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainMenuBinding =
        FragmentMainMenuBinding.inflate(inflater, container, false)

    override fun createRepository(): BookmarkRepository =
        BookmarkRepository(remoteDataSource.buildApi(ApiInterface::class.java), database, networkManager)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fromBottom = arguments?.getBoolean(API.FROM_BOTTOM) ?: false
        // A missing POST_TITLE falls back to the literal heading Menu.
        binding.titleBarMenu.setTitleBarHeading(arguments?.getString(API.POST_TITLE) ?: "Menu")
        binding.titleBarMenu.setTitleBarListener(this)
        binding.titleBarMenu.setLeftButton(if (fromBottom) AMSTitleBar.LeftButtonType.NONE else AMSTitleBar.LeftButtonType.BACK)

        // No settings or no side menu gives an empty list, and so an empty menu.
        val menuItems = APIData.getInstance().getSettingsData(requireContext())
            ?.appearance?.side_menu?.side_menu_items.orEmpty()
            .filter { it.status == 1 }
            .sortedWith(CategoryComparator(0))
        // rows and menuItems share indices, which lets the click handler map a row back to its
        // settings item.
        val rows = menuItems.map { item ->
            AMSSideMenuItem().apply { itemTitle = item.item_title.ifEmpty { item.item_name } }
        }
        binding.menuList.layoutManager = LinearLayoutManager(requireContext())
        // indexOf compares rows with equals; if two rows compare equal, the first one's item
        // opens.
        binding.menuList.adapter = AMSSideMenuRecycleViewAdapter(rows) { row ->
            openItem(menuItems[rows.indexOf(row)])
        }
    }

    private fun openItem(item: BottomMenuItem) {
        val home = requireActivity() as HomeActivity
        // A null screen (a disabled menu or chat) opens nothing.
        val fragment = home.createMenuFragment(false, item) ?: return
        // As a bottom tab the menu stays in place; otherwise it is removed before the chosen
        // screen is shown.
        if (!fromBottom) {
            popSelf()
        }
        home.showFragment(fragment)
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        handleLeftButtonClick(leftButton, this)
    }
}
