/*
 * Button drawn as a texture scaled to a fraction of screen width instead of as text.
 */
package com.cylenor.taptheblock.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ButtonImage extends Button {
	
	public ButtonImage(float coefCenterX, float coefCenterY, Texture tex, float scaleToW) {
		super(coefCenterX, coefCenterY, "");
		SetTexture(tex);
		ScaleToWidth(scaleToW);
		// Centres again because ScaleToWidth replaced the size the parent constructor centred
		// with.
		SetPosition(Gdx.graphics.getWidth() * coefCenterX - _w / 2, Gdx.graphics.getHeight() * coefCenterY - _h / 2);
	}
	
	public void Draw(SpriteBatch spr) {
		spr.draw(_tex, _x, Gdx.graphics.getHeight() - (_y + _h), _w, _h);
	}
	
}
