// Hand-written view binding for fragment_idiom.xml, in the form the view binding compiler gives.
package com.alvaza.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.alvaza.answer.view.CountDownView;

/**
 * Holds the root LinearLayout and eight child views, four of them Buttons and one a CountDownView;
 * all are final and set once by bind.
 */
public final class FragmentIdiomBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final Button tvFontSize;
    public final Button settingBtn;
    public final TextView currentPhysicalPower;
    public final CountDownView physicalPowerCountDown;
    public final TextView consumeStrength;
    public final Button videoAd;
    public final Button challengeBtn;
    private FragmentIdiomBinding(LinearLayout rootView, TextView title, Button tvFontSize, Button settingBtn, TextView currentPhysicalPower, CountDownView physicalPowerCountDown, TextView consumeStrength, Button videoAd, Button challengeBtn) {
        this.rootView = rootView;
        this.title = title;
        this.tvFontSize = tvFontSize;
        this.settingBtn = settingBtn;
        this.currentPhysicalPower = currentPhysicalPower;
        this.physicalPowerCountDown = physicalPowerCountDown;
        this.consumeStrength = consumeStrength;
        this.videoAd = videoAd;
        this.challengeBtn = challengeBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentIdiomBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's XML layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static FragmentIdiomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflating unattached makes the call return the layout root rather than parent, so
        // bind gets the view it casts; parent still provides matching layout params.
        View root = inflater.inflate(com.alvaza.answer.R.layout.fragment_idiom, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentIdiomBinding bind(View rootView) {
        // Each lookup is limited to the tree under rootView; ids like current_physical_power that
        // other layouts also use still find this layout's own view, and an absent id gives null.
        TextView title = rootView.findViewById(com.alvaza.answer.R.id.title);
        Button tvFontSize = rootView.findViewById(com.alvaza.answer.R.id.tv_font_size);
        Button settingBtn = rootView.findViewById(com.alvaza.answer.R.id.setting_btn);
        TextView currentPhysicalPower = rootView.findViewById(com.alvaza.answer.R.id.current_physical_power);
        CountDownView physicalPowerCountDown = rootView.findViewById(com.alvaza.answer.R.id.physical_power_count_down);
        TextView consumeStrength = rootView.findViewById(com.alvaza.answer.R.id.consume_strength);
        Button videoAd = rootView.findViewById(com.alvaza.answer.R.id.video_ad);
        Button challengeBtn = rootView.findViewById(com.alvaza.answer.R.id.challenge_btn);
        // Throws ClassCastException when rootView is not a LinearLayout, for example if a child
        // view is passed to bind.
        return new FragmentIdiomBinding((LinearLayout) rootView, title, tvFontSize, settingBtn, currentPhysicalPower, physicalPowerCountDown, consumeStrength, videoAd, challengeBtn);
    }
}
