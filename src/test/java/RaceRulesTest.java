/*
 * Plays level 1 and checks the jump rules, then the power bombs. A hurdle is jumped only while the
 * gap ahead is 30 to 48, and the loop runs until one needed letter and one decoy have each been
 * jumped.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RaceRulesTest {

    @Test
    public void jumpsScoreOrKnockBackAndPowerBombsSpendLives() throws Exception {
        Phone.toMainMenu(null);
        Phone.startRace(0, 0);
        assertEquals(1, WordJumpCanvas.level);

        // Each hurdle in turn, until a needed letter and a decoy have been jumped.
        boolean right = false;
        boolean wrong = false;
        while (!right || !wrong) {
            Phone.stepUntil(() -> Phone.ahead() >= 30 && Phone.ahead() <= 48);
            int score = WordJumpCanvas.score;
            int x = Phone.num("playerX");
            // A needed letter scores 10 and leaves playerX as it was; once wordIndex moves on,
            // wordLeft has lost its first letter.
            if (Phone.neededHurdle() && !right) {
                String word = Phone.race("wordLeft").toString();
                Phone.key(Phone.RIGHT);
                assertEquals(score + 10, WordJumpCanvas.score);
                assertEquals(x, Phone.num("playerX"));
                int index = Phone.num("wordIndex");
                Phone.stepUntil(() -> Phone.num("wordIndex") != index);
                assertEquals(word.substring(1), Phone.race("wordLeft").toString());
                right = true;
            } else if (!Phone.neededHurdle() && !wrong) {
                // A decoy scores nothing, knocks playerX back 8 and leaves the lane x values at
                // 15, 15 and 30.
                Phone.key(Phone.RIGHT);
                assertEquals(score, WordJumpCanvas.score);
                assertEquals(x - 8, Phone.num("playerX"));
                Jumper[] lanes = Phone.canvas.game.lanes;
                assertEquals(15, lanes[0].x);
                assertEquals(15, lanes[1].x);
                assertEquals(30, lanes[2].x);
                wrong = true;
            }
            // Waiting until the gap exceeds 60 keeps the same hurdle from being judged twice.
            Phone.stepUntil(() -> Phone.ahead() > 60);
        }

        int x = Phone.num("playerX");
        // Each press, alternating LEFT and key 52, spends one life, from 3 down to 0, and the four
        // together raise playerX by 24; a fifth press with no lives left changes neither.
        for (int lives = 3; lives >= 0; lives--) {
            Phone.key(lives % 2 == 0 ? Phone.LEFT : 52);
            assertEquals(lives, Phone.num("lives"));
        }
        assertEquals(x + 24, Phone.num("playerX"));
        Phone.key(Phone.LEFT);
        assertEquals(0, Phone.num("lives"));
        assertEquals(x + 24, Phone.num("playerX"));
    }
}
