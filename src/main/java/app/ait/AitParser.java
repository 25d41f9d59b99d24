/*
 * Decodes a metadata buffer into an ExecutorRegistry in one of two ways, chosen by kindOfParser.
 * Kind 0 walks a bit-packed section with BitReader: it checks a leading byte, reads the section
 * length and skips a common block. Then, for each application entry, it collects a base string and
 * an extension string from the entry's descriptors and emits an AitDescriptor with the control
 * code and the joined string. Any other kind reads two null-terminated strings, two longs and the
 * remaining bytes with ByteReader and wraps them in one EventEntry. Fields are found only by fixed
 * bit offsets, so every skip must match the layout exactly.
 */
package app.ait;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

import app.dispatch4.BitReader;
import app.dispatch4.ByteReader;

import decoder.AdjustManager;

import input.MetadataBuffer;

import media.ExecutorRegistry;
import media.MetadataEntry;

import message.EventEntry;

import text.CharsetConstants;

public final class AitParser extends AdjustManager {

    public final int kindOfParser;

    public AitParser(int kindOfParser) {
        this.kindOfParser = kindOfParser;
    }

    @Override
    public final ExecutorRegistry decode(MetadataBuffer inputEvent, ByteBuffer byteBuffer) {
        switch(kindOfParser) {
            case 0: {
                ExecutorRegistry metadata = null;
                // Any first byte other than 116 makes the method return null without reading
                // further.
                if (byteBuffer.get() == 116) {
                    byte[] array = byteBuffer.array();
                    int limit = byteBuffer.limit();
                    BitReader bits = new BitReader(array, limit);
                    bits.skipBits(12);
                    int sectionLength = bits.readBits(12);
                    int sectionStart = bits.getBytePosition();
                    // The loop stops 4 bytes short of the section end: with sectionLength 100 read
                    // at sectionStart 3, entries are parsed while the byte position is below 99.
                    int sectionEnd = (sectionLength + sectionStart) - 4;
                    bits.skipBits(44);
                    int commonLength = bits.readBits(12);
                    bits.skipBytes(commonLength);
                    // The application loop below is bounded by sectionEnd, so the 16 bits before
                    // it are skipped.
                    bits.skipBits(16);
                    ArrayList arrayList = new ArrayList();
                    while (bits.getBytePosition() < sectionEnd) {
                        // Each entry has 48 skipped bits, an 8-bit control code, 4 skipped bits
                        // and a 12-bit byte length for its descriptor loop.
                        bits.skipBits(48);
                        int controlCode = bits.readBits(8);
                        bits.skipBits(4);
                        int loopLength = bits.readBits(12);
                        int loopEnd = bits.getBytePosition() + loopLength;
                        String urlBase = null;
                        String urlExtension = null;
                        while (bits.getBytePosition() < loopEnd) {
                            int tag = bits.readBits(8);
                            int length = bits.readBits(8);
                            int descriptorEnd = bits.getBytePosition() + length;
                            if (tag == 2) {
                                int protocolId = bits.readBits(16);
                                bits.skipBits(8);
                                if (protocolId == 3) {
                                    // Only protocol id 3 is read; when its body holds several
                                    // entries, urlBase keeps the last one, and each entry's
                                    // extension list is skipped using its length prefixes.
                                    while (bits.getBytePosition() < descriptorEnd) {
                                        int baseLength = bits.readBits(8);
                                        Charset charset = CharsetConstants.defaultCharset;
                                        byte[] baseBytes = new byte[baseLength];
                                        bits.readBytes(baseBytes, baseLength);
                                        urlBase = new String(baseBytes, charset);
                                        int extensionCount = bits.readBits(8);
                                        for (int i = 0; i < extensionCount; i++) {
                                            bits.skipBytes(bits.readBits(8));
                                        }
                                    }
                                }
                            } else if (tag == 21) {
                                Charset charset = CharsetConstants.defaultCharset;
                                byte[] extensionBytes = new byte[length];
                                bits.readBytes(extensionBytes, length);
                                urlExtension = new String(extensionBytes, charset);
                            }
                            // Jumping to descriptorEnd (bytes times 8 gives the bit position)
                            // skips unknown tags and any unread bytes, so a partly read descriptor
                            // cannot shift where the next tag is read.
                            bits.setPosition(descriptorEnd * 8);
                        }
                        bits.setPosition(loopEnd * 8);
                        // Entries lacking either string are dropped; if none are kept the method
                        // returns null rather than an empty registry.
                        if (urlBase != null && urlExtension != null) {
                            arrayList.add(new AitDescriptor(controlCode, urlBase.concat(urlExtension)));
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        metadata = new ExecutorRegistry(arrayList);
                    }
                    return metadata;
                }
                return null;
            }
            default: {
                ByteReader parsableByteArray = new ByteReader(byteBuffer.array(), byteBuffer.limit());
                String scheme = parsableByteArray.readNullTerminatedString();
                // getClass() throws if readNullTerminatedString returned null, so it works as a
                // non-null check.
                scheme.getClass();
                String value = parsableByteArray.readNullTerminatedString();
                value.getClass();
                long duration = parsableByteArray.readLong();
                long id = parsableByteArray.readLong();
                // Everything after the two longs, from the current position up to the limit, is
                // copied as the payload.
                byte[] payload = Arrays.copyOfRange(parsableByteArray.data, parsableByteArray.position, parsableByteArray.limit);
                return new ExecutorRegistry(new MetadataEntry[] {new EventEntry(scheme, value, duration, id, payload)});
            }
        }
    }
}
