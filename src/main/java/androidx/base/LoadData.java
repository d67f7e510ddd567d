package androidx.base;

/**
 * The source key (the model) and the fetcher of its data.
 */
public class LoadData<Data> {
    public final Object sourceKey;
    public final HttpFetcher fetcher;

    public LoadData(Object sourceKey, HttpFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
