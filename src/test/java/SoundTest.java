/*
 * Replaces the four sound players with recording proxies and drives the screen opened by
 * Phone.open(3). It checks that each volume step is 10, that reaching 0 or toggling mute turns
 * sound off and sets every level to 0, and that leaving the screen starts player 0 only while
 * sound is on.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import org.junit.Test;

public class SoundTest {

    /**
     * Last volume level set and play state for each of the four proxied players, indexed as in
     * SoundPlayer.players.
     */
    final int[] level = new int[4];
    final boolean[] started = new boolean[4];

    /** A player with a volume control that notes its level and whether it plays. */
    Player player(int index) {
        // One object serves as both Player and VolumeControl: getControl returns the proxy itself,
        // so level calls land in the same handler. Other methods return 0 for long or int results
        // and null otherwise.
        return (Player) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Player.class, VolumeControl.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getControl":
                    return proxy;
                case "setLevel":
                    level[index] = (Integer) args[0];
                    return args[0];
                case "start":
                    started[index] = true;
                    return null;
                case "stop":
                    started[index] = false;
                    return null;
                default:
                    return method.getReturnType() == long.class ? (Object) 0L : method.getReturnType() == int.class ? (Object) 0 : null;
            }
        });
    }

    void assertLevel(int expected) {
        for (int idx = 0; idx < 4; idx++) {
            assertEquals(expected, level[idx]);
        }
    }

    @Test
    public void volumeStepsByTenAndMuteSilencesPlay() throws Exception {
        Phone.toMainMenu(null);
        for (int idx = 0; idx < 4; idx++) {
            SoundPlayer.players[idx] = player(idx);
        }
        Phone.open(3);
        assertTrue(GameCanvas.soundOn);
        Phone.key(Phone.LEFT);
        assertEquals(90, MenuScene.volume);
        assertLevel(90);
        Phone.key(Phone.RIGHT);
        assertLevel(100);
        // From 100, ten steps of 10 reach exactly 0, which also turns sound off.
        for (int idx = 0; idx < 10; idx++) {
            Phone.key(Phone.LEFT);
        }
        assertEquals(0, MenuScene.volume);
        assertLevel(0);
        assertFalse(GameCanvas.soundOn);
        // Back plays the menu music, but not while muted.
        Phone.key(Phone.RIGHT_SOFT);
        assertFalse(started[0]);

        Phone.open(3);
        Phone.key(Phone.RIGHT);
        assertTrue(GameCanvas.soundOn);
        assertLevel(10);
        Phone.key(Phone.DOWN);
        Phone.key(Phone.FIRE);
        assertFalse(GameCanvas.soundOn);
        assertLevel(0);
        Phone.key(Phone.RIGHT_SOFT);
        assertFalse(started[0]);

        // Unmuting restores the last level, 10, and Back now starts the menu music.
        Phone.open(3);
        Phone.key(Phone.DOWN);
        Phone.key(Phone.FIRE);
        assertTrue(GameCanvas.soundOn);
        assertLevel(10);
        Phone.key(Phone.RIGHT_SOFT);
        assertTrue(started[0]);
    }
}
