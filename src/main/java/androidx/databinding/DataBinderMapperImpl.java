/*
 * Plugs the app module's generated mapper into the merged mapper, so layout-to-binding lookups
 * made through DataBindingUtil reach it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the data binding compiler generates this class in a normal build.
 * It merges the app's mapper, which brings in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.global.zawa.DataBinderMapperImpl());
    }
}
