/*
 * Plays a level 10 race with a seeded random source to a win, then types the shown name on the
 * multi-tap keypad and expects 100 extra points and a return to the menu. Race fields are read
 * through Phone.num and Phone.race, and every step is one Phone.key or one paint. The shown
 * letters are checked to be the name's letters without spaces before any typing.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

public class CelebrityTest {

    /**
     * Letters of each digit key in tap order, indexed by digit; a letter's index is its taps minus
     * one, so 'c' at index 2 of "abc2" takes three presses of code 50.
     */
    static final String[] KEYS = {" 0", ".,?!@-_1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"};

    @Test
    public void afterLevelTenTheRightNameAddsHundred() throws Exception {
        Phone.toMainMenu(null);
        // Row 9 is only selectable with levels up to 9 unlocked; the race's level is the row plus
        // one.
        GameCanvas.unlockedLevel = 9;
        // A fixed seed makes the race the same on every run.
        WordJumpCanvas.rng = new Random(1);
        Phone.startRace(0, 9);
        assertEquals(10, WordJumpCanvas.level);
        Phone.key(Phone.LEFT);
        Phone.key(Phone.LEFT);
        // Needed letters are jumped while their board is red or the fence slides; the others are
        // run through.
        while (WordJumpCanvas.gameState == 0) {
            boolean red = Phone.num("charsRemaining") % 3 == 0 || Phone.num("flashing") == 0;
            // The player runs into a fence 24 pixels ahead, so the jump is pressed from 26 to 58
            // pixels out; at 8 pixels a paint that window spans about four paints, and actionState
            // 0 keeps a jump from starting during another.
            if (Phone.neededHurdle() && red && Phone.ahead() >= 26 && Phone.ahead() <= 58 && Phone.num("actionState") == 0) {
                Phone.key(Phone.RIGHT);
            }
            Phone.step(1);
        }
        assertFalse(WordJumpCanvas.lost);
        Phone.stepUntil(Phone::messageShown);
        Phone.key(Phone.FIRE);
        assertEquals(2, WordJumpCanvas.gameState);
        Phone.step(1);

        // Sorting both arrays compares them as multisets, so any order of the shown letters
        // passes.
        char[] shown = WordJumpCanvas.celebrityLetters.toString().toCharArray();
        char[] letters = WordJumpCanvas.celebrityName.toString().replace(" ", "").toCharArray();
        Arrays.sort(shown);
        Arrays.sort(letters);
        assertArrayEquals(letters, shown);

        int score = WordJumpCanvas.score;
        String name = WordJumpCanvas.celebrityName.toString().toLowerCase();
        int last = -1;
        for (int idx = 0; idx < name.length(); idx++) {
            int key = 0;
            // The lowercased name only holds characters found in KEYS, or this loop runs off the
            // array.
            while (KEYS[key].indexOf(name.charAt(idx)) < 0) {
                key++;
            }
            if (key == last) {
                // Any other key ends the multi-tap run.
                Phone.key(Phone.UP);
            }
            // Taps are the index plus one, for example 's' at index 3 of "pqrs7" is four presses
            // of code 55.
            for (int tap = 0; tap <= KEYS[key].indexOf(name.charAt(idx)); tap++) {
                Phone.key(48 + key);
            }
            last = key;
        }
        // Up ends the run, 2 adds an 'a' and 42, the star key, deletes it again.
        Phone.key(Phone.UP);
        Phone.key(48 + 2);
        Phone.key(42);
        assertEquals(name, WordJumpCanvas.typedText);
        // After a delete the same digit starts a new character.
        Phone.key(48 + 2);
        Phone.key(42);
        Phone.key(48 + 2);
        assertEquals(name + "a", WordJumpCanvas.typedText);
        // The extra 'a' is deleted so the submitted text is exactly the name.
        Phone.key(42);
        Phone.key(Phone.LEFT_SOFT);
        assertEquals(score + 100, WordJumpCanvas.score);
        assertEquals(6, WordJumpCanvas.gameState);
        // After the win message, Fire leads to menu scene 4 on the menu screen.
        Phone.stepUntil(Phone::messageShown);
        Phone.key(Phone.FIRE);
        assertEquals(4, MenuScene.scene);
        assertEquals(0, GameCanvas.screen);
    }
}
