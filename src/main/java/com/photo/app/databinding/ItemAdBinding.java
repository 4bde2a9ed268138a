/*
 * View binding for item_ad, whose root FrameLayout is itself the ad container, so a single field
 * serves as both root and content.
 */
package com.photo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.app.R;

public final class ItemAdBinding implements ViewBinding {
    @NonNull
    public final FrameLayout adContainer;

    private ItemAdBinding(@NonNull FrameLayout adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return adContainer;
    }

    @NonNull
    public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand, so bind gets the layout's root rather
        // than the parent.
        View root = inflater.inflate(R.layout.item_ad, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, despite its @Nullable mark.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdBinding bind(@NonNull View rootView) {
        // findViewById matches the view itself first, so this returns rootView when the root
        // carries the ad_container id.
        return new ItemAdBinding(rootView.findViewById(R.id.ad_container));
    }
}
