package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eldero.network.models.AttributeValues

/** Hands the values picked on the attribute value screen back to the filter screen. */
class CategoryFilterViewModel : ViewModel() {
    private val selected = MutableLiveData<AttributeValues>()

    /** The attribute section last saved, with its picked values. */
    val selectedAttributes: LiveData<AttributeValues> = selected

    fun saveSelectedAttributes(values: AttributeValues) {
        // A later save replaces the earlier one; an observer that starts late still receives the
        // last section saved.
        selected.value = values
    }
}
