/*
 * A 16x17 stationary trap cycling through 15 frames that hurts the player only while the animation
 * shows frames 2 to 9.
 */
package net.galrotec.ld29.entity;

import java.awt.Graphics;

import net.galrotec.ld29.Art;
import net.galrotec.ld29.Game;
import net.galrotec.ld29.animation.Animation;

public class Spike extends Enemy {

	public Spike(Game game, float x, float y) {
		super(game, x+2, y);
		
		animation = new Animation( Art.enemy, 0, 43, 300, 20, 15, 1 ).setDelay(8);
		animation.loop(-1);
		
		w = 16;
		h = 17;
		
	}
	
	public void checkPlayer() {
		// With delay 8 that is 64 of every 120 ticks.
		if( animation.getFrame()>=2 && animation.getFrame()<=9 ) super.checkPlayer();
	}
	
	public void render( Graphics g ) {
		// Frames are 20 pixels wide over a 16-pixel box, so the image overhangs 3 pixels left and
		// 1 right.
		animation.render( g, (int)x-3, (int)y );
	}

}
