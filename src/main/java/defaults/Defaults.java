/*
 * Shared empty list of allowed screens; the field is not final, so it can be reassigned.
 */
package defaults;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.bellador.app.model.api.response.GlobalAllowedScreen;

public abstract class Defaults {
    public static List<GlobalAllowedScreen> emptyList = CollectionsKt.emptyList();
}
