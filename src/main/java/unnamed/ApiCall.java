package unnamed;

/** retrofit2.Call under another name (uy.h_2.of hands a retrofit call out under it). */
public interface ApiCall<T> extends uy.h_2<T> {
}
