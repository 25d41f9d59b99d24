package channel;

/** Stand-in for Flutter's MethodChannel.Result (the Flutter embedding is not served). */
public interface CallResult {
    void success(Object result);
}
