/*
 * Row binding that writes the grade's name onto the button. setGrade, or setVariable with id 1,
 * stores the grade, sets the change bit and schedules a rebind. On the next frame executeBindings
 * takes and clears the flags under the lock; if either bit is set, it reads the name and passes it
 * to TextViewBindingAdapter.setText.
 */
package com.fenrenia.gpacalculation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrenia.gpacalculation.models.Grade;

/**
 * Shows the grade's name on the button. Bit 0x1 means the grade changed and 0x2 means redraw
 * everything.
 */
public class ListItemGradeBindingImpl extends ListItemGradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is needed. The button carries a binding tag that mapBindings reads to find its
     * slot, which is why the constructor clears gradeBtn's tag as well.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListItemGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: index 0 the root FrameLayout, 1 gradeBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.gradeBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting 0x2 makes the first pass run even before any grade is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 1 is the id of the grade variable.
        if (1 == variableId) {
            setGrade((Grade) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setGrade(@Nullable Grade grade) {
        this.mGrade = grade;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a full redraw and a grade change can wait for the
            // same pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that variable 1 changed, before the rebind
        // runs.
        notifyPropertyChanged(1);
        // Several calls before the next frame still lead to one pass, and that pass uses whichever
        // grade was set last.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped out under the lock, so a setGrade that lands during this pass sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Grade grade = mGrade;
        java.lang.String gradeName = null;

        // 0x3 covers a grade change and a full redraw. Example: with flags 0x2 and a null grade,
        // gradeName stays null and the button's text is set from null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (grade != null) {
                    gradeName = grade.getGradeName();
                }
                // The adapter only touches the view when the new text differs from the current
                // text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gradeBtn, gradeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
