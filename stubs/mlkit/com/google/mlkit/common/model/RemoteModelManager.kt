// Stand-in for ML Kit's RemoteModelManager, written from the app's calls: no model server here, so a
// download completes at once and the model is recorded as downloaded.
package com.google.mlkit.common.model

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class RemoteModelManager private constructor() {
    val downloadedModels = LinkedHashSet<String>()

    /**
     * Ignores conditions, unlike ML Kit, which waits for them.
     */
    fun download(model: RemoteModel, conditions: DownloadConditions): Task<Void> {
        synchronized(downloadedModels) { downloadedModels += model.modelName }
        return Tasks.forResult<Void>(null)
    }

    companion object {
        private val instance = RemoteModelManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
