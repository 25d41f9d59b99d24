package uy;

/** retrofit2.Call under another name (see h_2.of). */
public interface Call<T> extends retrofit2.Call<T> {
}
