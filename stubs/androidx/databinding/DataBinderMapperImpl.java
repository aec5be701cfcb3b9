// Stands in for the androidx.databinding.DataBinderMapperImpl that the data-binding plugin generates
// for an app module: the merged mapper DataBindingUtil uses, holding the app's own
// app.databinding.LayoutBinderMapper (and through it the base adapters' mapper).
package androidx.databinding;

/** The mapper DataBindingUtil asks: the app's LayoutBinderMapper plus its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new app.databinding.LayoutBinderMapper());
    }
}
