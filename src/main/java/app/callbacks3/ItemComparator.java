package app.callbacks3;

import com.bellador.app.model.api.response.setting.CountryResponse;

import java.util.Comparator;

/**
 * Orders the countries of the edit-profile screen (kind 13) by their Arabic name, the name the
 * country picker shows; a country without a name comes first.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        String a = ((CountryResponse) first).getArabicName();
        String b = ((CountryResponse) second).getArabicName();
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }
}
