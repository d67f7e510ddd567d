/*
 * Opens a blocking HttpURLConnection to the model's URL, using one timeout for both connecting and
 * reading, and returns the body stream only for a 2xx answer.
 */
package androidx.base;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpFetcher {
    public final UrlModel url;
    public final int timeoutMs;

    public HttpFetcher(UrlModel url, int timeoutMs) {
        this.url = url;
        this.timeoutMs = timeoutMs;
    }

    public InputStream loadData() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url.url).openConnection();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        // getResponseCode sends the request and blocks until the status arrives, so loadData must
        // run off the main thread.
        int code = connection.getResponseCode();
        // Any other status, for example 404, becomes an IOException naming the code and URL;
        // PartsTest expects this for an unknown path.
        if (code / 100 != 2) {
            throw new IOException("HTTP " + code + " for " + url.url);
        }
        return connection.getInputStream();
    }
}
