/*
 * Finds the nine settings views by id and the root LinearLayout by its binding tag, then hands
 * them to the parent constructor. No expressions exist, so the first bind scheduled by the
 * constructor, like every later one, only clears mDirtyFlags. Observable field changes never
 * trigger a rebind.
 */
package com.fenrenia.gpacalculation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrenia.gpacalculation.R;

public class SheetSettingsBindingImpl extends SheetSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own slot from 1 to 9 in the bindings array; slot 0 is kept for the root
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grades_settings_btn, 1);
        sViewsWithIds.put(R.id.language_toggle_group, 2);
        sViewsWithIds.put(R.id.language_english, 3);
        sViewsWithIds.put(R.id.language_arabic, 4);
        sViewsWithIds.put(R.id.theme_toggle_group, 5);
        sViewsWithIds.put(R.id.theme_light, 6);
        sViewsWithIds.put(R.id.theme_dark, 7);
        sViewsWithIds.put(R.id.theme_default, 8);
        sViewsWithIds.put(R.id.version_text_view, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SheetSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SheetSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter list, so the slots come out of
        // order. For example, languageArabic takes slot 4 and languageEnglish slot 3, while
        // themeDark, themeDefault and themeLight take 7, 8 and 6.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag, then tags the root with this binding so the view can be
        // linked back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; hasPendingBindings stays true until executeBindings
                // clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
