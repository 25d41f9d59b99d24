/*
 * One click listener class serves the four step buttons of the text-attributes panel, and action
 * selects the step: 0 enlarges the font, 1 narrows line spacing, 2 shrinks the font and any other
 * value widens line spacing. Each step edits the shared ReaderResource.settings, saves through
 * viewModel, refreshes the reader text, re-enables the opposite button, disables its own button on
 * reaching the limit and shows a short message.
 */
package app.reader.databinding;

import android.view.View;

import app.reader.fragment.TextPropertiesFragment;

import app.reader.settings.ReaderSettingsParams;

import app.reader.layout.ReaderResource;

import app.tasks.CharClass;

import app.util6.ApiErrorHandler;

public final class ReaderTextAttributesClickListener
        implements View.OnClickListener {
    /**
     * Must be assigned before any click, because every branch of onClick dereferences it.
     */
    public TextPropertiesFragment viewModel;
    public final int action;

    public ReaderTextAttributesClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Enlarge the font by one step
                ReaderSettingsParams settings = ReaderResource.settings;
                int fontSize = settings.fontAdd;
                int maxFontSize = viewModel.maxFontSize;
                // The font moves in steps of 2, and a step that would pass the limit does nothing.
                // Example: fontAdd 8 with maxFontSize 10 becomes 10 and the enlarge button is
                // disabled; at 10 the test 12 <= 10 fails and nothing changes.
                if (fontSize + 2 <= maxFontSize) {
                    settings.fontAdd = fontSize + 2;
                    viewModel.saveSettings();
                    viewModel.readerActivity.refreshText();
                    // A step up always leaves room to shrink again, so the shrink button is
                    // re-enabled.
                    TextPropertiesFragment.setButtonEnabled(viewModel.bi.readerTextAttributesFontShrinkBtn, true);
                    if (ReaderResource.settings.fontAdd == maxFontSize) {
                        TextPropertiesFragment.setButtonEnabled(viewModel.bi.readerTextAttributesFontEnlargeBtn, false);
                    }
                    ApiErrorHandler.showMessage(viewModel.getContext(),
                            "\u062a\u0645 \u062a\u0643\u0628\u064a\u0631 \u0627\u0644\u062e\u0637 \u062f\u0631\u062c\u0647 \u0648\u0627\u062d\u062f\u0629", 0);
                }
                break;
            }
            case 1: {
                // Reduce the line spacing by one step
                ReaderSettingsParams settings = ReaderResource.settings;
                float newSpacing = settings.readerLineSpacing - viewModel.fontStep;
                float minLineSpacing = viewModel.minSpacing;
                // The unrounded value is compared, and landing exactly on the minimum is allowed.
                // Example: spacing 1.2 with step 0.2 and minimum 1.0 gives about 1.0, which is
                // accepted; a further click gives about 0.8 and is rejected.
                if (!(newSpacing < minLineSpacing)) {
                    settings.readerLineSpacing = newSpacing;
                    // The rounded value replaces the plain one at once, so settings only keep the
                    // rounded spacing; the shrink button is disabled only when that rounded value
                    // equals the minimum exactly.
                    settings.readerLineSpacing = CharClass.round(newSpacing);
                    viewModel.saveSettings();
                    viewModel.readerActivity.refreshText();
                    TextPropertiesFragment.setButtonEnabled(viewModel.bi.readerTextAttributesFontSpacingEnlargeBtn, true);
                    if (ReaderResource.settings.readerLineSpacing == minLineSpacing) {
                        TextPropertiesFragment.setButtonEnabled(viewModel.bi.readerTextAttributesFontSpacingShrinkBtn, false);
                    }
                    ApiErrorHandler.showMessage(viewModel.getContext(),
                            "\u062a\u0645 \u062a\u0635\u063a\u064a\u0631 \u062a\u0628\u0627\u0639\u062f \u0627\u0644\u0623\u0633\u0637\u0631", 0);
                }
                break;
            }
            case 2: {
                // Shrink the font by one step
                ReaderSettingsParams settings = ReaderResource.settings;
                int fontSize = settings.fontAdd;
                int minFontSize = viewModel.minFontSize;
                // Mirror of action 0: a step of 2 down, accepted when it lands at or above
                // minFontSize, with the shrink button disabled on reaching it.
                if (fontSize - 2 >= minFontSize) {
                    settings.fontAdd = fontSize - 2;
                    viewModel.saveSettings();
                    viewModel.readerActivity.refreshText();
                    TextPropertiesFragment.setButtonEnabled(viewModel.bi.readerTextAttributesFontEnlargeBtn, true);
                    if (ReaderResource.settings.fontAdd == minFontSize) {
                        TextPropertiesFragment.setButtonEnabled(viewModel.bi.readerTextAttributesFontShrinkBtn, false);
                    }
                    ApiErrorHandler.showMessage(viewModel.getContext(),
                            "\u062a\u0645 \u062a\u0635\u063a\u064a\u064a\u0631 \u0627\u0644\u062e\u0637 \u062f\u0631\u062c\u0647 \u0648\u0627\u062d\u062f\u0629", 0);
                }
                break;
            }
            default: {
                // Increase the line spacing by one step
                ReaderSettingsParams settings = ReaderResource.settings;
                // The rounded new value is checked against maxSpacing first; the enlarge-spacing
                // button is disabled once the rounded value equals maxLineSpacing.
                if (CharClass.round(settings.readerLineSpacing + viewModel.fontStep) > viewModel.maxSpacing) {
                    break;
                }
                // The += stores the unrounded sum first and the rounded result then replaces it.
                // Example: spacing 1.4, step 0.2 and maximum 1.6 round to 1.6, which passes the
                // check and is stored.
                settings.readerLineSpacing = CharClass.round(settings.readerLineSpacing += viewModel.fontStep);
                viewModel.saveSettings();
                viewModel.readerActivity.refreshText();
                TextPropertiesFragment.setButtonEnabled(viewModel.bi.readerTextAttributesFontSpacingShrinkBtn, true);
                if (ReaderResource.settings.readerLineSpacing == viewModel.maxSpacing) {
                    TextPropertiesFragment.setButtonEnabled(viewModel.bi.readerTextAttributesFontSpacingEnlargeBtn, false);
                }
                ApiErrorHandler.showMessage(viewModel.getContext(),
                        "\u062a\u0645 \u062a\u0643\u0628\u064a\u0631 \u062a\u0628\u0627\u0639\u062f \u0627\u0644\u0623\u0633\u0637\u0631", 0);
                break;
            }
        }
    }
}
