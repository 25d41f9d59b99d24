package app.binding;

import app.listeners.EventListener;

/** A country code row's binding: the listener its events go to. */
public class CountryCodeItemBinding {
    public EventListener listener;
}
