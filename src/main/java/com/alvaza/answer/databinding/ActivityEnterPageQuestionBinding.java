// Hand-written view binding for activity_enter_page_question.xml, in the form the view binding compiler gives.
package com.alvaza.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.alvaza.answer.view.CountDownView;

/**
 * Holds the root LinearLayout, a TextView and a CountDownView, all final and set once by bind.
 */
public final class ActivityEnterPageQuestionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView physicalPowerDescribe;
    public final CountDownView countDownView;
    private ActivityEnterPageQuestionBinding(LinearLayout rootView, TextView physicalPowerDescribe, CountDownView countDownView) {
        this.rootView = rootView;
        this.physicalPowerDescribe = physicalPowerDescribe;
        this.countDownView = countDownView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout_ attributes are not applied.
     */
    public static ActivityEnterPageQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEnterPageQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false so LayoutInflater returns the layout root, not parent, which is what
        // bind must receive; parent still shapes the root's layout params.
        View root = inflater.inflate(com.alvaza.answer.R.layout.activity_enter_page_question, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEnterPageQuestionBinding bind(View rootView) {
        // findViewById searches only under rootView and yields null when the id is absent.
        TextView physicalPowerDescribe = rootView.findViewById(com.alvaza.answer.R.id.physical_power_describe);
        CountDownView countDownView = rootView.findViewById(com.alvaza.answer.R.id.count_down_view);
        // The cast throws ClassCastException if rootView is not a LinearLayout.
        return new ActivityEnterPageQuestionBinding((LinearLayout) rootView, physicalPowerDescribe, countDownView);
    }
}
