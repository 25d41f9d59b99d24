/*
 * Builds, once at class initialisation, a fixed int table indexed by position in the array
 * returned by FragmentTransactions.allModes(29). Each of indices 0 to 28 receives a distinct value
 * from 1 to 29, so nothing is computed later and readers only index into ordinalMap.
 */
package app.deeplink;

import app.callbacks3.FragmentTransactions;

public abstract class EnumIndexMap {
    /**
     * Example lookups: ordinalMap[19] is 1, ordinalMap[0] is 2 and ordinalMap[24] is 29. If
     * allModes returns more than 29 entries, the extra slots keep the default 0.
     */
    public static final int[] ordinalMap;

    static {
        // The array must hold at least 29 entries because index 28 is written; a shorter one
        // throws ArrayIndexOutOfBoundsException during class initialisation, which the
        // NoSuchFieldError handlers do not catch.
        int[] iArr = new int[FragmentTransactions.allModes(29).length];
        ordinalMap = iArr;
        try {
            // Each store has its own try, so a NoSuchFieldError in one still lets the remaining
            // stores run.
            iArr[19] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[0] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[26] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[7] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr[20] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr[21] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            iArr[1] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            iArr[3] = 9;
        } catch (NoSuchFieldError e9) {
        }
        try {
            iArr[4] = 10;
        } catch (NoSuchFieldError e10) {
        }
        try {
            iArr[27] = 11;
        } catch (NoSuchFieldError e11) {
        }
        try {
            iArr[8] = 12;
        } catch (NoSuchFieldError e12) {
        }
        try {
            iArr[5] = 13;
        } catch (NoSuchFieldError e13) {
        }
        try {
            iArr[6] = 14;
        } catch (NoSuchFieldError e14) {
        }
        try {
            iArr[9] = 15;
        } catch (NoSuchFieldError e15) {
        }
        try {
            iArr[10] = 16;
        } catch (NoSuchFieldError e16) {
        }
        try {
            iArr[11] = 17;
        } catch (NoSuchFieldError e17) {
        }
        try {
            iArr[12] = 18;
        } catch (NoSuchFieldError e18) {
        }
        try {
            iArr[13] = 19;
        } catch (NoSuchFieldError e19) {
        }
        try {
            iArr[15] = 20;
        } catch (NoSuchFieldError e20) {
        }
        try {
            iArr[14] = 21;
        } catch (NoSuchFieldError e21) {
        }
        try {
            iArr[16] = 22;
        } catch (NoSuchFieldError e22) {
        }
        try {
            iArr[17] = 23;
        } catch (NoSuchFieldError e23) {
        }
        try {
            iArr[18] = 24;
        } catch (NoSuchFieldError e24) {
        }
        try {
            iArr[25] = 25;
        } catch (NoSuchFieldError e25) {
        }
        try {
            iArr[23] = 26;
        } catch (NoSuchFieldError e26) {
        }
        try {
            iArr[28] = 27;
        } catch (NoSuchFieldError e27) {
        }
        try {
            iArr[22] = 28;
        } catch (NoSuchFieldError e28) {
        }
        try {
            iArr[24] = 29;
        } catch (NoSuchFieldError e29) {
        }
    }
}
