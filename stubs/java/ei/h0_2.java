// Stand-in for Glide's package-private SourceGenerator under its minified name (not reachable from
// outside the library): g = the load in progress, h = the original key, f = data waiting for the
// cache, b.p = the disk cache strategy, c = the callback the fetched data goes to.
package ei;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

public class h0_2 {
    public ModelLoader.LoadData g;
    public Key h;
    public Object f;
    public Helper b = new Helper();
    public Callback c;

    public static final class Helper {
        public DiskCacheStrategy p = DiskCacheStrategy.AUTOMATIC;
    }

    public interface Callback {
        void a(Key key, Exception error, DataFetcher fetcher, DataSource dataSource);

        void b(Key key, Object data, DataFetcher fetcher, DataSource dataSource, Key originalKey);

        void d();
    }
}
