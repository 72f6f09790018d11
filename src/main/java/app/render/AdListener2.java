package app.render;

import java.util.Random;

import app.sticker.RenderItem;

/**
 * Puts each item drained from the queue into a random row.
 */
public class AdListener2 {
    private final Random random = new Random();

    public void assignTile(RenderItem item, AdSlotManager[] tiles) {
        item.setIndex(random.nextInt(tiles.length));
    }
}
