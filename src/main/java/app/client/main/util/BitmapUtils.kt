/*
 * Wraps BitmapFactory: a bounds-only decode picks a power-of-two sample size, decodeSampled then
 * decodes at that size, and recycle skips null or already recycled bitmaps.
 */
package app.client.main.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapUtils {
    /**
     * The largest power of two that keeps the decoded image at least [width] x [height].
     */
    @JvmStatic
    fun calculateSampleSize(path: String, width: Int, height: Int): Int {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        var sampleSize = 1
        // A 4000x3000 file with target 1000x700 gives 2, then 4, and stops since 4000/8 is below
        // 1000; result 4.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2
        }
        return sampleSize
    }

    @JvmStatic
    fun decodeSampled(path: String, sampleSize: Int): Bitmap? =
        BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })

    @JvmStatic
    fun decodeFile(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    @JvmStatic
    fun recycle(bitmap: Bitmap?) {
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
    }
}
