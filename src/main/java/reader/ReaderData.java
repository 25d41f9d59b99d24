package reader;

import app.reader.model.ChooseOption;

/** Receives the option that a reader choose-list row was tapped for. */
public interface ReaderData {
    void choose(ChooseOption option);
}
