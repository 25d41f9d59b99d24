/*
 * Shows categories in a RecyclerView, one row per map entry, and opens a search screen for the
 * tapped category. Each row is inflated from the category cell layout, and the app fonts are
 * applied to it. Each holder keeps the category map it last showed. On click, the holder turns
 * that map into an Intent whose searchParams bundle carries the id, the electronic and free flags
 * and the sort order.
 */
package com.bellador.app.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellador.app.R;
import com.bellador.app.ui.activities.search.SearchActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseViewHolder;
import app.book.navigation.FontHelper;


public class CategoriesAdapter extends RecyclerView.Adapter {
    /**
     * Looked up by row number plus one, so keys must be Integer values from 1 upward for the
     * lookup to match. Each value holds fields such as Title, id, electronic, free and orderBy.
     */
    public final Map<Object, HashMap<String, Object>> categories;
    public final Activity activity;

    public CategoriesAdapter(Map<Object, HashMap<String, Object>> categories, Activity activity) {
        super();
        this.categories = categories;
        this.activity   = activity;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoriesAdapter.ViewHolder holder = (CategoriesAdapter.ViewHolder) viewHolder;
        // Position 0 reads key 1 and position 4 reads key 5. When no entry exists, the holder's
        // category becomes null and the text is left as it was.
        holder.category = this.categories.get(position + 1);
        if (holder.category != null) {
            holder.categoryName.setText(holder.category.get("Title").toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_cell, parent, false);
        FontHelper.applyToViewGroup((ViewGroup) v);
        return new CategoriesAdapter.ViewHolder(v, this.activity);
    }

    public static class ViewHolder extends BaseViewHolder implements View.OnClickListener {
        public HashMap<String, Object> category;

        public final Activity activity;

        @BindView(R.id.categoryCellName)
        public TextView categoryName;

        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            this.activity = activity;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent i = new Intent(v.getContext(), SearchActivity.class);
            i.putExtra("pageTitle", category.get("Title").toString());
            i.putExtra("hideSearchBar", true);
            i.putExtra("autoSearch", false);
            Bundle b = new Bundle();
            if (category.get("id") != null) {
                // id is cast to Double and rounded to the nearest long, so 12.0 becomes 12.
                b.putLong("categoryId", Math.round((Double) category.get("id")));
            }
            // Both flags must be stored in the map as Boolean values, because they are cast and
            // unboxed directly.
            b.putBoolean("electronic", (Boolean) category.get("electronic"));
            b.putBoolean("free", (Boolean) category.get("free"));
            if (category.get("orderBy") != null) {
                // A numeric "orderBy" such as 3.0 is read as its int value. Text must be a plain
                // integer such as "3", because text like "3.0" makes parseInt throw.
                Object orderBy = category.get("orderBy");
                b.putInt("orderBy", orderBy instanceof Number ? ((Number) orderBy).intValue()
                        : Integer.parseInt(orderBy.toString()));
            }
            i.putExtra("searchParams", b);
            Activity activity = this.activity;
            if (activity != null) {
                // Nothing starts when the holder has no activity; otherwise the start is posted to
                // that activity's UI thread.
                activity.runOnUiThread(() -> v.getContext().startActivity(i));
            }
        }
    }
}
