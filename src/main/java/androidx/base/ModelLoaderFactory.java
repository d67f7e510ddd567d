/*
 * Creates a ModelLoader; build receives a MultiFactory.
 */
package androidx.base;

public interface ModelLoaderFactory<Model, Data> {
    ModelLoader<Model, Data> build(MultiFactory multiFactory);
}
