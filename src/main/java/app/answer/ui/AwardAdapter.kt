/*
 * Renders award rows in a RecyclerView, each with a ranking label and a reward. The data lives in
 * the inherited datas list, and rows are bound by position.
 */
package app.answer.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewBindingHolder
import cm.lib.utils.gone
import cm.lib.utils.visible
import com.alvaza.answer.bean.AwardBean
import app.answer.main.databinding.AwardItemBinding

class AwardAdapter : DataAdapter<RecyclerView.ViewHolder, AwardBean>() {


    class AwardViewHolder(viewBinding: AwardItemBinding) : ViewBindingHolder<AwardItemBinding>(viewBinding) {

        fun bind(data: AwardBean, itemCount: Int) {
            binding.apply {

                // Hides the divider on the final row only: with nine awards, the row at
                // layoutPosition 8 loses it and rows 0 to 7 keep it.
                if (layoutPosition == itemCount - 1) {
                    cutOffRule.gone()
                } else {
                    cutOffRule.visible()
                }

                tvRanking.text = data.user_ranking
                tvReward.text = data.user_reward
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val layout = AwardItemBinding.inflate(layoutInflater, parent, false)

        return AwardViewHolder(layout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips binding when the position lies outside datas, which leaves the holder as it was.
        if (datas.size > position){
            val item = datas[position]
            if (holder is AwardAdapter.AwardViewHolder) {
                holder.bind(item, itemCount)
            }
        }
    }


}
