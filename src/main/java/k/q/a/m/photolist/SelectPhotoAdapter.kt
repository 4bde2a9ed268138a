/*
 * Shows photos with a check mark that is visible only for selected ones, and passes each tap with
 * its photo to the adapter's listener. The DiffUtil callback handed to BaseListAdapter treats
 * equal photos as the same item and marks their content as changed when the selected flag differs.
 */
package k.q.a.m.photolist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.photo.app.R
import androidx.recyclerview.widget.DiffUtil
import k.q.a.m.adapter.BaseListAdapter
import com.photo.app.util.ImageLoader
import com.photo.app.util.ImageResources
import com.photo.app.util.ViewUtils

class SelectPhotoAdapter(datas: MutableList<Photo>) :
    BaseListAdapter<SelectPhotoViewHolder, Photo>(datas, object : DiffUtil.ItemCallback<Photo>() {
        override fun areContentsTheSame(oldItem: Photo, newItem: Photo): Boolean {
            // Comparing selected as well makes a selection change count as a content change, so a
            // diff rebinds that row and updates its check mark.
            return oldItem == newItem && oldItem.selected == newItem.selected
        }

        override fun areItemsTheSame(oldItem: Photo, newItem: Photo): Boolean {
            return oldItem == newItem
        }
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectPhotoViewHolder {
        return SelectPhotoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_select_image, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SelectPhotoViewHolder, position: Int) {
        val photo = datas[position]
        ImageLoader.load(holder.image, photo.uri)
        ViewUtils.setVisible(holder.checkMark, photo.selected)
        // The icon is set again on every bind, so each row shows whatever
        // ImageResources.getSelectIcon returns at that moment.
        holder.checkMark.setImageResource(ImageResources.getSelectIcon())
        holder.itemView.setOnClickListener {
            // The position is the one from this bind and is not read again at click time.
            listener?.onItemClick(position, it, photo)
        }
    }
}
