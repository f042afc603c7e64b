/*
 * Runs a word-spelling hurdle race on a 176 by 208 screen: a level-select list, a loading screen
 * that works in steps, races where lettered hurdles scroll toward the runner, message boxes
 * between levels, and a final round where a scrambled celebrity name is typed back with multi-tap
 * keys. paint is a per-frame state machine driven by titleScreen, inGame, screenState and
 * gameState, and it also advances the game: paintScene scrolls the hurdles and uses up word
 * letters, checkCollision detects run-throughs and the finish, and paintRunner animates runs,
 * jumps and hits. handleKey reads the same fields to start and judge jumps, move between levels
 * and pass keys to handleNameKey during name entry. setupWords, pickWord and scrambleWord build
 * the hurdle sequence, which must exist before a race is painted, because every board draw reads
 * targetWord at wordIndex. Most state is static and shared with GameCanvas and MenuScene.
 */
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Nearly all game state lives in static fields, so level, score, lives and the current word
 * outlive any one instance, and the constructor resets only part of them; the instance fields hold
 * the loading counters, the rival lanes and some of the images.
 */
public final class WordJumpCanvas {

    /**
     * True while the level-select list is shown; paint draws the list, and the menu key case uses
     * it to choose between going back to the main menu and toggling pause.
     */
    static boolean titleScreen = true;
    /**
     * False from leaving the level list until the loading and image-release steps finish; once
     * true, paint draws whatever gameState selects.
     */
    static boolean inGame = false;
    /**
     * Loading step counter, advanced once per paint from 0 to 10, with each step loading at most
     * one group of images; the yellow progress bar is 9 * menuStep pixels wide, so it fills the
     * 90-pixel white bar at step 10.
     */
    int menuStep;
    /**
     * Counter for the phase after loading: at 0 the menu images are released, and when it reaches
     * 10 the game starts and the counter goes back to 0.
     */
    int clearStep;
    /**
     * 0 while images load and 1 while menu images are released; paint reads it only while inGame
     * is false.
     */
    int screenState;
    /**
     * The three rival runners, created at loading step 0, drawn every race frame and moved back to
     * fixed positions on every wrong jump.
     */
    Jumper[] lanes = new Jumper[3];
    /**
     * Row of runnerFrames used for the player, copied from MenuScene.subScene at loading step 0;
     * the rival lanes get the other three rows.
     */
    static int imageSet;
    /**
     * Screen inside the game: 0 race, 1 message box between levels, 2 celebrity name entry, 4
     * level list, 5 countdown before a race, 6 celebrity result. Both paint and handleKey switch
     * on it, and paint changes it as its counters run out.
     */
    static byte gameState;
    /**
     * Letters of the word not yet cleared, in order; its first character is the letter the player
     * must deal with next, and paintScene deletes it when a matching hurdle scrolls off. The panel
     * and the message boxes show it.
     */
    private static StringBuffer wordLeft;
    /**
     * Set once the hurdle is 15 pixels or less ahead of the runner and cleared when the hurdle
     * wraps; it switches the board to its near colour.
     */
    private boolean nearHurdle;
    /**
     * Board colour state on blinking hurdles: 0 draws the red board and 1 the green one. Jumping a
     * needed letter counts while it is 0, running through it counts while it is 1.
     */
    private static byte flashing;
    /**
     * Frame counter for the red and green blink, cycling from 0 to 30; a hurdle wrap does not
     * reset it, only resetLevel and the level-up do.
     */
    private static byte blinkTimer;
    /**
     * Number of background tiles drawn and scrolled, set to columnX.length by the constructor and
     * resetLevel.
     */
    private static byte columnCount;
    /**
     * Points: 10 for each correct jump or green run-through, 10 per remaining life as a level
     * bonus and 100 for a correct celebrity name; the constructor and resetLevel set it back to 0.
     */
    static int score;
    /**
     * Lives left; one is spent for each forward step, and resetLevel and the level-up bonus set
     * the count per level band.
     */
    private static int lives = 4;
    /**
     * When true, paintScene blinks the lives count for ten frames and then clears it.
     */
    private static boolean showLives;
    /**
     * Step of the lives blink from 0 to 10; every two steps the text colour alternates between
     * white and black.
     */
    private static byte lifeFlashStep;
    /**
     * When true, the next level-up skips the lives bonus and only clears the flag; resetLevel sets
     * it for every chosen level above 0.
     */
    static boolean bonusFlag;
    /**
     * Frames since the countdown started; lights for 3, 2 and 1 appear at 0, 4 and 10, and once it
     * passes 12 the race begins.
     */
    static int countdown;
    /**
     * Position in targetWord of the hurdle now on screen; paintScene advances it each time a
     * hurdle wraps.
     */
    private static int wordIndex;
    /**
     * Pixel width of each letter A to Z in the font strip, indexed by letter - 'A'; drawLetter
     * clips to this width and centres on it.
     */
    static final byte[] letterWidths = {
        15, 14, 15, 14, 13, 12, 15, 14, 6, 12,
        15, 12, 17, 14, 15, 14, 15, 14, 13, 14,
        14, 16, 19, 15, 16, 13
    };
    /**
     * X offset of each letter A to Z inside the font strip; drawLetter shifts the whole strip left
     * by this amount so the wanted letter falls inside the clip.
     */
    static final int[] letterOffsets = {
        0, 16, 31, 47, 62, 76, 89, 105, 120, 127,
        140, 156, 169, 187, 202, 218, 233, 249, 264, 278,
        293, 308, 325, 345, 361, 378,
    };
    /**
     * Five explosion frames played in order by the hit state of paintRunner.
     */
    static Image[] explosionImages = new Image[5];
    Image bgImage;
    Image b1Image;
    Image b2Image;
    Image hurdleImage;
    /**
     * Four runner looks of seven frames each: frames 0 to 5 form the running cycle and frame 6 is
     * the jump pose.
     */
    static Image[][] runnerFrames = new Image[4][7];
    static Image shadowImage;
    static Image jumpShadowImage;
    Image poleImage;
    Image panelImage;
    private Image boardGreen;
    private Image boardOrange;
    private Image boardRed;
    private Image fontImage;
    /**
     * X of twelve background tiles 24 pixels apart, from -48 to 216; paintScene scrolls them 8
     * pixels a frame, and resetLevel and the level-up restore these starting values.
     */
    static int[] columnX = {-48, -24, 0, 24, 48, 72, 96, 120, 144, 168, 192, 216};
    /**
     * Per-frame x nudge for frames 0 to 6, added to every runner and shadow draw and to every
     * runner-to-hurdle distance.
     */
    static final byte[] dxTable = {0, 1, 0, -1, -1, 1, 1};
    /**
     * Per-frame y nudge; the -7 at index 6 lifts the jump pose, and handleKey's jump test reads
     * that same entry.
     */
    static final byte[] dyTable = {0, 0, -1, 0, 0, 0, -7};
    /**
     * Player x on screen; spending a life moves it forward, mistakes move it back, and at the
     * finish it must be at least 20 to win.
     */
    private static int playerX = 20;
    private static int playerY = 100;
    /**
     * Running frame 0 to 5, advanced once per drawn frame; it also indexes dxTable in every
     * distance test, so the hit window shifts slightly with the animation.
     */
    private static byte frameIndex;
    /**
     * Runner action: 0 running, 1 jumping, 2 hit by a hurdle and playing the explosion.
     */
    private static byte actionState;
    /**
     * Frames into the current jump; the jump ends on the paint where it is found above 6.
     */
    private static byte actionTimer;
    /**
     * Set by a jump that handleKey judged near a hurdle; paintRunner plays sound 1 or 2 from
     * correctFlag on the next jump frame and clears it.
     */
    private static boolean hitFlag = false;
    private static boolean correctFlag = false;
    /**
     * Left edge of the hurdle: 138 for the first hurdle of a race, moved left each race frame and
     * wrapped from -48 or less to 190.
     */
    private static int hurdleX;
    /**
     * Copy of hurdleX taken at the start and at the end of every paint.
     */
    static int lastHurdleX;
    /**
     * Distance already slid in the current sliding-fence move, in steps of 6 up to 165 or more.
     */
    private static int slideOffset;
    /**
     * Extra leftward speed added to the hurdle's base 8 pixels per frame: 6, 0 or -6 during a
     * slide.
     */
    private static byte slideSpeed;
    /**
     * Hurdles left, set to targetWord's length by scrambleWord; only levels 5 to 10 count it down,
     * and its remainder by 2 or 3 chooses which hurdles slide. A jump needs it to be non-zero.
     */
    private static byte charsRemaining;
    /**
     * X of the finishing pole, drawn and moved 8 pixels a frame once running is false.
     */
    private static int poleX = 190;
    /**
     * Level 0 to 10. The message box key raises it by one before each race, so races run at 1 to
     * 10 while the level list chooses among 0 to unlockedLevel.
     */
    static byte level = 0;
    /**
     * True while hurdles are still coming; paintScene clears it after the last hurdle wraps, which
     * brings in the pole and enables the finish check.
     */
    private static boolean running = true;
    /**
     * Frame count of the growing message box; paint holds it at timeLimit + 1 once the text shows,
     * and handleKey waits for that value.
     */
    private static byte timer = 0;
    /**
     * Size the message box grows to before its text appears; larger values give room to longer
     * texts.
     */
    private static byte timeLimit = 9;
    /**
     * Paints left for the celebrity name entry, counted down and shown on screen each paint.
     */
    private static int gameOverTimer = 1000;
    /**
     * Set for the length of paint so a re-entrant call returns at once without drawing.
     */
    private boolean drawing = false;
    /**
     * Set by resetLevel for a chosen level above 0 so setupWords reloads that level's word block
     * and picks a single word; setupWords clears it.
     */
    private static boolean newSet = false;
    /**
     * False while a jump or a hit is playing; checkCollision runs, and new jumps start, only while
     * it is true.
     */
    private boolean canJump = true;
    /**
     * Frame of the hit animation, 0 to 9, reset by checkCollision and by the last hit frame.
     */
    private static byte hitFrame = 0;
    /**
     * Set at the finish when the runner is short of x 20; the message box then shows the loss
     * text, and its key ends the game.
     */
    static boolean lost = false;
    /**
     * Four blocks of ten words: indexes 0 to 9 have five letters, 10 to 19 six, 20 to 29 seven and
     * 30 to 39 eight, and setupWords loads one block per level band. They must be uppercase A to
     * Z, because drawLetter indexes its tables by letter - 'A'.
     */
    static final String[] easyWords = {
        "FLIRT", "CLICK", "AMAZE", "NIGHT", "IMAGE", "BIRTH",
        "HOUSE", "LUNCH", "DIRTY", "EXTRA", "MATRIX", "AMAZED",
        "FLIGHT", "BOTTLE", "POLISH", "HARDEN", "YORKER", "ZODIAC",
        "DINNER", "EXCESS", "FOREIGN", "ACTRESS", "CONTEST", "PICTURE",
        "FORWARD", "BELIEVE", "SATISFY", "HUNDRED", "THOUGHT", "SCIENCE",
        "RANDOMLY", "ALPHABET", "DIRECTED", "PLATFORM", "PRODUCER", "ORGANIZE",
        "LANGUAGE", "SPELLING", "THOUSAND", "REMEMBER",};
    /**
     * Names for the final round; pickCelebrity scrambles one and drops its spaces, and the typed
     * answer must equal it after uppercasing, spaces included.
     */
    static final String[] celebrities = {
        "MEL GIBSON", "DEMI MOORE", "CARMEN ELECTRA",
        "WILL SMITH", "JHONNY DEPP", "MONICA BELLUCI",
        "GEORGE MICHAEL", "ROBIE WILLIAMS", "MISSEY ELIOT",
        "OPRAH WINFREY",};
    /**
     * Words not yet used from the current block; pickWord removes each word it takes, so a word
     * does not come back until the block is reloaded.
     */
    static Vector wordList = new Vector();
    static Random rng = new Random();
    /**
     * Decoy letters added to each word: 3 on levels 1 to 4, 5 on levels 5 to 7 and 7 on levels 8
     * to 10.
     */
    static int decoyCount;
    /**
     * The hurdle sequence: the word with decoy letters inserted, one hurdle per character, run in
     * order.
     */
    static StringBuffer targetWord;
    /**
     * Starting x of each rival lane, chosen per lane through laneOrder.
     */
    static final int[] laneX = {20, 10, 15};
    /**
     * Permutation of 0, 1 and 2 from shuffleLanes telling which laneX each rival starts at.
     */
    static final int[] laneOrder = new int[3];
    /**
     * Random permutation of the celebrity name's character positions, filled by pickCelebrity.
     */
    static int[] hiddenOrder;
    /**
     * Scrambled letters of the name with spaces removed, shown above the entry field.
     */
    static StringBuffer celebrityLetters;
    /**
     * The correct celebrity name, compared with the confirmed typedText.
     */
    static StringBuffer celebrityName;
    /**
     * Text typed so far in name entry; multi-tap gives lowercase letters until the answer is
     * confirmed.
     */
    static String typedText = "";
    /**
     * Most characters handleNameKey lets pressKey add.
     */
    int maxTyped = 16;
    /**
     * Cursor offset from x 25, the sum of the widths of the characters appended and not deleted.
     */
    static int cursorX ;
    /**
     * Time of the last digit key, used for the one-second multi-tap window.
     */
    static long lastKeyTime = 0;
    /**
     * Last digit key pressed; 0 means the next press starts a new character.
     */
    static int lastKey = 0;
    /**
     * Position in keyChars of the character last typed.
     */
    static int charIndex ;
    /**
     * Characters the current digit key cycles through, set by handleNameKey just before pressKey.
     */
    static String keyChars = "";
    /**
     * Paint counter for the cursor blink; visibility flips every fifth paint.
     */
    static int cursorTick ;
    static boolean cursorVisible = true;
    /**
     * Characters typed, counted against maxTyped and lowered on delete.
     */
    static byte typedCount ;

    /**
     * Sets up the first word, the starting hurdle, score, lives and state for a new game.
     */
    public WordJumpCanvas() {
        

        // newSet is normally false here, so this loads the five-letter block and picks the first
        // word for level 1.
        setupWords(1);
        // 138 puts the first hurdle nearer than the 190 that every later hurdle wraps to.
        hurdleX = 138;
        lastHurdleX = hurdleX;
        columnCount = (byte) columnX.length;
        score = 0;
        // 4 routes keys to the level list until the loading steps switch to the message box.
        gameState = 4;
        lives = 4;
        lost = false;
        // The switch reads the static level left by an earlier game, because level is set to 0
        // only afterwards; only 2, 4, 7 and 10 change timeLimit.
        switch (level) {
            case 2:
                timeLimit = 9;
                break;
            case 4:
                timeLimit = 10;
                break;
            case 7:
                timeLimit = 10;
                break;
            case 10:
                timeLimit = 10;
                break;
        }
        gameOverTimer = 1000;
        level = 0;
        countdown = 0;
    }

    /**
     * Restores race state for a game started from the level list at a level above 0. It raises
     * newSet so setupWords reloads the word block for level + 1, which is the level the race will
     * run at once the message box key adds one. An exception stops the reset partway and is
     * printed, not rethrown.
     */
    static final void resetLevel() {
        countdown = 0;
        try {
            // At level 0 newSet stays false and setupWords takes its ordinary path.
            if (level != 0) {
                newSet = true;
            }
            setupWords(level + 1);
            hurdleX = 138;
            lastHurdleX = hurdleX;
            columnCount = (byte) columnX.length;
            score = 0;
            gameState = 4;
            wordIndex = 0;
            poleX = 190;
            blinkTimer = 0;
            // Puts the twelve tiles back at -48, -24, 0 and so on up to 216, 24 pixels apart.
            for (int idx = 0; idx < columnX.length; idx++) {
                columnX[idx] = -48 + idx * 24;
            }
            frameIndex = 0;
            actionState = 0;
            actionTimer = 0;
            // 9 is the message box size unless the switch below raises it.
            timeLimit = 9;
            lives = 4;
            lost = false;
            running = true;
            showLives = false;
            playerX = 20;
            playerY = 100;
            gameOverTimer = 1000;
            // The message texts for levels 2, 4, 7 and 10 are longer than the others, and
            // timeLimit sets how far the box grows.
            switch (level) {
                case 2:
                    timeLimit = 11;
                    break;
                case 4:
                    timeLimit = 10;
                    break;
                case 7:
                    timeLimit = 11;
                    break;
                case 10:
                    timeLimit = 12;
                    break;
            }
            // Lives for the coming race: 4 from levels 0 and 1, 3 from 2 and 3, 2 from 4 to 9.
            // bonusFlag is set for every level above 0, so the first level-up keeps these lives
            // instead of paying a bonus and refilling.
            switch (level) {
                case 0:
                    lives = 4;
                    break;
                case 1:
                    lives = 4;
                    bonusFlag = true;
                    break;
                case 2:
                    lives = 3;
                    bonusFlag = true;
                    break;
                case 3:
                    lives = 3;
                    bonusFlag = true;
                    break;
                case 4:
                    lives = 2;
                    bonusFlag = true;
                    break;
                case 5:
                case 6:
                    lives = 2;
                    bonusFlag = true;
                    break;
                case 7:
                    lives = 2;
                    bonusFlag = true;
                    break;
                case 8:
                case 9:
                    lives = 2;
                    bonusFlag = true;
                    break;
            }
        } catch (Exception ex) {
            System.out.println("Error in initialisation  " + ex);
        }

    }

    /**
     * Draws one frame and advances the timers of the current screen, so each call is also a game
     * tick. The level list comes first, then the loading and image-release steps, then the in-game
     * screen chosen by gameState, and pause is drawn as a strip when GameCanvas.paused is set.
     */
    public final void paint(Graphics g) {

        if (drawing) {
            return;
        }
        drawing = true;
        // lastHurdleX is taken here and again at the end, so it matches hurdleX both before and
        // after the frame.
        lastHurdleX = hurdleX;
        if (titleScreen) {
            g.setColor(0x000000);
            g.fillRect(0, 0, 176, 208);
            // The level list uses columnX as tile positions, so it shows the tiles where the last
            // race left them.
            for (int idx = 0; idx < columnX.length; idx++) {
                g.drawImage(GameCanvas.menuBackgroundImage, columnX[idx], 0, Graphics.TOP | Graphics.LEFT);
            }
            g.setFont(GameCanvas.largeFont);
            g.drawImage(MenuScene.selectImage, 48, 3, Graphics.TOP | Graphics.LEFT);
            g.drawImage(MenuScene.levelImages[1], 93, 4, Graphics.TOP | Graphics.LEFT);
            // Ten rows 15 pixels apart from y 24, each with a level image, a number glyph and a
            // star or a lock.
            for (int idx = 0; idx < 10; idx++) {

                // Rows up to unlockedLevel are unlocked and use image set 0. Later rows use set 1
                // and show lockImage instead of a star.
                if (idx <= GameCanvas.unlockedLevel) {
                    g.drawImage(MenuScene.levelImages[0], 50, 24 + 15 * idx, Graphics.TOP | Graphics.LEFT);
                    // Each number is a slice of one sprite sheet: the clip opens a window
                    // digitWidths wide at x 85, and the sheet is shifted left by digitOffsets so
                    // the wanted glyph lands inside it.
                    if (idx != 9) {
                        g.setClip(85, 24 + 15 * idx, MenuScene.digitWidths[idx], 10);
                        g.drawImage(MenuScene.numberImages[0], 85 - MenuScene.digitOffsets[idx], 24 + 15 * idx, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.setClip(85, 24 + 15 * idx, MenuScene.digitWidths[0], 10);
                        g.drawImage(MenuScene.numberImages[0], 85 - MenuScene.digitOffsets[0], 24 + 15 * idx, Graphics.TOP | Graphics.LEFT);
                        g.setClip(0, 0, 176, 208);
                        g.setClip(90, 24 + 15 * idx, MenuScene.digitWidths[9], 10);
                        g.drawImage(MenuScene.numberImages[0], 90 - MenuScene.digitOffsets[9], 24 + 15 * idx, Graphics.TOP | Graphics.LEFT);
                    }
                    // The colour set here is the one the row's star uses, unless the selected row
                    // below replaces it with white.
                    g.setColor(0x017e20);
                    g.setClip(0,0,176,208);
                } else {
                    // Locked rows use the second image set for both the level image and the
                    // number.
                    g.drawImage(MenuScene.levelImages[1], 50, 24 + 15 * idx, Graphics.TOP | Graphics.LEFT);
                    if (idx != 9) {
                        g.setClip(85, 24 + 15 * idx, MenuScene.digitWidths[idx], 10);
                        g.drawImage(MenuScene.numberImages[1], 85 - MenuScene.digitOffsets[idx], 24 + 15 * idx, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.setClip(85, 24 + 15 * idx, MenuScene.digitWidths[0], 10);
                        g.drawImage(MenuScene.numberImages[1], 85 - MenuScene.digitOffsets[0], 24 + 15 * idx, Graphics.TOP | Graphics.LEFT);
                        g.setClip(0, 0, 176, 208);
                        g.setClip(90, 24 + 15 * idx, MenuScene.digitWidths[9], 10);
                        g.drawImage(MenuScene.numberImages[1], 90 - MenuScene.digitOffsets[9], 24 + 15 * idx, Graphics.TOP | Graphics.LEFT);
                    }
                    g.setColor(0xffe400);
                    g.setClip(0,0,176,208);                    
                }

                // The selected row is drawn a second time, over itself, with the third image set.
                if (idx == level) {
                    g.drawImage(MenuScene.levelImages[2], 50, 24 + 15 * idx, Graphics.TOP | Graphics.LEFT);
                    if (idx != 9) {
                        g.setClip(85, 24 + 15 * idx, MenuScene.digitWidths[idx], 10);
                        g.drawImage(MenuScene.numberImages[2], 85 - MenuScene.digitOffsets[idx], 24 + 15 * idx, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.setClip(85, 24 + 15 * idx, MenuScene.digitWidths[0], 10);
                        g.drawImage(MenuScene.numberImages[2], 85 - MenuScene.digitOffsets[0], 24 + 15 * idx, Graphics.TOP | Graphics.LEFT);
                        g.setClip(0, 0, 176, 208);
                        g.setClip(90, 24 + 15 * idx, MenuScene.digitWidths[9], 10);
                        g.drawImage(MenuScene.numberImages[2], 90 - MenuScene.digitOffsets[9], 24 + 15 * idx, Graphics.TOP | Graphics.LEFT);
                    }
                    g.setColor(0xffffff);
                }
                // The clip is reset before the star and the lock so they are not cut by the last
                // glyph window.
                g.setClip(0,0,176,208);
                if (idx <= GameCanvas.unlockedLevel) {
                    g.drawString("*", 30, 25 + 15 * idx, Graphics.TOP | Graphics.LEFT);
                }
                if (idx > GameCanvas.unlockedLevel) {
                    g.drawImage(GameCanvas.lockImage, 30, 22 + 15 * idx, Graphics.TOP | Graphics.LEFT);
                }
            }
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.setColor(0xffe400);
            g.drawString("Main Menu", 171, 176, Graphics.BOTTOM | Graphics.RIGHT);
            
            // Keeps keys routed to the level list while it is on screen.
            gameState = 4;

        } else if (!titleScreen) {
            if (!inGame) {
                g.setColor(0x000000);
                g.fillRect(0, 0, 176, 208);
                // Both loading phases show the tiled background, a running figure and a progress
                // bar.
                if (screenState == 0 || screenState == 1) {
                    for (int idx = 0; idx < 9; idx++) {

                        g.drawImage(GameCanvas.menuBackgroundImage, idx * 24, 0, Graphics.TOP | Graphics.LEFT);
                    }
                    // Uses and advances the race's frameIndex, cycling 0 to 5, so the figure runs
                    // while loading goes on.
                    g.drawImage(runnerFrames[1][frameIndex], 58 + dxTable[frameIndex], 64 + dyTable[frameIndex], 0);
                    if (frameIndex++ >= 5) {
                        frameIndex = 0;
                    }
                    g.setColor(255, 255, 255);
                    g.fillRect(38, 140, 90, 6);
                    g.setColor(0xffe400);
                    g.fillRect(38, 140, 9 * menuStep, 6);

                }
                if (screenState == 0) {

                    try {

                        // One step per paint; steps 2, 7, 8 and 9 load nothing and only pass time.
                        switch (menuStep) {
                            case 0:
                                // Each case hands the lanes the three runnerFrames rows that
                                // differ from imageSet, so no rival shares the player's look.
                                imageSet = MenuScene.subScene;
                                switch (imageSet) {
                                    case 0:
                                        lanes[0] = new Jumper(laneX[laneOrder[0]], 20, runnerFrames[1]);
                                        lanes[1] = new Jumper(laneX[laneOrder[1]], 50, runnerFrames[2]);
                                        lanes[2] = new Jumper(laneX[laneOrder[2]], 75, runnerFrames[3]);
                                        break;
                                    case 1:
                                        lanes[0] = new Jumper(laneX[laneOrder[0]], 20, runnerFrames[0]);
                                        lanes[1] = new Jumper(laneX[laneOrder[1]], 50, runnerFrames[2]);
                                        lanes[2] = new Jumper(laneX[laneOrder[2]], 75, runnerFrames[3]);
                                        break;
                                    case 2:
                                        lanes[0] = new Jumper(laneX[laneOrder[0]], 20, runnerFrames[0]);
                                        lanes[1] = new Jumper(laneX[laneOrder[1]], 50, runnerFrames[1]);
                                        lanes[2] = new Jumper(laneX[laneOrder[2]], 75, runnerFrames[3]);
                                        break;
                                    case 3:
                                        lanes[0] = new Jumper(laneX[laneOrder[0]], 20, runnerFrames[0]);
                                        lanes[1] = new Jumper(laneX[laneOrder[1]], 50, runnerFrames[1]);
                                        lanes[2] = new Jumper(laneX[laneOrder[1]], 75, runnerFrames[2]);
                                        break;
                                }
                                break;
                            case 1:
                                // Each group loads only if its first image is still null, so
                                // entering a game again reuses images already loaded.
                                if (runnerFrames[0][0] == null) {
                                    runnerFrames[0][0] = Image.createImage("/60/png/bs01.png");
                                    runnerFrames[0][1] = Image.createImage("/60/png/bs02.png");
                                    runnerFrames[0][2] = Image.createImage("/60/png/bs03.png");
                                    runnerFrames[0][3] = Image.createImage("/60/png/bs04.png");
                                    runnerFrames[0][4] = Image.createImage("/60/png/bs05.png");
                                    runnerFrames[0][5] = Image.createImage("/60/png/bs06.png");
                                    runnerFrames[0][6] = Image.createImage("/60/png/bs07.png");
                                }
                                break;
                            case 3:
                                if (runnerFrames[2][0] == null) {
                                    runnerFrames[2][0] = Image.createImage("/60/png/sd01.png");
                                    runnerFrames[2][1] = Image.createImage("/60/png/sd02.png");
                                    runnerFrames[2][2] = Image.createImage("/60/png/sd03.png");
                                    runnerFrames[2][3] = Image.createImage("/60/png/sd04.png");
                                    runnerFrames[2][4] = Image.createImage("/60/png/sd05.png");
                                    runnerFrames[2][5] = Image.createImage("/60/png/sd06.png");
                                    runnerFrames[2][6] = Image.createImage("/60/png/sd07.png");
                                }
                                break;
                            case 4:
                                if (runnerFrames[3][0] == null) {
                                    runnerFrames[3][0] = Image.createImage("/60/png/sh01.png");
                                    runnerFrames[3][1] = Image.createImage("/60/png/sh02.png");
                                    runnerFrames[3][2] = Image.createImage("/60/png/sh03.png");
                                    runnerFrames[3][3] = Image.createImage("/60/png/sh04.png");
                                    runnerFrames[3][4] = Image.createImage("/60/png/sh05.png");
                                    runnerFrames[3][5] = Image.createImage("/60/png/sh06.png");
                                    runnerFrames[3][6] = Image.createImage("/60/png/sh07.png");
                                }
                                break;
                            // Race scenery, the hurdle, the running shadow and the explosion
                            // frames.
                            case 5:
                                if (bgImage == null) {
                                    bgImage = Image.createImage("/60/png/bg.png");
                                    b1Image = Image.createImage("/60/png/b1.png");
                                    b2Image = Image.createImage("/60/png/b2.png");
                                    hurdleImage = Image.createImage("/60/png/d1.png");
                                    shadowImage = Image.createImage("/60/png/shadow.png");
                                    explosionImages[0] = Image.createImage("/60/png/ex1.png");
                                    explosionImages[1] = Image.createImage("/60/png/ex1_1.png");
                                    explosionImages[2] = Image.createImage("/60/png/ex2.png");
                                    explosionImages[3] = Image.createImage("/60/png/ex3.png");
                                    explosionImages[4] = Image.createImage("/60/png/ex4.png");
                                }
                                break;
                            // Panel, the three board colours, the letter strip read by drawLetter,
                            // the pole and the jump shadow.
                            case 6:
                                if (panelImage == null) {
                                    panelImage = Image.createImage("/60/png/pannel.png");
                                    boardRed = Image.createImage("/60/png/board_r.png");
                                    boardOrange = Image.createImage("/60/png/board_o.png");
                                    boardGreen = Image.createImage("/60/png/board_g.png");
                                    fontImage = Image.createImage("/60/png/font.png");
                                    Image.createImage("/60/png/fonthelp.png");
                                    poleImage = Image.createImage("/60/png/wining-pole.png");
                                    jumpShadowImage = Image.createImage("/60/png/shadow_jump.png");
                                }
                                break;

                        }
                        // menuStep stops at 10, and the paint that finds it at 10 switches to
                        // releasing menu images.
                        if (menuStep < 10) {
                            menuStep++;
                        } else if (menuStep == 10) {
                            screenState = 1;

                        }


                    } catch (Exception ex) {
                        System.out.println("Error in canvaschange=0, creating = " + menuStep);
                    }
                } else if (screenState == 1) {
                    try {
                        // The menu images are dropped and the collector asked to run only on the
                        // first step, to free memory before the race.
                        if (clearStep == 0) {
                            try {
                                for (int idx = 0; idx < MenuScene.focusedMenuImages.length; idx++) {
                                    MenuScene.focusedMenuImages[idx] = null;
                                }
                                for (int idx = 0; idx < MenuScene.menuImages.length; idx++) {
                                    MenuScene.menuImages[idx] = null;
                                }
                                for (int idx = 0; idx < MenuScene.focusedSubMenuImages.length; idx++) {
                                    MenuScene.focusedSubMenuImages[idx] = null;
                                }
                                for (int idx = 0; idx < MenuScene.subMenuImages.length; idx++) {
                                    MenuScene.subMenuImages[idx] = null;
                                }
                                System.gc();
                            } catch (Exception ex) {
                                System.out.println("Image are deleted");
                            }
                        }

                        // Ten more paints pass before the game starts.
                        if (clearStep < 10) {
                            clearStep++;
                        } else if (clearStep == 10) {
                            clearStep = 0;
                            inGame = true;
                            GameCanvas.paused = false;
                            menuStep = 0;
                            // The first in-game screen is the level message box; its key leads to
                            // the countdown.
                            gameState = 1;
                            screenState = 0;
                            frameIndex = 0;
                        }

                    } catch (Exception ex) {
                        System.out.println("Error in canvaschange=1, nulling = " + clearStep);
                    }
                }
            } else if (inGame) {
                if (!GameCanvas.paused) {
                    g.setColor(0x000000);
                    g.fillRect(0, 0, 176, 208);

                    switch (gameState) {
                        case 0:
                            try {
                                // paintScene moves the hurdle and background; a failure is printed
                                // and the rest of the frame still draws.
                                paintScene(g);

                            } catch (Exception ex) {
                                System.out.println("Error in drawing bg  " + ex);
                            }
                            // checkCollision runs only while canJump is true, which is false
                            // during jumps and hits; it also holds the finish check.
                            if (canJump) {
                                checkCollision();
                            }
                            // Rivals are drawn after the scene and before the player, so the
                            // player is on top.
                            for (int idx = 0; idx < 3; idx++) {
                                lanes[idx].paint(g);
                                lanes[idx].checkTrigger();
                            }
                            try {
                                paintRunner(g);

                            } catch (Exception ex) {
                                System.out.println("Error in drawing bg  " + ex);
                            }
                            break;
                        // Message box between levels: race background and panel, then a box that
                        // grows on each paint.
                        case 1:
                            for (int idx = 0; idx < columnX.length; idx++) {
                                g.drawImage(bgImage, columnX[idx], 0, Graphics.TOP | Graphics.LEFT);
                                g.drawImage(b1Image, columnX[idx], 22, Graphics.TOP | Graphics.LEFT);
                                g.drawImage(b2Image, columnX[idx], 158, Graphics.TOP | Graphics.LEFT);
                            }
                            g.drawImage(panelImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                            g.setColor(0x000000);
                            g.setFont(GameCanvas.largeFont);
                            g.drawString("" + lives, 25, 7, 0);
                            g.drawString("Score: " + score, 95, 7, 0);
                            g.drawImage(MenuScene.joystickHintImages[0], 88, 206, Graphics.BOTTOM | Graphics.HCENTER);
                            g.setColor(0xffc100);
                            // The box is timer * 15 by timer * 10, centred on 88, 104. Example:
                            // timer 9 gives 135 by 90 at x 21, y 59.
                            g.fillRect(88 - ((timer * 15) >> 1), 104 - ((timer * 10) >> 1), timer * 15, timer * 10);
                            // The text appears on the paint where timer reaches timeLimit + 1.
                            // Example with timeLimit 9: timer runs 0 to 9 while the box grows, at
                            // 10 the text is drawn and timer is set back to 10, so the box stays
                            // at 150 by 100 and handleKey's test timer == 10 now passes.
                            if (timer++ > timeLimit) {
                                g.setColor(0x000000);
                                g.setFont(GameCanvas.largeFont);
                                // lost picks the loss text over the level message; the level texts
                                // name the next word from wordLeft.
                                if (lost == true) {
                                    g.drawString("You made too many", 16, 60, Graphics.TOP | Graphics.LEFT);
                                    g.drawString("mistakes and lost the", 16, 80, Graphics.TOP | Graphics.LEFT);
                                    g.drawString("race! Better luck next", 16, 100, Graphics.TOP | Graphics.LEFT);
                                    g.drawString("time! ", 16, 120, Graphics.TOP | Graphics.LEFT);
                                } else {
                                    // level here is the level just finished, or 0 before the first
                                    // race, and wordLeft already holds the word for the coming
                                    // race.
                                    switch (level) {
                                        case 0:
                                            g.drawString("Jump over the alphabets", 17, 84, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("in the word.", 17, 104, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("Your word is  " + wordLeft, 17, 124, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("Level: " + (level + 1), 17, 64, Graphics.TOP | Graphics.LEFT);

                                            break;
                                        case 1:
                                            g.drawString("Well done!" + " Your next", 25, 98, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("word is .. " + wordLeft, 25, 118, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("Level: " + (level + 1), 25, 78, Graphics.TOP | Graphics.LEFT);
                                            break;
                                        case 2:
                                            g.drawString("Great going! But it won't ", 2, 70, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("be this easy from now on.", 2, 85, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("Jump over the alphabets in", 2, 100, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("the word when they are RED.", 2, 115, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("Run through them if they are ", 2, 130, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("GREEN." + "Your word is " + wordLeft, 2, 145, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("Level: " + (level + 1), 2, 56, Graphics.TOP | Graphics.LEFT);
                                            break;
                                        case 3:
                                            g.drawString("Well done" + "...your next", 25, 98, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("word is .. " + wordLeft, 25, 118, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("Level: " + (level + 1), 25, 78, Graphics.TOP | Graphics.LEFT);
                                            break;
                                        case 4:
                                            g.drawString("Jump over the alphabets", 11, 78, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("in the word but beware ", 11, 98, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("of sliding fences.", 11, 118, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("Your next word is " + wordLeft, 11, 138, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("Level: " + (level + 1), 11, 58, Graphics.TOP | Graphics.LEFT);
                                            break;
                                        case 5:
                                        case 6:
                                            g.drawString("Great!" + " Your next", 25, 98, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("word is .. " + wordLeft, 25, 118, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("Level: " + (level + 1), 25, 78, Graphics.TOP | Graphics.LEFT);
                                            break;
                                        case 7:
                                            g.drawString("Jump over the alphabets in ", 2, 70, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("the word when they are RED.", 2, 86, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("Run through them if they are ", 2, 102, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("GREEN. Beware of sliding ", 2, 118, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("fences." + "Your word is  ", 2, 134, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("" + wordLeft, 2, 150, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("Level: " + (level + 1), 2, 54, Graphics.TOP | Graphics.LEFT);
                                            break;
                                        case 8:
                                        case 9:
                                            g.drawString("Well done" + "...your next", 25, 98, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("word is .. " + wordLeft, 25, 118, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("Level: " + (level + 1), 25, 78, Graphics.TOP | Graphics.LEFT);
                                            break;
                                        // At level 10 there is no next word; checkCollision left
                                        // targetWord and wordLeft null for this case, and this
                                        // text does not read them.
                                        case 10:
                                            g.drawString("Congratulations!! But there's ", 4, 50, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("one last hurdle. You will be", 4, 68, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("given a scrambled celebrity", 4, 86, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("name which you have to  ", 4, 104, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("unscramble to prove that ", 4, 122, Graphics.TOP | Graphics.LEFT);
                                            g.drawString("you are the king of words.", 4, 140, Graphics.TOP | Graphics.LEFT);
                                            break;
                                    }

                                }

                                // Holding timer at timeLimit + 1 keeps the box at full size and
                                // tells handleKey the message can be dismissed.
                                timer = (byte) (timeLimit + 1);
                                // Puts the next race's first hurdle back at 138.
                                hurdleX = 138;
                            }

                            break;
                        // Celebrity name entry lasts while gameOverTimer counts down from 1000,
                        // one per paint.
                        case 2:
                            try {
                                // The game-over image is loaded on first use; a failure is printed
                                // and the screen still draws.
                                if (MenuScene.gameOverImage == null) {
                                    MenuScene.gameOverImage = Image.createImage("/60/png/game-over.png");
                                }
                            } catch (Exception ex) {
                                System.out.println("Exception in creating Gameover image " + ex);
                            }
                            for (int idx = 0; idx < columnX.length; idx++) {
                                g.drawImage(bgImage, columnX[idx], 0, Graphics.TOP | Graphics.LEFT);
                            }
                            drawNameEntry(g);

                            // Post-decrement: the screen changes on the paint that finds the timer
                            // already at 0, so 1001 paints after it was set to 1000.
                            if (gameOverTimer-- <= 0) {
                                gameState = 6;
                            }
                            break;
                        // Countdown before a race: a still scene with the first hurdle and its
                        // letter, the rivals and the player at x 13, with nothing moving.
                        case 5:
                            for (int idx = 0; idx < columnCount; idx++) {
                                g.setClip(0,0,176,208);
                                g.drawImage(bgImage, columnX[idx], 0, Graphics.TOP | Graphics.LEFT);
                                g.drawImage(b1Image, columnX[idx], 22, Graphics.TOP | Graphics.LEFT);
                            }
                            g.drawImage(hurdleImage, hurdleX, 24, Graphics.TOP | Graphics.LEFT);
                            for (int idx = 0; idx < columnCount; idx++) {
                                g.drawImage(b2Image, columnX[idx] - 14, 158, Graphics.TOP | Graphics.LEFT);
                            }
                            g.drawImage(boardOrange, hurdleX - 6, 168, Graphics.TOP | Graphics.LEFT);
                            // The current hurdle's letter is drawn on an orange board, 6 pixels
                            // left of the hurdle.
                            drawLetter(g, targetWord.charAt(wordIndex), hurdleX - 6, 168);
                            g.setClip(0,0,176,208); 
                            lanes[0].setOffset(22);
                            lanes[1].setOffset(17);
                            lanes[2].setOffset(13);

                            for (int idx = 0; idx < 3; idx++) {

                                lanes[idx].paint(g);

                            }
                            g.drawImage(
                            shadowImage, 18 + dxTable[frameIndex], 140 + dyTable[frameIndex], 0);
                            g.drawImage(
                            runnerFrames[imageSet][frameIndex], 13 + dxTable[frameIndex], playerY + dyTable[frameIndex], 0);
                            g.drawImage(panelImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                            g.setFont(GameCanvas.largeFont);
                            g.drawString("" + lives, 25, 7, 0);
                            g.drawString(wordLeft.toString(), 40, 7, 0);
                            g.drawString("Score: " + score, 98, 7, 0);
                            // Countdown 0 to 3 shows 3, from 4 it adds 2, from 10 it adds a green
                            // 1, and at 12 the lights are gone.
                            if (countdown < 12) {
                                g.setColor(0x000000);
                                g.fillRect(48, 94, 90, 20);

                                g.setColor(0xff0000);
                                g.fillArc(56, 94, 20, 20, 90, -360);
                                g.setColor(0xffffff);
                                g.drawString("3", 64, 98, Graphics.TOP | Graphics.LEFT);
                                if (countdown >= 4) {
                                    g.setColor(0xff0000);
                                    g.fillArc(80, 94, 20, 20, 90, -360);
                                    g.setColor(0xffffff);
                                    g.drawString("2", 88, 98, Graphics.TOP | Graphics.LEFT);
                                }
                                if (countdown >= 10) {
                                    g.setColor(0x00ff00);
                                    g.fillArc(106, 94, 20, 20, 90, -360);
                                    g.setColor(0xffffff);
                                    g.drawString("1", 112, 99, Graphics.TOP | Graphics.LEFT);
                                }
                            }
                            // Post-increment: 13 is the first value found above 12, so the race
                            // starts on the fourteenth paint of this state.
                            if (countdown++ > 12) {
                                gameState = 0;
                            }

                            break;
                        // Final result: the same growing box as state 1, then text that depends on
                        // whether the typed name was right.
                        case 6:
                            for (int idx = 0; idx < columnX.length; idx++) {
                                g.drawImage(bgImage, columnX[idx], 0, Graphics.TOP | Graphics.LEFT);
                                g.drawImage(b1Image, columnX[idx], 22, Graphics.TOP | Graphics.LEFT);
                                g.drawImage(b2Image, columnX[idx], 158, Graphics.TOP | Graphics.LEFT);
                            }
                            g.drawImage(MenuScene.joystickHintImages[0], 88, 206, Graphics.BOTTOM | Graphics.HCENTER);
                            g.setColor(0xffc100);
                            g.fillRect(88 - ((timer * 15) >> 1), 104 - ((timer * 10) >> 1), timer * 15, timer * 10);
                            if (timer++ > timeLimit) {
                                g.setColor(0x000000);
                                // typedText was uppercased when confirmed, so it is compared in
                                // the same case as the uppercase names.
                                if (typedText.equals(celebrityName.toString())) {
                                    g.drawString("Wow!!! You guessed it right.", 12, 60, Graphics.TOP | Graphics.LEFT);
                                    g.drawString("The celebrity name was ", 12, 80, Graphics.TOP | Graphics.LEFT);
                                    g.drawString("" + celebrityName.toString() + "...You are", 12, 100, Graphics.TOP | Graphics.LEFT);
                                    g.drawString("truly the king of words!", 12, 120, Graphics.TOP | Graphics.LEFT);
                                } else {
                                    g.drawString("Too bad! You didn't get it!", 10, 60, Graphics.TOP | Graphics.LEFT);
                                    g.drawString("The right answer is", 10, 80, Graphics.TOP | Graphics.LEFT);
                                    g.drawString("" + celebrityName.toString() + ".. You need", 10, 100, Graphics.TOP | Graphics.LEFT);
                                    g.drawString("to improve your ", 10, 120, Graphics.TOP | Graphics.LEFT);
                                    g.drawString("unscrambling skills.", 10, 140, Graphics.TOP | Graphics.LEFT);
                                }

                                timer = (byte) (timeLimit + 1);
                            }
                            break;
                    }
                    // Tells GameCanvas the game has started after any unpaused in-game frame.
                    GameCanvas.gameStarted = 1;

                } else if (GameCanvas.paused) {
                    // Pause draws only a strip and the Menu and Back labels over what is already
                    // on screen, without clearing it.
                    g.setColor(0x000000, 0x000000, 0x000000);
                    g.fillRect(0, 94, 176, 20);
                    g.setFont(GameCanvas.largeFont);
                    g.setColor(0xffe400);
                    g.drawString("PAUSED", 88, 99, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("Menu", 2, 206, Graphics.BOTTOM | Graphics.LEFT);
                    g.drawString("Back", 174, 206, Graphics.BOTTOM | Graphics.RIGHT);
                }
            }
        }
        lastHurdleX = hurdleX;
        drawing = false;
    }

    /**
     * Applies one key press according to gameState: race controls in state 0, dismissing the
     * message box in 1, name entry in 2, the level list in 4 and leaving the result in 6; keys in
     * state 5 have no effect.
     */
    public final void handleKey(int keyCode) {

        switch (gameState) {
            case 0:
                switch (keyCode) {
                    // Spends one life to move the runner forward: 6 pixels on levels 1–2, 8 on
                    // 3–7, 15 on 8–10. Ignored once lives reach 0.
                    case -3:
                    case Canvas.KEY_NUM4:
                        if (lives != 0) {
                            // A life is spent only while the count is above 0, so it never goes
                            // below 0 here.
                            lives--;
                        switch (level) {
                            case 1:
                            case 2:
                                playerX += 6;
                                break;
                            case 3:
                            case 4:
                                playerX += 8;
                                break;
                            case 5:
                            case 6:
                            case 7:
                                playerX += 8;
                                break;
                            case 8:
                            case 9:
                            case 10:
                                playerX += 15;
                                break;
                        }

                        // Makes paintScene blink the new lives count.
                        showLives = true;
                        }

                        break;
                    case -4:
                    case Canvas.KEY_NUM6:
                        // A jump is taken only during a race and while hurdles remain.
                        if(running && charsRemaining!=0){
                        // A second press during a jump sets actionTimer to 8, which paintRunner's
                        // test 8 > 6 ends on its next frame, so the jump is cut short.
                        if (actionState == 1 && actionTimer != 0) {
                            actionTimer = 8;
                            return;
                        }
                        switch (level) {
                            case 1:
                            case 2:
                                // dyTable[6] is -7, so the test reads 5 >= 2 and the jump starts
                                // whenever canJump is true and no jump is playing.
                                if (12 + dyTable[6] >= 2) {
                                    if (canJump && actionState != 1) {
                                        actionState = 1;
                                        canJump = false;
                                        actionTimer = 0;
                                    }
                                }
                                // A jump is judged only when the hurdle is 0 to 60 pixels ahead of
                                // the runner and no hit is playing. A hurdle carrying the next
                                // needed letter scores 10; any other hurdle costs 8 pixels and
                                // moves the rivals to x 15, 15 and 30 in their rows. Example: with
                                // wordLeft HOUSE, jumping an H scores, jumping a decoy is a
                                // mistake.
                                if ((hurdleX - (playerX + dxTable[frameIndex])) <= 60 && (hurdleX - (playerX + dxTable[frameIndex])) >= 0 && actionState != 2) {
                                    // The length test guards charAt(0) once every word letter has
                                    // been cleared.
                                    if (wordLeft.length() != 0 && targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                                        score += 10;
                                        hitFlag = true;
                                        correctFlag = true;
                                    } else {
                                        hitFlag = true;
                                        correctFlag = false;
                                        playerX -= 8;
                                        lanes[0].setPosition(15, 20);
                                        lanes[1].setPosition(15, 50);
                                        lanes[2].setPosition(30, 75);
                                    }

                                }
                                break;
                            case 3:
                            case 4:
                                if (12 + dyTable[6] >= 2) {
                                    if (canJump && actionState != 1) {
                                        actionState = 1;
                                        canJump = false;
                                        actionTimer = 0;
                                    }
                                }
                                if ((hurdleX - (playerX + dxTable[frameIndex])) <= 50 && (hurdleX - (playerX + dxTable[frameIndex])) >= 0 && actionState != 2) {

                                    // On these levels a needed letter counts only while its board
                                    // is red, flashing 0; jumping it while green is a mistake, as
                                    // is jumping a decoy, and the window is 50 pixels.
                                    if (flashing == 0 && wordLeft.length() != 0 && targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                                        score += 10;
                                        hitFlag = true;
                                        correctFlag = true;
                                    } else {
                                        playerX -= 8;
                                        hitFlag = true;
                                        correctFlag = false;
                                        lanes[0].setPosition(15, 20);
                                        lanes[1].setPosition(15, 50);
                                        lanes[2].setPosition(30, 75);
                                    }

                                }
                                break;
                            case 5:
                            case 6:
                            case 7:
                                if (12 + dyTable[6] >= 2) {
                                    if (canJump && actionState != 1) {
                                        actionState = 1;
                                        canJump = false;
                                        actionTimer = 0;
                                    }
                                }
                                // Sliding levels use the rule of levels 1 and 2 with a 50-pixel
                                // window and a 4-pixel penalty.
                                if ((hurdleX - (playerX + dxTable[frameIndex])) <= 50 && (hurdleX - (playerX + dxTable[frameIndex])) >= 0 && actionState != 2) {
                                    if (wordLeft.length() != 0 && targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                                        score += 10;
                                        hitFlag = true;
                                        correctFlag = true;
                                    } else {
                                        playerX -= 4;
                                        hitFlag = true;
                                        correctFlag = false;
                                        lanes[0].setPosition(15, 20);
                                        lanes[1].setPosition(15, 50);
                                        lanes[2].setPosition(30, 75);
                                    }

                                }
                                break;
                            case 8:
                            case 9:
                            case 10:
                                if (12 + dyTable[6] >= 2) {
                                    if (canJump && actionState != 1) {
                                        actionState = 1;
                                        canJump = false;
                                        actionTimer = 0;
                                    }
                                }
                                if ((hurdleX - (playerX + dxTable[frameIndex])) <= 60 && (hurdleX - (playerX + dxTable[frameIndex])) >= 0 && actionState != 2) {
                                    // Hurdles whose charsRemaining is a multiple of 3 are the
                                    // sliding ones, which always show red, so any needed letter
                                    // counts there with a 4-pixel penalty otherwise; the rest
                                    // follow the red and green rule with a 5-pixel penalty.
                                    if (charsRemaining % 3 != 0) {
                                        if (flashing == 0 && wordLeft.length() != 0 && targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                                            score += 10;
                                            hitFlag = true;
                                            correctFlag = true;
                                        } else {
                                            playerX -= 5;
                                            hitFlag = true;
                                            correctFlag = false;
                                            lanes[0].setPosition(15, 20);
                                            lanes[1].setPosition(15, 50);
                                            lanes[2].setPosition(30, 75);
                                        }
                                    } else {
                                        if (wordLeft.length() != 0 && targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                                            score += 10;
                                            hitFlag = true;
                                            correctFlag = true;
                                        } else {
                                            playerX -= 4;
                                            hitFlag = true;
                                            correctFlag = false;
                                            lanes[0].setPosition(15, 20);
                                            lanes[1].setPosition(15, 50);
                                            lanes[2].setPosition(30, 75);
                                        }
                                    }
                                }
                                break;
                        }
                        // Starts the jump on level values the switch does not list, such as 0.
                        if (canJump && actionState != 1) {
                            actionTimer = 0;
                            actionState = 1;
                        }

                    }break;
                    // From the level list this goes back to the main menu; during a game it
                    // toggles pause.
                    case -7:
                        if (titleScreen) {
                            System.out.println("22223");
                            MenuScene.scene = 2;
                            MenuScene.subScene = 0;
                            MenuScene.selectedItem = 0;
                            GameCanvas.screen = 0;
                        } else if (!titleScreen) {
                            if (inGame) {
                                GameCanvas.paused = !GameCanvas.paused;
                            }
                        }
                        break;
                    // Pauses and opens MenuScene scene 7.
                    case -6:
                        if (!titleScreen) {
                            System.out.println("11111");
                            GameCanvas.paused = true;
                            MenuScene.scene = 7;
                            MenuScene.selectedItem = 0;
                            GameCanvas.screen = 0;
                        }
                        break;
                }
                break;
            case 1:
                switch (keyCode) {
                    case -5:
                    case Canvas.KEY_NUM5:
                        // Accepted only once the message text is up, when paint has set timer to
                        // timeLimit + 1.
                        if (timer == timeLimit + 1) {
                            // After a loss the game ends at MenuScene scene 4 and level returns to
                            // 0.
                            if (lost) {
                                MenuScene.scene = 4;
                                GameCanvas.screen = 0;
                                // A loss on level L unlocks up to L - 1 unless more is already
                                // unlocked.
                                if (GameCanvas.unlockedLevel < level - 1) {
                                    GameCanvas.unlockedLevel = level - 1;
                                }
                                level = 0;
                                running = true;
                                for (int idx2 = 0; idx2 < 3; idx2++) {
                                    lanes[idx2].state = 4;
                                }
                            } else if (level == 0) {
                                level++;
                                gameState = 5;
                                System.out.println("Level 0 key pressed ");
                                lanes[0].setPosition(laneX[laneOrder[0]], 20);
                                lanes[1].setPosition(laneX[laneOrder[1]], 50);
                                lanes[2].setPosition(laneX[laneOrder[2]], 75);
                                break;
                            } else if (level >= 10) {
                                pickCelebrity();
                                gameState = 2;
                                lives = 0;
                                GameCanvas.unlockedLevel = 9;
                            } else {
                                level++;
                                gameState = 5;
                                countdown = 0;
                                lanes[0].setPosition(laneX[laneOrder[0]], 20);
                                lanes[1].setPosition(laneX[laneOrder[1]], 50);
                                lanes[2].setPosition(laneX[laneOrder[2]], 75);

                                for (int idx2 = 0; idx2 < 3; idx2++) {
                                    lanes[idx2].state = 4;

                                }
                                // The player restarts at x 20, the same x the finish test
                                // requires.
                                playerX = 20;

                                wordIndex = 0;
                                poleX = 190;
                                blinkTimer = 0;
                                for (int idx2 = 0; idx2 < columnX.length; idx2++) {
                                    columnX[idx2] = -48 + idx2 * 24;
                                }
                                hurdleX = 138;
                                frameIndex = 0;
                                actionState = 0;
                                actionTimer = 0;

                                // Bonus per level band: unless bonusFlag is set, each remaining
                                // life is worth 10 points and lives refill to 4, 3 or 2. Example:
                                // entering level 3 with 2 lives left adds 20 points and sets lives
                                // to 3.
                                switch (level) {
                                    case 1:
                                    case 2:
                                        if (bonusFlag == false) {
                                            score += (lives * 10);
                                            bonusFlag = false;
                                            lives = 4;
                                        } else {
                                            bonusFlag = false;
                                        }
                                        System.out.println("Value increased at " + level);
                                        break;
                                    case 3:
                                    case 4:
                                        if (bonusFlag == false) {
                                            score += (lives * 10);
                                            bonusFlag = false;
                                            lives = 3;
                                        } else {
                                            bonusFlag = false;
                                        }
                                        System.out.println("Value increased at " + level);
                                        break;
                                    case 5:
                                    case 6:
                                    case 7:
                                        if (bonusFlag == false) {
                                            score += (lives * 10);
                                            bonusFlag = false;
                                            lives = 2;
                                        } else {
                                            bonusFlag = false;
                                        }
                                        System.out.println("Value increased at " + level);
                                        break;
                                    case 8:
                                    case 9:
                                    case 10:
                                        if (bonusFlag == false) {
                                            score += (lives * 10);
                                            bonusFlag = false;
                                            lives = 2;
                                        } else {
                                            bonusFlag = false;
                                        }
                                        System.out.println("Value increased at " + level);
                                        break;
                                }

                            }
                            // running is set for the coming race on the loss, level 10 and
                            // level-up paths.
                            running = true;
                        }




                        break;
                }
                break;
            case 2:
                
                handleNameKey(keyCode);
                break;
            case 4:
                switch (keyCode) {
                    case -7:
                        if (titleScreen) {
                            MenuScene.scene = 2;
                            MenuScene.subScene = 0;
                            MenuScene.selectedItem = 0;
                            GameCanvas.screen = 0;
                        } else if (!titleScreen) {
                            if (inGame) {
                                GameCanvas.paused = !GameCanvas.paused;
                            }
                        }
                        break;
                    case -6:
                        if (!titleScreen) {
                            GameCanvas.paused = true;
                            MenuScene.scene = 3;
                            MenuScene.subScene = 0;
                            MenuScene.selectedItem = 0;
                            GameCanvas.screen = 0;
                        }
                        break;
                    case -5:
                    case Canvas.KEY_NUM5:
                        // Leaving the list sets inGame false with titleScreen false, which sends
                        // paint into the loading steps that end in this level's message box.
                        if (titleScreen) {
                            if (level != 0) {
                                resetLevel();
                            }
                            inGame = false;
                            titleScreen = false;
                        }
                        break;
                    case -1:
                        // Level selection wraps within 0 to unlockedLevel. Example: with
                        // unlockedLevel 3, up from 0 goes to 3 and down from 3 goes to 0.
                        if (GameCanvas.unlockedLevel == 0) {
                            level = 0;
                        } else if (level <= 0) {
                            level = (byte) GameCanvas.unlockedLevel;
                        } else {
                            level--;
                        }
                        break;
                    case -2:
                        if (GameCanvas.unlockedLevel == 0) {
                            level = 0;
                        } else if (level >= GameCanvas.unlockedLevel) {
                            level = 0;
                        } else {
                            level++;
                        }
                        break;
                }
                break;
            // Any key on the result screen leaves to MenuScene scene 4 and clears the typed name.
            case 6:
                try {
                    if (MenuScene.gameOverImage == null) {
                        MenuScene.gameOverImage = Image.createImage("/60/png/game-over.png");
                    }
                } catch (Exception ex) {
                    System.out.println("Exception in creating Gameover image " + ex);
                }

                MenuScene.scene = 4;
                GameCanvas.screen = 0;
                

                level = 0;
                resetNameEntry();
                typedText = "";
                break;





        }
    }

    /**
     * Draws the player for the current actionState and moves its animation on: the running cycle,
     * the jump pose, or the explosion after a run-through, during which the hurdle's board and
     * letter are drawn again on top.
     */
    private final void paintRunner( Graphics g) {
       

        g.setClip(0,0,176,208);
        switch (actionState) {
            case 0:
                // The shadow sits 5 pixels right of the runner at y 140 and bobs with the same
                // frame nudges.
                g.drawImage(shadowImage,  playerX + 5 + dxTable[frameIndex], 140 + dyTable[frameIndex], 0);
                g.drawImage(runnerFrames[imageSet][frameIndex],  playerX + dxTable[frameIndex], playerY + dyTable[frameIndex], 0);
                // Frames 0 to 5 loop: after drawing frame 5 the index becomes 6 and is set
                // straight back to 0, so the jump pose is never shown while running.
                if (frameIndex++ >= 5) {
                    frameIndex = 0;

                }
                // Every running frame re-enables jumps and collision tests.
                canJump = true;
                break;
            case 1:
                // The jump is one pose lifted by dyTable[6], held for eight paints while
                // actionTimer runs 0 to 7.
                g.drawImage(jumpShadowImage,  playerX + 5, 140, 0);
                g.drawImage(runnerFrames[imageSet][6],  playerX, playerY + dyTable[6], 0);
                if (actionTimer++ > 6) {
                    actionState = 0;
                    canJump = true;
                    frameIndex = 0;
                    actionTimer = 0;
                }
                // The sound for a judged jump plays on its next jump frame: 1 for correct, 2 for a
                // mistake.
                if (hitFlag == true) {
                    if (correctFlag == true) {
                        SoundPlayer.play(1);
                    } else {
                        SoundPlayer.play(2);
                    }
                    hitFlag = false;
                }
                break;
            case 2:
                // Hit animation over ten paints: hitFrame 0 to 2 shows two explosion images at the
                // hurdle, 3 to 5 the third, 6 to 8 the fourth near the left edge, and 9 the last
                // one under the runner before running resumes.
                if (hitFrame >= 0 && hitFrame <= 2) {
                    g.drawImage(explosionImages[1],  hurdleX + 2, 121, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(shadowImage,  playerX + 5 + dxTable[frameIndex], 140 + dyTable[frameIndex], 0);
                    g.drawImage(runnerFrames[imageSet][frameIndex],  playerX + dxTable[frameIndex], playerY + dyTable[frameIndex], 0);
                    if (frameIndex++ >= 5) {
                        frameIndex = 0;

                    }
                    g.drawImage(explosionImages[0],  hurdleX + 4, 133, Graphics.TOP | Graphics.LEFT);
                    hitFrame++;
                } else if (hitFrame >= 3 && hitFrame <= 5) {
                    g.drawImage(shadowImage,  playerX + 5 + dxTable[frameIndex], 140 + dyTable[frameIndex], 0);
                    g.drawImage(runnerFrames[imageSet][frameIndex],  playerX + dxTable[frameIndex], playerY + dyTable[frameIndex], 0);
                    if (frameIndex++ >= 5) {
                        frameIndex = 0;

                    }
                    g.drawImage(explosionImages[2],  hurdleX - 10, 143, Graphics.TOP | Graphics.LEFT);
                    hitFrame++;

                } else if (hitFrame >= 6 && hitFrame <= 8) {
                    g.drawImage(shadowImage,  playerX + 5 + dxTable[frameIndex], 140 + dyTable[frameIndex], 0);
                    g.drawImage(runnerFrames[imageSet][frameIndex],  playerX + dxTable[frameIndex], playerY + dyTable[frameIndex], 0);
                    if (frameIndex++ >= 5) {
                        frameIndex = 0;

                    }
                    g.drawImage(explosionImages[3],  10 + dxTable[frameIndex], 128, Graphics.TOP | Graphics.LEFT);
                    hitFrame++;
                } else {
                    g.drawImage(shadowImage,  playerX + 5 + dxTable[frameIndex], 140 + dyTable[frameIndex], 0);
                    g.drawImage(runnerFrames[imageSet][frameIndex],  playerX + dxTable[frameIndex], playerY + dyTable[frameIndex], 0);
                    if (frameIndex++ >= 5) {
                        frameIndex = 0;
                    }
                    g.drawImage(explosionImages[4],  playerX + dxTable[frameIndex] + 10, 153, Graphics.TOP | Graphics.LEFT);

                    hitFrame = 0;
                    actionState = 0;
                    canJump = true;
                }
                // The board and letter are drawn after the explosion images, so they sit on top of
                // them; the colours follow the level band and nearHurdle.
                if (running) {
                    switch (level) {
                        case 1:
                        case 2:
                        case 5:
                        case 6:
                        case 7:
                            if (!nearHurdle) {
                                g.drawImage(boardOrange,  hurdleX - 2, 168, Graphics.TOP | Graphics.LEFT);
                            } else {
                                g.drawImage(boardRed,  hurdleX - 2, 168, Graphics.TOP | Graphics.LEFT);
                            }
                            break;
                        case 3:
                        case 4:
                            if (nearHurdle) {
                                g.drawImage(boardOrange,  hurdleX - 2, 168, Graphics.TOP | Graphics.LEFT);
                            }
                            break;
                        case 8:
                        case 9:
                        case 10:
                            if (nearHurdle) {
                                g.drawImage(boardOrange,  hurdleX - 2, 168, Graphics.TOP | Graphics.LEFT);
                            }
                            break;
                    }
                    drawLetter(g, targetWord.charAt(wordIndex),  hurdleX - 2, 168);
                }
                break;
        }
    }

    /**
     * Draws the race background, the panel with remaining word, score and lives, and the pole, and
     * moves the race on one frame: the hurdle scrolls, a wrapped hurdle uses up its letter and
     * advances wordIndex, the blink and slide counters step and the tiles scroll. The board and
     * letter are drawn last.
     */
    private final void paintScene( Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, 176, 208);
        for (int idx = 0; idx < columnCount; idx++) {
            g.setClip(0,0,176,208);
            g.drawImage(bgImage, columnX[idx], 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(b1Image, columnX[idx], 22, Graphics.TOP | Graphics.LEFT);
        }
        g.drawImage(panelImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setFont(GameCanvas.largeFont);
        g.drawString(wordLeft.toString(), 40, 7, 0);
        g.drawString("Score: " + score, 98, 7, 0);
        // After a life is spent the count blinks: white for steps 0 and 1, black for 2 and 3,
        // white, black, white, and at step 10 it is not drawn and the blink ends.
        if (!showLives) {
            g.drawString("" + lives, 25, 7, 0);
        } else {
            if (lifeFlashStep < 2) {
                g.setColor(0xffffff);
                g.drawString("" + lives, 25, 7, 0);
                lifeFlashStep++;
            } else if (lifeFlashStep < 4) {
                g.setColor(0x000000);
                g.drawString("" + lives, 25, 7, 0);
                lifeFlashStep++;

            } else if (lifeFlashStep < 6) {
                g.setColor(0xffffff);
                g.drawString("" + lives, 25, 7, 0);
                lifeFlashStep++;
            } else if (lifeFlashStep < 8) {
                g.setColor(0x000000);
                g.drawString("" + lives, 25, 7, 0);
                lifeFlashStep++;
            } else if (lifeFlashStep < 10) {
                g.setColor(0xffffff);
                g.drawString("" + lives, 25, 7, 0);
                lifeFlashStep++;
            } else {
                showLives = false;
                lifeFlashStep = 0;
            }
        }
        // Levels 1 and 2: the hurdle moves 8 pixels a frame; from 190 it takes 30 frames to reach
        // -48 or less, since 190 - 240 = -50.
        switch (level) {
            case 1:
            case 2:
                if (running) {
                    g.drawImage(hurdleImage,  hurdleX, 24, Graphics.TOP | Graphics.LEFT);
                     hurdleX -= 8;
                    // On a wrap the hurdle's letter leaves wordLeft if it was the next needed one,
                    // whether or not the player jumped it; after the last character of targetWord
                    // the race stops and the pole comes in.
                    if ( hurdleX <= -48) {
                         hurdleX = 190;
                        if (wordLeft.length() != 0) {
                            if (targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                                wordLeft.deleteCharAt(0);

                            }
                        }
                        if (wordIndex < targetWord.length() - 1) {
                            wordIndex++;

                        } else {
                            running = false;
                        }
                        nearHurdle = false;
                    }
                    // Distance from the runner's drawn x to the hurdle; 15 or less turns the board
                    // to its near colour.
                    if ((hurdleX - (playerX + dxTable[frameIndex])) <= 15) {
                        nearHurdle = true;
                    }
                }
                break;
            case 3:
            case 4:
                if (running) {
                    g.drawImage(hurdleImage,  hurdleX, 24, Graphics.TOP | Graphics.LEFT);
                     hurdleX -= 8;
                    if ( hurdleX <= -48) {
                         hurdleX = 190;
                        if (wordLeft.length() != 0) {
                            if (targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                                wordLeft.deleteCharAt(0);

                            }
                        }
                        if (wordIndex < targetWord.length() - 1) {
                            wordIndex++;

                        } else {
                            running = false;
                        }
                        nearHurdle = false;
                    }
                    if ((hurdleX - (playerX + dxTable[frameIndex])) <= 15) {
                        nearHurdle = true;
                    }
                    // Only a hurdle carrying the next needed letter blinks: red while blinkTimer
                    // is 0 to 14, green from 15 to 29, and the frame that resets it at 30 stays
                    // green, so red lasts 15 frames and green 16. Decoys stay red.
                    if (wordLeft.length() != 0) {
                        if (targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                            if (blinkTimer < 15) {
                                blinkTimer++;
                                flashing = 0;
                            } else if (blinkTimer < 30) {
                                blinkTimer++;
                                flashing = 1;
                            } else {
                                blinkTimer = 0;
                            }
                        } else {
                            flashing = 0;
                        }
                    } else {
                        flashing = 0;
                    }
                }
                break;
            case 5:
            case 6:
            case 7:
                if (running) {
                    g.drawImage(hurdleImage,  hurdleX, 24, Graphics.TOP | Graphics.LEFT);
                    // Speed is 8 plus slideSpeed, which the slide block below sets after this
                    // move, so a change takes effect on the next frame.
                    hurdleX -= 8 + slideSpeed;
                    if ( hurdleX <= -48) {
                         hurdleX = 190;
                        if (wordLeft.length() != 0) {
                            if (targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                                wordLeft.deleteCharAt(0);

                            }
                        }
                        if (wordIndex < targetWord.length() - 1) {
                            wordIndex++;

                        } else {
                            running = false;
                        }
                        nearHurdle = false;
                        // Only sliding levels count charsRemaining down, since its remainder
                        // chooses the sliding hurdles.
                        charsRemaining--;
                        // slideOffset is cleared at a wrap only when a slide has finished; an
                        // unfinished slide resumes from its offset on the next sliding hurdle.
                        if (slideOffset >= 165) {
                            slideOffset = 0;
                        }
                    }
                    // On hurdles where charsRemaining is even and the hurdle is left of 180, the
                    // hurdle slides: speed 14 while slideOffset is below 72 (12 frames), 8 up to
                    // 112 (7 frames), 2 up to 165 (9 frames), then 8. slideSpeed keeps its last
                    // value on hurdles where this test fails.
                    if (charsRemaining % 2 == 0 && hurdleX < 180) {
                        if (slideOffset < 72) {
                            slideSpeed = 6;
                            slideOffset += 6;
                        } else if (slideOffset < 112) {
                            slideSpeed = 0;
                            slideOffset += 6;
                        } else if (slideOffset < 165) {
                            slideSpeed = -6;
                            slideOffset += 6;
                        } else {
                            slideSpeed = 0;
                        }

                    }
                    if ((hurdleX - (playerX + dxTable[frameIndex])) <= 15) {
                        nearHurdle = true;
                    }
                }

                break;
            case 8:
            case 9:
            case 10:
                if (running) {
                    g.drawImage(hurdleImage,  hurdleX, 24, Graphics.TOP | Graphics.LEFT);
                    hurdleX -= 8 + slideSpeed;
                    if ( hurdleX <= -48) {
                         hurdleX = 190;
                        if (wordLeft.length() != 0) {
                            if (targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                                wordLeft.deleteCharAt(0);

                            }
                        }
                        if (wordIndex < targetWord.length() - 1) {
                            wordIndex++;

                        } else {
                            running = false;
                        }
                        nearHurdle = false;
                        charsRemaining--;
                        if (slideOffset >= 165) {
                            slideOffset = 0;
                        }
                    }
                    // Levels 8 to 10: hurdles where charsRemaining is a multiple of 3 slide as on
                    // levels 5 to 7, starting left of 170, and stay red; the others blink red and
                    // green as on levels 3 and 4.
                    if (charsRemaining % 3 == 0 && hurdleX < 170) {
                        if (slideOffset < 72) {
                            slideSpeed = 6;
                            slideOffset += 6;
                        } else if (slideOffset < 112) {
                            slideSpeed = 0;
                            slideOffset += 6;
                        } else if (slideOffset < 165) {
                            slideSpeed = -6;
                            slideOffset += 6;
                        } else {
                            slideSpeed = 0;
                        }
                    } else {
                        if (wordLeft.length() != 0) {
                            if (targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                                if (blinkTimer < 15) {
                                    blinkTimer++;
                                    flashing = 0;
                                } else if (blinkTimer < 30) {
                                    blinkTimer++;
                                    flashing = 1;
                                } else {
                                    blinkTimer = 0;
                                }
                            } else {
                                flashing = 0;
                            }
                        } else {
                            flashing = 0;
                        }
                    }
                    if ((hurdleX - (playerX + dxTable[frameIndex])) <= 15) {
                        nearHurdle = true;
                    }
                }
                break;
        }
        // The pole enters at x 190 once the last hurdle has wrapped; checkCollision ends the race
        // when it passes the runner.
        if (running == false) {
            g.drawImage(poleImage,  poleX, 50, Graphics.TOP | Graphics.LEFT);
             poleX -= 8;
        }
        // Foreground tiles are drawn 14 pixels left of the background tiles.
        for (int idx = 0; idx < columnCount; idx++) {
            g.drawImage(b2Image, columnX[idx] - 14, 158, Graphics.TOP | Graphics.LEFT);
        }

        // Tiles scroll 8 pixels a frame, and one reaching -72 jumps to 216, 288 pixels on, which
        // is 12 tiles of 24, so the spacing holds. Example: the tile from -48 reaches -72 in three
        // frames while the one from 216 is at 192, 24 pixels apart.
        for (int idx = 0; idx < columnCount; idx++) {
            columnX[idx] -= 8;
            if (columnX[idx] <= -72) {
                columnX[idx] =  216;
            }
        }
        // Board colour by band: levels 1, 2 and 5 to 7 show orange, red when near; 3 and 4 show
        // red or green by flashing; 8 to 10 show red on sliding hurdles and red or green on the
        // rest; on 3, 4 and 8 to 10 the orange near board covers the blink.
        switch (level) {
            case 1:
            case 2:
                if (running) {
                    if (!nearHurdle) {
                        g.drawImage(boardOrange,  hurdleX - 2, 168, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawImage(boardRed,  hurdleX - 2, 168, Graphics.TOP | Graphics.LEFT);
                    }
                    drawLetter(g, targetWord.charAt(wordIndex),  hurdleX - 2, 168);
                }
                break;
            case 3:
            case 4:
                if (running) {
                    switch (flashing) {
                        case 0:
                            g.drawImage(boardRed,  hurdleX - 2, 168, Graphics.TOP | Graphics.LEFT);
                            break;
                        case 1:
                            g.drawImage(boardGreen,  hurdleX - 2, 168, Graphics.TOP | Graphics.LEFT);
                            break;
                    }
                    if (nearHurdle) {
                        g.drawImage(boardOrange,  hurdleX - 2, 168, Graphics.TOP | Graphics.LEFT);
                    }
                    drawLetter(g, targetWord.charAt(wordIndex),  hurdleX - 2, 168);
                }
                break;
            case 5:
            case 6:
            case 7:
                if (running) {
                    if (!nearHurdle) {
                        g.drawImage(boardOrange,  hurdleX - 2, 168, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawImage(boardRed,  hurdleX - 2, 168, Graphics.TOP | Graphics.LEFT);
                    }
                    drawLetter(g, targetWord.charAt(wordIndex),  hurdleX - 2, 168);
                }
                break;
            case 8:
            case 9:
            case 10:
                if (running) {
                    if (charsRemaining % 3 == 0) {
                        g.drawImage(boardRed,  hurdleX - 2, 168, Graphics.TOP | Graphics.LEFT);
                    } else {
                        switch (flashing) {
                            case 0:
                                g.drawImage(boardRed,  hurdleX - 2, 168, Graphics.TOP | Graphics.LEFT);
                                break;
                            case 1:
                                g.drawImage(boardGreen,  hurdleX - 2, 168, Graphics.TOP | Graphics.LEFT);
                                break;
                        }
                    }
                    if (nearHurdle) {
                        g.drawImage(boardOrange,  hurdleX - 2, 168, Graphics.TOP | Graphics.LEFT);
                    }
                    drawLetter(g, targetWord.charAt(wordIndex),  hurdleX - 2, 168);
                }
                break;
        }
    }

    /**
     * Detects a run-through, when the hurdle is 10 to 24 pixels ahead while no jump or hit is
     * playing, starts the hit animation and scores it by level band. It also ends the race once
     * the pole has passed the runner and decides win or loss; paint calls it only while canJump is
     * true.
     */
    public final void checkCollision() {
        switch (level) {
            case 1:
            case 2:
                // Levels 1 and 2: running through a needed letter pushes the runner back 3 pixels,
                // and decoys pass without cost. With the hurdle moving 8 pixels a frame, this
                // 15-pixel window is open for one or two frames.
                if (((hurdleX - (playerX + dxTable[frameIndex])) <=24) && ((hurdleX - (playerX + dxTable[frameIndex])) >=10)) {
                    if (canJump && running) {
                        actionState = 2;
                        hitFrame = 0;
                        canJump = false;
                        nearHurdle = true;
                        if (wordLeft.length() != 0) {
                            if (targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                                playerX -= 3;
                                SoundPlayer.play(1);
                            }
                        }
                    }
                }
                break;
            case 3:
            case 4:
                // Levels 3 and 4: running through a needed letter while its board is green earns
                // 10 points, while red costs 4 pixels; decoys pass without cost.
                if (((hurdleX - (playerX + dxTable[frameIndex])) <=24) && ((hurdleX - (playerX + dxTable[frameIndex])) >=10)) {
                    if (canJump && running) {
                        actionState = 2;
                        if (flashing == 1 && wordLeft.length() != 0) {
                            if (targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                                score += 10;
                                SoundPlayer.play(1);
                            }
                        } else if (flashing == 0 && wordLeft.length() != 0) {
                            if (targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                                playerX -= 4;
                                SoundPlayer.play(2);
                            }
                        }
                        hitFrame = 0;

                        canJump = false;
                        nearHurdle = true;
                    }
                }
                break;
            case 5:
            case 6:
            case 7:
                // Levels 5 to 7: running through a needed letter costs 3 pixels.
                if (((hurdleX - (playerX + dxTable[frameIndex])) <=24) && ((hurdleX - (playerX + dxTable[frameIndex])) >=10)) {
                    if (canJump && running) {
                        actionState = 2;
                        hitFrame = 0;
                        canJump = false;
                        nearHurdle = true;
                        if (wordLeft.length() != 0) {
                            if (targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                                playerX -= 3;
                                SoundPlayer.play(2);
                            }
                        }
                    }
                }
                break;
            case 8:
            case 9:
            case 10:
                // Levels 8 to 10: on blinking hurdles green earns 10 and red costs 5 pixels; on
                // sliding hurdles, where charsRemaining is a multiple of 3, a needed letter costs
                // 5 pixels.
                if (((hurdleX - (playerX + dxTable[frameIndex])) <=24) && ((hurdleX - (playerX + dxTable[frameIndex])) >=10)) {
                    if (canJump && running) {
                        actionState = 2;
                        if (charsRemaining % 3 != 0) {
                            if (flashing == 1 && wordLeft.length() != 0) {
                                if (targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                                    score += 10;
                                    SoundPlayer.play(1);
                                }
                            } else if (flashing == 0 && wordLeft.length() != 0) {
                                if (targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                                    playerX -= 5;
                                    SoundPlayer.play(2);
                                }
                            }
                        } else {
                            if (wordLeft.length() != 0) {
                                if (targetWord.charAt(wordIndex) == wordLeft.charAt(0)) {
                                    playerX -= 5;
                                    SoundPlayer.play(1);
                                }
                            }
                        }
                        hitFrame = 0;
                        canJump = false;
                        nearHurdle = true;
                    }
                }
                break;
        }

        // Finish check, repeated on each call once the last hurdle is gone.
        if (running == false) {

            // Parsed as (poleX - playerX) + dxTable[frameIndex], so the race ends when poleX drops
            // below playerX minus the frame's x nudge. Example: playerX 20 and nudge 0 end it when
            // poleX reaches 14, 22 frames after the pole appears at 190.
            if (poleX - playerX + dxTable[frameIndex] < 0) {
                // The three tests together require playerX >= 20, the starting x. Example on level
                // 1: one wrong jump leaves 12, spending one life gives 18 and still loses,
                // spending two gives 24 and wins.
                if (playerX >= 20 && playerX >= 10 && playerX >= 15) {
                    SoundPlayer.play(3);
                } else {
                    lost = true;
                    timeLimit = 9;
                }

                // This switch runs for wins and losses alike, so a loss on level 3, 4, 7 or 10
                // gets that level's larger box instead of the 9 set above.
                switch (level) {
                    case 0:
                        timeLimit = 9;
                        break;
                    case 1:
                        timeLimit = 9;
                        break;
                    case 2:
                        timeLimit = 11;
                        if (lost) {
                            timeLimit = 9;
                        }
                        break;
                    case 3:
                        timeLimit = 10;
                        break;
                    case 4:
                        timeLimit = 10;
                        break;
                    case 5:
                        timeLimit = 9;
                        break;
                    case 6:
                        timeLimit = 9;
                        break;
                    case 7:
                        timeLimit = 11;
                        break;
                    case 8:
                        timeLimit = 9;
                        break;
                    case 9:
                        timeLimit = 9;
                        break;
                    case 10:
                        timeLimit = 12;
                        break;
                }
                // The next word is picked here so the message box can show it. Raising
                // unlockedLevel unlocks this level in the menu.
                if (level != 0 && lost == false) {

                    // Both are rebuilt by setupWords below, except on level 10, where they stay
                    // null and the level 10 message does not read them.
                    targetWord = null;
                    wordLeft = null;
                    if (level != 10) {
                        if (GameCanvas.unlockedLevel < level) {
                            GameCanvas.unlockedLevel = level;
                        }
                        setupWords(level + 1);
                    } else {
                        timeLimit = 11;
                    }
                }
                // The next paint shows the message box, growing from timer 0.
                gameState = 1;
                timer = 0;
            }
        }
    }

    /**
     * Draws one uppercase letter from the font strip centred on x + 11: pad = 11 - width / 2, the
     * clip is the letter's width, and the strip is shifted left by the letter's offset. Example:
     * 'I' has width 6 and offset 120, so pad is 8 and the clip spans x + 8 to x + 14. A character
     * outside A to Z throws ArrayIndexOutOfBoundsException, and the clip is left set on return.
     */
    public final void drawLetter( Graphics g, char letter, int x, int y) {
        int index,pad;
        index = letter - 'A';
         pad = 11 - (letterWidths[index] >> 1);
        g.setClip(x + pad, y + 7, letterWidths[index], 16);
        g.drawImage(fontImage, x - letterOffsets[index] + pad, y + 7, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Fills wordList with the word block for a level band and picks the next word. With newSet the
     * block for levelNumber is always reloaded and one word is picked after the switch. Otherwise
     * the block is reloaded only at levels 1, 3, 5 and 8, and pickWord and shuffleLanes run inside
     * the case and again after the switch, so two words leave wordList and the second becomes
     * targetWord.
     */
    static final void setupWords( int levelNumber) {
        if (newSet == true) {
            switch (levelNumber) {
                case 1:
                case 2:
                    // Emptying before refilling keeps the block at exactly ten words.
                    if (wordList.size() != 0) {
                        wordList.removeAllElements();
                    }
                    decoyCount = 3;
                    for (int idx = 0; idx < 10; idx++) {
                        wordList.addElement(easyWords[idx]);
                    }

                    break;
                case 3:
                case 4:
                    if (wordList.size() != 0) {
                        wordList.removeAllElements();
                    }
                    decoyCount = 3;
                    for (int idx = 10; idx < 20; idx++) {
                        wordList.addElement(easyWords[idx]);
                    }

                    break;
                case 5:
                case 6:
                case 7:
                    decoyCount =5;
                    wordList.removeAllElements();
                    for (int idx = 20; idx < 30; idx++) {
                        wordList.addElement(easyWords[idx]);
                    }

                    break;
                case 8:
                case 9:
                case 10:
                    decoyCount = 7;
                    wordList.removeAllElements();
                    for (int idx = 30; idx < 40; idx++) {
                        wordList.addElement(easyWords[idx]);
                    }

                    break;

            }
            newSet = false;
        } else {
            switch (levelNumber) {
                case 1:
                    if (wordList.size() != 0) {
                        wordList.removeAllElements();
                    }
                    decoyCount = 3;
                    for (int idx = 0; idx < 10; idx++) {
                        wordList.addElement(easyWords[idx]);
                    }
                   pickWord();
                   shuffleLanes();
                    break;
                case 2:
                    pickWord();
                    shuffleLanes();
                    break;
                case 3:
                    if (wordList.size() != 0) {
                        wordList.removeAllElements();
                    }
                    decoyCount = 3;
                    for (int idx = 10; idx < 20; idx++) {
                        wordList.addElement(easyWords[idx]);
                    }
                       pickWord();
                   shuffleLanes();
                    break;
                case 4:
                    pickWord();
                    shuffleLanes();
                    break;
                case 5:
                    decoyCount = 5;
                    wordList.removeAllElements();
                    for (int idx = 20; idx < 30; idx++) {
                        wordList.addElement(easyWords[idx]);
                    }
                    pickWord();
                   shuffleLanes();
                    break;
                case 6:
                case 7:
                    pickWord();
                    shuffleLanes();
                    break;
                case 8:
                    decoyCount = 7;
                    wordList.removeAllElements();
                    for (int idx = 30; idx < 40; idx++) {
                        wordList.addElement(easyWords[idx]);
                    }
                   pickWord();
                   shuffleLanes();
                    break;
                case 9:
                case 10:
                    pickWord();
                    shuffleLanes();
                    break;

            }
        }
        pickWord();
        shuffleLanes();
    }

    /**
     * Takes a random word out of wordList, makes it both targetWord and wordLeft, then adds the
     * decoys. wordList must not be empty, since a remainder by size 0 throws ArithmeticException.
     */
    static final void pickWord() {
        String word;
        int index;
        int len = wordList.size();
        // The remainder lies between -(size - 1) and size - 1, so its absolute value is a valid
        // index.
        index = Math.abs(rng.nextInt() % len);
        word = (String) wordList.elementAt(index);
        wordList.removeElementAt(index);



        // Two separate buffers: targetWord gains decoys below, while wordLeft keeps only the word
        // and loses letters as they are cleared.
        targetWord = new StringBuffer(word);
        wordLeft = new StringBuffer(word);

        scrambleWord();
    }

    // Picks decoyCount distinct decoy letters that are not in the word and
    // inserts them at random positions of the hurdle sequence.
    static final void scrambleWord() {
        // The two membership checks below never both match, because decoys only ever holds letters
        // that are absent from targetWord. A rejected letter therefore undoes idx once and is
        // drawn again. The loop ends because a word has at most 8 distinct letters, which leaves
        // at least 17 candidates for at most 7 decoys.
        int index;
        byte code;
        boolean newLetter;
        StringBuffer decoys = new StringBuffer();
        for (int idx = 0; idx < decoyCount; idx++) {
            newLetter = true;
            // Letters come from A to Y: the remainder is -24 to 24 and its absolute value 0 to 24.
            code = (byte) (Math.abs(rng.nextInt() % 25) + 'A');
            for (int i = 0; i < targetWord.length(); i++) {
                if (targetWord.charAt(i) == code) {
                    idx--;
                    newLetter = false;
                    break;
                }
            }
            for (int i = 0; i < decoys.length(); i++) {
                if (decoys.charAt(i) == code) {
                    idx--;
                    newLetter = false;
                    break;
                }
            }
            if (newLetter) {
                decoys.append((char) code);
            }
        }

        // Insert positions are 0 to decoyCount-1 of the growing buffer, so no decoy ends up past
        // position 2*decoyCount-2, and the word's own letters keep their order. Example: HOUSE with
        // decoyCount 3 becomes 8 hurdles, and the last three are always U, S, E.
        for (int idx = 0; idx < decoyCount; idx++) {
            index = Math.abs(rng.nextInt() % decoyCount);
            targetWord.insert(index, decoys.charAt(idx));
        }
        // Each character of the final sequence is one hurdle. Example: an eight-letter word with 7
        // decoys gives 15.
        charsRemaining = (byte) targetWord.length();
    }

    /**
     * Chooses which laneX each rival starts at: the first value is 0 to 2, the second is the next
     * value round from it, and the third is whatever is left, since the three sum to 3. Example:
     * first 2 gives {2, 0, 1}. Only the three rotations of 0, 1, 2 can result.
     */
    static final void shuffleLanes() {
        int first = Math.abs(rng.nextInt() % 3);
        laneOrder[0] = first;
        laneOrder[1] = ((first + 1) > 2) ? 0 : first + 1;
        laneOrder[2] =3- (laneOrder[0] + laneOrder[1]);

    }

    /**
     * Picks a random name and builds a random permutation of its character positions by rejection:
     * a drawn position already used earlier makes the loop draw that entry again. The scrambled
     * letters are the name's characters in that order with spaces dropped, so a ten-character name
     * with one space gives nine letters.
     */
    static final void pickCelebrity() {
        int index=Math.abs(rng.nextInt() % celebrities.length);
        hiddenOrder = new int[celebrities[index].length()];        
        celebrityName = new StringBuffer(celebrities[index]);
        int picked;
        for (int idx = 0; idx < hiddenOrder.length; idx++) {
            picked = Math.abs(rng.nextInt() % hiddenOrder.length);
            hiddenOrder[idx] = picked;
            // A match with any earlier entry steps idx back, so the same slot is drawn again.
            for (int j = 0; j < idx; j++) {
                if (hiddenOrder[j] == picked) {
                    idx--;
                    break;
                } else {
                    hiddenOrder[idx] = picked;
                }
            }
        }
        celebrityLetters = new StringBuffer();
        for (int idx = 0; idx < hiddenOrder.length; idx++) {
            if (celebrities[index].charAt(hiddenOrder[idx]) != ' ') {
                celebrityLetters.append(celebrities[index].charAt(hiddenOrder[idx]));
            }
        }
        System.out.println(celebrityName+"    "+celebrityLetters.toString());
    }

    /**
     * Draws the name entry box with the remaining time, the scrambled
     * celebrity letters and the typed text.
     */
    final void drawNameEntry( Graphics g) {
        int lettersWidth;

        // Draw background of popup.
        g.setColor(0x000000);
        g.fillRect(18, 34, 140, 140);


        // Show remaining time.
        g.setColor(0xffffff);
        g.setFont(GameCanvas.largeFont);
        g.drawString("" + gameOverTimer, 75, 50, Graphics.TOP | Graphics.LEFT);

        // Grey entry field with a dark outline; typedText is drawn inside it at x 30 and the
        // cursor at 25 + cursorX.
        g.setColor(95,95,95);
        g.fillRect(25, 104, 122, 20);

        g.setColor(6, 65, 89);
        g.drawRect(25, 104, 122, 20);

        g.setColor(0xffffff);
        g.setFont(GameCanvas.largeFont);
        // Letters are centred on x 88: x = 88 - width / 2. Example: a width of 60 starts them at x
        // 58.
        lettersWidth = MenuScene.stringWidth(celebrityLetters.toString());
        g.drawString(celebrityLetters.toString(), 88 - (lettersWidth >> 1), 84, Graphics.TOP | Graphics.LEFT);
        g.drawString("OK",  10,  193, Graphics.TOP | Graphics.LEFT);
        g.drawString("clear", 141, 193, Graphics.TOP | Graphics.LEFT);
        g.drawString(typedText, 30, 110, Graphics.TOP | Graphics.LEFT);
        // The cursor flips every fifth paint, so it shows for five paints and hides for five.
        cursorTick++;
        if (cursorTick % 5 == 0) {
            cursorVisible = !cursorVisible;
        }
        if (cursorVisible) {
            g.drawString("_", 25 + cursorX, 113, Graphics.TOP | Graphics.LEFT);
        }

    }

    /**
     * Multi-tap input for one digit key, with keyChars already set by handleNameKey. A repeat of
     * the same key within 1000 ms replaces the last typed character with the next one in keyChars,
     * wrapping; otherwise the key's first character is appended and the cursor moves by its width.
     * Example: pressing 2 quickly gives a, b, c, then 2, and a fifth press gives a again.
     */
    public final void pressKey( int keyCode) {
        
        long timeDiff;               


        timeDiff = System.currentTimeMillis() - lastKeyTime;
        lastKeyTime = System.currentTimeMillis();
        // The replace path needs the character from the previous press to still be last in
        // typedText; deleting sets lastKey to 0, so a delete always leads to an append.
        if (lastKey == keyCode) {
            if (timeDiff <=1000) {
                charIndex++;
                charIndex %= keyChars.length();
                typedText = typedText.substring(0, typedText.length() - 1)+keyChars.charAt(charIndex);
                
            } else {
                charIndex = 0;
                 typedText += keyChars.charAt(charIndex);
                 cursorX += GameCanvas.largeFont.charWidth(keyChars.charAt(charIndex));
                 typedCount++;
            }
        } else {
            charIndex = 0;
            typedText += keyChars.charAt(charIndex);
            cursorX += GameCanvas.largeFont.charWidth(keyChars.charAt(charIndex));
            typedCount++;
        }
        lastKey = keyCode;
    }

    /**
     * Clears the typed text, the count and the cursor position and hides the cursor for the next
     * name entry.
     */
    static final void resetNameEntry() {
        
        typedText = "";
        cursorTick = 0;
        cursorVisible = false;
        cursorX = 0;
        typedCount = 0;
    }

    /**
     * Handles key events on the celebrity name entry screen: multi-tap
     * letters, deleting the last character and confirming the answer.
     *
     * @param keyCode Code of the key pressed.
     */
    final void handleNameKey(  int keyCode) {
        switch (keyCode) {
            // Deleting also moves the cursor back by the removed character's width.
            case -8:
            case -7:
            case Canvas.KEY_STAR:
                if (typedText.length() > 0) {
                    cursorX -= GameCanvas.largeFont.charWidth(typedText.charAt(typedText.length() - 1));
                    typedText = typedText.substring(0, typedText.length() - 1);
                    typedCount--;
                }
                // The next digit starts a new character.
                lastKey = 0;
                break;

            // Key 0 starts with a space for names with two words.
            case Canvas.KEY_NUM0:
                keyChars = " 0";
                // Once typedCount reaches maxTyped (16), even a repeat press that would only
                // change the last character is refused.
                if (typedCount < maxTyped) {
                    pressKey(keyCode);
                }
                break;

            case Canvas.KEY_NUM1:
                keyChars = ".,?!@-_1";
                if (typedCount < maxTyped) {
                    pressKey(keyCode);
                }
                break;

            case Canvas.KEY_NUM2:
                keyChars = "abc2";
                if (typedCount < maxTyped) {
                    pressKey(keyCode);
                }
                break;

            case Canvas.KEY_NUM3:
                keyChars = "def3";
                if (typedCount < maxTyped) {
                    pressKey(keyCode);
                }
                break;

            case Canvas.KEY_NUM4:
                keyChars = "ghi4";
                if (typedCount < maxTyped) {
                    pressKey(keyCode);
                }
                break;

            case Canvas.KEY_NUM5:
                keyChars = "jkl5";
                if (typedCount < maxTyped) {
                    pressKey(keyCode);
                }
                break;

            case Canvas.KEY_NUM6:
                keyChars = "mno6";
                if (typedCount < maxTyped) {
                    pressKey(keyCode);
                }
                break;

            case Canvas.KEY_NUM7:
                keyChars = "pqrs7";
                if (typedCount < maxTyped) {
                    pressKey(keyCode);
                }
                break;

            case Canvas.KEY_NUM8:
                keyChars = "tuv\u00dc8";
                if (typedCount < maxTyped) {
                    pressKey(keyCode);
                }
                break;

            case Canvas.KEY_NUM9:
                keyChars = "wxyz9";
                if (typedCount < maxTyped) {
                    pressKey(keyCode);
                }
                break;
            // Confirm: the lowercase multi-tap text is uppercased to match the name list, a match
            // earns 100 points, and the result screen grows its box from timer 0 up to timeLimit
            // 10.
            case -6:
            case -5:
                typedText = typedText.toUpperCase();
                if (typedText.equals(celebrityName.toString())) {
                    score += 100;
                }
                gameState = 6;
                timeLimit = 10;
                timer = 0;
                break;
            default:
                // Any other key ends the multi-tap run, so the next digit starts a new character.
                lastKey = 0;
                break;
        }
    }
}
