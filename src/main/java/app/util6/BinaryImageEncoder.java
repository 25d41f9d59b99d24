/*
 * Serializes an image record into an mq.d_2 context as four named fields, baseAddress, size, name
 * and uuid, using one shared instance and keys created once in the static block.
 */
package app.util6;

import java.io.IOException;

import app.util6.f2_2;
import app.util6.o1_2;
import app.util6.p0_2;

public final class BinaryImageEncoder implements mq.c_2 {
    public static final BinaryImageEncoder INSTANCE = new BinaryImageEncoder();
    public static final mq.b_2 baseAddressKey;
    public static final mq.b_2 sizeKey;
    public static final mq.b_2 nameKey;
    public static final mq.b_2 uuidKey;

    static {
        baseAddressKey = mq.b_2.b("baseAddress");
        sizeKey = mq.b_2.b("size");
        nameKey = mq.b_2.b("name");
        uuidKey = mq.b_2.b("uuid");
    }

    @Override // mq.c_2
    public final void encode(Object value, Object encoderContext) throws IOException {
        o1_2 binaryImage = (o1_2) value;
        mq.d_2 context = (mq.d_2) encoderContext;
        p0_2 image = (p0_2) binaryImage;
        context.add(baseAddressKey, image.a);
        context.add(sizeKey, image.b);
        context.add(nameKey, image.c);
        String uuid = image.d;
        // The uuid string is stored as bytes in charset f2_2.a; a null uuid is added as null.
        context.add(uuidKey, uuid != null ? uuid.getBytes(f2_2.a) : null);
    }
}
