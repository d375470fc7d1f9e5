package app.core

import android.widget.Toast
import app.ui.fragments.LanguageFragment
import app.ui.fragments.PostSearchFragment

/**
 * A text handed back by a list or a download, sent to its owner; [kind] says whose it is.
 * Kind 4: LanguageFragment shows the translated notice that a language change needs a connection.
 * Kind 10: a term tapped in PostSearchFragment's history runs that search again.
 */
class SwitchHandler(private val owner: Any, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        // Kinds other than 4 and 10 ignore the text.
        when (kind) {
            // requireContext throws IllegalStateException if the fragment is detached when the
            // text arrives.
            4 -> Toast.makeText((owner as LanguageFragment).requireContext(), text, Toast.LENGTH_LONG).show()
            // The term is stored again (it keeps its place in the history) and its results open.
            10 -> (owner as PostSearchFragment).onSearchFinished(text)
        }
    }
}
