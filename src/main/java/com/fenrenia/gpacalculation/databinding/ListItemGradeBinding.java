/*
 * Base binding for one picker row. It holds the Grade in mGrade, which the subclass's setGrade
 * writes before scheduling a rebind and getGrade reads back. The subclass fills the button field
 * from its mapped views. Static inflate and bind work through ViewDataBinding and DataBindingUtil,
 * as for the other layouts.
 */
package com.fenrenia.gpacalculation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrenia.gpacalculation.R;
import com.fenrenia.gpacalculation.models.Grade;

/**
 * Holds the button of R.layout.list_item_grade and the Grade it shows.
 */
public abstract class ListItemGradeBinding extends ViewDataBinding {
  @NonNull
  public final Button gradeBtn;

  @Bindable
  protected Grade mGrade;

  protected ListItemGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button gradeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradeBtn = gradeBtn;
  }

  /**
   * Implemented by the subclass, which marks the row dirty and schedules the rebind that updates
   * the button text.
   */
  public abstract void setGrade(@Nullable Grade grade);

  @Nullable
  public Grade getGrade() {
    // Null until setGrade has been called.
    return mGrade;
  }

  /**
   * GradesAdapter calls this with attachToRoot false, so the RecyclerView adds the row itself.
   */
  @NonNull
  public static ListItemGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemGradeBinding>inflateInternal(inflater, R.layout.list_item_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a list_item_grade layout.
    return (ListItemGradeBinding)bind(component, view, R.layout.list_item_grade);
  }
}
