import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in the emulator without a window and drives it as the phone does: keys go
 * through the emulator's display, one paint is one step of the game.
 */
final class Phone {

    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    static GameCanvas canvas;

    /** Starts the MIDlet; scoreUrl, where given, is its Score-URL setting. */
    static void start(String scoreUrl) throws Exception {
        File jad = File.createTempFile("wordjump", ".jad");
        jad.deleteOnExit();
        try (FileWriter out = new FileWriter(jad)) {
            out.write("MIDlet-1: WordJump, , WordJumpMIDlet\n" + (scoreUrl == null ? "" : "Score-URL: " + scoreUrl + "\n"));
        }
        Headless.main(new String[] {"--rms", "memory", "--propertiesjad", jad.getPath(), "--appclassloader", "system", "WordJumpMIDlet"});
        waitFor(() -> current() instanceof GameCanvas);
        canvas = (GameCanvas) current();
    }

    /** Starts the MIDlet, stops its frame thread so that step() alone moves it, and opens the main menu. */
    static void toMainMenu(String scoreUrl) throws Exception {
        start(scoreUrl);
        canvas.running = false;
        Thread.sleep(300);
        stepUntil(() -> MenuScene.scene == 1);
        key(FIRE);
        step(1);
    }

    static Displayable current() {
        MIDletAccess access = MIDletBridge.getMIDletAccess();
        return access == null || access.getDisplayAccess() == null ? null : access.getDisplayAccess().getCurrent();
    }

    /** Presses a key and waits until the canvas has handled it. */
    static void key(int code) throws Exception {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(code);
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(MIDletBridge.getMIDletAccess().midlet).callSerially(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    static void step(int paints) {
        for (int idx = 0; idx < paints; idx++) {
            canvas.repaint();
            canvas.serviceRepaints();
        }
    }

    /** Paints until the condition holds, for at most 30 seconds. */
    static void stepUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            step(1);
        }
        assertTrue("state not reached", condition.getAsBoolean());
    }

    /** Waits while the game's own thread runs, for at most 30 seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue("state not reached", condition.getAsBoolean());
    }

    /** A field of the race, private ones too, as the player sees it on the screen. */
    static Object race(String name) {
        try {
            Field field = WordJumpCanvas.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException ex) {
            throw new AssertionError(ex);
        }
    }

    static int num(String name) {
        return ((Number) race(name)).intValue();
    }

    /**
     * From the main menu: Start 2 Play, the level menu with the runner (as many Rights), the level
     * select at row (as many Downs), the message box and the countdown, until the race runs.
     */
    static void startRace(int runner, int row) throws Exception {
        key(FIRE);
        stepUntil(() -> !MenuScene.animating);
        for (int idx = 0; idx < runner; idx++) {
            key(RIGHT);
        }
        key(FIRE);
        step(1);
        for (int idx = 0; idx < row; idx++) {
            key(DOWN);
        }
        key(FIRE);
        stepUntil(() -> WordJumpCanvas.inGame && WordJumpCanvas.gameState == 1);
        stepUntil(Phone::messageShown);
        key(FIRE);
        stepUntil(() -> WordJumpCanvas.gameState == 0);
    }

    /** The message box between races has grown and waits for Fire. */
    static boolean messageShown() {
        return num("timer") == num("timeLimit") + 1;
    }

    /** How far the hurdle is ahead of the player. */
    static int ahead() {
        return WordJumpCanvas.lastHurdleX - num("playerX");
    }

    /** The hurdle on screen carries the next letter of the word. */
    static boolean neededHurdle() {
        String left = race("wordLeft").toString();
        return left.length() > 0 && WordJumpCanvas.targetWord.charAt(num("wordIndex")) == left.charAt(0);
    }

    /**
     * From the main menu: a level 1 race with the runner, where one needed letter is jumped (10 points) and the
     * others are run into, so that the race is lost; then game over, and Fire.
     */
    static void loseWithScore(int runner) throws Exception {
        startRace(runner, 0);
        stepUntil(() -> neededHurdle() && ahead() >= 30 && ahead() <= 48);
        key(RIGHT);
        stepUntil(() -> WordJumpCanvas.gameState == 1);
        stepUntil(Phone::messageShown);
        key(FIRE);
        step(1);
        key(FIRE);
        step(1);
    }

    /** Opens a main menu item's screen. */
    static void open(int item) throws Exception {
        while (MenuScene.selectedItem != item) {
            key(DOWN);
        }
        key(FIRE);
        stepUntil(() -> !MenuScene.animating);
        step(1);
        assertEquals(item, MenuScene.subScene);
    }

    /** Starts the stand-in score server on a free port and returns its address. */
    static String startScoreServer() throws Exception {
        int port = freePort();
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ScoreServer.java", "" + port).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            try (Socket socket = new Socket("localhost", port)) {
                return "http://localhost:" + port + "/scores";
            } catch (IOException ex) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError("score server did not start");
    }

    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
