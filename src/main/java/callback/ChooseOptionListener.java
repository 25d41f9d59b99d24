package callback;

import app.reader.model.ChooseOption;

import reader.ReaderData;

/** A screen that lists reader options; a tapped row's option reaches onOptionSelected. */
public interface ChooseOptionListener extends ReaderData {
    void onOptionSelected(ChooseOption option);

    @Override
    default void choose(ChooseOption option) {
        onOptionSelected(option);
    }
}
