package functions;

import androidx.arch.core.util.Function;

/** A mapping function (androidx.arch's Function) over untyped values. */
public interface Mapper extends Function<Object, Object> {
}
