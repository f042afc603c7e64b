import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

/**
 * Scores. The phone keeps the highest unlocked level and the Top Score table in a RecordStore. The
 * score server keeps the Hall Of Fame: GET url answers its best 7 as "name,score" lines, best
 * first, and GET url?name=..&score=.. stores one. A row of either table is such a line.
 */
public final class ScoreBoard implements Runnable {

    /**
     * The runners of the level menu, indexed by WordJumpCanvas.imageSet.
     */
    static final String[] runnerNames = {"HITME SPEARS", "HARIS PILTON", "POOP DOGG", "SADDAM INSANE"};
    static String url;
    static Vector topScores = new Vector();
    static Vector serverScores = new Vector();
    HttpConnection connection;
    InputStream inputStream;
    private final MenuScene menu;
    /**
     * 0 fetch the Hall Of Fame, 1 submit the score, 2 keep the score on the phone only.
     */
    private final int mode;

    public ScoreBoard(MenuScene menu, int mode) {
        this.menu = menu;
        this.mode = mode;
        if (mode == 2) {
            addTopScore();
            // The submit screen is left by the same key press, through its branch for a set flag.
            menu.hallOfFameFlag = true;
            menu.handleKey(-7);
        } else {
            new Thread(this).start();
        }
    }

    public void run() {
        boolean ok = false;
        Vector rows = new Vector();
        try {
            String address = url;
            if (mode == 1) {
                address += "?name=" + runnerNames[WordJumpCanvas.imageSet].replace(' ', '+') + "&score=" + WordJumpCanvas.score;
            }
            connection = (HttpConnection) Connector.open(address);
            ok = connection.getResponseCode() == HttpConnection.HTTP_OK;
            if (ok && mode == 0) {
                inputStream = connection.openInputStream();
                StringBuffer line = new StringBuffer();
                int c;
                while ((c = inputStream.read()) != -1) {
                    if (c != '\n') {
                        line.append((char) c);
                    } else {
                        if (line.toString().indexOf(',') > 0 && rows.size() < 7) {
                            rows.addElement(line.toString());
                        }
                        line.setLength(0);
                    }
                }
            }
        } catch (Exception ex) {
            System.out.println("Score server not reached " + ex);
        }
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.close();
            }
        } catch (Exception ex) {
            System.out.println("Error in closing score connection " + ex);
        }
        if (mode == 0) {
            // Back may have left the Hall Of Fame already; then the answer is dropped.
            if (menu.scoresRequested) {
                serverScores = rows;
                menu.scoresReady = true;
            }
        } else {
            if (ok) {
                addTopScore();
            }
            menu.submitOk = ok;
            menu.submitDone = true;
        }
    }

    /**
     * Puts the finished game's score into the Top Score table, best first and at most 7 rows, and
     * saves the records.
     */
    static final void addTopScore() {
        int idx = 0;
        while (idx < topScores.size() && scoreOf((String) topScores.elementAt(idx)) >= WordJumpCanvas.score) {
            idx++;
        }
        topScores.insertElementAt(runnerNames[WordJumpCanvas.imageSet] + "," + WordJumpCanvas.score, idx);
        if (topScores.size() > 7) {
            topScores.removeElementAt(7);
        }
        saveRecords();
    }

    static final int scoreOf(String row) {
        return Integer.parseInt(row.substring(row.indexOf(',') + 1).trim());
    }

    /**
     * Reads unlockedLevel and the Top Score table. Without stored records both keep their values.
     */
    static final void loadRecords() {
        try {
            RecordStore store = RecordStore.openRecordStore("wordjump", true);
            if (store.getNumRecords() > 0) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                GameCanvas.unlockedLevel = in.readInt();
                topScores.removeAllElements();
                for (int count = in.readInt(); count > 0; count--) {
                    topScores.addElement(in.readUTF());
                }
            }
            store.closeRecordStore();
        } catch (Exception ex) {
            System.out.println("Error in loading records " + ex);
        }
    }

    static final void saveRecords() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(GameCanvas.unlockedLevel);
            out.writeInt(topScores.size());
            for (int idx = 0; idx < topScores.size(); idx++) {
                out.writeUTF((String) topScores.elementAt(idx));
            }
            byte[] data = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore("wordjump", true);
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception ex) {
            System.out.println("Error in saving records " + ex);
        }
    }

    /**
     * Draws the Top Score rows under MenuScene's headings at y 50.
     */
    static final void drawTopScores(Graphics g) {
        drawRows(g, topScores, 70);
    }

    /**
     * Draws the Hall Of Fame rows under MenuScene's headings at y 10.
     */
    static final void drawServerScores(Graphics g) {
        drawRows(g, serverScores, 30);
    }

    static final void drawRows(Graphics g, Vector rows, int y) {
        for (int idx = 0; idx < rows.size(); idx++) {
            String row = (String) rows.elementAt(idx);
            int comma = row.indexOf(',');
            g.drawString("" + (idx + 1), 15, y + 15 * idx, Graphics.TOP | Graphics.LEFT);
            g.drawString(row.substring(0, comma), 50, y + 15 * idx, Graphics.TOP | Graphics.LEFT);
            // Right-aligned under the Score heading, clear of long names.
            g.drawString(row.substring(comma + 1), 155, y + 15 * idx, Graphics.TOP | Graphics.RIGHT);
        }
    }
}
