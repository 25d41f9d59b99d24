package ay;

/** okhttp3.Interceptor.Chain under its minified name, as the app's interceptors take it (fy.f_2 is the one handed in). */
public interface z_2 {
}
