/*
 * Shows the values of one filter section, chosen by the category id in the arguments, as a
 * tickable list, and writes the picks back when the screen is left. On creation it copies that
 * section out of the parent FilterFragment's edited filter, so ticks change only a local map until
 * the back button or back key is pressed. Taps go through onItemListClick into selectedValueMap,
 * keyed by value id, and the clear button empties that map and redraws the list. Leaving copies
 * the map's values into the section, saves it to the activity-scoped CategoryFilterViewModel and
 * writes the same picks into the FilterFragment's matching section.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.core.BaseFragment
import app.core2.AppUtils
import app.posts.query.BookmarkRepository
import app.viewmodels.CategoryFilterViewModel
import app.viewmodels.SplashViewModel
import com.obvomex.baselibrary.posts.AMSFilterModel
import com.obvomex.baselibrary.posts.AMSFilterSubListListener
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.eldero.databinding.FragmentPostFilterCategoryBinding
import com.eldero.network.API
import com.eldero.network.ApiInterface
import com.eldero.network.models.AttributeValues
import com.eldero.network.models.ValueListFilter
import com.eldero.network.response.Values

class CategoryFilterFragment :
    BaseFragment<SplashViewModel, FragmentPostFilterCategoryBinding, BookmarkRepository>(),
    AMSTitleBarListener, AMSFilterSubListListener {
    /**
     * Id of the section this screen edits, read from the API.CATEGORY_ID argument and matched
     * against section aId values.
     */
    var categoryId: String? = null
    /**
     * Values drawn in the list; loadItems turns it into rows, and onRightButtonClick redraws from
     * it.
     */
    var attributeList: ArrayList<Values>? = null
    /**
     * Working copy of the section, with list objects of its own; picks reach it only in
     * onLeftButtonClick, and while it is null nothing is saved on leaving.
     */
    var attributeValues: AttributeValues? = null
    /**
     * Screen that opened this one; FilterFragment sets it before adding the fragment, and it
     * supplies both the filter read here and the section written back to.
     */
    var filterFragment: FilterFragment? = null

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity and
     * outlives this screen.
     */
    private val filterViewModel by activityViewModels<CategoryFilterViewModel>()

    /**
     * Current picks keyed by value id, so ticking the same value twice keeps one entry.
     */
    private var selectedValueMap = HashMap<String, Values>()

    /**
     * Every shown value with a non-null id, keyed by id; taps on ids not found here are ignored.
     */
    private var valueMap = HashMap<String, Values>()

    /**
     * Ids drawn ticked when loadItems passes the list to the widget.
     */
    private var selectedIds: ArrayList<String> = ArrayList()

    /**
     * Filter searched for the section when no working copy was built; with a parent it becomes the
     * parent's edited filter.
     */
    private var filter = ValueListFilter()
    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPostFilterCategoryBinding {
        return FragmentPostFilterCategoryBinding.inflate(inflater, container, false)
    }

    override fun createRepository(): BookmarkRepository {
        val apiInterface = remoteDataSource.buildApi(ApiInterface::class.java)
        return BookmarkRepository(
            apiInterface,
            null,
            null
        )
    }

    override fun onSearchFinished(text: String?) {
        super.onSearchFinished(text)
    }

    override fun onSearchBarClicked() {
        super.onSearchBarClicked()
    }

    override fun onSearchClearClicked() {
        super.onSearchClearClicked()
    }

    /**
     * Clear drops every pick and redraws the same values with nothing ticked; the emptied
     * selection reaches the section only if the screen is then left.
     */
    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        super.onRightButtonClick(rightButton)
        selectedIds = ArrayList()
        selectedValueMap = HashMap()
        if (attributeList != null && !attributeList!!.isEmpty()) {
            loadItems(attributeList!!)
        }
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        selectedIds = ArrayList()
        // Rebuilt from the map's keys so the ticks match the picks if the list is drawn again.
        selectedIds.addAll(selectedValueMap.keys)

        // Push selected attribute to viewModel
        attributeValues?.selectedAttributeList = ArrayList(selectedValueMap.values.toMutableList())
        // Only a section built in onViewCreated is saved; the picks written just above come out in
        // HashMap order, not in the order shown.
        if (attributeValues != null) {
            filterViewModel.saveSelectedAttributes(attributeValues!!)
            // getAttributeValues makes no copy of the parent section's lists, so clearing and
            // refilling this one changes the parent's edited filter, which the section list
            // redraws from when it becomes visible again.
            filterFragment?.getAttributeValues(categoryId!!)?.selectedAttributeList?.apply { clear(); addAll(attributeValues!!.selectedAttributeList) }
        }

        // Navigation runs last, after the picks are written.
        handleLeftButtonClick(leftButton, this)
    }

    /** The phone's back key leaves as the title bar's back button does, writing the picks out. */
    override fun handleBack() = onLeftButtonClick(AMSTitleBar.LeftButtonType.BACK)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        try {
            if (arguments != null) {
                if (arguments!!.containsKey(API.CATEGORY_ID)) {
                    // A missing key leaves categoryId null; a null value throws, is caught, and
                    // the screen carries on without an id.
                    categoryId = arguments!!.getString(API.CATEGORY_ID)!!
                    selectedValueMap = HashMap()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            if (filterFragment != null) {
                filter = filterFragment!!.tempFilter
                // Throws when categoryId is null; the catch then leaves attributeValues null and
                // the screen falls back to the filter's own sections.
                val values = filterFragment!!.getAttributeValues(categoryId!!)
                attributeValues = AttributeValues()
                attributeValues?.aId = values.aId
                attributeValues?.aLabel = values.aLabel
                // Both lists are copied into new ArrayLists, so ticking here leaves the parent's
                // section alone until the screen is left.
                val attributeList = ArrayList(values.attributeList)
                val selectedList = ArrayList(values.selectedAttributeList)
                attributeValues?.attributeList = attributeList
                attributeValues?.selectedAttributeList = selectedList
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        binding.titleBarFilterCat.setTitleBarListener(this)
        binding.titleBarFilterCat.setTitleBarHeading("Categories")
        binding.titleBarFilterCat.setRightButton(AMSTitleBar.RightButtonType.CLEAR)
        binding.categoryItems.setFilterListener(this)

        // With a working copy, its values are shown and its saved picks start ticked.
        if (attributeValues != null) {
            binding.titleBarFilterCat.setTitleBarHeading(attributeValues?.aLabel ?: "")
            attributeList = attributeValues?.attributeList
            val selectedIdList: ArrayList<String> = ArrayList()
            selectedValueMap = HashMap()

            attributeValues?.selectedAttributeList?.forEach { attribute ->
                selectedIdList.add(attribute.id!!)
                selectedValueMap[attribute.id!!] = attribute
            }

            selectedIds = selectedIdList
        } else if(filter.attributeList.isNotEmpty()){
            // Fallback with no working copy: only the section whose aId equals categoryId supplies
            // values, and nothing starts ticked because its selected list is not read. Example:
            // sections category and post_tag with categoryId category show the category values
            // under the category label.
            AppUtils.logError("From Filter post")
            val filterAttributeList = filter.attributeList
            val attributeList: ArrayList<Values> = ArrayList()
            val listFilter: List<AttributeValues> = filterAttributeList
            for (section in listFilter) {
                val attributeValues: AttributeValues = AttributeValues()
                attributeValues.aId = section.aId
                attributeValues.aLabel = section.aLabel
                if(attributeValues.aId == categoryId) {
                    // Kept as the screen's section, so leaving it saves the picks.
                    this.attributeValues = attributeValues
                    binding.titleBarFilterCat.setTitleBarHeading(attributeValues.aLabel!!)
                    for (attribute in section.attributeList) {
                        val values: Values = Values()
                        values.id = attribute.id
                        values.name = attribute.name
                        attributeList.add(values)
                    }
                }
                // The same list is assigned on every pass, so after the loop it holds only the
                // matching section's values, or is empty.
                this.attributeList = attributeList
            }
        }


        // A null or empty value list draws nothing.
        if (attributeList != null && !attributeList!!.isEmpty()) {
            loadItems(attributeList!!)
        }
    }

    /**
     * Adds or removes the tapped value in selectedValueMap; the object stored is the one from
     * valueMap, so its id and name are those loaded by loadItems.
     */
    override fun onItemListClick(itemList: AMSFilterModel, selectState: Boolean) {
        AppUtils.logError("Inside Categories on click " + selectedValueMap.size)
        try {
            if (selectedValueMap.size == 0) {
                selectedValueMap = HashMap()
            }
            if (itemList.itemId != null) {
                val key = itemList.itemId
                if (valueMap.containsKey(key)) {
                    val value = valueMap[key]
                    if (selectState) {
                        selectedValueMap[key!!] = value!!
                    } else {
                        if (selectedValueMap.containsKey(key)) {
                            selectedValueMap.remove(key)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Turns values into widget rows in list order and refreshes valueMap. A value with a null id
     * is still shown but left out of valueMap, so tapping it changes nothing; with duplicate ids
     * the later value wins in the map.
     */
    private fun loadItems(values: ArrayList<Values>) {
        try {
            val valuesById: MutableMap<String, Values> = HashMap()
            val itemOptions: MutableList<AMSFilterModel> = ArrayList()
            for (value in values) {
                if (value.id != null) {
                    valuesById[value.id!!] = value
                }

                val itemOption = AMSFilterModel()

                itemOption.itemId = value.id
                itemOption.itemName = value.name
                itemOptions.add(itemOption)
            }
            valueMap = valuesById as HashMap<String, Values>
            // Rows whose id is in selectedIds are drawn ticked.
            binding.categoryItems.loadData(itemOptions, selectedIds)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
