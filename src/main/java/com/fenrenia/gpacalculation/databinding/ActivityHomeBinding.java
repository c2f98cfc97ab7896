/*
 * Gives typed, non-null references to the views of the activity_home layout, plus the factory
 * methods that produce them. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.activity_home. The bind overloads go through ViewDataBinding.bind, which resolves the
 * layout through the app's mapper; for this layout the mapper builds an ActivityHomeBindingImpl,
 * whose constructor fills these fields.
 */
package com.fenrenia.gpacalculation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrenia.gpacalculation.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView creditsLabelTextView;

  @NonNull
  public final TextView creditsTextView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final EditText gpaEditText;

  @NonNull
  public final TextView gpaTextView;

  @NonNull
  public final RecyclerView marksRecyclerView;

  @NonNull
  public final TextView spaTextView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText totalHoursEditText;

  /**
   * Stores each view that the subclass passes in. _localFieldCount goes to ViewDataBinding, and
   * ActivityHomeBindingImpl passes 0 because it observes no fields.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView creditsLabelTextView, TextView creditsTextView,
      LinearLayout footerLayout, EditText gpaEditText, TextView gpaTextView,
      RecyclerView marksRecyclerView, TextView spaTextView, TextView textView2, TextView textView3,
      MaterialToolbar toolbar, EditText totalHoursEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.creditsLabelTextView = creditsLabelTextView;
    this.creditsTextView = creditsTextView;
    this.footerLayout = footerLayout;
    this.gpaEditText = gpaEditText;
    this.gpaTextView = gpaTextView;
    this.marksRecyclerView = marksRecyclerView;
    this.spaTextView = spaTextView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.totalHoursEditText = totalHoursEditText;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated layout is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, dataBindingComponent);
  }

  /**
   * Inflates with no parent, so the root view is attached nowhere and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, dataBindingComponent);
  }

  /**
   * For a view already inflated from activity_home. The mapper throws IllegalArgumentException
   * unless the view's tag is "layout/activity_home_0", and RuntimeException if it has no tag.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the mapper returning ActivityHomeBindingImpl for R.layout.activity_home.
   */
  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    return (ActivityHomeBinding)bind(dataBindingComponent, view, R.layout.activity_home);
  }
}
