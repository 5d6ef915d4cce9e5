package android.databinding;

/**
 * DataBindingUtil creates {@code new android.databinding.DataBinderMapperImpl()}; the data-binding
 * compiler would generate this class to merge the module mappers. Here it adds the app's mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new tw.pelrolio.android.DataBinderMapperImpl());
    }
}
