package callbacks;

/** retrofit2.Callback under another name. */
public interface ApiCallback<T> extends retrofit2.Callback<T> {
}
