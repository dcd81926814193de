// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data binding compiler generates into an
// app and no artifact ships: the mapper DataBindingUtil creates, joining the app's own mapper
// (admin.com.genie_dating_app.DataBinderMapperImpl) and, through its dependencies, the libraries' mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new admin.com.genie_dating_app.DataBinderMapperImpl());
    }
}
