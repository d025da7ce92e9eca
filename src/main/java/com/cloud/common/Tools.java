/*
 * Static helpers used during SDK startup: reading an asset file as text, looking up a string
 * resource by name at runtime, and hashing a string to a lowercase hex MD5 digest.
 */
package com.cloud.common;

import android.content.Context;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Tools {
    public static String getFromAssets(Context context, String fileName) {
        InputStream in = null;
        String result = null;
        try {
            in = context.getResources().getAssets().open(fileName);
            // The whole asset is read in one call into a buffer sized by available(); an
            // IOException from open or read leaves result null.
            int length = in.available();

            byte[] buffer = new byte[length];

            in.read(buffer);
            // Decoded with the platform default charset.
            result = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    @Nullable
    public static String md5(String str) {
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        if (null != messageDigest) {
            try {
                // Hashes the UTF-8 bytes; each of the 16 digest bytes becomes two hex digits,
                // giving 32 characters.
                byte[] resBytes = messageDigest.digest(str.getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder(40);
                for (byte b : resBytes) {
                    int d = b & 0xff;
                    // A value below 16 has a zero high nibble and toHexString gives one digit, so
                    // a 0 is prepended: 0x0a becomes "0a", while 0xff stays "ff".
                    if ((d >> 4) == 0) {
                        sb.append('0');
                        sb.append(Integer.toHexString(d));
                    } else {
                        sb.append(Integer.toHexString(d));
                    }
                }

                return sb.toString();
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }

        return null;
    }

    public static String getAppString(Context ctx,String name){
        // An unknown name gives identifier 0, which getString rejects with
        // Resources.NotFoundException.
        int resId  = ctx.getResources().getIdentifier(name, "string", ctx.getPackageName());
        return ctx.getResources().getString(resId);
    }
}
