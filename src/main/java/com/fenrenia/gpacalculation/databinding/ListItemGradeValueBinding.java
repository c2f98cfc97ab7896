/*
 * Base binding for one editable row: a grade's name beside an EditText that holds its value. The
 * Grade lives in mGrade, which the subclass's setGrade writes and getGrade reads. The name
 * TextView has no public field because only the subclass writes to it. Static inflate and bind
 * reach the subclass through ViewDataBinding and DataBindingUtil.
 */
package com.fenrenia.gpacalculation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrenia.gpacalculation.R;
import com.fenrenia.gpacalculation.models.Grade;

/**
 * Holds the views of R.layout.list_item_grade_value: the grade's name and its editable value.
 */
public abstract class ListItemGradeValueBinding extends ViewDataBinding {
  /**
   * Public so callers can read what the user typed. Binding only writes to this field, and nothing
   * here copies edits back into mGrade.
   */
  @NonNull
  public final EditText valueEditText;

  @Bindable
  protected Grade mGrade;

  protected ListItemGradeValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText valueEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueEditText = valueEditText;
  }

  /**
   * Implemented by the subclass, which marks the row dirty and schedules the rebind that refills
   * both views.
   */
  public abstract void setGrade(@Nullable Grade grade);

  @Nullable
  public Grade getGrade() {
    // Null until setGrade runs. Typing in valueEditText does not change it.
    return mGrade;
  }

  @NonNull
  public static ListItemGradeValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemGradeValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemGradeValueBinding>inflateInternal(inflater, R.layout.list_item_grade_value, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGradeValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemGradeValueBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a list_item_grade_value layout.
    return (ListItemGradeValueBinding)bind(component, view, R.layout.list_item_grade_value);
  }
}
