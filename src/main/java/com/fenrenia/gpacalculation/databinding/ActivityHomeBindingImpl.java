/*
 * Concrete binding for activity_home that finds the layout's views once and holds no bound
 * variables or expressions. The public constructor has mapBindings collect the root and twelve
 * views with ids into a 13-slot array. The private constructor hands that array to the parent in
 * the parent's own parameter order. After that, the dirty flag only tracks whether a rebind was
 * requested, and executeBindings clears it.
 */
package com.fenrenia.gpacalculation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrenia.gpacalculation.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    private long dirtyFlags;

    static {
        // Slot numbers are indices into the array that mapBindings returns; slot 0 holds the root,
        // which is why 13 slots are requested for 12 ids.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appbar, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.textView2, 3);
        viewsWithIds.put(R.id.textView3, 4);
        viewsWithIds.put(R.id.spa_text_view, 5);
        viewsWithIds.put(R.id.gpa_text_view, 6);
        viewsWithIds.put(R.id.credits_label_text_view, 7);
        viewsWithIds.put(R.id.credits_text_view, 8);
        viewsWithIds.put(R.id.total_hours_edit_text, 9);
        viewsWithIds.put(R.id.gpa_edit_text, 10);
        viewsWithIds.put(R.id.marks_recyclerView, 11);
        viewsWithIds.put(R.id.footer_layout, 12);
    }

    public ActivityHomeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: appbar is slot 1, but
        // creditsLabelTextView is slot 7 and totalHoursEditText is slot 9. If either list is
        // reordered, the other must be changed to match.
        super(bindingComponent, root, 0,
                (com.google.android.material.appbar.AppBarLayout) bindings[1],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.LinearLayout) bindings[12],
                (android.widget.EditText) bindings[10],
                (android.widget.TextView) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[11],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (com.google.android.material.appbar.MaterialToolbar) bindings[2],
                (android.widget.EditText) bindings[9]);
        this.dirtyFlags = -1L;
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag that the mapper matched on; setRootTag then records this binding
        // on root.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings reports true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * This layout declares no variables, so any id and value are ignored and the method returns
     * true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so the only work is resetting dirtyFlags, which keeps
     * hasPendingBindings false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
