/*
 * Collects string parameters in insertion order, turns them into an OkHttp request through build,
 * and sends it on the shared HttpClient. execute checks the URL first, enqueues the call, and
 * posts every outcome to a Callback on the main looper, so callback code may touch views.
 * Subclasses replace only build to place the parameters elsewhere, as PostRequest does with a form
 * body.
 */
package androidx.base;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A GET request; the answer reaches the callback on the main thread.
 */
public class GetRequest {
    public interface Callback {
        void onSuccess(String body);

        void onError(String message);
    }

    public final String url;
    /**
     * LinkedHashMap keeps the order of params calls, so query parameters appear in that order; a
     * repeated key keeps its first position but takes the last value.
     */
    public final Map<String, String> params = new LinkedHashMap<>();

    public GetRequest(String url) {
        this.url = url;
    }

    /**
     * A key holds one value, so the replace flags change nothing.
     */
    public GetRequest params(String key, Object value, boolean... replace) {
        // String.valueOf turns a null value into the text "null", so it is sent rather than left
        // out.
        params.put(key, String.valueOf(value));
        return this;
    }

    public Request.Builder build(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(builder.build());
    }

    /**
     * Sends the request without blocking; a URL that can't be requested is a failure like any other.
     */
    public void execute(Callback callback) {
        // Every callback below goes through this handler, the invalid-URL case included, so
        // onError never runs synchronously inside execute.
        Handler main = new Handler(Looper.getMainLooper());
        // HttpUrl.parse returns null for text it can't parse, such as one with no http or https
        // scheme; a null url skips parsing and takes the same error path.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            main.post(() -> callback.onError("地址无效: " + url));
            return;
        }
        HttpClient.getInstance().client.newCall(build(httpUrl).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response answer = response) {
                    // The body is read on OkHttp's worker thread while the response is still open,
                    // because try-with-resources closes it before the posted code runs.
                    String body = answer.body().string();
                    int code = answer.code();
                    main.post(() -> {
                        // Only 200 to 299 count as success: for example 204 reaches onSuccess with
                        // its body, while 404 reaches onError as "HTTP 404" and the body is
                        // dropped.
                        if (code / 100 == 2) {
                            callback.onSuccess(body);
                        } else {
                            callback.onError("HTTP " + code);
                        }
                    });
                }
            }
        });
    }
}
