// Stand-in for ML Kit's TranslateRemoteModel, written from the app's calls: the translation model of
// one language, named by its language code.
package com.google.mlkit.nl.translate

import com.google.mlkit.common.model.RemoteModel

class TranslateRemoteModel private constructor(val language: String) : RemoteModel(language) {
    class Builder(private val language: String) {
        fun build() = TranslateRemoteModel(language)
    }
}
