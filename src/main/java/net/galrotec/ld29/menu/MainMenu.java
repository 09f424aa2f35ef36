/*
 * Draws the title menu and its three text-only info screens, all held in one enum of text rows. On
 * the title screen, choice is a row index that the arrow keys move and wrap within the option
 * rows. Space or X either starts play through a Transition to a Blank menu, or switches to an info
 * screen. On an info screen, Space or X returns to the title screen. Options are drawn gray unless
 * selected.
 */
package net.galrotec.ld29.menu;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import net.galrotec.ld29.Game;
import net.galrotec.ld29.Input;

public class MainMenu extends Menu {

    /**
     * Each screen's rows are drawn top to bottom; only screens built with the three-argument
     * constructor have selectable rows, given as inclusive row indexes.
     */
    private enum Screen {
        MAIN(
            new String[] {
                "Under the Paper",
                "by gamemaker",
                "",
                "Play",
                "About",
                "Credits",
                "Controls"
            },
            3, 6), 
        ABOUT(
            new String[] {
                "Game made in 48 hours for the Ludum Dare competition",
                "ludumdare.com",
                "",
                "Contact me about any issues / bugs at",
                "http://gamemaker.example/contact-me.html" 
            }),
        CREDITS(
            new String[] {
                "Programming - Alex Sample",
                "'A Day in September' font - @fontmaker"
            }), 
        CONTROLS(
                new String[] {
                    "Arrow Keys - move",
                    "Space / X - pull pin",
                    "P - pause",
                    "M - mute"
                });
            
        private String[] text;
        private int optionstart;
        private int optionend;
        private boolean options;

        Screen(String[] text) {
            this.text = text;
            options = false;
        }
        
        Screen(String[] text, int optionstart, int optionend) {
            this.text = text;
            this.optionstart = optionstart;
            this.optionend = optionend;
            options = true;
        }
        
        public String[] text() {
            return text;
        }
        
        public int optionstart() {
            return optionstart;
        }
        
        public int optionend() {
            return optionend;
        }
        
        public boolean options() {
            return options;
        }
    }
    
    /**
     * choice starts at row 3, the first selectable row ("Play") of MAIN, and keeps its value when
     * leaving and re-entering MAIN.
     */
    private Screen screen = Screen.MAIN;
    int choice = 3;

    public MainMenu(Game game) {
        super(game);
    }

    @Override
    public void input(Input input) {
        if (screen.options()) {
            if (input.getKeyPressed(KeyEvent.VK_DOWN)) {
                choice++;
            }
            if (input.getKeyPressed(KeyEvent.VK_UP)) {
                choice--;
            }
            // Wraps past either end: from row 3, Up gives 2, which becomes optionend 6; from row
            // 6, Down gives 7, which becomes 3.
            if (choice < screen.optionstart()) {
                choice = screen.optionend();
            }
            if (choice > screen.optionend()) {
                choice = screen.optionstart();
            }

            // Only MAIN has options, so this screen check changes nothing on the current screens.
            if ((input.getKeyPressed(KeyEvent.VK_SPACE) || input
                    .getKeyPressed(KeyEvent.VK_X))
                    && screen == Screen.MAIN) {
                // Cases are row indexes into the MAIN text, so they must change if rows are added
                // or moved.
                switch (choice) {
                case 3:
                    game.setMenu(new Transition(game, this, new Blank(game,
                            false)));
                    break;
                case 4:
                    screen = Screen.ABOUT;
                    break;
                case 5:
                    screen = Screen.CREDITS;
                    break;
                case 6:
                    screen = Screen.CONTROLS;
                    break;
                }
            }

        } else {
            // Info screens have no options, so any confirm key returns to MAIN.
            if (input.getKeyPressed(KeyEvent.VK_SPACE) || input.getKeyPressed(KeyEvent.VK_X)) {
                screen = Screen.MAIN;
            }
        }
    }

    @Override
    public void update() {

    }

    @Override
    public void render(Graphics g) {
        super.render(g);
        for (int i = 0; i < screen.text().length; i++) {
            g.setColor(Color.black);
            // Non-option rows and the selected row stay black; only unselected option rows turn
            // gray.
            if (screen.options && i >= screen.optionstart() && i <= screen.optionend && choice != i) {
                g.setColor(Color.gray);
            }
            // Rows are 50 pixels apart, so row 3 is drawn at y 200.
            g.drawString(screen.text()[i], 10, 50 + 50 * i);
        }
    }

}
