/*
 * Sets a TextView's text and color from a feature request status. The status picks a string and a
 * color resource, and a non-null custom color string overrides that color before it is handed to
 * StatusColorUtils.applyColor.
 */
package com.instabug.featuresrequest.utils;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.FeatureRequestModel;

public abstract class FeatureStatusUtils {
    public static void setStatusText(
            FeatureRequestModel.FeatureStatus status, String customColor, TextView textView, Context context
    ) {
        // A null view means there is nothing to update.
        if (textView == null) return;

        int statusColor;
        switch (status) {
            case Completed:
                textView.setText(R.string.ib_feature_rq_status_completed);
                statusColor = R.color.ib_fr_color_completed;
                break;
            case InProgress:
                textView.setText(R.string.ib_feature_rq_status_inprogress);
                statusColor = R.color.ib_fr_color_in_progress;
                break;
            case Planned:
                textView.setText(R.string.ib_feature_rq_status_planned);
                statusColor = R.color.ib_fr_color_planned;
                break;
            case Open:
                textView.setText(R.string.ib_feature_rq_status_open);
                // Open reuses the planned color.
                statusColor = R.color.ib_fr_color_planned;
                break;
            case MaybeLater:
                textView.setText(R.string.ib_feature_rq_status_maybe_later);
                statusColor = R.color.ib_fr_color_maybe_later;
                break;
            default:
                // Any other status returns here, leaving the text and the color as they were.
                return;
        }

        setStatusColor(customColor, textView, context, statusColor);
    }

    private static void setStatusColor(String customColor, TextView textView, Context context, int statusColor) {
        // The custom color goes through Color.parseColor, which throws IllegalArgumentException
        // for a string it cannot parse; otherwise the resource color is resolved against the
        // context.
        StatusColorUtils.applyColor(
                textView, 
                customColor != null ? 
                        Color.parseColor(customColor) : ContextCompat.getColor(context, statusColor)
        );
    }
}
