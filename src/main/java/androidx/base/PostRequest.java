/*
 * Sends the same parameters as a POST form body instead of a query string; execute and the
 * callbacks come unchanged from GetRequest.
 */
package androidx.base;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class PostRequest<T> extends GetRequest {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public Request.Builder build(HttpUrl url) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        // The URL keeps whatever query it already had; only params go into the body.
        return new Request.Builder().url(url).post(form.build());
    }
}
