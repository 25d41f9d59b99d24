// Stand-in for a Flutter pigeon result under its minified name (the Flutter embedding is not
// served): success(result) or g(error).
package nv;

public interface i_2 {
    void success(Object result);

    void g(Exception error);
}
