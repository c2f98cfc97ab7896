/*
 * Resolves layout resource ids and root-view tags to binding classes for ten app layouts.
 * getDataBinder turns a public layout id into a small internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the inflated root's tag against the tag string
 * expected for that layout before it constructs the matching *BindingImpl. getLayoutId goes the
 * other way, from tag string to layout id, through InnerLayoutIdLookup, and convertBrIdToString
 * names variable ids through InnerBrLookup. collectDependencies hands back the data binding
 * library's own mapper as well.
 */
package com.fenrenia.gpacalculation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrenia.gpacalculation.databinding.ActivityHomeBindingImpl;
import com.fenrenia.gpacalculation.databinding.ActivitySavedGradesBindingImpl;
import com.fenrenia.gpacalculation.databinding.ActivitySettingsBindingArImpl;
import com.fenrenia.gpacalculation.databinding.ActivitySettingsBindingImpl;
import com.fenrenia.gpacalculation.databinding.DialogGradesBindingImpl;
import com.fenrenia.gpacalculation.databinding.ListItemGradeBindingImpl;
import com.fenrenia.gpacalculation.databinding.ListItemGradeValueBindingImpl;
import com.fenrenia.gpacalculation.databinding.ListItemMarkBindingImpl;
import com.fenrenia.gpacalculation.databinding.SheetGradesSourceBindingImpl;
import com.fenrenia.gpacalculation.databinding.SheetSaveBindingImpl;
import com.fenrenia.gpacalculation.databinding.SheetSettingsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads any value above 0 as a known layout. Adding a layout needs a new unused
     * positive constant, an entry in the static block and a case in getDataBinder's switch.
     */
    private static final int LAYOUT_ACTIVITYHOME = 1;
    private static final int LAYOUT_ACTIVITYSAVEDGRADES = 2;
    private static final int LAYOUT_ACTIVITYSETTINGS = 3;
    private static final int LAYOUT_DIALOGGRADES = 4;
    private static final int LAYOUT_LISTITEMGRADE = 5;
    private static final int LAYOUT_LISTITEMGRADEVALUE = 6;
    private static final int LAYOUT_LISTITEMMARK = 7;
    private static final int LAYOUT_SHEETGRADESSOURCE = 8;
    private static final int LAYOUT_SHEETSAVE = 9;
    private static final int LAYOUT_SHEETSETTINGS = 10;
    /**
     * Keyed by R.layout id, with the internal constant as value; the capacity of 10 matches the
     * ten entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saved_grades, LAYOUT_ACTIVITYSAVEDGRADES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_grades, LAYOUT_DIALOGGRADES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_grade, LAYOUT_LISTITEMGRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_grade_value, LAYOUT_LISTITEMGRADEVALUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_mark, LAYOUT_LISTITEMMARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_grades_source, LAYOUT_SHEETGRADESSOURCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_save, LAYOUT_SHEETSAVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_settings, LAYOUT_SHEETSETTINGS);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Example: an id not put in the static block yields 0, the whole block is skipped and the
        // method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root's tag names the layout variant the view came from, e.g.
            // "layout/activity_home_0"; the switch uses it to reject a view whose tag does not
            // match the layout that layoutId names.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYHOME:
                    if ("layout/activity_home_0".equals(tag)) {
                        return new ActivityHomeBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSAVEDGRADES:
                    if ("layout/activity_saved_grades_0".equals(tag)) {
                        return new ActivitySavedGradesBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_saved_grades is invalid. Received: " + tag);
                // activity_settings is the one layout with two accepted tags. The default tag
                // builds ActivitySettingsBindingImpl and the "layout-ar" tag builds
                // ActivitySettingsBindingArImpl, so one internal id can yield two different
                // classes.
                case LAYOUT_ACTIVITYSETTINGS:
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new ActivitySettingsBindingImpl(dataBindingComponent, view);
                    }
                    if ("layout-ar/activity_settings_0".equals(tag)) {
                        return new ActivitySettingsBindingArImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                case LAYOUT_DIALOGGRADES:
                    if ("layout/dialog_grades_0".equals(tag)) {
                        return new DialogGradesBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_grades is invalid. Received: " + tag);
                case LAYOUT_LISTITEMGRADE:
                    if ("layout/list_item_grade_0".equals(tag)) {
                        return new ListItemGradeBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_grade is invalid. Received: " + tag);
                case LAYOUT_LISTITEMGRADEVALUE:
                    if ("layout/list_item_grade_value_0".equals(tag)) {
                        return new ListItemGradeValueBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_grade_value is invalid. Received: " + tag);
                case LAYOUT_LISTITEMMARK:
                    if ("layout/list_item_mark_0".equals(tag)) {
                        return new ListItemMarkBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_mark is invalid. Received: " + tag);
                case LAYOUT_SHEETGRADESSOURCE:
                    if ("layout/sheet_grades_source_0".equals(tag)) {
                        return new SheetGradesSourceBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sheet_grades_source is invalid. Received: " + tag);
                case LAYOUT_SHEETSAVE:
                    if ("layout/sheet_save_0".equals(tag)) {
                        return new SheetSaveBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sheet_save is invalid. Received: " + tag);
                case LAYOUT_SHEETSETTINGS:
                    if ("layout/sheet_settings_0".equals(tag)) {
                        return new SheetSettingsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sheet_settings is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case in
        // the switch either returns a binding or throws.
        return null;
    }

    /**
     * Multi-root variant: it returns null for a null or empty array or an unknown layout, and
     * throws a RuntimeException if the first view has no tag. Every other path also ends in null,
     * because no case here builds a binding from several roots.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Maps a root tag back to its R.layout id. It returns 0 for a null tag or for a tag not in
     * InnerLayoutIdLookup, and both activity_settings tags give the same id.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        if (tag == null || (tmpVal = InnerLayoutIdLookup.keys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /**
     * Returns the name stored for localId in InnerBrLookup; any id other than 0, 1 or 2 gives
     * null, as SparseArray.get does for missing keys.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.keys.get(localId);
    }

    /**
     * Returns a one-element list that holds the base adapters mapper from the data binding
     * library, so the framework can consult it beside this one.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Variable-id names: 0 is "_all", 1 is "grade" and 2 is "mark"; the capacity of 3 matches the
     * entries.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> keys = new SparseArray<>(3);

        private InnerBrLookup() {
        }

        static {
            keys.put(0, "_all");
            keys.put(1, "grade");
            keys.put(2, "mark");
        }
    }

    /**
     * Holds 11 tags for 10 layouts because activity_settings has both a default and a "layout-ar"
     * tag. Each key must match, character for character, the string that getDataBinder compares
     * against.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> keys = new HashMap<>(11);

        private InnerLayoutIdLookup() {
        }

        static {
            keys.put("layout/activity_home_0", Integer.valueOf(R.layout.activity_home));
            keys.put("layout/activity_saved_grades_0", Integer.valueOf(R.layout.activity_saved_grades));
            keys.put("layout/activity_settings_0", Integer.valueOf(R.layout.activity_settings));
            keys.put("layout-ar/activity_settings_0", Integer.valueOf(R.layout.activity_settings));
            keys.put("layout/dialog_grades_0", Integer.valueOf(R.layout.dialog_grades));
            keys.put("layout/list_item_grade_0", Integer.valueOf(R.layout.list_item_grade));
            keys.put("layout/list_item_grade_value_0", Integer.valueOf(R.layout.list_item_grade_value));
            keys.put("layout/list_item_mark_0", Integer.valueOf(R.layout.list_item_mark));
            keys.put("layout/sheet_grades_source_0", Integer.valueOf(R.layout.sheet_grades_source));
            keys.put("layout/sheet_save_0", Integer.valueOf(R.layout.sheet_save));
            keys.put("layout/sheet_settings_0", Integer.valueOf(R.layout.sheet_settings));
        }
    }
}
