package app.http;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class CodecUtilsTest {

    @Test
    public void intsAndBytesConvertInBothByteOrders() {
        assertArrayEquals(new byte[]{1, 2, 3, 4}, CodecUtils.intToBytes(0x01020304, true));
        assertArrayEquals(new byte[]{4, 3, 2, 1}, CodecUtils.intToBytes(0x01020304, false));
        int negative = 0xF1E2D3C4;
        assertEquals(negative, CodecUtils.bytesToInt(CodecUtils.intToBytes(negative, true), true));
        assertEquals(negative, CodecUtils.bytesToInt(CodecUtils.intToBytes(negative, false), false));
    }

    @Test
    public void hexAndUnicodeEscapes() {
        assertEquals("0fab80", CodecUtils.bytesToHex(new byte[]{0x0f, (byte) 0xab, (byte) 0x80}));
        assertEquals("", CodecUtils.bytesToHex(new byte[0]));

        String escaped = CodecUtils.toUnicodeEscape("A中");
        assertEquals("\\u0041\\u4e2d", escaped);
        assertEquals("A中", CodecUtils.fromUnicodeEscape(escaped));
        assertEquals("\\u0009\\u04e2", CodecUtils.toUnicodeEscape("\t\u04e2"));
        assertEquals("uk", CodecUtils.toUnicodeEscape(""));
        assertEquals("", CodecUtils.fromUnicodeEscape(null));
    }
}
