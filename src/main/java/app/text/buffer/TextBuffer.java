/*
 * Editable character buffer with a cursor moving between limitBackward and limit, plus a slice
 * marked by sBra and sKet. Matching methods test text at the cursor against literals, bit-set
 * groupings or sorted tables of ConsumptionTracker entries and move the cursor on success. Editing
 * methods replace a range and shift limit and cursor by the length change; replaceSlice also
 * shifts the slice bounds.
 */
package app.text.buffer;

import app.session.ConsumptionTracker;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class TextBuffer implements Serializable
{
    public StringBuilder current;

    public int cursor;

    public int limit;

    public int limitBackward;

    public int sBra;

    public int sKet;

    public final void copyTextUpToLimit(StringBuilder builder) {
        builder.replace(0, builder.length(), this.current.substring(0, this.limit));
    }

    /**
     * Advances the cursor past s_size only on a full match; a mismatch or too little room before
     * limit leaves the cursor unchanged.
     */
    public final boolean consumeLiteral(CharSequence s_size) {
        if (this.limit - this.cursor < s_size.length())
            return false;

        int i = 0;
        while (true) {
            if (i == s_size.length())
                break;

            if (this.current.charAt(this.cursor + i) != s_size.charAt(i))
                return false;

            i++;
        }

        this.cursor += s_size.length();
        return true;
    }

    /**
     * Binary search over v, which must be sorted by target, remembering the common prefix length
     * with each bound so comparisons resume from their minimum. It then follows head links to
     * shorter entries until one is fully matched and its optional check passes, returning that
     * entry's size, or 0 when none does.
     */
    public final int findAmongForward(ConsumptionTracker[] v) {
        int i = 0;
        int j = v.length;
        int c = this.cursor;
        int l = this.limit;

        int common_i = 0;
        int common_j = 0;
        boolean first_key_inspected = false;

        while (true) {
            int k = i + (j - i >> 1);
            int diff = 0;
            int common = Math.min(common_i, common_j);

            int w_size = ((char[]) v[k].target).length;
            while (common < w_size) {
                // Reaching limit means the text is shorter than the key, so it sorts before it.
                if (c + common == l) {
                    diff = -1;
                    break;
                }
                diff = this.current.charAt(c + common) - ((char[]) v[k].target)[common];
                if (diff != 0)
                    break;

                common++;
            }

            if (diff < 0) {
                j = k;
                common_j = common;

            } else {
                i = k;
                common_i = common;
            }

            // i still being 0 does not prove entry 0 was compared, so one extra pass probes k = 0;
            // with three entries and a smaller first probe at 1, j becomes 1 and the next pass
            // tests entry 0.
            if (j - i <= 1) {
                if (i > 0)
                    break;

                if (j == i)
                    break;

                if (first_key_inspected)
                    break;

                first_key_inspected = true;
            }
        }

        boolean pass;
        do {
            ConsumptionTracker w = v[i];
            if (common_i >= ((char[]) w.target).length) {
                this.cursor = c + ((char[]) w.target).length;
                if (w.storage == null)
                    return w.size;

                pass = false;
                try {
                    // The check method is called with no arguments and passes only if its result
                    // prints as true; reflection failures count as not passing.
                    pass = ((Method) w.storage).invoke(this).toString().equals("true");

                } catch (InvocationTargetException invocationtargetexception) {

                } catch (IllegalAccessException illegalaccessexception) {
                }

                this.cursor = c + ((char[]) w.target).length;
                if (pass)
                    return w.size;
            }

            // A failed check leaves the cursor after that entry; a negative head ends the search.
            i = w.head;
        } while (i >= 0);

        return 0;
    }

    /**
     * Mirror of findAmongForward comparing keys from their last character against text before the
     * cursor, stopping at limitBackward and moving the cursor back by the matched length.
     */
    public final int findAmongBackward(ConsumptionTracker[] v) {
        int i = 0;
        int j = v.length;
        int c = this.cursor;
        int lb = this.limitBackward;

        int common_i = 0;
        int common_j = 0;
        boolean first_key_inspected = false;

        while (true) {
            int k = i + (j - i >> 1);
            int diff = 0;
            int common = Math.min(common_i, common_j);

            int w_size = ((char[]) v[k].target).length;
            while (true) {
                if (common >= w_size)
                    break;
                if (c - common == lb) {
                    diff = -1;
                    break;
                }
                diff = this.current.charAt(c - 1 - common) - ((char[]) v[k].target)[w_size - 1 - common];
                if (diff != 0)
                    break;

                common++;
            }

            if (diff < 0) {
                j = k;
                common_j = common;

            } else {
                i = k;
                common_i = common;
            }

            if (j - i <= 1) {
                if (i > 0)
                    break;

                if (j == i)
                    break;

                if (first_key_inspected)
                    break;

                first_key_inspected = true;
            }
        }

        boolean pass;
        do {
            ConsumptionTracker w = v[i];
            if (common_i >= ((char[]) w.target).length) {
                this.cursor = c - ((char[]) w.target).length;
                if (w.storage == null)
                    return w.size;

                pass = false;
                try {
                    pass = ((Method) w.storage).invoke(this).toString().equals("true");

                } catch (InvocationTargetException invocationtargetexception) {

                } catch (IllegalAccessException illegalaccessexception) {
                }

                this.cursor = c - ((char[]) w.target).length;
                if (pass)
                    return w.size;
            }

            i = w.head;
        } while (i >= 0);

        return 0;
    }

    public final boolean consumeFromGrouping(char[] s, int max_level_char) {
        if (this.cursor >= this.limit)
            return false;

        char ch = this.current.charAt(this.cursor);
        // Characters are taken relative to 1575 and s is a bit set with eight characters per
        // element: offset 10 tests bit 2 of s[1].
        if (ch > max_level_char || ch < 1575)
            return false;

        ch -= 1575;
        if ((s[ch >> 3] & (1 << (ch & 7))) == 0)
            return false;

        this.cursor++;
        return true;
    }

    /**
     * Slice bounds at or after c shift by the length change so the slice keeps marking the same
     * text.
     */
    public final void replaceSlice(int c, int l, String s) {
        int delta = replaceRangeRaw(c, l, s);
        if (c <= this.sBra)
            this.sBra += delta;

        if (c <= this.sKet)
            this.sKet += delta;
    }

    /**
     * Returns the length change: replacing the 3 characters from c=2 to l=5 with "ab" gives -1. A
     * cursor at or after l shifts by it; one strictly inside the range moves to c.
     */
    public final int replaceRangeRaw(int c, int l, String s) {
        int delta = s.length() - (l - c);
        this.current.replace(c, l, s);
        this.limit += delta;
        if (this.cursor >= l)
            this.cursor += delta;
        else if (this.cursor > c)
            this.cursor = c;
        return delta;
    }

    /**
     * Only prints a message; the calling edit or copy still goes ahead.
     */
    public final void checkSliceBounds() {
        if (this.sBra < 0
                || this.sBra > this.sKet
                || this.sKet > this.limit
                || this.limit > this.current.length()) {
            System.err.println("faulty slice operation");
        }
    }

    public final void deleteSlice() {
        replaceSliceWith("");
    }

    /**
     * Unlike replaceSlice, sBra and sKet are not shifted here.
     */
    public final void replaceSliceWith(String s) {
        checkSliceBounds();
        replaceRangeRaw(sBra, sKet, s);
    }

    public final void copySliceTo(StringBuilder s) {
        checkSliceBounds();
        s.replace(0, s.length(), this.current.substring(this.sBra, this.sKet));
    }
}
