/*
 * Concrete settings binding. The constructor walks the inflated tree once, puts each view listed
 * in the id table into its slot, then casts the slots into the base class fields. The layout
 * declares no variables, so the dirty flag is the only behaviour: invalidateAll sets a bit and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set.
 */
package com.fenrenia.gpacalculation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrenia.gpacalculation.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    /**
     * There are no included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout and slots 1 to 6 follow this table, giving 7 slots.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mode_toggle_group, 2);
        sViewsWithIds.put(R.id.mode_a, 3);
        sViewsWithIds.put(R.id.mode_a_plus, 4);
        sViewsWithIds.put(R.id.grades_recycler_view, 5);
        sViewsWithIds.put(R.id.apply_form_btn, 6);
    }
    /**
     * Held only so the constructor can clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // Slots go in the base constructor's parameter order, not slot order: slot 6 is
        // applyFormBtn, 5 the list, 3 and 4 the mode buttons, 2 the toggle group and 1 the
        // toolbar.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag set during inflation, which mapBindings has already read.
        // setRootTag then attaches this binding to root so DataBindingUtil.getBinding can find it
        // later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // all touch.
        synchronized(this) {
                // One bit is enough: there are no variables whose changes need tracking.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind. The pass only clears the flag so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
