/*
 * Describes a layout to inflate: its layout id, an optional variable id and ViewModel, and extra
 * bindings keyed by int id.
 */
package app.ui.ext;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutConfig {
    public final int layoutId;
    public final int variableId;

    public final ViewModel viewModel;
    public final SparseArray<Object> bindings;

    public final LayoutConfig addBinding(final int bindingId, final Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        // The first value stored for an id wins: addBinding(5, a).addBinding(5, b) keeps a and
        // ignores b. Returning this allows calls to be chained.
        if (this.bindings.get(bindingId) == null) {
            this.bindings.put(bindingId, any);
        }
        return this;
    }

    public final SparseArray<Object> getBindings() {
        return this.bindings;
    }

    public final int getLayoutId() {
        return layoutId;
    }

    public final int getVariableId() {
        return variableId;
    }

    public final ViewModel getViewModel() {
        return this.viewModel;
    }

    public LayoutConfig(int layoutId, int variableId, ViewModel viewModel) {
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.viewModel = viewModel;
        this.bindings = new SparseArray<>();
    }

    public LayoutConfig(int layoutId) {
        // Leaves variableId at 0 and viewModel null.
        this(layoutId, 0, null);
    }

    // Bit 2 of the mask defaults variableId to 0, bit 4 defaults viewModel to null
    public LayoutConfig(int layoutId, int variableId, ViewModel viewModel, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 sets both bits and gives (layoutId, 0, null) whatever values were
        // passed, while mask 0 keeps them.
        this(layoutId, (mask & 2) != 0 ? 0 : variableId, (mask & 4) != 0 ? null : viewModel);
    }
}
