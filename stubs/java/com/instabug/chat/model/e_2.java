// Stand-in for Instabug's chat message model (Instabug is not served); only its type is used.
package com.instabug.chat.model;

public class e_2 {
}
