// Stand-in: data binding's DataBindingUtil mapper field under this name in the minified package n2
// (databinding-runtime is not served).
package n2;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

public class DataBinderMapper {
    public static final DataBinderMapperImpl mapper = DataBindingUtil.mapper;
}
