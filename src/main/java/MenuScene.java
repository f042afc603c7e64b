/*
 * Draws and drives the game's menu screens on a 176 by 208 canvas: a stepped loading screen, the
 * intro, the main and continue menus, help, sound, score and credit pages, a level picker, game
 * over and score submission. paintScene branches on the static scene and subScene numbers. Besides
 * drawing, it advances timed state such as the loading step, the flame animation, the blink count
 * and the score fetch wait. handleKey changes those same numbers from key codes, so most keys show
 * their effect on the next paint. Scene 0 has to run first, because it loads the images and
 * wrapped text that the other scenes draw. State is shared through static fields with GameCanvas,
 * WordJumpCanvas and SoundPlayer, and ScoreBoard receives this object when it is created.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Most navigation state is static, so the drawing, key and flame code all read and write it
 * without an instance, and a scene number means the same screen in paintScene and in handleKey.
 */
public final class MenuScene
{
   /**
    * Height and width of the four tiles in the level menu, set to 60 and 40 by the constructor;
    * the tile and power image positions there are computed from them.
    */
   byte barHeight;
   byte barWidth;
   /**
    * Counts level menu paints to blink the highlight outline. After the increment the outline is
    * drawn at 1 and 2 and skipped at 3 to 6, and at 7 the count returns to 0, so one blink cycle
    * is seven paints long.
    */
   byte blinkTick;
   /**
    * Selects the drawMenu layout: 1 spaces rows 22 px apart and uses the main menu images, 2
    * spaces them 25 px apart and uses the continue menu images. paintScene sets it before every
    * drawMenu call.
    */
   static byte menuStyle = 1;
   static int volume = 100;       // Sound volume (0-100)
   /**
    * Current screen: 0 loading, 1 intro, 2 main menu, 3 continue menu, 4 game over, 5 score
    * submission, 6 level menu, 7 image reload; handleKey also handles 8. Within a scene, subScene
    * picks the page or the tile.
    */
   static int scene;
   static int subScene;
   /**
    * Highlighted row of the menu on screen. Fire copies it into subScene, so in the main menu it
    * is also the number of the sub screen that opens.
    */
   static int selectedItem;
   /**
    * Loading progress from 0 to 10. Steps 0 to 7 each load one group of resources, and steps 8 to
    * 10 only advance the bar.
    */
   int loadStep;
   static Image loadingImage;           // image for the loading screen
   /**
    * Shown by the intro scene and dropped by Fire there.
    */
   static Image introImage;
   int soundOption;               // 0 - incr/decr volume, 1 - on/off
   /**
    * Only the first entry is read or changed, by drawMenu; the rows are drawn from images indexed
    * in this same order. The index chosen with Fire becomes the main menu subScene.
    */
   final String[] mainMenuItems = {"Start 2 Play", "Game 2 Play", "How 2 Play", "Sound Settings", "Top Score", "Hall Of Fame", "About", "Exit"};
   /**
    * The three continue menu rows. The index chosen with Fire means 0 resume, 1 new game and 2
    * main menu; drawMenu draws the rows from the sub-menu images.
    */
   final String[] continueMenuItems = {"Continue 2 Play", "New Game", "Main Menu"};
   /**
    * Band drawn behind the highlighted row, with gunImage placed on top of it at x 25.
    */
   static Image selectorBackground;
   static Image gunImage;
   /**
    * Highlighted and plain images of the eight main menu rows, filled at loadStep 4 and 5 and
    * filled again by scene 7.
    */
   static Image[] focusedMenuImages = new Image[8];
   static Image[] menuImages = new Image[8];
   /**
    * Highlighted and plain images of the three continue menu rows. Index 0 also replaces main menu
    * row 0 once a game has started.
    */
   static Image[] focusedSubMenuImages = new Image[3];
   static  Image[] subMenuImages = new Image[3];
   /**
    * Only index 0 is loaded; most screens draw it bottom-centred at x 88.
    */
   static Image[] joystickHintImages = new Image[3];
   /**
    * Drawn at (73, 3), at the top of the level menu.
    */
   static Image selectImage;
   static Image[] levelImages = new Image[3];
   static Image[] numberImages = new Image[3];
   /**
    * Ten widths, one per digit. Each entry of digitOffsets is the previous offset plus the
    * previous width plus one, for example 5 + 8 + 1 = 14 for digit 2.
    */
   static int[]   digitWidths = {4,8,8,8,7,8,8,8,8,10};
   static int[]   digitOffsets = {0,5,14,23,32,40,49,58,67,76};
   /**
    * Four images drawn above the level menu tiles, in the same order as tiles 0 to 3.
    */
   static Image[] powerImages = new Image[4];
   /**
    * Loaded on the first game over paint and dropped again when Fire is pressed in the main menu.
    */
   static Image gameOverImage;
   /**
    * Lines per page as last set by drawList. It starts at the 10 that every list uses, so Down
    * pages a text screen that is still opening.
    */
   int pageSize = 10;
   /**
    * Zero-based page shown by the text screens. Up stops at 0, Down stops at the last page, and
    * Back in the main menu resets it.
    */
   int pageIndex;
   /**
    * Running y position while drawList writes its lines; each call resets it to the top of the
    * list.
    */
   int textY;
   /**
    * Wrapped lines for the text screens, built once at loadStep 3 and paged by drawList.
    */
   Vector gameHelpLines = new Vector();
   Vector howToLines = new Vector();
   Vector scoreLines = new Vector();
   Vector creditLines = new Vector();
   Vector submitLines = new Vector();
   /**
    * Hall of fame fetch state. scoresRequested is set by the left soft key, fetchStarted keeps
    * each request to a single ScoreBoard, and scoresReady selects the score table instead of the
    * waiting text. Back clears all three.
    */
   boolean scoresRequested;
   boolean fetchStarted;
   boolean scoresReady;
   /**
    * Paints spent showing the waiting text before the fetch ScoreBoard is made. The loader is
    * created on the sixth paint after the request, after five paints of the message.
    */
   int waitTicks;
   /**
    * Submit scene state. With neither flag set the question is shown, with submitting alone the
    * progress text, and with both set the result, where submitOk chooses between success and the
    * Try Again offer.
    */
   boolean submitting;
   boolean submitDone;
   boolean submitOk;
   /**
    * Set when a menu choice is made and cleared by drawFire after the flame frames. While it is
    * set, scenes 2 and 6 draw the main menu with the flame instead of the chosen screen.
    */
   static boolean animating;                 // is animating effect playing
   /**
    * Flame frame counter from 0 to 8, advanced once per paint by drawFire. The right soft key
    * resets it, and Fire in the main menu starts a new flame only while it is 0.
    */
   static byte fireFrame;
   /**
    * The four flame frames drawn by drawFire.
    */
   static Image[] fireImages = new Image[4];
   /**
    * While this is set, Fire in the main menu does nothing except the sound toggle, so pressing it
    * on a help page cannot pick a menu row. The right soft key in scene 2 clears it.
    */
   static boolean screenDrawn;               // Indicate that a sub screen is drawn
   /**
    * drawFire treats a count of 3 as the continue menu layout.
    */
   static byte itemCount;                    // Number of items in the last drawn menu
   /**
    * Controls Back in scene 5. While it is clear, Back hands the work to a ScoreBoard made with 2;
    * once it is set, Back returns to the main menu and clears it.
    */
   boolean hallOfFameFlag;
   /**
    * The current ScoreBoard: made with 0 for the hall of fame fetch, 1 to submit, and 2 on Back in
    * scene 5. Back from the hall of fame closes its stream and connection and drops it.
    */
   ScoreBoard loader;

   /**
    * Loads only the two images that the loading and intro screens need. If loading throws, the
    * exception is swallowed and those fields stay as they were.
    */
   public MenuScene()
   {
       barHeight = 60;
       barWidth = 40;
       waitTicks = 0;
      try
      {
         // load images for loading scene
         loadingImage = Image.createImage("/intro/loading.png");
         joystickHintImages[0] = Image.createImage("/intro/press_joystick.png");
      } //try
      catch (Exception loadingException)
      {
      } //catch
   } //MenuScene

   /**
    * Draws the screen for the current scene and subScene, and also acts as the clock for timed
    * work. Each call may advance the loading step, the flame frame, the blink count or the fetch
    * wait, so the code relies on being painted repeatedly.
    */
   public final void paintScene(Graphics g)
   {
      switch (scene)
      {
         case 0:      //Loading Scene
            try
            {
               g.drawImage(loadingImage, 0, 0, Graphics.TOP | Graphics.LEFT);
               // One loading step runs per paint, so the loading image stays up while resources
               // load. If a step throws, the catch below skips the increment and the same step is
               // tried again on the next paint.
               if (loadStep == 0)
               {         
                  ScoreBoard.loadRecords();       // Load stored records
               }
               else if (loadStep == 1)
               {
                  //for runner character
                  WordJumpCanvas.runnerFrames[1][0] = Image.createImage("/60/png/ph01.png");
                  WordJumpCanvas.runnerFrames[1][1] = Image.createImage("/60/png/ph02.png");
                  WordJumpCanvas.runnerFrames[1][2] = Image.createImage("/60/png/ph03.png");
                  WordJumpCanvas.runnerFrames[1][3] = Image.createImage("/60/png/ph04.png");
                  WordJumpCanvas.runnerFrames[1][4] = Image.createImage("/60/png/ph05.png");
                  WordJumpCanvas.runnerFrames[1][5] = Image.createImage("/60/png/ph06.png");
                  WordJumpCanvas.runnerFrames[1][6] = Image.createImage("/60/png/ph07.png");
                  System.out.println("----------");
               }
               else if (loadStep == 2)
               {
                  //Load images
                  introImage = Image.createImage("/intro/intro.png");
                  // Both images are stored in GameCanvas statics; every menu scene here tiles the
                  // menu background.
                  GameCanvas.menuBackgroundImage = Image.createImage("/intro/menu-bg.png");
                  selectorBackground = Image.createImage("/intro/menu-bg1.png");
                  GameCanvas.lockImage = Image.createImage("/intro/lock.png");
                  gunImage = Image.createImage("/intro/gun.png");
                  fireImages[0] = Image.createImage("/intro/fire1.png");
                  fireImages[1] = Image.createImage("/intro/fire2.png");
                  fireImages[2] = Image.createImage("/intro/fire3.png");
                  fireImages[3] = Image.createImage("/intro/fire4.png");

               }
               else if (loadStep == 3)
               {
                  // The wrap width is the 176 px screen, and wrapText keeps each line under 166 px
                  // of the small font. A caret forces a line break, and two carets in a row leave
                  // an empty line.
                  gameHelpLines = wrapText( "How good are you with words? Here's a word test with a twist! You don't need a dictionary "+
                                          "for this one...you have to JUMP to prove yourself. So ready, get set...GO!", 176 );
                  howToLines = wrapText("Jump over the alphabets in the given word. Each wrong jump will slow you down. " +
                                                "Use power bombs to keep up with your competitors. You have to win a race to qualify for the " +
                                                "next race. "+
                                                "^^Keys: 6 or RIGHT to jump. ^4 or LEFT to use the power bomb. "+
                                                "^^Each correct jump will get you 10 points. You get 100 points for unscrambling "+
                                                "the celebrity name at the end of level 10. You get 10 points for each unused power bomb", 176);
                  scoreLines = wrapText("List of top 7 players and their score. Downloading "+
                         "data may ^take some time. This functionality is available only with compatible handsets "+
                                                                       "and operator networks.", 176);
                  // Because this text starts with two carets, the list begins with two empty
                  // lines.
                  creditLines = wrapText("^^Jump For-Word "+
                                         "^============================== "+
                                         "^Support & Information : " +
                                         "^info@examplegames.example " +
                                         "^www.examplegames.example "+
                                         "^\u00a9 examplegames Ltd. "+
                                         "^============================== "+
                                         "^^CREDITS : "+
                                         "^^Creative Director : " +
                                         "^Alex Carter " +
                                         "^^Game Producer : "+
                                         "^Sam Lee "+
                                         "^^Concept : "+
                                         "^Chris Moore  " +
                                         "^^Art Director : "+
                                         "^Dana Brooks "+
                                         "^^Graphics : "+
                                         "^Robin Hale "+
                                         "^^Team Leader : "+
                                         "^Jamie Ward "+
                                         "^^Programming : "+
                                         "^Taylor Reed "+
                                         "^^Testing : "+
                                         "^Morgan Price", 176);
                  submitLines = wrapText("Wanna compete with other gamers? ^Submit your score now ... " +
                                         "^(Note: This function is ^available " +
                                         "only with ^compatible handsets & " +
                                         "^operator networks.)", 176);
               }
               else if (loadStep == 4)
               {
                  // Load Focused menu images
                  focusedMenuImages[6] = Image.createImage("/intro/about_g.png");
                  focusedMenuImages[0] = Image.createImage("/intro/start2play_g.png");
                  focusedMenuImages[2] = Image.createImage("/intro/how2play_g.png");
                  focusedMenuImages[1] = Image.createImage("/intro/game2play_g.png");
                  focusedMenuImages[7] = Image.createImage("/intro/exit_g.png");
                  focusedMenuImages[3] = Image.createImage("/intro/sound-setting_g.png");
                  focusedMenuImages[4] = Image.createImage("/intro/topscore_g.png");
                  focusedMenuImages[5] = Image.createImage("/intro/halloffame_g.png");
                  focusedSubMenuImages[0] = Image.createImage("/intro/continue2play_g.png");
                  focusedSubMenuImages[1] = Image.createImage("/intro/newgame_g.png");
                  focusedSubMenuImages[2] = Image.createImage("/intro/mainmenu_g.png");
               }
               else if (loadStep == 5)
               {
                  // Load Normal Menu images
                  menuImages[6] = Image.createImage("/intro/about_y.png");
                  menuImages[0] = Image.createImage("/intro/start2play_y.png");
                  menuImages[2] = Image.createImage("/intro/how2play_y.png");
                  menuImages[1] = Image.createImage("/intro/game2play_y.png");
                  menuImages[7] = Image.createImage("/intro/exit_y.png");
                  menuImages[3] = Image.createImage("/intro/sound-setting_y.png");
                  menuImages[4] = Image.createImage("/intro/topscore_y.png");
                  menuImages[5] = Image.createImage("/intro/halloffame_y.png");
                  subMenuImages[0] = Image.createImage("/intro/continue2play_y.png");
                  subMenuImages[1] = Image.createImage("/intro/newgame_y.png");
                  subMenuImages[2] = Image.createImage("/intro/mainmenu_y.png");
               }
               else if (loadStep == 6)
               {
                  // Load power images
                  powerImages[0] = Image.createImage("/60/png/bs01.png");
                  powerImages[1] = Image.createImage("/60/png/ph01.png");
                  powerImages[2] = Image.createImage("/60/png/sd01.png");
                  powerImages[3] = Image.createImage("/60/png/sh01.png");

                  // Load level images
                  levelImages[0] = Image.createImage("/intro/level_g.png");
                  levelImages[1] = Image.createImage("/intro/level_y.png");
                  levelImages[2] = Image.createImage("/intro/level_w.png");
                  numberImages[0] = Image.createImage("/intro/num_g.png");
                  numberImages[1] = Image.createImage("/intro/num_y.png");
                  numberImages[2] = Image.createImage("/intro/num_w.png");

                  // Load select image
                  selectImage = Image.createImage("/intro/select_y.png");
               }   
               else if (loadStep == 7)
               {
                  //load sound files
                  SoundPlayer.loadSounds();
                  // Sets the starting volume to 100, the same as the initial value of volume.
                  SoundPlayer.setVolume(100);
               }
               // The bar is 100 px wide at x 38 and fills 10 px per finished step, so loadStep 9
               // shows 90 px.
               g.setColor(255, 255, 255);
               g.fillRect(38, 195, 100, 6);
               g.setColor(0, 255, 0);
               g.fillRect(38, 195, 10 * loadStep, 6);
               // The paint with loadStep 10 fills the whole bar and only then switches to the
               // intro, so loading takes eleven paints. loadingImage is dropped because only this
               // scene draws it.
               if (loadStep < 10)
               {
                  loadStep++;
               }  
               else
               {
                  loadingImage = null;
                  scene = 1;
               }
            } //try
            catch (Exception loadingScene) {
               System.out.println("intro scene = " + scene + " Error = " + loadingScene);
            } //catch
            break;
         case 1:    // Intro
            g.setColor(0x000000);
            g.fillRect(0, 0, 176, 208);
            g.drawImage(introImage, 0, 0, 0);
            g.drawImage(joystickHintImages[0], 88, 203, Graphics.BOTTOM | Graphics.HCENTER);
            break;
         case 2 :    // Main Menu
            // Setting style 1 here keeps drawMenu on the 22 px layout even if the continue menu
            // was drawn last.
            menuStyle = 1;
            g.setColor(0x000000);
            g.fillRect(0, 0, 176, 208);
            // Nine 24 px tiles span 216 px, which covers the 176 px width.
            for (int t=0; t<9; t++)
            {
               g.drawImage(GameCanvas.menuBackgroundImage, t*24, 0, Graphics.LEFT | Graphics.TOP);
            }   
            // While the chosen row's flame plays, the menu stays on screen; the chosen sub screen
            // appears only after drawFire clears animating.
            if (animating)
            {
               drawMenu(g, mainMenuItems, 53, 10, selectedItem);
               drawFire(g, 22);
            }   
            else   
            {
               switch (subScene)
               {
                  case 0:  // Main menu
                     drawMenu(g, mainMenuItems, 53, 10, selectedItem);
                     g.drawImage(joystickHintImages[0], 88, 203, Graphics.BOTTOM | Graphics.HCENTER);
                     break;
                  case 1: // Game help
                     // Ten lines per page, 15 px apart, starting at x 7 and y 30 below the title.
                     drawList(g, gameHelpLines, 10, 15, 7, 30, pageIndex);
                     g.setFont(GameCanvas.largeFont);
                     g.setColor(0xffe400);
                     g.drawString("Game 2 Play", 88, 10, Graphics.TOP | Graphics.HCENTER);
                     g.drawString("Back", 174, 206, Graphics.BOTTOM | Graphics.RIGHT);
                     screenDrawn = true;
                     break;
                  case 2: // How to play
                     drawList(g, howToLines, 10, 15, 7, 30, pageIndex);
                     g.setFont(GameCanvas.largeFont);
                     g.setColor(0xffe400);
                     g.drawString("How 2 Play", 88, 10, Graphics.TOP | Graphics.HCENTER);
                     g.drawString("Back", 174, 206, Graphics.BOTTOM | Graphics.RIGHT);
                     screenDrawn = true;
                     break;
                  case 3:  // Volume Control
                     // This local width hides the barWidth field that the level menu uses.
                     int barWidth = 10;
                     // Bar i is filled when i is at most volume/10. Bars grow 5 px per step, stand
                     // on y 100 and are 12 px apart. With volume 40 bars 1 to 4 are green, and bar
                     // 10 sits at x 140 with its top at y 50.
                     for (int i=1; i<=10; i++)
                     {
                        if (i <= volume/10)
                        {
                           g.setColor(0x008000);
                           g.fillRect(20+i*12,100-i*5, barWidth, i*5);
                        }   
                        g.setColor(0xffffff);
                        g.drawRect(20+i*12,100-i*5, barWidth, i*5);
                     }
                     g.setFont(GameCanvas.largeFont);
                     g.setColor(0xffe400);
                     g.drawString("Volume ("+volume+"%)", 88, 110, Graphics.TOP | Graphics.HCENTER);
                     // soundOption picks the outlined box. With 0 the volume bars are outlined and
                     // Left and Right change the volume. With 1 the mute line is outlined, Fire
                     // toggles sound and the joystick hint is shown.
                     if (soundOption==0)
                     {
                        g.drawRect(10, 40, 156, 90);
                     }   
                     else if (soundOption==1)
                     {
                        g.drawRect(10, 140, 156, 30);
                        g.drawImage(joystickHintImages[0], 88, 203,
                                    Graphics.BOTTOM | Graphics.HCENTER);
                     }  
                     // The label shows the mute state, which is the opposite of soundOn.
                     if (GameCanvas.soundOn)
                     {
                        g.drawString("Mute OFF", 88, 150, Graphics.TOP | Graphics.HCENTER);
                     }   
                     else   
                     {
                        g.drawString("Mute ON", 88, 150, Graphics.TOP | Graphics.HCENTER);
                     }
                     g.setFont(GameCanvas.largeFont);
                     g.drawString("Sound Setting", 88, 10, Graphics.TOP | Graphics.HCENTER);
                     g.drawString("Back", 174, 206, Graphics.BOTTOM | Graphics.RIGHT);
                     screenDrawn = true;
                     break;
                  case 4:     // Draw top scores
                     g.setFont(GameCanvas.smallFont);
                     g.setColor(0xffffff);
                     ScoreBoard.drawTopScores(g);
                     g.setFont(GameCanvas.largeFont);
                     g.setColor(0xffe400);
                     g.drawString("No.", 15,50, Graphics.TOP | Graphics.LEFT);
                     g.drawString("Name", 50,50, Graphics.TOP | Graphics.LEFT);
                     g.drawString("Score", 120,50, Graphics.TOP | Graphics.LEFT);
                     g.setColor(255, 193, 0);
                     g.drawString("Top Score", 88, 10, Graphics.TOP | Graphics.HCENTER);
                     g.drawString("Back", 174,206, Graphics.BOTTOM | Graphics.RIGHT);
                     screenDrawn = true;
                     break;
                  case 5:  // Fame
                     // Three states: before a request the explanatory text is shown, after a
                     // request but before the scores are ready the waiting message is shown while
                     // waitTicks counts, and once ready the downloaded table is drawn.
                     if (scoresRequested==false && scoresReady==false)
                     {
                        drawList(g, scoreLines, 10, 15, 7, 30, pageIndex);
                     }  
                     else if (scoresRequested==true && scoresReady==false)
                     {
                        g.setFont(GameCanvas.smallFont);
                        g.setColor(0xffe400);
                        g.drawString("getting score ...", 88, 104, Graphics.TOP | Graphics.HCENTER);
                        // The message is painted five times before the loader is made, and
                        // fetchStarted stops later paints from creating a second one.
                        if (waitTicks < 5)
                        {
                           waitTicks++;
                        }   
                        else
                        {
                           if (fetchStarted ==false)
                           {
                              fetchStarted = true;
                              loader = new ScoreBoard(this, 0);
                           }   
                        }       
                     }   
                     else if (scoresRequested==true && scoresReady==true)
                     {
                        g.setFont(GameCanvas.smallFont);
                        g.setColor(0xffffff);
                        ScoreBoard.drawServerScores(g);
                        g.setFont(GameCanvas.largeFont);
                        g.setColor(0xffe400);
                        g.drawString("No.", 15,10, Graphics.TOP | Graphics.LEFT);
                        g.drawString("Name", 50,10, Graphics.TOP | Graphics.LEFT);
                        g.drawString("Score", 120,10, Graphics.TOP | Graphics.LEFT);
                     }      
                     g.setFont(GameCanvas.largeFont);
                     g.setColor(255, 193, 0);
                     // Continue is offered only until the scores arrive; pressing the left soft
                     // key makes the request.
                     if (scoresReady==false)
                     {
                        g.drawString("Hall Of Fame", 88, 10, Graphics.TOP | Graphics.HCENTER);
                        g.drawString("Continue", 2,206, Graphics.BOTTOM | Graphics.LEFT);
                     }   
                     g.drawString("Back", 174,206, Graphics.BOTTOM | Graphics.RIGHT);
                     screenDrawn = true;
                     break;
                  case 6:     // Credits
                     drawList(g, creditLines, 10, 15, 7, 30, pageIndex);
                     g.setFont(GameCanvas.largeFont);
                     g.setColor(0xffe400);
                     g.drawString("Credits", 88, 10, Graphics.TOP | Graphics.HCENTER);
                     g.drawString("Back", 174, 206, Graphics.BOTTOM | Graphics.RIGHT);
                     screenDrawn = true;
                     break;
                  case 7: // Exit Screen
                     // Sound stops as soon as the exit question is shown. YES is the left soft
                     // key, which sets GameCanvas.screen to 2; NO is the right soft key, which
                     // returns to the main menu.
                     if (GameCanvas.soundOn)
                     {
                        SoundPlayer.stopAll();
                     }   
                     g.setColor(0);
                     g.fillRect(0,0,176,208);
                     g.setFont(GameCanvas.largeFont);
                     g.setColor(0xffe400);
                     g.drawString("Do you really want", 88, 94, Graphics.TOP | Graphics.HCENTER);
                     g.drawString("to exit?", 88, 114, Graphics.TOP | Graphics.HCENTER);
                     g.drawString("YES", 2, 206, Graphics.BOTTOM | Graphics.LEFT);
                     g.drawString("NO", 174, 206, Graphics.BOTTOM | Graphics.RIGHT);
                     screenDrawn = true;
                     break;
               }
            }   
            break;
         case 3: //Draw Continue Scene
            // Style 2 gives the continue menu its 25 px spacing and its sub-menu images.
            menuStyle = 2;
            g.setColor(0x000000);
            g.fillRect(0, 0, 176, 208);
            for (int t=0; t<9; t++)
            {
               g.drawImage(GameCanvas.menuBackgroundImage, t*24, 0, Graphics.LEFT | Graphics.TOP);
            }   
            switch (subScene)
            {
               case 0:
                  // Drawn from y 50, so the rows are at 50, 75 and 100.
                  drawMenu(g, continueMenuItems, 53 , 50, selectedItem);
                  break;
               // Exit question for the continue menu; the left soft key confirms it in scene 3,
               // and it is drawn in white rather than the main menu's yellow.
               case 7:
                  g.setColor(0);
                  g.fillRect(0,0,176,208);
                  g.setFont(GameCanvas.largeFont);
                  g.setColor(255, 255, 255);
                  g.drawString("Do you really want", 88, 94, Graphics.TOP | Graphics.HCENTER);
                  g.drawString("to exit?", 88, 114, Graphics.TOP | Graphics.HCENTER);
                  g.drawString("YES", 2, 206, Graphics.BOTTOM | Graphics.LEFT);
                  g.drawString("NO", 174, 206, Graphics.BOTTOM | Graphics.RIGHT);
                  break;
            }
            g.drawImage(joystickHintImages[0], 88, 203,
                                                                   Graphics.BOTTOM | Graphics.HCENTER);
            break;
         case 4: //Game Over
            //load gameover image
            try
            {     
               // The game over image is loaded on the first paint and kept until Fire in the main
               // menu drops it.
               if (gameOverImage == null)
                  gameOverImage = Image.createImage("/60/png/game-over.png");
            }
            catch(Exception e)
            {
               System.out.println("Error in loaidng image of game over  "+e);
            } 
            g.drawImage(gameOverImage, 0,0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(joystickHintImages[0], 88, 203,
                                                    Graphics.BOTTOM | Graphics.HCENTER);
            // Resetting here means the next menu starts with its first row highlighted.
            selectedItem = 0;
            break;
         case 5:  //Submit Scene
            // There is no black clear first: the tiled background covers the whole width, and the
            // yellow panel holds the text.
            for (int t=0; t<9; t++)
            {
               g.drawImage(GameCanvas.menuBackgroundImage, t*24, 0, Graphics.LEFT | Graphics.TOP);
            }
            g.setColor(0xffe400);
            // drawList switches to black large text in scene 5 so that it shows on this panel.
            g.fillRect(6, 34, 165, 110);
            // The submitting and submitDone flags choose the question, the progress text or the
            // result. After a failure, Try Again on the left soft key sends the score again.
            if (submitting==false && submitDone==false)
            {
               drawList(g, submitLines, 10, 15, 7, 35, pageIndex);
               g.setFont(GameCanvas.largeFont);
               g.setColor(0xffe400);
               g.drawString("YES", 2, 206, Graphics.BOTTOM | Graphics.LEFT);
               g.drawString("NO", 174,206, Graphics.BOTTOM | Graphics.RIGHT);
            }  
            else if (submitting==true && submitDone==false)
            {
               g.setFont(GameCanvas.smallFont);
               g.setColor(0);
               g.drawString("Submitting score ...", 88, 89, Graphics.TOP | Graphics.HCENTER);
            }   
            else if (submitting==true && submitDone==true)
            {
               g.setFont(GameCanvas.smallFont);
               g.setColor(0);
               if (submitOk==true)
               {
                  g.drawString("Score successfully submitted.", 88, 84, Graphics.TOP | Graphics.HCENTER);
               }
               else
               {   
                  g.drawString("Score not submitted", 88, 84, Graphics.TOP | Graphics.HCENTER);           
                  g.setFont(GameCanvas.largeFont);
                  g.setColor(0xffe400);
                  g.drawString("Try Again", 2, 206, Graphics.BOTTOM | Graphics.LEFT);
               }
               g.setFont(GameCanvas.largeFont);
               g.setColor(0xffe400);
               g.drawString("OK", 174, 206, Graphics.BOTTOM | Graphics.RIGHT);
            }
            break;
         case 6:      // level menu
            // Entering the level menu from the main menu or the continue menu keeps animating set.
            // The main menu, in its own style, and flame show until drawFire clears it.
            if (animating)
            {
               menuStyle = 1;
               drawMenu(g, mainMenuItems, 53, 10, selectedItem);
               drawFire(g, 22);
            }   
            else
            {
               animating = false;

               //draw background
               blinkTick++;
               g.setColor(0x000000);
               g.fillRect(0, 0, 176, 208);
               for (int t=0; t<9; t++)
               {
                  g.drawImage(GameCanvas.menuBackgroundImage, t*24, 0, Graphics.LEFT | Graphics.TOP);
               }   
               // draw select image
                g.drawImage(selectImage, 73, 3, Graphics.LEFT | Graphics.TOP);
                 // clear previous name
                g.setColor(0x000000);
                g.fillRect(27,147,120, 25);
                g.setFont(GameCanvas.largeFont);
                switch (subScene)
                {
                  // Tile rectangles with barWidth 40 and barHeight 60: tile 0 at x 38, y 21, 40 by
                  // 50; tile 1 at x 98, y 21; tile 2 at x 38, y 80, 40 by 60; tile 3 at x 98, y
                  // 81. Up and Down swap rows, and Left and Right step through 0 to 3 in a ring.
                  case 0:  
                     g.setColor(0x008000);
                     g.fillRect(78 - barWidth, 75 - barHeight + 6,barWidth,barHeight-10); 
                     g.setColor(0xffffff);
                     // The outline is drawn only while blinkTick is under 3, and the reset at 7
                     // restarts the cycle.
                     if (blinkTick < 3)
                        g.drawRect(78 - barWidth, 75 - barHeight + 6,barWidth,barHeight-10);
                     else if (blinkTick > 6)
                        blinkTick = 0;
                     g.setColor(0xffffff);
                     // The name is centred on x 88 by subtracting half the width that stringWidth
                     // measures.
                     g.drawString("HITME SPEARS", 88-(stringWidth("HITME SPEARS")>>1), 154, 0);
                     break;
                  case 1: 
                     g.setColor(0x008000);
                     g.fillRect(98, 75 - barHeight + 6,barWidth, barHeight-10);
                     g.setColor(0xffffff);
                     if (blinkTick < 3)
                        g.drawRect(98, 75 - barHeight + 6,barWidth,barHeight-10);
                     else if (blinkTick > 6)
                        blinkTick = 0;
                     g.setColor(0xffffff);
                     g.drawString("HARIS PILTON ", 88-(stringWidth("HARIS PILTON")>>1), 154, 0);
                     break;
                  case 2:
                     g.setColor(0x008000);
                     g.fillRect(78 - barWidth, 80,barWidth,barHeight);
                     g.setColor(0xffffff);
                     if (blinkTick < 3)
                        g.drawRect(78 - barWidth, 80,barWidth,barHeight);
                     else if (blinkTick > 6)
                        blinkTick = 0;
                     g.setColor(0xffffff);
                     g.drawString("POOP DOGG", 88-(stringWidth("POOP DOGG")>>1), 154, 0);
                     break;
                  case 3:
                     g.setColor(0x008000);
                     g.fillRect(98, 81,barWidth,barHeight);
                     g.setColor(0xffffff);
                     if (blinkTick < 3)
                        g.drawRect(98, 81,barWidth,barHeight);
                     else if (blinkTick > 6)
                        blinkTick = 0;
                     g.setColor(0xffffff);
                     g.drawString("SADDAM INSANE", 88-(stringWidth("SADDAM INSANE")>>1), 154, 0);
                     break;
                }
                // draw powers
                g.drawImage(powerImages[0],78 - barWidth,68-barHeight,Graphics.LEFT | Graphics.TOP);
                g.drawImage(powerImages[1],98,68-barHeight,Graphics.LEFT | Graphics.TOP);
                g.drawImage(powerImages[2],78 - barWidth,77,Graphics.LEFT | Graphics.TOP);
                g.drawImage(powerImages[3],98,77,Graphics.LEFT | Graphics.TOP);

               //Draw BACK and other text
               g.setColor(0xffe400);
               g.drawString("Back", 174,203, Graphics.BOTTOM | Graphics.RIGHT);
               g.drawImage(joystickHintImages[0], 88, 203, Graphics.BOTTOM | Graphics.HCENTER);
            }   
            break;
         case 7: // Reload Menu Images
            try
            {
               //Reload Focused menu images
               focusedMenuImages[6] = Image.createImage("/intro/about_g.png");
               focusedMenuImages[0] = Image.createImage("/intro/start2play_g.png");
               focusedMenuImages[2] = Image.createImage("/intro/how2play_g.png");
               focusedMenuImages[1] = Image.createImage("/intro/game2play_g.png");
               focusedMenuImages[7] = Image.createImage("/intro/exit_g.png");
               focusedMenuImages[3] = Image.createImage("/intro/sound-setting_g.png");
               focusedMenuImages[4] = Image.createImage("/intro/topscore_g.png");
               focusedMenuImages[5] = Image.createImage("/intro/halloffame_g.png");
               focusedSubMenuImages[0] = Image.createImage("/intro/continue2play_g.png");
               focusedSubMenuImages[1] = Image.createImage("/intro/newgame_g.png");
               focusedSubMenuImages[2] = Image.createImage("/intro/mainmenu_g.png");

               // Reload Normal Menu images
               menuImages[6] = Image.createImage("/intro/about_y.png");
               menuImages[0] = Image.createImage("/intro/start2play_y.png");
               menuImages[2] = Image.createImage("/intro/how2play_y.png");
               menuImages[1] = Image.createImage("/intro/game2play_y.png");
               menuImages[7] = Image.createImage("/intro/exit_y.png");
               menuImages[3] = Image.createImage("/intro/sound-setting_y.png");
               menuImages[4] = Image.createImage("/intro/topscore_y.png");
               menuImages[5] = Image.createImage("/intro/halloffame_y.png");
               subMenuImages[0] = Image.createImage("/intro/continue2play_y.png");
               subMenuImages[1] = Image.createImage("/intro/newgame_y.png");
               subMenuImages[2] = Image.createImage("/intro/mainmenu_y.png");
           
            }
             catch(Exception loadingException)
            {
               System.out.println("Error in reloading images of menu  "+loadingException);
            } //catch
            // Routing after the reload: a running game goes to the continue menu, a lost game with
            // score 0 resets and returns to the main menu, and every other case goes to score
            // submission.
            if (GameCanvas.gameStarted == 1)
            {
               scene = 3;
               subScene = 0;
            }  
            else if (WordJumpCanvas.lost)
            {
               // With nothing to submit, the level and the lost flag are reset here so that a new
               // game starts from level 0.
               if (WordJumpCanvas.score == 0)
               {
                  subScene=0;
                  scene = 2;
                  GameCanvas.gameStarted = 0;
                  WordJumpCanvas.level = 0;
                  WordJumpCanvas.lost = false;
                  WordJumpCanvas.resetLevel();
               }   
               else  
                  scene = 5;
            }   
            else  
               scene = 5;
            break;
      } //switch
   } //paintScene

   /**
    * Takes a key code: -1 to -4 are Up, Down, Left and Right, -5 or KEY_NUM5 is Fire, and -6 and
    * -7 are the left and right soft keys. It changes scene, subScene, the selection and the flags,
    * and the next paint shows the result.
    */
   public final void handleKey(int keyStatus)
   {
      switch (keyStatus)
      {
         case -1:   // Up
            switch (scene)
            {
               case 2:  // Main Menu
                  // The eight rows wrap, so Up on row 0 goes to row 7.
                  if (subScene == 0)
                  {   
                     if (selectedItem > 0)
                     {      
                        selectedItem--;
                     }   
                     else
                     {
                        selectedItem = mainMenuItems.length-1;
                     }   
                  }   
                  else if (subScene == 1 || subScene == 2 || subScene == 5 || subScene == 6)
                  {       
                     // These four sub screens are paged text, and paging up stops at page 0.
                     if (pageIndex !=0)
                        pageIndex--;
                  }   
                  else if (subScene == 3)
                  {
                     if (soundOption ==1)
                     {
                        soundOption = 0;
                     }   
                  }   
                  break;
               case 3:  // Continue Menu
                  if (subScene == 0)
                  {   
                     // Wraps from row 0 to row 2.
                     if (selectedItem > 0)
                     {
                        selectedItem--;
                     }
                     else
                        selectedItem = continueMenuItems.length-1;
                  }
                  break;
               case 6:     // Level Menu
                  // Up and Down both swap rows: 0 with 2 and 1 with 3.
                  switch (subScene)
                  {
                     case 0: subScene = 2; break;
                     case 1: subScene = 3; break;
                     case 2: subScene = 0; break;
                     case 3: subScene = 1; break;
                  }
                  break;
            }
            break;

         case -2:   // Down
            switch (scene)
            {
               case 2:  // Main Menu
                  if (subScene == 0)
                  {  
                     // Row 7 wraps to row 0.
                     if (selectedItem < mainMenuItems.length-1)
                     {   
                        selectedItem++;
                     }   
                     else
                     {
                        selectedItem = 0;
                     }   
                  }  
                  else if (subScene == 1)  // Game help
                  {
                     // (size - 1) / pageSize is the last page index. For 23 lines with 10 per page
                     // that is 22 / 10 = 2, so pages 0 to 2.
                     if (pageIndex < (gameHelpLines.size()-1)/pageSize)
                     {
                        pageIndex++;
                     }   
                  }   
                  else if (subScene == 2) // How to play
                  {
                     if (pageIndex < (howToLines.size()-1)/pageSize)
                     {
                        pageIndex++;
                     }
                  }                  
                  else if (subScene == 3) // Sound Settings
                  {
                     // Down moves the box from the volume bars to the mute line, and Up moves it
                     // back.
                     if (soundOption ==0)   // Volume
                     {
                        soundOption = 1;
                     }   
                  }   
                  else if (subScene == 5)
                  {
                     if(pageIndex < (scoreLines.size()-1)/pageSize)
                     {
                        pageIndex++;
                     }   
                  }   
                  else if (subScene == 6)   // credits
                  {
                     if (pageIndex < (creditLines.size()-1)/pageSize)
                     {
                        pageIndex++;
                     }   
                  }   
                  break;
               case 3:  // Continue Menu
                  if (subScene == 0)
                  {   
                     if (selectedItem < continueMenuItems.length-1)
                     {
                        selectedItem++;
                     }
                     else
                        selectedItem = 0;
                  }      
                  break;
               // Same row swap as Up, since the tiles form only two rows.
               case 6:
                  switch (subScene)
                  {
                     case 0: subScene = 2; break;
                     case 1: subScene = 3; break;
                     case 2: subScene = 0; break;
                     case 3: subScene = 1; break;
                  }
                  break;
            }
            break;

         case -3:   // Left
            switch (scene)
            {
               case 2:  // Main Menu
                  if (subScene == 3)   // Sound Settings
                  {
                     if (soundOption == 0)    //Change Volume
                     {
                        // Changing the volume turns sound on first, so Left at a low volume can
                        // still end with sound off below.
                        if (GameCanvas.soundOn == false)
                        {
                           GameCanvas.soundOn = true;
                        }   
                        if (volume > 0)
                        {      
                           volume -= 10;
                        }   
                        // Trace: from 10 the step reaches 0, all sounds stop and sound is turned
                        // off. Pressing Left at 0 turns sound on and then straight off again.
                        if (volume <=0)
                        {
                           SoundPlayer.stopAll();
                           GameCanvas.soundOn = false;
                        }   
                        SoundPlayer.setVolume(volume);
                     }   
                  }   
                  break;
               case 6:        // Level Menu
                  switch (subScene)
                  {
                     case 0: subScene = 3; break;
                     case 1: subScene = 0; break;
                     case 2: subScene = 1; break;
                     case 3: subScene = 2; break;
                  }
                  break;
            }
            break;

         case -4:   // Right
            switch (scene)
            {
               case 2:  // Main Menu
                  if (subScene == 3)   // Sound Settings
                  {
                     if (soundOption == 0)    //Change Volume
                     {
                        // Right always turns sound on, and the volume stops at 100.
                        if (GameCanvas.soundOn == false)
                        {
                           GameCanvas.soundOn = true;
                        }   
                        if(volume < 100)
                        {
                           volume += 10;
                        }   
                        SoundPlayer.setVolume(volume);
                     }   
                  }   
                  break;
               case 6:        // Level Menu
                  switch (subScene)
                  {
                     // Right steps the tile forward in a ring, from 3 back to 0; Left goes the
                     // other way.
                     case 0: subScene = 1; break;
                     case 1: subScene = 2; break;
                     case 2: subScene = 3; break;
                     case 3: subScene = 0; break;
                  }
                  break;
            }
            break;

         case -7:   // Right soft key
            // Resetting the frame means the next Fire in the main menu starts a fresh flame.
            fireFrame = 0;
            switch (scene)
            {
               case 5:     // Go Back
                  // Back goes through ScoreBoard before any submit or after a failed one; while
                  // sending or after a success, the else branch returns to the main menu directly.
                  if ((submitting == false && submitDone == false) || (submitting == true && submitDone == true && submitOk==false))
                  {
                     // With hallOfFameFlag clear, Back creates a ScoreBoard in mode 2. It keeps the
                     // score on the phone, sets the flag and hands this key back, so the else
                     // branch leaves the scene.
                     if (hallOfFameFlag==false)
                        loader = new ScoreBoard(this, 2);
                     else
                     {
                        scene = 2;
                        subScene = 0;
                        selectedItem = 0;
                        GameCanvas.screen = 0;
                        hallOfFameFlag = false;
                        submitting = false;
                        submitDone = false;
                     }   
                     System.out.println("hall offame");
                  }
                  else
                  {
                     scene = 2;
                     subScene = 0;
                     selectedItem = 0;
                     GameCanvas.screen = 0;
                     hallOfFameFlag = false;
                     submitting = false;
                     submitDone = false;
                     System.out.println("out of fame");
                  }
                  break;
               case 2:
                  // Leaving the hall of fame closes the loader's open stream and connection and
                  // clears the fetch flags, so the next visit starts the request from scratch.
                  // Failures while closing are ignored.
                  if (subScene == 5)
                  {
                     if (loader!=null)
                     {
                        try
                        {
                           if (loader.inputStream != null)
                           {
                              loader.inputStream.close();
                              loader.inputStream = null;
                           }
                           if (loader.connection!=null)
                           {
                              loader.connection.close();
                              loader.connection = null;
                           }
                           loader = null;
                        }
                        catch (Exception e)
                        {
                        }
                     }
                     waitTicks = 0;
                     scoresRequested = false;
                     scoresReady = false;
                     fetchStarted = false;
                  }    
                  // Back from any main menu page returns to the row list. The sound box, subScene
                  // and page are reset, and screenDrawn is cleared so that Fire selects rows
                  // again.
                  soundOption = 0;
                  subScene = 0;
                  pageIndex = 0;
                  SoundPlayer.play(0);
                  screenDrawn = false;
                  break;
               case 6:     // Level Menu
                  // Back from the level menu also resets subScene, so the main menu row list is
                  // shown.
                  selectedItem = 0;
                  subScene = 0;
                  scene = 2;
                  break;
               case 8:
                  // Scene 8 returns to the main menu with the game marked as not started.
                  scene = 2;
                  GameCanvas.gameStarted = 0;
                  selectedItem = 0;
                  subScene = 0;
                  WordJumpCanvas.titleScreen = true;
                  GameCanvas.paused = false;
                  System.out.println("Key is pressed in submit screen ");
                  break;
            }
            break;
         case -6:   // Left soft key
            switch (scene)
            {
               case 2:
                  if (subScene == 5)
                  {
                     // The flag is only ever turned on here; the paint for subScene 5 then starts
                     // the wait.
                     if (scoresRequested == false)
                     {
                        scoresRequested = true;
                     }   
                  }   
                  else if (subScene == 7)
                  {
                     // YES on the exit question hands control to GameCanvas with screen 2.
                     GameCanvas.screen = 2;
                  }
                  break;
               case 5: // Submit High Score
                  // Sending is allowed before any attempt and after a failure; the new ScoreBoard
                  // is made with 1 and this object.
                  if ((submitting==false && submitDone==false) || (submitting==true && submitDone == true && submitOk == false))
                  {
                     submitting = true;
                     loader = new ScoreBoard(this,1);
                  }
                  break;
               case 3:
                  if (subScene == 7)
                  {
                     GameCanvas.screen = 2;
                  }   
                  break;
            }
            break;

         // Number key 5 falls through to Fire.
         case Canvas.KEY_NUM5:
         case -5:   // Fire
            switch (scene)
            {
               case 1:
                  try
                  {
                     // The intro images are dropped on leaving, because only scene 1 draws
                     // introImage.
                     if (introImage != null)
                     {
                        introImage = null;
                     }  
		     if (loadingImage!=null)
                     {
                        loadingImage=null;
			
                     } 
			
                  } //try
                  catch(Exception loadingException)
                  {
                     System.out.println("Error in deleting image of intro  "+loadingException);
                  } //catch
                  scene = 2;      // Main Menu 
                  break;
               case 4:        // Game Over
                   // Game over goes through scene 7, which reloads the menu images before choosing
                   // the next scene.
                   scene = 7;      // reload menu images
                   GameCanvas.gameStarted = 0;
	WordJumpCanvas.titleScreen = true;
                 GameCanvas.paused = false;
                   break;
               case 2:
                  if (gameOverImage != null)
                  {
                     gameOverImage = null;
                  }   
                  // On the mute line Fire toggles sound: turning it on restores the volume, and
                  // turning it off stops all sounds and sets volume 0.
                  if (subScene == 3 && soundOption ==1)
                  {
                     GameCanvas.soundOn = !GameCanvas.soundOn;
                     if (GameCanvas.soundOn)
                        SoundPlayer.setVolume(volume);
                     else 
                     {
                        SoundPlayer.stopAll();
                        SoundPlayer.setVolume(0);
                     }   

                  }   
                  else 
                  {
                     // A sub screen is on display, so Fire is ignored.
                     if (screenDrawn)
                     {
                        return;
                     }   
                     // Trace: with row 3 highlighted, subScene becomes 3, the flame plays over the
                     // menu, and then the sound settings page is drawn.
                     subScene = selectedItem;
                     // A flame that is already playing is not restarted.
                     if (fireFrame == 0)
                        animating = true;
                     GameCanvas.paused = false;

                     // Row 0 means Start when no game is running and Continue when one is. Start
                     // opens the level menu, which shows the flame first; Continue returns to the
                     // game screen.
                     if (subScene==0 && GameCanvas.gameStarted!=1)            // new game: go to level menu
                     {
                       scene = 6;      // level menu 
                     }
                     else if (subScene==0 && GameCanvas.gameStarted == 1)   // main menu continues game
                     {
			// Sound 0 is stopped only when the game is not on its title screen.
			if (!WordJumpCanvas.titleScreen)
                        	SoundPlayer.stop(0);
                        GameCanvas.screen = 1;
                     }   
                  }   
                  break;
               case 6: //Level Menu
                  // Choosing a tile resets the level and switches GameCanvas to screen 1; the tile
                  // number stays in subScene.
                  WordJumpCanvas.resetLevel();      // Reset the game scene
                  animating = false;
                  GameCanvas.screen = 1;
                  break;
               case 3: //Continue menu
                  // The chosen continue row becomes subScene, so choosing New game leaves subScene
                  // at 1 and the level menu opens with tile 1 highlighted.
                  subScene = selectedItem;
                  if (subScene==0)        // Back to game
                  {
                      GameCanvas.paused = false;
                      GameCanvas.screen = 1;
                      animating = true;
                      SoundPlayer.stop(0);
                  }
                  else if (subScene==1)    // New game
                  {
                     WordJumpCanvas.titleScreen = true;
                     GameCanvas.paused = false;
                     WordJumpCanvas.level = 0;
                     animating = true;
                     scene = 6;
                  }   
                  else if (subScene==2 ) // main menu
                  {
                     // animating is set so the main menu opens with a flame, and subScene 0
                     // selects the row list.
                     animating = true;
                     subScene = 0;
                     scene = 2;
                  }   
                  break;
            }
            break;
      } // switch
   } //handleKey

   /**
    * Draws each row as an image at x, with row t at y + 22t in style 1 or y + 25t in style 2. The
    * highlighted row first gets the selector band 8 px higher and the gun at x 25, then its
    * focused image; the other rows get plain images. Trace: for the main menu drawn from y 10, row
    * 3 is at y 76 and its band at 68. The selectedItem parameter hides the static field.
    */
   final void drawMenu(Graphics g, String[] menuItems, int x, int y, int selectedItem)
   {
      // The first label is rewritten in the array passed in, so it depends on
      // GameCanvas.gameStarted at the time of drawing.
      if (GameCanvas.gameStarted==0)
	menuItems[0]="Start 2 Play";
      else if (GameCanvas.gameStarted==1)
	menuItems[0]="Continue 2 Play";
      // drawFire reads this count, so it has to be set before drawFire runs in the same paint.
      itemCount = (byte)menuItems.length;
      for (int t=0; t<menuItems.length; t++)
      {
         if (t==selectedItem)
         {
            switch(menuStyle)
            {
               case 1:
                  g.drawImage(selectorBackground , 0 , y+t*22 - 8, Graphics.TOP | Graphics.LEFT);
                  g.drawImage(gunImage, 25 , y+t*22 - 2, Graphics.TOP | Graphics.LEFT);
                  break;
               case 2:
                  g.drawImage(selectorBackground , 0 , y+t*25 - 8, Graphics.TOP | Graphics.LEFT);
                  g.drawImage(gunImage, 25 , y+t*25 - 2, Graphics.TOP | Graphics.LEFT);
                  break;
            }
            switch(menuStyle)
            {
               case 1:
		  // Once a game has started, row 0 of the main menu shows the continue image instead.
		  if (menuItems[0].equals("Continue 2 Play") && t==0)
                     g.drawImage(focusedSubMenuImages[0], x , y+t*22, Graphics.TOP | Graphics.LEFT);
		  else
                  	g.drawImage(focusedMenuImages[t], x , y+t*22, Graphics.TOP | Graphics.LEFT);
                  break;
               case 2:
                  g.drawImage(focusedSubMenuImages[t], x , y+t*25, Graphics.TOP | Graphics.LEFT);
                  break;
            }

         }
         else
         {
            switch(menuStyle)
            {
               case 1: 
		  if (menuItems[0].equals("Continue 2 Play") && t==0)
                  	g.drawImage(subMenuImages[0], x , y+t*22, Graphics.TOP | Graphics.LEFT);
		  else 
			g.drawImage(menuImages[t], x , y+t*22, Graphics.TOP | Graphics.LEFT);
                  break;
               case 2:
                  g.drawImage(subMenuImages[t], x , y+t*25, Graphics.TOP | Graphics.LEFT);
                  break;
         
            }
         }
      }
   }

   public final void drawList(Graphics g, Vector lines, int maxLines, int lineHeight, int x, int y, int page)
   {
      int totalPages = (lines.size()-1)/maxLines;
      int from = page*maxLines;
      // handleKey reads pageSize to limit paging down.
      pageSize = maxLines;
      textY = y;

      g.setColor(0xffffff);
      g.setFont(GameCanvas.smallFont);
      if (scene==5)   // Submit screen
      {
         g.setColor(0);
         g.setFont(GameCanvas.largeFont);
      }   
      // Both loops draw the same lines when exactly maxLines remain; the second loop stops at the
      // end of the list on the last page.
      if (from + maxLines < lines.size())
      {
         for (int t=from; t<from+maxLines; t++)
         {
            g.drawString((lines.elementAt(t)).toString(), x, textY, Graphics.TOP | Graphics.LEFT);
            textY+= lineHeight;
         }
      }
      else
      {
         for (int t=from; t<lines.size(); t++)
         {
            g.drawString((lines.elementAt(t)).toString(), x, textY, Graphics.TOP | Graphics.LEFT);
            textY+= lineHeight;
         }
      }
      // A list that fits on one page shows no arrows.
      if (totalPages!=0)
      {
         if (page >=0 && page < totalPages)
         {
            g.setColor(0xffe400);
	    int	height =5;
            // Five nested triangles, with height running from 4 down to 0, fill a down arrow whose
            // base is at y 195 from x 81 to 91 and whose point is at (86, 205).
            while (--height >= 0)
            {
               g.drawLine(81 + height, 195+height, 91-height, 195+height);
               g.drawLine(81 + height, 195+height, 86, 205 - height);
               g.drawLine(91-height, 195+height, 86, 205 - height);
            }
         }
         if (page > 0 && page <= totalPages)
         {
            g.setColor(0xffe400);
	    int	height =5;
            // The same fill for the up arrow: base at y 191 and point at (86, 181).
            while (--height >= 0)
            {
		g.drawLine(81+height, 191-height, 91 - height, 191-height);
		g.drawLine(81+height, 191-height, 86, 181 + height);
		g.drawLine(91-height, 191-height, 86, 181 + height);
            }         
         }
      }   
      
   }   

   /**
    * Splits text into lines that fit within screenWidth - 10 px of the small font. Each word keeps
    * its trailing space and joins the current line if the combined width is below the limit;
    * otherwise the line is stored and the word starts a new one. A caret stores the current line
    * at once, so '^^' leaves an empty line and a leading caret gives an empty first line. A word
    * wider than the limit is not broken.
    */
   public final Vector wrapText(String txt,int screenWidth)
   {
      Vector lines = new Vector(0);
      int len = txt.length();
      int i = 0;
      StringBuffer textLine = new StringBuffer();
      StringBuffer textWord = new StringBuffer();
      while (i<len)
      {
         char c;
         // The caret itself is not kept, and a word still being built when it arrives carries on
         // into the next line.
         if ( (c=txt.charAt(i++)) == '^')   // New line
         {
            lines.addElement(textLine.toString());
            textLine.delete(0,textLine.length());
         }
         else if (c != ' ')   // Part of a word
         {
            textWord.append(c);
         }            
         else                  // One word End
         {
            textWord.append(c);
            // The width test is strict: with width 176 a line must stay under 166 px.
            if (GameCanvas.smallFont.stringWidth(textLine.toString() + textWord.toString()) < screenWidth-10)
            {
               textLine.append(textWord);
               textWord.delete(0, textWord.length());   // Clear
            }               
            else
            {
               lines.addElement(textLine.toString());
               textLine.delete(0,textLine.length());
               textLine.append(textWord);
               textWord.delete(0, textWord.length());
            }   
         }   
      }
      // The last word has no trailing space to flush it, so it is added here: on the last line if
      // it fits, and on its own line if not. The last line is stored even when it is empty.
      if (GameCanvas.smallFont.stringWidth(textLine.toString() + textWord.toString()) < screenWidth-10)
      {
         if (textWord.length() > 0 && textWord.charAt(0)=='^')
               textWord.deleteCharAt(0);  
         textLine.append(textWord);
         lines.addElement(textLine.toString());
      }      
      else
      {
         if (textWord.length() > 0 && textWord.charAt(0)=='^')
               textWord.deleteCharAt(0);  
         lines.addElement(textLine.toString());
         lines.addElement(textWord.toString());
      }
      return lines;
   }

   /**
    * Draws one flame frame per call at x 23 beside the chosen row and counts fireFrame up. In the
    * general case frames 0-1, 2-3, 4-5 and 6-7 use the four images in turn. The ninth call, with
    * fireFrame 8, draws nothing, clears animating and resets the counter. Outside the three-row
    * case the top is selectedItem * y minus 17 or 15; with y 22 and row 3 that is 66 - 17 = 49.
    */
   static final void drawFire(Graphics g, int y)
   {
      // In the three-item continue menu the first and last items use fixed fire positions
      if(fireFrame <=1)
      {
          // With y 22, the first row uses y - 42 = -20 and the last row uses y + 21 - 13 = 30.
          if(itemCount==3 && selectedItem ==0)
              g.drawImage(fireImages[0], 23 , y-42, Graphics.TOP | Graphics.LEFT);
          else if(itemCount==3 && selectedItem==2)
              g.drawImage(fireImages[0], 23 , y+21-13, Graphics.TOP | Graphics.LEFT);
         else
             g.drawImage(fireImages[0], 23 , selectedItem*y-17, Graphics.TOP | Graphics.LEFT);
         fireFrame++;
      }  
      else if (fireFrame <=3)
      {
          if(itemCount==3 && selectedItem ==0)
              g.drawImage(fireImages[0], 23 , y-42, Graphics.TOP | Graphics.LEFT);
          else if(itemCount==3 && selectedItem==2)
              g.drawImage(fireImages[0], 23 , y+21-13, Graphics.TOP | Graphics.LEFT);
          else 
             g.drawImage(fireImages[1], 23 , selectedItem*y-15, Graphics.TOP | Graphics.LEFT);
         fireFrame++;
      }   
      else if (fireFrame <=5)
      {
          if(itemCount==3 && selectedItem ==0)
              g.drawImage(fireImages[2], 23 , y-40, Graphics.TOP | Graphics.LEFT);
          else if(itemCount==3 && selectedItem==2)
              g.drawImage(fireImages[0], 23 , y+21-15, Graphics.TOP | Graphics.LEFT);
          else
             g.drawImage(fireImages[2], 23 , selectedItem*y -15, Graphics.TOP | Graphics.LEFT);
         fireFrame++;
      }
      else if (fireFrame <= 7)
      {
          if(itemCount==3 && selectedItem ==0)
              g.drawImage(fireImages[3], 23 , y-40, Graphics.TOP | Graphics.LEFT);
          else if(itemCount==3 && selectedItem==2)
              g.drawImage(fireImages[0], 23 , y+21-15, Graphics.TOP | Graphics.LEFT);
         else
             g.drawImage(fireImages[3], 23 , selectedItem*y-15, Graphics.TOP | Graphics.LEFT);
          fireFrame++;
      }  
      else  
      {  
         // Ending the flame lets the chosen screen draw on the next paint; in the three-row menu,
         // row 2 is reset to row 0.
         animating = false;
         fireFrame = 0;
         if (selectedItem == 2 && itemCount == 3)
            selectedItem = 0;
      }   
   } 
   /**
    * Sums the large font's width for each character but counts a space as 4 px. The level menu
    * centres names with it, so 'A B' measures width('A') + 4 + width('B').
    */
   static final int stringWidth(String str)
   {
      int sum=0;
      for (int t=0; t<str.length(); t++)
      {
         if (str.charAt(t)==' ')
         {
            sum+=4;
         }   
         else   
            sum+= GameCanvas.largeFont.charWidth(str.charAt(t));
      }
      return sum; 
   }   
}
