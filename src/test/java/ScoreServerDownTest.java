/*
 * Submits a lost race's score to a URL on a port from Phone.freePort(), expects the submission to
 * fail, and then expects the hall of fame to load empty.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScoreServerDownTest {

    @Test
    public void submissionFailsAndHallOfFameEndsEmpty() throws Exception {
        Phone.toMainMenu("http://localhost:" + Phone.freePort() + "/scores");
        Phone.loseWithScore(0);
        MenuScene menu = Phone.canvas.menu;
        Phone.key(Phone.LEFT_SOFT);
        Phone.stepUntil(() -> menu.submitDone);
        assertFalse(menu.submitOk);
        // A failed submission does not yet store the score on the phone; that happens only when OK
        // is pressed.
        assertTrue(ScoreBoard.topScores.isEmpty());
        // OK after the failure keeps the score on the phone and leaves to the main menu.
        Phone.key(Phone.RIGHT_SOFT);
        assertEquals(2, MenuScene.scene);
        assertEquals("HITME SPEARS,10", ScoreBoard.topScores.elementAt(0));

        Phone.open(5);
        Phone.key(Phone.LEFT_SOFT);
        Phone.stepUntil(() -> menu.scoresReady);
        assertTrue(ScoreBoard.serverScores.isEmpty());
    }
}
