/*
 * Turns a URL model into load data that pairs the model with an HttpFetcher using the TIMEOUT
 * option. When a model cache is present, the model is first looked up there. On a hit the cached
 * instance is used; on a miss the given model is stored. The Factory creates one cache and passes
 * it to every loader it builds, so those loaders share cached models.
 */
package androidx.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public class HttpUrlLoader implements ModelLoader {
    /**
     * Defaults to 2500 when the caller's options leave it unset; each fetcher receives the
     * resolved value.
     */
    public static final Option<Integer> TIMEOUT =
        Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    @Nullable
    public final ModelCache<UrlModel, UrlModel> modelCache;

    public HttpUrlLoader(@Nullable final ModelCache<UrlModel, UrlModel> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData buildLoadData(@NonNull final Object model, final int width, final int height, @NonNull final Options options) {
        // Any other model type fails here with ClassCastException, even though handles() accepts
        // everything.
        UrlModel urlModel = (UrlModel) model;
        if (this.modelCache != null) {
            final ModelCache.Key key = ModelCache.Key.of(urlModel, 0, 0);
            final UrlModel cachedModel = this.modelCache.cache.get(key);
            // Return the lookup key to the shared pool.
            synchronized (ModelCache.Key.KEY_POOL) {
                ModelCache.Key.KEY_POOL.offer(key);
            }
            // The lookup key has already gone back to the pool, so a fresh key is taken for
            // storing.
            if (cachedModel == null) {
                final ModelCache.Key newKey = ModelCache.Key.of(urlModel, 0, 0);
                this.modelCache.cache.put(newKey, urlModel);
            }
            else {
                // Later equal requests reuse the first stored instance.
                urlModel = cachedModel;
            }
        }
        return new LoadData<InputStream>(urlModel, new HttpFetcher(urlModel, options.get(TIMEOUT)));
    }

    @Override
    public boolean handles(@NonNull final Object model) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<UrlModel, InputStream>
    {
        public final ModelCache<UrlModel, UrlModel> modelCache;
        
        public Factory() {
            // Capacity argument 500 applies to the one cache shared by all loaders this factory
            // builds.
            this.modelCache = new ModelCache<UrlModel, UrlModel>(500L);
        }
        
        @Override
        @NonNull
        public ModelLoader<UrlModel, InputStream> build(final MultiFactory multiFactory) {
            return new HttpUrlLoader(this.modelCache);
        }
    }
}
