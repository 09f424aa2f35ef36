package net.galrotec.ld29.menu;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import net.galrotec.ld29.Art;
import net.galrotec.ld29.Game;
import net.galrotec.ld29.Input;
import net.galrotec.ld29.Util;

public abstract class Menu {
    
    BufferedImage paper;
    
    protected Game game;

    public Menu(Game game) {
        this.game = game;
        // nextInt(2) only returns 0 or 1, so the default branch is never taken.
        switch (Util.random.nextInt(2)) {
        case 0:
            paper = Art.paper1;
            break;
        case 1:
            paper = Art.paper2;
            break;
        default:
            paper = Art.paper;
        }
    }

    /**
     * For dealing with input
     * @param input
     */
    public abstract void input(Input input);
    
    public abstract void update();

    /**
     * Renders the background
     * @param g
     */
    public void render(Graphics g) {
        g.drawImage(paper, 0, 0, null);
    }

    /**
     * Renders the menu offset by x and y
     * @param g
     * @param x
     * @param y
     */
    public void render(Graphics g, int x, int y) {
        // The offset is undone after drawing, so later drawing on the same Graphics is not
        // shifted.
        g.translate(x, y);
        render(g);
        g.translate(-x, -y);
    }
    
    
}
