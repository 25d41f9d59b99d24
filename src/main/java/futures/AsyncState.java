package futures;

/** Node type of the future machinery that CommonUtils's atomic helper methods take. */
public class AsyncState {
}
