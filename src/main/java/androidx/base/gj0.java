package androidx.base;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class gj0 {
    private static final gj0 INSTANCE = new gj0();
    public final OkHttpClient client = new OkHttpClient();

    public static gj0 oOo0oOo0Oo0oO0Oo() {
        return INSTANCE;
    }

    /**
     * Cancels the client's queued and running calls that carry the tag.
     */
    public void oOoOoO0oOoO0OoOo(Object tag) {
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
