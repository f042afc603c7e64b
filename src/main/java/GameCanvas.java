import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The one full-screen canvas. A thread repaints it about ten times a second and each paint is one
 * step of the game. screen picks who paints and gets the keys: 0 the menus, 1 the race, 2 exit
 * confirmed.
 */
public final class GameCanvas extends Canvas implements Runnable {

    static Image menuBackgroundImage;
    static Image lockImage;
    static Font smallFont;
    static Font largeFont;
    /**
     * 0 no game running, 1 a game running.
     */
    static int gameStarted;
    static boolean paused;
    static int screen;
    static boolean soundOn = true;
    /**
     * Highest unlocked level, loaded by ScoreBoard.loadRecords.
     */
    static int unlockedLevel;
    private final WordJumpMIDlet midlet;
    final MenuScene menu;
    final WordJumpCanvas game;
    boolean running = true;

    GameCanvas(WordJumpMIDlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        // MenuScene's loading step 3 measures its texts with smallFont.
        smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        largeFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        menu = new MenuScene();
        game = new WordJumpCanvas();
        new Thread(this).start();
    }

    public void run() {
        while (running) {
            if (screen == 2) {
                midlet.destroyApp(true);
                midlet.notifyDestroyed();
            } else {
                repaint();
                serviceRepaints();
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                System.out.println("Game loop interrupted " + ex);
            }
        }
    }

    protected void paint(Graphics g) {
        // The game draws 176x208; a taller screen keeps black below it.
        g.setColor(0x000000);
        g.fillRect(0, 208, getWidth(), getHeight() - 208);
        switch (screen) {
            case 0:
                menu.paintScene(g);
                break;
            case 1:
                game.paint(g);
                break;
        }
    }

    protected void keyPressed(int keyCode) {
        switch (screen) {
            case 0:
                menu.handleKey(keyCode);
                break;
            case 1:
                game.handleKey(keyCode);
                break;
        }
    }
}
