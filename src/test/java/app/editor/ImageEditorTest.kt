/*
 * Drives ImageEditor's bitmap history: loading an image, applying bitmaps with or without a
 * history entry, undo, redo, discarding the last step, and the out-of-memory fallback. The listen
 * helper clears the history and collects every bitmap passed to onBitmapChanged into changed. It
 * removes its listener even when the block throws, so a listener never outlives its test. Loading
 * finishes asynchronously, so tests wait on historySize before reading results.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import app.core2.AppFactory
import app.pngFile
import app.waitUntil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class ImageEditorTest {
    private val changed = mutableListOf<Bitmap>()
    private val editor = AppFactory.instance.createInstance(ImageEditorMgr::class.java) as ImageEditor

    private fun listen(block: () -> Unit) {
        val listener = object : EditorListener {
            override fun onBitmapChanged(bitmap: Bitmap) { changed.add(bitmap) }
            override fun onProgress(value: Float) {}
            override fun onItemChanged(bitmap: Bitmap, type: Int) {}
            override fun onStarted() {}
            override fun onFinished() {}
        }
        editor.clearHistory()
        editor.addListener(listener)
        try { block() } finally { editor.removeListener(listener) }
    }

    @Test
    fun loadsEditsUndoesAndRedoes() = listen {
        editor.loadImage(pngFile("a.png", 100, 60).path, true)
        waitUntil { editor.historySize == 1 }
        val loaded = changed.single()
        assertEquals(100, loaded.width)
        editor.applyBitmap(Bitmap.createBitmap(50, 30, ARGB_8888), true)
        // Applying a new step recycles the bitmap it replaces, so callers must not keep using the
        // old one.
        assertTrue(loaded.isRecycled)
        assertEquals(listOf(1, true, false), listOf(editor.index, editor.canUndo(), editor.hasNext()))
        editor.undo()
        assertTrue(editor.hasNext())
        editor.redo()
        // The listener saw the load, the apply, the undo back to the 100-wide image, and the redo
        // to the 50-wide one.
        assertEquals(listOf(100, 50, 100, 50), changed.map { it.width })
        // bokeh, adjust, crop, rotate, mosaic, paint, sticker, frame, text
        assertEquals(listOf(12, 8, 4, 7, 9, 2, 3, 10, 6), editor.menuItems.map { it.type })
    }

    @Test
    fun historyRules() = listen {
        editor.loadImage("", true)
        // An apply with false shows the bitmap without adding to history: the size stays 0, but
        // the listener is still told.
        editor.applyBitmap(Bitmap.createBitmap(40, 40, ARGB_8888), false)
        assertEquals(listOf(0, 1), listOf(editor.historySize, changed.size))
        editor.applyBitmap(Bitmap.createBitmap(80, 40, ARGB_8888), true)
        editor.applyBitmap(Bitmap.createBitmap(20, 40, ARGB_8888), true)
        editor.discardLast()
        // Two steps followed by discarding the last leaves one entry, at index 0.
        assertEquals(listOf(1, 0), listOf(editor.historySize, editor.index))
        // the dirty step is decoded again from its file
        assertEquals(80, editor.currentBitmap.width)
        editor.undo()
        assertEquals(3, changed.size)
        // a new step after an undo replaces the undone one
        editor.applyBitmap(Bitmap.createBitmap(20, 40, ARGB_8888), true)
        editor.undo()
        editor.applyBitmap(Bitmap.createBitmap(30, 40, ARGB_8888), true)
        assertEquals(listOf(2, 1, false), listOf(editor.historySize, editor.index, editor.hasNext()))
        editor.clearHistory()
        assertNull(editor.currentPath)
        val shown = Bitmap.createBitmap(10, 10, ARGB_8888)
        editor.applyBitmap(shown, false)
        editor.undo() // nothing to undo after the history was cleared
        // Undo with nothing to undo leaves the shown bitmap unrecycled.
        assertFalse(shown.isRecycled)
    }

    @Test
    fun outOfMemoryFallbackDoublesTheSampleSize() = listen {
        editor.sampleSize = 2
        editor.loadSmallerImage(pngFile("b.png", 80, 40).path, true)
        waitUntil { editor.historySize == 1 }
        // Starting at sample size 2, the fallback doubles it to 4, so the 80-wide file decodes 20
        // wide.
        assertEquals(listOf(4, 20), listOf(editor.sampleSize, changed.single().width))
    }
}
