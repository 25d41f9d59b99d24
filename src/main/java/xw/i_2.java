package xw;

import kotlin.coroutines.Continuation;

/** Kotlin's SuspendLambda (kotlin.coroutines.jvm.internal) under the name R8 gave it. */
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
