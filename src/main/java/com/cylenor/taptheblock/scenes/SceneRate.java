/*
 * Prompt asking the player to rate the game, with a confirm button and a later button. Both
 * buttons leave for the scene stored in GameSettings.SceneAfterRate; only the confirm button opens
 * the store page and saves PlayerRated as true, which stops later win screens from showing this
 * prompt.
 */
package com.cylenor.taptheblock.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cylenor.taptheblock.Fonts;
import com.cylenor.taptheblock.GameSettings;
import com.cylenor.taptheblock.Textures;
import com.cylenor.taptheblock.Vocab;
import com.cylenor.taptheblock.objects.Background;
import com.cylenor.taptheblock.objects.Button;
import com.cylenor.taptheblock.objects.GameObject;
import com.cylenor.taptheblock.objects.Light;
import com.cylenor.taptheblock.objects.Onlay;

public class SceneRate extends Scene
{
	private Button _ButtonRate;
	private Button _ButtonLater;
	
	private Onlay _Onlay;
	
	private GameObject _ImageElf;
	
	private Background _Background;
	
	private Light _Light;
	
	public SceneRate()
	{
		_ImageElf = new GameObject();
		_ImageElf.SetTexture(Textures.TexElfRate);
		_ImageElf.ScaleToWidth(0.5f);
		_ImageElf.SetPositionScreen(0.6f, 0.5f);
				
		_Background = new Background();
		
		_ButtonRate = new Button(0.5f, 0.7f, "OK!");
		_ButtonRate.SetFont(Fonts.SmallFont);
		_ButtonRate.SetPositionScreen(0.5f, 0.7f);
		
		_ButtonLater = new Button(0.5f, 0.85f, Vocab.TextLater[Vocab.Language]);
		_ButtonLater.SetFont(Fonts.SmallFont);
		_ButtonLater.SetPositionScreen(0.5f, 0.83f);
		
		_Light = new Light(Gdx.graphics.getWidth() * 0.5f, Gdx.graphics.getHeight() * 0.5f);
		
		_Onlay = new Onlay();
	}
	
	@Override
	public void Update()
	{
		_ImageElf.Update();
		
		_Light.Update();
		
		_ButtonRate.Update();
		if(_ButtonRate.IsPressed())
		{
			Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.taptheblock");
			
			GameSettings.PlayerRated = true;
			GameSettings.SaveData();
			
			// SceneAfterRate must be set before this scene is entered; SceneWin sets it to
			// SCENE_GAME.
			_Manager.SetScene(GameSettings.SceneAfterRate);
		}
		
		_ButtonLater.Update();
		if(_ButtonLater.IsPressed())
		{
			_Manager.SetScene(GameSettings.SceneAfterRate);
		}
	}
	
	@Override
	public void Draw(SpriteBatch spr) 
	{
		_Background.Draw(spr);
		
		_Light.Draw(spr);
		
		_Onlay.Draw(spr);
		
		DrawShadows(spr);
		
		Fonts.SmallFont.drawWrapped(spr, Vocab.TextRate[Vocab.Language], 0.05f * Gdx.graphics.getWidth(), 0.85f * Gdx.graphics.getHeight(), 0.9f * Gdx.graphics.getWidth(), BitmapFont.HAlignment.CENTER);
		_ImageElf.Draw(spr);
		_ButtonRate.Draw(spr);
		_ButtonLater.Draw(spr);
	}
	
	private void DrawShadows(SpriteBatch spr)
	{
		// The batch tint multiplies every following draw, so the three strips below come out white
		// at 10% opacity.
		spr.setColor(1.0f, 1.0f, 1.0f, 0.1f);
		
		// A negative height makes the strip run downward from the top of the wrapped text at 0.85
		// of the screen height, covering the text's wrapped height plus 5%.
		spr.draw(Textures.TexFade, 
				0, 0.85f * Gdx.graphics.getHeight(), Gdx.graphics.getWidth(), 
				-(Fonts.SmallFont.getWrappedBounds(Vocab.TextRate[Vocab.Language], Gdx.graphics.getWidth() * 0.9f).height * 1.05f));
		
		// The button's Y is subtracted from the screen height to give the strip's top edge in the
		// batch's coordinates, then the strip runs down by 105% of the button height.
		spr.draw(Textures.TexFade, 
				0, Gdx.graphics.getHeight() - _ButtonRate.GetY(), Gdx.graphics.getWidth(), 
				-(_ButtonRate.GetH() * 1.05f));
		
		spr.draw(Textures.TexFade, 
				0, Gdx.graphics.getHeight() - _ButtonLater.GetY(), Gdx.graphics.getWidth(), 
				-(_ButtonLater.GetH() * 1.05f));
		
		// Resets the tint to opaque white; otherwise the text, elf and buttons drawn after this
		// would also be faint.
		spr.setColor(1.0f, 1.0f, 1.0f, 1.0f);
	}
}
