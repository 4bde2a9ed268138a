// Hand-written view binding for ranking_item.xml, in the form the view binding compiler gives.
package app.answer.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and seven child views, one of them the nested LinearLayout awardContainer; all
 * are final and set once by bind.
 */
public final class RankingItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView rankIcon;
    public final TextView rankText;
    public final ImageView ivAvatar;
    public final TextView tvUserName;
    public final TextView tvScore;
    public final TextView tvReward;
    public final LinearLayout awardContainer;
    private RankingItemBinding(LinearLayout rootView, ImageView rankIcon, TextView rankText, ImageView ivAvatar, TextView tvUserName, TextView tvScore, TextView tvReward, LinearLayout awardContainer) {
        this.rootView = rootView;
        this.rankIcon = rankIcon;
        this.rankText = rankText;
        this.ivAvatar = ivAvatar;
        this.tvUserName = tvUserName;
        this.tvScore = tvScore;
        this.tvReward = tvReward;
        this.awardContainer = awardContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RankingItemBinding inflate(LayoutInflater inflater) {
        // Without a parent the root's XML layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static RankingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view the row root, which bind casts; parent only
        // supplies layout params here.
        View root = inflater.inflate(com.alvaza.answer.R.layout.ranking_item, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RankingItemBinding bind(View rootView) {
        // Lookups run inside rootView only, so ids such as tv_reward that other layouts also use
        // resolve to this item's own view.
        ImageView rankIcon = rootView.findViewById(com.alvaza.answer.R.id.rank_icon);
        TextView rankText = rootView.findViewById(com.alvaza.answer.R.id.rank_text);
        ImageView ivAvatar = rootView.findViewById(com.alvaza.answer.R.id.iv_avatar);
        TextView tvUserName = rootView.findViewById(com.alvaza.answer.R.id.tv_user_name);
        TextView tvScore = rootView.findViewById(com.alvaza.answer.R.id.tv_score);
        TextView tvReward = rootView.findViewById(com.alvaza.answer.R.id.tv_reward);
        LinearLayout awardContainer = rootView.findViewById(com.alvaza.answer.R.id.award_container);
        // Throws ClassCastException if rootView is not a LinearLayout.
        return new RankingItemBinding((LinearLayout) rootView, rankIcon, rankText, ivAvatar, tvUserName, tvScore, tvReward, awardContainer);
    }
}
