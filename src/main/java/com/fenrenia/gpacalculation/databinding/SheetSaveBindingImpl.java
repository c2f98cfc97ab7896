/*
 * Locates the sheet_save views: the root FrameLayout through its binding tag and the two buttons
 * through their ids. The constructor schedules a first bind, but executeBindings only resets the
 * dirty flags because no expressions exist. Field changes never cause a rebind.
 */
package com.fenrenia.gpacalculation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrenia.gpacalculation.R;

public class SheetSaveBindingImpl extends SheetSaveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // save maps to slot 1 and open_saved to slot 2. The private constructor passes slot 2 as
        // openSaved and slot 1 as save to match the order of the parent's parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.save, 1);
        sViewsWithIds.put(R.id.open_saved, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SheetSaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 plus the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SheetSaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's lookup tag, then tags the root with this binding so the view can be
        // linked back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit. executeBindings clears it, and hasPendingBindings
                // returns true while it is set.
                mDirtyFlags = 0x1L;
        }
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared, because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
