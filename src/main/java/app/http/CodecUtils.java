package app.http;

import android.annotation.SuppressLint;

@SuppressLint("UseValueOf")
public class CodecUtils {

    /**
     * @param bytes    源字节
     * @param highFlag true为高字节在前，反之则低字节在前
     */
    public static int bytesToInt(byte[] bytes, boolean highFlag) {
        int num = 0;
        int temp;
        // Reads only bytes[0] to bytes[3], so an array shorter than four throws. For
        // {0x01,0x02,0x03,0x04}, highFlag true gives 0x01020304 and false gives 0x04030201.
        for (int i = 0; i < 4; i++) {
            if (highFlag) {
                temp = (bytes[i] & 0xff) << ((3 - i) * 8);
            } else {
                temp = (bytes[i] & 0xff) << (i * 8);
            }
            num += temp;
        }
        return num;
    }

    /**
     * 转换字符串为Unicode编码内容的字符
     */
    public static String toUnicodeEscape(String st) {
        String result = null;
        if (!StringUtils.isEmpty(st)) {
            StringBuffer sbstr = new StringBuffer();
            char ch[] = st.toCharArray();
            for (int i = 0; i < ch.length; i++) {
                String tmpch = Integer.toHexString(ch[i]);
                while (tmpch.length() < 4) {
                    tmpch = "0" + tmpch;
                }
                sbstr.append("\\u" + tmpch);
            }
            result = sbstr.toString();
        }
        // Empty input returns "uk" instead of an empty string.
        if (StringUtils.isEmpty(result)) result = "uk";
        return result;
    }


    /**
     * convert an array of byte to a string of hex data
     *
     * @param b byte array
     * @return string
     */
    public static String bytesToHex(byte[] b) {
        if (b == null || b.length <= 0) return "";
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; i++)
            buffer.append(Integer.toHexString(0xFFFFFF00 | b[i] & 0xFF).substring(6));
        return buffer.toString();
    }

    /**
     * return an array of bytes representation of an given int
     *
     * @param i    int
     * @param flag true for bigEndian, false for littleEndian
     * @return byte array
     */
    public static byte[] intToBytes(int i, boolean flag) {
        byte abyte[] = new byte[4];
        if (flag) {
            // With flag true, 0x01020304 becomes {0x01,0x02,0x03,0x04}, most significant byte
            // first. The else branch stores the bytes reversed.
            abyte[3] = (byte) (0xff & i);
            abyte[2] = (byte) ((0xff00 & i) >> 8);
            abyte[1] = (byte) ((0xff0000 & i) >> 16);
            abyte[0] = (byte) ((0xff000000 & i) >>> 24);
        } else {
            abyte[0] = (byte) (0xff & i);
            abyte[1] = (byte) ((0xff00 & i) >> 8);
            abyte[2] = (byte) ((0xff0000 & i) >> 16);
            abyte[3] = (byte) ((0xff000000 & i) >>> 24);
        }
        return abyte;
    }

    /**
     * 转换Unicode编码内容的字符串为字符串
     */
    public static String fromUnicodeEscape(String s) {
        String result = "";
        if (!StringUtils.isEmpty(s)) {
            StringBuffer sb = new StringBuffer();
            int i = 0;
            int start = 0;
            while (i > -1) {
                start = i + 2;
                i = s.indexOf("\\u", i + 2);
                String tmpch;
                if (i == -1) {
                    tmpch = s.substring(start, s.length());
                } else {
                    tmpch = s.substring(start, i);
                }
                // Any chunk that is not hex, including text before the first marker, makes
                // parseInt throw NumberFormatException.
                int tmpchi = Integer.parseInt(tmpch, 16);
                sb.append(new Character((char) tmpchi).toString());
            }
            result = sb.toString();
        }
        return result;
    }

}
