/*
 * Lists the filter's sections, each with its values and a count of picks, and turns the user's
 * choices into a new section list for the screen that opened it. On view creation it takes the
 * opener's temp filter as baseFilter and works on a deep copy, editedFilter, which
 * CategoryFilterFragment reads and writes through getAttributeValues when a section is tapped.
 * Coming back from that screen redraws from editedFilter; apply rebuilds the sections from the
 * widget's rows, hands them to the opener's onFiltersChanged and removes this fragment. Reset
 * reloads from the opener's original filter and copies it again, and the bottom bar is hidden
 * while this screen is resumed.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.BaseFragment
import app.posts.query.BookmarkRepository
import app.viewmodels.SplashViewModel
import com.obvomex.baselibrary.posts.AMSFilterComposeListener
import com.obvomex.baselibrary.posts.AMSFilterMainListListener
import com.obvomex.baselibrary.posts.AMSFilterModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.eldero.databinding.FragmentFilterBinding
import com.eldero.network.API
import com.eldero.network.ApiInterface
import com.eldero.network.models.AttributeValues
import com.eldero.network.models.ValueListFilter
import com.eldero.network.response.Values
import com.eldero.ui.activities.HomeActivity
import com.eldero.ui.listener.FilterListener

class FilterFragment : BaseFragment<SplashViewModel, FragmentFilterBinding, BookmarkRepository>(),
    AMSTitleBarListener, AMSFilterMainListListener, FilterListener, AMSFilterComposeListener {
    /**
     * Opener of the filter; it must also implement FilterListener, because every use casts it to
     * that.
     */
    var listener: BaseFragment<*, *, *>? = null
    /**
     * Filter the list is first drawn from, and whose isFormTags and isFormCategory flags hide
     * sections; it comes from the opener's tempFilter.
     */
    var baseFilter: ValueListFilter? = ValueListFilter()
    /**
     * Deep copy of baseFilter that section screens edit.
     */
    var editedFilter: ValueListFilter? = ValueListFilter()
    private var appliedFilter: ValueListFilter? = ValueListFilter()

    /**
     * CategoryFilterFragment reads this as its filter, so nested screens see the edits rather than
     * the opener's filter; it throws when editedFilter is null.
     */
    override val tempFilter: ValueListFilter
        get() = editedFilter!!

    /**
     * Throws when baseFilter is null.
     */
    override val originalFilter: ValueListFilter
        get() = baseFilter!!

    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFilterBinding {
        return FragmentFilterBinding.inflate(inflater, container, false)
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
     * Puts the sections back as the opener first had them.
     */
    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        super.onRightButtonClick(rightButton)
        resetFilter()
    }

    override fun onFiltersChanged(updatedAttributeValues: ArrayList<AttributeValues>) {
        // This fragment does not react to filter changes
    }



    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        handleLeftButtonClick(leftButton, this)
    }

    /**
     * Lets the activity recompute bottom bar visibility, pairing with the hide done in onResume.
     */
    override fun onStop() {
        super.onStop()
        (requireActivity() as HomeActivity).updateBottomBarVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        binding.titleBarFilter.setTitleBarListener(this)
        binding.titleBarFilter.setTitleBarStaticHeading("Filter")
        binding.titleBarFilter.setRightButton(AMSTitleBar.RightButtonType.NONE)

        try {
            if (listener != null) {
                // A listener that does not implement FilterListener throws here, and the catch
                // leaves the list undrawn; with no listener both filters keep the objects created
                // at construction.
                baseFilter = (listener as FilterListener).tempFilter
                // Edits go to a deep copy so the opener's temp filter stays as it was.
                editedFilter = baseFilter!!.deepCopy()
            }
            if (baseFilter != null) {
                binding.categoryItems.setFilterListener(this)
                val filterList = baseFilter?.attributeList
                loadFilterItems(filterList!!)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Rebuilds each section from the widget's rows: every row becomes a value, and ticked rows
     * also go into the picked list. Example: a section with rows Red (ticked) and Blue gives
     * attributeList [Red, Blue] and selectedAttributeList [Red].
     */
    override fun onApplyClick(list1: MutableList<AMSFilterModel>) {
        appliedFilter = ValueListFilter()
        val updatedFilter: ArrayList<AttributeValues> = ArrayList()
        for (filterSection in list1) {
            val attributeValues = AttributeValues()
            attributeValues.aId = filterSection.itemId
            attributeValues.aLabel = filterSection.itemName
            val pickedList: ArrayList<Values> = ArrayList()
            val subList: ArrayList<Values> = ArrayList()

            val currentItems = filterSection.itemList ?: mutableListOf()

            for (item in currentItems) {
                // One Values object per row; a ticked row's object is shared by both lists.
                val value = Values()
                if (item.selected) {
                    value.id = item.itemId
                    value.name = item.itemName
                    pickedList.add(value)
                }
                value.id = item.itemId

                value.name = item.itemName
                subList.add(value)
            }

            attributeValues.selectedAttributeList = pickedList
            attributeValues.attributeList = subList
            updatedFilter.add(attributeValues)
        }
        appliedFilter?.attributeList = updatedFilter


        // Without a listener the result is built but not delivered.
        if (listener != null) {
            (listener as FilterListener).onFiltersChanged(updatedFilter)
        }
        // Removal needs the activity to be a HomeActivity; a failing cast is caught and the
        // fragment stays.
        try {
            (requireActivity() as HomeActivity).removeFragment(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The same reset as the right button, fired from the widget's clear action.
     */
    override fun onClearClick() {
        resetFilter()
    }


    /**
     * Hides the bottom bar each time this screen comes to the front.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as HomeActivity).hideBottomBar()
    }

    /**
     * Finds the section of editedFilter whose aId equals value and returns a new AttributeValues
     * holding that section's id, label and list objects; no copy is made here, so changing the
     * returned lists changes the section. With no match, or a null or empty list, the result is a
     * fresh AttributeValues with nothing set here; with several matches the last wins, and a null
     * section throws.
     */
    fun getAttributeValues(value: String): AttributeValues {
        var attributeValues: AttributeValues? = AttributeValues()
        val filterAttributeList = if (editedFilter?.attributeList != null) {
            editedFilter?.attributeList
        } else {
            emptyList<AttributeValues>()
        }
        if (filterAttributeList != null && !filterAttributeList.isEmpty()) {

            for (section in java.util.ArrayList<AttributeValues?>(
                if (editedFilter != null) {
                    editedFilter!!.attributeList
                } else emptyList<AttributeValues>()
            )) {
                if (section!!.aId == value) {
                    attributeValues!!.aId = section.aId
                    attributeValues.aLabel = section.aLabel
                    attributeValues.attributeList = section.attributeList
                    attributeValues.selectedAttributeList = section.selectedAttributeList
                }
            }
        }
        return attributeValues!!
    }

    /**
     * Opens the tapped section's value screen with the section id as argument and this fragment as
     * the source to read from and write back to.
     */
    override fun onItemListClick(itemList: AMSFilterModel, selectState: Boolean) {
        val catFragment = CategoryFilterFragment()
        val categoryBundle = Bundle()
        categoryBundle.putString(API.CATEGORY_ID, itemList.itemId)
        catFragment.filterFragment = this
        catFragment.arguments = categoryBundle
        addFragment(catFragment)
    }

    /**
     * Discards edits so far: takes the opener's original filter as baseFilter, redraws from it and
     * makes a fresh deep copy for editing. Without a listener the current baseFilter is reused; a
     * null baseFilter or list throws, since no catch surrounds this.
     */
    private fun resetFilter() {
        if (listener != null) {
            baseFilter = (listener as FilterListener).originalFilter
        }
        val filterList: ArrayList<AttributeValues> = baseFilter?.attributeList!!
        // Drawing comes before the copy, so the rows show baseFilter's picks, which the new copy
        // starts with too.
        loadFilterItems(filterList)
        editedFilter = baseFilter!!.deepCopy()
    }



    /** Back from a section's values: the sections are drawn again from the edited filter. */
    override fun onVisibleAgain() {
        super.onVisibleAgain()
        // The redraw shows the counts and ticks written back by CategoryFilterFragment.
        editedFilter?.let { loadFilterItems(it.attributeList) }
    }

    /**
     * Builds one row per section with its pick count and child rows; a child is ticked when any
     * picked value has its id. Example: values a, b, c with picks [b] give size 1 and only b
     * ticked.
     */
    private fun loadFilterItems(values: ArrayList<AttributeValues>) {
        try {
            val sectionsById: MutableMap<String, AttributeValues> = HashMap()
            val subItemOptions: MutableList<AMSFilterModel> = ArrayList()
            for (section in values) {
                if (section.aId != null) {
                    sectionsById[section.aId!!] = section
                }

                val subItemOption = AMSFilterModel()
                subItemOption.itemId = section.aId
                subItemOption.itemName = section.aLabel
                subItemOption.size = section.selectedAttributeList.size

                val subItems: ArrayList<AMSFilterModel> = ArrayList()
                val subList = section.attributeList

                for (subItem in subList) {
                    val subItemChild = AMSFilterModel()

                    subItemChild.itemId = subItem.id
                    subItemChild.itemName = subItem.name

                    val matches: ArrayList<Values> = ArrayList()
                    for (selectedValue in section.selectedAttributeList) {
                        if (selectedValue.id == subItem.id) {
                            matches.add(selectedValue)
                        }
                    }
                    subItemChild.selected = matches.isNotEmpty()
                    subItems.add(subItemChild)
                }
                subItemOption.itemList = subItems


                // Skip the tag or category section when the filter was opened from it
                if(baseFilter!=null){
                    if (baseFilter!!.isFormTags) {
                        if (section.aId == "post_tag") {
                            continue
                        }
                    }
                    if (baseFilter!!.isFormCategory) {
                        if (section.aId == "category") {
                            continue
                        }
                    }
                }

                subItemOptions.add(subItemOption)
            }

            // When no row is left, loadData is not called, so the widget keeps the rows it already
            // had.
            if (subItemOptions.size > 0) binding.categoryItems.loadData(subItemOptions, ArrayList())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
