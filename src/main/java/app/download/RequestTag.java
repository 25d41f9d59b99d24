package app.download;

/**
 * Tag of a download request: the interceptor finds it on the request and wraps the response body
 * so that the tagged listener sees the download's progress.
 */
public interface RequestTag {
}
