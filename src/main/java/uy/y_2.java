package uy;

import okhttp3.ResponseBody;

/** retrofit's exception-catching body source under its minified name: forwards reads to the body's source. */
public final class y_2 extends ly.i_2 {
    public y_2(ResponseBody body, ly.g_2 delegate) {
        super(delegate);
    }
}
