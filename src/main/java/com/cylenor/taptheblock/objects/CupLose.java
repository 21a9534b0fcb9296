/*
 * Cup sprite that waits 60 updates at a fixed screen spot, then tips over by rotating to -90
 * degrees while sliding left and down, and then stays put.
 */
package com.cylenor.taptheblock.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cylenor.taptheblock.Textures;

public class CupLose extends GameObject {
	
	private static final int TIMER_BEFORE_CUP_FALL = 60;
	
	private static final int CUP_STATE_BEGIN   = 0;
	private static final int CUP_STATE_FALLING = 1;
	private static final int CUP_STATE_FALLED  = 2;
	
	private int   _CupState = CUP_STATE_BEGIN;
	private int   _Timer    = TIMER_BEFORE_CUP_FALL;
	private float _Rotation = 0;
	
	public CupLose() {
		SetTexture(Textures.TexCupLose);
		ScaleToWidth(0.15f);
		SetPositionScreen(0.29f, 0.67f);		
	}
	
	public void Update() {
		switch (_CupState) {
			case CUP_STATE_BEGIN:
				_Timer--;
				if (_Timer<=0)
					_CupState = CUP_STATE_FALLING;
				break;
			case CUP_STATE_FALLING:
				// Starting from 0, steps of -2 hit exactly -90 after 45 updates; these float steps
				// are exact, so the equality test ends the fall.
				_Rotation -= 2.0f;
				// Integer division: screen widths under 1200 pixels give no sideways drift, and
				// heights under 800 give no drop.
				_x -= Gdx.graphics.getWidth() / 1200;
				_y += Gdx.graphics.getHeight() / 800;
				if (_Rotation==-90) {
					_CupState = CUP_STATE_FALLED;
				}
				break;
			case CUP_STATE_FALLED:
				break;
		}
	}
	
	public void Draw(SpriteBatch spr) {
		spr.draw(_tex, _x, Gdx.graphics.getHeight() - (_y + _h), _w/2, _h/2, _w, _h, 1.0f, 1.0f, -_Rotation);
	}
	
}
