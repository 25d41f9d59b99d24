package qx;

/** kotlinx.coroutines.flow.FlowCollector under the name R8 gave it. */
public interface g_2<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
}
