/*
 * Base binding for the picker dialog that exposes its two buttons and its list as typed fields.
 * Static inflate and bind go through ViewDataBinding and DataBindingUtil, which build the concrete
 * subclass. The constructor just keeps the views that the subclass has already located.
 */
package com.fenrenia.gpacalculation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrenia.gpacalculation.R;

/**
 * Holds the views of R.layout.dialog_grades: the clear-grade and no-retake buttons and the list of
 * choices. No variables are declared, so this gives typed view access only.
 */
public abstract class DialogGradesBinding extends ViewDataBinding {
  @NonNull
  public final Button gradeBtn;

  @NonNull
  public final RecyclerView gradesRecyclerView;

  @NonNull
  public final Button noBtn;

  /**
   * Subclasses pass 0 local fields because the layout has no variables. The views arrive already
   * resolved, so the constructor only assigns them.
   */
  protected DialogGradesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button gradeBtn, RecyclerView gradesRecyclerView, Button noBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradeBtn = gradeBtn;
    this.gradesRecyclerView = gradesRecyclerView;
    this.noBtn = noBtn;
  }

  /**
   * Works like LayoutInflater.inflate: with attachToRoot false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static DialogGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_grades and returns the binding built for its root.
    // The type argument gives the result its type without a cast.
    return ViewDataBinding.<DialogGradesBinding>inflateInternal(inflater, R.layout.dialog_grades, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGradesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGradesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_grades layout.
    return (DialogGradesBinding)bind(component, view, R.layout.dialog_grades);
  }
}
