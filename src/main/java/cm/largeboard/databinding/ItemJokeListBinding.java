/*
 * bind casts the root to LinearLayout and the private constructor finds the five child views by id
 * inside it, storing them in final fields. inflate always inflates unattached, so the returned
 * view is the item root rather than parent, and adds it to parent itself when asked.
 */
package cm.largeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;

public final class ItemJokeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final TextView tvGood;
    @NonNull
    public final TextView tvBad;
    @NonNull
    public final ImageView ivCollect;

    private ItemJokeListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        tvContent = rootView.findViewById(R.id.tv_content);
        ivArrow = rootView.findViewById(R.id.iv_arrow);
        tvGood = rootView.findViewById(R.id.tv_good);
        tvBad = rootView.findViewById(R.id.tv_bad);
        ivCollect = rootView.findViewById(R.id.iv_collect);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJokeListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJokeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_joke_list, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJokeListBinding bind(@NonNull View rootView) {
        // Throws ClassCastException unless rootView is a LinearLayout.
        return new ItemJokeListBinding((LinearLayout) rootView);
    }
}
