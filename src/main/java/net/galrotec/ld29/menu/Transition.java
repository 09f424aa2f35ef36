/*
 * Plays a slide sound when it is built, then for LENGTH updates draws the new menu with the old
 * one moving on top of it. When tick reaches LENGTH, it hands control to the new menu.
 */
package net.galrotec.ld29.menu;

import java.awt.Graphics;
import java.awt.Graphics2D;

import net.galrotec.ld29.Art;
import net.galrotec.ld29.Game;
import net.galrotec.ld29.Input;

public class Transition extends Menu {
    
    public static final int LENGTH = 60;

    Menu menu2;
    Menu menu1;
    int tick;
    
    public Transition(Game game, Menu menu1, Menu menu2) {
        super(game);
        this.menu1 = menu1;
        this.menu2 = menu2;
        Art.playClip(Art.slide);
    }

    @Override
    public void input(Input input) {
        
    }

    @Override
    public void update() {
        tick++;
        if (tick == LENGTH) {
            game.setMenu(menu2);
        }
    }

    // Slides and turns the old menu away on top of the new one
    @Override
    public void render(Graphics g) {
        menu2.render(g);
        
        Graphics2D g2 = (Graphics2D) g;
        // Integer arithmetic moves the old menu down 800 pixels over the transition; at tick 30 it
        // is 400 pixels down. The rotation in radians is tick/π/20, about 0.95 at tick 60.
        g2.translate(0, tick * 800 / LENGTH);
        g2.rotate(tick / Math.PI / 20);
        
        menu1.render(g2);
        
        g2.dispose();
    }

}
