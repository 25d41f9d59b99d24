// Stand-in for Instabug's report attachment model (Instabug is not served); only its type is used.
package com.instabug.library.model;

public class Attachment {
}
