package app.text2;

/** Nothing pending: the state set after a one-shot result has been shown. */
public final class Idle extends UiResult {
    public static final Idle INSTANCE = new Idle();
}
