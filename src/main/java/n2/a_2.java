// Stand-in: data binding's DataBinderMapper under its minified name (databinding-runtime is not served).
// a() = collectDependencies, b = getDataBinder(View, int), c = getDataBinder(View[], int), d = getLayoutId.
package n2;

import android.view.View;

import androidx.databinding.DataBinderMapper;

import java.util.List;

public abstract class a_2 extends DataBinderMapper {
    public abstract List a();

    public abstract e_2 b(View view, int layoutId);

    public abstract e_2 c(View[] views, int layoutId);

    public abstract int d(String tag);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return a();
    }

    @Override
    public e_2 getDataBinder(View view, int layoutId) {
        return b(view, layoutId);
    }

    @Override
    public e_2 getDataBinder(View[] views, int layoutId) {
        return c(views, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return d(tag);
    }
}
