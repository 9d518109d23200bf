/*
 * Writers call startWrite, then one write call per field, then finishWrite with the returned
 * position. Readers call readHeader, read field headers in a loop until the returned end, pass
 * each header to a field reader or skipField, and finish with checkHeaderEnd. Every reader leaves
 * the parcel positioned after the field it read.
 */
package safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * SafeParcel reading and writing. An object is written as an object header (id 20293) followed
 * by its fields; every field starts with a header int whose lower 16 bits hold the field id and
 * whose upper 16 bits hold the field size, or 0xffff when the size follows as a separate int.
 */
public final class AdLog {

    private static final int OBJECT_HEADER = 20293;

    private AdLog() {
    }

    /** Writes the object header with room for its size; returns the position the size counts from. */
    public static int startWrite(Parcel out, int headerId) {
        // 0xffff in the upper bits marks that the size follows as its own int, which the next line
        // reserves as 0.
        out.writeInt(0xffff0000 | headerId);
        out.writeInt(0);
        return out.dataPosition();
    }

    /** Fills in the size of the object or field that started at start. */
    public static void finishWrite(Parcel out, int start) {
        int end = out.dataPosition();
        // The size int sits just before start, so this seeks back 4 bytes, writes the byte count
        // and returns to the end; for start 8 and end 32 it writes 24 at position 4.
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    /** Writes a field header for a field of the given size. */
    public static void writeFieldHeader(Parcel out, int id, int size) {
        // 0xffff in the upper bits is the marker for a separate size, so a size that large needs
        // the long form; for size 8 and id 3 the short header is 0x00080003.
        if (size >= 0xffff) {
            out.writeInt(0xffff0000 | id);
            out.writeInt(size);
        } else {
            out.writeInt((size << 16) | id);
        }
    }

    /** Writes a string field; a null string is left out unless writeNull asks for an empty field. */
    public static void writeString(Parcel out, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                // readString turns a size-0 field like this one back into null.
                writeFieldHeader(out, id, 0);
            }
            return;
        }
        int start = startWrite(out, id);
        out.writeString(value);
        finishWrite(out, start);
    }

    /** Writes a long field. */
    public static void writeLong(Parcel out, int id, long value) {
        writeFieldHeader(out, id, 8);
        out.writeLong(value);
    }

    /** Reads the object header; returns the position where the object's fields end. */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((0xffff & header) != OBJECT_HEADER) {
            throw new BadParcelableException(
                    "Expected object header. Got 0x" + Integer.toHexString(header));
        }
        return start + size;
    }

    /** Throws when the fields read did not end exactly at the object's end. */
    public static void checkHeaderEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    /** The size of the field whose header was just read. */
    public static int readSize(Parcel parcel, int header) {
        // Masking after the shift drops sign extension, so a short size is read as 0 to 0xfffe.
        return (header & 0xffff0000) != 0xffff0000 ? (header >> 16) & 0xffff : parcel.readInt();
    }

    /** Moves past a field this reader does not know. */
    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Seeking to start plus size skips any padding left after the string, so the next field
        // header is read from the right place.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // The size is read only to move past an extended header, because the value itself has a
        // fixed width.
        readSize(parcel, header);
        return parcel.readInt() != 0;
    }

    public static long readLong(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readLong();
    }
}
