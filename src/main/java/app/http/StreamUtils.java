package app.http;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // nothing left to do with a stream that will not close
        }
    }
}
