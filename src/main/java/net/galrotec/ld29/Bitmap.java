/*
 * Loads an image through Art.loadImage once at construction and answers ARGB pixel reads by
 * coordinate.
 */
package net.galrotec.ld29;

import java.awt.image.BufferedImage;

public class Bitmap {
  private BufferedImage image;

  public Bitmap(String filename) {
    image = Art.loadImage(filename);
  }

  /**
   * Returns the pixel's ARGB value.
   */
  public int getPixel(int x, int y) {
    return image.getRGB(x, y);
  }
}
