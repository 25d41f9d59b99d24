package callbacks;

/** retrofit2.Callback under the name the legacy screens use. */
public interface ResponseCallback<T> extends retrofit2.Callback<T> {
}
