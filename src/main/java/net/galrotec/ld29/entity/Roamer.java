/*
 * A 23x23 enemy that roams by accelerating in one of four directions, 0 right, 1 up, 2 left, 3
 * down. After movement it turns a quarter left, a quarter right or keeps going, once 61 ticks pass
 * since the last turn or at once when it is fully stopped.
 */
package net.galrotec.ld29.entity;

import java.awt.Graphics;

import net.galrotec.ld29.Art;
import net.galrotec.ld29.Game;
import net.galrotec.ld29.Util;
import net.galrotec.ld29.animation.Animation;

public class Roamer extends Enemy {
	
	int dir;
	
	int tick;
	int lastturn;

	public Roamer(Game game, float x, float y) {
		super(game, x, y);
		
		animation = new Animation( Art.enemy, 0, 20, 23, 23, 1, 1 );
		
		w = 23;
		h = 23;
		
		acceleration = .1f;
		
		friction = .96f;
		
		dir = Util.random.nextInt( 4 );
		
	}
	
	public void update() {
		
		super.update();
		
		// When blocked, lastturn is pushed back so the turn below triggers this tick.
		if( xvel==0 && yvel==0 ) {
			lastturn = tick-61;
		}
		
		if( tick-lastturn>60 ) {
			// Adds -1, 0 or +1; % wraps 4 to 0, and -1 from direction 0 is set to 3 on the next
			// line.
			dir = (dir+Util.random.nextInt(3)-1)%4;
			if( dir<0 ) dir = 3;
			lastturn = tick;
		}
		
		switch( dir ) {
		case 0:
			xvel += acceleration;
			break;
		case 1:
			yvel -= acceleration;
			break;
		case 2:
			xvel -= acceleration;
			break;
		case 3:
			yvel += acceleration;
			break;
		}
		
		tick++;
		
	}
	
	public void render( Graphics g ) {
		animation.render(g, (int)x, (int)y );
	}

}
