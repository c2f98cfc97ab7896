/*
 * Gives typed access to the NavigationView in the sheet_grades_source layout, through static
 * inflate and bind entry points. The overloads without a component forward DataBindingUtil's
 * default component. Every path ends in inflateInternal or bind with R.layout.sheet_grades_source,
 * and the library picks the subclass that supplies the field. No data variables are declared, so
 * the binding only replaces a view lookup.
 */
package com.fenrenia.gpacalculation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrenia.gpacalculation.R;
import com.google.android.material.navigation.NavigationView;

public abstract class SheetGradesSourceBinding extends ViewDataBinding {
  @NonNull
  public final NavigationView navigationView;

  /**
   * _localFieldCount counts the observable fields the concrete binding watches;
   * SheetGradesSourceBindingImpl passes zero.
   */
  protected SheetGradesSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationView = navigationView;
  }

  @NonNull
  public static SheetGradesSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetGradesSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetGradesSourceBinding>inflateInternal(inflater, R.layout.sheet_grades_source, root, attachToRoot, component);
  }

  @NonNull
  public static SheetGradesSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetGradesSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot set to false, the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<SheetGradesSourceBinding>inflateInternal(inflater, R.layout.sheet_grades_source, null, false, component);
  }

  @NonNull
  public static SheetGradesSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetGradesSourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sheet_grades_source.
    return (SheetGradesSourceBinding)bind(component, view, R.layout.sheet_grades_source);
  }
}
