/*
 * Downloads one font over HTTP with the owner's client, streams the response body into the target
 * file, and then records where it was saved. The saved path is stored in the "font_cache_prefs"
 * preferences under the font name, and the source URL under that name plus "_url". The call blocks
 * on execute(), so it must run off the main thread, and network or file errors propagate to the
 * caller.
 */
package app.core2

import android.content.Context
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import okhttp3.Request

class FontDownloadTask(
    private val owner: FontManager,
    private val fontName: String,
    private val url: String,
    private val targetFile: File
) {
    @kotlin.jvm.Throws(Exception::class)
    fun download(): Unit? {
        val request = Request.Builder()
            .url(url)
            .build()

        logError("[DynamicFontManager] 🌐 Starting HTTP request...")
        val response = owner.client.newCall(request).execute()
        logError("[DynamicFontManager] 📡 HTTP response code: ${response.code}")
        if (response.isSuccessful) {
            val body = response.body
            if (body != null) {
                // contentLength() reports -1 when the server sends no length.
                logError("[DynamicFontManager] 📦 Response body received, size: ${body.contentLength()} bytes")
                // FileOutputStream truncates any existing file, so a repeated download replaces
                // the old file instead of appending to it.
                SentryFileOutputStream.Factory.create(FileOutputStream(targetFile), targetFile)
                    .use { fos ->
                        body.byteStream().use { bis ->
                            val buffer = ByteArray(8192)
                            var len: Int
                            // read returns -1 at end of stream, and also assigns each count to len
                            // before the comparison.
                            while (bis.read(buffer).also { len = it } >= 0) {
                                fos.write(buffer, 0, len)
                            }
                        }
                    }
                logError("[DynamicFontManager] 💾 Font file saved to: ${targetFile.absolutePath}")
                logError("[DynamicFontManager] 📏 File size: ${targetFile.length()} bytes")
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                owner.context.getSharedPreferences("font_cache_prefs", Context.MODE_PRIVATE).edit().apply {
                    putString(fontName, targetFile.absolutePath)
                    putString("${fontName}_url", url)
                    apply()
                }
                logError("[DynamicFontManager] ✅ Font downloaded successfully: $fontName")
                logError("[DynamicFontManager]    Saved to preferences: ${targetFile.absolutePath}")
            } else {
                return null
            }
        } else {
            logError("[DynamicFontManager] ❌ Failed to download font: ${response.code}")
            logError("[DynamicFontManager]    Response message: ${response.message}")
            response.close()
        }
        return Unit
    }
}
