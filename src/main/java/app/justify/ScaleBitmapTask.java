/*
 * Passes the source bitmap and its width and height times scale to f_2.W in the background, then
 * shows the returned bitmap as the reader's cover image; holder, scale and source must be set
 * before the task runs.
 */
package app.justify;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bellador.reader.ui.activity.ReaderActivity;
import com.bumptech.glide.f_2;

import reader.ReaderLaunchParams;

public final class ScaleBitmapTask extends AsyncTask {
    public ReaderLaunchParams holder;
    public float scale;
    public Bitmap source;

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        Bitmap bitmap = this.source;
        // Sizes are truncated toward zero, e.g. 301 pixels at scale 0.5 give 150.
        return f_2.W((int) (bitmap.getWidth() * this.scale), (int) (bitmap.getHeight() * this.scale), bitmap);
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        super.onPostExecute(bitmap);
        ReaderLaunchParams readerLaunchParams = this.holder;
        ReaderActivity readerActivity = readerLaunchParams.activity;
        // The cover view takes the returned bitmap's exact size before it is shown.
        readerActivity.binding.contentBinding.coverImage.getLayoutParams().width = bitmap.getWidth();
        readerActivity.binding.contentBinding.coverImage.getLayoutParams().height = bitmap.getHeight();
        readerActivity.binding.contentBinding.coverImage.setImageBitmap(bitmap);
        readerActivity.setSlideSheetVisible(readerLaunchParams.restored);
        // The source is recycled last, after the returned bitmap is set on the view.
        this.source.recycle();
    }
}
