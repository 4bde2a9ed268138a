/*
 * Shows a list of MaterialItem entries with at most one ad row inserted at adPosition, which moves
 * every later item down by one. getItemCount, getItemViewType, getMaterialAt and indexOfItem all
 * convert between adapter positions and data indexes around that slot, so adPosition must be set
 * before layout or be followed by a refresh. The ad view is created once and then moved between
 * holders, and refreshAd rebinds the slot only while no ad view has been captured. Tapping an item
 * passes its pic_url and the item to block and reports the click.
 */
package k.q.a.m.material

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.photo.app.R
import com.photo.app.bean.HotPicBean
import com.photo.app.bean.MaterialItem
import com.photo.app.databinding.ItemAdBinding
import com.photo.app.databinding.ItemMaterialBinding
import com.photo.app.stats.StatsReporter
import k.q.a.m.adapter.BaseListAdapter
import com.photo.app.util.AdManager
import app.adapter.BaseViewHolder
import com.photo.app.util.ImageLoader
import com.photo.app.util.PicUtils
import com.photo.app.util.ViewUtils
import com.photo.app.ads.AdConfig

class MaterialAdapter(val block: (String, MaterialItem) -> Unit) : BaseListAdapter<BaseViewHolder, MaterialItem>() {
    /**
     * 广告View
     */
    private var adView: View? = null

    /**
     * 广告所在的位置
     */
    var adPosition = -1

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_AD = 1
    }

    override fun getItemCount(): Int {
        // The ad row adds one row: 10 items with adPosition 3 make 11 rows.
        return super.getItemCount() + if (adPosition == -1) 0 else 1
    }

    override fun getItemViewType(position: Int) = if (position == adPosition) TYPE_AD else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_AD -> AdViewHolder(
                ItemAdBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> MaterialViewHolder(
                ItemMaterialBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_AD -> {
                holder as AdViewHolder
                val view = adView
                if (view == null) {
                    // If the container has a child right after showAdView, that child is kept as
                    // adView; otherwise nothing is cached and later binds call showAdView again.
                    AdManager.getInstance().showAdView("view_ad_slide", holder.binding.adContainer, AdConfig.getAdOptions())
                    if (holder.binding.adContainer.childCount > 0) {
                        adView = holder.binding.adContainer.getChildAt(0)
                    }
                } else if (view.parent != holder.binding.adContainer) {
                    (view.parent as ViewGroup?)?.removeView(view)
                    holder.binding.adContainer.addView(view)
                }
            }

            TYPE_ITEM -> {
                holder as MaterialViewHolder
                // When there is no item here, or the item is not a HotPicBean, the holder keeps
                // what it showed before.
                val material = getMaterialAt(position) as? HotPicBean ?: return

                ViewUtils.setVisible(holder.binding.ivNewest, material.showNewest())
                ViewUtils.setVisible(
                    holder.binding.ivVip,
                    material.showBadge() && !(PicUtils.isFreePic(material.pic_id))
                )

                holder.binding.imageContent.apply {
                    ViewUtils.setCornerRadius(this, 10)
                    ImageLoader.setImageSrc(this, material.imageUrl, R.drawable.ic_placeholder_img)
                    setOnClickListener {
                        material.pic_url?.let {
                            block(it, material)
                        }
                        // The last two arguments are opposite flags: 1 then 0 for a picture that
                        // is not free, and 0 then 1 for a free one.
                        StatsReporter.reportClick(
                            material.group_name,
                            material.pic_id,
                            material.lock,
                            if (!(PicUtils.isFreePic(material.pic_id))) 1 else 0,
                            if (PicUtils.isFreePic(material.pic_id)) 1 else 0
                        )
                    }
                }
            }
        }
    }

    /**
     * 获取指定位置指定的material
     */
    fun getMaterialAt(position: Int) = if (adPosition == -1) {
        // Positions out of range give null instead of throwing.
        if (position > -1 && position < datas.size) datas[position] else null
    } else when {
        position == adPosition -> null
        // Example with adPosition 3: position 3 gives null, position 5 gives datas[4], and
        // position 2 gives datas[2].
        position > adPosition -> {
            if (position - 1 > -1 && position - 1 < datas.size) datas[position - 1] else null
        }

        else -> {
            if (position > -1 && position < datas.size) datas[position] else null
        }
    }

    /**
     * 获取某种item对应最终显示的position
     */
    fun indexOfItem(item: MaterialItem): Int {
        val index = datas.indexOf(item)
        // An item that is not in the list stays -1. With adPosition 3, an item at index 3 is shown
        // at 4 and one at index 2 stays at 2.
        return if (adPosition == -1) index else if (index >= adPosition) index + 1 else index
    }

    fun refreshAd() {
        if (adView == null) {
            // Once an ad view is cached the slot already shows it, so only an empty slot is
            // rebound to try showAdView again.
            notifyItemChanged(adPosition)
        }
    }
}
