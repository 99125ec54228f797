/*
 * Merges the data-binding library's base-adapter mapper with the app's own mapper, so
 * DataBindingUtil can resolve both sets of layouts.
 */
package androidx.databinding;

/**
 * The table DataBindingUtil loads by this name: the library's adapters and this app's layouts
 * (the data-binding compiler would generate the same).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new net.mivalix.DataBinderMapperImpl());
    }
}
