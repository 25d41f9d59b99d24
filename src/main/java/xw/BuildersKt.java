package xw;

/** kotlinx.coroutines' BuildersKt under this name: h is launch with defaults (see f_2). */
public final class BuildersKt extends f_2 {
    private BuildersKt() {
    }
}
