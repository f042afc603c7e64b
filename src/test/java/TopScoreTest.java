/*
 * Declines to submit a lost race's score and checks that it still reaches the top score list,
 * which is kept in storage.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class TopScoreTest {

    @Test
    public void declinedScoreShowsOnTopScoreAndIsKeptOnThePhone() throws Exception {
        Phone.toMainMenu(null);
        Phone.loseWithScore(2);
        assertEquals(5, MenuScene.scene);
        Phone.key(Phone.RIGHT_SOFT);
        assertEquals(2, MenuScene.scene);
        assertEquals(0, MenuScene.subScene);
        assertFalse(Phone.canvas.menu.hallOfFameFlag);
        assertEquals("POOP DOGG,10", ScoreBoard.topScores.elementAt(0));
        Phone.open(4);

        // Clearing the in-memory list and reloading proves the record was written out: exactly one
        // entry comes back.
        ScoreBoard.topScores.removeAllElements();
        ScoreBoard.loadRecords();
        assertEquals(1, ScoreBoard.topScores.size());
        assertEquals("POOP DOGG,10", ScoreBoard.topScores.elementAt(0));
    }
}
