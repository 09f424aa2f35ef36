/*
 * Shows the death screen with a score that counts up to the game's score over several updates.
 * Space or X resets the game and slides to a new main menu through a Transition.
 */
package net.galrotec.ld29.menu;

import java.awt.Graphics;
import java.awt.event.KeyEvent;

import net.galrotec.ld29.Game;
import net.galrotec.ld29.Input;

public class Lose extends Menu {
    
    int score;
    
    public Lose(Game game) {
        super(game);
    }

    @Override
    public void input(Input input) {
        if (input.getKeyPressed(KeyEvent.VK_SPACE)
                || input.getKeyPressed(KeyEvent.VK_X)) {
            game.reset();
            game.setMenu(new Transition(game, this, new MainMenu(game)));
        }
    }

    @Override
    public void update() {
        // The displayed score rises 25 per update, then is clamped down; for a game score of 60 it
        // shows 25, 50, then 75 clamped to 60.
        if (score < game.getScore()) {
            score += 25;
        }
        if (score > game.getScore()) {
            score = game.getScore();
        }
    }

    @Override
    public void render(Graphics g) {
        super.render(g);
        g.drawString("You have died!", 100, 100);
        g.drawString("Your score : " + score, 100, 150);
        g.drawString("Space / X - back", 100, 250);
    }

}
