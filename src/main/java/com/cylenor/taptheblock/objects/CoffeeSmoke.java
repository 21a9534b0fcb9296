/*
 * Coffee smoke sprite that mirrors itself horizontally every 30 updates, counted down by _Timer.
 */
package com.cylenor.taptheblock.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cylenor.taptheblock.Textures;

public class CoffeeSmoke extends GameObject {

	private static final float COFFEE_SMOKE_TIMER = 30.0f;
	
	private boolean _SmokeFlip = false;
	private float   _Timer = COFFEE_SMOKE_TIMER; 
	
	public CoffeeSmoke() {
		SetTexture(Textures.TexCoffeeSmoke);
		ScaleToWidth(0.10f);
		SetPositionScreen(0.27f, 0.79f);
	}
	
	public void Update() {
		// Counts calls to Update, not elapsed time.
		_Timer--;
		if (_Timer<=0) {
			_SmokeFlip = !_SmokeFlip;
			_Timer = COFFEE_SMOKE_TIMER;
		}
	}
	
	public void Draw(SpriteBatch spr) {		
		// Mirrored by drawing with a negative width from the right edge
		spr.draw(_tex, _SmokeFlip?(_x+_w):_x, Gdx.graphics.getHeight() - (_y + _h), _SmokeFlip?-_w:_w, _h);
	}
	
}
