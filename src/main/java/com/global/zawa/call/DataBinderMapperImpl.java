/*
 * Maps the call module's seven layouts to their generated binding classes for the data-binding
 * framework. A static table turns each layout resource id into a local index from 1 to 7.
 * getDataBinder looks up that index, checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId works the other way, from
 * tag to resource id. collectDependencies lists four further mappers for layouts this mapper does
 * not own.
 */
package com.global.zawa.call;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.call.binding.ActivityVideoCallBinding;
import app.call.binding.ActivityVideoCallInBinding;
import app.call.binding.FragmentCallInBinding;
import app.call.binding.FragmentCallOutBinding;
import app.call.binding.FragmentOnCallBinding;
import app.call.binding.LayoutCallMsgItemBinding;
import app.call.binding.LayoutOnCallGiftItemBinding;

import java.util.ArrayList;
import java.util.List;
import com.kisskiss.tagged.R;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Index 0 is never stored, because get returns 0 for unknown layouts and the binder reads 0 as
     * "not ours".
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
        // The capacity of 4 matches the four mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.global.baselib.DataBinderMapperImpl());
        result.add(new com.global.repository.DataBinderMapperImpl());
        result.add(new com.global.zawa.uilib.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layouts outside the table get 0 and fall through to the final null, which leaves them to
        // another mapper.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A mapped layout whose root view has no tag cannot be checked, so this throws instead
            // of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // For example, the fragment_on_call resource id maps to 5; the tag
            // "layout/fragment_on_call_0" then yields a FragmentOnCallBinding, and any other tag
            // throws an IllegalArgumentException naming that layout.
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
        // An empty or null array returns null before view[0] is read.
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked. This overload builds no binding, so even a
            // mapped layout with a tag returns null.
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0, "_all", is stored; any other id yields SparseArray's null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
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
        /**
         * Holds the inverse of layoutIdMap, keyed by tag string instead of by local index.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(7);

        static {
            // These keys must match the tags that getDataBinder compares exactly, or getLayoutId
            // and the binder will disagree about a layout.
            sKeys.put("layout/activity_video_call_0", R.layout.activity_video_call);
            sKeys.put("layout/activity_video_call_in_0", R.layout.activity_video_call_in);
            sKeys.put("layout/fragment_call_in_0", R.layout.fragment_call_in);
            sKeys.put("layout/fragment_call_out_0", R.layout.fragment_call_out);
            sKeys.put("layout/fragment_on_call_0", R.layout.fragment_on_call);
            sKeys.put("layout/layout_call_msg_item_0", R.layout.layout_call_msg_item);
            sKeys.put("layout/layout_on_call_gift_item_0", R.layout.layout_on_call_gift_item);
        }
    }
}
