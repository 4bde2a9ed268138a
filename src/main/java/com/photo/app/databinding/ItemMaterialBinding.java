/*
 * View binding for item_material: a FrameLayout root holding a content image plus newest and VIP
 * badge images. The id lookups happen in the private constructor, so bind only casts the root and
 * passes it in. inflate inflates the layout unattached, optionally adds it to the parent, and then
 * binds it.
 */
package com.photo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.app.R;

public final class ItemMaterialBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView imageContent;
    @NonNull
    public final ImageView ivNewest;
    @NonNull
    public final ImageView ivVip;

    /**
     * All three lookups run here, once per binding, against the given root.
     */
    private ItemMaterialBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        imageContent = rootView.findViewById(R.id.image_content);
        ivNewest = rootView.findViewById(R.id.iv_newest);
        ivVip = rootView.findViewById(R.id.iv_vip);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_material, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMaterialBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new ItemMaterialBinding((FrameLayout) rootView);
    }
}
