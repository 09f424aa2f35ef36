/*
 * A 12x12 turret that never gains velocity, turns to face the player and fires one Bullet each
 * time its ten-frame looping animation reaches frame 4.
 */
package net.galrotec.ld29.entity;

import java.awt.Graphics;

import net.galrotec.ld29.Art;
import net.galrotec.ld29.Game;
import net.galrotec.ld29.Util;
import net.galrotec.ld29.animation.Animation;

public class Shooter extends Enemy {
	
	double dir;
	
	boolean shoot;

	public Shooter(Game game, float x, float y) {
		super(game, x+4, y+2);
		w = 12;
		h = 12;
		
		animation = new Animation( Art.enemy, 0, 70, 120, 15, 10, 1 ).setDelay(8).loop(-1);
		
	}
	
	public void update() {
		super.update();
		
		float xd = game.getPlayer().getX() - this.x;
		float yd = game.getPlayer().getY() - this.y;
		
		dir = Math.atan2( yd, xd );
		
		// shoot is set on every other frame and cleared after firing, so the 8 ticks spent on
		// frame 4 yield a single bullet per cycle.
		if( animation.getFrame()==4 ) {
			if( shoot ) {
				float dist = (float)Math.sqrt(xd*xd+yd*yd);
				// Scaling by 2/dist gives the bullet speed 2; a player 30 right and 40 below gives
				// dist 50 and velocity (1.2, 1.6).
				float rat = 2f/dist;
				float xv = xd * rat;
				float yv = yd * rat;
				game.spawnEntity( new Bullet( game, x+3, y+3, xv, yv ) );
				shoot = false;
			}
		} else {
			shoot = true;
		}
		
	}
	
	public void render( Graphics g ) {
		// The sprite is rotated by dir minus a quarter turn around the box centre.
		Util.renderRotatedAnimation(animation, (int)x, (int)y, (int)x+w/2, (int)y+h/2, dir-Math.PI/2, g);
	}

}
