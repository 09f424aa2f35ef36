/*
 * Tests the menus by driving a real Game through Driver, one update at a time as the main loop
 * does. It covers main-menu choice wrapping and the controls screen, the slide into play, pausing
 * by key and by lost focus, leaving for the main menu, and toggling mute with M.
 */
package net.galrotec.ld29;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.galrotec.ld29.menu.MainMenu;
import net.galrotec.ld29.menu.Pause;
import net.galrotec.ld29.menu.Transition;

class MenuTest {
  @Test
  void mainMenuWrapsShowsControlsAndSlidesIntoPlay() {
    Driver d = new Driver();
    Object main = d.menu();
    d.tap(VK_UP);
    // One Up from the starting choice lands on index 6.
    assertEquals(6, Driver.field(main, "choice"));
    d.tap(VK_SPACE);
    assertEquals("CONTROLS", Driver.field(main, "screen").toString());
    d.tap(VK_SPACE);
    assertEquals("MAIN", Driver.field(main, "screen").toString());
    d.tap(VK_DOWN);
    d.tap(VK_SPACE);
    assertInstanceOf(Transition.class, d.menu());
    float x = d.player().getX();
    d.press(VK_RIGHT);
    // Right is held, yet the player stays put for the transition's first LENGTH - 1 updates; the
    // last update ends it and clears the menu.
    d.step(Transition.LENGTH - 1);
    assertEquals(x, d.player().getX());
    d.step(1);
    assertNull(d.menu());
    d.step(5);
    assertTrue(d.player().getX() > x);
  }

  @Test
  void pauseStopsThePlayerResumesAndLeavesForTheMainMenu() {
    Driver d = new Driver();
    d.play();
    d.press(VK_RIGHT);
    d.step(3);
    d.tap(VK_P);
    assertInstanceOf(Pause.class, d.menu());
    float x = d.player().getX();
    // Ten updates under Pause leave the position unchanged.
    d.step(10);
    assertEquals(x, d.player().getX());
    d.tap(VK_SPACE);
    assertNull(d.menu());
    d.step(3);
    assertTrue(d.player().getX() > x);
    d.release(VK_RIGHT);

    d.tap(VK_P);
    d.tap(VK_DOWN);
    d.tap(VK_SPACE);
    assertInstanceOf(Transition.class, d.menu());
    d.step(Transition.LENGTH);
    assertInstanceOf(MainMenu.class, d.menu());

    d.play();
    // Losing focus alone, with no key, brings up Pause on the next update.
    d.input.focusLost(null);
    d.step(1);
    assertInstanceOf(Pause.class, d.menu());
  }

  @Test
  void mTogglesMuteInAMenuAndInPlay() {
    Driver d = new Driver();
    // Art.muted is static, so it is saved first and the checks hold whatever state earlier tests
    // left.
    boolean muted = Art.muted;
    d.tap(VK_M);
    assertEquals(!muted, Art.muted);
    d.play();
    d.tap(VK_M);
    assertEquals(muted, Art.muted);
  }
}
