// Stand-in for Firebase Storage's download links: lets Glide open a download URL of the local
// storage (http://storage.localhost/<path>) from the stored file, as it would fetch it over the
// network. Registered in the manifest as a Glide module.
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.File;
import java.io.InputStream;

public final class LocalStorageGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.prepend(GlideUrl.class, InputStream.class, new Factory());
    }

    /** A download URL of the local storage, loaded as its stored file. */
    static final class Loader implements ModelLoader<GlideUrl, InputStream> {
        private final ModelLoader<File, InputStream> files;

        Loader(ModelLoader<File, InputStream> files) {
            this.files = files;
        }

        @Override
        public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
            File file = CloudStorage.getInstance().getReferenceFromUrl(url.toStringUrl()).file();
            return files.buildLoadData(file, width, height, options);
        }

        @Override
        public boolean handles(GlideUrl url) {
            return url.toStringUrl().startsWith(CloudStorage.URL_BASE);
        }
    }

    static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
            return new Loader(factory.build(File.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
