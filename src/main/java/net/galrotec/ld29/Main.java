package net.galrotec.ld29;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferStrategy;

import javax.swing.JFrame;

public class Main {
  private static final int UPDATES_PER_SECOND = 60;

  public static void main(String[] args) throws InterruptedException {
    Game game = new Game();
    Input input = new Input();
    Canvas canvas = new Canvas();
    canvas.setPreferredSize(new Dimension(800, 600));
    canvas.addKeyListener(input);
    canvas.addFocusListener(input);
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setResizable(false);
    frame.add(canvas);
    frame.pack();
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
    // Key events go only to the focused component, so the canvas needs focus to get them.
    canvas.requestFocus();
    // Two buffers: frames are drawn to the back one and show swaps it in.
    canvas.createBufferStrategy(2);
    BufferStrategy strategy = canvas.getBufferStrategy();

    long next = System.nanoTime();
    while (true) {
      // Key events arrive on another thread; holding the lock keeps a press from landing between
      // the game reading it and the clear.
      synchronized (input) {
        game.input(input);
        input.clearPressed();
      }
      game.update();
      // A fresh Graphics each frame: Transition disposes the one it is given and renderGame
      // leaves a translate on it.
      Graphics g = strategy.getDrawGraphics();
      game.render(g);
      g.dispose();
      strategy.show();
      // The next target is the last target plus one step, not now plus a step, so late updates
      // catch up: 1000000000 / 60 = 16666666 ns.
      next += 1000000000L / UPDATES_PER_SECOND;
      long wait = next - System.nanoTime();
      // A negative wait means the loop is behind; the next update runs at once.
      if (wait > 0) {
        // Whole milliseconds plus the nanosecond remainder, which stays in 0..999999.
        Thread.sleep(wait / 1000000, (int) (wait % 1000000));
      }
    }
  }
}
