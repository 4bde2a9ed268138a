// Hand-written view binding for fragment_answer.xml, in the form the view binding compiler gives.
package app.answer.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.alvaza.answer.view.CountDownView;

/**
 * Holds the root and eight child views, among them a CountDownView; all fields are final and
 * filled once by bind.
 */
public final class FragmentAnswerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final Button tvFontSize;
    public final Button settings;
    public final TextView currentPhysicalPower;
    public final CountDownView physicalPowerCountDown;
    public final TextView consumeStrength;
    public final Button videoAd;
    public final Button challenge;
    private FragmentAnswerBinding(LinearLayout rootView, TextView tvTitle, Button tvFontSize, Button settings, TextView currentPhysicalPower, CountDownView physicalPowerCountDown, TextView consumeStrength, Button videoAd, Button challenge) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvFontSize = tvFontSize;
        this.settings = settings;
        this.currentPhysicalPower = currentPhysicalPower;
        this.physicalPowerCountDown = physicalPowerCountDown;
        this.consumeStrength = consumeStrength;
        this.videoAd = videoAd;
        this.challenge = challenge;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAnswerBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes in the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static FragmentAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is always false here so the call returns the layout's own root, not parent;
        // passing parent still gives the root layout params that fit it.
        View root = inflater.inflate(com.alvaza.answer.R.layout.fragment_answer, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAnswerBinding bind(View rootView) {
        // Each lookup searches the whole tree under rootView; findViewById gives null when no view
        // carries the id, and that null is stored as is.
        TextView tvTitle = rootView.findViewById(com.alvaza.answer.R.id.tv_title);
        Button tvFontSize = rootView.findViewById(com.alvaza.answer.R.id.tv_font_size);
        Button settings = rootView.findViewById(com.alvaza.answer.R.id.settings);
        TextView currentPhysicalPower = rootView.findViewById(com.alvaza.answer.R.id.current_physical_power);
        CountDownView physicalPowerCountDown = rootView.findViewById(com.alvaza.answer.R.id.physical_power_count_down);
        TextView consumeStrength = rootView.findViewById(com.alvaza.answer.R.id.consume_strength);
        Button videoAd = rootView.findViewById(com.alvaza.answer.R.id.video_ad);
        Button challenge = rootView.findViewById(com.alvaza.answer.R.id.challenge);
        // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
        // otherwise, for example if bind is handed a child view.
        return new FragmentAnswerBinding((LinearLayout) rootView, tvTitle, tvFontSize, settings, currentPhysicalPower, physicalPowerCountDown, consumeStrength, videoAd, challenge);
    }
}
