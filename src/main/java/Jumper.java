import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A competitor in one of the three back lanes. It runs with its own runner set (frames 0-5 run, 6
 * jump) and jumps each hurdle when the hurdle reaches its lane.
 */
public final class Jumper {

    /**
     * 0 running to the next hurdle, 1 jumping, 2 running on after a jump until the next hurdle
     * comes in, 4 standing until the next race starts.
     */
    int state = 4;
    int x;
    int y;
    private final Image[] frames;
    private byte frameIndex;
    private byte jumpTimer;
    /**
     * Distance of the fence in this lane from the hurdle's x, since the fence slants across the
     * lanes.
     */
    int offset;

    public Jumper(int x, int y, Image[] frames) {
        this.x = x;
        this.y = y;
        this.frames = frames;
    }

    public final void paint(Graphics g) {
        // The hurdle's letter leaves the clip narrowed to its glyph.
        g.setClip(0, 0, 176, 208);
        switch (state) {
            case 1:
                g.drawImage(frames[6], x, y + WordJumpCanvas.dyTable[6], 0);
                // Like the player's, the jump lasts 8 frames.
                if (jumpTimer++ > 6) {
                    state = 2;
                    frameIndex = 0;
                }
                break;
            case 4:
                g.drawImage(frames[0], x, y, 0);
                break;
            default:
                g.drawImage(frames[frameIndex], x + WordJumpCanvas.dxTable[frameIndex], y + WordJumpCanvas.dyTable[frameIndex], 0);
                if (frameIndex++ >= 5) {
                    frameIndex = 0;
                }
                break;
        }
    }

    /**
     * Called each race frame after paint. The jump starts once the fence in this lane is 24 pixels
     * or less ahead, the distance at which the player runs into it.
     */
    public final void checkTrigger() {
        int ahead = WordJumpCanvas.lastHurdleX + offset - x;
        switch (state) {
            case 4:
                state = 0;
                break;
            case 0:
                if (ahead <= 24) {
                    state = 1;
                    jumpTimer = 0;
                }
                break;
            case 2:
                if (ahead > 24) {
                    state = 0;
                }
                break;
        }
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
