/*
 * A 30x20 enemy that homes in on the player, using Enemy movement and contact damage with a
 * four-frame looping animation.
 */
package net.galrotec.ld29.entity;

import java.awt.Graphics;

import net.galrotec.ld29.Art;
import net.galrotec.ld29.Game;
import net.galrotec.ld29.animation.Animation;

public class MovingSpike extends Enemy {

	public MovingSpike(Game game, float x, float y) {
		super(game, x, y);
		
		acceleration = .05f;
		friction = .98f;
		
		w = 30;
		h = 20;
		
		animation = new Animation( Art.enemy, 0, 0, 120, 20, 4, 1 ).setDelay(7);
		animation.loop(-1);
		
	}
	
	public void update() {
		super.update();
		
		// Steering is added after movement, so it applies next tick; gaining 0.05 per tick with
		// friction 0.98, each axis approaches 0.05/0.02 = 2.5 pixels per tick.
		xvel += Math.signum( game.getPlayer().getX()-x ) * acceleration;
		yvel += Math.signum( game.getPlayer().getY()-y ) * acceleration;
		
	}
	
	public void render( Graphics g ) {
		
		animation.render( g, (int)x, (int)y );
		
	}

}
