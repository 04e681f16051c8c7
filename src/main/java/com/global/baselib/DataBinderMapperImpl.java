/*
 * Maps the one layout this module knows to its generated binding, and answers tag and BR-id
 * lookups for the data-binding runtime. A layout resource id is first turned into a local number
 * through layoutIds. Only local number 1 is handled, and the root view's tag must then equal the
 * expected tag string. Any layout missing from the table yields null, so the runtime can try the
 * mappers returned by collectDependencies.
 */
package com.global.baselib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.binding.DialogLoadingBindingImpl;

import java.util.ArrayList;
import java.util.List;
import com.kisskiss.tagged.R;

/**
 * 动态创建实现类
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Values are local numbers starting at 1. SparseIntArray.get returns 0 for absent keys, which
     * the callers treat as not handled.
     */
    public static final SparseIntArray layoutIds;

    static {
        layoutIds = new SparseIntArray(1);
        layoutIds.put(R.layout.dialog_loading, 1);
    }

    public DataBinderMapperImpl() {
    }

    public List<DataBinderMapper> collectDependencies() {
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case 1:
                        if ("layout/dialog_loading_0".equals(tag)) {
                            return new DialogLoadingBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * For multi-root layouts it only checks that the first view of a known layout has a tag, then
     * returns null, so no binding is built here.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag maps to 0, the same value returned for a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
        }
    }
}
