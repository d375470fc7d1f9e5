package app.gallery

import androidx.compose.runtime.MutableState
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.eldero.ui.activities.EmptyActivity
import transport.ListenerAdapter

// Downloads the ML Kit translation model for the activity's language.
class TranslationModelDownloader(
    private val activity: EmptyActivity,
    private val loaded: MutableState<Boolean>,
    private val progress: MutableState<Float>
) {
    /**
     * Starts an ML Kit download for the activity's current language code; success and failure are
     * both reported through the handlers built here.
     */
    fun download() {
        val languageCode = activity.languageCode
        val downloadingFailureHandler = EmptyActivityActionHandler(loaded, activity, progress)
        // The success handler wraps the failure handler, so the same loaded and progress state
        // is used for both outcomes.
        val successHandler = EmptyActivityActionHandler(activity, languageCode, downloadingFailureHandler)
        val remoteModelManager = RemoteModelManager.getInstance()
        val remoteModel = TranslateRemoteModel.Builder(languageCode).build()
        // Default conditions put no Wi-Fi or charging requirement on the download.
        val conditions = DownloadConditions.Builder().build()
        remoteModelManager.download(remoteModel, conditions)
            .addOnSuccessListener(ListenerAdapter(successHandler, 1))
            .addOnFailureListener(ListenerAdapter(downloadingFailureHandler, 0))
    }
}
