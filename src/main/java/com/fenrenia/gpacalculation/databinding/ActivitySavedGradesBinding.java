/*
 * Holds non-null references to the app bar, the toolbar, the list and the TextView named
 * emptyLayout in activity_saved_grades, and offers the inflate and bind factories for that layout.
 * Every factory passes R.layout.activity_saved_grades to ViewDataBinding. The concrete subclass
 * ActivitySavedGradesBindingImpl supplies the views through the constructor.
 */
package com.fenrenia.gpacalculation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrenia.gpacalculation.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivitySavedGradesBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final TextView emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Parameters come in the order appbar, emptyLayout, recyclerView, toolbar, and the subclass
     * passes slots 1, 4, 3 and 2 in that order.
     */
    protected ActivitySavedGradesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, TextView emptyLayout, RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * The default-component overloads delegate to the deprecated ones, which take the component as
     * an Object.
     */
    @NonNull
    public static ActivitySavedGradesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySavedGradesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<ActivitySavedGradesBinding>inflateInternal(inflater, R.layout.activity_saved_grades, root, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static ActivitySavedGradesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySavedGradesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<ActivitySavedGradesBinding>inflateInternal(inflater, R.layout.activity_saved_grades, null, false, dataBindingComponent);
    }

    /**
     * Needs a view tagged "layout/activity_saved_grades_0"; for any other tag the mapper throws
     * before the cast runs.
     */
    public static ActivitySavedGradesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySavedGradesBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (ActivitySavedGradesBinding) bind(dataBindingComponent, view, R.layout.activity_saved_grades);
    }
}
