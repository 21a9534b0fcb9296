/*
 * Level-complete screen that counts the shown score up to GameSettings.LastGameScore, then waits
 * for input. Until the count finishes, touches are ignored; afterwards the home button goes to the
 * menu through the load scene, and any other touch calls NextStage, which goes either to the
 * rating prompt or straight to the next game.
 */
package com.cylenor.taptheblock.scenes;

import android.text.format.Time;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cylenor.taptheblock.Elf;
import com.cylenor.taptheblock.Fonts;
import com.cylenor.taptheblock.GameSettings;
import com.cylenor.taptheblock.GameSound;
import com.cylenor.taptheblock.Textures;
import com.cylenor.taptheblock.Vocab;
import com.cylenor.taptheblock.objects.Background;
import com.cylenor.taptheblock.objects.Button;
import com.cylenor.taptheblock.objects.GameObject;
import com.cylenor.taptheblock.objects.Light;
import com.cylenor.taptheblock.objects.Onlay;

public class SceneWin extends Scene
{
	private Background _Background;
	private GameObject _ImageWin;
	
	private GameObject _ImageElf;
	
	private Light _Light;
	
	private int _Score;
	
	private Onlay _Onlay;
	
	private Button _ButtonHome;
	
	public SceneWin()
	{
		GameSound.PlaySound(GameSound.SOUND_LEVEL_COMPLETE);
		
		_Score = 0;
	    
		_Background = new Background();
		_Light = new Light(Gdx.graphics.getWidth() * 0.48f, Gdx.graphics.getHeight() * 0.62f);
		
		_ImageWin = new GameObject(Textures.TexWin);
		_ImageWin.ScaleToWidth(0.8f);
		_ImageWin.SetCenter(Gdx.graphics.getWidth() * 0.5f, Gdx.graphics.getHeight() * 0.2f);
		
		_ImageElf = new GameObject(Textures.TexElfWin);
		_ImageElf.ScaleToWidth(0.5f);
		_ImageElf.SetCenter(Gdx.graphics.getWidth() * 0.5f, Gdx.graphics.getHeight() * 0.68f);
		
		_ButtonHome = new Button(0.2f, 0.9f, Vocab.TextHome[Vocab.Language]);
		_ButtonHome.SetPosition(Gdx.graphics.getWidth() * 0.05f, _ButtonHome.GetY());
		
		_Onlay = new Onlay();
	}

	@Override
	public void Update()
	{
		_Light.Update();
		
		// With a LastGameScore of 0 or less this test is false on the first frame, so input is
		// accepted at once.
		if(_Score < GameSettings.LastGameScore)
		{
			UpdateScore();
		}
		else
		{
			_ButtonHome.Update();
			if(_ButtonHome.IsPressed())
			{
				GameSettings.SceneAfterLoad = Elf.SCENE_MENU;
				_Manager.SetScene(Elf.SCENE_LOAD);
			}
			else 
			{
				// The touch test sits in the else branch, so a frame in which the home button
				// reports a press never also starts the next game.
				if(Gdx.input.isTouched())	
				{
					NextStage();
				}
			}
		}
	}

	// counts the shown score up towards the final score
	private void UpdateScore()
	{
		// Each frame adds 2% of the final score, rounded up, so the count takes no more than about
		// 50 updates; e.g. for 130 the step is 3, reaching 129 after 43 frames, and the next step
		// is clamped to 130 below.
		_Score += (int) Math.ceil(GameSettings.LastGameScore * 0.02f);
		
		if(_Score > GameSettings.LastGameScore)
		{
			_Score = GameSettings.LastGameScore;
		}
	}
	
	@Override
	public void Draw(SpriteBatch spr) 
	{
		_Background.Draw(spr);
		_Light.Draw(spr);
		_ImageWin.Draw(spr);
		
		_Onlay.Draw(spr);
		
		_ImageElf.Draw(spr);
		
		Fonts.GameFont.drawWrapped(spr, Vocab.TextTapToContinue[Vocab.Language], 0.0f, 
				Gdx.graphics.getHeight() * 0.6f, Gdx.graphics.getWidth(), BitmapFont.HAlignment.CENTER);
		
		_ButtonHome.Draw(spr);
		
		DrawScore(spr);
	}
	
	private void DrawScore(SpriteBatch spr)
	{
		BitmapFont.TextBounds bounds = Fonts.GameFont.getBounds("" + _Score);
		
		Fonts.GameFont.draw(spr, "" + _Score, 
				Gdx.graphics.getWidth() / 2 - bounds.width / 2.0f,
				Gdx.graphics.getHeight() * 0.7f);
	}
	
	// asks for a rating at most once per hour until the player has rated
	public void NextStage()
	{
		Time t = new Time();
		t.setToNow();
		
		// Only the hour field is compared: a prompt at 14:10 stores 14, so wins until 14:59 go
		// straight to the game, and a win at 15:00 asks again if the player still has not rated.
		if( !GameSettings.PlayerRated && GameSettings.LastRateHour != t.hour )
		{
			// The rating scene reads SceneAfterRate and moves to the game when it closes.
			GameSettings.SceneAfterRate = Elf.SCENE_GAME;
			_Manager.SetScene(Elf.SCENE_RATE);
			
			GameSettings.LastRateHour = t.hour;
		}
		else
		{
			_Manager.SetScene(Elf.SCENE_GAME);
		}
	}
}
