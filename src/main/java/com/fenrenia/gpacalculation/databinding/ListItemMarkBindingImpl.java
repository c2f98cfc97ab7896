/*
 * Fills a mark row from a MarkItem. setMark stores the item, sets dirty bit 0x1 and requests a
 * rebind; executeBindings later reads the item once and writes texts and colors to the five views.
 * invalidateAll sets bit 0x2 instead, and both bits fall inside the 0x3 mask that guards every
 * view update, so any pending change redraws the whole row. mDirtyFlags is the only shared state:
 * it is read and cleared under the object's lock, and the rest of executeBindings works on a local
 * copy. The selected state picks the surface and text colors, and a missing grade or again grade
 * falls back to string resources.
 */
package com.fenrenia.gpacalculation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrenia.gpacalculation.R;
import com.fenrenia.gpacalculation.models.Grade;

public class ListItemMarkBindingImpl extends ListItemMarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings collects 5 tagged views into an array. The private constructor maps the slots to
     * fields: 0 is the row layout, 1 the name text, 2 the grade button, 3 the hours button and 4
     * the again button. sViewsWithIds is null because no view is found by id alone.
     */
    public ListItemMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The lookup tags used during mapping are cleared once the views are captured. setRootTag
        // then tags the root with this binding, and invalidateAll schedules the first full bind.
        this.againBtn.setTag(null);
        this.gradeBtn.setTag(null);
        this.hoursBtn.setTag(null);
        this.rowCn.setTag(null);
        this.rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and setMark uses 0x1. executeBindings tests 0x3,
                // so either bit causes a full refresh.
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
        // 2 is the property id of the mark variable, the same id setMark notifies. Any other id
        // returns false, which tells callers the variable is not part of this layout.
        if (2 == variableId) {
            setMark((com.fenrenia.gpacalculation.ui.models.MarkItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMark(@Nullable com.fenrenia.gpacalculation.ui.models.MarkItem mark) {
        // The field is written before the dirty bit is set, so the executeBindings that later
        // reads mMark sees the new item.
        this.mMark = mark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the @Bindable mark property. requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set by a setMark that arrives
        // during this pass survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrenia.gpacalculation.ui.models.MarkItem mark = mMark;
        Grade markGrade = null;
        Grade markAgain = null;
        boolean selected = false;
        int rowCnTextColor = 0;
        int gradeBtnTextColor = 0;
        int rowLayoutBackgroundColor = 0;
        int hoursBtnTextColor = 0;
        java.lang.String hoursText = null;
        java.lang.String nameText = null;

        // All of the following depends on bit 0x1 or 0x2. With a null mark, selected stays false,
        // hours stays 0 and name stays null, so the row shows the unselected colors, "0" and
        // "null" (the result of String.valueOf on a null object).
        if ((dirtyFlags & 0x3L) != 0) {
                int hours = 0;
                java.lang.String name = null;

                if (mark != null) {
                    markGrade = mark.getGrade();
                    selected = mark.getSelected();
                    hours = mark.getHours();
                    markAgain = mark.isAgain();
                    name = mark.getName();
                }

                // Bits 0x100 to 0x20000 record which branch of each selected-based color choice
                // applies. Only 0x200, the selected case, is read later, where it gates the
                // again-button color.
                if (selected) {
                    dirtyFlags |= 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L;
                }
                else {
                    dirtyFlags |= 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L;
                }

                rowCnTextColor = ((selected) ? (getColorFromResource(rowCn, R.color.colorOnSelectedSurface)) : (getColorFromResource(rowCn, R.color.colorOnUnSelectedSurface)));
                gradeBtnTextColor = ((selected) ? (getColorFromResource(gradeBtn, R.color.colorOnSelectedSurface)) : (getColorFromResource(gradeBtn, R.color.colorOnUnSelectedSurface)));
                rowLayoutBackgroundColor = ((selected) ? (getColorFromResource(rowLayout, R.color.colorSelectedSurface)) : (getColorFromResource(rowLayout, R.color.colorUnSelectedSurface)));
                hoursBtnTextColor = ((selected) ? (getColorFromResource(hoursBtn, R.color.colorOnSelectedSurface)) : (getColorFromResource(hoursBtn, R.color.colorOnUnSelectedSurface)));
                // For example, a mark with 3 hours shows "3".
                hoursText = java.lang.String.valueOf(hours);
                nameText = java.lang.String.valueOf(name);

                // 0x20 or 0x10 records whether a grade name must be looked up; 0x80 or 0x40 does
                // the same for the again grade.
                if (markGrade != null) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
                // The again button's color depends on whether an again grade exists only when the
                // row is selected.
                if ((dirtyFlags & 0x200L) != 0) {
                    dirtyFlags |= (markAgain != null) ? 0x8L : 0x4L;
                }
                if (markAgain != null) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
        }

        java.lang.String markAgainName = null;
        // getGradeName is reached only when bit 0x80 is set, which happens only when markAgain is
        // non-null.
        if ((dirtyFlags & 0x80L) != 0) {

                if (markAgain != null) {
                    markAgainName = markAgain.getGradeName();
                }
        }
        int againBtnSelectedColor = 0;
        // When the row is selected, the again button uses colorPrimaryVariant if an again grade is
        // set and colorOnSelectedSurface otherwise.
        if ((dirtyFlags & 0x200L) != 0) {
                againBtnSelectedColor = ((markAgain != null) ? (getColorFromResource(againBtn, R.color.colorPrimaryVariant)) : (getColorFromResource(againBtn, R.color.colorOnSelectedSurface)));
        }
        java.lang.String markGradeName = null;
        if ((dirtyFlags & 0x20L) != 0) {

                if (markGrade != null) {
                    markGradeName = markGrade.getGradeName();
                }
        }

        java.lang.String againText = null;
        java.lang.String gradeText = null;
        int againBtnTextColor = 0;

        // A missing grade shows the R.string.gr text and a missing again grade shows
        // R.string.no_label. An unselected row always colors the again button with
        // colorOnUnSelectedSurface. For example, a selected mark with an again grade gets
        // againBtnTextColor equal to colorPrimaryVariant.
        if ((dirtyFlags & 0x3L) != 0) {
            if (markGrade != null) {
                    gradeText = markGradeName;
            }
            else {
                    gradeText = gradeBtn.getResources().getString(R.string.gr);
            }
            if (markAgain != null) {
                    againText = markAgainName;
            }
            else {
                    againText = againBtn.getResources().getString(R.string.no_label);
            }
            againBtnTextColor = ((selected) ? (againBtnSelectedColor) : (getColorFromResource(againBtn, R.color.colorOnUnSelectedSurface)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.againBtn, againText);
                this.againBtn.setTextColor(againBtnTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gradeBtn, gradeText);
                this.gradeBtn.setTextColor(gradeBtnTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursBtn, hoursText);
                this.hoursBtn.setTextColor(hoursBtnTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowCn, nameText);
                this.rowCn.setTextColor(rowCnTextColor);
                // The background color is converted to a drawable because setBackground takes a
                // Drawable.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rowLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rowLayoutBackgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
