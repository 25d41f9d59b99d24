// Stand-in: data binding's DataBindingUtil under its minified name (databinding-runtime is not served).
// a = the app's mapper, a(view) = bind, c = inflate, d = setContentView.
package n2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

public class b_2 {
    public static final DataBinderMapperImpl a = DataBindingUtil.mapper;

    public static e_2 a(View view) {
        return DataBindingUtil.bind(view);
    }

    public static e_2 c(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    public static e_2 d(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
