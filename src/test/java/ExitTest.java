/*
 * Runs with the game's own frame thread and checks the exit confirmation: the right soft key goes
 * back to main menu scene 2, the left soft key ends the loop and the MIDlet leaves the display.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class ExitTest {

    /** The game's own thread runs here, as on the phone: it ends the MIDlet. */
    @Test
    public void noReturnsToMenuAndYesEndsTheMidlet() throws Exception {
        Phone.start(null);
        Phone.waitFor(() -> MenuScene.scene == 1);
        Phone.key(Phone.FIRE);
        // Up from the first item wraps to the last, Exit.
        Phone.key(Phone.UP);
        Phone.key(Phone.FIRE);
        Phone.waitFor(() -> MenuScene.screenDrawn);
        assertEquals(7, MenuScene.subScene);
        Phone.key(Phone.RIGHT_SOFT);
        assertEquals(0, MenuScene.subScene);
        assertEquals(2, MenuScene.scene);

        Phone.key(Phone.FIRE);
        Phone.waitFor(() -> MenuScene.screenDrawn);
        Phone.key(Phone.LEFT_SOFT);
        // GameCanvas.run sees screen 2 and calls destroyApp, which clears running.
        Phone.waitFor(() -> !Phone.canvas.running && Phone.current() != Phone.canvas);
        assertNotSame(Phone.canvas, Phone.current());
    }
}
