/*
 * Starts the app with no score URL, waits for scene 1, and checks that FIRE opens scene 2 on
 * screen 0.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

    @Test
    public void loadingPassesToIntroAndFireOpensMainMenu() throws Exception {
        Phone.start(null);
        Phone.waitFor(() -> MenuScene.scene == 1);
        Phone.key(Phone.FIRE);
        Phone.waitFor(() -> MenuScene.scene == 2);
        assertEquals(0, MenuScene.subScene);
        assertEquals(0, GameCanvas.screen);
    }
}
