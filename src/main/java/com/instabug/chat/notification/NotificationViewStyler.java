/*
 * Styles a chat notification view by finding its reply and dismiss buttons, sender name and
 * message text views, and root layout by id, then setting each one's font, text style and colors.
 * Fonts come from the theme returned by SettingsManager when one is set. Otherwise they come from
 * a custom font resource, which is loaded only when the CUSTOM_FONT feature is enabled. Colors use
 * nonzero theme values first and otherwise fall back to fixed light or dark pairs chosen by
 * Instabug.getTheme(). Any of the five views that the lookup does not find is skipped, so a layout
 * may leave any of them out.
 */
package com.instabug.chat.notification;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.bug.R;
import com.instabug.library.BuildFieldsProvider;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.IBGTheme;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;

import fonts.FontLoader;

import resultutil.FailureFactory;

import results.Failure;
import results.ResultValues;
import kotlin.Unit;

public abstract class NotificationViewStyler {

    /**
     * Entry point; a null view returns without doing anything. The steps do not depend on each
     * other, so their order only decides which view is styled first.
     */
    public static final void applyNotificationStyle(View view) {
        if (view == null) {
            return;
        }

        // The typeface is loaded once and shared by all four text-styling steps, so a failed load
        // logs its warning at most once per call.
        Typeface customTypeface = loadCustomTypeface(view.getContext());

        applyReplyButtonStyle(view, customTypeface);
        applyDismissButtonStyle(view, customTypeface);
        applySenderNameStyle(view, customTypeface);
        applySenderMessageStyle(view, customTypeface);
        applyLayoutBackground(view);
    }

    /**
     * The Unit result is null when the view is missing, but the caller ignores it; it only marks
     * whether any styling happened.
     */
    private static Unit applySenderMessageStyle(View view, Typeface typeface) {
        TextView textView = (TextView) view.findViewById(R.id.senderMessageTextView);
        if (textView == null) {
            return null;
        }
        applySecondaryTextFont(textView, typeface);
        applySecondaryTextColor(textView);
        return Unit.INSTANCE;
    }

    private static Unit applySenderNameStyle(View view, Typeface typeface) {
        TextView textView = (TextView) view.findViewById(R.id.senderNameTextView);
        if (textView == null) {
            return null;
        }
        applyPrimaryTextFont(textView, typeface);
        applyPrimaryTextColor(textView);
        return Unit.INSTANCE;
    }

    private static Unit applyReplyButtonStyle(View view, Typeface typeface) {
        Button button = (Button) view.findViewById(R.id.replyButton);
        if (button == null) {
            return null;
        }
        applyCtaFont(button, typeface);
        applyPrimaryButtonColors(button);
        return Unit.INSTANCE;
    }

    private static Unit applyDismissButtonStyle(View view, Typeface typeface) {
        Button button = (Button) view.findViewById(R.id.dismissButton);
        if (button == null) {
            return null;
        }
        applyCtaFontStyle(button, typeface);
        applyDismissButtonColors(button);
        return Unit.INSTANCE;
    }

    /**
     * Returns null in three cases: the feature flag is off, the context is null, or the font load
     * throws. A thrown error is caught and wrapped by FailureFactory rather than passed on, so a
     * bad font never stops the rest of the styling.
     */
    public static final Typeface loadCustomTypeface(Context context) {
        if (!InstabugCore.isFeatureEnabled("CUSTOM_FONT")) {
            return null;
        }

        // Holds either the loaded typeface or a failure wrapping the thrown error
        Object result;
        if (context != null) {
            try {
                result = FontLoader.getFont(R.font.instabug_custom_font, context);
            } catch (Throwable throwable) {
                result = FailureFactory.createFailure(throwable);
            }
        } else {
            result = null;
        }

        // Logs the warning only when the result holds an error, which here means the font load
        // threw.
        if (ResultValues.exceptionOrNull(result) != null) {
            InstabugSDKLogger.w("IBG-BR", "Chats notification view: custom font not overridden");
        }

        // Failure results become null, so callers get either a Typeface or null.
        if (result instanceof Failure) {
            return null;
        }
        return (Typeface) result;
    }

    /**
     * Picks the font in this order: theme font, then the loaded custom font, then the view's
     * current typeface. The style is always applied. For example, if both fonts are null and the
     * style is bold, the existing typeface is set again but made bold.
     */
    private static void setTextFontAndStyle(TextView textView, Typeface themeFont, int style, Typeface fallbackFont) {
        if (themeFont == null) {
            themeFont = fallbackFont;
        }

        Typeface typeface = themeFont;
        if (themeFont == null) {
            typeface = textView.getTypeface();
        }

        textView.setTypeface(typeface, style);
    }

    /**
     * When a theme exists, its style is applied even if no font is found. With no theme, the
     * custom typeface is set with the default style. With neither, the view is left untouched and
     * null is returned.
     */
    private static Unit applyPrimaryTextFont(TextView textView, Typeface typeface) {
        IBGTheme theme = loadTheme();
        if (theme != null) {
            setTextFontAndStyle(textView, theme.getPrimaryTextFont(), theme.getPrimaryTextStyle(), typeface);
        } else if (typeface != null) {
            textView.setTypeface(typeface);
        } else {
            return null;
        }
        return Unit.INSTANCE;
    }

    private static Unit applySecondaryTextFont(TextView textView, Typeface typeface) {
        IBGTheme theme = loadTheme();
        if (theme != null) {
            setTextFontAndStyle(textView, theme.getSecondaryTextFont(), theme.getSecondaryTextStyle(), typeface);
        } else if (typeface != null) {
            textView.setTypeface(typeface);
        } else {
            return null;
        }
        return Unit.INSTANCE;
    }

    private static void applySecondaryTextColor(TextView textView) {
        IBGTheme theme = loadTheme();
        int color;
        // A theme color of 0 counts as unset, so a theme cannot choose the value 0 here and the
        // fallback is used instead.
        if (theme != null && theme.getSecondaryTextColor() != 0) {
            color = theme.getSecondaryTextColor();
        } else {
            // Fixed fallback pair: the first value is used for the light theme and the second for
            // every other theme.
            color = pickThemeColor(-7697777, -2631721);
        }

        textView.setTextColor(color);
    }

    private static void applyPrimaryTextColor(TextView textView) {
        IBGTheme theme = loadTheme();
        int color;
        if (theme != null && theme.getPrimaryTextColor() != 0) {
            color = theme.getPrimaryTextColor();
        } else {
            color = pickThemeColor(-11908534, -1);
        }

        textView.setTextColor(color);
    }

    private static void applyLayoutBackground(View view) {
        IBGTheme theme = loadTheme();
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.instabug_notification_layout);
        if (layout != null) {
            int color;
            if (theme != null && theme.getBackgroundColor() != 0) {
                color = theme.getBackgroundColor();
            } else {
                // The light-theme value comes first, as in every call to pickThemeColor.
                color = pickThemeColor(-1, -12434878);
            }

            layout.setBackgroundColor(color);
        }
    }

    private static Unit applyCtaFont(Button button, Typeface typeface) {
        IBGTheme theme = loadTheme();
        if (theme != null) {
            setTextFontAndStyle(button, theme.getCtaTextFont(), theme.getCtaTextStyle(), typeface);
        } else if (typeface != null) {
            button.setTypeface(typeface);
        } else {
            return null;
        }
        return Unit.INSTANCE;
    }

    /**
     * The reply button is tinted with the SDK primary color from SettingsManager, and its text
     * color is fixed.
     */
    private static void applyPrimaryButtonColors(Button button) {
        setButtonTint(button, SettingsManager.getInstance().getPrimaryColor());
        button.setTextColor(-1);
    }

    /**
     * Takes the same CTA font and style from the theme as applyCtaFont, so both buttons share one
     * typeface setup.
     */
    private static Unit applyCtaFontStyle(Button button, Typeface typeface) {
        IBGTheme theme = loadTheme();
        if (theme != null) {
            setTextFontAndStyle(button, theme.getCtaTextFont(), theme.getCtaTextStyle(), typeface);
        } else if (typeface != null) {
            button.setTypeface(typeface);
        } else {
            return null;
        }
        return Unit.INSTANCE;
    }

    private static void applyDismissButtonColors(Button button) {
        setButtonTint(button, -1);
        button.setTextColor(-6579301);
    }

    private static void setButtonTint(Button button, int color) {
        // Background tint lists need API level 21. Older builds instead multiply a color filter
        // onto the existing background drawable, which must be non-null on that path.
        if (BuildFieldsProvider.INSTANCE.provideBuildVersion() >= 21) {
            ColorStateList tintList = ColorStateList.valueOf(color);
            button.setBackgroundTintList(tintList);
        } else {
            button.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    private static int pickThemeColor(int lightColor, int darkColor) {
        int color;
        // Any theme other than the light one, including dark, selects the dark color.
        if (Instabug.getTheme() != InstabugColorTheme.InstabugColorThemeLight) {
            color = darkColor;
        } else {
            color = lightColor;
        }

        return color;
    }

    /**
     * Read again on every call. Each styling step calls this, so one applyNotificationStyle call
     * reads the theme several times.
     */
    private static IBGTheme loadTheme() {
        return SettingsManager.getInstance().getIBGTheme();
    }
}
