import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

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
        assertTrue(lane.state != 1);
        // The next hurdle comes in and the runner is ready for it.
        Phone.stepUntil(() -> lane.state == 0);
        assertTrue(WordJumpCanvas.lastHurdleX + lane.offset - lane.x > 24);
        Phone.stepUntil(() -> lane.state == 1);

        // The runner is seen in its lane, in its own runner set (lane 1 runs set 2 beside set 0).
        Image screen = Image.createImage(176, 208);
        Phone.canvas.paint(screen.getGraphics());
        int[] seen = new int[1];
        int[] runner = new int[1];
        screen.getRGB(seen, 0, 1, lane.x + 16, 66, 1, 1);
        WordJumpCanvas.runnerFrames[2][6].getRGB(runner, 0, 1, 0, 0, 1, 1);
        assertEquals(runner[0], seen[0]);
    }
}
