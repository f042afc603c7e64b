/*
 * Seeds a score server with two scores, then submits a lost race's score. It checks that the score
 * is kept on the phone and that the hall of fame returns it between the seeded ones, highest
 * first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.util.Arrays;

import org.junit.Test;

public class SubmitScoreTest {

    @Test
    public void submittedScoreComesBackInHallOfFame() throws Exception {
        String url = Phone.startScoreServer();
        // Each + in a query name comes back as a space in the expected list.
        new URL(url + "?name=POOP+DOGG&score=50").openStream().close();
        new URL(url + "?name=SADDAM+INSANE&score=5").openStream().close();
        Phone.toMainMenu(url);
        Phone.loseWithScore(1);
        MenuScene menu = Phone.canvas.menu;
        Phone.key(Phone.LEFT_SOFT);
        Phone.stepUntil(() -> menu.submitDone);
        assertTrue(menu.submitOk);
        assertEquals("HARIS PILTON,10", ScoreBoard.topScores.elementAt(0));
        Phone.key(Phone.RIGHT_SOFT);
        assertEquals(2, MenuScene.scene);

        Phone.open(5);
        Phone.key(Phone.LEFT_SOFT);
        Phone.stepUntil(() -> menu.scoresReady);
        assertEquals(Arrays.asList("POOP DOGG,50", "HARIS PILTON,10", "SADDAM INSANE,5"), ScoreBoard.serverScores);
    }
}
