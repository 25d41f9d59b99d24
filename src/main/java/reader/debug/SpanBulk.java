/*
 * Groups spans by one integer type code and keeps a readable label for that code, computed once in
 * the constructor.
 */
package reader.debug;

public final class SpanBulk {

    public final String label;
    public final int type;

    /**
     * The label is computed before type is assigned, so an unknown code throws
     * IllegalStateException and no SpanBulk is created; new SpanBulk(100) gets the label Heading
     * 1.
     */
    public SpanBulk(int type) {
        label = typeLabel(type);
        this.type = type;
    }

    /**
     * Maps a type code to its display name. -1 means all types; 0 to 2 and 116 are font styles; 10
     * to 12 are alignments; 100 to 105 are heading levels one to six; 106 to 115 and 120 are other
     * span kinds.
     */
    public static String typeLabel(final int type) {
        String label;
        switch (type) {
            case -1:
                label = "All";
                break;
            case 0:
                label = "Bold";
                break;
            case 1:
                label = "Italic";
                break;
            case 2:
                label = "Underline";
                break;
            case 10:
                label = "Aligned right";
                break;
            case 11:
                label = "Aligned left";
                break;
            case 12:
                label = "Aligned Center";
                break;
            case 100:
                label = "Heading 1";
                break;
            case 101:
                label = "Heading 2";
                break;
            case 102:
                label = "Heading 3";
                break;
            case 103:
                label = "Heading 4";
                break;
            case 104:
                label = "Heading 5";
                break;
            case 105:
                label = "Heading 6";
                break;
            case 106:
                label = "Strike Through";
                break;
            case 107:
                label = "Sub script";
                break;
            case 108:
                label = "Super script";
                break;
            case 109:
                label = "Image";
                break;
            case 110:
                label = "Hyper Link";
                break;
            case 111:
                label = "Footnote or back note";
                break;
            case 112:
                label = "Fixed font";
                break;
            case 113:
                label = "Colored";
                break;
            case 114:
                label = "First line indent";
                break;
            case 115:
                label = "Full line indent";
                break;
            case 116:
                label = "Bold Italic";
                break;
            case 120:
                label = "Custom text size";
                break;
            // Codes outside the listed set, such as 3, 13 or 117, are rejected with the code in
            // the message.
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
        return label;
    }
}
