/*
 * Runs one play session. It owns the entity list, the player, four corner pins and a 32 by 24
 * block grid, and it sends input, update and render to the active menu when there is one,
 * otherwise to the level. Each level is cut from a 32 by 24 window of the levels bitmap, whose
 * pixel colours become blocks and spawned entities. When all four pins are dead, screens goes up,
 * 600 points are added and the next level loads behind a transition.
 */
package net.galrotec.ld29;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import net.galrotec.ld29.animation.Animation;
import net.galrotec.ld29.entity.Coin;
import net.galrotec.ld29.entity.Entity;
import net.galrotec.ld29.entity.Heart;
import net.galrotec.ld29.entity.MovingSpike;
import net.galrotec.ld29.entity.Pin;
import net.galrotec.ld29.entity.Player;
import net.galrotec.ld29.entity.Roamer;
import net.galrotec.ld29.entity.Shooter;
import net.galrotec.ld29.entity.Spike;
import net.galrotec.ld29.menu.Blank;
import net.galrotec.ld29.menu.Lose;
import net.galrotec.ld29.menu.MainMenu;
import net.galrotec.ld29.menu.Menu;
import net.galrotec.ld29.menu.Pause;
import net.galrotec.ld29.menu.Transition;

public class Game {
  private Animation heart = new Animation(Art.heart, 0, 0, 40, 40, 1, 1);
  private ArrayList<Entity> entities; 
  private Player player;
  private Pin pins[];
  private Block[][] blocks;
  private Bitmap level;
  /**
   * Starts on the main menu; while menu is non-null, it takes all input, update and render calls.
   */
  private Menu menu = new MainMenu(this);
  /**
   * Levels cleared so far: 0 to 5 are tutorial screens, and 6 onward are the real levels;
   * startLevel uses it to choose the bitmap window.
   */
  private int screens;
  private int score;
  /**
   * Shown score, which climbs toward score in steps of 5 per update.
   */
  private int score_d;
  private Font font;

  public Game() {
    entities = new ArrayList<Entity>();
    player = new Player(this);
    pins = new Pin[4];
    entities.add(player);
    blocks = new Block[32][24];
    this.level = new Bitmap("levels.png");
    try (InputStream in = this.getClass().getResourceAsStream("/fonts/ADayinSeptember.otf")) {
      font =
        Font.createFont(Font.TRUETYPE_FONT, in)
          .deriveFont(20.0F);
    } catch (FontFormatException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    startLevel();
  }

  public void input(Input input) {
    // Checked before the menu branch, so M toggles sound in menus too.
    if (input.getKeyPressed(KeyEvent.VK_M)) {
      Art.mute();
    }
    if (menu != null) {
      menu.input(input);
      return;
    }
    // Losing window focus pauses the game, just as P does.
    if (input.getKeyPressed(KeyEvent.VK_P) || !input.focused)
      pause();
    player.input(input);
    // Enter during the tutorial jumps to screen 6, where startLevel also resets the score and the
    // player.
    if (screens < 6 && input.getKeyPressed(KeyEvent.VK_ENTER)) {
      screens = 6;
      startLevel();
      menu = new Transition(this, new Blank(this, true), new Blank(this, false));
    }
  }

  public void update() {
    if (menu != null) {
      menu.update();
      return;
    }
    for (int i = 0; i < entities.size(); i++) {
      entities.get(i).update();
      if (entities.get(i).isdead()) {
        // Stepping i back means the entity that shifts into slot i is not skipped; entities
        // spawned during this loop are appended and updated in the same pass.
        entities.remove(i--);
      }
    }
    // Can overshoot by up to 4: with score_d 600 and score 603, one step gives 605.
    if (score_d < score)
      score_d += 5;

    boolean won = true;
    for (int i = 0; i < pins.length; i++) {
      if (!pins[i].isdead())
        won = false;
    }
    if (won) {
      screens++;
      score(600);
      startLevel();
      menu = new Transition(this, new Blank(this, true), new Blank(this, false));
    }

    // The lose screen waits until the death animation has ended.
    if (player.getState() == Player.State.DEAD &&
        player.getAnimation().getState() == Animation.State.ENDED) {
      menu = new Transition(this, new Blank(this, true), new Lose(this));
    }
  }

  public void render(Graphics g) {
    g.setFont(font);
    g.drawImage(Art.background, 0, 0, null);
    if (menu != null) {
      menu.render(g, 80, 60);
      return;
    }
    renderGame(g);
  }

  public void renderGame(Graphics g) {
    // Shifts the origin to the 80,60 play-area offset for everything drawn below, the text too;
    // the offset stays on g after this method returns.
    g.translate(80, 60);
    // Tiles are 20 px, so the 32 by 24 grid covers 640 by 480 from the paper's corner.
    g.drawImage(Art.paper, 0, 0, null);
    for (int i = 0; i < 32; i++) {
      for (int j = 0; j < 24; j++) {
        blocks[i][j].render(g, i*20, j*20);
      }
    }
    for (Entity entity : entities) {
      entity.render(g);
    }
    for (int i = 0; i < player.getHealth(); i++) {
      // Hearts are spaced 50 px apart from x 300 at y -50, in the margin above the play area.
      heart.render(g, 300 + 50 * i, -50);
    }
    g.drawString("Score : " + score_d, 50, - 10);
    if (screens < 6) {
      switch (screens) {
        case 0:
          g.drawString("'Is there something beneath the surface?'",
                       60, 50);
          g.drawString("wondered the young drawing.",
                       60, 100);
          g.drawString("'I want to find out!'",
                       60, 150);
          g.drawString("Move with Arrow Keys",
                       60, 250);
          g.drawString("Pull the pins with X or Space",
                       60, 300);
          g.drawString("Skip tutorial with Enter",
                       60, 350);
          break;
        case 1:
          g.drawString("There are many obstacles that block his descent.",
                       60, 50);
          break;
        case 2:
          g.drawString("However, he was mobile for a sketch.",
                       80, 50);
          break;
        case 3:
          g.drawString("And cautious.",
                       60, 50);
          break;
        case 4:
          g.drawString("The forgotten drawings, deep in the stack,",
                       100, 50);
          g.drawString("were unhappy to see him.",
                       140, 100);
          break;
        case 5:
          g.drawString("They set up traps to end his journey short.",
                       100, 50);
          g.drawString("He knew he wasn't the first.",
                       100, 100);
          g.drawString("He knew he won't be the last.",
                       100, 150);
          break;
      }
    }
  }

  public void setMenu(Menu menu) {
    this.menu = menu;
  }

  public void startLevel() {
    // Reaching screen 6, whether by Enter or by clearing screen 5, starts a run with zero score
    // and a reset player.
    if (screens == 6) {
      score = 0;
      score_d = 0;
      player.reset();
    }
    entities.clear();
    player.spawn();
    // The player is re-added first each level, so it updates before the other entities.
    entities.add(player);
    pins[0] = new Pin(this, 0, 0);
    pins[1] = new Pin(this, 600, 0);
    pins[2] = new Pin(this, 0, 440);
    pins[3] = new Pin(this, 600, 440);
    int lx = 0;
    int ly = 0;
    // Tutorial screens step right along the top row (screen 3 gives lx 96, ly 0). Screens 6-12
    // pick one of 8 windows at ly 24, 14-24 one of 10 at ly 48, 26-39 one of 15 at ly 72, and
    // later screens one of 20 at ly 96. Screens 13, 25, 40 and later multiples of 25 use fixed
    // windows on the top row.
    if (screens < 6) {
      lx = 32 * screens;
    } else if (screens < 13) {
      ly=24;
      lx = 32 * Util.random.nextInt(8);
    } else if (screens == 13) {
      lx = 32 * 8;
    } else if (screens < 25) {
      lx = 32 * Util.random.nextInt(10);
      ly=48;
    } else if (screens == 25) {
      lx = 32 * 9;
    } else if (screens < 40) {
      lx = 32 * Util.random.nextInt(15);
      ly = 72;
    } else if (screens == 40){
      lx = 32 * 10;
    } else if (screens % 25 == 0) {
      lx = 32 * 10;
    } else {
      lx = 32 * Util.random.nextInt(20);
      ly = 96;
    }
    for (int i = 0; i < 32; i++) {
      for (int j = 0; j < 24; j++) {
        // Masking out alpha leaves only RGB to pick the tile; the entity colours fall to the
        // passable default block.
        int col = level.getPixel(lx + i, ly + j) & 0xffffff;
        blocks[i][j] = new Block(col);
        int tx = i*20;
        int ty = j*20;
        switch (col) {
          case 0xffff:
            entities.add(new Roamer(this, tx, ty));
            break;
          case 0x1ffff:
            entities.add(new Spike(this, tx, ty));
            break;
          case 0x2ffff:
            entities.add(new MovingSpike(this, tx, ty));
            break;
          case 0x3ffff:
            entities.add(new Coin(this, tx, ty));
            break;
          case 0x4ffff:
            entities.add(new Heart(this, tx, ty));
            break;
          case 0x5ffff:
            entities.add(new Shooter(this, tx, ty));
            break;
        }
      }
    }
    // Pins are added last, so they are updated and drawn after everything else.
    for (int i = 0; i < pins.length; i++) {
      entities.add(pins[i]);
    }
  }

  public Player getPlayer() {
    return player;
  }

  public Block[][] getBlocks() {
    return blocks;
  }

  public void score(int score) {
    this.score += score;
  }

  public int getScore() {
    return score;
  }

  public void reset() {
    entities.clear();
    // A fresh Player replaces the old one, and startLevel then spawns it at screen 0.
    player = new Player(this);
    score = 0;
    score_d = 0;
    screens = 0;
    startLevel();
  }

  public void pause() {
    menu = new Pause(this);
  }

  public void spawnEntity(Entity e) {
    // Appended at the end, so an entity spawned during update is updated in that same pass.
    entities.add(e);
  }
}
