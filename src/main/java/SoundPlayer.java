import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * The game's sounds: 0 the menu music, 1 a right jump or hit, 2 a wrong one, 3 a won race.
 */
public final class SoundPlayer {

    static final String[] files = {"/sound/menu.mid", "/sound/right.mid", "/sound/wrong.mid", "/sound/win.mid"};
    static Player[] players = new Player[files.length];

    /**
     * A sound that fails to load stays silent, and the game goes on without it.
     */
    static final void loadSounds() {
        for (int idx = 0; idx < files.length; idx++) {
            try {
                players[idx] = Manager.createPlayer(SoundPlayer.class.getResourceAsStream(files[idx]), "audio/midi");
                players[idx].realize();
                players[idx].prefetch();
            } catch (Exception ex) {
                System.out.println("Error in loading sound " + files[idx] + " " + ex);
            }
        }
    }

    /**
     * Sets every player that has a volume control to volume (0-100).
     */
    static final void setVolume(int volume) {
        for (int idx = 0; idx < players.length; idx++) {
            if (players[idx] != null) {
                VolumeControl control = (VolumeControl) players[idx].getControl("VolumeControl");
                if (control != null) {
                    control.setLevel(volume);
                }
            }
        }
    }

    /**
     * Plays a sound from its start, only while the sound is on.
     */
    static final void play(int index) {
        if (GameCanvas.soundOn && players[index] != null) {
            try {
                players[index].stop();
                players[index].setMediaTime(0);
                players[index].start();
            } catch (Exception ex) {
                System.out.println("Error in playing sound " + index + " " + ex);
            }
        }
    }

    static final void stop(int index) {
        if (players[index] != null) {
            try {
                players[index].stop();
            } catch (Exception ex) {
                System.out.println("Error in stopping sound " + index + " " + ex);
            }
        }
    }

    static final void stopAll() {
        for (int idx = 0; idx < players.length; idx++) {
            stop(idx);
        }
    }
}
