package app.mainpage;

import kotlin.jvm.functions.Function0;

/** A home-page action taking no argument (the search bar and mini-banner clicks); HomeStartupAction is one. */
public interface ContextGetter extends Function0<Object> {
}
