/*
 * Wraps a URL string and is equal and hashed by that string, so two instances for one URL match as
 * map keys.
 */
package androidx.base;

public class UrlModel {
    public final String url;

    public UrlModel(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UrlModel && url.equals(((UrlModel) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}
