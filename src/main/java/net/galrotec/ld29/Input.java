package net.galrotec.ld29;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashSet;
import java.util.Set;

public class Input implements KeyListener, FocusListener {
  /**
   * Follows the window's focus; the game pauses while it is false.
   */
  public volatile boolean focused;
  /**
   * held is the keys down now; pressed collects keys that went down since the last clearPressed.
   */
  private Set<Integer> held = new HashSet<Integer>();
  private Set<Integer> pressed = new HashSet<Integer>();

  /**
   * True while the key is held down.
   */
  public synchronized boolean getKey(int code) {
    return held.contains(code);
  }

  /**
   * True for the one update after the key went down, until clearPressed.
   */
  public synchronized boolean getKeyPressed(int code) {
    return pressed.contains(code);
  }

  /**
   * Called once per update after the game reads input, so a press is seen for one update only.
   */
  public synchronized void clearPressed() {
    pressed.clear();
  }

  @Override
  public synchronized void keyPressed(KeyEvent e) {
    // Auto-repeat sends more presses while the key is held; only the first one counts.
    if (held.add(e.getKeyCode())) {
      pressed.add(e.getKeyCode());
    }
  }

  @Override
  public synchronized void keyReleased(KeyEvent e) {
    held.remove(e.getKeyCode());
  }

  @Override
  public void keyTyped(KeyEvent e) {
  }

  @Override
  public void focusGained(FocusEvent e) {
    // focused is volatile, so the game loop sees this without taking the lock.
    focused = true;
  }

  @Override
  public synchronized void focusLost(FocusEvent e) {
    focused = false;
    // Keys released while the window is away send no event.
    held.clear();
  }
}
