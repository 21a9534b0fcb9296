/*
 * Cup sprite fixed at a screen position that rocks between -45 and -15 degrees around its centre
 * at 1.25 degrees per update.
 */
package com.cylenor.taptheblock.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cylenor.taptheblock.Textures;

public class CupWin extends GameObject {
	
	private static final float CUP_ROTATION_SPEED   = 1.25f;
	private static final int   CUP_ROTATION_MIN     = -30-15;
	private static final int   CUP_ROTATION_MAX     = -30+15;
	private static final int   CUP_ROTATION_DEFAULT = -30;
	
	private float _CupSpeed = CUP_ROTATION_SPEED;
	private float _Rotation = CUP_ROTATION_DEFAULT;
	
	public CupWin() {
		SetTexture(Textures.TexCupWin);
		ScaleToWidth(0.15f);
		SetPositionScreen(0.34f, 0.54f);		
	}
	
	// Swing back and forth between the min and max angles
	public void Update() {
		// From the default -30 it reaches -15 in 12 updates, then takes 24 to swing to -45.
		_Rotation += _CupSpeed;
		if (_Rotation>=CUP_ROTATION_MAX)
			_CupSpeed = -CUP_ROTATION_SPEED;
		if (_Rotation<=CUP_ROTATION_MIN)
			_CupSpeed = CUP_ROTATION_SPEED;
	}
	
	public void Draw(SpriteBatch spr) {
		spr.draw(_tex, _x, Gdx.graphics.getHeight() - (_y + _h), _w/2, _h/2, _w, _h, 1.0f, 1.0f, -_Rotation);
	}
	
}
