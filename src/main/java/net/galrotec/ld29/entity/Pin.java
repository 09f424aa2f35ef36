/*
 * A 40x40 item that starts PINNED and switches to FALLING with a random toss when the player
 * overlaps it while interacting, scoring 100 for the first hit and 5 for each later one. While
 * falling it moves under gravity, spins as tick grows and dies once y passes 800. The animation is
 * never played, so setFrame alone picks which of the two images shows.
 */
package net.galrotec.ld29.entity;

import java.awt.Graphics;

import net.galrotec.ld29.Art;
import net.galrotec.ld29.Game;
import net.galrotec.ld29.Util;
import net.galrotec.ld29.animation.Animation;

public class Pin extends Entity {
	
	public static enum State {
		PINNED, FALLING;
	}
	
	Animation animation;
	
	State state;
	
	int tick;
	
	private float xvel, yvel;
	private float gravity = .6f;

	public Pin(Game game, float x, float y) {
		super(game);
		this.x = x;
		this.y = y;
		
		w = 40;
		h = 40;
		
		animation = new Animation( Art.pin, 0, 0, 80, 57, 2, 1 );
		
		state = State.PINNED;
		
	}
	
	public void update() {
		
		if( state==State.FALLING ) {
			x += xvel;
			// Gravity is added to yvel before the move, so the first falling tick already moves by
			// the toss plus 0.6.
			y += (yvel+=gravity);
			
			if( y>800 ) {
				die();
			}
			tick++;
		}
		
		animation.update();
		
		// A falling pin that still overlaps the player can be hit again, getting a fresh random
		// toss.
		if( Util.isColliding(this, game.getPlayer()) ) {
			if( game.getPlayer().isInteracting() ) {
				
				if( state==State.PINNED ) {
					game.score( 100 );
				} else {
					game.score( 5 );
				}
				
				state = State.FALLING;
				animation.setFrame( 1 );
				// xvel lands between -3 and 3; yvel between -10 and 0, which is upward.
				xvel = (Util.random.nextFloat()-.5f) * 6f;
				yvel = -Util.random.nextFloat() * 10f;
				
				Art.playClip( Art.pindrop );
				
			}
		}
		
	}
	
	public void render( Graphics g ) {
		
		switch( state ) {
		case PINNED:
			animation.render(g, (int)x, (int)y);
			break;
		case FALLING:
			// tick counts only while falling and the angle is tick/5 radians, so 30 ticks in the
			// pin has turned 6 radians, almost a full circle.
			Util.renderRotatedAnimation(animation, (int)x, (int)y, (int)x+w/2, (int)y+h/2, tick/5.0, g);
			break;
		}
		
	}
	
	public State getState() {
		return state;
	}

}
