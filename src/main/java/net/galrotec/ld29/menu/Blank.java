/*
 * Stands in for a menu for a single update, then clears the game's menu so play can run; it
 * ignores input and only draws a background.
 */
package net.galrotec.ld29.menu;

import java.awt.Graphics;

import net.galrotec.ld29.Art;
import net.galrotec.ld29.Game;
import net.galrotec.ld29.Input;

public class Blank extends Menu {
    boolean paper;

    public Blank(Game game, boolean paper) {
        super(game);
        this.paper = paper;
    }

    @Override
    public void input(Input input) {
        
    }

    @Override
    public void update() {
        game.setMenu(null);
    }

    @Override
    public void render(Graphics g) {
        // When the flag is false the fixed Art.paper image is drawn; otherwise the background
        // chosen at random in the Menu constructor is drawn.
        if (!paper) {
            g.drawImage(Art.paper, 0, 0, null);
        } else {
            super.render(g);
        }
    }
}
