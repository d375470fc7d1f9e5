// Stand-in for ML Kit's RemoteModel, written from the app's calls: a model known by its name.
package com.google.mlkit.common.model

abstract class RemoteModel(val modelName: String)
