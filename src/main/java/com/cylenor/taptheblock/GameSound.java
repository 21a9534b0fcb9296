/*
 * Loads the click, level-complete and game-over sounds and the theme music, and gates all playback
 * on one MusicOn switch.
 */
package com.cylenor.taptheblock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class GameSound {
	public static Sound SOUND_CLICK;
	public static Sound SOUND_LEVEL_COMPLETE;
	public static Sound SOUND_GAME_OVER;
	public static Music MUSIC_MAIN_THEME;
	private static Music CurrentMusic=null;
	private static boolean MusicPlaying=false;
	private static boolean MusicOn=true;
	
	public static void InitSound()
	{
		SOUND_CLICK = Gdx.audio.newSound(Gdx.files.internal("sound/Click.mp3"));
		SOUND_LEVEL_COMPLETE =Gdx.audio.newSound(Gdx.files.internal("sound/LevelComplete.mp3"));
		SOUND_GAME_OVER =Gdx.audio.newSound(Gdx.files.internal("sound/GameOver.mp3"));
		MUSIC_MAIN_THEME = Gdx.audio.newMusic(Gdx.files.internal("sound/BG.mp3"));
	}
	
	public static void PlaySound (Sound snd) 
	{
		if(MusicOn) snd.play();
	}
	public static void PlayMusic (Music music) 
	{
		// Asking for the track that is already current does nothing, so repeated calls don't
		// restart it. A different track first stops the previous one, then loops.
		if(MusicOn&&CurrentMusic!=music)
		{	if(MusicPlaying) try{CurrentMusic.stop();}catch(Exception e){}
			MusicPlaying=true;
			CurrentMusic =music;
			CurrentMusic.setLooping(true);
			music.play();
		}
	}
	
    /**
     * Flips MusicOn, pausing the current track when turning off and resuming it when turning on;
     * MusicPlaying flips along with it.
     */
    public static void TurnSound()
    {
    	if(MusicOn) CurrentMusic.pause();
    	else CurrentMusic.play();
    	MusicOn = !MusicOn;
    	MusicPlaying=!MusicPlaying;
    }
    
}
