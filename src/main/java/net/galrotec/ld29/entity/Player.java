/*
 * The player character: input turns arrow keys into acceleration and chooses a walk animation,
 * update moves with the same tile and screen collision as Enemy, and render draws the frame
 * anchored to the hit box. Health starts at 3; hurt begins a 60-tick HURT window that ignores
 * further hits and blinks the sprite, and reaching 0 switches to DEAD with the death animation,
 * after which input is ignored.
 */
package net.galrotec.ld29.entity;

import java.awt.Graphics;
import java.awt.event.KeyEvent;

import net.galrotec.ld29.Art;
import net.galrotec.ld29.Block;
import net.galrotec.ld29.Game;
import net.galrotec.ld29.Input;
import net.galrotec.ld29.animation.Animation;

public class Player extends Entity {
	
	public static enum State {
		NORMAL, HURT, DEAD;
	}
	
	public static final int DELAY = 5;
	
	/**
	 * Each animation is kept per player and reused, so returning to a direction resumes that
	 * animation where it was unless stop reset it.
	 */
	final Animation WALK_DOWN = new Animation( Art.player, 0, 0, 200, 35, 8, 1 ).setDelay(DELAY);
	final Animation WALK_LEFT = new Animation( Art.player, 0, 35, 100, 35, 4, 1 ).setDelay(DELAY);
	final Animation WALK_RIGHT = new Animation( Art.player, 100, 35, 100, 35, 4, 1 ).setDelay(DELAY);
	final Animation WALK_UP = new Animation( Art.player, 0, 70, 200, 35, 8, 1 ).setDelay(DELAY);
	/**
	 * 200x70 split into 8 by 2 gives sixteen 25x35 frames.
	 */
	final Animation DIE = new Animation( Art.player, 0, 105, 200, 70, 8, 2 ).setDelay(DELAY);
	
	
	Animation animation;
	
	private float xvel, yvel;
	private float acceleration = .77f;
	private float friction = .75f;
	
	private int health;
	
	private boolean interacting;
	
	private State state;
	
	int hurttick;
	int tick;
	
	public Player( Game game ) {
		super(game);
		animation = WALK_DOWN;
		x = 320;
		y = 240;
		w = 20;
		h = 30;
		health = 3;
		state = State.NORMAL;
	}
	
	public void input( Input i ) {
		
		if( state==State.DEAD ) return;
		
		// Each axis ends as -1, 0 or 1, so opposite keys cancel out.
		int ix = 0, iy = 0;
		
		if( i.getKey(KeyEvent.VK_LEFT) ) {
			ix--;
		}
		
		if( i.getKey(KeyEvent.VK_RIGHT) ) {
			ix++;
		}
		
		if( i.getKey(KeyEvent.VK_UP) ) {
			iy--;
		}
		
		if( i.getKey(KeyEvent.VK_DOWN) ) {
			iy++;
		}
		
		// interacting is recomputed on every call, so it is true only on calls where getKeyPressed
		// reports the key.
		if( i.getKeyPressed(KeyEvent.VK_X) || i.getKeyPressed(KeyEvent.VK_SPACE) ) {
			interacting = true;
		} else {
			interacting = false;
		}
		
		// If input and update run once each per tick, a held key settles where u = (u + 0.77) *
		// 0.75, i.e. u = 2.31, moving 3.08 pixels per tick.
		xvel += ix * acceleration;
		yvel += iy * acceleration;
		
		// Vertical input is checked first, so diagonal movement shows the up or down walk.
		if( iy==-1 ) {
			// loop(-1) returns the same object after setting LOOPING, which also restarts an
			// animation that stop had ended.
			animation = WALK_UP.loop(-1);
		} else if( iy==1 ) {
			animation = WALK_DOWN.loop(-1);
		} else if( ix==-1 ) {
			animation = WALK_LEFT.loop(-1);
		} else if( ix==1 ) {
			animation = WALK_RIGHT.loop(-1);
		} else {
			// stop sets frame 0 and ENDED, so standing still shows the first frame of the last
			// direction.
			animation.stop();
		}
		
	}
	
	public void update() {
								
		Block[][] blocks = game.getBlocks();
		
		// scanning stops at the first tile outside the 32x24 grid
		for( int i=(int)Math.floor(x+xvel)/20; i<Math.floor(x+w+xvel)/20 && i>=0 && i<32; i++ ) {
			for( int j=(int)Math.floor(y)/20; j<Math.floor(y+h)/20 && j>=0 && j<24; j++ ) {
				if( blocks[i][j].isSolid() ) {
					xvel = 0;
				}
			}
		}
		
		x += xvel;
		
		for( int i=(int)Math.floor(x)/20; i<Math.floor(x+w)/20 && i>=0 && i<32; i++ ) {
			for( int j=(int)Math.floor(y+yvel)/20; j<Math.floor(y+h+yvel)/20 && j>=0 && j<24; j++ ) {
				if( blocks[i][j].isSolid() ) {
					yvel = 0;
				}
			}
		}
		
		y += yvel;
		
		xvel *= friction;
		yvel *= friction;
		
		// Unlike Enemy, clamping keeps the velocity; friction wears it down over later ticks.
		if( x<0 ) {
			x = 0;
		}
		
		if( x+w>640 ) {
			x = 640 - w;
		}
		
		if( y<0 ) {
			y = 0;
		}
		
		if( y+h>480 ) {
			y = 480 - h;
		}
		
		animation.update();
		
		tick++;
		
		// Uses ==, so it relies on tick rising by exactly one per update; HURT ends 60 ticks after
		// the hit.
		if( state==State.HURT && tick-hurttick==60 ) state = State.NORMAL;
		
	}
	
	public void render( Graphics g ) {
		
		if( state==State.HURT ) {
			// tick/2%2 is 0 for ticks 0, 1, 4, 5 and so on, so the sprite is hidden two ticks and
			// shown two ticks.
			if( tick/2%2==0 ) return;
		}
		
		// Centres the frame on the box and aligns bottoms; a 25x35 walk frame on the 20x30 box is
		// drawn 2 pixels left and 5 pixels up.
		animation.render(g, (int)x+w/2-animation.getFrameW()/2, (int)y+h-animation.getFrameH());
		
	}
	
	public int getHealth() {
		return health;
	}
	
	/**
	 * Keeps health and state; reset restores those but leaves velocity and tick untouched.
	 */
	public void spawn() {
		x = 320;
		y = 240;
		xvel = 0;
		yvel = 0;
	}
	
	public boolean isInteracting() {
		return interacting;
	}
	
	public void hurt() {
		// Hits during HURT or DEAD are ignored, so each hit grants 60 ticks of immunity.
		if( state!=State.HURT && state!=State.DEAD ) {
			Art.playClip( Art.hurt );
			state = State.HURT;
			hurttick = tick;
			health--;
			if( health==0 ) {
				Art.playClip( Art.die );
				state = State.DEAD;
				// setFrame(0) then play restarts the death animation, which holds its last frame
				// once ENDED.
				animation = DIE.setFrame(0);
				animation.play();
				xvel = 0;
				yvel = 0;
			}
		}
	}
	
	public Animation getAnimation() {
		return animation;
	}
	
	public State getState() {
		return state;
	}
	
	public void reset() {
		animation = WALK_DOWN;
		x = 320;
		y = 240;
		w = 20;
		h = 30;
		health = 3;
		state = State.NORMAL;
	}
	
	public void heal( int health ) {
		// No upper limit is applied.
		this.health += health;
	}
	
}
