package app.mainpage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A home-page action taking one argument (daily-pick and donation-card share clicks); HomeMenuLambda is one. */
public interface ClickCallback extends Function1<Object, Unit> {
}
