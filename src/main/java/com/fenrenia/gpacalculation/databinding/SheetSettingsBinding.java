/*
 * Exposes typed fields for the settings sheet: a grades settings button, a language toggle group
 * with English and Arabic buttons, a theme toggle group with light, dark and default buttons, and
 * a version text. Static inflate and bind methods create the binding from R.layout.sheet_settings
 * or from a view that already exists. The overloads without a component use DataBindingUtil's
 * default component. The library picks the subclass, which hands the views to the protected
 * constructor in parameter order. No data variables are declared, so the caller wires clicks and
 * text itself.
 */
package com.fenrenia.gpacalculation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrenia.gpacalculation.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class SheetSettingsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton gradesSettingsBtn;

  @NonNull
  public final Button languageArabic;

  @NonNull
  public final Button languageEnglish;

  @NonNull
  public final MaterialButtonToggleGroup languageToggleGroup;

  @NonNull
  public final Button themeDark;

  @NonNull
  public final Button themeDefault;

  @NonNull
  public final Button themeLight;

  @NonNull
  public final MaterialButtonToggleGroup themeToggleGroup;

  @NonNull
  public final TextView versionTextView;

  /**
   * Parameters come in alphabetical order of field name. The subclass fills each one from its
   * bindings slot, so reordering the parameters here means changing the subclass's arguments as
   * well.
   */
  protected SheetSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton gradesSettingsBtn, Button languageArabic, Button languageEnglish,
      MaterialButtonToggleGroup languageToggleGroup, Button themeDark, Button themeDefault,
      Button themeLight, MaterialButtonToggleGroup themeToggleGroup, TextView versionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradesSettingsBtn = gradesSettingsBtn;
    this.languageArabic = languageArabic;
    this.languageEnglish = languageEnglish;
    this.languageToggleGroup = languageToggleGroup;
    this.themeDark = themeDark;
    this.themeDefault = themeDefault;
    this.themeLight = themeLight;
    this.themeToggleGroup = themeToggleGroup;
    this.versionTextView = versionTextView;
  }

  @NonNull
  public static SheetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sheet_settings under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<SheetSettingsBinding>inflateInternal(inflater, R.layout.sheet_settings, root, attachToRoot, component);
  }

  @NonNull
  public static SheetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the caller must add the returned view to a parent.
    return ViewDataBinding.<SheetSettingsBinding>inflateInternal(inflater, R.layout.sheet_settings, null, false, component);
  }

  @NonNull
  public static SheetSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sheet_settings.
    return (SheetSettingsBinding)bind(component, view, R.layout.sheet_settings);
  }
}
