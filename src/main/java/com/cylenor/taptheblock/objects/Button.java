/*
 * Text button that sizes itself from its text's font bounds and centres on a fraction of the
 * screen. It latches a press when a new touch lands inside its rectangle, and the press stays
 * latched until IsPressed reads and clears it.
 */
package com.cylenor.taptheblock.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cylenor.taptheblock.Fonts;

public class Button extends GameObject {

	private BitmapFont _Font;
	
	protected String _Text;
	
	private boolean _IsPressed;
	
	public Button(float coefCenterX, float coefCenterY, String text) {
		SetText(text);
		// Runs after SetText so the centring uses the measured text size.
		SetPosition(Gdx.graphics.getWidth() * coefCenterX - _w / 2, Gdx.graphics.getHeight() * coefCenterY - _h / 2);
		SetFont(Fonts.GameFont);
	}
	
	public void SetFont(BitmapFont font) {
		_Font = font;
		SetSize(_Font.getBounds(_Text).width, _Font.getBounds(_Text).height);		
	}

	public BitmapFont GetFont() {
		return _Font;
	}
	
	public void SetText(String text) {
		_Text = text;
		SetSize(Fonts.GameFont.getBounds(_Text).width, Fonts.GameFont.getBounds(_Text).height);
	}
	
	public void Update() {
		UpdateTouch();
	}
	
	public void Draw(SpriteBatch spr) {
		// Passes the top edge converted to a bottom-left origin, since _y is the top of the text.
		_Font.draw(spr, _Text, _x, Gdx.graphics.getHeight() - _y);
	}
	
	protected void UpdateTouch() {
		// justTouched holds only on the first frame of a touch, so holding a finger down doesn't
		// press again; touch coordinates share GetRect's top-left origin.
		if (Gdx.input.isTouched() && Gdx.input.justTouched())
			if (GetRect().contains(Gdx.input.getX(), Gdx.input.getY()))
				_IsPressed = true;
	}
	
	// Returns the press once and clears it
	public boolean IsPressed() {
		if (_IsPressed) {
			_IsPressed = false;
			return true;
		} else {
			return false;
		}
	}
	
}
