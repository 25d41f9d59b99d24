// Stand-in for a Google Play services API client under its minified name (the SDK module is not
// served): getService gives the bound service interface.
package ml;

public interface i_2 {
    Object getService() throws android.os.RemoteException;
}
