/*
 * Holds typed references to the views of the list_item_mark layout (a row container, a name text
 * and three buttons) plus the MarkItem the row shows. Static inflate and bind methods create an
 * instance, either by inflating that layout or by attaching to a view that already exists. The
 * data binding library picks the concrete subclass, which fills the view fields through the
 * protected constructor. Callers then pass a mark through setMark, which the subclass implements.
 */
package com.fenrenia.gpacalculation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrenia.gpacalculation.R;
import com.fenrenia.gpacalculation.ui.models.MarkItem;

public abstract class ListItemMarkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton againBtn;

  @NonNull
  public final AppCompatButton gradeBtn;

  @NonNull
  public final AppCompatButton hoursBtn;

  @NonNull
  public final TextView rowCn;

  @NonNull
  public final LinearLayout rowLayout;

  @Bindable
  protected MarkItem mMark;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks;
   * ListItemMarkBindingImpl passes zero.
   */
  protected ListItemMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton againBtn, AppCompatButton gradeBtn, AppCompatButton hoursBtn, TextView rowCn,
      LinearLayout rowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.againBtn = againBtn;
    this.gradeBtn = gradeBtn;
    this.hoursBtn = hoursBtn;
    this.rowCn = rowCn;
    this.rowLayout = rowLayout;
  }

  public abstract void setMark(@Nullable MarkItem mark);

  @Nullable
  public MarkItem getMark() {
    return mMark;
  }

  /**
   * The overloads without a component forward DataBindingUtil's default component, so both inflate
   * paths end in inflateInternal with R.layout.list_item_mark.
   */
  @NonNull
  public static ListItemMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMarkBinding>inflateInternal(inflater, R.layout.list_item_mark, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false here, so the returned root view is not added to any
    // parent; the caller must attach it.
    return ViewDataBinding.<ListItemMarkBinding>inflateInternal(inflater, R.layout.list_item_mark, null, false, component);
  }

  @NonNull
  public static ListItemMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_mark.
    return (ListItemMarkBinding)bind(component, view, R.layout.list_item_mark);
  }
}
