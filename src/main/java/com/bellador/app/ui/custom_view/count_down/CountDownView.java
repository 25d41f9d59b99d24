/*
 * Draws a countdown as one centered text layout. updateCountdown builds it from a millisecond
 * value that it splits into days, hours, minutes and seconds and formats through string resources.
 * setStartDuration seeds the start and remaining values and rebuilds the text while no timer runs,
 * and restoring a running state creates a ViewCountDownTimer bound to this view. When bannerInfo
 * is set, each update also stores the remaining time in BannerCache under the banner id and sets
 * the units label in the banner's binding. Save and restore carry both durations and the running
 * flag through CountDownSavedState.
 */
package com.bellador.app.ui.custom_view.count_down;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bellador.app.R;
import com.bellador.app.model.api.response.theme.ThemeText;

import app.util2.AppHelpers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.startup2.AttrIds;

import app.banner.BannerItem;

import app.databinding2.CountDownItemBinding;

import countdown.ViewCountDownTimer;
import countdown.CountDownSavedState;

import androidx.core.content.ContextCompat;

import app.book.navigation.FontHelper;

import app.banner.cache.BannerCache;

public class CountDownView extends View {

    public ViewCountDownTimer timer;
    /**
     * True once a timer has been started here; while it is true, setStartDuration changes nothing.
     */
    public boolean running;
    public long startDuration;
    public long remainingDuration;
    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public StaticLayout textLayout;
    public final SpannableStringBuilder text = new SpannableStringBuilder();
    public BannerItem bannerInfo;
    public boolean daysHidden = false;
    /**
     * Field initializers run after the super constructor, so getContext is usable here. The color
     * is applied as a span each time updateCountdown rebuilds the text.
     */
    public int textColor = ContextCompat.getColor(getContext(), R.color.white);

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint.setTypeface(FontHelper.loadTypeface(getContext().getString(R.string.font_bold), false, getContext()));
        // Index 2 holds the duration, default 0, and index 1 the text size, default 18dp converted
        // to pixels for this display. The array is recycled once both are read.
        TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.countDownView);
        int duration = a.getInt(2, 0);
        int textSize = a.getDimensionPixelSize(1,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics()));
        a.recycle();

        textPaint.setTextSize(textSize);
        // running is still false at this point, so this always builds textLayout, which onDraw
        // relies on.
        setStartDuration(duration);
    }


    /**
     * With days shown, 90,061,000 ms splits into 1 day, 1 hour, 1 minute and 1 second, and because
     * days is above 0 the day format gets 01, 01, 01 as days, hours and minutes, leaving seconds
     * out. With daysHidden the days are not subtracted, so hours becomes 25 and the format without
     * days gets 25, 01, 01.
     */
    public final void updateCountdown(long totalMillis) {

        Context context = getContext();

        long millis = totalMillis;
        long hours;
        long minutes;
        long seconds;
        String daysPart;
        long days = TimeUnit.MILLISECONDS.toDays(millis);

        // Remove days from millis
        if (!daysHidden)
            millis -= TimeUnit.DAYS.toMillis(days);

        hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);

        minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);

        seconds = TimeUnit.MILLISECONDS.toSeconds(millis);

        // Locale.ENGLISH keeps the digits Western whatever the device locale, and %02d pads each
        // part to two digits, so 5 becomes 05.
        String daysPartString = String.format(Locale.ENGLISH, "%02d", days);
        String hoursPartString = String.format(Locale.ENGLISH, "%02d", hours);
        String minutesPartString = String.format(Locale.ENGLISH, "%02d", minutes);
        String secondsPartString = String.format(Locale.ENGLISH, "%02d", seconds);

        if (days > 0 && !daysHidden) {
            daysPart = String.format(Locale.ENGLISH, context.getString(R.string.extenstion), daysPartString, hoursPartString, minutesPartString);
        } else {
            daysPart = String.format(Locale.ENGLISH, context.getString(R.string.extenstion_without_day), hoursPartString, minutesPartString, secondsPartString);
        }
        // Every lowercase s, h, m and d is stripped from the formatted text, whichever resource
        // string it came from.
        daysPart = daysPart.replace("s", "").replace("h", "").replace("m", "").replace("d", "");
        // The measured text width becomes the layout width, so the layout is as wide as the text.
        int width = (int) textPaint.measureText(daysPart);

        // The builder is reused, so its text and spans are cleared before the new string and its
        // single color span go in.
        text.clear();
        text.clearSpans();
        text.append(daysPart);
        text.setSpan(new ForegroundColorSpan(textColor), 0, daysPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_CENTER, 0.0f, 0.0f, true);
        if (bannerInfo != null) {
            BannerCache.timestamps.put(bannerInfo.banner.getId(), totalMillis);
            CountDownItemBinding binding = bannerInfo.holder.binding;
            // more than a day left: units are minutes, hours and days, otherwise seconds, minutes and hours
            if (totalMillis > 86400000L && bannerInfo.banner.isInDays()) {
                binding.unitsText.setText("\u062f\u0642\u0627\u0626\u0642      \u0633\u0627\u0639\u0627\u062a      \u0623\u064a\u0627\u0645");
            } else {
                binding.unitsText.setText("\u062b\u0648\u0627\u0646\u064a      \u062f\u0642\u0627\u0626\u0642      \u0633\u0627\u0639\u0627\u062a");
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textLayout.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The constructor normally sets textLayout, so this only rebuilds it if it is missing. The
        // measured size comes from the layout alone and ignores the parent's specs.
        if (textLayout == null) {
            updateCountdown(remainingDuration);
        }
        setMeasuredDimension(textLayout.getWidth(), textLayout.getHeight());
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Assumes the state is the CountDownSavedState written by onSaveInstanceState; any other
        // Parcelable makes the cast throw ClassCastException.
        CountDownSavedState savedState = (CountDownSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // The pairing mirrors onSaveInstanceState: millisUntilFinished holds the start duration
        // and totalDuration the remaining one, so remainingDuration overwrites what
        // setStartDuration put there.
        setStartDuration(savedState.millisUntilFinished);
        remainingDuration = savedState.totalDuration;

        // A timer restarts only if one was running when the state was saved and none runs now, and
        // it counts from the restored remaining time.
        if (savedState.isRunning && !running) {
            running = true;
            timer = new ViewCountDownTimer(this, remainingDuration);
            timer.start();
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        CountDownSavedState savedState = new CountDownSavedState(superState);
        savedState.millisUntilFinished = startDuration;
        savedState.totalDuration = remainingDuration;
        savedState.isRunning = running;
        return savedState;
    }

    /**
     * Ignored while running, so a live countdown is not reset; otherwise both durations take the
     * value and the text is rebuilt at once.
     */
    public void setStartDuration(long startDuration) {

        if (!running) {
            remainingDuration = startDuration;
            this.startDuration = startDuration;
            updateCountdown(startDuration);
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a color string it cannot parse. The new
     * size goes on the paint and the color into the field, but the color reaches the text only
     * when updateCountdown next builds its span.
     */
    public void setTheme(ThemeText theme) {

        textPaint.setTextSize(AppHelpers.dpToPx(Integer.valueOf(theme.getFontSize()).floatValue(), getContext()));
        textColor = Color.parseColor(theme.getTextColor());

        // Only normal and bold change the typeface; any other weight keeps the current one.
        switch (theme.getFontWeight()) {

            case "normal":

                textPaint.setTypeface(FontHelper.loadTypeface(getContext().getString(R.string.font_roman), false, getContext()));
                break;
            case "bold":

                textPaint.setTypeface(FontHelper.loadTypeface(getContext().getString(R.string.font_bold), false, getContext()));
                break;
        }

        invalidate();
    }

}
