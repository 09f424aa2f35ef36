package net.galrotec.ld29;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import net.galrotec.ld29.entity.Player;
import net.galrotec.ld29.menu.Transition;

/**
 * Drives a real Game as Main's loop does: key events into an Input, then each update
 * game.input, the pressed keys cleared, game.update.
 */
class Driver {
  final Game game = new Game();
  final Input input = new Input();
  private final Canvas source = new Canvas();

  Driver() {
    // Input starts unfocused, and the game pauses while it is false.
    input.focusGained(null);
  }

  void press(int code) {
    // A KeyEvent needs a component source; this canvas is never shown.
    input.keyPressed(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
  }

  void release(int code) {
    input.keyReleased(new KeyEvent(source, KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
  }

  void step(int updates) {
    for (int i = 0; i < updates; i++) {
      game.input(input);
      // Cleared after game.input and before update, as in Main, so a press counts for exactly one
      // input call.
      input.clearPressed();
      game.update();
    }
  }

  void tap(int code) {
    press(code);
    // The key is down for this one update and released before the next.
    step(1);
    release(code);
  }

  /** Holds the keys until done is true, for at most max updates; returns done. */
  boolean holdUntil(BooleanSupplier done, int max, int... codes) {
    for (int code : codes) press(code);
    // done is checked before each step, so a condition already true takes no updates.
    for (int i = 0; i < max && !done.getAsBoolean(); i++) step(1);
    for (int code : codes) release(code);
    return done.getAsBoolean();
  }

  /** Space on Play, then the Transition's and the Blank's updates. */
  void play() {
    tap(KeyEvent.VK_SPACE);
    step(Transition.LENGTH);
  }

  Player player() {
    return game.getPlayer();
  }

  Object menu() {
    return field(game, "menu");
  }

  /** Loads the level the game picks for that many screens cleared. */
  void level(int screens) {
    try {
      Field f = Game.class.getDeclaredField("screens");
      f.setAccessible(true);
      // Writes the private count directly; startLevel then builds the level it picks.
      f.setInt(game, screens);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    game.startLevel();
  }

  /** True when the game's blocks are solid exactly where that screen of the sheet is black. */
  boolean shows(int sx, int sy) {
    Bitmap sheet = new Bitmap("levels.png");
    // A screen is 32 by 24 pixels of the sheet, one per block; screen (1,0) starts at pixel x 32.
    for (int i = 0; i < 32; i++) {
      for (int j = 0; j < 24; j++) {
        // Only the RGB bits are compared, so alpha does not matter.
        boolean black = (sheet.getPixel(sx * 32 + i, sy * 24 + j) & 0xffffff) == 0;
        if (game.getBlocks()[i][j].isSolid() != black) return false;
      }
    }
    return true;
  }

  static Object field(Object o, String name) {
    try {
      // getDeclaredField sees only the object's own class, not inherited fields.
      Field f = o.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return f.get(o);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }
}
