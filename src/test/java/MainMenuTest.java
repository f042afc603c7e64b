/*
 * Checks that the eight main menu items wrap under Up and Down, and that text screens page with
 * Down and Up and return, on the right soft key, to their own item.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainMenuTest {

    @Test
    public void selectionWrapsAndTextScreensPageAndGoBack() throws Exception {
        Phone.toMainMenu(null);
        // Up on item 0 wraps to item 7, and Down from 7 back to 0.
        Phone.key(Phone.UP);
        assertEquals(7, MenuScene.selectedItem);
        Phone.key(Phone.DOWN);
        assertEquals(0, MenuScene.selectedItem);

        MenuScene menu = Phone.canvas.menu;
        // Down while the first text screen opens pages it.
        Phone.key(Phone.DOWN);
        Phone.key(Phone.DOWN);
        Phone.key(Phone.FIRE);
        // The key is pressed before the opening animation ends, yet it still pages.
        Phone.key(Phone.DOWN);
        assertEquals(1, menu.pageIndex);
        Phone.stepUntil(() -> !MenuScene.animating);
        Phone.key(Phone.RIGHT_SOFT);
        int[] items = {1, 2, 6};
        for (int item : items) {
            Phone.open(item);
            assertTrue(MenuScene.screenDrawn);
            // How 2 Play and About hold more than one page.
            if (item != 1) {
                Phone.key(Phone.DOWN);
                assertEquals(1, menu.pageIndex);
                Phone.key(Phone.UP);
                assertEquals(0, menu.pageIndex);
            }
            Phone.key(Phone.RIGHT_SOFT);
            // Back leaves subScene 0 and keeps the item that was opened selected.
            assertEquals(0, MenuScene.subScene);
            assertEquals(item, MenuScene.selectedItem);
        }
    }
}
