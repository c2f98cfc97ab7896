/*
 * Abstract binding for the settings screen that gives typed access to its six views. The static
 * inflate and bind methods hand off to ViewDataBinding and DataBindingUtil, which build the
 * concrete subclass for whichever layout variant was inflated. The constructor only stores views
 * that the subclass has already found.
 */
package com.fenrenia.gpacalculation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrenia.gpacalculation.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Base binding for activity_settings and its layout-ar variant: the toolbar, the grade mode
 * toggles, the grade values list and the apply button.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton applyFormBtn;

  @NonNull
  public final RecyclerView gradesRecyclerView;

  @NonNull
  public final MaterialButton modeA;

  @NonNull
  public final MaterialButton modeAPlus;

  @NonNull
  public final MaterialButtonToggleGroup modeToggleGroup;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * _localFieldCount is how many observable fields the subclass watches, and the settings subclass
   * passes 0. The view arguments come in alphabetical field order, not in layout order.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton applyFormBtn, RecyclerView gradesRecyclerView, MaterialButton modeA,
      MaterialButton modeAPlus, MaterialButtonToggleGroup modeToggleGroup, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFormBtn = applyFormBtn;
    this.gradesRecyclerView = gradesRecyclerView;
    this.modeA = modeA;
    this.modeAPlus = modeAPlus;
    this.modeToggleGroup = modeToggleGroup;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default component, which stays null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The mapper picks the Impl class from the root tag of whichever variant was inflated.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  /**
   * For a root view inflated without data binding. The view must be the root of an
   * activity_settings layout.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Both subclasses shown here, the default and the layout-ar one, extend this type, so either
    // variant satisfies the cast.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
