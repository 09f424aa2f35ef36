/*
 * Builds one tile of the level grid from a pixel colour. Black gives a solid tile drawn with frame
 * 1, and white or any other colour gives a passable tile with frame 0.
 */
package net.galrotec.ld29;

import java.awt.Graphics;

import net.galrotec.ld29.animation.Animation;

public class Block {
  public static final Animation sprites =
    new Animation(Art.blocks, 0, 0, 400, 400, 20, 20);
  int frame;
  boolean solid;

  public Block(int code) {
    switch (code) {
      case 0x000000:
        solid = true;
        frame = 1;
        break;
      case 0xffffff:
        solid = false;
        frame = 0;
        break;
      default:
        solid = false;
        frame = 0;
        break;
    }
  }

  public void render(Graphics g, int dx, int dy) {
    // Every block shares one static Animation, so the frame must be set on each call before
    // drawing.
    sprites.setFrame(frame);
    sprites.render(g, dx, dy);
  }

  public boolean isSolid() {
    return solid;
  }
}
