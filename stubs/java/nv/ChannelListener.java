// Stand-in for a Flutter pigeon result type (the Flutter embedding is not served): a channel call
// answers with success(result) or replyWithError(error).
package nv;

public interface ChannelListener {
    void success(Object result);

    void replyWithError(Exception error);
}
