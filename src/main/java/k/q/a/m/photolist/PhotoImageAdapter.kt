/*
 * Shows Photo entries with R.layout.item_list_image, loading each photo's uri into the holder's
 * image. A tap tracks an "image" event and then passes the position, view and photo to the
 * adapter's listener.
 */
package k.q.a.m.photolist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.photo.app.R
import com.photo.app.stats.EventTracker
import k.q.a.m.adapter.BaseListAdapter
import com.photo.app.util.ImageLoader

class PhotoImageAdapter(datas: MutableList<Photo>) :
    BaseListAdapter<PhotoViewHolder, Photo>(datas) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_image, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = datas[position]
        ImageLoader.load(holder.image, photo.uri)
        holder.itemView.setOnClickListener {
            EventTracker.track("image")

            // The position and photo were captured at bind time, so a tap reports them as they
            // were at the last bind.
            listener?.onItemClick(position, it, photo)
        }
    }
}
