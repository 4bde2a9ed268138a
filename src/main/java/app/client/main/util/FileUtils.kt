package app.client.main.util

import android.graphics.Bitmap
import app.client.main.core.App
import java.io.File
import java.io.IOException

object FileUtils {
    /**
     * Saves [bitmap] as a PNG named [name] in the app's files dir; the path, or "" on failure.
     */
    @JvmStatic
    fun saveBitmap(name: String, bitmap: Bitmap): String {
        // An existing file with the same name is overwritten.
        val file = File(App.getApplication().filesDir, "$name.png")
        return try {
            // PNG is lossless, so the quality value of 100 is ignored. use() closes the stream
            // even if compress throws.
            val saved = file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            if (saved) file.absolutePath else ""
        } catch (e: IOException) {
            ""
        }
    }
}
