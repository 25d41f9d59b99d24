// Stand-in for a polynomial over a_2's field under its minified name (a library internal not
// served under this name): a = the field, b = coefficients from the highest degree down, with
// leading zeros removed; b() = degree, a(other) = sum (equal to difference in this field).
package ps;

public final class b_2 {
    public final a_2 a;
    public final int[] b;

    public b_2(a_2 field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.a = field;
        int length = coefficients.length;
        int first = 0;
        while (length > 1 && first < length - 1 && coefficients[first] == 0) {
            first++;
        }
        if (first == 0) {
            this.b = coefficients;
        } else {
            this.b = new int[length - first];
            System.arraycopy(coefficients, first, this.b, 0, this.b.length);
        }
    }

    public int b() {
        return b.length - 1;
    }

    public b_2 a(b_2 other) {
        if (!a.equals(other.a)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (b[0] == 0) {
            return other;
        }
        if (other.b[0] == 0) {
            return this;
        }
        int[] smaller = b;
        int[] larger = other.b;
        if (smaller.length > larger.length) {
            int[] swap = smaller;
            smaller = larger;
            larger = swap;
        }
        int[] sum = new int[larger.length];
        int offset = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, offset);
        for (int i = offset; i < larger.length; i++) {
            sum[i] = smaller[i - offset] ^ larger[i];
        }
        return new b_2(a, sum);
    }
}
