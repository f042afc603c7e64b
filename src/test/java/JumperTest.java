import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JumperTest {

    @Test
    public void competitorJumpsWhenHurdleReachesItsLaneAndLands() throws Exception {
        Phone.toMainMenu(null);
        Phone.startRace(0, 0);
        Jumper lane = Phone.canvas.game.lanes[1];
        // It stands until the race's first frame.
        assertEquals(4, lane.state);
        Phone.step(1);
        assertEquals(0, lane.state);
        Phone.stepUntil(() -> lane.state == 1);
        int ahead = WordJumpCanvas.lastHurdleX + lane.offset - lane.x;
        assertTrue(ahead <= 24 && ahead > 8);
        Phone.step(7);
        assertEquals(1, lane.state);
        Phone.step(1);
        assertEquals(2, lane.state);
        // The next hurdle comes in and the runner is ready for it.
        Phone.stepUntil(() -> lane.state == 0);
        assertTrue(WordJumpCanvas.lastHurdleX + lane.offset - lane.x > 24);
        Phone.stepUntil(() -> lane.state == 1);
    }
}
