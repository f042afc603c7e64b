import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RaceEndTest {

    @Test
    public void wonRaceLeadsToNextLevelAndLostOneToGameOver() throws Exception {
        Phone.toMainMenu(null);
        Phone.startRace(0, 0);
        String word = Phone.race("wordLeft").toString();
        // Four power bombs keep the runner ahead of every knock-back: the race is won.
        for (int idx = 0; idx < 4; idx++) {
            Phone.key(Phone.LEFT);
        }
        Phone.stepUntil(() -> WordJumpCanvas.gameState == 1);
        assertFalse(WordJumpCanvas.lost);
        assertEquals(1, GameCanvas.unlockedLevel);
        String next = Phone.race("wordLeft").toString();
        assertNotEquals(word, next);
        Phone.stepUntil(Phone::messageShown);
        Phone.key(Phone.FIRE);
        assertEquals(2, WordJumpCanvas.level);
        Phone.stepUntil(() -> WordJumpCanvas.gameState == 0);
        assertEquals(next, Phone.race("wordLeft").toString());

        // Level 2 run without a jump: every needed letter knocks the runner back, and no point is won.
        Phone.stepUntil(() -> WordJumpCanvas.gameState == 1);
        assertTrue(WordJumpCanvas.lost);
        Phone.stepUntil(Phone::messageShown);
        Phone.key(Phone.FIRE);
        assertEquals(4, MenuScene.scene);
        assertEquals(0, GameCanvas.screen);
        assertEquals(1, GameCanvas.unlockedLevel);
        Phone.step(1);
        Phone.key(Phone.FIRE);
        Phone.step(1);
        assertEquals(2, MenuScene.scene);
        assertEquals(0, GameCanvas.gameStarted);

        // A lost race with points leads to the submit screen.
        Phone.loseWithScore(0);
        assertEquals(10, WordJumpCanvas.score);
        assertEquals(5, MenuScene.scene);
    }
}
