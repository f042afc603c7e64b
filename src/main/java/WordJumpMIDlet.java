import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The class the phone starts. It creates the one GameCanvas on the first start and shows it.
 */
public final class WordJumpMIDlet extends MIDlet {

    private GameCanvas canvas;

    protected void startApp() {
        if (canvas == null) {
            // The score server's address is a setting of the jar, not of the code.
            ScoreBoard.url = getAppProperty("Score-URL");
            canvas = new GameCanvas(this);
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
        SoundPlayer.stopAll();
    }

    /**
     * Stops the game loop and the sound and keeps the records on the phone.
     */
    protected void destroyApp(boolean unconditional) {
        canvas.running = false;
        SoundPlayer.stopAll();
        ScoreBoard.saveRecords();
    }
}
