/*
 * The right soft key freezes the race and a second press resumes it; the left soft key leaves for
 * menu scene 3, and Fire there resumes the same level 1 race from where the hurdle stopped.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest {

    @Test
    public void softKeysPauseAndContinueTheSameRace() throws Exception {
        Phone.toMainMenu(null);
        Phone.startRace(0, 0);
        Phone.step(5);
        Phone.key(Phone.RIGHT_SOFT);
        assertTrue(GameCanvas.paused);
        int hurdle = WordJumpCanvas.lastHurdleX;
        Phone.step(5);
        // Five paused paints leave the hurdle where it was.
        assertEquals(hurdle, WordJumpCanvas.lastHurdleX);
        Phone.key(Phone.RIGHT_SOFT);
        assertFalse(GameCanvas.paused);
        Phone.step(1);
        assertEquals(hurdle - 8, WordJumpCanvas.lastHurdleX);

        Phone.key(Phone.LEFT_SOFT);
        assertEquals(0, GameCanvas.screen);
        Phone.step(1);
        assertEquals(3, MenuScene.scene);
        // Menu paints do not move the race, so after resuming one paint puts the hurdle 16 pixels
        // from where the pause held it.
        Phone.step(3);
        Phone.key(Phone.FIRE);
        assertEquals(1, GameCanvas.screen);
        assertFalse(GameCanvas.paused);
        Phone.step(1);
        assertEquals(hurdle - 16, WordJumpCanvas.lastHurdleX);
        assertEquals(0, WordJumpCanvas.gameState);
        assertEquals(1, WordJumpCanvas.level);
    }
}
