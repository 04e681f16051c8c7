/*
 * Answers the data-binding lookups for a module: layout ids, BR names and binder creation. Because
 * its layout tables are empty, every binder request returns null. The only real work is to return
 * the two mappers listed in collectDependencies, so that they are asked for layouts this mapper
 * lacks.
 */
package com.global.zawa.payment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding mapper for a module that registers no layouts of its own, so it never builds a
 * binding and only forwards dependent mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Empty map, so every lookup returns the default 0 and no layout id is ever treated as known
     * here.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

    /**
     * Returns a new list on each call, in a fixed order: the androidx base adapters mapper first,
     * then the baselib mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two dependency mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.global.baselib.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and 0 is what the check below treats as
        // unknown.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Always false with an empty map; the tag check is kept for parity with mappers that own
        // layouts.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Null means no binding from this mapper, so the lookup moves on to the dependency
        // mappers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty view array yields no binding instead of indexing view[0].
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, and it gives "_all". Any other id is missing from the
        // SparseArray and comes back as null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered before the map lookup. A non-null tag also gets 0 because the map
        // is empty.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * A holder class, so the key table is filled in its static block the first time
     * convertBrIdToString runs.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Starts empty and stays empty, which is why getLayoutId can only return 0.
     */
    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(0);

        static {
        }
    }
}
