/*
 * Gson TypeToken capturing HashMap<String, Object> so generic type survives erasure.
 */
package com.bellador.app.view_model.extension;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class ExtKt$toHashMap$type$1 extends TypeToken<HashMap<String, Object>> {
}
