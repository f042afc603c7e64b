/*
 * On level 3, checks that jumping a needed letter scores only for one value of flashing: with
 * flashing 1 the jump earns nothing and knocks playerX back 8, and with flashing 0 it earns 10 and
 * keeps playerX.
 */
import static org.junit.Assert.assertEquals;

import java.util.Random;

import org.junit.Test;

public class RedGreenTest {

    /** On level 3 the needed letter counts only while its board is red. */
    @Test
    public void neededLetterCountsWhileRed() throws Exception {
        Phone.toMainMenu(null);
        // Unlocking level 2 lets startRace pick level 3, and the fixed seed makes the race's
        // random draws repeat on each run.
        GameCanvas.unlockedLevel = 2;
        WordJumpCanvas.rng = new Random(3);
        Phone.startRace(0, 2);
        assertEquals(3, WordJumpCanvas.level);

        Phone.stepUntil(() -> Phone.neededHurdle() && Phone.ahead() >= 28 && Phone.ahead() <= 48 && Phone.num("flashing") == 1);
        int x = Phone.num("playerX");
        Phone.key(Phone.RIGHT);
        assertEquals(0, WordJumpCanvas.score);
        assertEquals(x - 8, Phone.num("playerX"));

        int index = Phone.num("wordIndex");
        Phone.stepUntil(() -> Phone.num("wordIndex") != index);
        Phone.stepUntil(() -> Phone.neededHurdle() && Phone.ahead() >= 28 && Phone.ahead() <= 48 && Phone.num("flashing") == 0);
        x = Phone.num("playerX");
        int score = WordJumpCanvas.score;
        Phone.key(Phone.RIGHT);
        assertEquals(score + 10, WordJumpCanvas.score);
        assertEquals(x, Phone.num("playerX"));
    }
}
