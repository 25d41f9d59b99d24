package sy;

import java.util.ArrayList;

/** The items collected while a source is read. */
public final class AldaRelRequest extends ArrayList<Object> {
}
