/*
 * Scores 10 points by jumping one needed letter, leaves the race with the left soft key, and takes
 * the continue menu's second item into the level menu; starting from there must open a title
 * screen with the score back at 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ContinueNewGameTest {

    @Test
    public void newGameFromContinueMenuReachesLevelMenu() throws Exception {
        Phone.toMainMenu(null);
        Phone.startRace(0, 0);
        Phone.stepUntil(() -> Phone.neededHurdle() && Phone.ahead() >= 30 && Phone.ahead() <= 48);
        Phone.key(Phone.RIGHT);
        assertEquals(10, WordJumpCanvas.score);
        Phone.key(Phone.LEFT_SOFT);
        // Three paints bring up menu scene 3, the continue menu.
        Phone.step(3);
        assertEquals(3, MenuScene.scene);
        Phone.key(Phone.DOWN);
        Phone.key(Phone.FIRE);
        assertEquals(6, MenuScene.scene);
        Phone.stepUntil(() -> !MenuScene.animating);
        Phone.step(1);
        Phone.key(Phone.FIRE);
        assertEquals(1, GameCanvas.screen);
        Phone.step(1);
        assertTrue(WordJumpCanvas.titleScreen);
        assertEquals(0, WordJumpCanvas.score);
    }
}
