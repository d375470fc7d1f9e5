// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: page host with a sub-fragment stack per page.
package com.obvomex.baselibrary.viewFragment

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.TreeMap

/** Told when it is on top again: its page is shown again, or the sub-fragment over it was removed. */
interface OnSubFragmentVisibleListener {
    fun onVisibleAgain()
}

/** The page fragments of an [AMSViewFragment], by page index. */
class AMSViewFragmentAdapter(internal val fragmentManager: FragmentManager) {
    internal val pages = TreeMap<Int, Fragment>()

    fun addFragment(index: Int, fragment: Fragment) {
        pages[index] = fragment
    }
}

/** Shows one page at a time; each page holds its fragment plus a stack of sub-fragments over it. */
class AMSViewFragment @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var adapter: AMSViewFragmentAdapter? = null
    private val containers = HashMap<Int, FrameLayout>()
    private val added = HashMap<Int, Fragment>()
    private val stacks = HashMap<Int, ArrayList<Fragment>>()
    private var current = -1

    fun setViewAdapter(viewAdapter: AMSViewFragmentAdapter) {
        adapter = viewAdapter
        val transaction = viewAdapter.fragmentManager.beginTransaction()
        for ((index, fragment) in added.entries.toList()) {
            if (viewAdapter.pages[index] !== fragment) {
                transaction.remove(fragment)
                stacks.remove(index)?.forEach { transaction.remove(it) }
                added.remove(index)
            }
        }
        transaction.commitAllowingStateLoss()
        if (current >= 0) showViewFragment(current)
    }

    private fun container(index: Int) = containers.getOrPut(index) {
        FrameLayout(context).also {
            // Outside the ranges of generated, framework and app ids, so no other view (a bottom-bar tab) shares it.
            it.id = 0x3A5F0000 + index
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun showViewFragment(index: Int) {
        val pages = adapter ?: return
        val page = pages.pages[index] ?: return
        val again = added[index] === page && current != index
        for ((i, c) in containers) c.visibility = if (i == index) VISIBLE else GONE
        val box = container(index)
        box.visibility = VISIBLE
        current = index
        if (added[index] !== page) {
            pages.fragmentManager.beginTransaction().add(box.id, page).commitAllowingStateLoss()
            added[index] = page
        } else if (again) {
            (topOf(index) as? OnSubFragmentVisibleListener)?.onVisibleAgain()
        }
    }

    private fun topOf(index: Int): Fragment? = stacks[index]?.lastOrNull() ?: added[index]

    fun getCurrentFragment(index: Int): Fragment? = adapter?.pages?.get(index)

    fun getTopChildFragment(index: Int): Fragment? = stacks[index]?.lastOrNull()

    /** Puts [fragment] over the shown page; [animation] 1 slides it in, from the end when [fromEnd]. */
    fun addSubFragment(fragment: Fragment, animation: Int, fromEnd: Boolean) {
        val pages = adapter ?: throw IllegalStateException("No view adapter set")
        if (current < 0) showViewFragment(pages.pages.keys.firstOrNull() ?: 0)
        if (current < 0) current = 0
        val stack = stacks.getOrPut(current) { ArrayList() }
        val transaction = pages.fragmentManager.beginTransaction()
        if (animation == 1) transaction.setCustomAnimations(if (fromEnd) android.R.anim.fade_in else android.R.anim.slide_in_left, android.R.anim.fade_out)
        topOf(current)?.let { transaction.hide(it) }
        transaction.add(container(current).id, fragment).commitAllowingStateLoss()
        stack.add(fragment)
    }

    /** Takes [fragment] off its page's stack and shows what lies under it; throws if it is on no stack. */
    fun removeSubFragment(fragment: Fragment) {
        val pages = adapter ?: throw IllegalStateException("No view adapter set")
        val index = stacks.entries.firstOrNull { fragment in it.value }?.key
            ?: throw IllegalStateException("Not a sub-fragment: $fragment")
        stacks[index]!!.remove(fragment)
        val under = topOf(index)
        val transaction = pages.fragmentManager.beginTransaction().remove(fragment)
        under?.let { transaction.show(it) }
        transaction.commitAllowingStateLoss()
        (under as? OnSubFragmentVisibleListener)?.onVisibleAgain()
    }

    fun removeAllSubViewFragment(index: Int) {
        val pages = adapter ?: return
        val stack = stacks[index] ?: return
        if (stack.isEmpty()) return
        val transaction = pages.fragmentManager.beginTransaction()
        stack.forEach { transaction.remove(it) }
        stack.clear()
        added[index]?.let { transaction.show(it) }
        transaction.commitAllowingStateLoss()
        if (index == current) (added[index] as? OnSubFragmentVisibleListener)?.onVisibleAgain()
    }
}
