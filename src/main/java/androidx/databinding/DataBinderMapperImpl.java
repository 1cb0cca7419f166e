package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by name; it holds this app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers this app's generated mapper so its layouts' bindings can be found.
    addMapper(new com.go.flet.DataBinderMapperImpl());
  }
}
