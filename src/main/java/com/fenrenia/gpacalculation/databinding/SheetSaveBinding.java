/*
 * Gives typed access to the two MaterialButtons of the sheet_save layout, save and openSaved,
 * through static inflate and bind methods. The overloads without a component forward
 * DataBindingUtil's default component. Each path reaches inflateInternal or bind with
 * R.layout.sheet_save, and the library picks the subclass that passes the buttons to the protected
 * constructor. No data variables are declared, so the binding only replaces view lookups.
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
import com.google.android.material.button.MaterialButton;

public abstract class SheetSaveBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton openSaved;

  @NonNull
  public final MaterialButton save;

  /**
   * _localFieldCount is the number of observable fields watched; SheetSaveBindingImpl passes zero.
   */
  protected SheetSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton openSaved, MaterialButton save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openSaved = openSaved;
    this.save = save;
  }

  @NonNull
  public static SheetSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetSaveBinding>inflateInternal(inflater, R.layout.sheet_save, root, attachToRoot, component);
  }

  @NonNull
  public static SheetSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot set to false, the view is returned without a parent.
    return ViewDataBinding.<SheetSaveBinding>inflateInternal(inflater, R.layout.sheet_save, null, false, component);
  }

  @NonNull
  public static SheetSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from sheet_save.
    return (SheetSaveBinding)bind(component, view, R.layout.sheet_save);
  }
}
