package app.collections;

import shared.StdlibBase;

import source.Intrinsics;

public class ArrayCopyKt extends StdlibBase {

    // Bits 2, 4 and 8 of the mask replace the offset, start and end index with their defaults.
    public static Object[] copyInto(Object[] src, Object[] dest, int i, int startIndex, int endIndex, int i2) {
        if ((i2 & 2) != 0) {
            i = 0;
        }
        if ((i2 & 4) != 0) {
            startIndex = 0;
        }
        int end = (i2 & 8) != 0 ? src.length : endIndex;
        Intrinsics.checkNotNullParameter(src, "<this>");
        // Copies end minus startIndex elements. With all three defaults, a 5-element source fills
        // dest[0] to dest[4].
        System.arraycopy(src, startIndex, dest, i, end - startIndex);
        return dest;
    }
}
