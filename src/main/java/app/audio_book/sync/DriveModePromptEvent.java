package app.audio_book.sync;

public final class DriveModePromptEvent extends DriveModeState {

    public final String reason;

    public final String type;

    /**
     * Both values reach the confirm and dismiss callbacks unchanged.
     */
    public DriveModePromptEvent(String type, String reason) {
        super();
        tw.m_2.i(type, "type");
        tw.m_2.i(reason, "reason");
        this.type = type;
        this.reason = reason;
    }

}
