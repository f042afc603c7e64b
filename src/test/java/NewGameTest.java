/*
 * Walks the new game path: runner choice in the level menu, level choice on the title screen, the
 * message box, the countdown, and the first race frames. It then wins the race and checks that the
 * unlocked levels stay as they were.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NewGameTest {

    @Test
    public void levelMenuLevelSelectMessageCountdownRace() throws Exception {
        Phone.toMainMenu(null);
        Phone.key(Phone.FIRE);
        Phone.stepUntil(() -> !MenuScene.animating);
        assertEquals(6, MenuScene.scene);
        // The level menu's runners stand in a 2x2 grid.
        int[] keys = {Phone.RIGHT, Phone.DOWN, Phone.LEFT, Phone.UP, Phone.LEFT, Phone.RIGHT, Phone.RIGHT};
        // Left and Right step the index by one with wraparound over 0 to 3, Down and Up by two, so
        // Left from 0 gives 3 and Right from 3 gives 0.
        int[] runner = {1, 3, 2, 0, 3, 0, 1};
        for (int idx = 0; idx < keys.length; idx++) {
            Phone.key(keys[idx]);
            assertEquals(runner[idx], MenuScene.subScene);
        }
        Phone.key(Phone.FIRE);
        assertEquals(1, GameCanvas.screen);
        Phone.step(1);
        assertTrue(WordJumpCanvas.titleScreen);

        // Levels 1 to 4 are unlocked: the selection wraps within them.
        GameCanvas.unlockedLevel = 3;
        Phone.key(Phone.UP);
        assertEquals(3, WordJumpCanvas.level);
        Phone.key(Phone.DOWN);
        assertEquals(0, WordJumpCanvas.level);
        Phone.key(Phone.DOWN);
        assertEquals(1, WordJumpCanvas.level);
        Phone.key(Phone.FIRE);
        Phone.stepUntil(() -> WordJumpCanvas.inGame && WordJumpCanvas.gameState == 1);
        // The runner chosen in the level menu becomes the race's imageSet.
        assertEquals(1, WordJumpCanvas.imageSet);
        Phone.stepUntil(Phone::messageShown);
        Phone.key(Phone.FIRE);
        assertEquals(5, WordJumpCanvas.gameState);
        // Row 1 starts level 2.
        assertEquals(2, WordJumpCanvas.level);
        // The countdown state 5 lasts 13 paints and the race starts on the 14th.
        Phone.step(13);
        assertEquals(5, WordJumpCanvas.gameState);
        Phone.step(1);
        assertEquals(0, WordJumpCanvas.gameState);
        int hurdle = WordJumpCanvas.lastHurdleX;
        Phone.step(1);
        // Hurdles move 8 pixels to the left each paint.
        assertEquals(hurdle - 8, WordJumpCanvas.lastHurdleX);
        assertFalse(GameCanvas.paused);

        // Winning a level below the unlocked ones keeps them unlocked.
        for (int idx = 0; idx < 4; idx++) {
            Phone.key(Phone.LEFT);
        }
        Phone.stepUntil(() -> WordJumpCanvas.gameState == 1);
        assertFalse(WordJumpCanvas.lost);
        // Level 2 won with unlockedLevel at 3 leaves it at 3.
        assertEquals(3, GameCanvas.unlockedLevel);
    }
}
