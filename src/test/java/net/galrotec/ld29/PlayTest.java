/*
 * Plays the shipped level sheet through Driver and checks each rule by its outcome: movement and
 * collision, pin pulling and the screen win, coin and heart pickups, enemy damage with its
 * sixty-update grace, and death through to Lose and a fresh game. level(n) jumps straight to a
 * screen without clearing the ones before it.
 */
package net.galrotec.ld29;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.galrotec.ld29.animation.Animation;
import net.galrotec.ld29.entity.Bullet;
import net.galrotec.ld29.entity.Pin;
import net.galrotec.ld29.entity.Player;
import net.galrotec.ld29.menu.Lose;
import net.galrotec.ld29.menu.MainMenu;
import net.galrotec.ld29.menu.Transition;

/** The play jobs on the shipped level sheet; tutorial screen n is level(n). */
class PlayTest {
  /**
   * Returns a Driver already past the main menu and its transition, on the first tutorial screen.
   */
  private static Driver playing() {
    Driver d = new Driver();
    d.play();
    return d;
  }

  private static int health(Driver d) {
    return d.player().getHealth();
  }

  @Test
  void playStartsTheTutorialAndEnterSkipsToRowOneAfresh() {
    Driver d = playing();
    assertTrue(d.shows(0, 0));
    d.game.score(100);
    d.player().hurt();
    d.tap(VK_ENTER);
    // All eight columns of row one are tried, since the screen Enter picks is not fixed here.
    assertTrue(IntStream.range(0, 8).anyMatch(sx -> d.shows(sx, 1)));
    assertEquals(0, d.game.getScore());
    // Health is back at 3 after the hurt.
    assertEquals(3, health(d));
  }

  @Test
  void arrowsMoveThePlayerUntilABlockOrTheEdge() {
    Driver d = playing();
    d.level(1);
    d.press(VK_RIGHT);
    d.step(60);
    d.release(VK_RIGHT);
    float x = d.player().getX();
    // With the player 20 wide, the wall at x 400 stops him with x near 380; the bounds allow a
    // small gap.
    assertTrue(x > 375 && x < 381, "the wall at x 400 stops him at " + x);
    // Left and Up together reach the top-left corner, where x and y clamp to exactly 0.
    assertTrue(d.holdUntil(() -> d.player().getX() == 0 && d.player().getY() == 0, 200, VK_LEFT, VK_UP));
    d.press(VK_DOWN);
    d.step(5);
    assertTrue(d.player().getY() > 0);
  }

  @Test
  void pinsScoreWhenPulledAndClearingAllFourWinsTheScreen() {
    Driver d = playing();
    Pin[] pins = (Pin[]) Driver.field(d.game, "pins");
    // X away from any pin pulls nothing and scores nothing.
    d.tap(VK_X);
    assertEquals(0, d.game.getScore());
    for (Pin pin : pins) assertEquals(Pin.State.PINNED, pin.getState());

    assertTrue(d.holdUntil(() -> d.player().getX() == 0 && d.player().getY() == 0, 200, VK_LEFT, VK_UP));
    // At the top-left corner X pulls pins[0]: 100 points, and the pin starts FALLING.
    d.tap(VK_X);
    assertEquals(100, d.game.getScore());
    assertEquals(Pin.State.FALLING, pins[0].getState());
    d.tap(VK_SPACE);
    assertEquals(105, d.game.getScore());

    // The other pins sit at the remaining corners: x 620 top right, y 450 bottom right, x 0 bottom
    // left. Each X adds 100, for 405.
    assertTrue(d.holdUntil(() -> d.player().getX() == 620, 300, VK_RIGHT));
    d.tap(VK_X);
    assertTrue(d.holdUntil(() -> d.player().getY() == 450, 300, VK_DOWN));
    d.tap(VK_X);
    assertTrue(d.holdUntil(() -> d.player().getX() == 0, 300, VK_LEFT));
    d.tap(VK_X);
    assertEquals(405, d.game.getScore());
    assertNull(d.menu());
    // Some updates after the fourth pull the screen is won and a menu appears; the score rises by
    // 600 to 1005 and the next screen is column one of row zero.
    assertTrue(d.holdUntil(() -> d.menu() != null, 200));
    assertEquals(1005, d.game.getScore());
    assertTrue(d.shows(1, 0));
  }

  @Test
  void aCoinScoresTenAndAHeartFifteenAndOneHealth() {
    Driver d = playing();
    d.level(2);
    // Holding Right on screen 2, the first pickup is a coin worth 10.
    assertTrue(d.holdUntil(() -> d.game.getScore() > 0, 60, VK_RIGHT));
    assertEquals(10, d.game.getScore());
    d.level(3);
    assertTrue(d.holdUntil(() -> d.game.getScore() > 10, 60, VK_RIGHT));
    assertEquals(25, d.game.getScore());
    // Screen 3's heart adds 15, for 25, and lifts health from 3 to 4.
    assertEquals(4, health(d));
  }

  @Test
  void enemiesCostOneHealthAndNothingMoreForSixtyUpdates() {
    // A Spike right of the spawn on screen 5 harms only while raised.
    Driver d = playing();
    d.level(5);
    assertTrue(d.holdUntil(() -> d.player().getX() + 20 >= 362, 30, VK_RIGHT));
    // Health is still 3 on reaching the spike.
    assertEquals(3, health(d));
    assertTrue(d.holdUntil(() -> health(d) < 3, 10));
    // After the first hit, 59 more updates cost nothing and the 60th takes the next point.
    d.step(59);
    assertEquals(2, health(d));
    d.step(1);
    assertEquals(1, health(d));

    // A Roamer right of the spawn on screen 4.
    Driver roamer = playing();
    roamer.level(4);
    assertTrue(roamer.holdUntil(() -> health(roamer) == 2, 200, VK_RIGHT));

    // A MovingSpike comes down from above the spawn on fixed screen 8.
    Driver moving = playing();
    moving.level(13);
    assertTrue(moving.holdUntil(() -> health(moving) == 2, 200));

    // The Shooter above the spawn on screen 5: its bullet is spent on the hit.
    Driver shot = playing();
    shot.level(5);
    // The live entity list, read by reflection so Bullets can be watched appearing and vanishing.
    List<?> entities = (List<?>) Driver.field(shot.game, "entities");
    assertTrue(shot.holdUntil(() -> entities.stream().anyMatch(e -> e instanceof Bullet), 100));
    assertTrue(shot.holdUntil(() -> health(shot) < 3, 100));
    assertEquals(2, health(shot));
    // The hit removes the bullet from the list.
    assertTrue(entities.stream().noneMatch(e -> e instanceof Bullet));
  }

  @Test
  void deathPlaysOutToTheDeathScreenAndSpaceGivesAFreshGame() {
    Driver d = playing();
    d.level(2);
    d.press(VK_RIGHT);
    // Eighty updates of Right on screen 2 collect 70 points; the score survives the level change
    // below.
    d.step(80);
    d.release(VK_RIGHT);
    int score = d.game.getScore();
    assertEquals(70, score);
    d.level(5);
    // Standing on screen 5 lets the hazards take all three health within 600 updates.
    assertTrue(d.holdUntil(() -> health(d) == 0, 600));
    assertEquals(Player.State.DEAD, d.player().getState());
    // At zero health the death animation plays first; no menu appears until it has ENDED.
    assertNull(d.menu());
    assertTrue(d.holdUntil(() -> d.menu() != null, 200));
    assertEquals(Animation.State.ENDED, d.player().getAnimation().getState());
    d.step(Transition.LENGTH);
    Object lose = d.menu();
    assertInstanceOf(Lose.class, lose);
    d.step(1);
    // Lose shows 25 one update in and the full score five updates later.
    assertEquals(25, Driver.field(lose, "score"));
    d.step(5);
    assertEquals(score, Driver.field(lose, "score"));

    d.tap(VK_SPACE);
    d.step(Transition.LENGTH);
    // Space on Lose goes through a transition to the main menu, with health 3, score 0 and the
    // first tutorial screen.
    assertInstanceOf(MainMenu.class, d.menu());
    assertEquals(3, health(d));
    assertEquals(0, d.game.getScore());
    assertTrue(d.shows(0, 0));

    // Enter late in a tutorial death skips to row one; the next death plays out in full again.
    Driver again = playing();
    again.level(5);
    assertTrue(again.holdUntil(() -> health(again) == 0, 600));
    again.step(70);
    // Seventy updates into the death, before any menu, Enter skips to row one.
    again.tap(VK_ENTER);
    again.step(Transition.LENGTH);
    again.level(5);
    assertTrue(again.holdUntil(() -> health(again) == 0, 600));
    again.step(70);
    // The second death shows no menu at the same point, so the earlier Enter did not carry over.
    assertNull(again.menu());
  }
}
