// Stand-in for a media session object under its minified name (a library internal not served under
// this name): the lock its callers synchronize on.
package s3;

public class g_2 {
}
