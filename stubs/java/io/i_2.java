// Stand-in for a crypto library's AES-EAX key under its minified name (not served).
package io;

public final class i_2 {
}
