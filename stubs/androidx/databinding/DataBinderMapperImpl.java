// Stands in for the class that the data binding compiler generates in each app, through which
// DataBindingUtil reaches the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.core.BindingMapper());
    }
}
