/*
 * Reads and writes a Parcel as a sequence of fields, each framed by a size int followed by an id
 * int. Writers call beginField for each field, which back-fills the previous field's size. Readers
 * call hasField, which hops from header to header using those sizes until the wanted id turns up.
 * nest creates a child stream over the same Parcel and maps, starting at the current position.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import helpers.ComponentHelper;

import t.f_2;

public final class ParcelFieldStream extends ParcelBase {

    public final Parcel parcel;

    /**
     * Parcel position of the next unread field header; each hop adds the field's size, which
     * includes its eight header bytes.
     */
    public int nextRead;

    public final int offset;

    public final int end;

    public final String prefix;

    public int readFieldId;

    public int writeFieldId;

    public final SparseIntArray fieldStarts;

    public ParcelFieldStream(Parcel parcel) {
        // Covers everything from the current position to the end of the data, with an empty
        // prefix.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new f_2(), new f_2(), new f_2());
    }

    public ParcelFieldStream(Parcel parcel, int offset, int end, String prefix, f_2 intStrMap, f_2 strStrMap, f_2 parcelableStrMap) {
        super(intStrMap, strStrMap, parcelableStrMap);
        this.fieldStarts = new SparseIntArray();
        this.readFieldId = -1;
        this.writeFieldId = -1;
        this.parcel = parcel;
        this.offset = offset;
        this.end = end;
        this.nextRead = offset;
        this.prefix = prefix;
    }

    @Override
    public final ParcelFieldStream nest() {
        Parcel parcel = this.parcel;
        int position = parcel.dataPosition();
        int limit = this.nextRead;
        // If no field header has been read yet, the child runs to the parent's end instead.
        if (limit == this.offset) {
            limit = this.end;
        }
        String assembledPrefix = ComponentHelper.appendToString(new StringBuilder(), this.prefix, "  ");
        f_2 parcelableStrMap = this.parcelableStrMap;
        return new ParcelFieldStream(parcel, position, limit, assembledPrefix, this.intStrMap, this.strStrMap, parcelableStrMap);
    }

    @Override
    public final boolean hasField(int i) {
        // Skip forward field by field until the id is found or passed
        while (true) {
            int position = this.nextRead;
            int limit = this.end;
            if (position >= limit) {
                return this.readFieldId == i;
            }
            int fieldId = this.readFieldId;
            if (fieldId == i) {
                return true;
            }
            // Ids are compared as decimal strings, so 10 sorts before 9; while looking for 9, the
            // loop keeps skipping past field 10.
            if (String.valueOf(fieldId).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(position);
            int size = this.parcel.readInt();
            this.readFieldId = this.parcel.readInt();
            this.nextRead += size;
        }
    }

    @Override
    public final void beginField(int i) {
        int previous = this.writeFieldId;
        if (previous >= 0) {
            // Write the size of the previous field back to its header
            int start = this.fieldStarts.get(previous);
            int position = this.parcel.dataPosition();
            this.parcel.setDataPosition(start);
            // The stored size counts from the start of the header, so a field begun at 100 and
            // followed by the next at 124 records 24.
            this.parcel.writeInt(position - start);
            this.parcel.setDataPosition(position);
        }
        this.writeFieldId = i;
        this.fieldStarts.put(i, this.parcel.dataPosition());
        // Zero placeholder for the size, patched when the next field begins.
        this.parcel.writeInt(0);
        this.parcel.writeInt(i);
    }
}
