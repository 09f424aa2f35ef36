/*
 * Pause screen with two options chosen by the arrow keys, which wrap from one end to the other.
 * Space or X acts on the current choice: resume clears the menu, and main menu slides to a new
 * MainMenu through a Transition.
 */
package net.galrotec.ld29.menu;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import net.galrotec.ld29.Game;
import net.galrotec.ld29.Input;

public class Pause extends Menu {

    String[] options = {"Resume Game", "Main Menu"};
    int choice = 0;
    
    public Pause(Game game) {
        super(game);
    }

    @Override
    public void input(Input input) {
        if (input.getKeyPressed(KeyEvent.VK_DOWN)) {
            choice++;
        }
        if (input.getKeyPressed(KeyEvent.VK_UP)) {
            choice--;
        }
        // Wrapping only works because each key press changes choice by one, so it can never go
        // past the range by more than one step.
        if (choice < 0) {
            choice = options.length - 1;
        }
        if (choice == options.length) {
            choice = 0;
        }
        
        if (input.getKeyPressed(KeyEvent.VK_SPACE)
                || input.getKeyPressed(KeyEvent.VK_X)) {
            // The case numbers are indexes into options and must match its order.
            switch (choice) {
            case 0:
                game.setMenu(null);
                break;
            case 1:
                game.setMenu(new Transition(game, this, new MainMenu(game)));
                break;
            }
        }
            
    }

    @Override
    public void update() {
    }

    @Override
    public void render(Graphics g) {
        super.render(g);
        g.drawString("PAUSED", 250, 100);
        for (int i = 0; i < options.length; i++) {
            g.setColor(Color.gray);
            if (i == choice) {
                g.setColor(Color.black);
            }
            // Options are drawn at y 150 and 200; the selected one is black.
            g.drawString(options[i], 250, 150 + 50 * i);
        }
    }

}
