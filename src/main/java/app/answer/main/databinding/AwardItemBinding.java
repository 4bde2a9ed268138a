// Hand-written view binding for award_item.xml, in the form the view binding compiler gives.
package app.answer.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the inflated root and its three child views; each field is set once in bind and never
 * looked up again.
 */
public final class AwardItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvRanking;
    public final TextView tvReward;
    public final View cutOffRule;
    private AwardItemBinding(LinearLayout rootView, TextView tvRanking, TextView tvReward, View cutOffRule) {
        this.rootView = rootView;
        this.tvRanking = tvRanking;
        this.tvReward = tvReward;
        this.cutOffRule = cutOffRule;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AwardItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes in the XML are not applied, since there is
        // no parent to build layout params from.
        return inflate(inflater, null, false);
    }

    public static AwardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value the item root, which bind needs; with
        // true LayoutInflater would return parent instead. Passing parent still lets its layout
        // params apply.
        View root = inflater.inflate(com.alvaza.answer.R.layout.award_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static AwardItemBinding bind(View rootView) {
        TextView tvRanking = rootView.findViewById(com.alvaza.answer.R.id.tv_ranking);
        TextView tvReward = rootView.findViewById(com.alvaza.answer.R.id.tv_reward);
        View cutOffRule = rootView.findViewById(com.alvaza.answer.R.id.cut_off_rule);
        return new AwardItemBinding((LinearLayout) rootView, tvRanking, tvReward, cutOffRule);
    }
}
