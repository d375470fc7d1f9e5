// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: the language picker.
package com.obvomex.baselibrary.language

import android.content.Context
import android.util.AttributeSet
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitledView
import com.obvomex.baselibrary.utils.label
import java.util.Locale

interface AMSLanguageListener {
    /** A language was picked; the app confirms with [onLanguageChangeConfirm] or drops it with [onBottomSheetDismiss]. */
    fun onLanguageSelected(
        languageName: String,
        languageCode: String,
        languageTitle: String,
        onBottomSheetDismiss: () -> Unit,
        onLanguageChangeConfirm: () -> Unit
    )

    fun onLeftButtonClicked(leftButton: AMSTitleBar.LeftButtonType)
}

/** A language: its code, English name and own name. */
class CustomerLanguageModel(val code: String, val name: String, val title: String)

class AMSLanguageValue {
    var languageListener: AMSLanguageListener? = null
    var titleBarLeftButton: AMSTitleBar.LeftButtonType = AMSTitleBar.LeftButtonType.BACK
    var titleHeading: String = ""

    /** The English name of the chosen language. */
    var selectedLanguage: String = ""

    /** The languages the library can translate to. */
    val allLanguages: List<CustomerLanguageModel> = CODES.split(",").map { code ->
        val locale = Locale.forLanguageTag(code)
        CustomerLanguageModel(code, locale.getDisplayName(Locale.ENGLISH), locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) })
    }

    private companion object {
        const val CODES = "af,ar,be,bg,bn,ca,cs,cy,da,de,el,en,eo,es,et,fa,fi,fr,ga,gl,gu,he,hi,hr,ht,hu,id,is,it,ja,ka,kn,ko," +
            "lt,lv,mk,mr,ms,mt,nl,no,pl,pt,ro,ru,sk,sl,sq,sv,sw,ta,te,th,tl,tr,uk,ur,vi,zh"
    }
}

/** The language list, the chosen one ticked; a tap on another asks the listener to confirm it. */
class AMSLanguageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AMSTitledView(context, attrs) {
    fun createLanguageView(value: AMSLanguageValue) {
        title(value.titleBarLeftButton, value.titleHeading) { value.languageListener?.onLeftButtonClicked(it) }
        render(value)
    }

    private fun render(value: AMSLanguageValue) {
        body.removeAllViews()
        for (language in value.allLanguages) {
            val chosen = language.name == value.selectedLanguage
            body.label((if (chosen) "✓ " else "") + "${language.title} (${language.name})") {
                if (!chosen) value.languageListener?.onLanguageSelected(language.name, language.code, language.title, { post { render(value) } }) {
                    value.selectedLanguage = language.name
                    post { render(value) }
                }
            }
        }
    }
}
