/*
 * A 6x6 enemy that flies straight at its launch velocity, dying when it touches the player or when
 * Enemy movement zeroes either velocity component.
 */
package net.galrotec.ld29.entity;

import java.awt.Graphics;

import net.galrotec.ld29.Art;
import net.galrotec.ld29.Game;
import net.galrotec.ld29.Util;
import net.galrotec.ld29.animation.Animation;

public class Bullet extends Enemy {
	
	float pxvel, pyvel;
	
	public Bullet(Game game, float x, float y, float xvel, float yvel) {
		super( game, x, y );
		
		w = 6;
		h = 6;
		
		this.xvel = xvel;
		pxvel = xvel;
		this.yvel = yvel;
		pyvel = yvel;
		
		// Friction 1.0 keeps the velocity unchanged, so any difference from the launch values can
		// only come from a collision stop.
		friction = 1.0f;
		
		animation = new Animation( Art.enemy, 0, 85, 6, 6, 1, 1 );
		
	}
	
	public void update() {
		super.update();
		// A change from pxvel or pyvel means Enemy.update hit a solid tile or a screen edge this
		// tick.
		if( xvel!=pxvel || yvel!=pyvel ) die();
	}
	
	public void checkPlayer() {
		if( Util.isColliding(this, game.getPlayer()) ) {
			game.getPlayer().hurt();
			die();
		}
	}
	
	public void render( Graphics g ) {
		animation.render( g, (int)x, (int)y );
	}
	
}
