package channel;

/** Stand-in for Flutter's MethodChannel.MethodCallHandler (the Flutter embedding is not served). */
public interface CallHandler {
    void onMethodCall(MethodCall call, CallResult result);
}
