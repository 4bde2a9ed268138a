/*
 * Data binding mapper for a module that binds no layouts of its own. The tag and layout tables are
 * empty, so layout lookups give 0 and both getDataBinder overloads return null. Real bindings are
 * left to the two mappers returned by collectDependencies. The mapper still maps binding ids 0 and
 * 1 to their names.
 */
package app.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
    /**
     * With an empty table, get returns 0 for every layout id, so the tag checks in getDataBinder
     * never throw.
     */
    public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
		result.add(new k.g.g.c());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result an unknown tag gets from the empty map below.
        if (tag == null) {
            return 0;
        }
        Integer tmpCode = LayoutLookup.layouts.get(tag);
        return tmpCode == null ? 0 : tmpCode.intValue();
    }

    @Override
    public String convertBrIdToString(int code) {
        // Ids other than 0 and 1 return null from the SparseArray.
        return IdNameLookup.names.get(code);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View root, int layoutId) {
        final int code = tagRequiredLayouts.get(layoutId);
        if (code > 0) {
            final Object tag = root.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        final int code = tagRequiredLayouts.get(layoutId);
        if (code > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static class LayoutLookup {
        public static final HashMap<String, Integer> layouts = new HashMap<String, Integer>(0);
    }

    public static class IdNameLookup {
        public static final android.util.SparseArray<String> names = new android.util.SparseArray<String>(2);
        static {
            names.put(0, "_all");
            names.put(1, "sVM");
        }

    }
}
