package si;

/** Glide's RequestOptions under its shrunk name. */
public class g_2 extends a_2 {
}
