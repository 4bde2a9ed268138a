/*
 * Tests the plain photo list and the selectable photo list on two 60×40 PNG files made by pngFile.
 * Each test waits until the image loader replaces the placeholder, then taps a row and checks that
 * the listener received that position and Photo. The select list must show its check mark only on
 * photos marked selected.
 */
package k.q.a.m.photolist

import android.net.Uri
import android.view.View
import app.adapter.OnItemClickListener
import app.holderAt
import app.pngFile
import app.showInList
import app.waitUntil
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.photo.app.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoAdaptersTest {
    private val photos = (1..2).map { Photo(Uri.fromFile(pngFile("p$it.png", 60, 40))) }
    private val taps = mutableListOf<Pair<Int, Photo>>()
    private val tapListener = object : OnItemClickListener<Photo> {
        override fun onItemClick(position: Int, view: View, dataItem: Photo) { taps.add(position to dataItem) }
    }

    @Test
    fun photoListLoadsImagesAndReportsTaps() {
        // toMutableList hands the adapter its own list, separate from photos.
        val list = showInList(PhotoImageAdapter(photos.toMutableList()).apply { listener = tapListener })
        val holder = list.holderAt(1) as PhotoViewHolder
        // the 24 px placeholder gives way to the photo
        waitUntil { holder.image.drawable.intrinsicWidth != 24 }
        holder.itemView.performClick()
        assertEquals(listOf(1 to photos[1]), taps)
    }

    @Test
    fun selectListMarksOnlySelectedPhotos() {
        // photos is rebuilt for each test, so this flag does not leak into the other test.
        photos[1].selected = true
        val list = showInList(SelectPhotoAdapter(photos.toMutableList()).apply { listener = tapListener })
        val holders = (0..1).map { list.holderAt(it) as SelectPhotoViewHolder }
        assertEquals(listOf(View.GONE, View.VISIBLE), holders.map { it.checkMark.visibility })
        // The check mark must come from the ic_photo_selected resource.
        assertEquals(R.drawable.ic_photo_selected, shadowOf(holders[1].checkMark.drawable).createdFromResId)
        waitUntil { holders[0].image.drawable.intrinsicWidth != 24 }
        holders[0].itemView.performClick()
        assertEquals(listOf(0 to photos[0]), taps)
    }
}
