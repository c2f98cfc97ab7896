/*
 * Gives the layout-ar variant its own binding class. The constructor passes straight through, so
 * view lookup, slot numbering and rebinding all come from ActivitySettingsBindingImpl.
 */
package com.fenrenia.gpacalculation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout-ar/activity_settings. That variant holds the same views under the same ids,
 * so the mapping is the default variant's.
 */
public class ActivitySettingsBindingArImpl extends ActivitySettingsBindingImpl {

    public ActivitySettingsBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
