/*
 * Holds one OkHttpClient for the app's requests, and cancels that client's calls by request tag.
 */
package androidx.base;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    public final OkHttpClient client = new OkHttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /**
     * Cancels the client's queued and running calls that carry the tag.
     */
    public void cancelTag(Object tag) {
        // Queued and running calls go into one list, so a single loop also covers calls that have
        // not started yet.
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            // The tag argument must not be null, because equals is called on it.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
