/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler writes
 * for each app and no artifact holds. DataBindingUtil creates it; it hands on to the app's mapper
 * (and, through that one's dependencies, to the base adapters' mapper).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new renbevio.app.com.renbevio.DataBinderMapperImpl());
    }
}
