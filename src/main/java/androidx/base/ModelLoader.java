/*
 * Builds LoadData for a model at a given width and height, and reports which models it handles.
 */
package androidx.base;

public interface ModelLoader<Model, Data> {
    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model);
}
