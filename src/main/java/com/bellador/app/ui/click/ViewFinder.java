package com.bellador.app.ui.click;

/** ui.click.ViewUtils (Butterknife's view lookups) under the name the book screens' bindings import. */
public final class ViewFinder extends ui.click.ViewUtils {
    private ViewFinder() {
    }
}
