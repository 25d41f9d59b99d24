// Stand-in for Firebase Crashlytics' settings request data under its minified name (the SDK is not
// served): a = app id, b = device model, c = OS build version, d = OS display version, e = the
// installation id provider, f = instance id, g = display version, h = build version, i = source.
package rp;

public class d_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public Object e;
    public String f;
    public String g;
    public String h;
    public int i;
}
