// Hand-written view binding for fragment_physical_power.xml, in the form the view binding compiler gives.
package com.alvaza.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.alvaza.answer.view.CountDownView;

/**
 * Holds the LinearLayout root and the two views looked up by id in fragment_physical_power;
 * instances come only from bind, through the private constructor.
 */
public final class FragmentPhysicalPowerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView currentPhysicalPower;
    public final CountDownView countDownView;
    private FragmentPhysicalPowerBinding(LinearLayout rootView, TextView currentPhysicalPower, CountDownView countDownView) {
        this.rootView = rootView;
        this.currentPhysicalPower = currentPhysicalPower;
        this.countDownView = countDownView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPhysicalPowerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPhysicalPowerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand afterwards, so bind always gets the
        // layout's own root rather than the parent that an attached inflate returns.
        View root = inflater.inflate(com.alvaza.answer.R.layout.fragment_physical_power, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPhysicalPowerBinding bind(View rootView) {
        TextView currentPhysicalPower = rootView.findViewById(com.alvaza.answer.R.id.current_physical_power);
        CountDownView countDownView = rootView.findViewById(com.alvaza.answer.R.id.count_down_view);
        // The cast requires the layout root to be a LinearLayout; any other root throws
        // ClassCastException here.
        return new FragmentPhysicalPowerBinding((LinearLayout) rootView, currentPhysicalPower, countDownView);
    }
}
