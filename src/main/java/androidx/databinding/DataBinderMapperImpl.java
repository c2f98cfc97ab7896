/*
 * Adding the app's mapper in the constructor lets the merged mapper resolve this app's layouts as
 * soon as it is loaded.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. It merges this app's mapper with those of the
 * libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenrenia.gpacalculation.DataBinderMapperImpl());
  }
}
