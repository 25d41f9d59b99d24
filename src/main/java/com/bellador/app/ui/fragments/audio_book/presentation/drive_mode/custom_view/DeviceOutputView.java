/*
 * A view that inflates device_output_view and adds the inflated root as its child. It then looks
 * up five child views by id and keeps them in a LayoutViews holder. A missing id stops
 * construction with a NullPointerException that names that id's resource. setActiveOutputName
 * writes a non-blank output name into the first text view; a blank name only takes the else
 * branch.
 */
package com.bellador.app.ui.fragments.audio_book.presentation.drive_mode.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bumptech.glide.e_2;
import com.bumptech.glide.g_2;

import app.databinding2.LayoutViews;

import kotlin.text.StringsKt;

public final class DeviceOutputView extends ConstraintLayout {

    public final LayoutViews binding;

    /**
     * mask 6 & 2 = 2, so attrs becomes null and defStyleAttr is 0.
     */
    public DeviceOutputView(Context context) {
        this(context, null, 6, 0);
    }

    /**
     * mask 4 & 2 = 0, so the given attrs are kept and defStyleAttr is 0.
     */
    public DeviceOutputView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    public DeviceOutputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with attachToRoot false and added by hand, so the returned root
        // is the layout itself and can be searched for its children.
        View content = LayoutInflater.from(context).inflate(R.layout.device_output_view, this, false);
        this.addView(content);
        // res always holds the id currently being looked up, so the exception names the first
        // missing view. For example, a layout without currentPhoneText reaches the throw with res
        // set to R.id.currentPhoneText.
        int res = R.id.container;
        View outputText = e_2.A(res, content);
        if (outputText != null) {
            CardView container = (CardView) outputText;
            res = R.id.currentPhoneOutputText;
            outputText = e_2.A(res, content);
            if (outputText != null) {
                HelveticaTextView currentPhoneOutputText = (HelveticaTextView) outputText;
                res = R.id.currentPhoneText;
                outputText = e_2.A(res, content);
                if (outputText != null) {
                    HelveticaTextView currentPhoneText = (HelveticaTextView) outputText;
                    res = R.id.deviceTypeIcon;
                    outputText = e_2.A(res, content);
                    if (outputText != null) {
                        ImageView deviceTypeIcon = (ImageView) outputText;
                        res = R.id.selectedIcon;
                        outputText = e_2.A(res, content);
                        if (outputText != null) {
                            AppCompatImageView selectedIcon = (AppCompatImageView) outputText;
                            // This return is the only path that assigns the final binding field,
                            // so reaching the code below always means a lookup failed.
                            this.binding = new LayoutViews((ConstraintLayout) content, container, currentPhoneOutputText, currentPhoneText, deviceTypeIcon, selectedIcon);
                            return;
                        }
                    }
                }
            }
        }

        // getResourceName gives the full package:type/name form of the id that was not found.
        String resourceName = content.getResources().getResourceName(res);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setActiveOutputName(String deviceOutputName) {
        // isBlank is true for an empty string and for one made only of whitespace, so "  " counts
        // as having no name.
        boolean hasName = !StringsKt.isBlank(deviceOutputName);

        LayoutViews views = this.binding;
        // The text is replaced only for a non-blank name; a blank name leaves the previous text in
        // the view.
        if (hasName) {
            ((HelveticaTextView) views.firstText).setText(deviceOutputName);
            HelveticaTextView shownText = (HelveticaTextView) views.firstText;
            g_2.N0(shownText);
        } else {
            HelveticaTextView hiddenText = (HelveticaTextView) views.firstText;
            g_2.Y(hiddenText);
        }

    }

    // Default-argument constructor: bit 2 of the mask drops the attributes.
    public DeviceOutputView(Context context, AttributeSet attrs, int mask, int reserved) {
        this(context, (mask & 2) != 0 ? null : attrs, 0);
    }
}
