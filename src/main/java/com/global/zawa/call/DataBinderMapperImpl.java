package com.global.zawa.call;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.module.app.call.databinding.ActivityVideoCallBinding;
import shared.module.app.call.databinding.ActivityVideoCallInBinding;
import shared.module.app.call.databinding.FragmentCallInBinding;
import shared.module.app.call.databinding.FragmentCallOutBinding;
import shared.module.app.call.databinding.FragmentOnCallBinding;
import shared.module.app.call.databinding.LayoutCallMsgItemBinding;
import shared.module.app.call.databinding.LayoutOnCallGiftItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding mapper for the call module; it maps each of its seven layouts to a binding class,
 * checked by view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Layout resource ids map to local codes 1..7; unknown ids give 0, which the checks treat as
     * not owned here.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(7);

    static {
        layoutIdMap.put(R.layout.activity_video_call, 1);
        layoutIdMap.put(R.layout.activity_video_call_in, 2);
        layoutIdMap.put(R.layout.fragment_call_in, 3);
        layoutIdMap.put(R.layout.fragment_call_out, 4);
        layoutIdMap.put(R.layout.fragment_on_call, 5);
        layoutIdMap.put(R.layout.layout_call_msg_item, 6);
        layoutIdMap.put(R.layout.layout_on_call_gift_item, 7);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four dependency mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.global.baselib.DataBinderMapperImpl());
        result.add(new com.global.repository.DataBinderMapperImpl());
        result.add(new com.global.zawa.uilib.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // A 0 result means another mapper owns the layout, so null is returned.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each code must match a case below, and its tag must end in _0, the single layout
            // variant; a mismatch means the view was inflated from a different layout and throws.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/activity_video_call_0".equals(tag)) {
                        return new ActivityVideoCallBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_call is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/activity_video_call_in_0".equals(tag)) {
                        return new ActivityVideoCallInBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_call_in is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/fragment_call_in_0".equals(tag)) {
                        return new FragmentCallInBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_call_in is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/fragment_call_out_0".equals(tag)) {
                        return new FragmentCallOutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_call_out is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/fragment_on_call_0".equals(tag)) {
                        return new FragmentOnCallBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_on_call is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/layout_call_msg_item_0".equals(tag)) {
                        return new LayoutCallMsgItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_call_msg_item is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/layout_on_call_gift_item_0".equals(tag)) {
                        return new LayoutOnCallGiftItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_on_call_gift_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // None of these layouts is a merge layout, so the array form never returns a binding here.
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
}
