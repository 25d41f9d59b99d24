// Stand-in for Flutter's channel reply (the Flutter embedding is not served): reply sends a result
// back to the engine.
package iv;

public interface ReplyHandle {
    void reply(Object result);
}
