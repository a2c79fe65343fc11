package androidx.databinding;

/**
 * DataBindingUtil (databinding-runtime) does "new androidx.databinding.DataBinderMapperImpl()";
 * the class is not in the AAR: the app must supply it, merging its own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new pl.aldelin.bill.DataBinderMapperImpl());
    }
}
