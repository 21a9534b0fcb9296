/*
 * Light texture twice the screen height, centred on a given point, drawn half transparent and
 * rotating slowly around its centre.
 */
package com.cylenor.taptheblock.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cylenor.taptheblock.Textures;

public class Light extends GameObject {
	
	private static final float ROTATION_SPEED = 0.75f;
	
	private float _Rotation = 0;
	
	public Light(float centerX, float centerY) {
		SetTexture(Textures.TexLight);
		ScaleToHeight(2.0f);
		SetCenter(centerX, centerY);
	}
	
	public void Update() {
		_Rotation -= ROTATION_SPEED;
		// Wrapping keeps the angle within (-360, 0].
		if (_Rotation<=-360)
			_Rotation += 360;
	}
	
	// Drawn half transparent, then the batch colour is restored
	public void Draw(SpriteBatch spr) {
		spr.setColor(1, 1, 1, 0.5f);
		spr.draw(_tex, _x, Gdx.graphics.getHeight() - (_y + _h), _w/2, _h/2, _w, _h, 1.0f, 1.0f, _Rotation);
		// Resets to opaque white, not to any colour set before.
		spr.setColor(1, 1, 1, 1);
	}

}
