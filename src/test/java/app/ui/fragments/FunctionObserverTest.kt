/*
 * Checks that FunctionObserver hands each LiveData value to its function, and that two wrappers of
 * the same function are equal. A new wrapper can therefore remove the one that was added, even
 * with a different number.
 */
package app.ui.fragments

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FunctionObserverTest {
    @Test
    fun deliversUpdatesAndIsRemovedByAnotherWrapperOfTheSameFunction() {
        val seen = mutableListOf<Any?>()
        val collect: (Any?) -> Any? = { seen.add(it) }
        val data = MutableLiveData<Any?>()

        // observeForever needs no lifecycle owner, so every value set afterwards is delivered at
        // once.
        data.observeForever(FunctionObserver(collect, 0))
        data.value = "first"
        // A different second argument still matches, so equality rests on the wrapped function
        // alone.
        data.removeObserver(FunctionObserver(collect, 3))
        data.value = "second"

        assertEquals(listOf<Any?>("first"), seen)
        assertFalse(data.hasObservers())
    }
}
