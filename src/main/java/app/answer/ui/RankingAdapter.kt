/*
 * Binds integral-ranking rows from the inherited datas list: a medal icon or a rank number, the
 * user name, a circular avatar loaded with Glide, the score and the reward.
 */
package app.answer.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewBindingHolder
import cm.lib.utils.gone
import com.alvaza.answer.R
import com.bumptech.glide.Glide
import com.alvaza.answer.bean.IntegralRankingBean
import app.answer.main.databinding.RankingItemBinding

class RankingAdapter : DataAdapter<RecyclerView.ViewHolder, IntegralRankingBean>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return RankingViewHolder(RankingItemBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (datas.size > position) {
            val item = datas[position]
            if (holder is RankingViewHolder) {
                holder.bind(item)
            }
        }
    }


    class RankingViewHolder(viewBinding: RankingItemBinding) : ViewBindingHolder<RankingItemBinding>(viewBinding) {

        fun bind(data: IntegralRankingBean) {
            binding.apply {
                // The award area is hidden on every row of this list.
                awardContainer.gone()
                try {
                    // A missing rank counts as 1, so that row gets the first-place icon.
                    val rank = data.user_ranking?.toInt() ?: 1
                    // Ranks 1 and 2 have their own icons, and any other parsed value below 4, such
                    // as 3, gets the third icon; "10" goes to the text branch.
                    if (rank < 4) {
                        rankIcon.visibility = View.VISIBLE
                        rankText.visibility = View.GONE
                        val icon = when(rank){
                            1 -> R.drawable.ic_ranking_list_top
                            2 -> R.drawable.ic_ranking_list_second
                            else -> R.drawable.ic_ranking_list_third
                        }
                        rankIcon.setBackgroundResource(icon)
                    } else {
                        rankIcon.visibility = View.GONE
                        rankText.visibility = View.VISIBLE
                        rankText.text = data.user_ranking
                    }


                } catch (e: Exception) {
                    // A non-numeric rank makes toInt throw NumberFormatException, and this branch
                    // then shows the raw text instead of an icon.
                    rankIcon.visibility = View.GONE
                    rankText.visibility = View.VISIBLE
                    rankText.text = data.user_ranking
                }

                tvUserName.text = data.user_name

                // Uses the same drawable while loading and on failure; passing ivAvatar to with
                // ties the request to that view.
                Glide
                    .with(ivAvatar).load(data.user_avatar).circleCrop()
                    .placeholder(R.drawable.ic_replace_image_circle)
                    .error(R.drawable.ic_replace_image_circle)
                    .into(ivAvatar)
                tvScore.text = data.user_score.toString()
                tvReward.text = data.user_reward.toString()
            }
        }

    }

}
