package com.bellador.app.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.InstrumentUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The start as the start command makes it: the manifest's application boots and opens the launcher. The native
 * `secrets` library cannot load here, so the gate holds: MainApplication stops its start early, and the launcher's
 * first read of the member's secure preferences (their key comes from that library) ends the start, as it would on a
 * device without the library, with the launcher's dialog that this copy is to be downloaded from the store.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startStopsAtTheNativeSecretsGate() throws Exception {
        String name = Screens.defaultActivity();
        assertEquals("com.bellador.app.ui.activities.auth.LoginActivity", name);
        assertTrue("MainApplication went past the secrets gate", InstrumentUtils.initialized);
        try {
            Screens.open(Screens.intent(name, ""));
            fail("the launcher opened past the secrets gate");
        } catch (Throwable expected) {
            String chain = "";
            for (Throwable t = expected; t != null; t = t.getCause()) chain += t + "\n";
            assertTrue(chain, chain.contains("secrets") || chain.contains("Secrets"));
        }
        // What the launcher shows then: its dialog that this copy is to be downloaded from the store.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.bellador.app.R.string.download_from_the_store),
                dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }
}
