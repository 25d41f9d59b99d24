package xw;

import kotlin.coroutines.Continuation;

/** Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal) under the name R8 gave it. */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
