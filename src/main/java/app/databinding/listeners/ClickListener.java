package app.databinding.listeners;

/** A binding that receives its views' clicks through ClickCallback. */
public interface ClickListener extends ClickHandler {
}
