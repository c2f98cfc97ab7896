/*
 * Concrete binding for activity_saved_grades that finds the root CoordinatorLayout and four views
 * with ids, then does no data binding work. mapBindings fills a 5-slot array (the root plus four
 * ids), and the private constructor passes those slots to the parent. The dirty flag only records
 * pending rebind requests.
 */
package com.fenrenia.gpacalculation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrenia.gpacalculation.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public class ActivitySavedGradesBindingImpl extends ActivitySavedGradesBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 1; any
     * nonzero value counts as pending.
     */
    private long dirtyFlags = -1;

    static {
        // Slot 0 is reserved for the root, so the ids take slots 1 to 4 and mapBindings is asked
        // for 5 slots.
        viewsWithIds.put(R.id.appbar, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.recycler_view, 3);
        viewsWithIds.put(R.id.empty_layout, 4);
    }

    public ActivitySavedGradesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ActivitySavedGradesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (TextView) bindings[4], (RecyclerView) bindings[3], (MaterialToolbar) bindings[2]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Removes the layout tag that the mapper matched on and records this binding on the root
        // through setRootTag.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so any id is ignored and the method returns true.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // There is nothing to bind, so executing only clears the flag, and hasPendingBindings then
        // returns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
